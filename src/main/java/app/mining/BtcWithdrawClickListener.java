/*
 * Click handler for the BTC withdraw button on BtcWithdrawFragment. It requires a saved address in
 * wallet_address_new_1, then mining flag 1 off, then a positive typed amount. Only then does it
 * pass address, amount, plan title and balance view to MiningPlanManager.withdraw. With no address
 * it opens AddWalletAddressActivity with WalletType "0", where the BCH listener uses "1".
 */
package app.mining;

import android.content.Intent;
import android.view.View;

import app.core.AppDialogs;
import app.core.MiningPlanManager;
import com.task.multimine.Activity.AddWalletAddressActivity;

public final class BtcWithdrawClickListener implements View.OnClickListener {
    public final BtcWithdrawFragment fragment;

    public BtcWithdrawClickListener(BtcWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The plan is loaded lazily, only on the first click that finds none.
        if (fragment.currentPlanTitle == null) {
            fragment.loadCurrentPlan();
        }
        String walletAddress = fragment.storage.getString("wallet_address_new_1");
        if (!walletAddress.equals("")) {
            // Withdrawal is allowed only while mining is stopped; otherwise an alert is shown.
            if (!fragment.storage.getBoolean("start_stop_mining_new_1")) {
                String satoshi = fragment.binding.withdrawSatoshi.getText().toString();
                // The amount is whole satoshi. Empty input or a value of 0 or less is rejected
                // with a field error.
                if (satoshi.isEmpty() || Integer.parseInt(satoshi) <= 0) {
                    fragment.binding.withdrawSatoshi.setError("Please Enter Satoshi");
                    return;
                }
                MiningPlanManager.withdraw(fragment.activity, "BTC", fragment.storage.getString("wallet_address_new_1"), satoshi, fragment.currentPlanTitle, fragment.binding.btcTotalBalance);
                return;
            }
            AppDialogs.showSessionAlert(fragment.activity, "BTC Mining is Currently Running. Please Stop After you can Withdrawal Satoshi.");
            return;
        }
        fragment.startActivity(new Intent(fragment.activity, AddWalletAddressActivity.class).putExtra("WalletType", "0"));
    }
}
