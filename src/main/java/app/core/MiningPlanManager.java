/*
 * Static helpers that send numbered requests through RequestManager.sendParams, parse the replies
 * with Gson and write the results into PackagePrefs and the caller's views. Each coin (BTC, BCH,
 * ETH) keeps its balance in prefs as two numbers. loadWallets shows their sum, transferBalance
 * zeroes *_mining_s_1 and sets *_mining_satoshi_1, and withdraw lowers *_mining_satoshi_1. Three
 * parallel sets of static timer state hold one countdown per coin and mirror its running state
 * into TimerPrefs flags. A start method runs only after its flag has been set, as
 * PlanPurchaseCallback does before calling it.
 */
package app.core;

import SuspendRunner.ApiService;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.task.multimine.Activity.NoNetworkActivity;
import com.task.multimine.Pojo.GetWalletModel;
import com.task.multimine.Pojo.ModelRedeem;
import com.task.multimine.Pojo.SuccessModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiningPlanManager {
    /**
     * Most recently started BTC countdown. Each startBtcTimer call that passes the flag check
     * replaces it.
     */
    public static CountDownTimer btcTimer;
    /**
     * Set true right after a BTC countdown starts and false in its onFinish.
     */
    public static boolean btcTimerRunning;
    /**
     * Remaining BTC time in milliseconds. onTick writes it every second, onFinish resets it to
     * 7,200,000 (2 hours), and PlanPurchaseCallback sets it before a start.
     */
    public static long btcDuration;
    /**
     * Wall-clock time in milliseconds at which the BTC countdown should end. It is computed once
     * at start as now plus btcDuration and is not updated by onTick.
     */
    public static long btcEndTime;

    /**
     * Same roles as the BTC fields above, for the BCH countdown.
     */
    public static CountDownTimer bchTimer;
    public static boolean bchTimerRunning;
    public static long bchDuration;
    public static long bchEndTime;

    /**
     * Same roles as the BTC fields above, for the ETH countdown.
     */
    public static CountDownTimer ethTimer;
    public static boolean ethTimerRunning;
    public static long ethDuration;
    public static long ethEndTime;
    
    public static boolean walletSynced;

    /**
     * Requests the wallet list (code 10011) when the network is up, otherwise opens
     * NoNetworkActivity. On status "1", each entry of type BTC, BCH or ETH has its address, type,
     * id and balance stored under that coin's keys, and the coin's total goes to its TextView.
     * Entries of other types are skipped. Any other status shows the reply's msg. A failed request
     * changes nothing.
     */
    public static void loadWallets(Activity activity, TextView btcWalletsTv, TextView bchWalletsTv, TextView ethWalletsTv) {
        try {
            if (ApiService.isNetworkAvailable(activity)) {
                PackagePrefs prefs = new PackagePrefs(activity);

                // dataList is used only to bound the loop. Entries are read back through
                // getWalletModel.getData() at the same index, which matches because dataList was
                // filled from that list in order.
                List<GetWalletModel.Data> dataList = new ArrayList<>();
                HashMap<String, String> dataParams = new HashMap<>();
                RequestManager requestManager = new RequestManager();
                requestManager.sendParams(activity, 10011, dataParams, new ResultCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // Set before the status check, so it turns true even when the reply's
                        // status is not "1".
                        AppDialogs.walletsLoaded = true;
                        GetWalletModel getWalletModel = new Gson().fromJson(response.toString(), GetWalletModel.class);

                        dataList.clear();

                            if (getWalletModel.getStatus().equals("1")) {
                                dataList.addAll(getWalletModel.getData());
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (getWalletModel.getData().get(i).getWallet_type().equals("BTC")) {
                                        String balance;
                                        // A balance of exactly "0" is stored as "0.00000000". Any
                                        // other string, including "0.0", is kept as sent.
                                        if (!getWalletModel.getData().get(i).getBalance().equals("0"))
                                            balance = getWalletModel.getData().get(i).getBalance();
                                        else
                                            balance = "0.00000000";

                                        // The _new_1 keys hold the BTC wallet. BCH uses _new_2 and
                                        // ETH uses _new_3.
                                        prefs.putString("wallet_address_new_1", getWalletModel.getData().get(i).getWallet_address());
                                        prefs.putString("wallet_type_new_1", getWalletModel.getData().get(i).getWallet_type());
                                        prefs.putString("wallet_id_new_1", getWalletModel.getData().get(i).getId());

                                        prefs.putString("btc_mining_satoshi_1",balance);
                                        // Reads back the balance just stored and adds
                                        // btc_mining_s_1, which comes from prefs rather than from
                                        // the reply. For example, a balance of "1500" and an s_1
                                        // of "250" give 1750.0.
                                        double btc_mining_satoshi_1  = Double.parseDouble(prefs.getString("btc_mining_satoshi_1"));
                                        double  btc_mining_s_1 = Double.parseDouble(prefs.getString("btc_mining_s_1"));
                                        double total = btc_mining_satoshi_1 + btc_mining_s_1;
                                        // Removes a trailing dot followed only by zeros, so
                                        // "1750.0" becomes "1750" while "1750.5" stays. Totals of
                                        // ten million or more print in exponent form such as
                                        // "1.0E7", which the pattern leaves as is.
                                        String str=String.valueOf(total).replaceAll("\\.0*$","");
                                        btcWalletsTv.setText(str + " Sat");
                                        // Only the BTC branch also writes
                                        // btc_daily_mining_balance.
                                        prefs.putString("btc_mining_satoshi_1_amount",balance);
                                        prefs.putString("btc_daily_mining_balance",balance);
                                        // today_date_new is shared by all three coins, so the last
                                        // matching entry in the list decides its value.
                                        prefs.putString("today_date_new",getWalletModel.getData().get(i).getToday_date());
                                    }else if (getWalletModel.getData().get(i).getWallet_type().equals("BCH")) {
                                        String balance;
                                        if (!getWalletModel.getData().get(i).getBalance().equals("0"))
                                            balance = getWalletModel.getData().get(i).getBalance();
                                        else
                                            balance = "0.00000000";

                                        prefs.putString("wallet_address_new_2", getWalletModel.getData().get(i).getWallet_address());
                                        prefs.putString("wallet_type_new_2", getWalletModel.getData().get(i).getWallet_type());

                                        prefs.putString("bch_mining_satoshi_1",balance);
                                        double bch_mining_satoshi_1  = Double.parseDouble(prefs.getString("bch_mining_satoshi_1"));
                                        // bch_mining_s_1 must hold a parseable number. Otherwise
                                        // parseDouble throws inside the callback.
                                        double  bch_mining_s_1 = Double.parseDouble(prefs.getString("bch_mining_s_1"));
                                        double total = bch_mining_satoshi_1 + bch_mining_s_1;
                                        String str=String.valueOf(total).replaceAll("\\.0*$","");
                                        bchWalletsTv.setText(str + " Sat");
                                        prefs.putString("wallet_id_new_2", getWalletModel.getData().get(i).getId());
                                        prefs.putString("bch_mining_satoshi_1_amount",balance);
                                        prefs.putString("today_date_new",getWalletModel.getData().get(i).getToday_date());
                                    }else if (getWalletModel.getData().get(i).getWallet_type().equals("ETH")) {
                                        String balance;
                                        if (!getWalletModel.getData().get(i).getBalance().equals("0"))
                                            balance = getWalletModel.getData().get(i).getBalance();
                                        else
                                            balance = "0.00000000";

                                        prefs.putString("wallet_address_new_3", getWalletModel.getData().get(i).getWallet_address());
                                        prefs.putString("wallet_type_new_3", getWalletModel.getData().get(i).getWallet_type());

                                        prefs.putString("eth_mining_satoshi_1",balance);
                                        double eth_mining_satoshi_1  = Double.parseDouble(prefs.getString("eth_mining_satoshi_1"));
                                        double  eth_mining_s_1 = Double.parseDouble(prefs.getString("eth_mining_s_1"));
                                        double total = eth_mining_satoshi_1 + eth_mining_s_1;
                                        String str=String.valueOf(total).replaceAll("\\.0*$","");
                                        ethWalletsTv.setText(str + " Sat");
                                        prefs.putString("wallet_id_new_3", getWalletModel.getData().get(i).getId());
                                        prefs.putString("eth_mining_satoshi_1_amount",balance);
                                        prefs.putString("today_date_new",getWalletModel.getData().get(i).getToday_date());
                                    }
                                }
                            } else {
                                try {
                                    // A status other than "1" shows the server's msg. An exception
                                    // from the dialog is printed and swallowed.
                                    AppDialogs.showSessionAlert(activity, getWalletModel.getMsg());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                    }

                    @Override
                    public void onFailure(Object error) {

                    }
                }, true);
            } else {
                // Nothing is sent while offline. The user is sent to NoNetworkActivity instead.
                activity.startActivity(new Intent(activity, NoNetworkActivity.class));
            }

        } catch (Exception e) {
            // Exceptions that reach here are printed and swallowed, so callers get no error
            // signal.
            e.printStackTrace();
        }
    }

    /**
     * Requests the current plan (code 10014) and stores the reply's full text, unparsed, under
     * user_current_mining_plan. Unlike loadWallets, this method does not check network
     * availability first. A failed request keeps the previous stored value.
     */
    public static void loadCurrentPlan(Activity activity) {
        try {
            PackagePrefs prefs = new PackagePrefs(activity);
            HashMap<String, String> dataParams = new HashMap<>();
            RequestManager requestManager = new RequestManager();
            requestManager.sendParams(activity, 10014, dataParams, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    prefs.putString("user_current_mining_plan",response.toString());
                }

                @Override
                public void onFailure(Object error) {

                }
            }, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the BTC countdown only when the TimerPrefs flag check_update_plan_work is set, and
     * otherwise does nothing. The countdown runs for whatever btcDuration holds at the call and
     * ticks once per second.
     */
    public static void startBtcTimer(Activity activity) {
        TimerPrefs timerPrefs = new TimerPrefs(activity);
        if (timerPrefs.getFlag("check_update_plan_work")) {
            btcEndTime = System.currentTimeMillis() + btcDuration;
            // Because onTick writes the remaining time back into btcDuration, a later start
            // resumes from what is left. For example, after 30 minutes of a 2-hour run, a new
            // start counts 5,400,000 ms.
            btcTimer = new CountDownTimer(btcDuration, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btcDuration = millisUntilFinished;
                    // These flags are rewritten on every tick, so they read true for as long as
                    // the countdown runs.
                    timerPrefs.setFlag("TimerStarted", true);
                    timerPrefs.setFlag("update_account_timer_start", true);
                }

                @Override
                public void onFinish() {
                    // 2 * 60 * 60 * 1000 = 7,200,000 ms, ready for the next purchase-triggered
                    // run.
                    btcDuration = 2 * 60 * 60 * 1000;
                    btcTimerRunning = false;
                    timerPrefs.setFlag("TimerStarted", false);
                    timerPrefs.setFlag("update_account_timer_start", false);
                    // Clearing this flag turns later startBtcTimer calls into no-ops until it is
                    // set again.
                    timerPrefs.setFlag("check_update_plan_work", false);
                }
            }.start();

            // Set only after start() returns. onFinish sets it back to false.
            btcTimerRunning = true;
        }
    }

    /**
     * Works like startBtcTimer, using the bch fields and the _bch flags. TimerStartedBCH takes the
     * place of TimerStarted.
     */
    public static void startBchTimer(Activity activity) {
        TimerPrefs timerPrefs = new TimerPrefs(activity);
        if (timerPrefs.getFlag("check_update_plan_work_bch")) {
            bchEndTime = System.currentTimeMillis() + bchDuration;
            bchTimer = new CountDownTimer(bchDuration, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    bchDuration = millisUntilFinished;// Update static variable
                    timerPrefs.setFlag("TimerStartedBCH", true);
                    timerPrefs.setFlag("update_account_timer_start_bch", true);
                }

                @Override
                public void onFinish() {
                    bchDuration = 2 * 60 * 60 * 1000; // Reset to 2 hours
                    bchTimerRunning = false;
                    timerPrefs.setFlag("TimerStartedBCH", false);
                    timerPrefs.setFlag("update_account_timer_start_bch", false);
                    timerPrefs.setFlag("check_update_plan_work_bch", false);
                }
            }.start();

            bchTimerRunning = true;
        }
    }

    /**
     * Works like startBtcTimer, using the eth fields and the _eth flags. TimerStartedETH takes the
     * place of TimerStarted.
     */
    public static void startEthTimer(Activity activity) {
        TimerPrefs timerPrefs = new TimerPrefs(activity);
        if (timerPrefs.getFlag("check_update_plan_work_eth")) {
            ethEndTime = System.currentTimeMillis() + ethDuration;
            ethTimer = new CountDownTimer(ethDuration, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ethDuration = millisUntilFinished;// Update static variable
                    timerPrefs.setFlag("TimerStartedETH", true);
                    timerPrefs.setFlag("update_account_timer_start_eth", true);
                }

                @Override
                public void onFinish() {
                    ethDuration = 2 * 60 * 60 * 1000; // Reset to 2 hours
                    ethTimerRunning = false;
                    timerPrefs.setFlag("TimerStartedETH", false);
                    timerPrefs.setFlag("update_account_timer_start_eth", false);
                    timerPrefs.setFlag("check_update_plan_work_eth", false);
                }
            }.start();

            ethTimerRunning = true;
        }
    }

    /**
     * Fetches the redeem entries for one wallet type (code 10017) and refreshes the caller's list,
     * adapter and empty-state view.
     */
    public static void loadRedeemList(Activity activity, String wallet_type, RecyclerView.Adapter redeemAdapter, List<Object> modelRedeemList, TextView no_records) {
        try {
            PackagePrefs prefs = new PackagePrefs(activity);
            HashMap<String, String> dataParams = new HashMap<>();
            dataParams.put("wallet_type", wallet_type);

            RequestManager requestManager = new RequestManager();
            requestManager.sendParams(activity, 10017, dataParams, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    ModelRedeem modelRedeem = new Gson().fromJson(response.toString(), ModelRedeem.class);
                    if (modelRedeem.getStatus().equals("1")){
                        // Replaces the list's contents rather than the list itself, so any holder
                        // of modelRedeemList, such as the adapter, sees the new entries after the
                        // notify call.
                        modelRedeemList.clear();
                        modelRedeemList.addAll(modelRedeem.getData());
                        redeemAdapter.notifyDataSetChanged();

                        // no_records is shown only when the reply holds no entries.
                        if (modelRedeemList.size() > 0){
                            no_records.setVisibility(View.GONE);
                        }else{
                            no_records.setVisibility(View.VISIBLE);
                        }

                    }else{
                        // A status other than "1" shows no_records but leaves the previous entries
                        // and the adapter untouched.
                        no_records.setVisibility(View.VISIBLE);
                    }

                }

                // A failed request changes neither the list nor the views.
                @Override
                public void onFailure(Object error) {

                }
            }, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a transfer of one wallet's balance (code 10015) while a progress dialog is shown. On
     * status "1", the coin's *_mining_s_1 becomes "0" and *_mining_satoshi_1 becomes the sent
     * balance, so the total that loadWallets would show equals that balance.
     */
    public static void transferBalance(Activity activity, String walletType, String walletId, String walletBalance, TextView balanceView) {
        try {
            // Trims a dot followed only by zeros before sending. "250.000" becomes "250", while
            // "250.50" is unchanged.
            walletBalance = walletBalance.replaceAll("\\.0*$","");

            PackagePrefs prefs = new PackagePrefs(activity);
            Dialog progressDialog = AppDialogs.createProgressDialog(activity);
            HashMap<String, String> dataParams = new HashMap<>();
            dataParams.put("id", walletId);
            dataParams.put("balance", walletBalance);

            // runOnUiThread runs this at once when already on the UI thread and posts it
            // otherwise, so either thread may call this method.
            activity.runOnUiThread(() -> {
                progressDialog.show();
            });
            // A copy is needed because walletBalance is reassigned above, and the anonymous
            // callback can capture only effectively final locals.
            String finalWalletBalance = walletBalance;
            RequestManager requestManager = new RequestManager();
            requestManager.sendParams(activity, 10015, dataParams, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    // The dialog is dismissed before the reply is parsed, so it also closes when
                    // the reply's status is not "1".
                    activity.runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                    SuccessModel successModel = new Gson().fromJson(response.toString(), SuccessModel.class);
                    if (successModel.getStatus().equals("1")){
                        // A walletType other than the three coins updates no prefs, but the view
                        // is still refreshed below.
                        if (walletType.equals("BTC")){
                            prefs.putString("btc_mining_s_1","0");
                            prefs.putString("btc_mining_satoshi_1",finalWalletBalance);
                        }else if (walletType.equals("BCH")){
                            prefs.putString("bch_mining_s_1","0");
                            prefs.putString("bch_mining_satoshi_1",finalWalletBalance);
                        }else if (walletType.equals("ETH")){
                            prefs.putString("eth_mining_s_1","0");
                            prefs.putString("eth_mining_satoshi_1",finalWalletBalance);
                        }

                        // The view update is posted to the UI thread because this callback may run
                        // elsewhere.
                        activity.runOnUiThread(new SatBalanceRunnable(balanceView, finalWalletBalance));
                    }else {
                        activity.runOnUiThread(new ShowMessageRunnable(activity, successModel));
                    }
                }

                @Override
                public void onFailure(Object error) {
                    activity.runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                    // Both the dismissal and the error alert are posted, so they run in that order
                    // on the UI thread.
                    activity.runOnUiThread(new GenericErrorRunnable(activity));
                }
            }, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a withdrawal for one wallet. On status "1" it lowers the stored balance by the amount.
     * Both outcomes show the reply's msg in the withdraw dialog; a failed request shows the generic
     * error.
     */
    public static void withdraw(Activity activity, String walletType, String walletAddress, String amount, String currentPlanName, TextView balanceView) {
        try {
            String user_type;
            // Matching is case-sensitive and checks only these four spellings. "Startup Pack" and
            // "free plan" map to free, while a name such as "Gold" maps to paid.
            if (currentPlanName.contains("free") || currentPlanName.contains("Free") || currentPlanName.contains("startup") || currentPlanName.contains("Startup")) {
                user_type = "free";
            } else
                user_type = "paid";

            PackagePrefs prefs = new PackagePrefs(activity);
            Dialog progressDialog = AppDialogs.createProgressDialog(activity);
            HashMap<String, String> dataParams = new HashMap<>();
            dataParams.put("wallet_type", walletType);
            dataParams.put("wallet_address", walletAddress);
            dataParams.put("amount", amount);
            dataParams.put("user_type", user_type);

            // Shown directly, not through runOnUiThread, so this method must be called on the UI
            // thread.
            progressDialog.show();

            RequestManager requestManager = new RequestManager();
            requestManager.sendParams(activity, 10005, dataParams, new ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    progressDialog.dismiss();

                    SuccessModel successModel = new Gson().fromJson(response.toString(), SuccessModel.class);
                    if (successModel.getStatus().equals("1")) {

                        if (walletType.equals("ETH")) {
                            // Subtracts the requested amount from the stored balance. A stored
                            // 1500 and an amount of "200" give 1300.0, which is shown and stored
                            // as "1300". The *_mining_s_1 value is left untouched.
                            double  eth_mining_satoshi_1  = Double.parseDouble(prefs.getString("eth_mining_satoshi_1"));
                            double  withdrawnAmount  = Double.parseDouble(amount);
                            double total = eth_mining_satoshi_1 - withdrawnAmount;
                            String str= String.valueOf(total).replaceAll("\\.0*$","");
                            balanceView.setText(str + " SAT");
                            // The trimmed string is stored, so the next parse of this key reads
                            // "1300".
                            prefs.putString("eth_mining_satoshi_1", str);
                        } else if (walletType.equals("BCH")) {
                            double  bch_mining_satoshi_1  = Double.parseDouble(prefs.getString("bch_mining_satoshi_1"));
                            double  withdrawnAmount  = Double.parseDouble(amount);
                            double total = bch_mining_satoshi_1 - withdrawnAmount;
                            String str= String.valueOf(total).replaceAll("\\.0*$","");
                            balanceView.setText(str + " SAT");
                            prefs.putString("bch_mining_satoshi_1", str);
                        } else if (walletType.equals("BTC")) {
                            double  btc_mining_satoshi_1  = Double.parseDouble(prefs.getString("btc_mining_satoshi_1"));
                            double  withdrawnAmount  = Double.parseDouble(amount);
                            double total = btc_mining_satoshi_1 - withdrawnAmount;
                            String str= String.valueOf(total).replaceAll("\\.0*$","");
                            balanceView.setText(str + " SAT");
                            prefs.putString("btc_mining_satoshi_1", str);
                        }

                        AppDialogs.showWithdrawDialog(activity, successModel.getMsg(), true);

                    } else {
                        AppDialogs.showWithdrawDialog(activity, successModel.getMsg(), false);
                    }

                }

                @Override
                public void onFailure(Object error) {
                    // The dialog is dismissed here directly, and only the error alert goes through
                    // runOnUiThread.
                    progressDialog.dismiss();
                    activity.runOnUiThread(new GenericErrorRunnable(activity));
                }
            }, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
