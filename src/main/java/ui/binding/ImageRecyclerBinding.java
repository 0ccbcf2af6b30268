package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An image and a list under a RelativeLayout root.
 */
public final class ImageRecyclerBinding {
    public final RelativeLayout root;
    public final ImageView image;
    public final RecyclerView list;

    /**
     * header shares the root's RelativeLayout type, so passing the two in swapped order still
     * compiles.
     */
    public ImageRecyclerBinding(RelativeLayout root, ImageView image, RelativeLayout header, View divider, RecyclerView list) {
        this.root = root;
        this.image = image;
        this.list = list;
    }

}
