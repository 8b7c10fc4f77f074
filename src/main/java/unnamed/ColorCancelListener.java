/*
 * Undoes the live preview when the colour dialog is cancelled, using the colour the activity
 * keeps.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_TextDemoActivity;

/**
 * Cancel in the colour picker: the text goes back to the colour chosen before.
 */
public class ColorCancelListener implements DialogInterface.OnClickListener {
    private final Crazy_Snap_TextDemoActivity activity;

    public ColorCancelListener(Crazy_Snap_TextDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // selectedColor changes only in ColorOkListener, so the colours ColorChangedListener
        // previewed during the drag are discarded here.
        Crazy_Snap_TextDemoActivity.previewTextView.setTextColor(activity.selectedColor);
    }
}
