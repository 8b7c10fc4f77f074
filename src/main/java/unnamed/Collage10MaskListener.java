/*
 * Forwards rendered bitmaps from a collage touch view to Crazy_Snap_Collage_10, keeping only the
 * fragment reference given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_10;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

/**
 * Hands each picture the touch view of Crazy_Snap_Collage_10 renders to the fragment's slots.
 */
public class Collage10MaskListener implements Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.OnMaskReadyListener {
    private final Crazy_Snap_Collage_10 fragment;

    public Collage10MaskListener(Crazy_Snap_Collage_10 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMaskReady(Bitmap bitmap) {
        // The bitmap goes on unchanged and unchecked, null included; anything kept or released is
        // decided in setBitmap.
        fragment.setBitmap(bitmap);
    }
}
