/*
 * A subclass passes its layout and slot count; onCreateView binds that many slots and the touch
 * view, and from then on every bitmap the touch view hands to maskListener goes to
 * setCollageBitmap. The picture comes from Crazy_Snap_Start_Activity.selectedBitmap, so that field
 * must be set before the view is created.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Start_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;

/**
 * Collage fragment whose touch view lies over image1 and takes the drags and pinches itself; each
 * picture it renders fills every slot, mirrored where the layout says.
 */
public abstract class Crazy_Snap_TouchViewCollage extends Fragment {
    /**
     * Slot i binds to SLOT_IDS[i], so slotCount may be at most 4; a larger count throws
     * ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final int[] SLOT_IDS = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3, R.id.iv_Image4};
    private final int layoutId;
    public View rootView;
    public final ImageView[] images;
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    public Bitmap collageBitmap;

    protected Crazy_Snap_TouchViewCollage(int layoutId, int slotCount) {
        this.layoutId = layoutId;
        this.images = new ImageView[slotCount];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, container, false);
        for (int i = 0; i < images.length; i++) {
            images[i] = rootView.findViewById(SLOT_IDS[i]);
        }
        touchView = rootView.findViewById(R.id.mainTouchView);
        touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        touchView.maskListener = this::setCollageBitmap;
        // At first only the first slot shows the raw picture; the others stay empty until the
        // touch view delivers its first rendered bitmap.
        images[0].setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        return rootView;
    }

    /**
     * Example: A is shown and B arrives, so A is recycled and B fills every slot; B arriving again
     * is kept. After a null the field is null, so the bitmap still in the slots is not recycled by
     * the next call.
     */
    public void setCollageBitmap(Bitmap b) {
        // Recycles the old bitmap when another one replaces it; null leaves it in the slots.
        if (b != null && collageBitmap != b && collageBitmap != null && !collageBitmap.isRecycled()) {
            collageBitmap.recycle();
        }
        collageBitmap = null;
        if (b != null) {
            collageBitmap = b;
            for (ImageView image : images) {
                image.setImageBitmap(b);
            }
        }
    }
}
