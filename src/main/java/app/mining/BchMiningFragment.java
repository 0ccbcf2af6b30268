/*
 * Shows the BCH mining balance, current plan and redeem history, and runs mining through a bound
 * NotificationService2 whose static Timer adds to the balance. The fragment watches a TextView in
 * the host activity as a command channel: "A" toggles mining, "B" refreshes the balance and plan
 * labels and rebuilds the MiningController, and "C" stops the controller; every text change then
 * reloads the redeem list. Binding goes through MiningServiceConnection, which sets
 * AppDialogs.bchServiceBound, seeds NotificationService2.totalSatoshi from prefs and calls
 * scheduleMining with an interval picked from the plan name. State is shared through PackagePrefs
 * keys and static AppDialogs and NotificationService2 fields. onCreateView must run before any
 * text change, because the handlers use binding, preferences and rAdapter.
 */
package app.mining;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.core.AppDialogs;
import app.core.MiningPlanManager;
import app.core.PackagePrefs;

import com.google.gson.Gson;

import com.task.multimine.Activity.AddWalletAddressActivity;
import com.task.multimine.Activity.NoNetworkActivity;
import com.task.multimine.Pojo.MiningPlanModel;
import com.task.multimine.R;
import com.task.multimine.utils.NotificationService2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import ui.RedeemAdapter;
import ui.binding.FragmentHomeBchBinding;

public class BchMiningFragment extends Fragment implements TextWatcher {


    /**
     * Reassigned in both onCreateView and onStart.
     */
    public Activity activity;

    /**
     * Created once in the constructor, so bindService and unbindService always get the same
     * instance.
     */
    public ServiceConnection connection;

    public RedeemAdapter rAdapter;


    public TextView miningStart;
    /**
     * Set only in onServiceConnected; toggleMining and onDestroy touch it only while
     * AppDialogs.bchServiceBound is true.
     */
    public NotificationService2 service;
    public PackagePrefs preferences;


    public TextView secondText;


    /**
     * Shows up to ten fraction digits and drops trailing zeros, so 0.00004 formats as "0.00004"
     * and 0.0 as "0".
     */
    public final DecimalFormat decimalFormatBalance = new DecimalFormat("#.##########");
    /**
     * Cleared and refilled from the saved plan JSON on each "B".
     */
    public ArrayList<MiningPlanModel.Data> dataPlan = new ArrayList<>();



    public LinearLayoutManager lManager;

    /**
     * Null until the first "B" or "C". Each of those replaces it, and onPause stops it.
     */
    public Callbacks.MiningController miningController;

    public ViewPager pager;
    public TextView update_fragment_txt;

    public FragmentHomeBchBinding binding;

    /**
     * Shared by reference with rAdapter, so items that loadRedeemList adds show up in the list.
     */
    public final List<Object> redeemItemList = new ArrayList<>();



