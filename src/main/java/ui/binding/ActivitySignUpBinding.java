/*
 * Receives fifteen views of a form and keeps nine of them in final fields: the root, an ImageView,
 * the button, a checkbox, four EditText inputs and a status TextView. The constructor stores them
 * unchecked, so a null is accepted and fails only when its field is used.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Form under a ConstraintLayout root: an icon, a button, a checkbox, four text inputs and a status
 * text.
 */
public final class ActivitySignUpBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final Button btnSignUp;
    public final EditText name;
    /**
     * checkBox sits between name and email in both the field list and the parameter list,
     * splitting the EditText inputs apart.
     */
    public final CheckBox checkBox;
    public final EditText email;
    public final EditText phone;
    public final TextView status;
    public final EditText password;

    /**
     * name, email, phone and password are all EditText and told apart only by
     * position. password comes after dividerOne, not beside the other inputs.
     */
    public ActivitySignUpBinding(ConstraintLayout root, ImageView back, Button btnSignUp, EditText name, CheckBox checkBox, EditText email, ImageView logo, LinearLayout buttonRow, EditText phone, TextView status, TextView title, TextView subtitle, View dividerOne, EditText password, View dividerTwo) {
        this.root = root;
        this.back = back;
        this.btnSignUp = btnSignUp;
        this.name = name;
        this.checkBox = checkBox;
        this.email = email;
        this.phone = phone;
        this.status = status;
        this.password = password;
    }

}
