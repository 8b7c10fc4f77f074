/*
 * Shows a grid of sticker drawables, lets the user switch among five sticker sets, and hands back
 * the tapped sticker's drawable id. At startup, onCreate loads the smiley set into the shared
 * stickers list, wraps it in a StickerAdapter, attaches that to the grid, and installs the item
 * listener. Each category button replaces stickers, the adapter and the listener together. A grid
 * tap looks up its position in whatever stickers holds at that moment, stores the id in the static
 * stickerFinal, sets RESULT_OK and finishes. A banner ad is added only when a network connection
 * is reported.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;

import unnamed.StickerAdapter;

/**
 * Handles the back button and the five category buttons through one onClick, with the grid taps
 * going to the inner listener.
 */
public class Crazy_Snap_Sticker_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The grid showing the current sticker set; its adapter is swapped whenever the category
     * changes.
     */
    public GridView editStickerGallery;
    /**
     * Drawable ids for the set now on screen. Each switch assigns a new list rather than clearing
     * this one, and the item listener indexes into this field at tap time.
     */
    public ArrayList<Integer> stickers;
    /**
     * Always built on the same list that stickers holds, so grid positions match list indexes.
     */
    public StickerAdapter stickerAdapter;
    /**
     * Bound to R.id.btntatto, which reloads the smiley set.
     */
    public LinearLayout smileyButton;
    public ImageView back;
    /**
     * Bound to R.id.mustache, which loads the cartoon_ drawables; likewise loveButton is bound to
     * punjabi, comicButton to beard and cakeButton to goggle.
     */
    public LinearLayout cartoonButton;
    public LinearLayout comicButton;
    public LinearLayout loveButton;
    public LinearLayout cakeButton;

    /**
     * Static, so the chosen id outlives this activity after finish and is shared by every
     * instance. Each pick overwrites it, and it stays null until the first pick in the process.
     */
    public static Integer stickerFinal;
    /**
     * Starts at 0 on each new instance and is raised by one just before finish.
     */
    public int pickCount = 0;


    /**
     * Builds the screen in order: window colors, optional banner, button listeners, then grid
     * contents.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crazy_snap_activity_sticker);

        // setStatusBarColor exists only from API 21, so older devices skip this block. The
        // draws-system-bar-backgrounds flag must be set for the window to paint the status bar
        // color at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // When no connection is reported, no Banner is created and second_layout keeps whatever
        // visibility the layout file gives it.
        if (isNetworkAvailable()) {
            RelativeLayout relativeLayout = findViewById(R.id.second_layout);
            relativeLayout.setVisibility(View.VISIBLE);
            Banner b = new Banner(this);
            relativeLayout.addView(b);
        }

        // All six views below use this activity as their click listener, so onClick's switch on
        // view ids is what tells them apart.
        back = findViewById(R.id.btnBack);
        back.setOnClickListener(this);

        smileyButton = findViewById(R.id.btntatto);
        smileyButton.setOnClickListener(this);
        cakeButton = findViewById(R.id.goggle);
        cakeButton.setOnClickListener(this);

        cartoonButton = findViewById(R.id.mustache);
        cartoonButton.setOnClickListener(this);
        loveButton = findViewById(R.id.punjabi);
        loveButton.setOnClickListener(this);
        comicButton = findViewById(R.id.beard);
        comicButton.setOnClickListener(this);

        // loadSmileys must run before the adapter is built, because the adapter receives
        // this.stickers, which is null until then.
        this.editStickerGallery = findViewById(R.id.tattooGrid);
        loadSmileys();
        this.stickerAdapter = new StickerAdapter(this, this.stickers);
        this.editStickerGallery.setAdapter(this.stickerAdapter);
        setGridItemListener();
    }

    /**
     * Asks ConnectivityManager for the default network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network. The check counts a link that is
        // still connecting as available, so the banner can be added before the connection is fully
        // up.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Creates a fresh 30-entry list of smiley1 to smiley30 on every call. Any adapter built on the
     * previous list keeps that old list, which is why callers build a new adapter afterwards. It
     * is used both at startup and by the btntatto button.
     */
    public final void loadSmileys() {
        this.stickers = new ArrayList<>();
        this.stickers.add(Integer.valueOf(R.drawable.smiley1));
        this.stickers.add(Integer.valueOf(R.drawable.smiley2));
        this.stickers.add(Integer.valueOf(R.drawable.smiley3));
        this.stickers.add(Integer.valueOf(R.drawable.smiley4));
        this.stickers.add(Integer.valueOf(R.drawable.smiley5));
        this.stickers.add(Integer.valueOf(R.drawable.smiley6));
        this.stickers.add(Integer.valueOf(R.drawable.smiley7));
        this.stickers.add(Integer.valueOf(R.drawable.smiley8));
        this.stickers.add(Integer.valueOf(R.drawable.smiley9));
        this.stickers.add(Integer.valueOf(R.drawable.smiley10));
        this.stickers.add(Integer.valueOf(R.drawable.smiley11));
        this.stickers.add(Integer.valueOf(R.drawable.smiley12));
        this.stickers.add(Integer.valueOf(R.drawable.smiley13));
        this.stickers.add(Integer.valueOf(R.drawable.smiley14));
        this.stickers.add(Integer.valueOf(R.drawable.smiley15));
        this.stickers.add(Integer.valueOf(R.drawable.smiley16));
        this.stickers.add(Integer.valueOf(R.drawable.smiley17));
        this.stickers.add(Integer.valueOf(R.drawable.smiley18));
        this.stickers.add(Integer.valueOf(R.drawable.smiley19));
        this.stickers.add(Integer.valueOf(R.drawable.smiley20));
        this.stickers.add(Integer.valueOf(R.drawable.smiley21));
        this.stickers.add(Integer.valueOf(R.drawable.smiley22));
        this.stickers.add(Integer.valueOf(R.drawable.smiley23));
        this.stickers.add(Integer.valueOf(R.drawable.smiley24));
        this.stickers.add(Integer.valueOf(R.drawable.smiley25));
        this.stickers.add(Integer.valueOf(R.drawable.smiley26));
        this.stickers.add(Integer.valueOf(R.drawable.smiley27));
        this.stickers.add(Integer.valueOf(R.drawable.smiley28));
        this.stickers.add(Integer.valueOf(R.drawable.smiley29));
        this.stickers.add(Integer.valueOf(R.drawable.smiley30));
    }

    /**
     * Sets a new listener object each time, replacing the previous one. The listener reads the
     * stickers field when tapped rather than holding a list of its own.
     */
    public final void setGridItemListener() {
        this.editStickerGallery.setOnItemClickListener(new StickerItemClickListener());
    }

    /**
     * A non-static inner class, so it reads the activity's current stickers field and calls
     * setResult and finish on the activity. Example: after the punjabi button, positions 0 to 30
     * map to love_1 to love_31, and position 31 maps to love_56.
     */
    public class StickerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The adapter and stickers are always replaced together, so the position reported by
            // the grid is a valid index into this list.
            stickerFinal = stickers.get(position);
            // The chosen id travels only through stickerFinal, not through an Intent, so the caller
            // must read that field.
            setResult(RESULT_OK);
            pickCount++;
            // Closes the picker and returns RESULT_OK to whichever activity started it for a
            // result.
            finish();
        }
    }

    /**
     * Rebuilds the grid for the chosen category, or closes the screen for the back button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Finishes without calling setResult, so the caller gets RESULT_CANCELED and
            // stickerFinal keeps whatever value an earlier pick left.
            case R.id.btnBack:
                finish();
                return;
            // Reuses loadSmileys, then repeats the same adapter and listener steps that onCreate
            // runs.
            case R.id.btntatto:
                loadSmileys();
                this.stickerAdapter = new StickerAdapter(this, this.stickers);
                this.editStickerGallery.setAdapter(this.stickerAdapter);
                setGridItemListener();
                return;
            // Loads a 19-entry list of cake_ drawables in place of the current set.
            case R.id.goggle:
                this.stickers = new ArrayList<>();
                this.stickers.add(Integer.valueOf(R.drawable.cake_1));
                this.stickers.add(Integer.valueOf(R.drawable.cake_2));
                this.stickers.add(Integer.valueOf(R.drawable.cake_3));
                this.stickers.add(Integer.valueOf(R.drawable.cake_4));
                this.stickers.add(Integer.valueOf(R.drawable.cake_5));
                this.stickers.add(Integer.valueOf(R.drawable.cake_6));
                this.stickers.add(Integer.valueOf(R.drawable.cake_7));
                this.stickers.add(Integer.valueOf(R.drawable.cake_8));
                this.stickers.add(Integer.valueOf(R.drawable.cake_9));
                this.stickers.add(Integer.valueOf(R.drawable.cake_10));
                this.stickers.add(Integer.valueOf(R.drawable.cake_11));
                this.stickers.add(Integer.valueOf(R.drawable.cake_12));
                this.stickers.add(Integer.valueOf(R.drawable.cake_13));
                this.stickers.add(Integer.valueOf(R.drawable.cake_14));
                this.stickers.add(Integer.valueOf(R.drawable.cake_15));
                this.stickers.add(Integer.valueOf(R.drawable.cake_16));
                this.stickers.add(Integer.valueOf(R.drawable.cake_17));
                this.stickers.add(Integer.valueOf(R.drawable.cake_19));
                this.stickers.add(Integer.valueOf(R.drawable.cake_20));
                // A new adapter is required because the old one still holds the previous list
                // object. Resetting the listener follows the same pattern as every other branch.
                this.stickerAdapter = new StickerAdapter(this, this.stickers);
                this.editStickerGallery.setAdapter(this.stickerAdapter);
                setGridItemListener();
                return;
            // Loads a 40-entry love_ set: love_1 to love_31, then love_56 to love_64.
            case R.id.punjabi:
                this.stickers = new ArrayList<>();
                this.stickers.add(Integer.valueOf(R.drawable.love_1));
                this.stickers.add(Integer.valueOf(R.drawable.love_2));
                this.stickers.add(Integer.valueOf(R.drawable.love_3));
                this.stickers.add(Integer.valueOf(R.drawable.love_4));
                this.stickers.add(Integer.valueOf(R.drawable.love_5));
                this.stickers.add(Integer.valueOf(R.drawable.love_6));
                this.stickers.add(Integer.valueOf(R.drawable.love_7));
                this.stickers.add(Integer.valueOf(R.drawable.love_8));
                this.stickers.add(Integer.valueOf(R.drawable.love_9));
                this.stickers.add(Integer.valueOf(R.drawable.love_10));
                this.stickers.add(Integer.valueOf(R.drawable.love_11));
                this.stickers.add(Integer.valueOf(R.drawable.love_12));
                this.stickers.add(Integer.valueOf(R.drawable.love_13));
                this.stickers.add(Integer.valueOf(R.drawable.love_14));
                this.stickers.add(Integer.valueOf(R.drawable.love_15));
                this.stickers.add(Integer.valueOf(R.drawable.love_16));
                this.stickers.add(Integer.valueOf(R.drawable.love_17));
                this.stickers.add(Integer.valueOf(R.drawable.love_18));
                this.stickers.add(Integer.valueOf(R.drawable.love_19));
                this.stickers.add(Integer.valueOf(R.drawable.love_20));
                this.stickers.add(Integer.valueOf(R.drawable.love_21));
                this.stickers.add(Integer.valueOf(R.drawable.love_22));
                this.stickers.add(Integer.valueOf(R.drawable.love_23));
                this.stickers.add(Integer.valueOf(R.drawable.love_24));
                this.stickers.add(Integer.valueOf(R.drawable.love_25));
                this.stickers.add(Integer.valueOf(R.drawable.love_26));
                this.stickers.add(Integer.valueOf(R.drawable.love_27));
                this.stickers.add(Integer.valueOf(R.drawable.love_28));
                this.stickers.add(Integer.valueOf(R.drawable.love_29));
                this.stickers.add(Integer.valueOf(R.drawable.love_30));
                this.stickers.add(Integer.valueOf(R.drawable.love_31));
                this.stickers.add(Integer.valueOf(R.drawable.love_56));
                this.stickers.add(Integer.valueOf(R.drawable.love_57));
                this.stickers.add(Integer.valueOf(R.drawable.love_58));
                this.stickers.add(Integer.valueOf(R.drawable.love_59));
                this.stickers.add(Integer.valueOf(R.drawable.love_60));
                this.stickers.add(Integer.valueOf(R.drawable.love_61));
                this.stickers.add(Integer.valueOf(R.drawable.love_62));
                this.stickers.add(Integer.valueOf(R.drawable.love_63));
                this.stickers.add(Integer.valueOf(R.drawable.love_64));
                // Adapter, grid and listener are refreshed in the same order as in the other
                // category branches.
                this.stickerAdapter = new StickerAdapter(this, this.stickers);
                this.editStickerGallery.setAdapter(this.stickerAdapter);
                setGridItemListener();
                return;
            // Loads a 36-entry set, cartoon_1 to cartoon_36.
            case R.id.mustache:
                this.stickers = new ArrayList<>();
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_1));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_2));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_3));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_4));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_5));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_6));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_7));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_8));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_9));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_10));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_11));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_12));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_13));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_14));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_15));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_16));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_17));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_18));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_19));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_20));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_21));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_22));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_23));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_24));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_25));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_26));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_27));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_28));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_29));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_30));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_31));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_32));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_33));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_34));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_35));
                this.stickers.add(Integer.valueOf(R.drawable.cartoon_36));
                // The new adapter on the new list keeps grid positions aligned with the list that
                // the tap listener reads.
                this.stickerAdapter = new StickerAdapter(this, this.stickers);
                this.editStickerGallery.setAdapter(this.stickerAdapter);
                setGridItemListener();
                return;
            // Loads a 28-entry set, comic_1 to comic_28.
            case R.id.beard:
                this.stickers = new ArrayList<>();
                this.stickers.add(Integer.valueOf(R.drawable.comic_1));
                this.stickers.add(Integer.valueOf(R.drawable.comic_2));
                this.stickers.add(Integer.valueOf(R.drawable.comic_3));
                this.stickers.add(Integer.valueOf(R.drawable.comic_4));
                this.stickers.add(Integer.valueOf(R.drawable.comic_5));
                this.stickers.add(Integer.valueOf(R.drawable.comic_6));
                this.stickers.add(Integer.valueOf(R.drawable.comic_7));
                this.stickers.add(Integer.valueOf(R.drawable.comic_8));
                this.stickers.add(Integer.valueOf(R.drawable.comic_9));
                this.stickers.add(Integer.valueOf(R.drawable.comic_10));
                this.stickers.add(Integer.valueOf(R.drawable.comic_11));
                this.stickers.add(Integer.valueOf(R.drawable.comic_12));
                this.stickers.add(Integer.valueOf(R.drawable.comic_13));
                this.stickers.add(Integer.valueOf(R.drawable.comic_14));
                this.stickers.add(Integer.valueOf(R.drawable.comic_15));
                this.stickers.add(Integer.valueOf(R.drawable.comic_16));
                this.stickers.add(Integer.valueOf(R.drawable.comic_17));
                this.stickers.add(Integer.valueOf(R.drawable.comic_18));
                this.stickers.add(Integer.valueOf(R.drawable.comic_19));
                this.stickers.add(Integer.valueOf(R.drawable.comic_20));
                this.stickers.add(Integer.valueOf(R.drawable.comic_21));
                this.stickers.add(Integer.valueOf(R.drawable.comic_22));
                this.stickers.add(Integer.valueOf(R.drawable.comic_23));
                this.stickers.add(Integer.valueOf(R.drawable.comic_24));
                this.stickers.add(Integer.valueOf(R.drawable.comic_25));
                this.stickers.add(Integer.valueOf(R.drawable.comic_26));
                this.stickers.add(Integer.valueOf(R.drawable.comic_27));
                this.stickers.add(Integer.valueOf(R.drawable.comic_28));
                // The same three refresh steps as in the other category branches.
                this.stickerAdapter = new StickerAdapter(this, this.stickers);
                this.editStickerGallery.setAdapter(this.stickerAdapter);
                setGridItemListener();
                return;
            // Any view id other than the six handled cases leaves the grid, list and result
            // unchanged.
            default:
                return;
        }
    }
}
