/*
 * Keeps the root, an ImageView and a RecyclerView passed in by the caller in final fields. The
 * constructor only stores them and performs no lookup or null check.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An image and a list under a RelativeLayout root.
 */
public final class ActivityRedeemHistoryBinding {
    public final RelativeLayout root;
    public final ImageView back;
    public final RecyclerView recNewSu;

    /**
     * header shares the root's RelativeLayout type, so passing the two in swapped order still
     * compiles.
     */
    public ActivityRedeemHistoryBinding(RelativeLayout root, ImageView back, RelativeLayout header, View line, RecyclerView recNewSu) {
        this.root = root;
        this.back = back;
        this.recNewSu = recNewSu;
    }

}
