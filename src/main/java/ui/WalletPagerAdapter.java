package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.mining.BchFragment;
import app.mining.BtcWalletFragment;
import app.mining.EthWalletFragment;

public class WalletPagerAdapter extends FragmentPagerAdapter {
    public WalletPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }


    /**
     * Positions 0 to 2 give BTC, BCH and ETH wallet fragments, created fresh on each call.
     */
    @Override
    public Fragment getItem(int position) {
        // Any other position returns null. getCount limits the pager to three pages.
        return position == 0 ? new BtcWalletFragment() : (position == 1 ? new BchFragment() : (position == 2 ? new EthWalletFragment() : null));
    }

    @Override
    public int getCount() {
        return 3;
    }
}
