/*
 * Builds the home screen: it binds the layout's views, shows the BTC, BCH and ETH balances, asks
 * for live USD rates, and hosts three per-coin mining pages in a pager. onCreateView must run
 * first, because it creates preferences, timerPrefs and homeViews, and updateBalances, onResume,
 * onStart and onStop all read them. Any text change on a view in the host activity's layout reruns
 * updateBalances, which rebuilds each coin's shown total from two stored strings. onStart restores
 * each coin's countdown state from its own preference file into static fields of MiningPlanManager
 * and restarts the timer. onStop writes that state back and cancels the timers.
 */
package app.mining;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.task.multimine.R;
import com.task.multimine.utils.CustomViewPager;

import java.text.DecimalFormat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ui.FragmentListPagerAdapter;
import ui.binding.FragmentHomeBinding;
import app.core.AppDialogs;
import app.core.MiningPlanManager;
import app.core.PackagePrefs;
import app.core.MiningApi;
import app.core.RateUpdateCallback;
import app.core.TimerPrefs;

public class HomeFragment extends Fragment {

    /**
     * Holds the three mining fragments and their tab titles in two parallel lists, in the order 0
     * BTC, 1 BCH, 2 ETH. It is assigned only inside the try block of onCreateView, so it stays
     * null if building it throws.
     */
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Host activity, captured when the view is created. It is the Context for dialogs,
     * preferences, wallet loading and timers, and the source of checkView, which lives outside
     * this fragment's layout.
     */
    public Activity activity;
    /**
     * Store for the per-coin balance strings read and normalised by updateBalances. It is created
     * in onCreateView, so calling updateBalances before then fails on null.
     */
    public PackagePrefs preferences;
    /**
     * Built only when all 25 view lookups in onCreateView succeed. Until then it is null, and
     * every later method that touches a view through it depends on that.
     */
    public FragmentHomeBinding homeViews;
    /**
     * Looked up in the activity's layout, not in this fragment's. It is kept in a field so
     * onDestroyView can detach the watcher from the same view it was added to.
     */
    public TextView checkView;
    /**
     * The exact listener instance added to checkView. removeTextChangedListener needs this same
     * object, so it must not be replaced between onCreateView and onDestroyView.
     */
    public TextWatcher checkWatcher;
    /**
     * Its flags decide which coins' timers onStart restores and onStop saves. The keys used are
     * check_update_plan_work, and the same key with _bch and _eth appended.
     */
    public TimerPrefs timerPrefs;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after the process is restored.
     */
    public HomeFragment() {
    }

