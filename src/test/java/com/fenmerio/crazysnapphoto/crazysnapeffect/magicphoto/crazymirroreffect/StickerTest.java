/*
 * Drives the sticker flow under Robolectric: the editor's sticker button starts the picker for a
 * result, a grid tap finishes the picker, and the test hands the result back to the editor itself
 * so a sticker view lands on the picture. The first test then drags, resizes, hides and reshows
 * the controls of that sticker and deletes it. The second checks each category's grid and what the
 * back button and a cell tap leave in the static stickerFinal, which the two screens share.
 * Touches go through touch(), which drains the main looper after each event.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Sticker_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_CrazySnap_StickerImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sticker picker, and stickers on the picture. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    /**
     * Idling after every event lets any work queued on the main looper run before the next event
     * or assertion reads positions or visibility.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(Touches.event(action, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedStickerLandsOnThePictureMovesResizesShowsItsControlsAndIsDeleted() {
        Crazy_Snap_Editing_Activity editor = Photos.editor();
        editor.findViewById(R.id.llsticker).performClick();
        // Robolectric starts nothing, so the intent is taken from the editor's shadow and used to
        // build the picker. The same intent is given back in receiveResult so the editor can match
        // the request.
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        Crazy_Snap_Sticker_Activity picker = Robolectric.buildActivity(Crazy_Snap_Sticker_Activity.class, open).setup().get();
        GridView grid = picker.findViewById(R.id.tattooGrid);
        // The picker is expected to open on the smiley set, so position 2 is smiley3 (position 0
        // is smiley1), as checked below.
        grid.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        // The result carries no data: the chosen drawable travels through the static stickerFinal,
        // not through the intent.
        shadowOf(editor).receiveResult(open, shadowOf(picker).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();

        Crazy_Snap_CrazySnap_StickerImageView sticker = Photos.newestSticker(editor);
        assertEquals(R.drawable.smiley3, shadowOf(sticker.imageView.getDrawable()).getCreatedFromResId());

        float x = sticker.getX();
        // A drag by (60, 30) from a down at (100, 100) must shift the sticker's x by exactly 60; y
        // is not checked.
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 160, 130);
        touch(sticker, MotionEvent.ACTION_UP, 160, 130);
        assertEquals(x + 60, sticker.getX(), 0.01f);

        int width = sticker.getWidth();
        // Pulling the scale handle 30 to the right and 30 down must widen the sticker by 60; no
        // ACTION_UP is sent to the handle.
        touch(sticker.scaleHandle, MotionEvent.ACTION_DOWN, 200, 200);
        touch(sticker.scaleHandle, MotionEvent.ACTION_MOVE, 230, 230);
        assertEquals(width + 60, sticker.getWidth());

        // With the controls hidden, a tap with no movement (down and up at the same point) must
        // bring the border and the delete handle back.
        editor.hideStickerControls();
        assertEquals(View.INVISIBLE, sticker.scaleHandle.getVisibility());
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_UP, 100, 100);
        assertEquals(View.VISIBLE, sticker.border.getVisibility());
        assertEquals(View.VISIBLE, sticker.deleteHandle.getVisibility());

        // Deleting detaches the sticker from its parent, so getParent() is null afterwards.
        sticker.deleteHandle.performClick();
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void eachCategoryFillsTheGridBackPicksNothingAndACellReturnsItsId() {
        // Built without an intent, since the picker needs nothing from the editor to fill its
        // grid.
        Crazy_Snap_Sticker_Activity picker = Robolectric.buildActivity(Crazy_Snap_Sticker_Activity.class).setup().get();
        GridView grid = picker.findViewById(R.id.tattooGrid);
        // Each row holds the category button, the item count, and the first and last drawable. The
        // numbering has gaps: the love set has 40 items running from love_1 to love_64, so the
        // count cannot be read off the last name.
        int[][] categories = {
                {R.id.goggle, 19, R.drawable.cake_1, R.drawable.cake_20},
                {R.id.punjabi, 40, R.drawable.love_1, R.drawable.love_64},
                {R.id.mustache, 36, R.drawable.cartoon_1, R.drawable.cartoon_36},
                {R.id.beard, 28, R.drawable.comic_1, R.drawable.comic_28},
                {R.id.btntatto, 30, R.drawable.smiley1, R.drawable.smiley30}};
        for (int[] category : categories) {
            picker.findViewById(category[0]).performClick();
            assertEquals(category[1], grid.getAdapter().getCount());
            assertEquals(category[2], grid.getAdapter().getItem(0));
            assertEquals(category[3], grid.getAdapter().getItem(category[1] - 1));
        }

        // stickerFinal is static, so it is preset to a known value to prove that back leaves it
        // untouched while the result is RESULT_CANCELED.
        Crazy_Snap_Sticker_Activity.stickerFinal = R.drawable.love_2;
        picker.findViewById(R.id.btnBack).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertEquals(Integer.valueOf(R.drawable.love_2), Crazy_Snap_Sticker_Activity.stickerFinal);

        // A fresh picker is built because the first is finishing. In the cake set cell 17 is
        // cake_19, not cake_18, because one number below it is missing. The tap sets stickerFinal
        // and RESULT_OK.
        Crazy_Snap_Sticker_Activity again = Robolectric.buildActivity(Crazy_Snap_Sticker_Activity.class).setup().get();
        again.findViewById(R.id.goggle).performClick();
        ((GridView) again.findViewById(R.id.tattooGrid)).performItemClick(null, 17, 17);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(Integer.valueOf(R.drawable.cake_19), Crazy_Snap_Sticker_Activity.stickerFinal);
    }
}