    public BchMiningFragment() {
        // Starts the mining timer once NotificationService2 is bound
        connection = new MiningServiceConnection(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        View view = inflater.inflate(R.layout.fragment_home_bch, container, false);

        RelativeLayout anim1 = view.findViewById(R.id.anim1);
        RelativeLayout anim2 = view.findViewById(R.id.anim2);
        RecyclerView bchRecycle = view.findViewById(R.id.bch_recycle);
        LinearLayout btnUpdateAccount = view.findViewById(R.id.btn_bch_update_account);
        TextView noHistory = view.findViewById(R.id.no_history);
        TextView txtBchCoin = view.findViewById(R.id.txt_bch_coin);
        TextView txtBchDay = view.findViewById(R.id.txt_bch_day);
        TextView txtBchPlan = view.findViewById(R.id.txt_bch_plan);
        TextView txtSpeed = view.findViewById(R.id.txt_speed);

        // first required view that is missing from the layout, if any
        int missingId = 0;
        if (anim1 == null) {
            missingId = R.id.anim1;
        } else if (anim2 == null) {
            missingId = R.id.anim2;
        } else if (bchRecycle == null) {
            missingId = R.id.bch_recycle;
        } else if (btnUpdateAccount == null) {
            missingId = R.id.btn_bch_update_account;
        } else if (noHistory == null) {
            missingId = R.id.no_history;
        } else if (txtBchCoin == null) {
            missingId = R.id.txt_bch_coin;
        } else if (txtBchDay == null) {
            missingId = R.id.txt_bch_day;
        } else if (txtBchPlan == null) {
            missingId = R.id.txt_bch_plan;
        } else if (txtSpeed == null) {
            missingId = R.id.txt_speed;
        }
        // Valid resource ids are never 0, so zero means every view was found. Otherwise the
        // exception names the first missing id's resource.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Casts the inflated root, so fragment_home_bch must have a RelativeLayout at its root.
        binding = new FragmentHomeBchBinding((RelativeLayout) view, anim1, anim2, bchRecycle, btnUpdateAccount,
                noHistory, txtBchCoin, txtBchDay, txtBchPlan, txtSpeed);
        preferences = new PackagePrefs(activity);
        // These views come from the activity's layout, not this fragment's. Registering as a
        // TextWatcher turns secondText into the command channel handled in onTextChanged.
        secondText = activity.findViewById(R.id.secondText);
        secondText.addTextChangedListener(this);
        miningStart = activity.findViewById(R.id.btn_bch);
        balanceView = activity.findViewById(R.id.bch_balance);
        AppDialogs.createProgressDialog(activity);

        pager = activity.findViewById(R.id.pagerView);
        update_fragment_txt = activity.findViewById(R.id.update_fragment_txt);


        binding.btnBchUpdateAccount.setOnClickListener(new SwitchToTabListener(BchMiningFragment.this));

        // The flag is set in onDestroy when a bound session ends. It is cleared first, so the
        // pending balance is transferred once. For example, live "1500" plus stored "2500" sends
        // "4000.0", while two zeros give "0.0", which is skipped.
        if (preferences.getBoolean("bch_mining_add_wallet")){
            preferences.putBoolean("bch_mining_add_wallet",false);
            String wallet_id = preferences.getString("wallet_id_new_2");
            String live_sato = preferences.getString("bch_mining_satoshi_1");
            String mining_sato_before = preferences.getString("bch_mining_s_1");

            double live_satoshi = Double.parseDouble(live_sato);
            double stored_satoshi = Double.parseDouble(mining_sato_before);

            String total_satoshi = String.valueOf(live_satoshi + stored_satoshi);

            if (!(total_satoshi.equals("0.00000000") || total_satoshi.equals("") || total_satoshi.equals("0") || total_satoshi.equals("0.0"))){
                MiningPlanManager.transferBalance(activity, "BCH", wallet_id, total_satoshi, balanceView);
            }


        }




        // Horizontal list of redeem entries for BCH.
        lManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        binding.bchRecycle.setLayoutManager(lManager);
        rAdapter = new RedeemAdapter(activity, redeemItemList);
        binding.bchRecycle.setAdapter(rAdapter);


        return view;
    }


    /**
     * Static, and needs fragment.preferences already set by onCreateView. It is called from
     * onServiceConnected with the interval in ms and a factor, both passed on to BchMiningTask.
     */
    public static void scheduleMining(BchMiningFragment fragment, int delay, double factor) {
        // The saved date, or today's as yyyy-MM-dd when none is saved, is appended to the daily
        // balance key, so each day has its own counter.
        String date = fragment.preferences.getString("today_date_new");
        if (date.isEmpty()) {
            Date date1 = Calendar.getInstance().getTime();
            System.out.println("Current time => " + date1);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = df.format(date1);
        }



        String getMining = fragment.preferences.getString("bch_minimum_mining");
        // An empty pref gives 5000.0. Otherwise the plan's daily mining value is scaled by
        // 100,000,000; for example, "0.00005" gives 5000.0. The "B" handler stores this pref from
        // the plan.
        double dailyLimit = getMining.isEmpty() ? 5000.0 : Double.parseDouble(getMining) * 100000000;

        // Seeds the day's counter with 0.0 only when no value is stored yet, so a rebind on the
        // same day keeps the counter.
        if (fragment.preferences.getDouble("bch_daily_mining_balance"+date) == null){
            fragment.preferences.putDouble("bch_daily_mining_balance"+date,0.0);
        }

        // The notification shows totalSatoshi divided by 100,000,000, formatted like the in-app
        // balance.
        NotificationService2.remoteViews.setTextViewText(R.id.bitCoinMiner, fragment.decimalFormatBalance.format(NotificationService2.totalSatoshi / 100000000));
        NotificationService2.notificationManager.notify(2, NotificationService2.builder.build());
        // A new Timer replaces the static one. Each run starts after `delay` ms and repeats every
        // `delay` ms; the Diamond plan, for example, runs every 2000 ms with factor 2.0.
        NotificationService2.miningTimer = new Timer();


        NotificationService2.miningTimer.scheduleAtFixedRate(new BchMiningTask(fragment, date, dailyLimit,factor), delay, delay);
    }


    /**
     * Runs only while the service is bound (bchServiceBound is set in onServiceConnected). bchServiceBound is
     * cleared before toggleMining, so toggleMining does not stop or unbind a second time; it only
     * resets the label and the start/stop pref. Any exception is caught so destruction completes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (AppDialogs.bchServiceBound &&  connection != null) {
                String wallet_id = preferences.getString("wallet_id_new_2");

                service.stopForeground(true);
                service.stopMining();
                AppDialogs.bchServiceBound = false;
                activity.unbindService(connection);

                // Marks a pending balance so the next onCreateView, or onResume after a return
                // from NoNetworkActivity, transfers it.
                preferences.putBoolean("bch_mining_add_wallet",true);


                toggleMining(wallet_id,"1",false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPause() {
        super.onPause();

        // Stops controller callbacks while hidden. The next "B" builds a fresh controller.
        if (miningController != null)
            miningController.stop();
    }

    /**
     * Taken from the activity layout in onCreateView and handed to transferBalance.
     */
    public TextView balanceView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();

        // miningBackFromNoNetwork is a one-shot trigger, cleared before use. The transfer that follows matches
        // onCreateView.
        if (AppDialogs.miningBackFromNoNetwork){

            AppDialogs.miningBackFromNoNetwork = false;
            if (preferences.getBoolean("bch_mining_add_wallet")){
                preferences.putBoolean("bch_mining_add_wallet",false);
                String wallet_id = preferences.getString("wallet_id_new_2");
                String live_sato = preferences.getString("bch_mining_satoshi_1");
                String mining_sato_before = preferences.getString("bch_mining_s_1");


                double live_satoshi = Double.parseDouble(live_sato);
                double stored_satoshi = Double.parseDouble(mining_sato_before);



                String total_satoshi = String.valueOf(live_satoshi + stored_satoshi);



                if (!(total_satoshi.equals("0.00000000") || total_satoshi.equals("") || total_satoshi.equals("0") || total_satoshi.equals("0.0"))){

                    MiningPlanManager.transferBalance(activity, "BCH", wallet_id, total_satoshi, balanceView);

                }


            }

        }


    }




