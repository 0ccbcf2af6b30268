/*
 * Shows a BTC balance, the active plan and a redeem list, and runs a timer-driven balance counter
 * through a bound NotificationService. The host activity sends commands by writing text into its
 * firstText view: "A" calls toggleMining, which starts and binds the service. onServiceConnected
 * then loads the stored session satoshi and calls scheduleTimer with a period and increment chosen
 * from the plan title. Balances are kept in PackagePrefs as two satoshi strings,
 * "btc_mining_satoshi_1" and "btc_mining_s_1", which are summed and divided by 100,000,000 for
 * display. The static AppDialogs.btcServiceBound flag is shared with StopMiningCallback and guards
 * every stop-and-unbind path. loadMiningPlan stores the per-currency minimums that scheduleTimer
 * later reads.
 */
package app.mining;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.AppDialogs;
import app.core.MiningPlanManager;
import app.core.PackagePrefs;
import app.core.RequestManager;
import app.core.ResultCallback;
import SuspendRunner.ApiService;
import com.google.gson.Gson;
import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.Activity.NoNetworkActivity;
import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;
import com.task.multimine.utils.NotificationService;
import ui.RedeemAdapter;
import ui.binding.FragmentHomeBtcBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class BtcMiningFragment extends Fragment implements TextWatcher {
    /**
     * Prints up to ten fraction digits and drops trailing zeros. For example, 1234 satoshi /
     * 100,000,000 prints as "0.00001234" and zero prints as "0".
     */
    public final DecimalFormat btcFormat = new DecimalFormat("#.##########");
    public TextView balanceView;
    public TextView btnBtc;
    public Dialog progressDialog;
    public Activity activity;
    public PackagePrefs prefs;
    public FragmentHomeBtcBinding binding;
    /**
     * Both views belong to the host activity's layout, not to this fragment's inflated view.
     */
    public TextView firstText, updateText;
    public ViewPager pager;
    /**
     * Cleared and refilled from the parsed plan JSON on every successful plan load and on every
     * "B" command.
     */
    public ArrayList<MiningPlanModel.Data> plans = new ArrayList<>();
    /**
     * Passed both to RedeemAdapter and to MiningPlanManager.loadRedeemList, which also receives
     * the adapter.
     */
    public final List<Object> items;
    public NotificationService service;
    public LinearLayoutManager layoutManager;
    public RedeemAdapter adapter;
    /**
     * initSession and the "C" command replace this controller; onPause stops whichever controller
     * is current at that moment.
     */
    public Callbacks.MiningController miningSession;
    /**
     * Kept in a field so that onDestroyView can remove the exact watcher instance added in
     * onCreateView.
     */
    public TextWatcher balanceWatcher;

    public BtcMiningFragment() {
        this.items = new ArrayList<>();
    }


    /**
     * Binding to NotificationService is what starts the balance timer. The btcServiceBound flag set here
     * tells toggleMining, onDestroy and StopMiningCallback whether there is a binding to stop and
     * unbind.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The cast requires the service to return a MiningBinder from onBind; any other binder
            // type throws ClassCastException here.
            NotificationService.MiningBinder b = (NotificationService.MiningBinder) binder;
            service = b.service;
            AppDialogs.btcServiceBound = true;

            AppDialogs.initMiningDefaults(prefs);
            String sessionSatoshi = prefs.getString("btc_mining_s_1");
            // An empty stored value falls back to "0.00000000", so parseDouble yields 0.0 instead
            // of throwing NumberFormatException on "".
            if (sessionSatoshi.isEmpty()) {
                sessionSatoshi = "0.00000000";
            }
            // totalSatoshi is static on NotificationService, so the counter resumes from the
            // amount stored for the current session.
            NotificationService.totalSatoshi = Double.parseDouble(sessionSatoshi);

            // Tick period and increment depend on the active plan
            if (prefs.getString("btc_current_plan_1") != null) {
                // Example: "Gold Plan" ticks every 4000 ms and adds 2 per tick, and "Diamond Plan"
                // ticks every 2000 ms and adds 2. Titles are compared exactly, so any other
                // spelling or case falls through to the 18000 ms, 1-per-tick default.
                if (prefs.getString("btc_current_plan_1").equals("Basic Plan")) {
                    scheduleTimer(BtcMiningFragment.this, 12000, 1);
                } else if (prefs.getString("btc_current_plan_1").equals("Standard Plan")) {
                    scheduleTimer(BtcMiningFragment.this, 8000, 1);
                } else if (prefs.getString("btc_current_plan_1").equals("Gold Plan")) {
                    scheduleTimer(BtcMiningFragment.this, 4000, 2);
                } else if (prefs.getString("btc_current_plan_1").equals("Diamond Plan")) {
                    scheduleTimer(BtcMiningFragment.this, 2000, 2);
                } else {
                    scheduleTimer(BtcMiningFragment.this, 18000, 1);
                }
            } else {
                scheduleTimer(BtcMiningFragment.this, 18000, 1);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppDialogs.btcServiceBound = false;
        }
    };

    /**
     * periodMs is both the initial delay and the repeat period in ms; increment is the amount added
     * per tick. Every call assigns a new Timer to NotificationService.miningTimer.
     */
    public static void scheduleTimer(BtcMiningFragment btcMiningFragment, int periodMs, double increment) {
        String todayDate = btcMiningFragment.prefs.getString("today_date_new");
        // When no date is stored, today's date is formatted as yyyy-MM-dd in the default locale
        // and used as the daily key suffix.
        if (todayDate.isEmpty()) {
            Date date = Calendar.getInstance().getTime();
            System.out.println("Current time => " + date);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            todayDate = df.format(date);
        }

        double minMining;
        String btcMinMining = btcMiningFragment.prefs.getString("btc_minimum_mining");
        if (btcMinMining.isEmpty()) {
            // With no stored minimum, the default of 5000 satoshi is used.
            minMining = 5000;
        } else {
            // stored in BTC, used in satoshi
            minMining = Double.parseDouble(btcMinMining);
            // Example: a stored "0.00005" BTC becomes about 5000 satoshi, so the default and the
            // stored value end up in the same unit.
            minMining *= 100_000_000;
        }
        // Each date gets its own counter key, "btc_daily_mining_balance" plus the date. The
        // counter is set to 0 the first time that date is seen, which the null check detects.
        if (btcMiningFragment.prefs.getDouble("btc_daily_mining_balance" + todayDate) == null) {
            btcMiningFragment.prefs.putDouble("btc_daily_mining_balance" + todayDate, 0d);
        }

        // Refreshes the notification text in BTC before the first tick. For example, 250000
        // satoshi shows as "0.0025".
        NotificationService.remoteViews.setTextViewText(R.id.bitCoinMiner, btcMiningFragment.btcFormat.format(NotificationService.totalSatoshi / 100_000_000));
        NotificationService.notificationManager.notify(1, NotificationService.builder.build());
        NotificationService.miningTimer = new Timer();

        // The first run comes after periodMs and then repeats every periodMs on the Timer's own
        // background thread. BtcMiningTask receives the daily key date, the minimum in satoshi and
        // the per-tick increment.
        NotificationService.miningTimer.schedule(new BtcMiningTask(btcMiningFragment, todayDate, minMining, increment), periodMs, periodMs);
    }

    /**
     * Only walletType "1" does anything; other types leave the stored flag untouched. start true
     * starts mining. start false stops it and withdraws the satoshi collected so far. When
     * offline, the flag is left as is and the no-network screen opens instead.
     */
    public final void toggleMining(String walletId, String walletType, boolean start) {
        if (ApiService.isNetworkAvailable(activity)) {
            if (walletType.equals("1")) {
                if (start) {
                    // runOnUiThread runs the label change immediately when already on the UI
                    // thread; otherwise it posts it to the UI thread.
                    activity.runOnUiThread(new StopMiningLabelRunnable(this));
                    // btcServiceBound turns true only in onServiceConnected, so this guard prevents
                    // binding a second time.
                    if (!AppDialogs.btcServiceBound) {
                        Intent intent = new Intent(activity, NotificationService.class);

                        // The service is started as well as bound, so its lifetime is not tied to
                        // the binding alone. The timer is only scheduled later, when
                        // onServiceConnected is called asynchronously.
                        activity.startService(intent);
                        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    }
                } else {
                    // unbindService throws IllegalArgumentException for a connection that is not
                    // bound, so stopping and unbinding happen only while btcServiceBound.
                    if (AppDialogs.btcServiceBound) {
                        // service is the instance captured in onServiceConnected, which is set
                        // before btcServiceBound turns true.
                        service.stopForeground(true);
                        service.stopMining();
                        activity.unbindService(connection);
                        AppDialogs.btcServiceBound = false;
                        // Both prefs must hold numeric strings, because Double.parseDouble throws
                        // NumberFormatException on "". Example: base "1000" plus session "250.0"
                        // gives 1250.0, sent as "1250.0".
                        String baseSatoshi = prefs.getString("btc_mining_satoshi_1");
                        double sessionSatoshi = Double.parseDouble(prefs.getString("btc_mining_s_1"));
                        double result = Double.parseDouble(baseSatoshi);
                        double balance = sessionSatoshi + result;
                        String amount = String.valueOf(balance);
                        // The withdrawal runs on the UI thread with the satoshi total as a string,
                        // not converted to BTC.
                        activity.runOnUiThread(new BtcWithdrawTask(this, walletId, amount));
                    }
                    // The button reset runs on every stop request, including when no binding
                    // existed.
                    activity.runOnUiThread(new ResetMiningButtonRunnable(this));
                }

                // onTextChanged and BtcWithdrawClickListener read this flag to tell whether mining is
                // running.
                prefs.putBoolean("start_stop_mining_new_1", start);
            }
        } else {
            startActivity(new Intent(activity, NoNetworkActivity.class));
        }
    }

    /**
     * Displays base plus session satoshi in BTC. An empty or "0" base counts as zero, and the
     * session pref must parse as a number. Example: base "150000000" and session 50000000 give
     * 200000000, then 2.0, shown as "2 BTC". The String.valueOf/parseDouble round trips leave the
     * value unchanged. Passing true also reloads the plans and the redeem list.
     */
    public final void updateBalance(boolean loadPlan) {
        String baseSatoshi = prefs.getString("btc_mining_satoshi_1");
        double sessionSatoshi = Double.parseDouble(prefs.getString("btc_mining_s_1"));
        double result;
        String amount;
        if (!baseSatoshi.isEmpty() && !baseSatoshi.equals("0")) {
            result = Double.parseDouble(baseSatoshi) + sessionSatoshi;
            amount = String.valueOf(result);
            result = Double.parseDouble(amount) / 100000000;
            amount = String.valueOf(result);
        } else {
            result = Double.parseDouble("0") + sessionSatoshi;
            amount = String.valueOf(result);
            result = Double.parseDouble(amount) / 100000000;
            amount = String.valueOf(result);
        }
        binding.txtBtcCoin.setText(btcFormat.format(Double.parseDouble(amount)) + " BTC");
        if (loadPlan) {
            // Only the balanceWatcher path passes true; onCreateView and the "B" command pass
            // false.
            loadMiningPlan(activity);
        }

    }

    /**
     * Stops the controller held so far, then builds a new one and replaces miningSession. onPause
     * stops only the controller held at that moment.
     */
    public final void initSession() {
        if (miningSession != null) {
            miningSession.stop();
        }
        Callbacks.Mode mode = Callbacks.Mode.DEFAULT;

        Callbacks.Options.Builder options = new Callbacks.Options.Builder();

        // The notifier and responder each wrap their own channel, and the bridge receives those
        // same two channels, responder first and then notifier.
        Callbacks.Channel notifierChannel = new Callbacks.Channel<>();
        Callbacks.Notifier notifier = new Callbacks.Notifier(notifierChannel);
        Callbacks.Channel responderChannel = new Callbacks.Channel<>();
        Callbacks.Responder responder = new Callbacks.Responder(responderChannel);
        Callbacks.SessionConfig config = new Callbacks.SessionConfig(getContext(),
                responder,
                notifier,
                mode,
                options
        );
        Callbacks.Bridge bridge = new Callbacks.Bridge(responderChannel, notifierChannel, null);
        miningSession = new Callbacks.MiningController(config, bridge);
        // start() is called before the start and stop callbacks are attached to the new
        // controller.
        miningSession.start();
        miningSession.setStartCallback(new BtcMiningStarter(this));
        miningSession.setStopCallback(new StopMiningCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The layout root must be a RelativeLayout, because it is cast to one when the binding is
        // built.
        View root = inflater.inflate(R.layout.fragment_home__btc, container, false);
        // id always holds the last ID looked up. If a lookup returns null, the exception at the
        // end names that resource.
        int id = R.id.anim1;
        RelativeLayout anim1 = root.findViewById(id);
        if (anim1 != null) {
            id = R.id.anim2;
            RelativeLayout anim2 = root.findViewById(id);
            if (anim2 != null) {
                id = R.id.btc_day;
                TextView btcDay = root.findViewById(id);
                if (btcDay != null) {
                    id = R.id.btc_recycle;
                    RecyclerView btcRecycle = root.findViewById(id);
                    if (btcRecycle != null) {
                        id = R.id.btn_update_btc_account;
                        LinearLayout btnUpdateBtcAccount = root.findViewById(id);
                        if (btnUpdateBtcAccount != null) {
                            id = R.id.no_history;
                            TextView noHistory = root.findViewById(id);
                            if (noHistory != null) {
                                id = R.id.txt_btc_coin;
                                TextView txtBtcCoin = root.findViewById(id);
                                if (txtBtcCoin != null) {
                                    id = R.id.txt_btc_plan;
                                    TextView txtBtcPlan = root.findViewById(id);
                                    if (txtBtcPlan != null) {
                                        id = R.id.txt_speed;
                                        TextView txtSpeed = root.findViewById(id);
                                        if (txtSpeed != null) {
                                            id = R.id.txt_withdrawl;
                                            TextView txtWithdrawl = root.findViewById(id);
                                            if (txtWithdrawl != null) {
                                                // The binding is built only when all ten required
                                                // views were found; otherwise control falls through
                                                // to the throw.
                                                binding = new FragmentHomeBtcBinding((RelativeLayout) root, anim1, anim2, btcDay, btcRecycle, btnUpdateBtcAccount, noHistory, txtBtcCoin, txtBtcPlan, txtSpeed, txtWithdrawl);

                                                prefs = new PackagePrefs(activity);

                                                // The host activity must contain firstText and
                                                // btc_balance: both are dereferenced at once, so a
                                                // missing view throws NullPointerException.
                                                firstText = activity.findViewById(R.id.firstText);
                                                progressDialog = AppDialogs.createProgressDialog(activity);
                                                firstText.addTextChangedListener(this);
                                                btnBtc = activity.findViewById(R.id.btn_btc);
                                                balanceView = activity.findViewById(R.id.btc_balance);
                                                pager = activity.findViewById(R.id.pagerView);
                                                updateText = activity.findViewById(R.id.update_fragment_txt);
                                                // MiningPlanManager.walletSynced is cleared before
                                                // the refresh, so each time it is set, one
                                                // balance-text change triggers exactly one refresh
                                                // with a plan reload.
                                                balanceView.addTextChangedListener(balanceWatcher = new TextWatcher() {
                                                    @Override
                                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                    }

                                                    @Override
                                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                    }

                                                    @Override
                                                    public void afterTextChanged(Editable s) {
                                                        if (MiningPlanManager.walletSynced) {
                                                            MiningPlanManager.walletSynced = false;
                                                            updateBalance(true);
                                                        }
                                                    }
                                                });
                                                // Passes false because loadMiningPlan is called
                                                // further down anyway.
                                                updateBalance(false);
                                                binding.btnUpdateBtcAccount.setOnClickListener(new BtcTabSwitchClickListener(this));
                                                // onDestroy sets this pending-transfer flag. It is
                                                // cleared before the transfer, so the move is
                                                // attempted once per setting.
                                                if (prefs.getBoolean("btc_mining_add_wallet")) {
                                                    prefs.putBoolean("btc_mining_add_wallet", false);
                                                    String walletId = prefs.getString("wallet_id_new_1");
                                                    String btcMiningSatoshi = prefs.getString("btc_mining_satoshi_1");
                                                    double baseSatoshi = Double.parseDouble(btcMiningSatoshi);
                                                    double sessionSatoshi = Double.parseDouble(prefs.getString("btc_mining_s_1"));
                                                    double sum = sessionSatoshi + baseSatoshi;

                                                    String amount = String.valueOf(sum);
                                                    // String.valueOf(double) always includes a decimal
                                                    // point, so a zero sum prints as "0.0" and no
                                                    // transfer is made.
                                                    if (!amount.equals("0.00000000") && !amount.equals("") && !amount.equals("0") && !amount.equals("0.0")) {
                                                        MiningPlanManager.transferBalance(activity, "BTC", walletId, amount, balanceView);
                                                    }
                                                }
                                                // Redeem items scroll horizontally.
                                                this.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                                                binding.btcRecycle.setLayoutManager(layoutManager);
                                                this.adapter = new RedeemAdapter(activity, items);

                                                binding.btcRecycle.setAdapter(adapter);
                                                this.progressDialog = AppDialogs.createProgressDialog(activity);
                                                // loadMiningPlan also loads the redeem list at its
                                                // end, whether or not the network is available.
                                                loadMiningPlan(activity);
                                                // The session controller is created once the
                                                // binding, prefs and adapter are ready.
                                                this.initSession();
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
        // Reached only when one of the findViewById calls above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the activity reference each time the fragment starts.
        activity = this.getActivity();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The host activity sends commands through firstText: A toggles mining, B refreshes, C stops the session
        if (String.valueOf(text).equals("A")) {
            // When wallets have not been loaded, the no-network screen opens instead of mining
            // toggling.
            if (AppDialogs.walletsLoaded) {
                String walletAddress = prefs.getString("wallet_address_new_1");
                // Without a stored wallet address, the add-wallet screen opens with WalletType "0"
                // and mining is not toggled.
                if (!walletAddress.equals("")) {
                    String walletId = prefs.getString("wallet_id_new_1");
                    // The stored running flag decides the direction: not running starts mining,
                    // and running stops and withdraws.
                    if (!prefs.getBoolean("start_stop_mining_new_1")) {
                        toggleMining(walletId, "1", true);
                    } else {
                        toggleMining(walletId, "1", false);
                    }
                } else {
                    startActivity(new Intent(activity, AddWalletAddressActivity.class)
                            .putExtra("WalletType", "0"));
                }
            } else {
                startActivity(new Intent(activity, NoNetworkActivity.class));
            }
        } else if (String.valueOf(text).equals("B")) {
            // Only the display is refreshed here; passing false avoids a network plan reload.
            updateBalance(false);
            String json = prefs.getString("user_current_mining_plan");
            if (!json.isEmpty()) {
                // Re-reads the plan JSON cached by the last successful loadMiningPlan, so this
                // path needs no network.
                MiningPlanModel fullPlans = new Gson().fromJson(json, MiningPlanModel.class);
                this.plans.clear();
                this.plans.addAll(fullPlans.getData());
                // plans was just filled from fullPlans.getData(), so both lists have the same
                // size. Each BTC entry overwrites the labels, so the last BTC plan in the list is
                // the one shown.
                for (int i = 0; i < plans.size(); i++) {
                    if (fullPlans.getData().get(i).getCurrency_type().equals("BTC")) {
                        prefs.putString("btc_current_plan_1", fullPlans.getData().get(i).getTitle());
                        binding.txtBtcPlan.setText(fullPlans.getData().get(i).getTitle() + " (" + fullPlans.getData().get(i).getSpeed() + ")");
                        binding.btcDay.setText(fullPlans.getData().get(i).getValidity() + " days");
                        binding.txtSpeed.setText(fullPlans.getData().get(i).getSpeed());
                        binding.txtWithdrawl.setText(fullPlans.getData().get(i).getWithdrawl());
                    }
                }
            }
            // Restarts the session controller, then reloads the redeem list.
            initSession();
            MiningPlanManager.loadRedeemList(activity, "BTC", adapter, items, binding.noHistory);
        } else if (String.valueOf(text).equals("C")) {
            // Stops the running controller, then replaces miningSession with a new controller and
            // stops that too.
            if (miningSession != null) {
                miningSession.stop();
            }
            Callbacks.Options.Builder options = new Callbacks.Options.Builder();

            Callbacks.Channel notifierChannel = new Callbacks.Channel<>();
            Callbacks.Notifier notifier = new Callbacks.Notifier(notifierChannel);
            Callbacks.Channel responderChannel = new Callbacks.Channel<>();
            Callbacks.Responder responder = new Callbacks.Responder(responderChannel);
            Callbacks.SessionConfig config = new Callbacks.SessionConfig(getActivity(),
                    responder,
                    notifier,
                    Callbacks.Mode.DEFAULT,
                    options
            );
            Callbacks.Bridge bridge = new Callbacks.Bridge(responderChannel, notifierChannel, null);

            miningSession = new Callbacks.MiningController(config, bridge);
            miningSession.stop();
        }
    }

    /**
     * When online, shows the progress dialog and sends request 10014 with no params. On success,
     * it caches the JSON under "user_current_mining_plan" for the "B" command, updates the BTC
     * labels and stores each currency's daily mining value. When offline, no request or dialog is
     * made. The redeem list loads in every case, so binding must already exist.
     */
    public void loadMiningPlan(Activity context) {
        try {
            if (ApiService.isNetworkAvailable(context)) {
                progressDialog.show();
                final PackagePrefs packagePrefs = new PackagePrefs(context);
                HashMap<String, String> params = new HashMap<>();
                ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(Object dataItem) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                        // Stores the raw response before parsing, so the "B" command can rebuild
                        // the labels without a new request.
                        packagePrefs.putString("user_current_mining_plan", dataItem.toString());
                        MiningPlanModel fullPlans = new Gson().fromJson(dataItem.toString(), MiningPlanModel.class);
                        plans.clear();
                        plans.addAll(fullPlans.getData());
                        for (int i = 0; i < plans.size(); i++) {
                            if (fullPlans.getData().get(i).getCurrency_type().equals("BTC")) {
                                packagePrefs.putString("btc_current_plan_1", fullPlans.getData().get(i).getTitle());
                                String baseSatoshi = packagePrefs.getString("btc_mining_satoshi_1");
                                double sessionSatoshi = Double.parseDouble(packagePrefs.getString("btc_mining_s_1"));
                                double result;
                                String amount;
                                if (!baseSatoshi.isEmpty() && !baseSatoshi.equals("0")) {
                                    result = Double.parseDouble(baseSatoshi) + sessionSatoshi;
                                    amount = String.valueOf(result);
                                    result = Double.parseDouble(amount) / 100_000_000;
                                    amount = String.valueOf(result);
                                } else {
                                    result = Double.parseDouble("0") + sessionSatoshi;
                                    amount = String.valueOf(result);
                                    result = Double.parseDouble(amount) / 100_000_000;
                                    amount = String.valueOf(result);
                                }
                                binding.txtBtcCoin.setText(btcFormat.format(Double.parseDouble(amount)) + " BTC");
                                binding.txtBtcPlan.setText(fullPlans.getData().get(i).getTitle() + " (" + fullPlans.getData().get(i).getSpeed() + ")");
                                binding.btcDay.setText(fullPlans.getData().get(i).getValidity() + " days");
                                binding.txtSpeed.setText(fullPlans.getData().get(i).getSpeed());
                                binding.txtWithdrawl.setText(fullPlans.getData().get(i).getWithdrawl());
                                // Stored in BTC; scheduleTimer multiplies it by 100,000,000 to get
                                // satoshi.
                                packagePrefs.putString("btc_minimum_mining", fullPlans.getData().get(i).getDaily_mining());
                            } else if (fullPlans.getData().get(i).getCurrency_type().equals("BCH")) {
                                // Only the minimums are stored for BCH and ETH entries; the labels
                                // show BTC plans only.
                                packagePrefs.putString("bch_minimum_mining", fullPlans.getData().get(i).getDaily_mining());
                            } else if (fullPlans.getData().get(i).getCurrency_type().equals("ETH")) {
                                packagePrefs.putString("eth_minimum_mining", fullPlans.getData().get(i).getDaily_mining());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object dataItem) {
                        // A failure only closes the dialog, so the labels and cached plans keep
                        // their previous values.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (progressDialog != null) {
                            progressDialog.cancel();
                        }
                    }
                };
                new RequestManager().sendParams(context, 10014, params, callback, true);

            }
        } catch (Exception e) {
            // Any exception while building or sending the request is printed and closes the
            // dialog, and the redeem list load below still runs.
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        }

        MiningPlanManager.loadRedeemList(context, "BTC", adapter, items, binding.noHistory);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // btcServiceBound is cleared before toggleMining, so toggleMining does not stop and unbind a
            // second time. It still resets the button, saves the stopped flag and withdraws
            // nothing. The pending-transfer flag lets the next view creation or resume move the
            // balance.
            if (AppDialogs.btcServiceBound && connection != null) {
                String id = prefs.getString("wallet_id_new_1");
                service.stopForeground(true);
                service.stopMining();
                AppDialogs.btcServiceBound = false;
                activity.unbindService(connection);
                prefs.putBoolean("btc_mining_add_wallet", true);
                toggleMining(id, "1", false);
            }
        } catch (Exception e) {
            // Exceptions during teardown are printed and swallowed, so onDestroy always finishes.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops only the session controller; the service binding and
        // NotificationService.miningTimer are left untouched here.
        Callbacks.MiningController miningController = this.miningSession;
        if (miningController != null) {
            miningController.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // miningBackFromNoNetwork works as a one-shot trigger. It is cleared first so the reload and any pending
        // transfer run once each time it is set.
        if (AppDialogs.miningBackFromNoNetwork) {
            AppDialogs.miningBackFromNoNetwork = false;
            loadMiningPlan(activity);
            // The same pending-transfer handling as in onCreateView: clear the flag, then move a
            // non-zero base plus session total to the wallet.
            if (prefs.getBoolean("btc_mining_add_wallet")) {
                prefs.putBoolean("btc_mining_add_wallet", false);
                String walletId = prefs.getString("wallet_id_new_1");
                String btcMiningSatoshi = prefs.getString("btc_mining_satoshi_1");
                double baseSatoshi = Double.parseDouble(btcMiningSatoshi);
                double sessionSatoshi = Double.parseDouble(prefs.getString("btc_mining_s_1"));
                double sum = sessionSatoshi + baseSatoshi;

                String amount = String.valueOf(sum);
                if (!amount.equals("0.00000000") && !amount.equals("") && !amount.equals("0") && !amount.equals("0.0")) {
                    MiningPlanManager.transferBalance(activity, "BTC", walletId, amount, balanceView);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers sit on the activity's views, which outlive this one.
        firstText.removeTextChangedListener(this);
        balanceView.removeTextChangedListener(balanceWatcher);
    }
}
