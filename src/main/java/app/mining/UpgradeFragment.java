/*
 * Shows a three-tab plan upgrade screen backed by a ViewPager, with l1 to l3 as the tab indicator
 * bars. onCreateView checks every required view, builds the binding, attaches the pager adapter
 * and click listeners for the three coin buttons, and registers two TextWatchers on views that
 * belong to the host activity. Those host views act as a message channel: writing "A" into
 * update_fragment_txt moves the pager to AppDialogs.selectedTab, and any change to fragmentCheck
 * resets the page 1 label. The openTab methods store the chosen tab in the shared
 * AppDialogs.currentTab, then highlight it and move the pager; onDestroyView removes both
 * watchers.
 */
package app.mining;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.task.multimine.R;

import app.core.AppDialogs;
import ui.PlanPagerAdapter;
import ui.binding.FragmentUpgradeBinding;

/**
 * The host activity's layout must contain u_page1 to u_page3, update_fragment_txt and
 * fragmentCheck. The last two are used in onCreateView, so a missing one throws
 * NullPointerException there, while a missing page label throws only when its text is first set.
 */
public class UpgradeFragment extends Fragment {

    /**
     * Assigned only after all required views are found, so openTab0 to openTab2 and highlightTab
     * must not be called before onCreateView has returned.
     */
    public FragmentUpgradeBinding binding;
    /**
     * Unlike the binding's views, these five text views are looked up on the host activity rather
     * than on root.
     */
    public TextView updateFragmentText, fragmentCheck, page1Text, page2Text, page3Text;
    /**
     * Kept so onDestroyView can remove exactly the watcher instances that onCreateView added.
     */
    public TextWatcher updateWatcher, checkWatcher;
    public PlanPagerAdapter pagerAdapter;
    /**
     * Taken from getActivity() at the start of onCreateView, while the fragment is attached, and
     * used for every host view lookup.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_upgrade, container, false);
        // Every view below is required; the id of the first missing one is reported.
        int missingId = R.id.btn_bch;
        // missingId is set just before each lookup, so a null result falls out of the nested ifs
        // to the throw with that id. For example, if the pager is absent, missingId is R.id.pager
        // and no binding is created.
        LinearLayout btnBch = root.findViewById(R.id.btn_bch);
        if (btnBch != null) {
            missingId = R.id.btn_btc;
            LinearLayout btnBtc = root.findViewById(R.id.btn_btc);
            if (btnBtc != null) {
                missingId = R.id.btn_eth;
                LinearLayout btnEth = root.findViewById(R.id.btn_eth);
                if (btnEth != null) {
                    missingId = R.id.header;
                    LinearLayout header = root.findViewById(R.id.header);
                    if (header != null) {
                        missingId = R.id.l1;
                        View l1 = root.findViewById(R.id.l1);
                        if (l1 != null) {
                            missingId = R.id.l2;
                            View l2 = root.findViewById(R.id.l2);
                            if (l2 != null) {
                                missingId = R.id.l3;
                                View l3 = root.findViewById(R.id.l3);
                                if (l3 != null) {
                                    missingId = R.id.line;
                                    View line = root.findViewById(R.id.line);
                                    if (line != null) {
                                        missingId = R.id.lines_all;
                                        LinearLayout linesAll = root.findViewById(R.id.lines_all);
                                        if (linesAll != null) {
                                            missingId = R.id.pager;
                                            ViewPager pager = root.findViewById(R.id.pager);
                                            if (pager != null) {
                                                missingId = R.id.tab_l;
                                                LinearLayout tabLayout = root.findViewById(R.id.tab_l);
                                                if (tabLayout != null) {
                                                    missingId = R.id.title;
                                                    TextView title = root.findViewById(R.id.title);
                                                    if (title != null) {
                                                        // The cast requires the layout's top view to be a
                                                        // RelativeLayout; any other type throws
                                                        // ClassCastException here.
                                                        binding = new FragmentUpgradeBinding((RelativeLayout) root, btnBch, btnBtc,
                                                                btnEth, header, l1, l2, l3, line, linesAll,
                                                                pager, tabLayout, title);
                                                        // These labels are not null-checked; a missing one
                                                        // fails only later, when highlightTab or the
                                                        // fragmentCheck watcher sets its text.
                                                        page1Text = activity.findViewById(R.id.u_page1);
                                                        page2Text = activity.findViewById(R.id.u_page2);
                                                        page3Text = activity.findViewById(R.id.u_page3);


                                                        // Any exception in this setup is printed and
                                                        // swallowed, so the view is still returned, possibly
                                                        // with no adapter or with only some buttons wired.
                                                        try {
                                                            // The child fragment manager ties the page fragments
                                                            // to this fragment's lifecycle. With
                                                            // BEHAVIOR_SET_USER_VISIBLE_HINT the pages get
                                                            // setUserVisibleHint calls, rather than only the
                                                            // shown page being resumed.
                                                            pagerAdapter = new PlanPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
                                                            binding.pager.setAdapter(pagerAdapter);

                                                            binding.btnBtc.setOnClickListener(new BtcTabClickListener(this));

                                                            // btnBch opens page 1 through BchTabClickListener.
                                                            binding.btnBch.setOnClickListener(new BchTabClickListener(this));

                                                            binding.btnEth.setOnClickListener(new EthTabClickListener(this));

                                                            // A limit of 2 keeps up to two pages on each side of
                                                            // the shown one created, so with pages 0 to 2 none
                                                            // are destroyed while switching tabs.
                                                            binding.pager.setOffscreenPageLimit(2);

                                                            // The pager is freshly inflated on each
                                                            // onCreateView, so this listener is added once per
                                                            // view instance.
                                                            binding.pager.addOnPageChangeListener(new PagerStateListener(this));

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Writing "A" into this view of the host switches the pager to the pending tab.
                                                        updateFragmentText = activity.findViewById(R.id.update_fragment_txt);
                                                        // Each coin page's Upgrade Plan button (SwitchToTabListener, BtcTabSwitchClickListener,
                                                        // EthTabSwitchClickListener) sets AppDialogs.selectedTab, then writes "A" here.
                                                        updateFragmentText.addTextChangedListener(updateWatcher = new TextWatcher() {
                                                            @Override
                                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                            }

                                                            @Override
                                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                // The whole current text must be exactly "A"; text
                                                                // that merely contains "A" is ignored. This path
                                                                // calls setCurrentItem directly and bypasses
                                                                // openTab0 to openTab2, so AppDialogs.currentTab is
                                                                // not written here.
                                                                if (String.valueOf(s).equals("A")) {
                                                                    // selectedTab is read at the moment of the change, so
                                                                    // it must be set before "A" is written.
                                                                    binding.pager.setCurrentItem(AppDialogs.selectedTab);
                                                                }
                                                            }

                                                            @Override
                                                            public void afterTextChanged(Editable s) {

                                                            }
                                                        });
                                                        // Found on the host like update_fragment_txt. If it
                                                        // is absent, the next call throws after the first
                                                        // watcher is already attached.
                                                        fragmentCheck = activity.findViewById(R.id.fragmentCheck);
                                                        // Every change to this host view resets the page 1
                                                        // label, unless AppDialogs.btcPlansLoaded is set.
                                                        fragmentCheck.addTextChangedListener(checkWatcher = new TextWatcher() {
                                                            @Override
                                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                            }

                                                            @Override
                                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                            }

                                                            @Override
                                                            public void afterTextChanged(Editable s) {
                                                                if (!AppDialogs.btcPlansLoaded) {
                                                                    // Only the page 1 label is reset here; highlightTab
                                                                    // resets the page 2 and page 3 labels when those
                                                                    // tabs are chosen.
                                                                    page1Text.setText("1");
                                                                }
                                                            }
                                                        });

                                                        return binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form, such as one ending in
        // id/pager, so the crash message shows which view is missing.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * The shared tab is written first, then the indicator is highlighted, then the pager moves.
     * The getCurrentItem check skips setCurrentItem when page 0 is already shown.
     */
    public final void openTab0() {
        AppDialogs.currentTab = 0;
        highlightTab(0);
        if (binding.pager.getCurrentItem() != 0)
            binding.pager.setCurrentItem(AppDialogs.currentTab);
    }

