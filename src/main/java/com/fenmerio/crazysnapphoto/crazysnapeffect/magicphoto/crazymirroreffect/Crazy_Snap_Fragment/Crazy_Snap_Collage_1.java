/*
 * Puts the bitmap selected in Crazy_Snap_Start_Activity into a five-slot collage. onCreateView
 * inflates the layout and hands that bitmap to the touch view. It then attaches the touch view's
 * press and mask listeners, which are built with this fragment, and fills only the first slot.
 * showBitmap later fills all five slots with one bitmap.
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

import unnamed.Collage1Listener;
import unnamed.Collage1MaskListener;

public class Crazy_Snap_Collage_1 extends Fragment {
    public Crazy_Snap_Collage_1 parentFragment;
    public View rootView;
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    /**
     * Set from Crazy_Snap_Start_Activity.selectedBitmap in onCreateView. showBitmap does not
     * update it, so it can differ from what the slots show.
     */
    public Bitmap currentBitmap;
    public OnStateChangeListener listener;

    /**
     * Needs onCreateView to have run first, because the five slot fields are assigned only there.
     * A null bitmap is ignored and the slots keep what they show. The bitmap is neither stored in
     * currentBitmap nor recycled.
     */
    public void showBitmap(Bitmap bmp) {
        if (bmp != null) {
            this.image1.setImageBitmap(bmp);
            this.image2.setImageBitmap(bmp);
            this.image3.setImageBitmap(bmp);
            this.image4.setImageBitmap(bmp);
            this.image5.setImageBitmap(bmp);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.crazy_snap_collage_1, container, false);

        this.image1 = rootView.findViewById(R.id.iv_Image1);
        this.image2 = rootView.findViewById(R.id.iv_Image2);
        this.image3 = rootView.findViewById(R.id.iv_Image3);
        this.image4 = rootView.findViewById(R.id.iv_Image4);
        this.image5 = rootView.findViewById(R.id.iv_Image5);

        this.touchView = this.rootView.findViewById(R.id.mainTouchView);
        // The touch view and slot 1 start from the same selectedBitmap reference.
        this.touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        this.touchView.pressListener = new Collage1Listener(this);
        this.touchView.maskListener = new Collage1MaskListener(this);

        this.currentBitmap = Crazy_Snap_Start_Activity.selectedBitmap;
        // Only slot 1 is filled here. Slots 2 to 5 keep whatever the layout gives them until
        // showBitmap is called.
        this.image1.setImageBitmap(this.currentBitmap);

        return rootView;
    }

    /**
     * Nothing in this class calls listener, so any notification comes from the code that assigns
     * it.
     */
    public interface OnStateChangeListener {
        void onStateChanged(boolean isActive);
    }
}
