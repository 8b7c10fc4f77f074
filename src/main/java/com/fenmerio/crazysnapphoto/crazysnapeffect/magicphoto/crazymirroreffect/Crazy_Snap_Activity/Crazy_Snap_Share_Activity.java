/*
 * Decodes the file named by the "uri" extra into the preview once, in onCreate, and turns the same
 * path into a content URI only when the share button is tapped, so the file must still exist at
 * that point.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.R;

import java.io.File;

/**
 * Shows the saved picture, whose plain file path comes in the extra "uri", and shares it with
 * other apps through the app's FileProvider.
 */
public class Crazy_Snap_Share_Activity extends AppCompatActivity {
    public String savedImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crazy_snap_activity_share);
        savedImagePath = getIntent().getStringExtra("uri");
        ((ImageView) findViewById(R.id.iv_saved)).setImageBitmap(BitmapFactory.decodeFile(savedImagePath));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority must match a provider declared as the package name plus
                // ".fileprovider", and the file must lie under one of its configured paths, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(Crazy_Snap_Share_Activity.this,
                        getPackageName() + ".fileprovider", new File(savedImagePath));
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/jpeg");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this grant the receiving app could not open the content URI it is
                // handed.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, getString(R.string.share)));
            }
        });
    }
}
