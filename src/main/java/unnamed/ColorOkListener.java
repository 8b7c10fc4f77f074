package unnamed;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_TextDemoActivity;

/**
 * OK in the colour picker: the chosen colour shows on the text and is the one the picker opens
 * with next time.
 */
public class ColorOkListener {
    private final Crazy_Snap_TextDemoActivity activity;

    public ColorOkListener(Crazy_Snap_TextDemoActivity activity) {
        this.activity = activity;
    }

    public void onColorChosen(int color) {
        activity.selectedColor = color;
        Crazy_Snap_TextDemoActivity.previewTextView.setTextColor(color);
    }
}
