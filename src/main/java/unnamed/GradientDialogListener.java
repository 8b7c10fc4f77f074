/*
 * Lets the gradient hint's OK button close that hint.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * OK on the gradient hint closes the hint.
 */
public class GradientDialogListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;

    public GradientDialogListener(Context context, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses the AlertDialog passed in at construction, so that dialog object must exist
        // before this listener is made.
        dialog.dismiss();
    }
}
