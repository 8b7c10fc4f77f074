/*
 * Drives the editor's collage strip, flip button and add-photo button on a photo whose left half
 * is red and right half blue. Each test opens a fresh editor through Photos.editor, which puts
 * that photo in the static field the editor reads, and idles the main looper so posted work
 * finishes before asserting. Views are found through the fragment now shown in the container, so
 * the helpers must be called after any layout change has landed.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Start_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_1;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapDrawableWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mirror collage, flip and add photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    private Crazy_Snap_Editing_Activity editor;

    @Before
    public void openEditor() {
        editor = Photos.editor();
    }

    /**
     * Looks up whatever fragment the container holds now; the tests idle the main looper after a
     * click before calling it.
     */
    private Fragment shown() {
        return editor.getFragmentManager().findFragmentById(R.id.container);
    }

    private Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView() {
        return shown().getView().findViewById(R.id.mainTouchView);
    }

    /** Draws the touch view as the screen does, which renders its picture for the slots. */
    private static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private List<ImageView> slots() {
        List<ImageView> slots = new ArrayList<>();
        View root = shown().getView();
        // Collects iv_Image1, iv_Image2 and so on, stopping at the first number with no view, so
        // slot ids must run without gaps.
        for (int k = 1; ; k++) {
            int id = editor.getResources().getIdentifier("iv_Image" + k, "id", editor.getPackageName());
            ImageView slot = root.findViewById(id);
            if (slot == null) {
                return slots;
            }
            slots.add(slot);
        }
    }

    /**
     * Assumes each slot's drawable is a BitmapDrawable; any other drawable fails the cast.
     */
    private static Bitmap shownIn(ImageView slot) {
        return ((BitmapDrawable) slot.getDrawable()).getBitmap();
    }

    @Test
    public void eachThumbnailOpensItsLayoutAndPanningChangesEverySlot() {
        // Fragment tag suffixes in thumbnail order, which is not numeric: the third thumbnail
        // opens Crazy_Snap_Collage_12.
        String[] layouts = {"1", "2", "12", "13", "5", "6", "7", "8", "9", "10", "3", "4", "14"};
        ViewGroup thumbnails = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.hlv_Collage)).getChildAt(0);
        assertEquals(13, thumbnails.getChildCount());
        for (int i = 0; i < layouts.length; i++) {
            thumbnails.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, editor.collageIndex);
            assertEquals("Crazy_Snap_Collage_" + layouts[i], shown().getTag());

            Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView = touchView();
            // With the photo filling the view's width, five eighths of the way across lies in the
            // blue right half.
            int x = touchView.getWidth() * 5 / 8;
            int y = touchView.getHeight() / 2;
            draw(touchView);
            Bitmap before = shownIn(slots().get(0));
            // The rendered bitmap is as wide as the touch view, so x and y index it directly.
            assertEquals(touchView.getWidth(), before.getWidth());
            assertEquals(Color.BLUE, before.getPixel(x, y));
            // Every slot shares one rendered bitmap object, not copies of it.
            for (ImageView slot : slots()) {
                assertSame(before, shownIn(slot));
            }

            // Moving the picture right by a quarter width puts what lay at three eighths, in the
            // red half, under the point at five eighths.
            touchView.panBy(touchView.getWidth() / 4.0, 0);
            draw(touchView);
            Bitmap after = shownIn(slots().get(0));
            assertEquals(Color.RED, after.getPixel(x, y));
            for (ImageView slot : slots()) {
                assertSame(after, shownIn(slot));
            }
            // At least two slots, so the shared-bitmap checks compare more than one view.
            assertTrue(slots().size() >= 2);
            // a render that gives no picture leaves the slots showing the last one, still usable
            touchView.maskListener.onMaskReady(null);
            // The slots still hold this bitmap, so a render that yields nothing must not recycle
            // it.
            assertFalse(after.isRecycled());
        }
    }

    @Test
    public void flipMirrorsTheCollageAndASecondFlipRestoresIt() {
        View container = editor.findViewById(R.id.container);
        editor.findViewById(R.id.llflip).performClick();
        assertEquals(180f, container.getRotationY(), 0f);
        editor.findViewById(R.id.llflip).performClick();
        // The modulo accepts either 0 or 360 after the second flip.
        assertEquals(0f, container.getRotationY() % 360f, 0f);
    }

    @Test
    public void addPhotoPutsTheSecondPictureInTheFirstLayout() {
        Bitmap first = Crazy_Snap_Start_Activity.selectedBitmap;
        editor.findViewById(R.id.ll_adpic).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with a gallery picture, so a new bitmap replaces the red and blue one.
        Photos.pickAnswered(editor, pick, 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown() instanceof Crazy_Snap_Collage_1);
        // The touch view wraps the new picture in BitmapDrawableWrapper; it must be the same
        // object as the new static selection, not the first photo.
        Bitmap second = ((BitmapDrawableWrapper) touchView().getDrawable()).bitmap;
        assertNotSame(first, second);
        assertSame(Crazy_Snap_Start_Activity.selectedBitmap, second);
    }
}
