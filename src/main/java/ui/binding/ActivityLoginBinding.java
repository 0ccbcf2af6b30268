/*
 * Receives twelve views of a form and keeps six of them in final fields for screen code to use:
 * the root, the button, both text inputs and two labels.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Form under a ConstraintLayout root: a button, two EditText inputs and two labels.
 */
public final class ActivityLoginBinding {
    public final ConstraintLayout root;
    public final Button btnLogin;
    public final EditText email;
    public final TextView forgotPassword;
    public final EditText password;
    public final TextView signUp;

    /**
     * Several parameters share a type (EditText, TextView, View), so the compiler will not catch
     * two swapped arguments. Match the declared order exactly.
     */
    public ActivityLoginBinding(ConstraintLayout root, Button btnLogin, EditText email, TextView forgotPassword, ImageView logo, LinearLayout newAccount, EditText password, TextView signUp, TextView title, TextView txtNewUser, View viewEmail, View viewPassword) {
        // Arguments are stored unchecked, so a null view is accepted into its field and fails only
        // when it is first used.
        this.root = root;
        this.btnLogin = btnLogin;
        this.email = email;
        this.forgotPassword = forgotPassword;
        this.password = password;
        this.signUp = signUp;
    }

}
