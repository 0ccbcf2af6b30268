/*
 * Binds the withdraw screen's tab rows, its history button, its three marker views and its pager.
 * The header, line, linesAll, tabL and title arguments are accepted and not stored. Every field is
 * final and set once in the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Three tab rows, a history button, three marker views and a ViewPager under one RelativeLayout
 * root.
 */
public final class FragmentWithDrawBinding {
    public final RelativeLayout root;
    public final LinearLayout btnBch;
    public final LinearLayout btnBtc;
    public final LinearLayout btnEth;
    public final TextView btnHistory;
    public final View l1;
    public final View l2;
    public final View l3;
    public final ViewPager pager;

    /**
     * There are six LinearLayout and four View parameters. Position alone decides which lands in
     * btnBch, l1, l2 or l3, and a swap compiles silently.
     */
    public FragmentWithDrawBinding(RelativeLayout root, LinearLayout btnBch, LinearLayout btnBtc, LinearLayout btnEth, TextView btnHistory, RelativeLayout header, View l1, View l2, View l3, View line, LinearLayout linesAll, ViewPager pager, LinearLayout tabL, TextView title) {
        this.root = root;
        this.btnBch = btnBch;
        this.btnBtc = btnBtc;
        this.btnEth = btnEth;
        // btnHistory is a TextView, unlike the three LinearLayout tab rows, so it can't take their
        // place by mistake; header here is a RelativeLayout, not a LinearLayout.
        this.btnHistory = btnHistory;
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.pager = pager;
    }

}
