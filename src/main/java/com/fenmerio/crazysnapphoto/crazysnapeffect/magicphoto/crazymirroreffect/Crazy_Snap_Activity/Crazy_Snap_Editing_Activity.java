/*
 * Hosts a photo-editing screen where a collage fragment fills the container, sticker and text
 * images are layered onto save_layout, and the composed layout is written out as a JPEG. onCreate
 * finds the views, fills the 13-entry thumbnail list and shows the fragment chosen by
 * collageIndex. onClick handles the toolbar actions. Some of them start other activities for a
 * result: request 100 for an image sticker, 101 for a text image and 4 for a gallery pick.
 * onActivityResult then adds a sticker view with a positive random id, recorded in stickerIds, or
 * swaps in a collage built after the picked bitmap is shared. Saving hides sticker handles, draws
 * save_layout into a bitmap, writes it through saveBitmap and passes the stored path to the share
 * screen.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_1;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_10;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_12;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_13;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_14;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_2;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_3;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_4;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_5;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_6;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_7;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_8;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Fragment.Crazy_Snap_Collage_9;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_CrazySnap_StickerImageView;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_StickerView;
import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo.Crazy_Snap_TextDemoActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.SaveLayoutClickListener;
import unnamed.SaveLayoutTouchListener;
import unnamed.FlipLayoutTouchListener;
import unnamed.FlipLayoutClickListener;
import unnamed.CollageItemClickListener;
import unnamed.TextStickerClickListener;
import unnamed.ImageStickerClickListener;
import unnamed.ThumbnailAdapter;

/**
 * The static fields below are shared through the class rather than through an instance, so their
 * values outlive this activity and are overwritten by each new one.
 */
