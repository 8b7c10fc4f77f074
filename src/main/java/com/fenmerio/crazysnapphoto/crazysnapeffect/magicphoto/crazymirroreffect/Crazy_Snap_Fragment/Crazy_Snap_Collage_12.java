/*
 * Lays the bitmap selected in Crazy_Snap_Start_Activity across six collage slots and lets the user
 * pan and zoom it by touching the first slot. onCreateView inflates the layout, loads that bitmap
 * into the touch view, hooks up the touch view's press and mask listeners, and puts TouchListener
 * on image1. TouchListener keeps touchMode, lastPoint and lastDistance across events. It converts
 * drags into touchView.moveBy and pinches into touchView.zoomBy. setBitmap shows a new bitmap in
 * every slot and recycles the previous one.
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

import unnamed.Collage12Listener;
import unnamed.Collage12MaskListener;

public class Crazy_Snap_Collage_12 extends Fragment {
    /**
     * Where the dragging finger was at the last event. moveBy receives the offset from here.
     */
    public PointF lastPoint;
    public Crazy_Snap_Collage_12 parentFragment;
    /**
     * Squared distance between pointers 0 and 1 at the last pinch event. The initial 5 is
     * overwritten on the second finger down, before a pinch move uses it.
     */
    public float lastDistance;
    /**
     * Direction in degrees from pointer 1 to pointer 0, taken when the second finger lands.
     */
    public float rotation;
    /**
     * Point halfway between the first two pointers, taken when the second finger lands.
     */
    public PointF midPoint;
    public View rootView;
    /**
     * Holds selectedBitmap separately from currentBitmap, which starts null, so the first
     * setBitmap call does not recycle the shared selected bitmap.
     */
    public Bitmap defaultBitmap;
    public Bitmap currentBitmap;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
    /**
     * 0 idle, 1 dragging, 2 just after a finger lifts, 3 pinching.
     */
    public int touchMode;
    public OnStateChangeListener listener;

    public Crazy_Snap_Collage_12() {
        this.touchMode = 0;
        this.lastPoint = new PointF();
        this.lastDistance = 5.0F;
        this.midPoint = new PointF();
    }

    /**
     * Pointers at (20,40) and (60,80) give (40,60). Pointer index 1 must exist.
     */
    public final void computeMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
    }

    /**
     * Returns the squared distance: offsets of 6 and 8 give 100, not 10.
     */
    public final float computeSpacingSquared(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.crazy_snap_collage_12, container, false);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        this.image6 = this.rootView.findViewById(R.id.iv_Image6);
        this.touchView = this.rootView.findViewById(R.id.mainTouchView);
        this.touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        this.touchView.pressListener = new Collage12Listener(this);
        this.touchView.maskListener = new Collage12MaskListener(this);

        this.defaultBitmap = Crazy_Snap_Start_Activity.selectedBitmap;
        this.image1.setImageBitmap(this.defaultBitmap);
        // The listener is attached to image1 alone, which is why the drag branch's view check
        // matches events from here.
        this.image1.setOnTouchListener(new TouchListener(this));
        return this.rootView;
    }

    /**
     * The slots take over bmp, and the bitmap held before it is recycled, so nothing else may
     * still draw the old one. Null leaves the held bitmap in the slots.
     */
    public void setBitmap(Bitmap bmp) {
        // The old bitmap is freed only if it differs from bmp and is still live. Freeing bmp
        // itself would blank every slot.
        if ((bmp != null)
                && (this.currentBitmap != bmp)
                && (this.currentBitmap != null)
                && (!this.currentBitmap.isRecycled())) {
            this.currentBitmap.recycle();
        }

        // After a null input this field stays null while the slots keep the old bitmap, so that
        // bitmap will not be recycled by a later call.
        this.currentBitmap = null;

        if (bmp != null) {
            this.currentBitmap = bmp;
            image1.setImageBitmap(bmp);
            image2.setImageBitmap(bmp);
            image3.setImageBitmap(bmp);
            image4.setImageBitmap(bmp);
            image5.setImageBitmap(bmp);
            // currentBitmap was just set to bmp, so all six slots share the one bitmap.
            image6.setImageBitmap(this.currentBitmap);
        }
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean isActive);
    }

    /**
     * The fragment passed in is ignored. The outer-instance reference gives access to the
     * fragment's state.
     */
    public class TouchListener implements View.OnTouchListener {
         public TouchListener(Crazy_Snap_Collage_12 fragment) {

        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The state listener is told true on every touch event, before the event is handled.
            if (Crazy_Snap_Collage_12.this.listener != null) {
                Crazy_Snap_Collage_12.this.listener.onStateChanged(true);
            }
            try {
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    default:
                        break;
                    case MotionEvent.ACTION_DOWN: //0
                        Crazy_Snap_Collage_12.this.touchMode = 1;
                        // The landing point becomes the reference for the first move's delta.
                        Crazy_Snap_Collage_12.this.lastPoint.set(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_POINTER_UP: //6
                        Crazy_Snap_Collage_12.this.touchMode = 2;
                        break;
                    case MotionEvent.ACTION_MOVE: //2
                        // Drag example: lastPoint (50,50) and a move to (47,58) call moveBy(-3,8).
                        // (47,58) then becomes the reference.
                        if (Crazy_Snap_Collage_12.this.touchMode == 1) {
                            if (view == Crazy_Snap_Collage_12.this.image1) {
                                Crazy_Snap_Collage_12.this.touchView.moveBy(event.getX() - Crazy_Snap_Collage_12.this.lastPoint.x, event.getY() - Crazy_Snap_Collage_12.this.lastPoint.y);
                            }
                            Crazy_Snap_Collage_12.this.lastPoint.set(event.getX(), event.getY());
                        }

                        // After a finger lifts, the next move only re-anchors lastPoint at the
                        // remaining finger, so no jump is applied.
                        if (Crazy_Snap_Collage_12.this.touchMode == 2) {
                            Crazy_Snap_Collage_12.this.touchMode = 1;
                            Crazy_Snap_Collage_12.this.lastPoint.set(event.getX(), event.getY());
                        }

                        if (Crazy_Snap_Collage_12.this.touchMode == 3) {
                            float distance = computeSpacingSquared(event);
                            // Ratio of squared spacings between successive moves. Spacing
                            // shrinking from 200 to 180 gives 32400 / 40000 = 0.81, which is
                            // passed to zoomBy.
                            Crazy_Snap_Collage_12.this.lastDistance = (distance / Crazy_Snap_Collage_12.this.lastDistance);
                            if (event.getPointerCount() > 1) {
                                Crazy_Snap_Collage_12.this.touchView.zoomBy(Crazy_Snap_Collage_12.this.lastDistance);
                            } else {
                                Crazy_Snap_Collage_12.this.touchMode = 1;
                            }
                            // Storing the current spacing makes the next ratio relative to this
                            // move, so the steps compound rather than all measuring from the pinch
                            // start.
                            Crazy_Snap_Collage_12.this.lastDistance = distance;
                        }
                        break;
                }
                // Only a second finger going down starts pinch tracking from the first two
                // pointers; after a pointer-up, mode 2 lets the remaining finger drag on.
                if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_POINTER_DOWN) {
                    return true;
                }
                Crazy_Snap_Collage_12.this.lastDistance = computeSpacingSquared(event);
                Crazy_Snap_Collage_12.this.rotation = computeRotation(event);
                Crazy_Snap_Collage_12.this.touchMode = 3;
                computeMidPoint(Crazy_Snap_Collage_12.this.midPoint, event);
            } catch (Exception e) {
                // Exceptions raised while handling the event are printed and swallowed. The event
                // still counts as consumed.
                System.out.println("error:" + e.getMessage());
            }
            // Consuming every event keeps image1 as the receiver for the rest of the gesture that
            // began with ACTION_DOWN.
            return true;
        }
    }
    /**
     * Pointer 0 at (10,0) and pointer 1 at (0,0) give atan2(0,10) = 0 degrees. Results range from
     * -180 to 180.
     */
    public final float computeRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
