/*
 * Gives callers the upgrade screen's three tab rows, its three divider views and its pager, all
 * fixed by the constructor. The header, line, linesAll, tabL and title arguments are accepted but
 * not stored, so no field reaches them.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Three tabs, three dividers and a ViewPager under a RelativeLayout root.
 */
public final class FragmentUpgradeBinding {
    public final RelativeLayout root;
    public final LinearLayout btnBch;
    public final LinearLayout btnBtc;
    public final LinearLayout btnEth;
    public final View l1;
    public final View l2;
    public final View l3;
    public final ViewPager pager;

    /**
     * The parameters follow the view ids in alphabetical order, so header sits between btnEth and
     * l1. Only the tabs, the dividers l1 to l3 and the pager are kept.
     */
    public FragmentUpgradeBinding(RelativeLayout root, LinearLayout btnBch, LinearLayout btnBtc, LinearLayout btnEth, LinearLayout header, View l1, View l2, View l3, View line, LinearLayout linesAll, ViewPager pager, LinearLayout tabL, TextView title) {
        this.root = root;
        this.btnBch = btnBch;
        this.btnBtc = btnBtc;
        this.btnEth = btnEth;
        // l1 to l3 are typed as plain View, so any view compiles in their place; only their
        // position ties each one to a divider.
        this.l1 = l1;
        this.l2 = l2;
        this.l3 = l3;
        this.pager = pager;
    }

}