public class Crazy_Snap_Editing_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the most recent composite drawn from save_layout. It is replaced on every save, and
     * the bitmap is not recycled here.
     */
    public static Bitmap savedBitmap;// Static variable to hold the bitmap
    public static File savedImageFile;
    /**
     * Set by saveBitmap before writing and reset to null if the write fails. onClick checks it to
     * decide whether to open the share screen.
     */
    public static String savedImagePath;
    /**
     * Rebuilt in onCreate with 13 drawable ids, the same count as the branches in
     * showCollageFragment.
     */
    public static ArrayList<Integer> thumbnailIds;
    /**
     * When true, the save button restores the bottom bar instead of rendering and saving.
     */
    public static boolean isPreviewMode;
    public LinearLayout ll_bottom_main;
    public FrameLayout save_layout;
    public FrameLayout frameContainer;
    public ImageView iv_save, iv_collage, iv_addpic, iv_Text, iv_Flip, iv_Sticker;
    /**
     * Selects the collage fragment in showCollageFragment. Only 0 to 12 show a fragment; any other
     * value leaves the container as it is.
     */
    public int collageIndex = 0;
    /**
     * Tracks the mirror state of frameContainer, toggled by each flip tap.
     */
    public boolean isUnflipped = true;
    public HListView collageList;
    public ThumbnailAdapter collageAdapter;
    public Crazy_Snap_CrazySnap_StickerImageView currentStickerView;
    public Integer stickerResource;
    /**
     * Id of the sticker view added most recently, made non-negative before use.
     */
    public int currentSticker;
    /**
     * Bitmap loaded from the gallery pick with request code 4.
     */
    public Bitmap selectedBitmap;

    /**
     * Maps collageIndex to a fragment class, not in numeric order: index 2 shows
     * Crazy_Snap_Collage_12 and index 10 shows Crazy_Snap_Collage_3. It replaces whatever is in
     * R.id.container, tagging it with the class name, and asks for garbage collection first in
     * every branch.
     */
    public final void showCollageFragment() {
        if (collageIndex == 0) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_1(), "Crazy_Snap_Collage_1").commit();

        } else if (collageIndex == 1) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_2(), "Crazy_Snap_Collage_2").commit();

        } else if (collageIndex == 2) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_12(), "Crazy_Snap_Collage_12").commit();
        } else if (collageIndex == 3) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_13(), "Crazy_Snap_Collage_13").commit();
        } else if (collageIndex == 4) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_5(), "Crazy_Snap_Collage_5").commit();
        } else if (collageIndex == 5) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_6(), "Crazy_Snap_Collage_6").commit();
        } else if (collageIndex == 6) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_7(), "Crazy_Snap_Collage_7").commit();
        } else if (collageIndex == 7) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_8(), "Crazy_Snap_Collage_8").commit();
        } else if (collageIndex == 8) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_9(), "Crazy_Snap_Collage_9").commit();
        } else if (collageIndex == 9) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_10(), "Crazy_Snap_Collage_10").commit();

        } else if (collageIndex == 10) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_3(), "Crazy_Snap_Collage_3").commit();
        } else if (collageIndex == 11) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_4(), "Crazy_Snap_Collage_4").commit();
        } else if (collageIndex == 12) {
            System.gc();
            Runtime.getRuntime().gc();
            getFragmentManager().beginTransaction().replace(R.id.container, new Crazy_Snap_Collage_14(), "Crazy_Snap_Collage_14").commit();
        }
    }

    /**
     * Hides the thumbnail strip with INVISIBLE, which keeps its layout space, and plays
     * anim_bottom on the bottom bar.
     */
    public final void hideCollagePanel() {
        collageList.setVisibility(View.INVISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom);
        ll_bottom_main.startAnimation(bottomUp);
    }
    /**
     * Ids of every sticker view added to save_layout, kept so hideStickerControls can find them
     * again. Nothing removes entries here.
     */
    public ArrayList<Integer> stickerIds = new ArrayList<>();


    /**
     * Event listener with no overridden methods, handed to every sticker view this activity
     * creates.
     */
    public Crazy_Snap_StickerView.StickerEventListener stickerListener = new Crazy_Snap_StickerView.StickerEventListener() {
    };
    /**
     * Interstitial shown after the collage, sticker and save actions. It is built during field
     * initialisation with this activity as its context.
     */
    public StartAppAd downAd = new StartAppAd(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 12) {

            } else if (requestCode != 100) {
                if (requestCode != 101) {
                    if (requestCode == 4) {
                        try {
                            // Decodes the full-size image behind the returned content Uri and also
                            // stores it in Crazy_Snap_Start_Activity.selectedBitmap. The new
                            // Crazy_Snap_Collage_1 then replaces the container whatever
                            // collageIndex is. On IOException the trace is printed and the current
                            // fragment stays.
                            selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                            Crazy_Snap_Start_Activity.selectedBitmap = selectedBitmap;
                            System.gc();
                            Runtime.getRuntime().gc();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, new Crazy_Snap_Collage_1(), "Crazy_Snap_Collage_1").commit();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Text result: the bitmap is read from
                    // Crazy_Snap_TextDemoActivity.resultBitmap, and this view is built with the
                    // application context.
                    currentStickerView = new Crazy_Snap_CrazySnap_StickerImageView(getApplicationContext(), this.stickerListener);
                    currentStickerView.setImageBitmap(Crazy_Snap_TextDemoActivity.resultBitmap);
                    currentSticker = new Random().nextInt();
                    int random = this.currentSticker;
                    // view ids must not be negative
                    if (random < 0) {
                        // Subtracting twice the value negates it. For example, -42 - (-84) = 42,
                        // so a value of -42 becomes id 42.
                        this.currentSticker = random - (random * 2);
                    }
                    currentStickerView.setId(this.currentSticker);
                    // Recorded so the save path can hide this sticker's controls before drawing.
                    this.stickerIds.add(this.currentSticker);
                    currentStickerView.setOnClickListener(new TextStickerClickListener(this));
                    this.save_layout.addView(currentStickerView);
                }
            } else {

                // Image sticker result: the drawable resource id comes from
                // Crazy_Snap_Sticker_Activity.stickerFinal, and this view uses the activity as its
                // context.
                currentStickerView = new Crazy_Snap_CrazySnap_StickerImageView(this, this.stickerListener);
                stickerResource = Crazy_Snap_Sticker_Activity.stickerFinal;
                currentStickerView.setImageResource(stickerResource);
                currentSticker = new Random().nextInt();
                int random = this.currentSticker;
                // view ids must not be negative
                if (random < 0) {
                    this.currentSticker = random - (random * 2);
                }
                currentStickerView.setId(this.currentSticker);
                this.stickerIds.add(this.currentSticker);
                currentStickerView.setOnClickListener(new ImageStickerClickListener(this));
                this.save_layout.addView(currentStickerView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crazy_snap_activity_collage_editing);
        ll_bottom_main = findViewById(R.id.ll_abc);
        save_layout = findViewById(R.id.save_layout);
        frameContainer = findViewById(R.id.container);
        iv_collage = findViewById(R.id.iv_collage);
        iv_addpic = findViewById(R.id.iv_addpic);
        iv_Flip = findViewById(R.id.iv_Flip);
        iv_Text = findViewById(R.id.iv_Text);
        iv_Sticker = findViewById(R.id.iv_Sticker);
        iv_collage.setBackgroundResource(R.drawable.crazy_snap_snap);

        // save_layout gets both a click and a touch listener, each holding this activity.
        save_layout.setOnClickListener(new SaveLayoutClickListener(this));

        save_layout.setOnTouchListener(new SaveLayoutTouchListener(this));

        // The flip container gets its own touch and click listeners, also built around this
        // activity.
        frameContainer.setOnTouchListener(new FlipLayoutTouchListener(this));
        frameContainer.setOnClickListener(new FlipLayoutClickListener(this));


        collageList = findViewById(R.id.hlv_Collage);
        iv_save = findViewById(R.id.iv_save);



        // The save icon is routed to this activity's onClick, where the iv_save case renders and
        // saves.
        iv_save.setOnClickListener(this);
        thumbnailIds = new ArrayList<>();
        thumbnailIds.add(R.drawable.crazy_snap_thum1);
        thumbnailIds.add(R.drawable.crazy_snap_thum2);
        thumbnailIds.add(R.drawable.crazy_snap_thum3);
        thumbnailIds.add(R.drawable.crazy_snap_thum4);
        thumbnailIds.add(R.drawable.crazy_snap_thum5);
        thumbnailIds.add(R.drawable.crazy_snap_thum6);
        thumbnailIds.add(R.drawable.crazy_snap_thum7);
        thumbnailIds.add(R.drawable.crazy_snap_thum8);
        thumbnailIds.add(R.drawable.crazy_snap_thum9);
        thumbnailIds.add(R.drawable.crazy_snap_thum10);
        thumbnailIds.add(R.drawable.crazy_snap_thum11);
        thumbnailIds.add(R.drawable.crazy_snap_thum12);
        thumbnailIds.add(R.drawable.crazy_snap_thum13);
        // The adapter draws the 13 thumbnails, and CollageItemClickListener receives this activity
        // to react to a chosen item.
        collageAdapter = new ThumbnailAdapter(Crazy_Snap_Editing_Activity.this, thumbnailIds);
        collageList.setAdapter(collageAdapter);
        collageList.setOnItemClickListener(new CollageItemClickListener(this));
        showCollageFragment();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_Back:
                finish();
                break;
            case R.id.llcollage:
                // Hides the strip with its animation, then makes the strip visible again once the
                // icons are reset.
                hideCollagePanel();
                iv_collage.setBackgroundResource(R.drawable.crazy_snap_snap);
                iv_addpic.setBackgroundResource(R.drawable.crazy_snap_add_photo);
                iv_Flip.setBackgroundResource(R.drawable.crazy_snap_flip);
                iv_Sticker.setBackgroundResource(R.drawable.crazy_snap_sticker);
                iv_Text.setBackgroundResource(R.drawable.crazy_snap_text);
                collageList.setVisibility(View.VISIBLE);
                downAd.showAd();
                break;
            case R.id.llflip:
                iv_collage.setBackgroundResource(R.drawable.crazy_snap_snap);
                iv_addpic.setBackgroundResource(R.drawable.crazy_snap_add_photo);
                iv_Flip.setBackgroundResource(R.drawable.crazy_snap_flip);
                iv_Sticker.setBackgroundResource(R.drawable.crazy_snap_sticker);
                iv_Text.setBackgroundResource(R.drawable.crazy_snap_text);
                // isUnflipped starts true, so the first tap mirrors the container. Rotating to 360
                // restores the unmirrored look.
                if (isUnflipped) {
                    frameContainer.setRotationY(180);
                    isUnflipped = false;
                } else {
                    frameContainer.setRotationY(360);
                    isUnflipped = true;
                }
                break;
            case R.id.lltext:
                iv_collage.setBackgroundResource(R.drawable.crazy_snap_snap);
                iv_addpic.setBackgroundResource(R.drawable.crazy_snap_add_photo);
                iv_Flip.setBackgroundResource(R.drawable.crazy_snap_flip);
                iv_Sticker.setBackgroundResource(R.drawable.crazy_snap_sticker);
                iv_Text.setBackgroundResource(R.drawable.crazy_snap_text);
                Intent intent = new Intent(this, Crazy_Snap_TextDemoActivity.class);
                // The result returns as request 101 and becomes a text sticker in
                // onActivityResult.
                startActivityForResult(intent, 101);
                break;
            case R.id.llsticker:
                iv_collage.setBackgroundResource(R.drawable.crazy_snap_snap);
                iv_addpic.setBackgroundResource(R.drawable.crazy_snap_add_photo);
                iv_Flip.setBackgroundResource(R.drawable.crazy_snap_flip);
                iv_Sticker.setBackgroundResource(R.drawable.crazy_snap_sticker);
                iv_Text.setBackgroundResource(R.drawable.crazy_snap_text);
                Intent intent1 = new Intent(this, Crazy_Snap_Sticker_Activity.class);
                // The result returns as request 100 and becomes an image sticker in
                // onActivityResult.
                startActivityForResult(intent1, 100);
                downAd.showAd();
                break;
            case R.id.ll_adpic:
                iv_collage.setBackgroundResource(R.drawable.crazy_snap_snap);
                iv_addpic.setBackgroundResource(R.drawable.crazy_snap_add_photo);
                iv_Flip.setBackgroundResource(R.drawable.crazy_snap_flip);
                iv_Sticker.setBackgroundResource(R.drawable.crazy_snap_sticker);
                iv_Text.setBackgroundResource(R.drawable.crazy_snap_text);
                // Gallery pick, limited to images. The chosen Uri comes back as request 4.
                Intent intent2 = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent2.setType("image/*");
                startActivityForResult(intent2, 4);
                break;


            case R.id.iv_save:
                // Sticker handles are hidden first so they are not drawn into the saved image.
                hideStickerControls();
                if (isPreviewMode) {
                    // Preview branch: shows the bottom bar again, leaves preview mode and puts
                    // back the save icon without writing a file.
                    findViewById(R.id.ll_bottom_main).setVisibility(View.VISIBLE);
                    isPreviewMode = false;

                    iv_save.setImageResource(R.drawable.crazy_snap_ic_save);
                } else {
                    hideCollagePanel();

                    // createBitmap needs a width and height above zero, so this works only after
                    // save_layout has been laid out. ARGB_8888 takes 4 bytes per pixel, so a 1080
                    // by 1080 layout needs 4,665,600 bytes.
                    Bitmap bitmapView = Bitmap.createBitmap(save_layout.getWidth(),
                            save_layout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapView);
                    // Draws the layout and all its children, including sticker views, onto the new
                    // bitmap.
                    save_layout.draw(canvas);
                    savedBitmap = bitmapView;

                    saveBitmap(savedBitmap);
                    // A failed save has told the user and left no path to share.
                    if (savedImagePath == null) {
                        break;
                    }

                    // The share screen receives the file path as a plain string under the "uri"
                    // key.
                    Intent i = new Intent(Crazy_Snap_Editing_Activity.this, Crazy_Snap_Share_Activity.class);
                    i.putExtra("uri", savedImagePath);
                    startActivity(i);
                    downAd.showAd();


                }
                break;


            default:

                break;
        }
    }


    /**
     * Looks up each recorded id inside save_layout. An id whose view is gone returns null, fails
     * the instanceof test and is skipped.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < this.stickerIds.size(); i++) {
            View view = this.save_layout.findViewById(this.stickerIds.get(i));
            if (view instanceof Crazy_Snap_CrazySnap_StickerImageView) {
                ((Crazy_Snap_CrazySnap_StickerImageView) view).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Builds the target path under the external storage root in the "Crazy Snap Photo Effect"
     * folder and writes the bitmap as JPEG. On success it asks the media scanner to index the
     * file; on any exception it clears savedImagePath and shows a toast.
     */
    public void saveBitmap(Bitmap bitmap) {
        File extStorage = Environment.getExternalStorageDirectory();

        // mkdirs returns false when the folder already exists, and its result is ignored. A folder
        // that cannot be created shows up later as a failure to open the stream.
        File saveDirectory = new File(
                extStorage.getAbsolutePath() + "/Crazy Snap Photo Effect");
        // have the object build the directory structure, if needed.
        saveDirectory.mkdirs();

        // The name has one-second resolution in the default time zone. Two saves within the same
        // second get the same name, and FileOutputStream truncates, so the second image replaces
        // the first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp + ".jpeg";
        this.savedImageFile = new File(saveDirectory, fileName);

        this.savedImageFile.renameTo(this.savedImageFile);

        // The path is set before the write is attempted. If the write fails, it is cleared, so
        // the share screen is not opened.
        savedImagePath = extStorage.getAbsolutePath() + "/Crazy Snap Photo Effect/" + fileName;
        try (FileOutputStream fOut = new FileOutputStream(this.savedImageFile)) {
            // JPEG at quality 100. Any failure from here on closes the file, is printed and shown
            // to the user, and clears the path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            // Flushes the compressed bytes before the explicit close and before the scan broadcast
            // that follows.
            fOut.flush();
            fOut.close();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this.savedImageFile)));
        } catch (Exception e) {
            e.printStackTrace();
            savedImagePath = null;
            Toast.makeText(this, "Image Not Saved, Please Try Again.", Toast.LENGTH_SHORT).show();
        }
    }

}
