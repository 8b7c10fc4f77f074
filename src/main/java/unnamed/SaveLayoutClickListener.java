/*
 * Gives a second view the same tap behaviour as FlipLayoutClickListener, which calls
 * hideStickerControls on the same activity.
 */
package unnamed;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;

/**
 * A tap on the saved area outside the picture hides the sticker controls too.
 */
public class SaveLayoutClickListener extends FlipLayoutClickListener {
    public SaveLayoutClickListener(Crazy_Snap_Editing_Activity activity) {
        super(activity);
    }
}