    /**
     * Same sequence as openTab0, for page 1.
     */
    public final void openTab1() {
        AppDialogs.currentTab = 1;
        highlightTab(1);
        if (binding.pager.getCurrentItem() != 1)
            binding.pager.setCurrentItem(AppDialogs.currentTab);
    }

    /**
     * Same sequence as openTab0, for page 2.
     */
    public final void openTab2() {
        AppDialogs.currentTab = 2;
        highlightTab(2);
        if (binding.pager.getCurrentItem() != 2)
            binding.pager.setCurrentItem(AppDialogs.currentTab);
    }

    /**
     * Resets all three indicator bars to gray, then colors the chosen one orange. Unless that
     * tab's plans are flagged as loaded, it also writes the page number into the matching host
     * label. For example, position 1 with bchPlansLoaded false turns l2 orange and sets page2Text
     * to "2"; a position outside 0 to 2 leaves all bars gray and no label changed.
     */
    public void highlightTab(int position) {
        binding.l1.setBackgroundResource(R.color.gray);
        binding.l2.setBackgroundResource(R.color.gray);
        binding.l3.setBackgroundResource(R.color.gray);

        if (position == 0) {
            binding.l1.setBackgroundResource(R.color.orange);
            if (!AppDialogs.btcPlansLoaded) {
                page1Text.setText("1");
            }
        } else if (position == 1) {
            binding.l2.setBackgroundResource(R.color.orange);
            if (!AppDialogs.bchPlansLoaded) {
                page2Text.setText("2");
            }
        } else if (position == 2) {
            binding.l3.setBackgroundResource(R.color.orange);
            if (!AppDialogs.ethPlansLoaded) {
                page3Text.setText("3");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers sit on the activity's views, which outlive this one.
        updateFragmentText.removeTextChangedListener(updateWatcher);
        // Each new view adds fresh watchers in onCreateView. Without this removal, the old ones
        // would stay on the host views and keep acting on the destroyed view's pager.
        fragmentCheck.removeTextChangedListener(checkWatcher);
    }
}
