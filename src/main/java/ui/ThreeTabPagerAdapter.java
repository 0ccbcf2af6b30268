package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.mining.BtcWithdrawFragment;
import app.mining.EthWithdrawFragment;
import app.mining.WithdrawBchFragment;

public class ThreeTabPagerAdapter extends FragmentPagerAdapter {
    public ThreeTabPagerAdapter(FragmentManager FragmentManager, int type) {
        super(FragmentManager, type);
    }

    /**
     * Positions 0 to 2 give BTC, BCH and ETH withdraw fragments, created fresh on each call.
     */
    @Override
    public Fragment getItem(int messageNumber) {
        // Any other position returns null. getCount keeps pages within 0 to 2.
        return messageNumber == 0 ? new BtcWithdrawFragment() : (messageNumber == 1 ? new WithdrawBchFragment() : (messageNumber == 2 ? new EthWithdrawFragment() : null));
    }

    @Override
    public int getCount() {
        return 3;
    }
}
