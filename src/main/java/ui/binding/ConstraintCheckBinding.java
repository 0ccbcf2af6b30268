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
public final class ConstraintCheckBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final Button button;
    public final EditText nameInput;
    public final CheckBox checkBox;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final TextView statusText;
    public final EditText noteInput;

    /**
     * nameInput, emailInput, phoneInput and noteInput are all EditText and told apart only by
     * position. noteInput comes after firstDivider, not beside the other inputs.
     */
    public ConstraintCheckBinding(ConstraintLayout root, ImageView icon, Button button, EditText nameInput, CheckBox checkBox, EditText emailInput, ImageView logo, LinearLayout row, EditText phoneInput, TextView statusText, TextView secondText, TextView thirdText, View firstDivider, EditText noteInput, View secondDivider) {
        this.root = root;
        this.icon = icon;
        this.button = button;
        this.nameInput = nameInput;
        this.checkBox = checkBox;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.statusText = statusText;
        this.noteInput = noteInput;
    }

}
