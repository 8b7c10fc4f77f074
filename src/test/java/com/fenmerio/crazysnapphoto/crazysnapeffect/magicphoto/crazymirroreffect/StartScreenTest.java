/*
 * Follows a user from the launcher screen through the gallery pick into the editor. The launcher
 * screen is rendered to a PNG on the way. The test then builds the editor from the very intent the
 * start screen sent, and checks that the first collage shows the picked bitmap.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Start_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_1;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils.Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.BitmapDrawableWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen picks a photo and opens the editor with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    @Test
    public void launcherPicksAPhotoAndTheEditorShowsIt() throws Exception {
        // Resolves the package's launcher activity from the manifest, so a changed launcher entry
        // fails the later class-name assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(Crazy_Snap_Start_Activity.class, launch).setup().get();
        assertEquals(Crazy_Snap_Start_Activity.class.getName(), launch.getComponent().getClassName());

        // the first screen, as a person sees it, for the README's start command
        View screen = start.getWindow().getDecorView();
        // Drawn at the decor view's laid-out size, which setup has already measured.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The output path comes from the screenshot system property, with a path under target as
        // the default; its folder must exist or opening the stream fails.
        File png = new File(System.getProperty("screenshot", "target/launcher-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // isShown needs the button and all of its ancestors to be visible.
        assertTrue(start.findViewById(R.id.btn_pick).isShown());

        start.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers with gallery id 1; in reply the start screen must set selectedBitmap and launch
        // the editor.
        Photos.pickAnswered(start, pick, 1);

        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(Crazy_Snap_Editing_Activity.class.getName(), editor.getComponent().getClassName());
        Bitmap picked = Crazy_Snap_Start_Activity.selectedBitmap;
        assertNotNull(picked);

        // Built from the start screen's own intent and idled so that the first collage fragment is
        // attached.
        Crazy_Snap_Editing_Activity editing = Robolectric.buildActivity(Crazy_Snap_Editing_Activity.class, editor).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Crazy_Snap_Collage_1 first = (Crazy_Snap_Collage_1) editing.getFragmentManager().findFragmentByTag("Crazy_Snap_Collage_1");
        Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch touchView = first.touchView;
        // The first layout's touch view holds the picked bitmap inside a BitmapDrawableWrapper.
        assertEquals(picked, ((BitmapDrawableWrapper) touchView.getDrawable()).bitmap);
    }
}
