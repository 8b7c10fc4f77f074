package com.flask.colorpicker;

/**
 * Part of the stand-in for the ColorPicker library, which is not served here (see ColorPickerView).
 */
public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
