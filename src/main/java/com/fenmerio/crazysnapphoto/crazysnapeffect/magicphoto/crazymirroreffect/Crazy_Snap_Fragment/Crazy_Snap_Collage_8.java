/*
 * Runs a five-tile collage screen. The layout gives five image views and a touch view; the touch
 * view and the first tile start with the start activity's selected bitmap. A gesture handler on
 * the first tile pans the touch view with one finger and scales it with two, keeping its progress
 * in touchMode, lastPoint and lastDistance between events. setCollageBitmap later puts a single
 * result bitmap into all five tiles, and it needs onCreateView to have run so the image fields are
 * set.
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

import unnamed.CollageMaskListener8;
import unnamed.CollagePressListener8;

public class Crazy_Snap_Collage_8 extends Fragment {
    // 1 = dragging, 2 = a pointer went up, 3 = two-finger zoom
    public int touchMode = 0;
    /**
     * Last point seen while dragging; each move pans by the offset from here.
     */
    public PointF lastPoint = new PointF();

    /**
     * Squared spacing from the previous pinch step; a second finger going down resets it before
     * any zoom step uses it.
     */
    public float lastDistance = 5f;
	public PointF midPoint=new PointF();
	public float rotation;
	public View rootView;
	public ImageView image1;
	public ImageView image2;
	public ImageView image3;
	public ImageView image4;
	public ImageView image5;
	public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView;
	public Bitmap sourceBitmap;

	/**
	 * May be null; when set, it is called with true for each touch on the first tile.
	 */
	public ActiveListener listener;
	/**
	 * Null until the first setCollageBitmap call, so that call leaves sourceBitmap unrecycled.
	 */
	public Bitmap collageBitmap;

	public interface ActiveListener {
		void onActiveChanged(boolean isActive);
	}

	/**
	 * Fingers at (10,10) and (50,30) give a midpoint of (30,20).
	 */
	public final void computeMidpoint(PointF point, MotionEvent event){
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x/2, y/2);
	}

	/**
	 * No square root is taken: dx 5 and dy 12 give 169 instead of 13.
	 */
	public final float spacingSquared(MotionEvent event){
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);

		return (x*x + y*y);
	}

	/**
	 * computes rotation between horizontal axis and the two fingers
	 */
	public final float computeRotation(MotionEvent event){
		// Returns degrees from -180 to 180; pointer 0 directly below pointer 1 (dx 0, dy positive)
		// gives 90.
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float)Math.toDegrees(radians);
	}

	/**
	 * The selected bitmap comes from the start activity's static field, which must already be set.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.crazy_snap_collage_8,container,false);
		
		image1 = rootView.findViewById(R.id.iv_Image1);
		image2 = rootView.findViewById(R.id.iv_Image2);
		image3 = rootView.findViewById(R.id.iv_Image3);
		image4 = rootView.findViewById(R.id.iv_Image4);
		image5 = rootView.findViewById(R.id.iv_Image5);
		touchView=(Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch) rootView.findViewById(R.id.mainTouchView);
		touchView.setImageBitmap(Crazy_Snap_Start_Activity.selectedBitmap);
		// Each listener is constructed with this fragment.
		touchView.pressListener = new CollagePressListener8(this);
		touchView.maskListener = new CollageMaskListener8(this);
		sourceBitmap = Crazy_Snap_Start_Activity.selectedBitmap;

		image1.setImageBitmap(sourceBitmap);
		// Only the first tile is given the gesture handler here.
		image1.setOnTouchListener(new PinchTouchListener());
		return rootView;
	}

	public class PinchTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Runs for every event, ahead of the try block.
			if (Crazy_Snap_Collage_8.this.listener != null) {
				Crazy_Snap_Collage_8.this.listener.onActiveChanged(true);
			}
			try {
				switch(event.getAction() & MotionEvent.ACTION_MASK){
				case MotionEvent.ACTION_MOVE:

					float x = 0;
					float y = 0;

					// From lastPoint (30,30), a move to (45,25) calls moveBy(15,-5).
					if(touchMode == 1){
						if(view == image1){
							x = event.getX() - lastPoint.x;
							y = event.getY() - lastPoint.y;
							touchView.moveBy(x, y);
						}
						lastPoint.set(event.getX(), event.getY());
					}
					// After a finger lifts, the next move only re-anchors to the remaining finger,
					// so the pan does not jump.
					if(touchMode == 2){
						touchMode = 1;
						lastPoint.set(event.getX(), event.getY());
					}
					if(touchMode == 3){
						float distance = spacingSquared(event);
						// Ratio of squared spacings: 80 px (6400) growing to 100 px (10000) zooms
						// by 1.5625, then 10000 is the new baseline.
						lastDistance = distance / lastDistance;
						if(event.getPointerCount() > 1)touchView.zoomBy(lastDistance);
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
				// mode the switch set, so after a pointer-up the remaining finger drags on.
				if((event.getAction() & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_POINTER_DOWN){
					return true;
				}
				lastDistance = spacingSquared(event);
				rotation = computeRotation(event);
				touchMode = 3;
				computeMidpoint(midPoint, event);
			} catch (Exception e) {
				// Failures are printed, and the event is still reported as handled.
				System.out.println("error:" + e.getMessage());
			}
			  // Consuming ACTION_DOWN lets the remaining events of the gesture reach this handler.
			  return true;
		}
		
	}
	
	public void setCollageBitmap(Bitmap b) {
		// The previous bitmap is recycled when another one replaces it; null leaves it, as the
		// image views still show it. Callers must not draw a replaced bitmap.
		if(b != null && collageBitmap != b && collageBitmap != null && !collageBitmap.isRecycled()){
			collageBitmap.recycle();
		}
		// A null argument leaves the field null, so the next bitmap passed in will not recycle the
		// one the tiles still show.
		collageBitmap = null;
		if(b != null){
			collageBitmap = b;
			// All five tiles now reference the same bitmap.
			image1.setImageBitmap(b);
			image2.setImageBitmap(b);
			image3.setImageBitmap(b);
			image4.setImageBitmap(b);
			image5.setImageBitmap(b);
		}
		
	}
	
	
}
