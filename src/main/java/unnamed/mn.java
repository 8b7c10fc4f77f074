package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;

/**
 * Builds the colour-picker dialog: a(Context) starts it, b(int) sets the colour it opens with,
 * a(WHEEL_TYPE) the wheel (the flower is the one there is), a(int) the wheel's density,
 * a(String, ...) the ok and cancel buttons, j shows the colour's hex field, a() makes the dialog.
 * c is the picker view.
 */
public class mn {
    private final Context context;
    public final ColorPickerView c;
    public boolean j;
    public ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;
    private String okText;
    private DialogInterface.OnClickListener okListener;
    private String cancelText;
    private DialogInterface.OnClickListener cancelListener;

    private mn(Context context) {
        this.context = context;
        this.c = new ColorPickerView(context);
    }

    public static mn a(Context context) {
        return new mn(context);
    }

    public mn b(int initialColor) {
        c.setInitialColor(initialColor);
        return this;
    }

    public mn a(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public mn a(int density) {
        c.setDensity(density);
        return this;
    }

    public mn a(String text, final ColorOkListener listener) {
        okText = text;
        okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorChosen(c.getSelectedColor());
            }
        };
        return this;
    }

    public mn a(String text, DialogInterface.OnClickListener listener) {
        cancelText = text;
        cancelListener = listener;
        return this;
    }

    public AlertDialog a() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(c);
        if (j) {
            EditText colorEdit = new EditText(context);
            c.setColorEdit(colorEdit);
            content.addView(colorEdit);
        }
        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
    }
}