    /**
     * Leaves every page's properties as they are, so moving between pages adds no custom effect.
     */
    public static class NoopPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /**
     * Does nothing beyond the superclass; all setup is in onCreateView, because it needs the
     * inflated views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        // Passing container supplies the layout parameters for the root. attachToRoot is false
        // because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // id is set before every lookup so that, on failure, it still holds the id that came back
        // null.
        int id = R.id.bch_balance;
        // The lookups are nested so the binding is built only when every view exists. The first
        // null skips the whole nest and reaches the throw at the end, with id still naming the
        // view that was missing.
        TextView bchBalance = view.findViewById(id);
        if (bchBalance != null) {
            id = R.id.bch_live_rate_price;
            TextView bchLiveRate = view.findViewById(id);
            if (bchLiveRate != null) {
                id = R.id.bch_mining;
                LinearLayout bchMining = view.findViewById(id);
                if (bchMining != null) {
                    id = R.id.bch_mining_btn;
                    LinearLayout bchMiningBtn = view.findViewById(id);
                    if (bchMiningBtn != null) {
                        id = R.id.btc_balance;
                        TextView btcBalance = view.findViewById(id);
                        if (btcBalance != null) {
                            id = R.id.btc_mining;
                            LinearLayout btcMining = view.findViewById(id);
                            if (btcMining != null) {
                                id = R.id.btc_mining_btn;
                                LinearLayout btcMiningBtn = view.findViewById(id);
                                if (btcMiningBtn != null) {
                                    id = R.id.btn_bch;
                                    TextView btnBch = view.findViewById(id);
                                    if (btnBch != null) {
                                        id = R.id.btn_btc;
                                        TextView btnBtc = view.findViewById(id);
                                        if (btnBtc != null) {
                                            id = R.id.btn_eth;
                                            TextView btnEth = view.findViewById(id);
                                            if (btnEth != null) {
                                                id = R.id.eth_balance;
                                                TextView ethBalance = view.findViewById(id);
                                                if (ethBalance != null) {
                                                    id = R.id.eth_live_rate_price;
                                                    TextView ethLiveRate = view.findViewById(id);
                                                    if (ethLiveRate != null) {
                                                        id = R.id.eth_mining;
                                                        LinearLayout ethMining = view.findViewById(id);
                                                        if (ethMining != null) {
                                                            id = R.id.eth_mining_btn;
                                                            LinearLayout ethMiningBtn = view.findViewById(id);
                                                            if (ethMiningBtn != null) {
                                                                id = R.id.firstText;
                                                                TextView firstText = view.findViewById(id);
                                                                if (firstText != null) {
                                                                    id = R.id.header;
                                                                    LinearLayout header = view.findViewById(id);
                                                                    if (header != null) {
                                                                        id = R.id.home_viewpager;
                                                                        CustomViewPager homeViewPager = view.findViewById(id);
                                                                        if (homeViewPager != null) {
                                                                            id = R.id.horizontal_scrollview;
                                                                            HorizontalScrollView horizontalScrollview = view.findViewById(id);
                                                                            if (horizontalScrollview != null) {
                                                                                id = R.id.line;
                                                                                View line = view.findViewById(id);
                                                                                if (line != null) {
                                                                                    id = R.id.live_rate_price;
                                                                                    TextView liveRatePrice = view.findViewById(id);
                                                                                    if (liveRatePrice != null) {
                                                                                        id = R.id.secondText;
                                                                                        TextView secondText = view.findViewById(id);
                                                                                        if (secondText != null) {
                                                                                            id = R.id.thirdText;
                                                                                            TextView thirdText = view.findViewById(id);
                                                                                            if (thirdText != null) {
                                                                                                id = R.id.tv3;
                                                                                                TextView tv3 = view.findViewById(id);
                                                                                                if (tv3 != null) {
                                                                                                    id = R.id.tv5;
                                                                                                    TextView tv5 = view.findViewById(id);
                                                                                                    if (tv5 != null) {
                                                                                                        id = R.id.tv7;
                                                                                                        TextView tv7 = view.findViewById(id);
                                                                                                        if (tv7 != null) {
                                                                                                            // The root view is cast to RelativeLayout, so the
                                                                                                            // layout's root element must be one, or this line
                                                                                                            // throws ClassCastException.
                                                                                                            homeViews = new FragmentHomeBinding((RelativeLayout) view, bchBalance, bchLiveRate, bchMining, bchMiningBtn, btcBalance, btcMining, btcMiningBtn, btnBch, btnBtc, btnEth, ethBalance, ethLiveRate, ethMining, ethMiningBtn, firstText, header, homeViewPager, horizontalScrollview, line, liveRatePrice, secondText, thirdText, tv3, tv5, tv7);
                                                                                                            // The progress dialog is created for the activity
                                                                                                            // here, ahead of the wallet and rate requests below.
                                                                                                            AppDialogs.createProgressDialog(activity);
                                                                                                            // preferences and timerPrefs are created before
                                                                                                            // anything reads them: updateBalances at the end of
                                                                                                            // this method and onStart, which runs after
                                                                                                            // onCreateView.
                                                                                                            preferences = new PackagePrefs(activity);
                                                                                                            timerPrefs = new TimerPrefs(activity);
                                                                                                            // Writes to the same three balance views that
                                                                                                            // updateBalances writes at the end of this method,
                                                                                                            // so the text they end with depends on which of the
                                                                                                            // two writes last.
                                                                                                            MiningPlanManager.loadWallets(activity, homeViews.btcBalance, homeViews.bchBalance, homeViews.ethBalance);
                                                                                                            // Live rates for BTC, BCH and ETH
                                                                                                            DecimalFormat format = new DecimalFormat("#.##");
                                                                                                            // The format above, #.##, keeps at most two decimals
                                                                                                            // and drops trailing zeros: 27123.456 gives
                                                                                                            // 27123.46, 1.50 gives 1.5 and 2.0 gives 2. A new
                                                                                                            // Retrofit instance is built each time the view is
                                                                                                            // created.
                                                                                                            Retrofit.Builder builder = new Retrofit.Builder();
                                                                                                            // The base URL can be overridden by the
                                                                                                            // multimine.rates system property. Retrofit's
                                                                                                            // baseUrl rejects a URL whose path does not end in a
                                                                                                            // slash, and this code is outside the try block, so
                                                                                                            // such a value makes onCreateView throw. The request
                                                                                                            // URL below is also built from this string.
                                                                                                            String ratesUrl = System.getProperty("multimine.rates", "https://api.nomics.com/v1/");
                                                                                                            builder.baseUrl(ratesUrl);
                                                                                                            // Gson turns the response body into the type that
                                                                                                            // MiningApi declares for getRaw.
                                                                                                            Gson gson = new Gson();
                                                                                                            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                                                                                                            builder.addConverterFactory(converterFactory);
                                                                                                            // The result is handled by RateUpdateCallback, which gets
                                                                                                            // the format and three of the bound views.
                                                                                                            builder.build().create(MiningApi.class)
                                                                                                                    .getRaw(ratesUrl + "currencies/ticker?key=YOUR_NOMICS_API_KEY&ids=BTC,BCH,ETH&interval=1d,30d&convert=USD")
                                                                                                                    .enqueue(new RateUpdateCallback(homeViews.liveRatePrice, format, homeViews.bchLiveRatePrice, homeViews.ethLiveRatePrice));
                                                                                                            // The id is looked up in the activity, so it must
                                                                                                            // exist in the activity's layout. Otherwise
                                                                                                            // checkView is null and the next line throws
                                                                                                            // NullPointerException.
                                                                                                            checkView = activity.findViewById(R.id.fragmentCheck0);
                                                                                                            // Any text change on checkView reruns
                                                                                                            // updateBalances. The watcher is stored in the field
                                                                                                            // as it is created, so onDestroyView can remove this
                                                                                                            // same instance.
                                                                                                            checkView.addTextChangedListener(checkWatcher = new TextWatcher() {
                                                                                                                // Only afterTextChanged does any work; the interface
                                                                                                                // requires the other two methods.
                                                                                                                @Override // android.text.TextWatcher
                                                                                                                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                                                                                                }

                                                                                                                @Override // android.text.TextWatcher
                                                                                                                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                                                                                }

                                                                                                                // The new text is ignored. The change itself is the
                                                                                                                // signal, and balances are reread from preferences.
                                                                                                                @Override // android.text.TextWatcher
                                                                                                                public void afterTextChanged(Editable editable) {
                                                                                                                    updateBalances();
                                                                                                                }
                                                                                                            });
                                                                                                            // Each coin's start area gets a listener that holds
                                                                                                            // this fragment, so clicks can reach its fields and
                                                                                                            // methods.
                                                                                                            homeViews.btcMining.setOnClickListener(new BtcMiningStartClickListener(this));
                                                                                                            homeViews.bchMining.setOnClickListener(new BchMiningStartClickListener(this));
                                                                                                            homeViews.ethMining.setOnClickListener(new EthMiningStartClickListener(this));
                                                                                                            // Any exception while building the pager is printed
                                                                                                            // and swallowed. The view is still returned with
                                                                                                            // balances shown, but the pager may have no adapter.
                                                                                                            try {
                                                                                                                // Using the child fragment manager ties the pages'
                                                                                                                // lifecycle to this fragment.
                                                                                                                // BEHAVIOR_SET_USER_VISIBLE_HINT resumes every
                                                                                                                // loaded page, not only the current one, and reports
                                                                                                                // visibility through setUserVisibleHint.
                                                                                                                pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
                                                                                                                // The order of the adds sets the page index: BTC 0,
                                                                                                                // BCH 1, ETH 2. Each title is added right after its
                                                                                                                // fragment so the two lists stay in step.
                                                                                                                BtcMiningFragment btcMiningFragment = new BtcMiningFragment();
                                                                                                                pagerAdapter.fragments.add(btcMiningFragment);
                                                                                                                pagerAdapter.titles.add("BTC");
                                                                                                                BchMiningFragment bchMiningFragment = new BchMiningFragment();
                                                                                                                pagerAdapter.fragments.add(bchMiningFragment);
                                                                                                                pagerAdapter.titles.add("BCH");
                                                                                                                EthMiningFragment ethMiningFragment = new EthMiningFragment();
                                                                                                                pagerAdapter.fragments.add(ethMiningFragment);
                                                                                                                pagerAdapter.titles.add("ETH");
                                                                                                                homeViews.homeViewpager.setAdapter(pagerAdapter);
                                                                                                                // false means pages are drawn in their normal order,
                                                                                                                // first to last.
                                                                                                                homeViews.homeViewpager.setPageTransformer(false, new NoopPageTransformer());
                                                                                                                homeViews.homeViewpager.setPagingEnabled(false);
                                                                                                                // The listener holds this fragment, so page changes
                                                                                                                // can act on its views.
                                                                                                                homeViews.homeViewpager.addOnPageChangeListener(new MiningTabPageListener(this));
                                                                                                                // With three pages and a limit of 2, every page lies
                                                                                                                // within two of the current one. From page 0, pages
                                                                                                                // 1 and 2 are both kept, so all three fragments stay
                                                                                                                // created while paging.
                                                                                                                homeViews.homeViewpager.setOffscreenPageLimit(2);
                                                                                                            } catch (Exception e) { e.printStackTrace(); }
                                                                                                            // First fill of the balance views, safe now because
                                                                                                            // preferences exists. Later refreshes come from the
                                                                                                            // checkView watcher.
                                                                                                            updateBalances();
                                                                                                            return homeViews.root;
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
        // Reached only when a lookup returned null. getResourceName turns id into the name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    /**
     * Each coin's shown total is the sum of two stored strings, the _satoshi_1 key and the _s_1
     * key, parsed as double. The regex then strips a trailing dot with only zeros after it.
     * Example: "1200" and "35" give 1235.0, shown as "1235". "0.5" and "0" give 0.5, which stays
     * "0.5". A sum of 10,000,000 prints as 1.0E7 and the pattern leaves it as it is.
     */
    public final void updateBalances() {

        // An empty stored value is replaced by "0" and written back, because
        // Double.parseDouble("") throws NumberFormatException. Any other text that is not a number
        // still throws below.
        if (preferences.getString("btc_mining_satoshi_1").equals(""))
            preferences.putString("btc_mining_satoshi_1", "0");

        if (preferences.getString("bch_mining_satoshi_1").equals(""))
            preferences.putString("bch_mining_satoshi_1", "0");

        if (preferences.getString("eth_mining_satoshi_1").equals(""))
            preferences.putString("eth_mining_satoshi_1", "0");

        // Second component of each coin's total, normalised the same way as the first.
        if (preferences.getString("btc_mining_s_1").equals(""))
            preferences.putString("btc_mining_s_1", "0");

        if (preferences.getString("bch_mining_s_1").equals(""))
            preferences.putString("bch_mining_s_1", "0");

        if (preferences.getString("eth_mining_s_1").equals(""))
            preferences.putString("eth_mining_s_1", "0");

        // The sum is formatted by String.valueOf(double), which always has a dot or exponent, so
        // whole numbers come out as "N.0" before the regex trims them.
        String btc = String.valueOf(
                Double.parseDouble(preferences.getString("btc_mining_satoshi_1")) +
                        Double.parseDouble(preferences.getString("btc_mining_s_1"))
        ).replaceAll("\\.0*$", "");
        String bch = String.valueOf(
                Double.parseDouble(preferences.getString("bch_mining_satoshi_1")) +
                        Double.parseDouble(preferences.getString("bch_mining_s_1"))
        ).replaceAll("\\.0*$", "");
        String eth = String.valueOf(
                Double.parseDouble(preferences.getString("eth_mining_satoshi_1")) +
                        Double.parseDouble(preferences.getString("eth_mining_s_1"))
        ).replaceAll("\\.0*$", "");

        if (btc.equals("0.00000000")) btc = "0";
        if (bch.equals("0.00000000")) bch = "0";
        if (eth.equals("0.00000000")) eth = "0";

        // btcBalance, bchBalance and ethBalance hold the BTC, BCH and ETH balances, the same views
        // given to loadWallets.
        homeViews.btcBalance.setText(btc + " Sat");
        // Each balance view gets the trimmed sum followed by " Sat".
        homeViews.bchBalance.setText(bch + " Sat");
        homeViews.ethBalance.setText(eth + " Sat");
    }

