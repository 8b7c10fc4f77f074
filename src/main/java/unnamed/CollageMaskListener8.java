/*
 * Forwards rendered bitmaps from a collage touch view to Crazy_Snap_Collage_8, keeping only the
 * fragment reference given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_8;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

/**
 * Hands each picture the touch view of Crazy_Snap_Collage_8 renders to the fragment's slots.
 */
public class CollageMaskListener8 implements Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.OnMaskReadyListener {
    private final Crazy_Snap_Collage_8 fragment;

    public CollageMaskListener8(Crazy_Snap_Collage_8 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMaskReady(Bitmap bitmap) {
        // The bitmap goes on unchanged and unchecked, null included; anything kept or released is
        // decided in setCollageBitmap.
        fragment.setCollageBitmap(bitmap);
    }
}
