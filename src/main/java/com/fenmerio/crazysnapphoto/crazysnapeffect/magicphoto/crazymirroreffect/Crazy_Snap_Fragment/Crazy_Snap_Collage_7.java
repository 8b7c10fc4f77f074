/*
 * Sets up a six-tile collage screen with no gesture handling of its own. onCreateView inflates the
 * layout, fills six image fields and a touch view, shows the start activity's selected bitmap in
 * the touch view and the first tile, and passes this fragment to the touch view's press and mask
 * listeners. setCollageBitmap then swaps one result bitmap into all six tiles, so it must follow
 * onCreateView.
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

import unnamed.CollageMaskListener7;
import unnamed.CollagePressListener7;

public class Crazy_Snap_Collage_7 extends Fragment {

    public View rootView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    /**
     * Receives the selected bitmap and both listeners during onCreateView.
     */
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    public Bitmap sourceBitmap;

    public ActiveListener listener;
    public Bitmap collageBitmap;

    public interface ActiveListener {
        void onActiveChanged(boolean isActive);
    }

    /**
     * Depends on Crazy_Snap_Start_Activity.selectedBitmap being set beforehand.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crazy_snap_collage_7, container, false);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image3 = rootView.findViewById(R.id.iv_Image3);
        image4 = rootView.findViewById(R.id.iv_Image4);
        image5 = rootView.findViewById(R.id.iv_Image5);
        image6 = rootView.findViewById(R.id.iv_Image6);
        touchView = rootView.findViewById(R.id.mainTouchView);
        touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        // Both listeners get a reference to this fragment when they are built.
        touchView.pressListener = new CollagePressListener7(this);
        touchView.maskListener = new CollageMaskListener7(this);
        sourceBitmap = Crazy_Snap_Start_Activity.selectedBitmap;
        // Only the first tile shows the source bitmap until setCollageBitmap runs.
        image1.setImageBitmap(sourceBitmap);
        return rootView;
    }

    public void setCollageBitmap(Bitmap b) {
        // Recycles the old bitmap when another one replaces it; null leaves it, as the image
        // views still show it. Callers must not reuse a replaced bitmap.
        if (b != null && collageBitmap != b && collageBitmap != null && !collageBitmap.isRecycled()) {
            collageBitmap.recycle();
        }
        // With a null argument the field ends null, so a later call cannot recycle the bitmap
        // still on screen.
        collageBitmap = null;
        if (b != null) {
            collageBitmap = b;
            // The six tiles share one bitmap instance.
            image1.setImageBitmap(b);
            image2.setImageBitmap(b);
            image3.setImageBitmap(b);
            image4.setImageBitmap(b);
            image5.setImageBitmap(b);
            image6.setImageBitmap(b);
        }

    }

}
