/*
 * Stores four views passed in by the caller in final fields so screen code can use them directly.
 * Their types all differ, so a swapped argument fails to compile.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * An icon, a container and a text input under a RelativeLayout root. Each reference is set once.
 */
public final class ActivityForgotPasswordBinding {
    public final RelativeLayout root;
    public final ImageView back;
    public final LinearLayout btnSubmit;
    public final EditText email;

    public ActivityForgotPasswordBinding(RelativeLayout root, ImageView back, LinearLayout btnSubmit, EditText email) {
        this.root = root;
        this.back = back;
        this.btnSubmit = btnSubmit;
        this.email = email;
    }

}
