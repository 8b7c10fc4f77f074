/*
 * Draws a touch-zoomable image as a bitmap-shader fill of a rounded rectangle. It can add a
 * blurred inner edge, left-right or top-bottom mirroring and a red or green outline. On each
 * onDraw, renderMask also builds a rounded-corner copy of the image and hands it to the
 * OnMaskReadyListener. applyDrawable must supply a BitmapDrawableWrapper, and its bitmap becomes
 * the shader on the shared paint. A press timer runs alongside: handler message 0 starts a
 * TimerThread that counts ticks, message 1 stops it, and the thread posts message 10 back to
 * report a long click for this view's index.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import unnamed.BitmapDrawableWrapper;

public class Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch extends Crazy_Snap_CrazySnap_ImageViewTouch {
    /**
     * Rounded-rect outline built on the first draw from the bounds and radius at that time; only
     * setRadius clears it for a rebuild.
     */
    public Path clipPath;
    public int currentEvent;
    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * view. Message 0 resets the count, starts a timer thread and reports a press; message 1 only
     * stops the counting loop; message 10 reports a long click when isLongclick allows it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timing = true;
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerCount = 0;
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.startTimer();
                if (Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.pressListener != null) {
                    Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.pressListener.onPress(Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.index);
                }
            } else if (msg.what == 1) {
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timing = false;
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerCount = 0;
            } else if (msg.what == 10) {
                // Reporting a long click also sets longclickEnable, which turns the outline from
                // onDraw red while drawRectangle is on.
                if (Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.longClickListener != null && Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.isLongclick) {
                    Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.longClickListener.onCustomLongClick(Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.index);
                    Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.setlongclickEnable(true);
                }
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerCount = 0;
            }
        }
    };
    public int index;
    public Boolean isLongclick;
    public Shader maskShader;
    public Bitmap mask;
    public OnMaskReadyListener maskListener;
    public Paint paint;
    public Boolean drawRectangle;
    public int radius;
    public RectF bounds;
    public OnCustomLongClickListener longClickListener;
    public OnPressListener pressListener;
    /**
     * TimerThread may fire the long click only while this is false or currentEvent is 0.
     */
    public boolean timerLocked;
    public volatile boolean timing;
    /**
     * Pixels by which the drawn shape and the rendered mask are inset on each side: 3 with the
     * shadow on, 0 otherwise.
     */
    public int shadowInset;
    public Boolean longclickEnable;
    /**
     * Volatile because TimerThread increments it while the handler resets it on the view's thread.
     */
    public volatile int timerCount;

    @Override
    public void setupView() {
        super.setupView();
        setFitToScreen(true);
        paint = new Paint();
        paint.setFilterBitmap(true);
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw, so the inset from setIsUsingShadow applies even though
        // onLayout sets full-size bounds.
        bounds.set(shadowInset, shadowInset, getWidth() - shadowInset, getHeight() - shadowInset);
        // The shader's local matrix is the image view matrix plus the flips, so the fill follows
        // zoom, pan and mirroring. A (1, -1) scale followed by a 180-degree turn about the centre
        // maps (x, y) to (-x, y) around it, a left-right mirror; the vertical flip is the (1, -1)
        // scale alone.
        if (maskShader != null) {
            Matrix matrix = new Matrix(getImageViewMatrix());
            if (flipHorizontal) {
                matrix.postScale(1.0f, -1.0f, getWidth() / 2, getHeight() / 2);
                matrix.postRotate(180.0f, getWidth() / 2, getHeight() / 2);
            }
            if (flipVertical) {
                matrix.postScale(1.0f, -1.0f, getWidth() / 2, getHeight() / 2);
            }
            maskShader.setLocalMatrix(matrix);
        }
        // Because the path is kept, later changes to bounds from layout or the shadow inset don't
        // reach it until setRadius sets it to null.
        if (clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        paint.setAntiAlias(true);
        // The paint carries the bitmap shader, so filling this path paints the image clipped to
        // the rounded rectangle.
        canvas.drawPath(clipPath, paint);
        // The outline is a 2-pixel stroke set 3 pixels in. It is red after a long click and green
        // once setDrowRectangle resets longclickEnable.
        if (drawRectangle) {
            Path path = new Path();
            RectF rectF = new RectF();
            rectF.set(3.0f, 3.0f, bounds.width() - 3.0f, bounds.height() - 3.0f);
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            path.close();
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeWidth(2.0f);
            if (longclickEnable) {
                paint2.setColor(Color.RED);
            } else {
                paint2.setColor(Color.GREEN);
            }
            canvas.drawPath(path, paint2);
        }
        // Rendered at the view's own size, so renderMask's scale is 1. Before layout the width is
        // 0, bitmap creation throws, renderMask returns null and the listener isn't called.
        Bitmap renderedMask = renderMask(getWidth(), getHeight());
        if (!(maskListener == null || renderedMask == null)) {
            maskListener.onMaskReady(renderedMask);
        }
        if (maskShader != null) {
            Matrix matrix2 = new Matrix(getImageViewMatrix());
            if (flipHorizontal) {
                matrix2.postScale(-1.0f, 1.0f, getWidth() / 2, getHeight() / 2);
                matrix2.postRotate(-180.0f, getWidth() / 2, getHeight() / 2);
                return;
            }
            if (flipVertical) {
                matrix2.postScale(-1.0f, 1.0f, getWidth() / 2, getHeight() / 2);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.set(0.0f, 0.0f, right - left, bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, the down included, keeps the rest of each gesture coming
        // to this view after the parent has handled it.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Turning the outline on or off also resets it to green.
     */
    public void setDrowRectangle(Boolean rectangle) {
        drawRectangle = rectangle;
        setlongclickEnable(false);
        invalidate();
    }

    /**
     * Zooms relative to the current scale: at scale 2, zoomBy(1.5f) asks zoomTo for 3.
     */
    public void zoomBy(float zoomBy) {
        zoomTo(getScale() * zoomBy);
    }

    // Counts ticks while a press is active and posts the long-click message once more than two have passed.
    class TimerThread extends Thread {
        TimerThread() {
        }

        @Override
        public void run() {
            // The loop runs until message 1 clears timing. Each pass waits a third of the
            // platform's long-press timeout and counts one tick, so the third tick comes when a
            // long press would.
            while (Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timing) {
                SystemClock.sleep(ViewConfiguration.getLongPressTimeout() / 3);
                Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerCount++;
                if (Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.currentEvent == 0 || !Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerLocked) {
                    if (Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerCount > 2 && Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.longClickListener != null) {
                        // The handler runs on the view's thread, so this thread needs no looper to
                        // post to it. One long click ends the timer and this thread.
                        Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.handler.sendEmptyMessage(10);
                        Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch.this.timerLocked = false;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The new thread sleeps before its first increment, so the returned count is normally its
     * value at the call, which is 0 when message 0 calls this.
     */
    public final int startTimer() {
        new TimerThread().start();
        return this.timerCount;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Boolean getIsLongclick() {
        return this.isLongclick;
    }

    /**
     * Only stores the reference that getMask returns; nothing in this class draws it.
     */
    public void setMask(Bitmap bitmap) {
        if (!(this.mask == null || this.mask.isRecycled())) {
            this.mask = null;
        }
        this.mask = bitmap;
    }

    public void setIsLongclick(boolean isLongclick) {
        this.isLongclick = isLongclick;
    }

    /**
     * The inner blur on the fill paint softens the clipped edge, and the 3-pixel inset leaves room
     * for it. Nothing is invalidated here. The outline and renderMask use the new inset on the
     * next draw, but the kept clip path holds its old bounds until setRadius clears it.
     */
    public void setIsUsingShadow(boolean isUseShadow) {
        if (isUseShadow) {
            this.shadowInset = 3;
            this.paint.setMaskFilter(new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.INNER));
            return;
        }
        this.shadowInset = 0;
        this.paint.setMaskFilter(null);
    }

    /**
     * A non-null drawable must be a BitmapDrawableWrapper, or the cast throws. Its bitmap becomes
     * a clamped shader, so past the image edges the fill repeats the edge pixels.
     */
    @Override
    public void applyDrawable(Drawable drawable) {
        if (drawable == null) {
            this.maskShader = null;
            return;
        }
        Bitmap bitmap = ((BitmapDrawableWrapper) drawable).bitmap;
        if (bitmap != null) {
            this.maskShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        } else {
            this.maskShader = null;
        }
        this.paint.setShader(this.maskShader);
        super.applyDrawable(drawable);
    }

    public void setlongclickEnable(Boolean longclickEnable) {
        this.longclickEnable = longclickEnable;
        invalidate();
    }

    /**
     * Clearing the kept path makes the next onDraw rebuild it with the new radius; no redraw is
     * requested here.
     */
    public void setRadius(int radius) {
        this.clipPath = null;
        this.radius = radius;
    }

    /**
     * Builds a width-by-height copy of the image cut to the rounded rectangle, scaled from the
     * view's size. For a 400-pixel-wide view, renderMask(800, 600) gives scale 2, so a radius of
     * 10 becomes 20, while the shadow inset isn't scaled. Returns null if anything throws, such as
     * a zero width or height argument.
     */
    public Bitmap renderMask(int width, int height) {
        float scale;
        try {
            scale = (float) width / getWidth();
            Bitmap outcropBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outcropBitmap);
            Matrix matrix = getImageMatrix();
            // Both flips together equal one 180-degree turn about the centre. The flips change the
            // matrix from getImageMatrix in place, and the steps after the draw undo them.
            if (flipHorizontal && flipVertical) {
                matrix.postRotate(180.0f, getWidth() / 2, getHeight() / 2);
            } else {
                if (flipHorizontal) {
                    matrix.postScale(1.0f, -1.0f, getWidth() / 2, getHeight() / 2);
                    matrix.postRotate(180.0f, getWidth() / 2, getHeight() / 2);
                }
                if (flipVertical) {
                    matrix.postScale(1.0f, -1.0f, getWidth() / 2, getHeight() / 2);
                }
            }
            // Scaling after the flips maps view coordinates onto the output bitmap.
            matrix.postScale(scale, scale);
            Bitmap bitmap = ((BitmapDrawableWrapper) getDrawable()).bitmap;
            RectF rectF = new RectF();
            rectF.set(this.shadowInset, this.shadowInset, width - this.shadowInset, height - this.shadowInset);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            Path path = new Path();
            int scaledRadius = (int) (this.radius * scale);
            path.addRoundRect(rectF, scaledRadius, scaledRadius, Path.Direction.CW);
            canvas.drawPath(path, paint);

            // The rounded rectangle was filled first, so with SRC_IN the bitmap shows only where
            // that fill is and the rest stays clear.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, matrix, paint);
            // Undoes the scale and then the flips in reverse, so the matrix from getImageMatrix
            // ends as it began. -180 cancels the combined turn, and the left-right mirror and the
            // (1, -1) scale are each their own inverse.
            matrix.postScale(1.0f / scale, 1.0f / scale);

            if (flipHorizontal && flipVertical) {
                matrix.postRotate(-180.0f, getWidth() / 2, getHeight() / 2);
            } else if (flipHorizontal) {
                matrix.postScale(1.0f, -1.0f, getWidth() / 2, getHeight() / 2);
                matrix.postRotate(180.0f, getWidth() / 2, getHeight() / 2);
            } else if (flipVertical) {
                matrix.postScale(1.0f, -1.0f, getWidth() / 2, getHeight() / 2);
            }
            return outcropBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap getMask() {
        return this.mask;
    }

    public void moveBy(float dx, float dy) {
        panBy(dx, dy);
    }

    public void setCustomeLongClickListener(OnCustomLongClickListener listener) {
    }

    /**
     * onDraw calls this with a newly allocated bitmap on every draw where renderMask succeeds.
     */
    public interface OnMaskReadyListener {
        void onMaskReady(Bitmap bitmap);
    }

    public interface OnCustomLongClickListener {
        void onCustomLongClick(int index);
    }

    public interface OnPressListener {
        void onPress(int index);
    }

    /**
     * isLongclick starts true, so message 10 reports long clicks unless setIsLongclick(false) is
     * called. bounds is created here because onLayout and onDraw write into it.
     */
    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        index = 0;
        drawRectangle = false;
        timing = false;
        longclickEnable = false;
        bounds = new RectF();
        isLongclick = true;
        radius = 0;
        shadowInset = 0;
        timerCount = 0;
    }

    public Crazy_Snap_MaskScrollCrazySnapCrazySnapImageViewTouch(Context context) {
        super(context);
        index = 0;
        drawRectangle = false;
        timing = false;
        longclickEnable = false;
        bounds = new RectF();
        isLongclick = true;
        radius = 0;
        shadowInset = 0;
        timerCount = 0;
    }
}
