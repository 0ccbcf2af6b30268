/*
 * Supplies the four main pages of a view pager, creating a fresh fragment for each position the
 * pager asks for.
 */
package ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import app.mining.HomeFragment;
import app.mining.ProfileFragment;
import app.mining.UpgradeFragment;
import app.mining.WithdrawFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
    public HomePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives Home, 1 Upgrade, 2 Withdraw and 3 Profile. A getCount of 4 keeps
        // requests within these, and any other position yields null.
        return position == 0 ? new HomeFragment() : (position == 1 ? new UpgradeFragment() : (position == 2 ? new WithdrawFragment() : (position == 3 ? new ProfileFragment() : null)));
    }

    @Override
    public int getCount() {
        return 4;
    }
}
