package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Three tab rows, a title, three marker views and a ViewPager under one RelativeLayout root.
 */
public final class PagerTabsBinding {
    public final RelativeLayout root;
    public final LinearLayout tabA;
    public final LinearLayout tabB;
    public final LinearLayout tabC;
    public final TextView title;
    public final View divider;
    public final View indicator;
    public final View shadow;
    public final ViewPager pager;

    /**
     * There are six LinearLayout and four View parameters. Position alone decides which lands in
     * tabA, divider, indicator or shadow, and a swap compiles silently.
     */
    public PagerTabsBinding(RelativeLayout root, LinearLayout tabA, LinearLayout tabB, LinearLayout tabC, TextView title, RelativeLayout header, View divider, View indicator, View shadow, View extraView, LinearLayout tabBar, ViewPager pager, LinearLayout footer, TextView footerText) {
        this.root = root;
        this.tabA = tabA;
        this.tabB = tabB;
        this.tabC = tabC;
        this.title = title;
        this.divider = divider;
        this.indicator = indicator;
        this.shadow = shadow;
        this.pager = pager;
    }

}
