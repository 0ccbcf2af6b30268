package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Keeps the root, a title, a container, a subtitle and a text input. References are fixed when the
 * binding is built.
 */
public final class FormScrollBinding {
    public final FrameLayout root;
    public final TextView title;
    public final LinearLayout container;
    public final TextView subtitle;
    public final EditText input;

    /**
     * Views are stored as given with no null check, so a null argument becomes a null field.
     */
    public FormScrollBinding(FrameLayout root, LinearLayout contentLayout, TextView title, LinearLayout container, TextView subtitle, NestedScrollView scrollView, TextView hint, EditText input) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.input = input;
    }

}
