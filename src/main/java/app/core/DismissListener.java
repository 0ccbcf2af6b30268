/*
 * Dialog click handler that dismisses the clicked dialog for any button; its one shared instance
 * holds no state.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Dismiss Listener - closes the dialog
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
