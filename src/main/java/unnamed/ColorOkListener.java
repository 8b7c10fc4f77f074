/*
 * Commits the dialog's chosen colour to the activity and to the shared preview text.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_TextDemoActivity;
import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * OK in the colour picker: the chosen colour shows on the text and is the one the picker opens
 * with next time.
 */
public class ColorOkListener implements ColorPickerClickListener {
    private final Crazy_Snap_TextDemoActivity activity;

    public ColorOkListener(Crazy_Snap_TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        // Stored first because ColorCancelListener restores from this field, so a later cancel
        // returns the text to this colour rather than an older one.
        activity.selectedColor = color;
        Crazy_Snap_TextDemoActivity.previewTextView.setTextColor(color);
    }
}