    @Override
    public void onStart() {
        super.onStart();

        // Refreshes the host reference, which may change after recreation.
        activity = getActivity();

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passed as the session mode to every SessionConfig built below.
        Callbacks.Mode current = Callbacks.Mode.DEFAULT;
        // Requires AppDialogs.walletsLoaded and a saved wallet address; otherwise it opens
        // NoNetworkActivity or the add-wallet screen. The stored start/stop pref picks the
        // direction: false starts, true stops.
        if (String.valueOf(s).equals("A")) {

            if (AppDialogs.walletsLoaded){


                String wallet_address = preferences.getString("wallet_address_new_2");

                if (!wallet_address.equals("")){
                    String wallet_id = preferences.getString("wallet_id_new_2");

                    if (!preferences.getBoolean("start_stop_mining_new_2")){
                        toggleMining(wallet_id,"1",true);
                    }else{
                        toggleMining(wallet_id,"1",false);
                    }
                }else{
                    startActivity(new Intent(activity, AddWalletAddressActivity.class).putExtra("WalletType","1"));
                }
            }else{
                startActivity(new Intent(activity, NoNetworkActivity.class));
            }
        } else if (String.valueOf(s).equals("B")) {
            MiningPlanManager.loadCurrentPlan(activity);

            String live_satoshi = preferences.getString("bch_mining_satoshi_1");
            String main_satoshi = preferences.getString("bch_mining_s_1");

            String balanceInBch;

            // The stored total always counts. The live value counts only when it is non-empty and
            // not "0".
            double mainRate = Double.parseDouble(main_satoshi);
            if (!live_satoshi.isEmpty() && !live_satoshi.equals("0")) {

                double satoshi = Double.parseDouble(live_satoshi);
                double balances = satoshi + mainRate;
                // For example, live "1500" plus stored "2500" gives 4000 / 100,000,000 = 4.0E-5.
                // String.valueOf writes it in exponent form, parseDouble reads it back, and the
                // label shows "0.00004 BCH".
                balanceInBch = String.valueOf(balances / 100000000);
            } else {
                double satoshi = Double.parseDouble("0");
                double balances = satoshi + mainRate;
                balanceInBch = String.valueOf(balances / 100000000);
            }



            binding.txtBchCoin.setText(decimalFormatBalance.format(Double.parseDouble(balanceInBch)) + " BCH");



            String user_current_mining_plan = preferences.getString("user_current_mining_plan");
            // The saved plan JSON is parsed with Gson. Each entry whose currency_type is "BCH"
            // updates the labels and saves its title and daily mining value; if several match, the
            // last one wins. MiningServiceConnection reads bch_current_plan_1 to pick the
            // interval, and scheduleMining reads bch_minimum_mining.
            if (!user_current_mining_plan.isEmpty()) {
                MiningPlanModel data = new Gson().fromJson(user_current_mining_plan, MiningPlanModel.class);

                dataPlan.clear();
                if (data.getData() != null) {
                    dataPlan.addAll(data.getData());
                    // dataPlan was just cleared and refilled from data.getData(), so this index is
                    // valid for both lists.
                    for (int i = 0; i < dataPlan.size(); i++) {

                        if (data.getData().get(i).getCurrency_type().equals("BCH")) {
                            preferences.putString("bch_current_plan_1", data.getData().get(i).getTitle());
                            binding.txtBchPlan.setText(data.getData().get(i).getTitle() + " (" + data.getData().get(i).getSpeed() + ")");
                            binding.txtBchDay.setText(data.getData().get(i).getValidity() + " days");

                            binding.txtSpeed.setText(data.getData().get(i).getSpeed());


                            preferences.putString("bch_minimum_mining", data.getData().get(i).getDaily_mining() );

                        }


                    }
                }
            }

            // Two channels are created: the Notifier wraps the stop-callback channel and the
            // Responder wraps the start-callback channel. The same two channels go to the Bridge,
            // so the controller and its config share them.
            Callbacks.Options.Builder options = new Callbacks.Options.Builder();
            Callbacks.Channel<Callbacks.StopCallback> notifierChannel = new Callbacks.Channel<>();
            Callbacks.Notifier notifier = new Callbacks.Notifier(notifierChannel);
            Callbacks.Channel<Callbacks.StartCallback> responderChannel = new Callbacks.Channel<>();
            Callbacks.Responder responder = new Callbacks.Responder(responderChannel);

            FragmentActivity fragmentActivity = getActivity();
            Callbacks.SessionConfig config = new Callbacks.SessionConfig(fragmentActivity, responder, notifier, current, options);
            Callbacks.Bridge bridge = new Callbacks.Bridge(responderChannel, notifierChannel, null);
            // Each "B" stops the previous controller, builds a fresh one and replaces
            // miningController. The start and stop callbacks are attached after start().
            if (miningController != null) {
                miningController.stop();
            }
            miningController = new Callbacks.MiningController(config, bridge);


            miningController.start();
            miningController.setStartCallback(new MiningServiceStarter(BchMiningFragment.this));
            miningController.setStopCallback(new MiningServiceStopper(BchMiningFragment.this));


        } else if (String.valueOf(s).equals("C")) {
            Callbacks.Options.Builder options = new Callbacks.Options.Builder();
            Callbacks.Channel<Callbacks.StopCallback> notifierChannel = new Callbacks.Channel<>();
            Callbacks.Notifier notifier = new Callbacks.Notifier(notifierChannel);
            Callbacks.Channel<Callbacks.StartCallback> responderChannel = new Callbacks.Channel<>();
            Callbacks.Responder responder = new Callbacks.Responder(responderChannel);

            FragmentActivity fragmentActivity = getActivity();
            Callbacks.SessionConfig config = new Callbacks.SessionConfig(fragmentActivity, responder, notifier, current, options);
            Callbacks.Bridge bridge = new Callbacks.Bridge(responderChannel, notifierChannel, null);
            // The running controller is stopped; a new one becomes miningController and is stopped
            // at once, so a later onPause stops it again.
            if (miningController != null) {
                miningController.stop();
            }
            miningController = new Callbacks.MiningController(config, bridge);

            miningController.stop();

        }

        // Runs after every text change, including values other than "A", "B" and "C".
        MiningPlanManager.loadRedeemList(activity,"BCH", rAdapter, redeemItemList,binding.noHistory);

    }

