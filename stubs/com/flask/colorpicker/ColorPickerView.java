/*
 * Draws only a flower and computes the touched colour from the touch's angle and distance, rounded
 * to the density rings, whereas the library also offers a CIRCLE wheel and picks the nearest drawn
 * dot.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ColorPicker library's wheel, which is not served here: a flower of colour dots
 * (hue round the centre, saturation outwards in density rings); a touch picks the colour under
 * the finger, tells the listeners and shows it as hex in the colour edit, whose text sets it back.
 */
public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private EditText colorEdit;
    private int colorEditTextColor = Color.BLACK;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        showInColorEdit();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setTextColor(colorEditTextColor);
        showInColorEdit();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int color = Color.parseColor(s.toString());
                    if (color != selectedColor) {
                        select(color);
                    }
                } catch (IllegalArgumentException notAColourYet) {
                    // keep the last colour while the user is still typing
                }
            }
        });
    }

    private void select(int color) {
        selectedColor = color;
        showInColorEdit();
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(color);
        }
    }

    private void showInColorEdit() {
        String hex = String.format("#%08X", selectedColor);
        if (colorEdit != null && !hex.equals(colorEdit.getText().toString())) {
            colorEdit.setText(hex);
        }
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = radius() / (density + 1);
        for (int ring = 0; ring <= density; ring++) {
            int dots = Math.max(1, ring * 6);
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), (float) ring / density, 1f}));
                canvas.drawCircle(getWidth() / 2f + (float) (Math.cos(angle) * ring * step),
                        getHeight() / 2f + (float) (Math.sin(angle) * ring * step),
                        step * (0.25f + 0.2f * ring / density), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.round(Math.min(1f, (float) Math.hypot(dx, dy) / radius()) * density) / (float) density;
        select(Color.HSVToColor(new float[]{hue, saturation, 1f}));
        return true;
    }
}
