/*
 * Supplies three withdraw pages to a view pager, one fragment per coin, each built fresh when
 * requested.
 */
package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.mining.BtcWithdrawFragment;
import app.mining.EthWithdrawFragment;
import app.mining.WithdrawBchFragment;

public class ThreeTabPagerAdapter extends FragmentPagerAdapter {
    public ThreeTabPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives BtcWithdrawFragment, 1 WithdrawBchFragment and 2 EthWithdrawFragment.
        // With getCount at 3, other positions are not requested, and they would yield null.
        return position == 0 ? new BtcWithdrawFragment() : (position == 1 ? new WithdrawBchFragment() : (position == 2 ? new EthWithdrawFragment() : null));
    }

    @Override
    public int getCount() {
        return 3;
    }
}
