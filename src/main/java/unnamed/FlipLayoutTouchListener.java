/*
 * Watches touches on a view without taking them over.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;

/**
 * Leaves a touch on the collage container to the view itself, so a tap reaches its click listener.
 */
public class FlipLayoutTouchListener implements View.OnTouchListener {
    public FlipLayoutTouchListener(Crazy_Snap_Editing_Activity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // and can fire its click listener; true would swallow every tap.
        return false;
    }
}
