/*
 * Saves the collage through the editor's save button and checks the written JPEG, the failure path
 * and the share screen. Setup opens the editor and adds one sticker, so each saved picture has
 * sticker controls that must not appear in the file. save() returns what the editor passes to the
 * share screen under the uri extra, which the tests treat as a file path.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Share_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Sticker_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_CrazySnap_StickerImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Save the collage to a JPEG, and share it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    private Crazy_Snap_Editing_Activity editor;

    @Before
    public void openEditorWithASticker() {
        editor = Photos.editor();
        editor.findViewById(R.id.llsticker).performClick();
        // The sticker screen's answer travels in this static field, so it is set before the result
        // is delivered; the result intent itself is null.
        Crazy_Snap_Sticker_Activity.stickerFinal = R.drawable.smiley1;
        // Answers the activity start that the sticker button made, ending it with RESULT_OK.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String save() {
        editor.findViewById(R.id.iv_save).performClick();
        // A successful save opens the share screen directly.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(Crazy_Snap_Share_Activity.class.getName(), share.getComponent().getClassName());
        return share.getStringExtra("uri");
    }

    @Test
    public void saveWritesTheCollageWithoutStickerControlsAndASecondSaveASecondFile() throws Exception {
        View saveLayout = editor.findViewById(R.id.save_layout);
        Crazy_Snap_CrazySnap_StickerImageView sticker = Photos.newestSticker(editor);
        // The controls are shown on the new sticker before saving, so the later INVISIBLE check
        // proves that the save hid them.
        assertEquals(View.VISIBLE, sticker.scaleHandle.getVisibility());

        String path = save();
        File saved = new File(path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Crazy Snap Photo Effect"), saved.getParentFile());
        // Eight digits, an underscore and six digits: a name the test expects to change between
        // saves made over a second apart.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap picture = BitmapFactory.decodeFile(path);
        // The file is save_layout drawn at its own size, neither scaled nor cropped.
        assertEquals(saveLayout.getWidth(), picture.getWidth());
        assertEquals(saveLayout.getHeight(), picture.getHeight());
        assertEquals(View.INVISIBLE, sticker.scaleHandle.getVisibility());
        // the sticker's corner handle would be blue; the collage there is the photo
        int handle = picture.getPixel((int) sticker.scaleHandle.getX() + (int) sticker.getX() + 5,
                (int) sticker.scaleHandle.getY() + (int) sticker.getY() + 5);
        // The handle's place in the picture is its offset within the sticker plus the sticker's
        // offset in save_layout, moved 5 pixels inward.
        assertNotEquals(Color.rgb(0x15, 0x65, 0xC0), handle);

        // Waits over a second so that the second save's name can differ from the first.
        Thread.sleep(1100);
        String second = save();
        assertNotEquals(path, second);
        assertTrue(new File(path).exists() && new File(second).exists());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOpensNoShareScreen() throws Exception {
        // a file where the folder should be, as on storage that cannot take the folder
        File folder = new File(Environment.getExternalStorageDirectory(), "Crazy Snap Photo Effect");
        // The parent is created first so the file can be made where the folder belongs.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // Drops the sticker screen's earlier start, so any start seen next comes from the save.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.iv_save).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Image Not Saved, Please Try Again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScreenShowsThePictureAndSendsItToOtherApps() throws Exception {
        String path = save();
        // Opens the share screen as save() would, with the saved path as its uri extra.
        Crazy_Snap_Share_Activity share = Robolectric.buildActivity(Crazy_Snap_Share_Activity.class,
                new Intent().putExtra("uri", path)).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_saved)).getDrawable()).getBitmap();
        // The width matches the decoded file, so the screen shows the saved picture rather than
        // another bitmap.
        assertEquals(BitmapFactory.decodeFile(path).getWidth(), shown.getWidth());

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The receiving app is granted read access to the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI is shared, not the file path.
        assertEquals("content", stream.getScheme());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // The same byte count as the file, so the URI serves the saved JPEG.
            assertEquals(new File(path).length(), in.readAllBytes().length);
        }
    }
}
