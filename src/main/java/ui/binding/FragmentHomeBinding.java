/*
 * Holds views for a screen with three coin sections in final fields set once in the constructor:
 * balance and live-rate labels, three LinearLayout mining sections, three title texts and the
 * pager. Because the pager field is a CustomViewPager, screen code can switch its swiping off
 * through setPagingEnabled. The constructor stores arguments as given, with no lookup or null
 * check.
 */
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
public final class FragmentHomeBinding {
    public final RelativeLayout root;
    public final TextView bchBalance;
    public final TextView bchLiveRatePrice;
    public final LinearLayout bchMining;
    public final TextView btcBalance;
    public final LinearLayout btcMining;
    public final TextView ethBalance;
    public final TextView ethLiveRatePrice;
    public final LinearLayout ethMining;
    public final TextView firstText;
    /**
     * The declared type is CustomViewPager, so a layout whose pager is a plain ViewPager cannot be
     * passed here.
     */
    public final CustomViewPager homeViewpager;
    public final TextView liveRatePrice;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Twenty-six parameters in long runs of TextView and LinearLayout. Sections alternate with
     * buttons (bchMining, bchMiningBtn, ..., btcMining, btcMiningBtn), so an argument off by one
     * still compiles and shifts later fields of the same type.
     */
    public FragmentHomeBinding(RelativeLayout root, TextView bchBalance, TextView bchLiveRatePrice, LinearLayout bchMining, LinearLayout bchMiningBtn, TextView btcBalance, LinearLayout btcMining, LinearLayout btcMiningBtn, TextView btnBch, TextView btnBtc, TextView btnEth, TextView ethBalance, TextView ethLiveRatePrice, LinearLayout ethMining, LinearLayout ethMiningBtn, TextView firstText, LinearLayout header, CustomViewPager homeViewpager, HorizontalScrollView horizontalScrollview, View line, TextView liveRatePrice, TextView secondText, TextView thirdText, TextView tv3, TextView tv5, TextView tv7) {
        // Each assignment takes the parameter of the same name, so adding a field means adding
        // both a parameter and an assignment, kept in the same relative order.
        this.root = root;
        this.bchBalance = bchBalance;
        this.bchLiveRatePrice = bchLiveRatePrice;
        this.bchMining = bchMining;
        this.btcBalance = btcBalance;
        this.btcMining = btcMining;
        this.ethBalance = ethBalance;
        this.ethLiveRatePrice = ethLiveRatePrice;
        this.ethMining = ethMining;
        this.firstText = firstText;
        this.homeViewpager = homeViewpager;
        this.liveRatePrice = liveRatePrice;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
