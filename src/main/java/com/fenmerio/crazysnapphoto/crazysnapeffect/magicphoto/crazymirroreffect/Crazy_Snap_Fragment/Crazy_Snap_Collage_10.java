/*
 * Shows the bitmap selected in Crazy_Snap_Start_Activity in a six-slot collage, and lets the user
 * move and zoom it by touching the first slot. onCreateView inflates the layout, gives that bitmap
 * to the touch view, wires the touch view's press and mask listeners, and attaches TouchListener
 * to image1. TouchListener turns one-finger drags into touchView.moveBy and two-finger pinches
 * into touchView.zoomBy. Between events it keeps its state in touchMode, lastPoint and
 * lastDistance. setBitmap swaps the bitmap in all six slots and recycles the one it replaces.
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

import unnamed.Collage10Listener;
import unnamed.Collage10MaskListener;

public class Crazy_Snap_Collage_10 extends Fragment {
    /**
     * Finger position at the previous drag event. Each move shifts the touch view by the
     * difference from this point.
     */
    public PointF lastPoint;
    /**
     * Squared spacing of the first two pointers at the previous pinch event. The starting 5 is
     * replaced when the second finger goes down, before any pinch move reads it.
     */
    public float lastDistance;
    /**
     * Angle in degrees between the first two pointers, taken when the second finger lands.
     */
    public float rotation;
    /**
     * Midpoint of the first two pointers, taken when the second finger lands.
     */
    public PointF midPoint;
    public View rootView;
    /**
     * Keeps selectedBitmap apart from currentBitmap, which starts null. The first setBitmap call
     * therefore has nothing to recycle and leaves the shared selected bitmap intact.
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
     * 0 before any touch, 1 dragging, 2 just after a finger lifts, 3 pinching.
     */
    public int touchMode;
    public OnStateChangeListener listener;

    public Crazy_Snap_Collage_10() {
        this.touchMode = 0;
        this.lastPoint = new PointF();
        this.lastDistance = 5f;
        this.midPoint = new PointF();
    }

    /**
     * Fingers at (0,0) and (100,50) give (50,25). It reads pointer index 1, so two pointers must
     * be down.
     */
    public final void computeMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
    }

    /**
     * No square root is taken. Fingers 30 apart in x and 40 apart in y give 2500, not 50.
     */
    public final float computeSpacingSquared(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.crazy_snap_collage_10, container, false);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        this.image6 = this.rootView.findViewById(R.id.iv_Image6);
        this.touchView = this.rootView.findViewById(R.id.mainTouchView);
        this.touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        this.touchView.pressListener = new Collage10Listener(this);
        this.touchView.maskListener = new Collage10MaskListener(this);
        this.defaultBitmap = Crazy_Snap_Start_Activity.selectedBitmap;
        this.image1.setImageBitmap(this.defaultBitmap);
        // Only image1 gets this listener, so events arriving here come from image1 and pass the
        // view check in the drag branch.
        this.image1.setOnTouchListener(new TouchListener(this));
        return this.rootView;
    }

    /**
     * Takes ownership of bmp. The previous bitmap is recycled when bmp replaces it, so callers
     * must not draw it afterwards; null leaves it in the slots.
     */
    public void setBitmap(Bitmap bmp) {
        // Recycling is skipped when the same bitmap comes back, since that would free the bitmap
        // about to be shown. It is also skipped when there is no live bitmap to free.
        if ((bmp != null)
                && (this.currentBitmap != bmp)
                && (this.currentBitmap != null)
                && (!this.currentBitmap.isRecycled())) {
            this.currentBitmap.recycle();
        }
        // With null input the field ends up null while the slots still show the old bitmap. No
        // later call will recycle that bitmap.
        this.currentBitmap = null;
        if (bmp != null) {
            this.currentBitmap = bmp;
            image1.setImageBitmap(bmp);
            image2.setImageBitmap(bmp);
            image3.setImageBitmap(bmp);
            image4.setImageBitmap(bmp);
            image5.setImageBitmap(bmp);
            image6.setImageBitmap(bmp);

        }
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean isActive);
    }

    /**
     * The constructor argument is not stored. The listener reaches the fragment through its
     * outer-instance reference.
     */
    public class TouchListener implements View.OnTouchListener {
        public TouchListener(Crazy_Snap_Collage_10 fragment) {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The state listener hears true on every event, before the event is handled.
            if (Crazy_Snap_Collage_10.this.listener != null) {
                Crazy_Snap_Collage_10.this.listener.onStateChanged(true);
            }
            try {
                // Masking with ACTION_MASK drops the pointer-index bits, so a pointer-up from any
                // finger matches ACTION_POINTER_UP.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    default:
                        break;
                    case MotionEvent.ACTION_DOWN: //0
                        Crazy_Snap_Collage_10.this.touchMode = 1;
                        // Records where the finger landed, so the first move measures its delta
                        // from there.
                        Crazy_Snap_Collage_10.this.lastPoint.set(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_POINTER_UP: //6
                        Crazy_Snap_Collage_10.this.touchMode = 2;
                        break;
                    case MotionEvent.ACTION_MOVE: //2
                        // Drag example: lastPoint (100,200) and a move to (110,195) shift the
                        // touch view by (10,-5). (110,195) then becomes the new reference.
                        if (Crazy_Snap_Collage_10.this.touchMode == 1) {
                            if (view == Crazy_Snap_Collage_10.this.image1) {
                                Crazy_Snap_Collage_10.this.touchView.moveBy(event.getX() - Crazy_Snap_Collage_10.this.lastPoint.x, event.getY() - Crazy_Snap_Collage_10.this.lastPoint.y);
                            }
                            Crazy_Snap_Collage_10.this.lastPoint.set(event.getX(), event.getY());
                        }

                        // The first move after a finger lifts only resets the reference point.
                        // This way the remaining finger, wherever it sits, does not make the image
                        // jump.
                        if (Crazy_Snap_Collage_10.this.touchMode == 2) {
                            Crazy_Snap_Collage_10.this.touchMode = 1;
                            Crazy_Snap_Collage_10.this.lastPoint.set(event.getX(), event.getY());
                        }

                        if (Crazy_Snap_Collage_10.this.touchMode == 3) {
                            float distance = computeSpacingSquared(event);
                            // Ratio of squared spacings between two moves. Spacing going from 100
                            // to 110 gives 12100 / 10000 = 1.21, which is passed to zoomBy.
                            Crazy_Snap_Collage_10.this.lastDistance = (distance / Crazy_Snap_Collage_10.this.lastDistance);
                            if (event.getPointerCount() > 1) {
                                Crazy_Snap_Collage_10.this.touchView.zoomBy(Crazy_Snap_Collage_10.this.lastDistance);
                            } else {
                                Crazy_Snap_Collage_10.this.touchMode = 1;
                            }
                            // Storing the new spacing keeps each ratio relative to the previous
                            // move rather than to the start of the pinch.
                            Crazy_Snap_Collage_10.this.lastDistance = distance;
                        }
                        break;
                }
                // Only a second finger going down starts pinch tracking from the first two
                // pointers; after a pointer-up, mode 2 lets the remaining finger drag on.
                if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_POINTER_DOWN) {
                    return true;
                }
                Crazy_Snap_Collage_10.this.lastDistance = computeSpacingSquared(event);
                Crazy_Snap_Collage_10.this.rotation = computeRotation(event);
                Crazy_Snap_Collage_10.this.touchMode = 3;
                computeMidPoint(Crazy_Snap_Collage_10.this.midPoint, event);
            } catch (Exception e) {
                // Any exception thrown while handling the event is printed and swallowed, and the
                // event is still consumed below.
                System.out.println("error:" + e.getMessage());
            }
            // Returning true consumes the event, so image1 keeps receiving the rest of the gesture
            // after ACTION_DOWN.
            return true;
        }
    }
    /**
     * Fingers at (0,0) and (10,10) give atan2(-10,-10), about -135 degrees. Results lie between
     * -180 and 180.
     */
    public final float computeRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

}
