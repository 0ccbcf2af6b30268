/*
 * Gathers views passed in by the caller and keeps them in final fields. They are four ImageView
 * and TextView pairs, four fragmentCheck labels, four LinearLayout sections and a ViewPager, all
 * under the root. Nothing is looked up or checked here, so each field holds exactly the argument
 * in its position.
 */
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
public final class ActivityMainBinding {
    public final RelativeLayout root;
    /**
     * In the parameter list each ImageView is followed directly by its TextView: f1 then f11, f2
     * then f22, and so on up to f4 then f44.
     */
    public final ImageView f1;
    public final TextView f11;
    public final ImageView f2;
    public final TextView f22;
    public final ImageView f3;
    public final TextView f33;
    public final ImageView f4;
    public final TextView f44;
    /**
     * There is no fragmentCheck1: the unsuffixed fragmentCheck comes first, followed by
     * fragmentCheck0, fragmentCheck2 and fragmentCheck3.
     */
    public final TextView fragmentCheck;
    public final TextView fragmentCheck0;
    public final TextView fragmentCheck2;
    public final TextView fragmentCheck3;
    public final LinearLayout home;
    /**
     * pagerView is typed as a plain ViewPager, so the setPagingEnabled switch of CustomViewPager
     * cannot be called through this field.
     */
    public final ViewPager pagerView;
    public final LinearLayout profile;
    public final LinearLayout upgrade;
    public final LinearLayout withdraw;

    /**
     * Twenty-four parameters, mostly TextView and LinearLayout, are matched only by position.
     * f33 follows f3, while uPage1 and uPage2 come later, after profile. Passing one
     * label for another compiles but fills the wrong field.
     */
    public ActivityMainBinding(RelativeLayout root, ImageView f1, TextView f11, ImageView f2, TextView f22, ImageView f3, TextView f33, ImageView f4, TextView f44, TextView fragmentCheck, TextView fragmentCheck0, TextView fragmentCheck2, TextView fragmentCheck3, LinearLayout home, View lines, LinearLayout navbar, ViewPager pagerView, LinearLayout profile, TextView uPage1, TextView uPage2, TextView uPage3, TextView updateFragmentTxt, LinearLayout upgrade, LinearLayout withdraw) {
        // Each field takes the parameter of the same name, so adding a field means adding both a
        // parameter and an assignment.
        this.root = root;
        this.f1 = f1;
        this.f11 = f11;
        this.f2 = f2;
        this.f22 = f22;
        this.f3 = f3;
        this.f33 = f33;
        this.f4 = f4;
        this.f44 = f44;
        this.fragmentCheck = fragmentCheck;
        this.fragmentCheck0 = fragmentCheck0;
        this.fragmentCheck2 = fragmentCheck2;
        this.fragmentCheck3 = fragmentCheck3;
        this.home = home;
        this.pagerView = pagerView;
        this.profile = profile;
        this.upgrade = upgrade;
        this.withdraw = withdraw;
    }

}
