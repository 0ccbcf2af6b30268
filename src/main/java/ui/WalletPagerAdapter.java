package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.mining.BchFragment;
import app.mining.BtcWalletFragment;
import app.mining.EthWalletFragment;

public class WalletPagerAdapter extends FragmentPagerAdapter {
    public WalletPagerAdapter(FragmentManager FragmentManager, int type) {
        super(FragmentManager, type);
    }


    /**
     * Positions 0 to 2 give BTC, BCH and ETH wallet fragments, created fresh on each call.
     */
    @Override
    public Fragment getItem(int messageNumber) {
        // Any other position returns null. getCount limits the pager to three pages.
        return messageNumber == 0 ? new BtcWalletFragment() : (messageNumber == 1 ? new BchFragment() : (messageNumber == 2 ? new EthWalletFragment() : null));
    }

    @Override
    public int getCount() {
        return 3;
    }
}