    @Override
    public void afterTextChanged(Editable s) {


    }


    /**
     * Does nothing without a network or when type is not "1"; the start/stop pref is then left
     * unchanged. A start binds the service if it is not bound yet. A stop, when bound, shuts the
     * service down and posts a withdrawal of the live plus stored balance. The start label is
     * reset either way.
     */
    public final void toggleMining(String wallet_id,String type, boolean set_start){

        if (SuspendRunner.ApiService.isNetworkAvailable(activity)){

            if (type.equals("1")){
                if (set_start){

                    activity.runOnUiThread(new StopMiningTextUpdater(BchMiningFragment.this));

                    // Binding completes asynchronously; onServiceConnected sets bchServiceBound and
                    // schedules mining. The service is also started,
                    // so it outlives the unbind.
                    if (!AppDialogs.bchServiceBound) {
                        Intent notificationIntent = new Intent(activity, NotificationService2.class);
                        activity.startService(notificationIntent);
                        activity.bindService(notificationIntent, connection, Context.BIND_AUTO_CREATE);
                    }

                }else{
                    if (AppDialogs.bchServiceBound) {

                        service.stopForeground(true);
                        service.stopMining();
                        activity.unbindService(connection);
                        AppDialogs.bchServiceBound = false;


                        String live_sato = preferences.getString("bch_mining_satoshi_1");
                        String mining_sato_before = preferences.getString("bch_mining_s_1");

                        double live_satoshi = Double.parseDouble(live_sato);
                        double stored_satoshi = Double.parseDouble(mining_sato_before);

                        // For example, live "1500" and stored "2500" give "4000.0", which goes to
                        // CoinWithdrawTask.
                        String total_satoshi = String.valueOf(live_satoshi + stored_satoshi);


                        activity.runOnUiThread(new CoinWithdrawTask(BchMiningFragment.this, wallet_id, total_satoshi));

                    }

                    activity.runOnUiThread(new StartMiningLabelRunnable(BchMiningFragment.this));

                }
                // Records the requested state even if binding has not finished yet.
                // EthMiningStartClickListener reads it to block a second mining run.
                preferences.putBoolean("start_stop_mining_new_2",set_start);
            }

        }


    }




