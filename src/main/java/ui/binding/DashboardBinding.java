package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Dashboard with four image and label pairs, further labels, a ViewPager and several LinearLayout
 * sections under a RelativeLayout root.
 */
public final class DashboardBinding {
    public final RelativeLayout root;
    public final ImageView imageA;
    public final TextView labelA;
    public final ImageView imageB;
    public final TextView labelB;
    public final ImageView imageC;
    public final TextView labelC;
    public final ImageView imageD;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;
    public final TextView labelH;
    public final LinearLayout sectionA;
    public final ViewPager pager;
    public final LinearLayout sectionB;
    public final LinearLayout sectionC;
    public final LinearLayout sectionD;

    /**
     * Twenty-four parameters, mostly TextView and LinearLayout, are matched only by position.
     * labelC follows imageC, while labelC2 and labelG2 come later, after sectionB. Passing one
     * label for another compiles but fills the wrong field.
     */
    public DashboardBinding(RelativeLayout root, ImageView imageA, TextView labelA, ImageView imageB, TextView labelB, ImageView imageC, TextView labelC, ImageView imageD, TextView labelD, TextView labelE, TextView labelF, TextView labelG, TextView labelH, LinearLayout sectionA, View divider, LinearLayout topSection, ViewPager pager, LinearLayout sectionB, TextView labelC2, TextView labelG2, TextView dailyMining, TextView totalMining, LinearLayout sectionC, LinearLayout sectionD) {
        this.root = root;
        this.imageA = imageA;
        this.labelA = labelA;
        this.imageB = imageB;
        this.labelB = labelB;
        this.imageC = imageC;
        this.labelC = labelC;
        this.imageD = imageD;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.sectionA = sectionA;
        this.pager = pager;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.sectionD = sectionD;
    }

}
