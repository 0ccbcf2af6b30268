package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the title, subtitle, container and input of a FrameLayout form. Each is fixed at
 * construction.
 */
public final class ScrollFormBinding {
    public final FrameLayout root;
    public final TextView title;
    public final LinearLayout container;
    public final TextView subtitle;
    public final EditText input;

    /**
     * Three TextView parameters appear in a row of mixed types, so swapping title and subtitle
     * still compiles.
     */
    public ScrollFormBinding(FrameLayout root, LinearLayout contentLayout, TextView title, LinearLayout container, TextView subtitle, NestedScrollView scrollView, TextView hint, EditText input) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.input = input;
    }

}
