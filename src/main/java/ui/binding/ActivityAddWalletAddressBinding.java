/*
 * Groups five views handed in by the caller so screen code can reach them by field instead of by
 * id lookup; the object only stores what it receives and never changes it afterwards.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * An icon, a container, a text input and a spinner under one RelativeLayout root.
 */
public final class ActivityAddWalletAddressBinding {
    public final RelativeLayout root;
    public final ImageView back;
    public final LinearLayout btnSubmit;
    public final EditText walletAddress;
    public final Spinner walletSpinner;

    /**
     * No argument is checked, so null views pass straight into the final fields.
     */
    public ActivityAddWalletAddressBinding(RelativeLayout root, ImageView back, LinearLayout btnSubmit, EditText walletAddress, Spinner walletSpinner) {
        // No two parameters share a type here, so passing arguments in the wrong order fails to
        // compile.
        this.root = root;
        this.back = back;
        this.btnSubmit = btnSubmit;
        this.walletAddress = walletAddress;
        this.walletSpinner = walletSpinner;
    }

}
