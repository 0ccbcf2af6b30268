/*
 * Supplies a three-page FragmentPagerAdapter whose pages are the BTC, BCH and ETH plan fragments;
 * the behavior flag goes straight to the superclass, which uses it to decide how page lifecycles
 * are driven.
 */
package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.mining.BchPlanFragment;
import app.mining.BtcPlanFragment;
import app.mining.EthPlanFragment;

public class PlanPagerAdapter extends FragmentPagerAdapter {
    public PlanPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }


    /**
     * Positions 0 to 2 give BTC, BCH and ETH plan fragments, created fresh on each call.
     */
    @Override
    public Fragment getItem(int position) {
        // Any other position returns null. getCount limits the pager to three pages.
        return position == 0 ? new BtcPlanFragment() : (position == 1 ? new BchPlanFragment() : (position == 2 ? new EthPlanFragment() : null));
    }

    @Override
    public int getCount() {
        // Raising this count without adding a matching case in getItem would hand the pager a null
        // fragment.
        return 3;
    }
}
