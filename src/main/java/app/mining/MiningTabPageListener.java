/*
 * Keeps the three home tab labels in step with the ViewPager: the selected page's label reads "B"
 * and the other two read "C". When page 0, 1 or 2 is selected, it may first reload wallet balances
 * into the host's three balance views through MiningPlanManager. That reload is guarded by the
 * shared static flag AppDialogs.walletsLoaded, which this class reads but never sets. Scroll
 * offset and scroll state callbacks do nothing.
 */
package app.mining;

import androidx.viewpager.widget.ViewPager;

import app.core.AppDialogs;
import app.core.MiningPlanManager;

public class MiningTabPageListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment host;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public MiningTabPageListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // Wallets are reloaded on every page change unless walletsLoaded is set. The reload runs
            // before the labels are updated.
            if (!AppDialogs.walletsLoaded) {
                MiningPlanManager.loadWallets(this.host.activity, this.host.homeViews.btcBalance, this.host.homeViews.bchBalance, this.host.homeViews.ethBalance);
            }
            this.host.homeViews.firstText.setText("B");
            this.host.homeViews.secondText.setText("C");
            this.host.homeViews.thirdText.setText("C");
        } else if (position == 1) {
            if (!AppDialogs.walletsLoaded) {
                MiningPlanManager.loadWallets(this.host.activity, this.host.homeViews.btcBalance, this.host.homeViews.bchBalance, this.host.homeViews.ethBalance);
            }
            this.host.homeViews.secondText.setText("B");
            this.host.homeViews.firstText.setText("C");
            this.host.homeViews.thirdText.setText("C");
        } else if (position == 2) {
            if (!AppDialogs.walletsLoaded) {
                MiningPlanManager.loadWallets(this.host.activity, this.host.homeViews.btcBalance, this.host.homeViews.bchBalance, this.host.homeViews.ethBalance);
            }
            this.host.homeViews.thirdText.setText("B");
            this.host.homeViews.firstText.setText("C");
            this.host.homeViews.secondText.setText("C");
        }
    }
}
