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
 * Three-slot collage fragment. The touch view lies over image1 and takes the drags and pinches
 * itself; each picture it renders fills every slot, mirrored where the layout says.
 */
public class Crazy_Snap_Collage_3 extends Fragment {

    public View rootView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    public Bitmap collageBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crazy_snap_collage_3, container, false);

        image1 = (ImageView) rootView.findViewById(R.id.iv_Image1);
        image2 = (ImageView) rootView.findViewById(R.id.iv_Image2);
        image3 = (ImageView) rootView.findViewById(R.id.iv_Image3);
        touchView = (Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch) rootView.findViewById(R.id.mainTouchView);
        touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        touchView.maskListener = this::setCollageBitmap;
        image1.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        return rootView;
    }

    public void setCollageBitmap(Bitmap b) {
        // Recycles the old bitmap unless the same one is passed again.
        if (collageBitmap != b && collageBitmap != null && !collageBitmap.isRecycled()) {
            collageBitmap.recycle();
        }
        collageBitmap = null;
        if (b != null) {
            collageBitmap = b;
            image1.setImageBitmap(b);
            image2.setImageBitmap(b);
            image3.setImageBitmap(b);
        }
    }
}
