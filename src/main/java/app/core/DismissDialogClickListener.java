/*
 * A View click handler bound to one AlertDialog at construction. Each click dismisses that same
 * dialog, whichever view was clicked.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the given dialog on click.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
