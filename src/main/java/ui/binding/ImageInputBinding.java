package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

/**
 * An icon, a container, a text input and a spinner under one RelativeLayout root.
 */
public final class ImageInputBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final LinearLayout container;
    public final EditText input;
    public final Spinner spinner;

    /**
     * No argument is checked, so null views pass straight into the final fields.
     */
    public ImageInputBinding(RelativeLayout root, ImageView icon, LinearLayout container, EditText input, Spinner spinner) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.input = input;
        this.spinner = spinner;
    }

}
