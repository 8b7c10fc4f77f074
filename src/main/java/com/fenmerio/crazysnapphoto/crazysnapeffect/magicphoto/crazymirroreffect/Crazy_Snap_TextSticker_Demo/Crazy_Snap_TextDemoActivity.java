/*
 * Builds a styled text sticker. The user types or dictates text into a preview TextView, then
 * styles it with a font from a grid, a colour from a picker dialog, a size from a seek bar, a
 * random gradient shader and a normal, emboss or deboss mask filter. Four bottom panels (text
 * card, size bar, font grid and gradient row) are switched so that each branch that opens one
 * hides the other three. On final done, the frame around the preview is captured and cropped to
 * its drawn pixels. The crop is stored in the static resultBitmap before RESULT_OK is set and the
 * activity finishes.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Random;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.ColorCancelListener;
import unnamed.ColorOkListener;
import unnamed.ColorChangedListener;
import unnamed.FontFactory;
import unnamed.FontAdapter;
import unnamed.ShaderFactory;
import unnamed.GradientDialogListener;

/**
 * One onClick serves every toolbar button registered in onCreate. The gradient button, radio
 * group, font grid and seek bar get their own anonymous listeners instead.
 */
public class Crazy_Snap_TextDemoActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    /**
     * Holds the trimmed capture made by final done. setResult is called with no intent data, so
     * the bitmap leaves this activity only through this static field. Back finishes without
     * touching it, so it keeps whatever it held before.
     */
    public static Bitmap resultBitmap;
    /**
     * Static reference to the sticker preview. Every tool writes its style straight into this
     * view's text, typeface, size and paint, and final done captures the frame that contains it.
     */
    public static TextView previewTextView;
    /**
     * Thirty typefaces for the grid adapter, in the order added in onCreate. The item-click
     * handler maps the same positions to asset paths, so this order and that handler's branches
     * have to change together.
     */
    public ArrayList<Typeface> listFont;
    /**
     * Gradient from the latest tap on the gradient button. Once installed on the preview paint, it
     * stays there until a later tap replaces it.
     */
    public Shader shader;
    public Button btnDone;
    public TextView tv_Gradiont;
    /**
     * Rebuilt on every gradient tap from the preview's size at that moment.
     */
    public ShaderFactory shaderFactory;
    public ImageView ivBack;
    public ImageView ivStyle;
    /**
     * Starts as opaque white. This value is passed to the colour picker each time it opens.
     */
    public int selectedColor = Color.WHITE;
    public GridView fontList;
    /**
     * Chooses which of the three gradients each tap applies.
     */
    public Random r = new Random();
    public ImageView ivDone;
    public ImageView ivEnterText;
    public ImageView ivColor;
    public ImageView ivSize;
    public Button btnDoneSize;
    /**
     * Latest text applied to the preview, whether typed or dictated. Each gradient tap sets this
     * value on the preview again.
     */
    public String text;
    public Button btnDoneGradient;
    public ImageView ivGradiont;
    public DiscreteSeekBar seekBarSize;
    /**
     * Starting progress handed to the seek bar at the end of onCreate. The bar's value is applied
     * directly as the preview's text size.
     */
    public int txtSize = 25;
    /**
     * Preview width and height, read on each gradient tap and passed to the shader factory as a
     * Point.
     */
    public int w;
    public int h;
    /**
     * Interstitial ad helper built with this activity. It is shown after final done, after typed
     * text is applied, and when the font grid opens.
     */
    public StartAppAd sAp = new StartAppAd(this);
    public EditText editText;
    public FrameLayout frameLayout;
    public FrameLayout FLText;
    /**
     * cvText, llGradient, llSizeSeek and fontList are the four panels that the click branches
     * switch between.
     */
    public CardView cvText;
    /**
     * Its checked id picks normal, emboss or deboss in the listener set in onCreate.
     */
    public RadioGroup rg;
    public LinearLayout llGradient;
    public LinearLayout llSizeSeek;


    /**
     * Returns true only when an active network exists and is connected or connecting. A null
     * NetworkInfo, which the manager returns when no network is active, yields false. onCreate
     * uses this to decide whether the banner row is shown.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 41 is the request code the speak button passes to startActivityForResult. Results for
        // any other code are left to the super call, which has already run.
        if (requestCode != 41) {
            return;
        }
        // On RESULT_OK the first entry of the speech-recognizer result list becomes the text
        // and is shown in the preview.
        if (resultCode == RESULT_OK && data != null) {
            // The dictated text is also kept in the field, so a later gradient tap sets this same
            // text on the preview again.
            text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);

            previewTextView.setText(text);

        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Every id here is registered with this listener in
        // onCreate, and an id not listed falls through the switch with no effect.
        switch (view.getId()) {
            // Back hides all four panels and finishes without calling setResult, so the caller
            // receives the default cancelled result.
            case R.id.fback:
                llSizeSeek.setVisibility(View.INVISIBLE);
                cvText.setVisibility(View.INVISIBLE);
                fontList.setVisibility(View.INVISIBLE);
                llGradient.setVisibility(View.INVISIBLE);


                finish();
                break;
            case R.id.final_done:

                // Without text, or with only spaces, the capture below would hold no drawn pixels,
                // so the user is asked for text first.
                if (previewTextView.getText().toString().trim().isEmpty()) {

                    // The snackbar is anchored on the main frame. Its message view is found by the
                    // snackbar_text id and recoloured to colorAccent at 16sp; the same block
                    // repeats for each tool that refuses empty text.
                    Snackbar snackbar = Snackbar.make(frameLayout, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {

                    llSizeSeek.setVisibility(View.INVISIBLE);
                    cvText.setVisibility(View.INVISIBLE);
                    fontList.setVisibility(View.INVISIBLE);
                    llGradient.setVisibility(View.INVISIBLE);


                    // The drawing cache must be enabled for getDrawingCache to return the frame's
                    // pixels. It is switched off again once the bitmap has been built from it.
                    FLText.setDrawingCacheEnabled(true);

                    // The capture covers the whole FLText frame, so anything drawn inside it, not
                    // only the glyphs, affects the crop computed below.
                    Bitmap croppedBitmap = Bitmap.createBitmap(FLText.getDrawingCache());

                    croppedBitmap.setConfig(Bitmap.Config.ARGB_8888);
                    FLText.setDrawingCacheEnabled(false);
                    int height = croppedBitmap.getHeight();
                    int width = croppedBitmap.getWidth();

                    //get edge of the image
                    int top = height;
                    int bottom = top;
                    int left = width;
                    int right = left;
                    int topDiff, leftDiff, rightDiff, bottomDiff;


                    // The outer variable y walks columns and the inner x walks rows, which is why
                    // getPixel is called as (y, x). Every pixel of the capture is visited once.
                    for (int y = 0; y < width; y++) {
                        for (int x = 0; x < height; x++) {
                            int pixel = croppedBitmap.getPixel(y, x);

                            // Any non-zero ARGB value counts as drawn, including an almost fully
                            // transparent one. Each drawn pixel can only shrink the margins, so
                            // after the scan they describe the tightest box around all drawn
                            // pixels.
                            if (pixel != 0) {

                                // left and top keep the smallest column and row index holding a
                                // non-transparent pixel. right and bottom keep the smallest
                                // count of columns and rows after it, measured as width - y - 1
                                // and height - x - 1, so the last drawn column and row stay.
                                topDiff = x - 0;
                                leftDiff = y - 0;
                                rightDiff = width - y - 1;
                                bottomDiff = height - x - 1;

                                if (leftDiff < left)
                                    left = leftDiff;

                                if (rightDiff < right)
                                    right = rightDiff;

                                if (topDiff < top)
                                    top = topDiff;

                                if (bottomDiff < bottom)
                                    bottom = bottomDiff;

                            }
                        }
                    }
                    // Example: in a 100 by 40 capture whose drawn pixels span columns 10 to 89 and
                    // rows 5 to 34, left is 10, right is 100 - 89 - 1 = 10, top is 5 and bottom is
                    // 40 - 34 - 1 = 5. That gives an 80 by 30 crop starting at (10, 5). If no
                    // pixel were drawn, left and right would both stay at width and the width
                    // argument would be negative, which createBitmap rejects with an
                    // IllegalArgumentException.
                    Bitmap trimmedBitmap = Bitmap.createBitmap(croppedBitmap, left, top, width - left - right, height - top - bottom);

                    // The bitmap is stored before setResult and finish, so it is in place when the
                    // caller gets RESULT_OK. The ad is requested only after finish has been
                    // called.
                    resultBitmap = trimmedBitmap;
                    setResult(RESULT_OK);
                    finish();
                    sAp.showAd();

                }
                break;
            // Closes the size panel with its slide-down animation. The gradient row is hidden too,
            // without animation.
            case R.id.iv_DoneSize:

                llSizeSeek.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                llSizeSeek.setVisibility(View.INVISIBLE);


                llGradient.setVisibility(View.INVISIBLE);
                break;
            // Opens the text entry card with a slide-up animation and hides the other three
            // panels.
            case R.id.iv_Enter_text:
                cvText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                cvText.setVisibility(View.VISIBLE);


                llSizeSeek.setVisibility(View.INVISIBLE);
                fontList.setVisibility(View.INVISIBLE);
                llGradient.setVisibility(View.INVISIBLE);


                break;
            // Closes the gradient row. The chosen shader stays on the preview paint.
            case R.id.iv_DoneGradiont:
                llGradient.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                llGradient.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_color:
                // Unlike final done, this check does not trim. Text made only of spaces therefore
                // passes here, and in the gradient, size and style branches.
                if (previewTextView.getText().toString().isEmpty()) {

                    Snackbar snackbar = Snackbar.make(frameLayout, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {

                    // The picker opens at selectedColor as a flower wheel with density 12 and a
                    // colour edit field. Its change, ok and cancel listeners are each handed this
                    // activity.
                    ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
                    builder.initialColor(selectedColor);
                    builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                    builder.density(12);
                    builder.setOnColorChangedListener(new ColorChangedListener(this));
                    builder.setPositiveButton("ok", new ColorOkListener(this));
                    builder.setNegativeButton("cancel", new ColorCancelListener(this));
                    builder.showColorEdit(true);
                    builder.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                    builder.build().show();

                    // Colour has no bottom panel, so all four panels close while the dialog is up.
                    llSizeSeek.setVisibility(View.INVISIBLE);
                    cvText.setVisibility(View.INVISIBLE);
                    fontList.setVisibility(View.INVISIBLE);
                    llGradient.setVisibility(View.INVISIBLE);


                }
                break;
            case R.id.iv_done:

                // Empty input shows an error on the field and keeps the card open. Any non-empty
                // input, spaces included, is accepted.
                if (editText.getText().toString().isEmpty()) {
                    editText.setError("Please Enter Text");
                } else {

                    // The keyboard is hidden using the window token of btnDone, the view
                    // registered under iv_done.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(btnDone.getWindowToken(), 0);

                    cvText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));

                    // The text is stored in the field and on the preview before the box is
                    // cleared, so gradient taps can set it again and the card starts empty on its
                    // next opening.
                    text = editText.getText().toString();
                    previewTextView.setText(editText.getText().toString());
                    editText.getText().clear();


                    cvText.setVisibility(View.INVISIBLE);

                    sAp.showAd();
                }
                break;
            case R.id.iv_speak:
                // Starts free-form speech recognition with request code 41. The transcript comes
                // back through onActivityResult.
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(speechIntent, 41);
                break;
            case R.id.iv_gradiont:


                if (previewTextView.getText().toString().isEmpty()) {

                    Snackbar snackbar = Snackbar.make(frameLayout, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {

                    // The dialog's message asks for repeated taps. The gradients themselves are
                    // applied by the tv_Gradiont listener set in onCreate, one random pick per
                    // tap.
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setMessage("Mutiple Click to apply different crazy_snap_icon_gradient crazy_snap_text");
                    alertDialog.setButton("OK", new GradientDialogListener(this, alertDialog));
                    alertDialog.show();

                    llGradient.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    llGradient.setVisibility(View.VISIBLE);
                    llSizeSeek.setVisibility(View.INVISIBLE);
                    cvText.setVisibility(View.INVISIBLE);
                    fontList.setVisibility(View.INVISIBLE);


                }
                break;


            case R.id.iv_size:

                if (previewTextView.getText().toString().isEmpty()) {

                    Snackbar snackbar = Snackbar.make(frameLayout, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {

                    // Opens the size seek bar. Its progress is applied to the preview live by the
                    // listener set in onCreate.
                    llSizeSeek.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    llSizeSeek.setVisibility(View.VISIBLE);
                    cvText.setVisibility(View.INVISIBLE);
                    fontList.setVisibility(View.INVISIBLE);
                    llGradient.setVisibility(View.INVISIBLE);


                }
                break;
            case R.id.iv_style:

                if (previewTextView.getText().toString().isEmpty()) {

                    Snackbar snackbar = Snackbar.make(frameLayout, "Text Is Not Found, Please Insert Text First.", Snackbar.LENGTH_SHORT);
                    View snackbarView = snackbar.getView();
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setTextSize(16);
                    snackbar.show();
                } else {
                    // Opens the font grid. Choosing an item applies that font and slides the grid
                    // away.
                    fontList.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
                    fontList.setVisibility(View.VISIBLE);
                    llSizeSeek.setVisibility(View.INVISIBLE);
                    cvText.setVisibility(View.INVISIBLE);
                    llGradient.setVisibility(View.INVISIBLE);


                    sAp.showAd();
                }
                break;


        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before any findViewById below, because every lookup reads from
        // it.
        setContentView(R.layout.crazy_snap_activity_text_demo);
        // The banner row is made visible and filled only when a network is active at creation
        // time. A new banner view is added on each creation.
        if (isNetworkAvailable()) {


            RelativeLayout relativeLayout = findViewById(R.id.second_layout);
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.addView(new Banner(this));
        }

        // setStatusBarColor exists from Lollipop on and takes effect only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }


        // Each button looked up here is registered with onClick, which dispatches by these same
        // ids.
        editText = findViewById(R.id.ET_text);
        btnDone = findViewById(R.id.iv_done);
        btnDone.setOnClickListener(this);
        findViewById(R.id.iv_speak).setOnClickListener(this);
        ivEnterText = findViewById(R.id.iv_Enter_text);
        ivEnterText.setOnClickListener(this);

        ivSize = findViewById(R.id.iv_size);
        ivSize.setOnClickListener(this);
        // The static preview reference is reassigned here, so it always points at the view of the
        // most recently created instance.
        previewTextView = findViewById(R.id.TV_Text);
        cvText = findViewById(R.id.CV_TEXT);
        frameLayout = findViewById(R.id.mainFrame);
        ivColor = findViewById(R.id.iv_color);
        ivColor.setOnClickListener(this);
        btnDoneSize = findViewById(R.id.iv_DoneSize);
        btnDoneSize.setOnClickListener(this);
        llSizeSeek = findViewById(R.id.llSizeSeek);
        seekBarSize = findViewById(R.id.sizeseekBar);
        fontList = findViewById(R.id.grid_font);
        ivStyle = findViewById(R.id.iv_style);
        ivStyle.setOnClickListener(this);
        ivBack = findViewById(R.id.fback);
        ivBack.setOnClickListener(this);
        ivDone = findViewById(R.id.final_done);
        ivDone.setOnClickListener(this);
        // FLText is the frame that final done captures and trims.
        FLText = findViewById(R.id.FLText);
        ivGradiont = findViewById(R.id.iv_gradiont);
        ivGradiont.setOnClickListener(this);
        tv_Gradiont = findViewById(R.id.btn);
        rg = findViewById(R.id.rg);
        btnDoneGradient = findViewById(R.id.iv_DoneGradiont);
        btnDoneGradient.setOnClickListener(this);
        llGradient = findViewById(R.id.gradient);
        // The grid shows these typefaces by position, and the item-click handler maps each
        // position 0 to 29 to its own asset path.
        this.listFont = new ArrayList<>();
        this.listFont.add(FontFactory.loadF2(getApplicationContext()));
        this.listFont.add(FontFactory.loadF3(getApplicationContext()));
        this.listFont.add(FontFactory.loadF4(getApplicationContext()));
        this.listFont.add(FontFactory.loadF5(getApplicationContext()));
        this.listFont.add(FontFactory.loadF6(getApplicationContext()));
        this.listFont.add(FontFactory.loadF7(getApplicationContext()));
        this.listFont.add(FontFactory.loadF8(getApplicationContext()));
        this.listFont.add(FontFactory.loadF9(getApplicationContext()));
        this.listFont.add(FontFactory.loadF10(getApplicationContext()));
        this.listFont.add(FontFactory.loadF11(getApplicationContext()));
        this.listFont.add(FontFactory.loadF16(getApplicationContext()));
        this.listFont.add(FontFactory.loadF17(getApplicationContext()));
        this.listFont.add(FontFactory.loadF18(getApplicationContext()));
        this.listFont.add(FontFactory.loadF19(getApplicationContext()));
        this.listFont.add(FontFactory.loadF20(getApplicationContext()));
        this.listFont.add(FontFactory.loadF22(getApplicationContext()));
        this.listFont.add(FontFactory.loadF23(getApplicationContext()));
        this.listFont.add(FontFactory.loadF24(getApplicationContext()));
        this.listFont.add(FontFactory.loadF25(getApplicationContext()));
        this.listFont.add(FontFactory.loadF26(getApplicationContext()));
        this.listFont.add(FontFactory.loadF27(getApplicationContext()));
        this.listFont.add(FontFactory.loadF28(getApplicationContext()));
        this.listFont.add(FontFactory.loadF30(getApplicationContext()));
        this.listFont.add(FontFactory.loadF31(getApplicationContext()));
        this.listFont.add(FontFactory.loadF32(getApplicationContext()));
        this.listFont.add(FontFactory.loadF33(getApplicationContext()));
        this.listFont.add(FontFactory.loadF34(getApplicationContext()));
        this.listFont.add(FontFactory.loadF35(getApplicationContext()));
        this.listFont.add(FontFactory.loadF36(getApplicationContext()));
        this.listFont.add(FontFactory.loadF37(getApplicationContext()));
        this.fontList.setAdapter(new FontAdapter( this,this.listFont));
        this.tv_Gradiont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Width and height are read at tap time, after layout, so the gradient is sized to
                // the preview's current box. A fresh ShaderFactory is built for every tap.
                w = previewTextView.getWidth();
                h = previewTextView.getHeight();
                Crazy_Snap_TextDemoActivity.this.shaderFactory = new ShaderFactory(context, new Point(w, h));
                // each tap applies one of three gradients at random
                int gradient = r.nextInt(3);
                if (gradient == 0) {
                    shader = Crazy_Snap_TextDemoActivity.this.shaderFactory.createGradientOne();
                    // Each branch sets the stored text on the preview again before the new shader
                    // is installed below.
                    previewTextView.setText(text);
                } else if (gradient == 1) {
                    shader = Crazy_Snap_TextDemoActivity.this.shaderFactory.createGradientTwo();
                    previewTextView.setText(text);
                } else {
                    shader = Crazy_Snap_TextDemoActivity.this.shaderFactory.createGradientThree();
                    previewTextView.setText(text);
                }


                // The preview is moved to a software layer, and the shader is then set on its own
                // paint. The shader stays in effect for later draws until another tap replaces it.
                Crazy_Snap_TextDemoActivity.previewTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Crazy_Snap_TextDemoActivity.previewTextView.getPaint().setShader(Crazy_Snap_TextDemoActivity.this.shader);
            }
        });
        this.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_normal) {
                    // Normal removes any mask filter and leaves the shader and typeface as they
                    // are.
                    Crazy_Snap_TextDemoActivity.previewTextView.getPaint().setMaskFilter(null);
                } else if (checkedId == R.id.rb_emboss) {
                    // EmbossMaskFilter takes a light direction, an ambient level, a specular level
                    // and a blur radius. Emboss uses direction (1, 5, 1), ambient 0.8, specular 8
                    // and blur 7.
                    Crazy_Snap_TextDemoActivity.previewTextView.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f));
                } else if (checkedId == R.id.rb_deboss) {
                    // Deboss uses direction (0, -1, 0.5), with a negative y component, and a
                    // stronger specular of 13. Ambient 0.8 and blur 7 are the same as for emboss.
                    Crazy_Snap_TextDemoActivity.previewTextView.getPaint().setMaskFilter(new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f));
                }
                // A mask filter draws only in a software layer, and the paint change alone does not
                // redraw the preview.
                Crazy_Snap_TextDemoActivity.previewTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                Crazy_Snap_TextDemoActivity.previewTextView.invalidate();
            }
        });
        this.fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                if (i == 0) {
                    // Each position from 0 to 29 loads one asset path exactly as written,
                    // upper-case extensions included. A new Typeface is created on every tap.
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f2.otf"));
                } else if (i == 1) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f3.ttf"));
                } else if (i == 2) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f4.ttf"));
                } else if (i == 3) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f5.ttf"));
                } else if (i == 4) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f6.ttf"));
                } else if (i == 5) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f7.ttf"));
                } else if (i == 6) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f8.ttf"));
                } else if (i == 7) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f9.ttf"));
                } else if (i == 8) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f10.ttf"));
                } else if (i == 9) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f11.ttf"));
                } else if (i == 10) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f16.ttf"));
                } else if (i == 11) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f17.ttf"));
                } else if (i == 12) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f18.ttf"));
                } else if (i == 13) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f19.ttf"));
                } else if (i == 14) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f20.TTF"));
                } else if (i == 15) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f22.ttf"));
                } else if (i == 16) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f23.otf"));
                } else if (i == 17) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f24.ttf"));
                } else if (i == 18) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f25.ttf"));
                } else if (i == 19) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f26.ttf"));
                } else if (i == 20) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f27.TTF"));
                } else if (i == 21) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f28.TTF"));
                } else if (i == 22) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f30.ttf"));
                } else if (i == 23) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f31.otf"));
                } else if (i == 24) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f32.ttf"));
                } else if (i == 25) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f33.ttf"));
                } else if (i == 26) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f34.otf"));
                } else if (i == 27) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f35.ttf"));
                } else if (i == 28) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f36.ttf"));
                } else if (i == 29) {
                    Crazy_Snap_TextDemoActivity.previewTextView.setTypeface(Typeface.createFromAsset(Crazy_Snap_TextDemoActivity.this.getApplicationContext().getAssets(), "font/f37.ttf"));
                }
                // The grid closes after every tap, whichever branch ran. A position outside 0 to
                // 29 changes nothing but still closes the grid.
                fontList.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
                fontList.setVisibility(View.INVISIBLE);

            }
        });
        this.seekBarSize.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            public void a(DiscreteSeekBar discreteSeekBar) {

            }

            // The value goes straight to setTextSize, which reads it in scaled pixels, so a
            // progress of 25 means 25sp.
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
                previewTextView.setTextSize(value);
            }

        });
        // The seek bar starts at txtSize, which is 25.
        this.seekBarSize.setProgress(this.txtSize);
    }
}
