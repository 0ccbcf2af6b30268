package app.mining;

import androidx.viewpager.widget.ViewPager;

import app.core.AppDialogs;
import app.core.MiningPlanManager;

public class MiningTabPageListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment host;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public MiningTabPageListener(HomeFragment homeFragment) {
        this.host = homeFragment;
    }

    /**
     * Each of pages 0 to 2 marks its own label "B" and the other two "C". Any other position
     * changes no labels and loads no wallets.
     */
    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            boolean enabled = AppDialogs.enabled;
            // Wallets are reloaded on every page change unless autoSync is set. The reload runs
            // before the labels are updated.
            if (!AppDialogs.autoSync) {
                MiningPlanManager.loadWallets(this.host.activity, this.host.homeViews.labelA, this.host.homeViews.titleA, this.host.homeViews.labelB);
            }
            this.host.homeViews.labelD.setText("B");
            this.host.homeViews.labelF.setText("C");
            this.host.homeViews.labelG.setText("C");
        } else if (i == 1) {
            boolean enabled = AppDialogs.enabled;
            if (!AppDialogs.autoSync) {
                MiningPlanManager.loadWallets(this.host.activity, this.host.homeViews.labelA, this.host.homeViews.titleA, this.host.homeViews.labelB);
            }
            this.host.homeViews.labelF.setText("B");
            this.host.homeViews.labelD.setText("C");
            this.host.homeViews.labelG.setText("C");
        } else if (i == 2) {
            boolean enabled = AppDialogs.enabled;
            if (!AppDialogs.autoSync) {
                MiningPlanManager.loadWallets(this.host.activity, this.host.homeViews.labelA, this.host.homeViews.titleA, this.host.homeViews.labelB);
            }
            this.host.homeViews.labelG.setText("B");
            this.host.homeViews.labelD.setText("C");
            this.host.homeViews.labelF.setText("C");
        }
    }
}
