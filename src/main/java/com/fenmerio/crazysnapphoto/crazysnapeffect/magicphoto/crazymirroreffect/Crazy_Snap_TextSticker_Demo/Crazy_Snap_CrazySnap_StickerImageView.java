/*
 * Fills the sticker frame with one ImageView; the two setters pass a bitmap or a resource straight
 * through to it.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker that shows a picture: a sticker drawable or the bitmap of a styled text.
 */
public class Crazy_Snap_CrazySnap_StickerImageView extends Crazy_Snap_StickerView {
    public final ImageView imageView;

    public Crazy_Snap_CrazySnap_StickerImageView(Context context, StickerEventListener listener) {
        super(context, listener);
        imageView = new ImageView(context);
        // FIT_CENTER keeps the picture's aspect ratio, leaving empty bands when the sticker is
        // resized to another shape; addMainView puts it under the border and handles.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addMainView(imageView);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
