/*
 * Mirrors each colour the picker reports onto the activity's shared static preview text.
 */
package unnamed;

import com.flask.colorpicker.OnColorChangedListener;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_TextDemoActivity;

/**
 * While the picker is open, the text shows the colour under the finger.
 */
public class ColorChangedListener implements OnColorChangedListener {
    public ColorChangedListener(Crazy_Snap_TextDemoActivity activity) {
    }

    @Override
    public void onColorChanged(int selectedColor) {
        // Leaves selectedColor alone, so ColorCancelListener can still restore the colour that was
        // in force before the dialog opened.
        Crazy_Snap_TextDemoActivity.previewTextView.setTextColor(selectedColor);
    }
}
