package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Three tabs, three dividers and a ViewPager under a RelativeLayout root.
 */
public final class PagerPanelBinding {
    public final RelativeLayout root;
    public final LinearLayout tabA;
    public final LinearLayout tabB;
    public final LinearLayout tabC;
    public final View dividerA;
    public final View dividerB;
    public final View dividerC;
    public final ViewPager pager;

    /**
     * There are four tab and four divider parameters. The dividers follow all the tabs, so tabD
     * sits between tabC and dividerA.
     */
    public PagerPanelBinding(RelativeLayout root, LinearLayout tabA, LinearLayout tabB, LinearLayout tabC, LinearLayout tabD, View dividerA, View dividerB, View dividerC, View dividerD, LinearLayout tabBar, ViewPager pager, LinearLayout footer, TextView footerText) {
        this.root = root;
        this.tabA = tabA;
        this.tabB = tabB;
        this.tabC = tabC;
        this.dividerA = dividerA;
        this.dividerB = dividerB;
        this.dividerC = dividerC;
        this.pager = pager;
    }

}