    /**
     * Holds the fragment explicitly as owner, and every binding and unbinding in this fragment
     * goes through the single instance in `connection`.
     */
    public class MiningServiceConnection implements ServiceConnection {
        private final BchMiningFragment owner;

        public MiningServiceConnection(BchMiningFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            // The service's binder must be a NotificationService2.MiningBinder, or this cast
            // throws.
            NotificationService2.MiningBinder miningBinder = (NotificationService2.MiningBinder) binder;
            owner.service = miningBinder.service;
            AppDialogs.bchServiceBound = true;
            AppDialogs.initMiningDefaults(owner.preferences);

            String totalStr = owner.preferences.getString("bch_mining_s_1");
            // An empty stored total counts as zero. The static totalSatoshi then starts from the
            // stored balance, not from zero.
            double total = Double.parseDouble(totalStr.isEmpty() ? "0.00000000" : totalStr);
            NotificationService2.totalSatoshi = total;

            String planName = owner.preferences.getString("bch_current_plan_1");

            // The plan title picks the timer settings: Basic Plan gives 12000 ms ×1.0, Standard
            // 8000 ms ×1.0, Gold 4000 ms ×2.0 and Diamond 2000 ms ×2.0; any other name or a
            // missing pref gives 18000 ms ×1.0. The checks use contains in that order, so the
            // first plan name found in the title decides.
            if (owner.preferences.getString("bch_current_plan_1") != null) {
                if (!planName.contains("Basic Plan")) {
                    if (!planName.contains("Standard Plan")) {
                        if (!planName.contains("Gold Plan")) {
                            if (planName.contains("Diamond Plan")) {
                                BchMiningFragment.scheduleMining(owner, 2000, 2.0);
                            }else {
                                BchMiningFragment.scheduleMining(owner, 18000, 1.0);
                            }
                        }else {
                            BchMiningFragment.scheduleMining(owner, 4000, 2.0);
                        }
                    }else {
                        BchMiningFragment.scheduleMining(owner, 8000, 1.0);
                    }
                }else {
                    BchMiningFragment.scheduleMining(owner, 12000, 1.0);
                }
            }else {
                BchMiningFragment.scheduleMining(owner, 18000, 1.0);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared. The service field and the static timer are left as they
            // are.
            AppDialogs.bchServiceBound = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watcher sits on the activity's view, which outlives this one.
        secondText.removeTextChangedListener(this);
    }
}
