package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Form under a FrameLayout root: title, subtitle, container and a text input, all fixed once set.
 */
public final class ScrollEditBinding {
    public final FrameLayout root;
    public final TextView title;
    public final LinearLayout container;
    public final TextView subtitle;
    public final EditText input;

    /**
     * Views are taken as given with no null check. The TextView arguments are told apart only by
     * position.
     */
    public ScrollEditBinding(FrameLayout root, LinearLayout contentLayout, TextView title, LinearLayout container, TextView subtitle, NestedScrollView scrollView, TextView hint, EditText input) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.input = input;
    }

}
