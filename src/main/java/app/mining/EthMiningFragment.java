/*
 * Runs the ETH mining screen. It reacts to whole-text values written into the activity's thirdText
 * view. "A" starts or stops mining through toggleMining, "B" reloads the plan, the balance and a
 * fresh MiningController, and "C" stops the controller. Starting binds NotificationService3; once
 * it connects, serviceConnection calls scheduleMining, which runs an EthMiningTask on a Timer at a
 * period chosen from the saved plan title. The code shares state through static fields on
 * NotificationService3 and AppDialogs and through PackagePrefs keys. onCreateView must run first,
 * because it creates prefs and binding and registers the text watcher that the other handlers
 * depend on.
 */
package app.mining;

import android.app.Activity;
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

import SuspendRunner.ApiService;
import app.core.AppDialogs;
import app.core.MiningPlanManager;
import app.core.PackagePrefs;
import ui.RedeemAdapter;
import ui.binding.FragmentHomeEthBinding;

import com.google.gson.Gson;
import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.Activity.NoNetworkActivity;
import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;
import com.task.multimine.utils.NotificationService3;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class EthMiningFragment extends Fragment implements TextWatcher {
    /**
     * Set in onCreateView and again in onStart, so handlers use the activity the fragment is
     * currently attached to.
     */
    public Activity activity;
    /**
     * Created in onCreateView; every handler and scheduleMining reads preferences through it.
     */
    public PackagePrefs prefs;
    /**
     * This view belongs to the host activity. The watcher added in onCreateView is removed in
     * onDestroyView.
     */
    public TextView commandInput;
    public TextView ethButton;
    public TextView balanceText;
    public ViewPager pager;
    public TextView updateText;
    public FragmentHomeEthBinding binding;
    /**
     * Prints up to ten fraction digits with no trailing zeros, e.g. 150000000 / 100000000 = 1.5
     * prints as "1.5" and 3.0 as "3".
     */
    public final DecimalFormat format = new DecimalFormat("#.##########");
    /**
     * Cleared and refilled from the stored plan JSON on each "B".
     */
    public ArrayList<MiningPlanModel.Data> plans = new ArrayList<>();
    public RedeemAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * The same list object is given to RedeemAdapter and to loadRedeemList, so filling it changes
     * what the adapter shows.
     */
    public final List<Object> redeemItems= new ArrayList<>();
    /**
     * Stays null until "B" or "C" has been entered; "B", "C" and onPause stop it.
     */
    public Callbacks.MiningController miningController;
    /**
     * Set in onServiceConnected and used by toggleMining and onDestroy only while
     * AppDialogs.ethServiceBound is true.
     */
    public NotificationService3 miningService;

    /**
     * A successful bind sets AppDialogs.ethServiceBound, which toggleMining and onDestroy read as
     * "service bound". It then starts a timer whose interval depends on the saved ETH plan title.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Binding is requested only for NotificationService3 in toggleMining, and its binder
            // is cast to MiningBinder here.
            NotificationService3.MiningBinder binder = (NotificationService3.MiningBinder) service;
            miningService = binder.getService();
            AppDialogs.ethServiceBound = true;

            // Defaults are set up from prefs before any stored mining value below is read.
            AppDialogs.initMiningDefaults(prefs);

            String balance = prefs.getString("eth_mining_s_1");
            // An empty stored value falls back to zero, because Double.parseDouble("") would throw
            // NumberFormatException.
            if (balance.isEmpty()){
                balance = "0.00000000";
            }

            // totalSatoshi is static, and scheduleMining reads it for the notification text.
            NotificationService3.totalSatoshi = Double.parseDouble(balance);

            // The title is matched with contains in this order, and the first hit picks the timer
            // period in ms and the speed: Basic 12000/1, Standard 8000/1, Gold 4000/2, Diamond
            // 2000/2, anything else or null 18000/1. For example, a title "Gold Plan Plus" gets a
            // 4000 ms period and speed 2.
            if (prefs.getString("eth_current_plan_1") != null){

                if (prefs.getString("eth_current_plan_1").contains("Basic Plan")){

                    scheduleMining(EthMiningFragment.this, 12000, 1);

                }else if (prefs.getString("eth_current_plan_1").contains("Standard Plan")){

                    scheduleMining(EthMiningFragment.this, 8000, 1);

                }else if(prefs.getString("eth_current_plan_1").contains("Gold Plan")){
                    scheduleMining(EthMiningFragment.this, 4000, 2);

                }else if(prefs.getString("eth_current_plan_1").contains("Diamond Plan")){

                    scheduleMining(EthMiningFragment.this, 2000, 2);

                }else{
                    scheduleMining(EthMiningFragment.this, 18000, 1);
                }
            }else{
                scheduleMining(EthMiningFragment.this, 18000, 1);
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared here; miningService keeps its last reference and the timer
            // is not touched.
            AppDialogs.ethServiceBound = false;
        }
    };

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public EthMiningFragment() {
    }

    /**
     * Static helper that reads fragment.prefs and fragment.format, so prefs must already exist.
     * delay is used as both the first delay and the period, in milliseconds.
     */
    public static void scheduleMining(EthMiningFragment fragment, int delay, double speed) {

        // A stored date wins; otherwise today is formatted as yyyy-MM-dd in the default locale and
        // becomes part of the daily-balance key.
        String today_date = fragment.prefs.getString("today_date_new");
        if (today_date.isEmpty()) {
            Date now = Calendar.getInstance().getTime();
            today_date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(now);
        }

        String minimumMining = fragment.prefs.getString("eth_minimum_mining");
        // The stored minimum is a coin amount converted to satoshi, e.g. "0.0001" × 100000000 =
        // 10000; an empty value gives 5000.
        double minimumClaim = minimumMining.isEmpty() ?
                5000 : Double.parseDouble(minimumMining) * 100000000;

        // The daily key is the prefix plus the date, and it is seeded with 0 so that it holds a
        // number for that day instead of null.
        if (fragment.prefs.getDouble("eth_daily_mining_balance"+today_date) == null){
            fragment.prefs.putDouble("eth_daily_mining_balance"+today_date, 0);
        }

        // The notification shows the coin value, e.g. totalSatoshi 250000000 / 100000000 prints
        // "2.5".
        NotificationService3.remoteViews.setTextViewText(R.id.bitCoinMiner,
                fragment.format.format(NotificationService3.totalSatoshi / 100000000));
        // Posting again with id 3 replaces the existing notification rather than adding a new one.
        NotificationService3.notificationManager.notify(3, NotificationService3.builder.build());
        // Each call stores a new Timer in the static field shared with NotificationService3.
        NotificationService3.timer = new Timer();
        EthMiningTask ethTask = new EthMiningTask(fragment, today_date, minimumClaim, speed);
        // With scheduleAtFixedRate the task first runs after delay and then every delay ms, e.g.
        // every 12 s for a Basic Plan.
        NotificationService3.timer.scheduleAtFixedRate(ethTask, delay, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is captured before inflating because the lookups below use the activity's
        // own views.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_home_eth, container, false);

        // Remembers which view was not found for the error message
        int missingId = R.id.anim1;
        RelativeLayout anim1 = view.findViewById(R.id.anim1);
        if (anim1 != null) {
            missingId = R.id.anim2;
            RelativeLayout anim2 = view.findViewById(R.id.anim2);
            if (anim2 != null) {
                missingId = R.id.btn_eth_update_account;
                LinearLayout updateAccountButton = view.findViewById(R.id.btn_eth_update_account);
                if (updateAccountButton != null) {
                    missingId = R.id.eth_recycle;
                    RecyclerView ethRecycle = view.findViewById(R.id.eth_recycle);
                    if (ethRecycle != null) {
                        missingId = R.id.no_history;
                        TextView noHistory = view.findViewById(R.id.no_history);
                        if (noHistory != null) {
                            // Unlike the other views, missingId for txt_eth_coin is set in the
                            // else branch below, so the reported name still matches the view that
                            // was not found.
                            TextView ethCoin = view.findViewById(R.id.txt_eth_coin);
                            if (ethCoin != null) {
                                missingId = R.id.txt_eth_day;
                                TextView ethDay = view.findViewById(R.id.txt_eth_day);
                                if (ethDay != null) {
                                    missingId = R.id.txt_eth_plan;
                                    TextView ethPlan = view.findViewById(R.id.txt_eth_plan);
                                    if (ethPlan != null) {
                                        missingId = R.id.txt_speed;
                                        TextView speed = view.findViewById(R.id.txt_speed);
                                        if (speed != null) {
                                            // The layout root is cast to RelativeLayout; a root of
                                            // another type throws ClassCastException.
                                            binding = new FragmentHomeEthBinding((RelativeLayout) view, anim1, anim2,
                                                    updateAccountButton, ethRecycle, noHistory, ethCoin, ethDay,
                                                    ethPlan, speed);
                                            prefs = new PackagePrefs(activity);

                                            commandInput = activity.findViewById(R.id.thirdText);
                                            commandInput.addTextChangedListener(this);
                                            ethButton = activity.findViewById(R.id.btn_eth);
                                            balanceText = activity.findViewById(R.id.eth_balance);
                                            AppDialogs.createProgressDialog(activity);
                                            pager = activity.findViewById(R.id.pagerView);
                                            updateText = activity.findViewById(R.id.update_fragment_txt);

                                            binding.btnEthUpdateAccount.setOnClickListener(new EthTabSwitchClickListener(this));

                                            // This one-shot flag is set by onDestroy; it is
                                            // cleared before the transfer so the transfer is not
                                            // repeated.
                                            boolean add_wallet = prefs.getBoolean("eth_mining_add_wallet");

                                            if (add_wallet){

                                                prefs.putBoolean("eth_mining_add_wallet", false);

                                                String wallet_address = prefs.getString("wallet_id_new_3");

                                                // Both stored strings must parse; an empty value
                                                // throws NumberFormatException here.
                                                double wallet_balance = Double.parseDouble(prefs.getString("eth_mining_satoshi_1"));
                                                double s = Double.parseDouble(prefs.getString("eth_mining_s_1"));

                                                double eth = (s + wallet_balance);

                                                String mEth = String.valueOf(eth);

                                                // A zero sum prints as "0.0" and skips the transfer.
                                                // For example, 1200.0 + 300.0 gives "1500.0", which
                                                // is sent.
                                                if (!mEth.equals("0.00000000") && !mEth.equals("") && !mEth.equals("0") && !mEth.equals("0.0")){

                                                    MiningPlanManager.transferBalance(activity, "ETH", wallet_address, mEth, balanceText);
                                                }

                                            }

                                            // The redeem history scrolls horizontally.
                                            layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false);
                                            binding.ethRecycle.setLayoutManager(layoutManager);
                                            adapter = new RedeemAdapter(activity,redeemItems);
                                            binding.ethRecycle.setAdapter(adapter);

                                            return binding.root;
                                        }
                                    }
                                }
                            } else {
                                missingId = R.id.txt_eth_coin;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the exception names the resource recorded in
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        // The same DEFAULT mode goes into both SessionConfigs built below.
        Callbacks.Mode mode = Callbacks.Mode.DEFAULT;

        // The whole text is compared, so only exactly "A", "B" or "C" acts. Any other text still
        // reaches the redeem reload at the end.
        if (String.valueOf(sequence).equals("A")){

            // Without walletsLoaded, the no-network screen opens instead of any mining change.
            if (AppDialogs.walletsLoaded) {

                // An empty address opens AddWalletAddressActivity with WalletType "2" instead of
                // mining. The wallet id is a separate key.
                if (!prefs.getString("wallet_address_new_3").equals("")){

                    String wallet = prefs.getString("wallet_id_new_3");
                    // This is minning code
                    if (!prefs.getBoolean("start_stop_mining_new_3")){

                        toggleMining(wallet, "1", true);

                    }else{

                        toggleMining(wallet, "1", false);
                    }

                }else{

                    Intent intent = new Intent(activity, AddWalletAddressActivity.class);
                    intent.putExtra("WalletType", "2");
                    startActivity(intent);

                }

            }else {

                Intent intent = new Intent(activity, NoNetworkActivity.class);
                startActivity(intent);
            }

        }else if(String.valueOf(sequence).equals("B")){

            // Plan loading is triggered before the stored plan JSON is read below.
            MiningPlanManager.loadCurrentPlan(activity);

            String wallet_balance = prefs.getString("eth_mining_satoshi_1");

            double s = Double.parseDouble(prefs.getString("eth_mining_s_1"));

            String eth = wallet_balance.isEmpty() ? "0" : wallet_balance;
            eth = eth.equals("0") ? "0" : eth;

            // The stored satoshi text (or "0" when empty) plus s is divided by 100000000. For
            // example, 250000000 + 50000000 gives 3.0, shown as "3 ETH".
            eth = String.valueOf((Double.parseDouble(eth) + s) / 100000000);

            binding.txtEthCoin.setText(format.format(Double.parseDouble(eth)) + " ETH");

            String current_plan_details = prefs.getString("user_current_mining_plan");

            if (!current_plan_details.isEmpty()) {

                MiningPlanModel model = new Gson().fromJson(current_plan_details, MiningPlanModel.class);
                // Cleared before each refill so plans do not collect duplicates across repeated
                // "B" inputs.
                plans.clear();

                if (model.getData() != null) {

                    plans.addAll(model.getData());

                    for (int i = 0; i < plans.size(); i++) {

                        // Each ETH entry overwrites the saved title and minimum, so the last one
                        // wins. scheduleMining reads both keys: the title picks the period and the
                        // minimum is multiplied by 100000000.
                        if (model.getData().get(i).getCurrency_type().equals("ETH")){

                            prefs.putString("eth_current_plan_1", model.getData().get(i).getTitle());
                            binding.txtEthPlan.setText(model.getData().get(i).getTitle() + " (" + model.getData().get(i).getSpeed() + ")");
                            binding.txtEthDay.setText(model.getData().get(i).getValidity() + " days");
                            binding.txtSpeed.setText(model.getData().get(i).getSpeed());

                            prefs.putString("eth_minimum_mining", model.getData().get(i).getDaily_mining());
                        }
                    }
                }
            }

            // starts is shared by the Responder and the Bridge, and stops by the Notifier and the
            // Bridge.
            Callbacks.Options.Builder options = new Callbacks.Options.Builder();
            Callbacks.Channel<Callbacks.StopCallback> stops = new Callbacks.Channel<>();
            Callbacks.Notifier notifier = new Callbacks.Notifier(stops);
            Callbacks.Channel<Callbacks.StartCallback> starts = new Callbacks.Channel<>();
            Callbacks.Responder responder = new Callbacks.Responder(starts);
            Callbacks.SessionConfig config = new Callbacks.SessionConfig(activity, responder,  notifier, mode, options);
            Callbacks.Bridge bridge = new Callbacks.Bridge(starts, stops, null);
            Callbacks.MiningController controller = new Callbacks.MiningController(config, bridge);
            // Each "B" releases the previous controller and replaces miningController, so onPause
            // releases only the latest controller.
            if (miningController != null) {
                miningController.stop();
            }
            miningController = controller;
            miningController.start();

            // Both callbacks receive this fragment and are attached to the new controller after
            // start().
            miningController.setStartCallback(new MiningStartAction(this));
            miningController.setStopCallback(new MiningStopAction(this));

        }else if(String.valueOf(sequence).equals("C")){
            // Releases the running controller, then builds a new one and releases it too.
            // miningController then refers to the new one.
            if (miningController != null) {
                miningController.stop();
            }
            Callbacks.Options.Builder options = new Callbacks.Options.Builder();

            Callbacks.Channel<Callbacks.StopCallback> stops = new Callbacks.Channel<>();
            Callbacks.Notifier notifier = new Callbacks.Notifier(stops);
            Callbacks.Channel<Callbacks.StartCallback> starts = new Callbacks.Channel<>();
            Callbacks.Responder responder = new Callbacks.Responder(starts);
            Callbacks.SessionConfig config = new Callbacks.SessionConfig(getActivity(), responder,  notifier, mode, options);
            Callbacks.Bridge bridge = new Callbacks.Bridge(starts, stops, null);
            Callbacks.MiningController controller = new Callbacks.MiningController(config, bridge);
            miningController = controller;
            miningController.stop();

        }

        // Runs on every text change, whatever the letter, and refills redeemItems with ETH entries
        // through the shared adapter.
        MiningPlanManager.loadRedeemList(activity, "ETH", adapter, redeemItems, binding.noHistory);
    }

    /**
     * Does nothing unless isNetworkAvailable returns true and adid is "1". Starting binds the service
     * only when it is not yet bound; stopping tears it down only when it is bound.
     */
    public final void toggleMining(String wallet_address, String adid, boolean status) {

        if (ApiService.isNetworkAvailable(activity)) {

            if (adid.equals("1")) {

                if (status){

                    // The label change is posted to the UI thread.
                    activity.runOnUiThread(new StopMiningLabelTask(this));

                    // The check keeps a second start from binding again while the service is
                    // already bound.
                    if (!AppDialogs.ethServiceBound){
                        // Start the mining service
                        Intent serviceIntent = new Intent(activity, NotificationService3.class);
                        // startService comes before binding, so the service is started and not
                        // only bound.
                        activity.startService(serviceIntent);
                        activity.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                    }

                }else{
                    if (AppDialogs.ethServiceBound){
                        // ethServiceBound is true only after onServiceConnected, so miningService is set
                        // here.
                        miningService.stopForeground(true);
                        miningService.stopMining();
                        // The flag is cleared right after unbinding so that later stops and
                        // onDestroy skip this block.
                        activity.unbindService(serviceConnection);
                        AppDialogs.ethServiceBound = false;

                        // The same sum as onCreateView; the text goes to EthBalanceTransfer
                        // without the zero check used there.
                        double wallet_balance = Double.parseDouble(prefs.getString("eth_mining_satoshi_1"));
                        double s = Double.parseDouble(prefs.getString("eth_mining_s_1"));

                        double eth = (s + wallet_balance);

                        String mEth = String.valueOf(eth);

                        // Hands the summed balance text to EthBalanceTransfer on the UI thread.
                        activity.runOnUiThread(new EthBalanceTransfer(this, wallet_address, mEth));

                    }
                    // The label reset runs whether or not a service was bound.
                    activity.runOnUiThread(new MiningLabelReset(this));
                }
                // The new state is saved even when no service was bound. When the method returns
                // early, the flag is unchanged and the next "A" tries the same direction again.
                prefs.putBoolean("start_stop_mining_new_3", status);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // This one-shot flag is cleared before use, and the pending transfer then runs exactly as
        // in onCreateView.
        if (AppDialogs.miningBackFromNoNetwork) {

            AppDialogs.miningBackFromNoNetwork = false;

            boolean add_wallet = prefs.getBoolean("eth_mining_add_wallet");

            if (add_wallet){

                prefs.putBoolean("eth_mining_add_wallet", false);

                String wallet_address = prefs.getString("wallet_id_new_3");

                double wallet_balance = Double.parseDouble(prefs.getString("eth_mining_satoshi_1"));
                double s = Double.parseDouble(prefs.getString("eth_mining_s_1"));

                double eth = (s + wallet_balance);

                String mEth = String.valueOf(eth);

                if (!mEth.equals("0.00000000") && !mEth.equals("") && !mEth.equals("0") && !mEth.equals("0.0")){

                    MiningPlanManager.transferBalance(activity, "ETH", wallet_address, mEth, balanceText);
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // miningController stays null until "B" or "C" has been entered.
        if (miningController != null) {
            // Releases the controller whenever the fragment leaves the foreground.
            miningController.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // ethServiceBound is a static flag, so this checks the process-wide binding state.
            if (AppDialogs.ethServiceBound && serviceConnection != null) {

                String wallet = prefs.getString("wallet_id_new_3");

                miningService.stopForeground(true);
                miningService.stopMining();

                AppDialogs.ethServiceBound = false;
                activity.unbindService(serviceConnection);
                // Setting the flag makes the next onCreateView or onResume pass transfer the
                // summed balance.
                prefs.putBoolean("eth_mining_add_wallet", true);
                // This is minning code
                toggleMining(wallet, "1", false);
            }
        } catch (Exception ex) {
            // Any failure here, e.g. IllegalArgumentException from unbinding a connection that is
            // not registered, is printed and not rethrown.
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshes activity in case the fragment was reattached.
        activity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        commandInput.removeTextChangedListener(this);
    }
}