    /**
     * Either flag triggers one wallet reload and is then cleared. When both are set, only
     * walletAdded is cleared, so homeBackFromNoNetwork causes another reload on the next resume.
     */
    @Override
    public void onResume() {
        // The flags are static fields on AppDialogs, read and cleared here. homeViews must already
        // be built, which holds because onResume follows onCreateView.
        super.onResume();
        if (AppDialogs.walletAdded) {
            AppDialogs.walletAdded = false;
            MiningPlanManager.loadWallets(activity, homeViews.btcBalance, homeViews.bchBalance, homeViews.ethBalance);
        } else if (AppDialogs.homeBackFromNoNetwork) {
            AppDialogs.homeBackFromNoNetwork = false;
            MiningPlanManager.loadWallets(activity, homeViews.btcBalance, homeViews.bchBalance, homeViews.ethBalance);
        }
    }

    /**
     * Each coin block runs only when its flag in timerPrefs is set. Each reads its own preference
     * file (pref, prefBCH, prefETH) with keys that must match the ones onStop writes.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (timerPrefs.getFlag("check_update_plan_work")) {
            SharedPreferences preferences = activity.getSharedPreferences("pref",
                    Context.MODE_PRIVATE);
            // If nothing was saved, the duration defaults to 7200000 ms, which is 2 hours, and the
            // timer counts as not running.
            MiningPlanManager.btcDuration = preferences.getLong("millisLeft", 7200000L);
            MiningPlanManager.btcTimerRunning = preferences.getBoolean("timerRunning", false);
            // The check flag is set whenever this block runs, whether or not the timer was
            // running.
            timerPrefs.setFlag("check", true);
            if (MiningPlanManager.btcTimerRunning) {
                MiningPlanManager.btcEndTime = preferences.getLong("endTime", 0L);
                // Remaining time is the saved end time minus now. Example: an end time 1800000 ms
                // ahead of now gives 1800000 ms, 30 minutes. An end time already past gives a
                // negative value, which is clamped to 0 and marks the timer as not running.
                MiningPlanManager.btcDuration = MiningPlanManager.btcEndTime - System.currentTimeMillis();
                if (MiningPlanManager.btcDuration < 0L) {
                    MiningPlanManager.btcDuration = 0L;
                    MiningPlanManager.btcTimerRunning = false;
                }
                MiningPlanManager.startBtcTimer(activity);
            }
        }
        // Same restore as BTC, with BCH-suffixed keys in prefBCH and the checkBCH flag.
        if (timerPrefs.getFlag("check_update_plan_work_bch")) {
            SharedPreferences preferences2 = activity.getSharedPreferences("prefBCH",
                    Context.MODE_PRIVATE);
            MiningPlanManager.bchDuration = preferences2.getLong("millisLeftBCH", 7200000L);
            MiningPlanManager.bchTimerRunning = preferences2.getBoolean("timerRunningBCH", false);
            timerPrefs.setFlag("checkBCH", true);
            if (MiningPlanManager.bchTimerRunning) {
                MiningPlanManager.bchEndTime = preferences2.getLong("endTimeBCH", 0L);
                // Same end-time arithmetic as BTC: remaining time is the saved end minus now,
                // clamped at 0.
                MiningPlanManager.bchDuration = MiningPlanManager.bchEndTime - System.currentTimeMillis();
                if (MiningPlanManager.bchDuration < 0L) {
                    MiningPlanManager.bchDuration = 0L;
                    MiningPlanManager.bchTimerRunning = false;
                }
                MiningPlanManager.startBchTimer(activity);
            }
        }
        // Same restore as BTC, with ETH-suffixed keys in prefETH and the checkETH flag.
        if (timerPrefs.getFlag("check_update_plan_work_eth")) {
            SharedPreferences preferences3 = activity.getSharedPreferences("prefETH",
                    Context.MODE_PRIVATE);
            MiningPlanManager.ethDuration = preferences3.getLong("millisLeftETH", 7200000L);
            MiningPlanManager.ethTimerRunning = preferences3.getBoolean("timerRunningETH", false);
            timerPrefs.setFlag("checkETH", true);
            if (MiningPlanManager.ethTimerRunning) {
                MiningPlanManager.ethEndTime = preferences3.getLong("endTimeETH", 0L);
                MiningPlanManager.ethDuration = MiningPlanManager.ethEndTime - System.currentTimeMillis();
                if (MiningPlanManager.ethDuration < 0L) {
                    MiningPlanManager.ethDuration = 0L;
                    MiningPlanManager.ethTimerRunning = false;
                }
                MiningPlanManager.startEthTimer(activity);
            }
        }
    }

    /**
     * Saves each flagged coin's duration, running state and end time under the keys onStart reads.
     * The flags are read at stop time, so a coin whose flag was cleared since onStart is neither
     * saved nor cancelled.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timerPrefs.getFlag("check_update_plan_work")) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("pref",
                    Context.MODE_PRIVATE).edit();
            edit.putLong("millisLeft", MiningPlanManager.btcDuration);
            edit.putBoolean("timerRunning", MiningPlanManager.btcTimerRunning);
            edit.putLong("endTime", MiningPlanManager.btcEndTime);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next onStart sees these values even before the write ends.
            edit.apply();
            // The timer is cancelled after its state is saved. It may never have been started,
            // hence the null check.
            if (MiningPlanManager.btcTimer != null) MiningPlanManager.btcTimer.cancel();
        }
        if (timerPrefs.getFlag("check_update_plan_work_bch")) {
            SharedPreferences.Editor edit2 = activity.getSharedPreferences("prefBCH",
                    Context.MODE_PRIVATE).edit();
            edit2.putLong("millisLeftBCH", MiningPlanManager.bchDuration);
            edit2.putBoolean("timerRunningBCH", MiningPlanManager.bchTimerRunning);
            edit2.putLong("endTimeBCH", MiningPlanManager.bchEndTime);
            edit2.apply();
            // Same save-then-cancel order as BTC, for the BCH timer.
            if (MiningPlanManager.bchTimer != null) MiningPlanManager.bchTimer.cancel();
        }
        if (timerPrefs.getFlag("check_update_plan_work_eth")) {
            SharedPreferences.Editor edit3 = activity.getSharedPreferences("prefETH",
                    Context.MODE_PRIVATE).edit();
            edit3.putLong("millisLeftETH", MiningPlanManager.ethDuration);
            edit3.putBoolean("timerRunningETH", MiningPlanManager.ethTimerRunning);
            edit3.putLong("endTimeETH", MiningPlanManager.ethEndTime);
            edit3.apply();
            // Same save-then-cancel order as BTC, for the ETH timer.
            if (MiningPlanManager.ethTimer != null) MiningPlanManager.ethTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // onCreateView adds a new watcher each time the view is built. Removing it here keeps at
        // most one per fragment and stops updateBalances from running against views that are gone.
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        checkView.removeTextChangedListener(checkWatcher);
    }
}
