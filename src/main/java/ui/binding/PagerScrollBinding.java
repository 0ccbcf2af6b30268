package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.task.multimine.utils.CustomViewPager;

/**
 * Tabbed screen whose pager is a CustomViewPager, not a plain ViewPager, with titles, labels and
 * three LinearLayout sections.
 */
public final class PagerScrollBinding {
    public final RelativeLayout root;
    public final TextView titleA;
    public final TextView titleB;
    public final LinearLayout sectionA;
    public final TextView labelA;
    public final LinearLayout sectionB;
    public final TextView labelB;
    public final TextView labelC;
    public final LinearLayout sectionC;
    public final TextView labelD;
    public final CustomViewPager pager;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;

    /**
     * Twenty-six parameters in long runs of TextView and LinearLayout. Sections alternate with
     * rows (sectionA, rowA, ..., sectionB, rowB), so an argument off by one still compiles and
     * shifts later fields of the same type.
     */
    public PagerScrollBinding(RelativeLayout root, TextView titleA, TextView titleB, LinearLayout sectionA, LinearLayout rowA, TextView labelA, LinearLayout sectionB, LinearLayout rowB, TextView textA, TextView textB, TextView textC, TextView labelB, TextView labelC, LinearLayout sectionC, LinearLayout rowC, TextView labelD, LinearLayout rowD, CustomViewPager pager, HorizontalScrollView tabScroll, View divider, TextView labelE, TextView labelF, TextView labelG, TextView textD, TextView textE, TextView textF) {
        this.root = root;
        this.titleA = titleA;
        this.titleB = titleB;
        this.sectionA = sectionA;
        this.labelA = labelA;
        this.sectionB = sectionB;
        this.labelB = labelB;
        this.labelC = labelC;
        this.sectionC = sectionC;
        this.labelD = labelD;
        this.pager = pager;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
    }

}
