/*
 * Shows a three-tab withdraw screen with a ViewPager, l1 to l3 as its indicator bars and a history
 * button. onCreateView checks every required view and builds the binding. The pager adapter and
 * the coin button listeners are attached only when the text of the host activity's fragmentCheck2
 * view changes, and each such change also moves the pager to AppDialogs.currentTab. The openTab
 * methods write that shared tab, move the pager and then highlight the bar. onResume loads the
 * current plan when AppDialogs.walletAdded is set, and onDestroyView removes the watcher.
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
import app.core.MiningPlanManager;
import ui.ThreeTabPagerAdapter;
import ui.binding.FragmentWithDrawBinding;

/**
 * The host layout must contain fragmentCheck2, and the host must change its text at least once;
 * until then the pager has no adapter and the three coin buttons have no click listeners.
 */
public class WithdrawFragment extends Fragment {


    /**
     * Assigned only after every required view is found; openTab0 to openTab2 and highlightTab rely
     * on it.
     */
    public FragmentWithDrawBinding binding;
    /**
     * Replaced by a new adapter on every fragmentCheck2 text change.
     */
    public ThreeTabPagerAdapter pagerAdapter;
    public TextView fragmentCheck2Text;
    /**
     * Kept so onDestroyView can remove the same instance it added.
     */
    public TextWatcher checkWatcher;
    /**
     * Taken from getActivity() in onCreateView and later passed to
     * MiningPlanManager.loadCurrentPlan in onResume.
     */
    public Activity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_with_draw, container, false);
        // Every view below is required; the id of the first missing one is reported.
        int missingId = R.id.btn_bch;
        // missingId tracks the view about to be looked up, so the first null result reaches the
        // throw with that id. For example, a layout without btn_history fails with
        // R.id.btn_history.
        LinearLayout btnBch = root.findViewById(R.id.btn_bch);
        if (btnBch != null) {
            missingId = R.id.btn_btc;
            LinearLayout btnBtc = root.findViewById(R.id.btn_btc);
            if (btnBtc != null) {
                missingId = R.id.btn_eth;
                LinearLayout btnEth = root.findViewById(R.id.btn_eth);
                if (btnEth != null) {
                    missingId = R.id.btn_history;
                    TextView btnHistory = root.findViewById(R.id.btn_history);
                    if (btnHistory != null) {
                        missingId = R.id.header;
                        // Unlike the upgrade layout, header must be a RelativeLayout here; a
                        // different view type fails this assignment with ClassCastException.
                        RelativeLayout header = root.findViewById(R.id.header);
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
                                                            // The root cast requires a RelativeLayout at the top
                                                            // of fragment_with_draw.
                                                            binding = new FragmentWithDrawBinding((RelativeLayout) root, btnBch, btnBtc,
                                                                    btnEth, btnHistory, header, l1, l2, l3, line,
                                                                    linesAll, pager, tabLayout, title);

                                                            // The pager is set up each time the host writes into this view.
                                                            fragmentCheck2Text = activity.findViewById(R.id.fragmentCheck2);
                                                            // onTextChanged fires for any edit, including
                                                            // clearing the text, so every change repeats the
                                                            // whole pager setup.
                                                            fragmentCheck2Text.addTextChangedListener(checkWatcher = new TextWatcher() {
                                                                @Override
                                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                }

                                                                @Override
                                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                    try {
                                                                        // Each change creates a new adapter on the child
                                                                        // fragment manager, which ties the page fragments to
                                                                        // this fragment. BEHAVIOR_SET_USER_VISIBLE_HINT
                                                                        // gives them setUserVisibleHint calls instead of
                                                                        // resuming only the shown page.
                                                                        pagerAdapter = new ThreeTabPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
                                                                        binding.pager.setAdapter(pagerAdapter);

                                                                        // setOnClickListener replaces the previous listener,
                                                                        // so repeated changes leave one listener per button.
                                                                        binding.btnBtc.setOnClickListener(new WithdrawBtcTabClickListener(WithdrawFragment.this));
                                                                        binding.btnBch.setOnClickListener(new WithdrawBchTabClickListener(WithdrawFragment.this));
                                                                        // btnBtc opens page 0 and btnBch opens page 1.
                                                                        binding.btnEth.setOnClickListener(new WithdrawEthTabClickListener(WithdrawFragment.this));

                                                                        // Keeps up to two pages on each side of the shown
                                                                        // one, so pages 0 to 2 all stay created.
                                                                        binding.pager.setOffscreenPageLimit(2);

                                                                        // addOnPageChangeListener adds rather than replaces,
                                                                        // so listeners accumulate on this pager: after three
                                                                        // text changes, three PageChangeListener instances
                                                                        // are registered.
                                                                        binding.pager.addOnPageChangeListener(new PageChangeListener(WithdrawFragment.this));

                                                                    } catch (Exception e) {
                                                                        // Exceptions are printed and swallowed; the jump
                                                                        // below still runs.
                                                                        e.printStackTrace();
                                                                    }
                                                                    // This call sits outside the try, so it runs even
                                                                    // after a failure; with no adapter set, ViewPager
                                                                    // ignores it. It restores the tab last stored in the
                                                                    // shared AppDialogs.currentTab, for example 2 after
                                                                    // openTab2.
                                                                    binding.pager.setCurrentItem(AppDialogs.currentTab);
                                                                }

                                                                @Override
                                                                public void afterTextChanged(Editable s) {

                                                                }
                                                            });
                                                            // Unlike the coin buttons, the history button is
                                                            // wired once, as soon as the view is built.
                                                            binding.btnHistory.setOnClickListener(new RedeemHistoryClickListener(this));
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
        }
        // The name comes in package:type/entry form, so the message shows which id the layout
        // lacks.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Writes the shared tab, moves the pager only if it shows another page, then highlights. Here
     * the pager moves before the highlight, the reverse of UpgradeFragment.
     */
    public final void openTab0() {
        AppDialogs.currentTab = 0;
        if (binding.pager.getCurrentItem() != 0)
            binding.pager.setCurrentItem(AppDialogs.currentTab);
        highlightTab(0);
    }

    /**
     * Same sequence as openTab0, for page 1.
     */
    public final void openTab1() {
        AppDialogs.currentTab = 1;
        if (binding.pager.getCurrentItem() != 1)
            binding.pager.setCurrentItem(AppDialogs.currentTab);
        highlightTab(1);
    }

    /**
     * Same sequence as openTab0, for page 2.
     */
    public final void openTab2() {
        AppDialogs.currentTab = 2;
        if (binding.pager.getCurrentItem() != 2)
            binding.pager.setCurrentItem(AppDialogs.currentTab);
        highlightTab(2);
    }

    /**
     * Resets all three bars to white and colors the chosen one orange. For example, position 2
     * leaves l1 and l2 white and l3 orange, and any value outside 0 to 2 leaves all of them white.
     * Unlike UpgradeFragment, no page labels change.
     */
    public void highlightTab(int position) {
        binding.l1.setBackgroundResource(R.color.white);
        binding.l2.setBackgroundResource(R.color.white);
        binding.l3.setBackgroundResource(R.color.white);

        if (position == 0) {
            binding.l1.setBackgroundResource(R.color.orange);
        } else if (position == 1) {
            binding.l2.setBackgroundResource(R.color.orange);
        } else if (position == 2) {
            binding.l3.setBackgroundResource(R.color.orange);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // walletAdded works as a one-shot flag. It is cleared before loading, so later resumes skip
        // the load until something sets it again.
        if (AppDialogs.walletAdded) {
            AppDialogs.walletAdded = false;
            // activity was captured in onCreateView, which runs before onResume, so it is set by
            // now.
            MiningPlanManager.loadCurrentPlan(activity);
        }
    }

    /**
     * The watcher rebuilds the adapter and moves this view's pager. If it were left in place, a
     * later change to fragmentCheck2 would act on a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        fragmentCheck2Text.removeTextChangedListener(checkWatcher);
    }
}
