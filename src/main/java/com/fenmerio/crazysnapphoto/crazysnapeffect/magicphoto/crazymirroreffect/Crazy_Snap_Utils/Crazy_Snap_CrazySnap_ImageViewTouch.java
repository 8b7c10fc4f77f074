/*
 * Every change ends by pushing base then supp, combined in getImageViewMatrix, to setImageMatrix.
 * fitBaseMatrix recomputes the base whenever the drawable, the view size or the fit flag changes,
 * while touches change only the supp matrix. Since supp is applied after base, pans and zoom
 * pivots are in view pixels. A new drawable resets supp, dropping any pan and zoom.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.BitmapDrawableWrapper;

/**
 * Image view that pans and zooms its picture. The base matrix fits the bitmap to the view; the
 * user's pan and zoom are kept apart in the supp matrix, and the image matrix is both together.
 * One finger drags the picture, two fingers pinch-zoom it about the view's centre.
 */
public class Crazy_Snap_CrazySnap_ImageViewTouch extends ImageView {
    public static final float MIN_ZOOM = 1f;
    public static final float MAX_ZOOM = 8f;
    public boolean flipHorizontal;
    public boolean flipVertical;
    protected final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final PointF lastPoint = new PointF();
    private float lastSpacing;
    /**
     * Off by default, which leaves the base matrix as identity, so the bitmap draws at its own
     * pixel size from the top-left corner.
     */
    private boolean fitToScreen;

    public Crazy_Snap_CrazySnap_ImageViewTouch(Context context) {
        super(context);
        setupView();
    }

    public Crazy_Snap_CrazySnap_ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public void setupView() {
        setScaleType(ScaleType.MATRIX);
    }

    public void setFitToScreen(boolean fitToScreen) {
        this.fitToScreen = fitToScreen;
        fitBaseMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        applyDrawable(new BitmapDrawableWrapper(getResources(), bitmap));
    }

    /** Shows the drawable fitted to the view, with no pan or zoom. */
    public void applyDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        suppMatrix.reset();
        fitBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitBaseMatrix();
    }

    private void fitBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Before layout the width is 0 and the base stays identity; onLayout refits once the size
        // is known. Example: a 2000 by 1000 bitmap in a 1000 by 1000 view scales by 0.5 to 1000 by
        // 500 and shifts down 250 to centre.
        if (fitToScreen && drawable != null && drawable.getIntrinsicWidth() > 0 && getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(getImageViewMatrix());
    }

    public Matrix getImageViewMatrix() {
        // One matrix instance is reused, so a caller that keeps the returned matrix sees it change
        // on the next call.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** The zoom over the fitted picture: 1 is fitted. */
    public float getScale() {
        // Reading only the x scale works because the supp matrix only ever gets uniform scales and
        // translations here.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms about the view's centre, kept within MIN_ZOOM and MAX_ZOOM. */
    public void zoomTo(float scale) {
        float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
        // Math.min and Math.max pass NaN through, so a NaN request is dropped instead of reaching
        // the matrix.
        if (Float.isNaN(target)) {
            return;
        }
        // Example: at scale 2 a target of 3 posts a further factor of 1.5 about the centre.
        float delta = target / getScale();
        suppMatrix.postScale(delta, delta, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(getImageViewMatrix());
    }

    public void panBy(double dx, double dy) {
        suppMatrix.postTranslate((float) dx, (float) dy);
        setImageMatrix(getImageViewMatrix());
    }

    private static float spacing(MotionEvent event) {
        // Only pointers 0 and 1 are measured, so a third finger does not affect the pinch.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the drag goes on from a finger that stays down, and a new pinch starts afresh
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastPoint.set(event.getX(stays), event.getY(stays));
                lastSpacing = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    // A spacing of 0 means the pinch has no baseline yet, as after a finger lifts,
                    // so its first move only records the distance. Example: fingers 200 px apart,
                    // then 300, zoom by 1.5.
                    if (lastSpacing > 0) {
                        zoomTo(getScale() * spacing / lastSpacing);
                    }
                    lastSpacing = spacing;
                } else {
                    panBy(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    lastPoint.set(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }
}
