/*
 * Forwards presses from a collage touch view to Crazy_Snap_Collage_5, keeping only the fragment
 * reference given at construction.
 */
package unnamed;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_5;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

/**
 * A press on the touch view of Crazy_Snap_Collage_5: tells the fragment's own listener, if any.
 */
public class CollagePressListener5 implements Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.OnPressListener {
    private final Crazy_Snap_Collage_5 fragment;

    public CollagePressListener5(Crazy_Snap_Collage_5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPress(int index) {
        // The listener is read at each press, so one set later still applies; the index is ignored
        // and onActiveChanged always gets true.
        if (fragment.listener != null) {
            fragment.listener.onActiveChanged(true);
        }
    }
}
