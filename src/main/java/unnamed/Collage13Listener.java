/*
 * Forwards presses from a collage touch view to Crazy_Snap_Collage_13, keeping only the fragment
 * reference given at construction.
 */
package unnamed;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_13;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

/**
 * A press on the touch view of Crazy_Snap_Collage_13: tells the fragment's own listener, if any.
 */
public class Collage13Listener implements Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.OnPressListener {
    private final Crazy_Snap_Collage_13 fragment;

    public Collage13Listener(Crazy_Snap_Collage_13 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPress(int index) {
        // The listener is read at each press, so one set later still applies; the index is ignored
        // and true is always passed.
        if (fragment.listener != null) {
            fragment.listener.onStateChanged(true);
        }
    }
}
