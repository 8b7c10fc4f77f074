/*
 * Builds the sticker frame in code: a border inset by half a handle and two square handles at
 * opposite corners, with the picture slipped under them by addMainView. Moving the sticker and
 * dragging the scale handle share lastX and lastY, both raw screen coordinates, so each gesture
 * relies on its down event to reset them.
 */
package com.fenmerio.crazysnapphoto.crazysnapeffect.magicphoto.crazymirroreffect.Crazy_Snap_TextSticker_Demo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A sticker laid on the picture. A drag on it moves it, the corner handle resizes it and the
 * delete handle removes it; a tap without a drag is a click. Its border and the two handles are
 * its control items.
 */
public class Crazy_Snap_StickerView extends FrameLayout {
    public static final int START_SIZE_DP = 150;
    public static final int MIN_SIZE_DP = 48;
    public static final int HANDLE_DP = 28;
    public final View border;
    public final TextView deleteHandle;
    public final TextView scaleHandle;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public Crazy_Snap_StickerView(Context context, StickerEventListener listener) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Sizes are in dp converted by dp(); at a density of 2 the sticker starts at 300 by 300
        // pixels.
        setLayoutParams(new FrameLayout.LayoutParams(dp(START_SIZE_DP), dp(START_SIZE_DP), Gravity.CENTER));
        border = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(2), Color.WHITE);
        border.setBackground(frame);
        addView(border, insideHandles());
        deleteHandle = handle(context, "X", Color.rgb(0xC6, 0x28, 0x28), Gravity.TOP | Gravity.START);
        // The sticker must still be attached when this is clicked, because its parent is cast to
        // ViewGroup and asked to remove it.
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(Crazy_Snap_StickerView.this);
            }
        });
        scaleHandle = handle(context, "\u2194", Color.rgb(0x15, 0x65, 0xC0), Gravity.BOTTOM | Gravity.END);
        scaleHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // the sticker stays centred where it is, so it grows by twice the corner's move
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Example: the corner moves 10 px right, so the width grows by 20; the delta
                    // is truncated to whole pixels before doubling, and the size never drops below
                    // MIN_SIZE_DP in pixels.
                    params.width = Math.max(dp(MIN_SIZE_DP), params.width + 2 * (int) (event.getRawX() - lastX));
                    params.height = Math.max(dp(MIN_SIZE_DP), params.height + 2 * (int) (event.getRawY() - lastY));
                    setLayoutParams(params);
                }
                // Updating on every event, down included, makes each move measure from the
                // previous event, not from where the touch began.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private LayoutParams insideHandles() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A margin of half a handle puts the border's edges through the handles' centres, so each
        // handle straddles a corner.
        int margin = dp(HANDLE_DP) / 2;
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    private TextView handle(Context context, String word, int color, int gravity) {
        TextView handle = new TextView(context);
        handle.setText(word);
        handle.setTextColor(Color.WHITE);
        handle.setGravity(Gravity.CENTER);
        handle.setBackgroundColor(color);
        // Handles are added after the border, so they draw above it, and their gravity pins each
        // to its corner.
        addView(handle, new LayoutParams(dp(HANDLE_DP), dp(HANDLE_DP), gravity));
        return handle;
    }

    /** Puts the sticker's picture inside the border, under the handles. */
    protected void addMainView(View mainView) {
        addView(mainView, 0, insideHandles());
    }

    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE rather than GONE keeps the handles' space, so hiding the controls leaves the
        // sticker's layout unchanged.
        int visibility = hidden ? INVISIBLE : VISIBLE;
        border.setVisibility(visibility);
        deleteHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getRawX() - lastX;
        float dy = event.getRawY() - lastY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger has gone more than touchSlop from the down point, lastX and
                // lastY stay put, so the first real move catches up at once. Example: slop 8,
                // moves of 5 then 10 px give no movement, then a jump of 10.
                if (dragging || Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop counts as a tap and fires the click listener.
                if (!dragging) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning true for every event keeps the whole gesture on the sticker, so it never
        // reaches views beneath it.
        return true;
    }

    /** What the editor hands each sticker it makes. */
    public interface StickerEventListener {
    }
}
