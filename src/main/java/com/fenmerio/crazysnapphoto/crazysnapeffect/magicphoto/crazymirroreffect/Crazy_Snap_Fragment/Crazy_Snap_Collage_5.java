/*
 * Builds a six-tile collage screen. The inflated layout supplies six image views and a touch view,
 * and both the touch view and the first tile show the bitmap picked on the start activity. A
 * finished collage bitmap can later be pushed to every tile through setCollageBitmap. Touches on
 * the first tile drive the touch view: one finger pans it with moveBy and two fingers scale it
 * with zoomBy. The handler keeps its gesture state in the fields touchMode, lastPoint and
 * lastDistance, so each event builds on the one before. onCreateView must run before
 * setCollageBitmap, because the image fields stay null until then.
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

import unnamed.CollageMaskListener5;
import unnamed.CollagePressListener5;

public class Crazy_Snap_Collage_5 extends Fragment {
    // 1 = dragging, 2 = a pointer went up, 3 = two-finger zoom
    public int touchMode = 0;
    /**
     * Position of the last drag event; each move pans by the offset from here and then overwrites
     * it.
     */
    public PointF lastPoint = new PointF();

    /**
     * Squared finger spacing at the previous pinch event. It is set when a second finger goes
     * down, so each zoom ratio compares two squared spacings.
     */
    public float lastDistance = 5f;
    /**
     * The two-finger midpoint and angle are captured when a second finger goes down.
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
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    public Bitmap sourceBitmap;

    /**
     * Told of activity on the first tile; it may stay null, so the handler checks it first.
     */
    public ActiveListener listener;
    /**
     * Bitmap last passed to setCollageBitmap; it starts null, so the first call recycles nothing,
     * sourceBitmap included.
     */
    public Bitmap collageBitmap;

    public interface ActiveListener {
        void onActiveChanged(boolean isActive);
    }

    /**
     * Averages pointers 0 and 1: fingers at (100,200) and (300,400) give (200,300).
     */
    public final void computeMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Skips the square root: offsets of 30 and 40 give 2500, not 50.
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
        // The result runs from -180 to 180 degrees; pointer 0 at (0,0) and pointer 1 at (100,100)
        // give atan2(-100,-100), that is -135.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Reads Crazy_Snap_Start_Activity.selectedBitmap, so that field must be set before this view
     * is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.crazy_snap_collage_5, container, false);

        image1 = rootView.findViewById(R.id.iv_Image1);
        image2 = rootView.findViewById(R.id.iv_Image2);
        image3 = rootView.findViewById(R.id.iv_Image3);
        image4 = rootView.findViewById(R.id.iv_Image4);
        image5 = rootView.findViewById(R.id.iv_Image5);
        image6 = rootView.findViewById(R.id.iv_Image6);
        touchView = rootView.findViewById(R.id.mainTouchView);
        touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        // Both listeners are built with a reference to this fragment.
        touchView.pressListener = new CollagePressListener5(this);
        touchView.maskListener = new CollageMaskListener5(this);
        sourceBitmap = Crazy_Snap_Start_Activity.selectedBitmap;

        image1.setImageBitmap(sourceBitmap);
        // Only the first tile is given the gesture handler here.
        image1.setOnTouchListener(new PinchTouchListener());
        return rootView;
    }

    public class PinchTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Fires on every event, before any gesture handling and outside the try block.
            if (Crazy_Snap_Collage_5.this.listener != null) {
                Crazy_Snap_Collage_5.this.listener.onActiveChanged(true);
            }
            try {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:

                        float x = 0;
                        float y = 0;

                        // Drag example: lastPoint (50,50) and a move to (60,45) give
                        // moveBy(10,-5).
                        if (touchMode == 1) {
                            if (view == image1) {
                                x = event.getX() - lastPoint.x;
                                y = event.getY() - lastPoint.y;
                                touchView.moveBy(x, y);
                            }
                            lastPoint.set(event.getX(), event.getY());
                        }
                        // The first move after a finger lifts only re-anchors lastPoint to the
                        // remaining finger, so the pan does not jump by the gap between the
                        // fingers. This block comes after the drag block, so the same event does
                        // not also pan.
                        if (touchMode == 2) {
                            touchMode = 1;
                            lastPoint.set(event.getX(), event.getY());
                        }
                        if (touchMode == 3) {
                            float distance = spacingSquared(event);
                            // The zoom factor is a ratio of squared spacings: fingers 100 px apart
                            // (10000) widening to 110 px (12100) give zoomBy(1.21), and 12100
                            // becomes the new baseline.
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
                // Errors while reading pointer coordinates are printed, and the event still counts
                // as handled.
                System.out.println("error:" + e.getMessage());
            }
            // Returning true for ACTION_DOWN makes Android deliver the rest of the gesture to this
            // listener.
            return true;
        }

    }

    public void setCollageBitmap(Bitmap b) {
        // The old bitmap is recycled when another one replaces it; null leaves it, as the image
        // views still show it. Callers must not draw a replaced bitmap afterwards.
        if (b != null && collageBitmap != b && collageBitmap != null && !collageBitmap.isRecycled()) {
            collageBitmap.recycle();
        }
        // Clearing the field first means a null argument leaves it null, so a later non-null call
        // will not recycle the bitmap the tiles still show.
        collageBitmap = null;
        if (b != null) {
            collageBitmap = b;
            // Every tile, including the first one that showed sourceBitmap, now shares this single
            // bitmap.
            image1.setImageBitmap(b);
            image2.setImageBitmap(b);
            image3.setImageBitmap(b);
            image4.setImageBitmap(b);
            image5.setImageBitmap(b);
            image6.setImageBitmap(b);
        }

    }

}
