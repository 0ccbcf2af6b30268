package ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * An icon, a container and a text input under a RelativeLayout root. Each reference is set once.
 */
public final class ImageEditBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final LinearLayout container;
    public final EditText input;

    public ImageEditBinding(RelativeLayout root, ImageView icon, LinearLayout container, EditText input) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.input = input;
    }

}
