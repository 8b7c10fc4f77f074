/*
 * Checks how the collage's main touch view pans and zooms, both when touched directly and when
 * fingers land on slot iv_Image1 of six collage layouts whose slot listeners move that same view.
 * showLayout() sets the collage index, asks the editor to show the collage, idles, and returns the
 * touch view. value() reads one entry of that view's image matrix, so a pan shows as a change in
 * MTRANS_X or MTRANS_Y. A new editor is opened before each test.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The touch rules the collage rests on: drag pans, pinch zooms, a lifted finger makes no jump. */
@RunWith(RobolectricTestRunner.class)
public class TouchRulesTest {
    private Crazy_Snap_Editing_Activity editor;

    @Before
    public void openEditor() {
        editor = Photos.editor();
    }

    private Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch showLayout(int index) {
        // The index is set before showCollageFragment(), which is expected to pick the layout from
        // it.
        editor.collageIndex = index;
        editor.showCollageFragment();
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(R.id.mainTouchView);
    }

    private static float value(Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch view, int which) {
        float[] values = new float[9];
        // Copies the view's image matrix and reads its nine values; which is an index such as
        // Matrix.MTRANS_X.
        new Matrix(view.getImageViewMatrix()).getValues(values);
        return values[which];
    }

    @Test
    public void touchViewDragPansPinchZoomsWithinBoundsAndALiftedFingerMakesNoJump() {
        Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch view = showLayout(0);
        float x = value(view, Matrix.MTRANS_X);
        float y = value(view, Matrix.MTRANS_Y);
        // A one-finger drag from (10, 10) to (30, 15) pans by (20, 5).
        view.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 30, 15));
        assertEquals(x + 20, value(view, Matrix.MTRANS_X), 0.01f);
        assertEquals(y + 5, value(view, Matrix.MTRANS_Y), 0.01f);

        // The spacing goes from 20 (30 to 50) to 40 (30 to 70), a ratio of 2, and the scale must
        // be 2.
        view.dispatchTouchEvent(Touches.event(Touches.pointerDown(1), 30, 15, 50, 15));
        view.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 30, 15, 70, 15));
        assertEquals(2f, view.getScale(), 0.01f);

        // The first finger lifts and the one left is at 70. Moving it to 75 must pan by 5, not by
        // the 45 measured from the first finger's last x.
        view.dispatchTouchEvent(Touches.event(Touches.pointerUp(0), 30, 15, 70, 15));
        x = value(view, Matrix.MTRANS_X);
        view.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 75, 15));
        assertEquals(x + 5, value(view, Matrix.MTRANS_X), 0.01f);

        // zoomTo clamps to MAX_ZOOM, and zoomBy(0), a factor that would shrink the image to
        // nothing, clamps to MIN_ZOOM.
        view.zoomTo(100f);
        assertEquals(Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.MAX_ZOOM, view.getScale(), 0.01f);
        view.zoomBy(0f);
        assertEquals(Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.MIN_ZOOM, view.getScale(), 0.01f);
    }

    @Test
    public void slotOneDragPansPinchZoomsBySquaredSpacingAndTheFingerLeftAfterAPinchDragsOn() {
        // Collage_10, _5, _12, _13, _6 and _8 each have their own slot listener
        for (int index : new int[]{9, 4, 2, 3, 5, 7}) {
            // The same editor switches layouts on each pass, and the touch view is looked up again
            // every time.
            Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch view = showLayout(index);
            View slot = editor.findViewById(R.id.iv_Image1);
            float x = value(view, Matrix.MTRANS_X);
            // A 12 px drag on the slot pans the main view by 12.
            slot.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_DOWN, 10, 10));
            slot.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 22, 10));
            assertEquals(x + 12, value(view, Matrix.MTRANS_X), 0.01f);

            // Spacing 20 to 40 is a ratio of 2. The slot listeners zoom by its square, so the
            // scale must be 4.
            slot.dispatchTouchEvent(Touches.event(Touches.pointerDown(1), 22, 10, 42, 10));
            slot.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 22, 10, 62, 10));
            assertEquals(4f, view.getScale(), 0.01f);

            // The second finger lifts. The first move after that only sets a new start point, so
            // the jump to (90, 40) pans nothing; the next move by 7 pans by 7.
            slot.dispatchTouchEvent(Touches.event(Touches.pointerUp(1), 22, 10, 62, 10));
            x = value(view, Matrix.MTRANS_X);
            slot.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 90, 40));
            assertEquals(x, value(view, Matrix.MTRANS_X), 0.01f);
            slot.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_MOVE, 97, 40));
            assertEquals(x + 7, value(view, Matrix.MTRANS_X), 0.01f);
        }
    }
}
