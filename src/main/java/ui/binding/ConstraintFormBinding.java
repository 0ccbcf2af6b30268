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
public final class ConstraintFormBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final EditText nameInput;
    public final TextView label;
    public final EditText amountInput;
    public final TextView amountLabel;

    /**
     * Several parameters share a type (EditText, TextView, View), so the compiler will not catch
     * two swapped arguments. Match the declared order exactly.
     */
    public ConstraintFormBinding(ConstraintLayout root, Button button, EditText nameInput, TextView label, ImageView image, LinearLayout row, EditText amountInput, TextView amountLabel, TextView secondLabel, TextView thirdLabel, View firstDivider, View secondDivider) {
        this.root = root;
        this.button = button;
        this.nameInput = nameInput;
        this.label = label;
        this.amountInput = amountInput;
        this.amountLabel = amountLabel;
    }

}
