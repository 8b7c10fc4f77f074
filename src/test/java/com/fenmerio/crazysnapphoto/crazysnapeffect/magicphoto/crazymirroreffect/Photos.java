/*
 * Test helpers that build the red and blue photo, open the editor on it, find its newest sticker
 * and answer a gallery pick.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Start_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_CrazySnap_StickerImageView;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Test photos, and the gallery's answer to a pick. */
final class Photos {
    private Photos() {
    }

    /** A photo whose left half is one colour and right half another, so a pan or flip shows. */
    static Bitmap halves(int width, int height, int left, int right) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(left);
        // eraseColor paints the whole photo in left, then columns from width / 2 are overwritten:
        // for a width of 60, columns 0 to 29 keep left and 30 to 59 become right.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                photo.setPixel(x, y, right);
            }
        }
        return photo;
    }

    static Bitmap redBlue() {
        return halves(60, 40, Color.RED, Color.BLUE);
    }

    /** The editor, opened as the start screen opens it, on the red and blue photo. */
    static Crazy_Snap_Editing_Activity editor() {
        // Set before the activity is built, since the editor takes its photo from this static
        // field.
        Crazy_Snap_Start_Activity.selectedBitmap = redBlue();
        Crazy_Snap_Editing_Activity editor = Robolectric.buildActivity(Crazy_Snap_Editing_Activity.class).setup().get();
        // Runs posted main-thread work so the first layout is in place by the time the editor is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The sticker the editor added last to the picture. */
    static Crazy_Snap_CrazySnap_StickerImageView newestSticker(Crazy_Snap_Editing_Activity editor) {
        FrameLayout saveLayout = editor.findViewById(R.id.save_layout);
        // Relies on stickers being appended last to save_layout.
        return (Crazy_Snap_CrazySnap_StickerImageView) saveLayout.getChildAt(saveLayout.getChildCount() - 1);
    }

    /**
     * Answers the pick intent the activity started, as the gallery would. Robolectric's
     * MediaStore decodes any such picture as a blank 100 x 100 bitmap.
     */
    static void pickAnswered(Activity activity, Intent pick, int id) {
        // The id changes only the URI's last segment.
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        // Delivers RESULT_OK with the content URI to the activity's result handler, as if the
        // gallery had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
