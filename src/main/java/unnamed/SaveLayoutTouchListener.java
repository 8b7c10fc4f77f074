/*
 * Gives a second view FlipLayoutTouchListener's behaviour, returning false so that taps still
 * reach the view's click handling.
 */
package unnamed;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;

/**
 * Leaves a touch on the saved area to the view itself, so a tap reaches its click listener.
 */
public class SaveLayoutTouchListener extends FlipLayoutTouchListener {
    public SaveLayoutTouchListener(Crazy_Snap_Editing_Activity activity) {
        super(activity);
    }
}
