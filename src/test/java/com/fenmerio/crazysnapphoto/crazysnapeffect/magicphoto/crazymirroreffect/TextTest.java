/*
 * Exercises the text screen under Robolectric with native graphics, so views really draw into
 * bitmaps and the pixel scan in the last test sees the rendered text. enter() opens the entry
 * field, types and confirms, and snackbarText() reads the snackbar shown in the decor view. The
 * tests cover the round trip from the editor, where final_done leaves the static resultBitmap that
 * the editor turns into a sticker. They also cover each styling tool, speech input fed back as a
 * recognizer result, the refusals when no usable text is set, and the crop that final_done applies
 * to the drawn text.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.EmbossMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity.Crazy_Snap_Editing_Activity;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_CrazySnap_StickerImageView;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_TextDemoActivity;
import com.flask.colorpicker.ColorPickerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call replaces the preview's text, as the two calls in the first test show. iv_done
     * applies whatever the field holds, including empty or blank text.
     */
    private static void enter(Activity screen, String text) {
        screen.findViewById(R.id.iv_Enter_text).performClick();
        ((EditText) screen.findViewById(R.id.ET_text)).setText(text);
        screen.findViewById(R.id.iv_done).performClick();
    }

    /**
     * Idles first so a snackbar shown by the last click is in the window; null means no snackbar
     * view is present.
     */
    private static String snackbarText(Activity screen) {
        idle();
        TextView text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void styledTextReturnsToTheEditorAsASticker() {
        Crazy_Snap_Editing_Activity editor = Photos.editor();
        editor.findViewById(R.id.lltext).performClick();
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The screen is built from the intent the editor started, and the same intent goes back in
        // receiveResult so the editor can match the request.
        Crazy_Snap_TextDemoActivity screen = Robolectric.buildActivity(Crazy_Snap_TextDemoActivity.class, open).setup().get();
        TextView preview = screen.findViewById(R.id.TV_Text);

        enter(screen, "Hello");
        assertEquals("Hello", preview.getText().toString());
        enter(screen, "Snap");
        assertEquals("Snap", preview.getText().toString());

        Typeface before = preview.getTypeface();
        // Only a change of Typeface object is checked, not which font cell 14 holds.
        screen.findViewById(R.id.iv_style).performClick();
        ((GridView) screen.findViewById(R.id.grid_font)).performItemClick(null, 14, 14);
        assertNotSame(before, preview.getTypeface());

        screen.findViewById(R.id.iv_color).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom frame holds the layout that ColorPickerDialogBuilder.build() makes,
        // and that layout's first child is the colour wheel.
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom))
                .getChildAt(0)).getChildAt(0);
        // The wheel measures itself square. A touch near its right edge at mid-height is angle 0
        // near the rim in this ColorPickerView: hue 0 at close to full saturation.
        picker.dispatchTouchEvent(Touches.event(MotionEvent.ACTION_DOWN, picker.getWidth() - 2, picker.getHeight() / 2f));
        int picked = picker.getSelectedColor();
        // The preview follows the wheel before OK is pressed, through the OnColorChangedListener.
        assertEquals(picked, preview.getCurrentTextColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Only OK stores the colour in selectedColor. -1 is Color.WHITE as an int, so the next
        // check shows that the picked colour is not white.
        assertEquals(picked, screen.selectedColor);
        assertNotEquals(-1, picked);

        screen.findViewById(R.id.iv_gradiont).performClick();
        // btn applies the gradient, giving the preview's paint a shader.
        screen.findViewById(R.id.btn).performClick();
        assertNotNull(preview.getPaint().getShader());
        ((RadioGroup) screen.findViewById(R.id.rg)).check(R.id.rb_emboss);
        // Checking the emboss radio button sets an EmbossMaskFilter on the same paint.
        assertTrue(preview.getPaint().getMaskFilter() instanceof EmbossMaskFilter);

        // setProgress on this DiscreteSeekBar reaches the listener through the platform SeekBar,
        // with fromUser false. The value is taken as sp, e.g. 40 px at a scaled density of 1.
        screen.findViewById(R.id.iv_size).performClick();
        ((DiscreteSeekBar) screen.findViewById(R.id.sizeseekBar)).setProgress(40);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40,
                screen.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);
        // Runs pending main-looper work before final_done renders the text.
        idle();

        screen.findViewById(R.id.final_done).performClick();
        assertTrue(screen.isFinishing());
        // No data comes back; the editor takes the image from the static resultBitmap. assertSame
        // shows the sticker displays that very bitmap object.
        shadowOf(editor).receiveResult(open, shadowOf(screen).getResultCode(), null);
        Crazy_Snap_CrazySnap_StickerImageView sticker = Photos.newestSticker(editor);
        assertSame(Crazy_Snap_TextDemoActivity.resultBitmap, ((BitmapDrawable) sticker.imageView.getDrawable()).getBitmap());
    }

    @Test
    public void spokenTextBecomesThePreviewAndAGradientKeepsIt() {
        Crazy_Snap_TextDemoActivity screen = Robolectric.buildActivity(Crazy_Snap_TextDemoActivity.class).setup().get();
        screen.findViewById(R.id.iv_Enter_text).performClick();
        screen.findViewById(R.id.iv_speak).performClick();
        // The speech button must start the recognizer for a result with request code 41 and the
        // free-form language model.
        ShadowActivity.IntentForResult speech = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals(41, speech.requestCode);

        // A recognizer answer with a single match, which must become the preview text.
        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList("Hello there")));
        shadowOf(screen).receiveResult(speech.intent, Activity.RESULT_OK, answer);
        TextView preview = screen.findViewById(R.id.TV_Text);
        assertEquals("Hello there", preview.getText().toString());
        // Applying a gradient must neither change nor clear the spoken text.
        screen.findViewById(R.id.iv_gradiont).performClick();
        screen.findViewById(R.id.btn).performClick();
        assertEquals("Hello there", preview.getText().toString());
    }

    @Test
    public void emptyTextIsRefusedAndFinalDoneTrimsTheTextToItsDrawnPixels() {
        Crazy_Snap_TextDemoActivity screen = Robolectric.buildActivity(Crazy_Snap_TextDemoActivity.class).setup().get();
        // Empty text sets an error on the entry field instead of filling the preview.
        enter(screen, "");
        assertEquals("Please Enter Text", ((EditText) screen.findViewById(R.id.ET_text)).getError().toString());
        // With no text, every tool, final_done included, shows the same snackbar and does nothing
        // else.
        for (int tool : new int[]{R.id.final_done, R.id.iv_color, R.id.iv_gradiont, R.id.iv_size, R.id.iv_style}) {
            screen.findViewById(tool).performClick();
            assertEquals("Text Is Not Found, Please Insert Text First.", snackbarText(screen));
        }
        // The style tool was refused, so the font grid stays hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.grid_font).getVisibility());
        // Blank text passes entry, but final_done still refuses it and the screen stays open.
        enter(screen, "   ");
        screen.findViewById(R.id.final_done).performClick();
        assertEquals("Text Is Not Found, Please Insert Text First.", snackbarText(screen));
        assertFalse(screen.isFinishing());

        enter(screen, "Snap");
        idle();
        View text = screen.findViewById(R.id.FLText);
        // FLText is drawn into an ARGB_8888 bitmap; any pixel other than 0 (fully transparent)
        // counts as drawn.
        Bitmap drawn = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(drawn));
        // Left and top start past the far edges and right and bottom start at -1, so right > left
        // fails if nothing was drawn.
        int left = drawn.getWidth(), top = drawn.getHeight(), right = -1, bottom = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        assertTrue(right > left);

        screen.findViewById(R.id.final_done).performClick();
        Bitmap trimmed = Crazy_Snap_TextDemoActivity.resultBitmap;
        // The result must be exactly the bounding box, e.g. drawn columns 3 to 10 give a width of
        // 8.
        assertEquals(right - left + 1, trimmed.getWidth());
        assertEquals(bottom - top + 1, trimmed.getHeight());
        // A pixel on the result's right edge, halfway down, must equal the drawn pixel at column
        // right and row top plus half the height. This proves the crop starts at (left, top) and
        // is not just the right size.
        assertEquals(drawn.getPixel(right, top + trimmed.getHeight() / 2), trimmed.getPixel(trimmed.getWidth() - 1, trimmed.getHeight() / 2));
    }
}
