/*
 * Holds a ten-tile collage layout together. It inflates ten image views and a touch view, shows
 * the start activity's selected bitmap in the touch view and the first tile, and hands both
 * listener slots of the touch view a reference to this fragment. A pan-and-pinch handler on the
 * first tile moves and scales the touch view. The handler carries the gesture from one event to
 * the next through touchMode, lastPoint and lastDistance. setCollageBitmap later replaces every
 * tile's image with one shared result bitmap. It depends on onCreateView having filled the ten
 * image fields first.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Start_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;

import unnamed.CollageMaskListener6;
import unnamed.CollagePressListener6;

public class Crazy_Snap_Collage_6 extends Fragment {
    // 1 = dragging, 2 = a pointer went up, 3 = two-finger zoom
    public int touchMode = 0;
    /**
     * Anchor for one-finger panning: each move's offset from here goes to moveBy, and then the
     * anchor moves to the new point.
     */
    public PointF lastPoint = new PointF();

    /**
     * Baseline for pinch ratios, in squared pixels. A second finger going down overwrites the
     * initial value before any zoom step reads it.
     */
    public float lastDistance = 5f;
    /**
     * Midpoint and angle of the two fingers, recorded when the second finger goes down.
     */
    public PointF midPoint = new PointF();
    public float rotation;
    public View rootView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    public ImageView image7;
    public ImageView image8;
    public ImageView image9;
    public ImageView image10;

    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    public Bitmap sourceBitmap;

    /**
     * Optional callback; the touch handler passes true to it on each event it receives.
     */
    public ActiveListener listener;
    /**
     * Most recent bitmap given to setCollageBitmap. It begins null, so the first call never
     * recycles sourceBitmap.
     */
    public Bitmap collageBitmap;

    public interface ActiveListener {
        void onActiveChanged(boolean isActive);
    }

    /**
     * Writes into the caller's point and allocates nothing: fingers at (0,0) and (40,80) give
     * (20,40).
     */
    public final void computeMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Returns the square of the finger distance: dx 6 and dy 8 give 100, where the plain distance
     * would be 10.
     */
    public final float spacingSquared(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (x * x + y * y);
    }

    /**
     * computes rotation between horizontal axis and the two fingers
     */
    public final float computeRotation(MotionEvent event) {
        // Measures the angle from pointer 1 toward pointer 0; pointer 0 at (100,0) and pointer 1
        // at (0,0) give 0 degrees, and swapping them gives 180.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * The selected bitmap is read from the start activity's static field, so it has to be assigned
     * before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crazy_snap_collage_6, container, false);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image3 = rootView.findViewById(R.id.iv_Image3);
        image4 = rootView.findViewById(R.id.iv_Image4);
        image5 = rootView.findViewById(R.id.iv_Image5);
        image6 = rootView.findViewById(R.id.iv_Image6);
        image7 = rootView.findViewById(R.id.iv_Image7);
        image8 = rootView.findViewById(R.id.iv_Image8);
        image9 = rootView.findViewById(R.id.iv_Image9);
        image10 = rootView.findViewById(R.id.iv_Image10);
        touchView = rootView.findViewById(R.id.mainTouchView);
        touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        // The press and mask listeners both receive this fragment when they are built.
        touchView.pressListener = new CollagePressListener6(this);
        touchView.maskListener = new CollageMaskListener6(this);
        sourceBitmap = Crazy_Snap_Start_Activity.selectedBitmap;

        image1.setImageBitmap(sourceBitmap);
        // Of the ten tiles, only the first is given a touch listener here.
        image1.setOnTouchListener(new PinchTouchListener());
        return rootView;
    }

    public class PinchTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The active callback runs ahead of the switch, so even an event that later throws
            // still reports activity.
            if (Crazy_Snap_Collage_6.this.listener != null) {
                Crazy_Snap_Collage_6.this.listener.onActiveChanged(true);
            }
            try {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:

                        float x = 0;
                        float y = 0;

                        // With lastPoint at (200,120), a move to (190,140) pans the touch view by
                        // (-10,20).
                        if (touchMode == 1) {
                            if (view == image1) {
                                x = event.getX() - lastPoint.x;
                                y = event.getY() - lastPoint.y;
                                touchView.moveBy(x, y);
                            }
                            lastPoint.set(event.getX(), event.getY());
                        }
                        // After a finger lifts, the next move just resets lastPoint to the
                        // remaining finger instead of panning, which keeps the image from jumping
                        // between the two fingers' positions.
                        if (touchMode == 2) {
                            touchMode = 1;
                            lastPoint.set(event.getX(), event.getY());
                        }
                        if (touchMode == 3) {
                            float distance = spacingSquared(event);
                            // The step factor is new squared spacing over old: spacing that grows
                            // from 50 px (2500) to 60 px (3600) zooms by 1.44, and 3600 becomes
                            // the next baseline.
                            lastDistance = distance / lastDistance;
                            if (event.getPointerCount() > 1) touchView.zoomBy(lastDistance);
                            else touchMode = 1;
                            lastDistance = distance;
                        }

                    break;

                    case MotionEvent.ACTION_DOWN:
                        touchMode = 1;
                        lastPoint.set(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 2;
                        break;
                }
                // Only a second finger going down starts pinch tracking; other events keep the
                // mode chosen in the switch, so after a pointer-up the remaining finger drags on.
                if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_POINTER_DOWN) {
                    return true;
                }
                lastDistance = spacingSquared(event);
                rotation = computeRotation(event);
                touchMode = 3;
                computeMidpoint(midPoint, event);
            } catch (Exception e) {
                // Any exception is only printed; the method still returns true.
                System.out.println("error:" + e.getMessage());
            }
            // Consuming the event, ACTION_DOWN included, keeps the later moves and pointer changes
            // of the gesture coming to this handler.
            return true;
        }

    }

    public void setCollageBitmap(Bitmap b) {
        // Recycles the previous bitmap when another one replaces it; null leaves it, as the image
        // views still show it. A replaced bitmap must not be drawn afterwards.
        if (b != null && collageBitmap != b && collageBitmap != null && !collageBitmap.isRecycled()) {
            collageBitmap.recycle();
        }
        // Passing null empties the field, so the next bitmap passed in will not recycle the one
        // the tiles still display.
        collageBitmap = null;
        if (b != null) {
            collageBitmap = b;
            // All ten tiles end up referencing the same bitmap object.
            image1.setImageBitmap(b);
            image2.setImageBitmap(b);
            image3.setImageBitmap(b);
            image4.setImageBitmap(b);
            image5.setImageBitmap(b);
            image6.setImageBitmap(b);
            image7.setImageBitmap(b);
            image8.setImageBitmap(b);
            image9.setImageBitmap(b);
            image10.setImageBitmap(b);
        }

    }

}
