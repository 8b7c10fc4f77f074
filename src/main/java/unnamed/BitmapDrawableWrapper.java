/*
 * Reports the bitmap's raw pixel size, where BitmapDrawable would scale it by density, and -1 when
 * there is no bitmap, so fitBaseMatrix skips fitting.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The drawable of the pan/zoom view: it keeps its bitmap in a public field and measures in the
 * bitmap's own pixels, so the view's image matrix maps bitmap pixels to the screen.
 */
public class BitmapDrawableWrapper extends BitmapDrawable {
    public Bitmap bitmap;

    public BitmapDrawableWrapper(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.bitmap = bitmap;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }
}
