/*
 * Displays the bitmap selected in Crazy_Snap_Start_Activity in six collage slots, and pans and
 * zooms it in response to touches on the first slot. onCreateView inflates the layout, sets that
 * bitmap on the touch view, installs the touch view's press and mask listeners, and gives image1 a
 * TouchListener. TouchListener tracks the gesture in touchMode, lastPoint and lastDistance. It
 * sends one-finger motion to touchView.moveBy and two-finger spacing changes to touchView.zoomBy.
 * setBitmap replaces the bitmap in every slot and recycles the one it held before.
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

import unnamed.Collage13Listener;
import unnamed.Collage13MaskListener;

public class Crazy_Snap_Collage_13 extends Fragment {
    /**
     * Previous position of the dragging finger. Each move offsets the touch view from it.
     */
    public PointF lastPoint;
    /**
     * Squared spacing of pointers 0 and 1 at the previous pinch event. Its starting 5 is replaced
     * on the second finger down, before any pinch move divides by it.
     */
    public float lastDistance;
    /**
     * Angle in degrees between the first two pointers, captured when the second finger goes down.
     */
    public float rotation;
    /**
     * Midpoint of the first two pointers, captured when the second finger goes down.
     */
    public PointF midPoint;
    public View rootView;
    /**
     * Kept apart from currentBitmap, which starts null, so the first setBitmap call recycles
     * nothing and the shared selected bitmap survives.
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

    public Crazy_Snap_Collage_13() {
        this.touchMode = 0;
        this.lastPoint = new PointF();
        this.lastDistance = 5.0F;
        this.midPoint = new PointF();
    }

    /**
     * Stores the midpoint of pointers 0 and 1 in point; at least two pointers must be down.
     */
    public final void computeMidPoint(PointF point, MotionEvent event) {
        // Pointers at (0,0) and (100,50) give (50,25).
        point.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
    }

    /**
     * Squared distance without a square root. Offsets of 30 and 40 give 2500 rather than 50.
     */
    public final float computeSpacingSquared(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return x * x + y * y;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.crazy_snap_collage_13, container, false);
        this.image1 = this.rootView.findViewById(R.id.iv_Image1);
        this.image2 = this.rootView.findViewById(R.id.iv_Image2);
        this.image3 = this.rootView.findViewById(R.id.iv_Image3);
        this.image4 = this.rootView.findViewById(R.id.iv_Image4);
        this.image5 = this.rootView.findViewById(R.id.iv_Image5);
        this.image6 = this.rootView.findViewById(R.id.iv_Image6);
        this.touchView = this.rootView.findViewById(R.id.mainTouchView);
        this.touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
        this.touchView.pressListener = new Collage13Listener(this);
        this.touchView.maskListener = new Collage13MaskListener(this);

        this.defaultBitmap = Crazy_Snap_Start_Activity.selectedBitmap;
        this.image1.setImageBitmap(this.defaultBitmap);
        // Only image1 receives touch handling, so events here satisfy the view check in the drag
        // branch.
        this.image1.setOnTouchListener(new TouchListener(this));
        return this.rootView;
    }


    /**
     * The fragment owns the bitmap passed in. Replacing it recycles the old one unless the same
     * object comes back; null leaves the old one in the slots.
     */
    public void setBitmap(Bitmap bmp) {
        // Recycling happens only when a different, live bitmap was held. Recycling bmp itself
        // would leave every slot drawing a freed bitmap.
        if ((bmp != null)
                && (this.currentBitmap != bmp)
                && (this.currentBitmap != null)
                && (!this.currentBitmap.isRecycled())) {
            this.currentBitmap.recycle();
        }
        // On null input the field is cleared while the slots still show the old bitmap, so that
        // bitmap escapes recycling on later calls.
        this.currentBitmap = null;
        if (bmp != null) {
            this.currentBitmap = bmp;
            image1.setImageBitmap(bmp);
            image2.setImageBitmap(bmp);
            image3.setImageBitmap(bmp);
            image4.setImageBitmap(bmp);
            image5.setImageBitmap(bmp);
            // Same object as bmp, since currentBitmap was assigned just above.
            image6.setImageBitmap(currentBitmap);
        }
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean isActive);
    }

    /**
     * The constructor parameter is unused. The outer-instance reference supplies the fragment.
     */
    public class TouchListener implements View.OnTouchListener {
        public TouchListener(Crazy_Snap_Collage_13 fragment) {

        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Every event reports true to the state listener before it is handled.
            if (Crazy_Snap_Collage_13.this.listener != null) {
                Crazy_Snap_Collage_13.this.listener.onStateChanged(true);
            }
            try {
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    default:
                        break;
                    case MotionEvent.ACTION_DOWN: //0
                        Crazy_Snap_Collage_13.this.touchMode = 1;
                        // Saves the landing point as the base for the first move's delta.
                        Crazy_Snap_Collage_13.this.lastPoint.set(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_POINTER_UP: //6
                        Crazy_Snap_Collage_13.this.touchMode = 2;
                        break;
                    case MotionEvent.ACTION_MOVE: //2
                        // Drag example: lastPoint (100,200) and a move to (130,190) call
                        // moveBy(30,-10). The new point is then stored as the base.
                        if (Crazy_Snap_Collage_13.this.touchMode == 1) {
                            if (view == Crazy_Snap_Collage_13.this.image1) {
                                Crazy_Snap_Collage_13.this.touchView.moveBy(event.getX() - Crazy_Snap_Collage_13.this.lastPoint.x, event.getY() - Crazy_Snap_Collage_13.this.lastPoint.y);
                            }
                            Crazy_Snap_Collage_13.this.lastPoint.set(event.getX(), event.getY());
                        }

                        // The first move after a finger lifts only re-bases lastPoint on the
                        // remaining finger, which avoids a jump to where that finger is.
                        if (Crazy_Snap_Collage_13.this.touchMode == 2) {
                            Crazy_Snap_Collage_13.this.touchMode = 1;
                            Crazy_Snap_Collage_13.this.lastPoint.set(event.getX(), event.getY());
                        }

                        if (Crazy_Snap_Collage_13.this.touchMode == 3) {
                            float distance = computeSpacingSquared(event);
                            // Ratio of squared spacings between moves. Spacing going from 100 to
                            // 120 gives 14400 / 10000 = 1.44, which becomes the zoomBy factor.
                            Crazy_Snap_Collage_13.this.lastDistance = (distance / Crazy_Snap_Collage_13.this.lastDistance);
                            if (event.getPointerCount() > 1) {
                                Crazy_Snap_Collage_13.this.touchView.zoomBy(Crazy_Snap_Collage_13.this.lastDistance);
                            } else {
                                Crazy_Snap_Collage_13.this.touchMode = 1;
                            }
                            // The stored spacing makes the next factor relative to this move
                            // rather than to the gesture start.
                            Crazy_Snap_Collage_13.this.lastDistance = distance;
                        }
                        break;
                }
                // Only a second finger going down starts pinch tracking from the first two
                // pointers; after a pointer-up, mode 2 lets the remaining finger drag on.
                if ((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_POINTER_DOWN) {
                    return true;
                }
                Crazy_Snap_Collage_13.this.lastDistance = computeSpacingSquared(event);
                Crazy_Snap_Collage_13.this.rotation = computeRotation(event);
                Crazy_Snap_Collage_13.this.touchMode = 3;
                computeMidPoint(Crazy_Snap_Collage_13.this.midPoint, event);
            } catch (Exception e) {
                // Exceptions thrown while handling the event are printed and not rethrown. The
                // event is still reported as handled.
                System.out.println("error:" + e.getMessage());
            }
            // Returning true claims the event, so image1 keeps getting the moves and ups of this
            // gesture.
            return true;
        }
    }
    /**
     * Pointer 0 at (0,10) and pointer 1 at (0,0) give atan2(10,0) = 90 degrees. Output spans -180
     * to 180.
     */
    public final float computeRotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
