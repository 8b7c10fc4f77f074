package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Part of the stand-in for the ColorPicker library, which is not served here (see
 * ColorPickerView): the ok button's listener, given the colour the wheel holds.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
