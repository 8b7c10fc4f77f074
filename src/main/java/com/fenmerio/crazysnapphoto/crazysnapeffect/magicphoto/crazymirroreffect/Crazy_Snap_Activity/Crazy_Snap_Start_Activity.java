/*
 * Sends a pick request with code PICK_PHOTO, then decodes the chosen image into the static
 * selectedBitmap in onActivityResult before starting the editor. The store must come first because
 * the editor and the collage fragments read that field instead of getting the picture in an
 * intent.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;

import java.io.IOException;

/**
 * The launcher screen: the user picks a photo, which goes into selectedBitmap, and the editor opens.
 */
public class Crazy_Snap_Start_Activity extends AppCompatActivity {
    public static final int PICK_PHOTO = 1;
    /**
     * The picked photo, read by the editor and by every collage fragment.
     */
    public static Bitmap selectedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crazy_snap_activity_start);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null result intent does nothing, and the
        // user stays on this screen.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            try {
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                startActivity(new Intent(this, Crazy_Snap_Editing_Activity.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
