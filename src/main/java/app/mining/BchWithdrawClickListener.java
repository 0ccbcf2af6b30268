/*
 * Click handler for the BCH withdraw button, reading WithdrawBchFragment's prefs, plan title and
 * amount field. It first loads the plan title if none is known. It then requires, in order, a
 * saved address under wallet_address_new_2, mining flag 2 off, and a positive amount. Only then
 * does it pass the withdrawal to MiningPlanManager along with the total-balance view.
 */
package app.mining;

import android.content.Intent;
import android.view.View;

import com.task.multimine.Activity.AddWalletAddressActivity;

import app.core.AppDialogs;
import app.core.MiningPlanManager;

/**
 * Withdraw button for BCH. It asks for a wallet address if none is saved, and refuses to withdraw
 * while BCH mining runs.
 */
public final class BchWithdrawClickListener implements View.OnClickListener {
    public final WithdrawBchFragment fragment;

    @Override
    public final void onClick(View view) {
        if (fragment.current_plan_title == null) {
            // The current plan is loaded only when no plan title is known yet.
            fragment.loadCurrentPlan();
        }
        // Compares with the empty string only, so an address made of spaces passes this check.
        if (!fragment.prefs.getString("wallet_address_new_2").equals("")) {
            // Withdrawal is refused while BCH mining is running.
            if (!fragment.prefs.getBoolean("start_stop_mining_new_2")) {
                String s = fragment.binding.withdrawSatoshi.getText().toString();
                // Empty input or input that parses to zero or less marks the field with an error.
                // A valid amount is passed on as the original string.
                if (!s.isEmpty() && Integer.parseInt(s) > 0) {
                    MiningPlanManager.withdraw(fragment.activity, "BCH", fragment.prefs.getString("wallet_address_new_2"), s, fragment.current_plan_title, fragment.binding.btcTotalBalance);
                } else {
                    fragment.binding.withdrawSatoshi.setError("Please Enter Satoshi");
                }
            } else {
                AppDialogs.showSessionAlert(fragment.activity, "BCH Mining is Currently Running. Please Stop After you can Withdraw Satoshi.");
            }
        } else {
            // With no saved BCH address, the user is sent to add one, with WalletType "1".
            fragment.startActivity(new Intent(fragment.activity, AddWalletAddressActivity.class).putExtra("WalletType", "1"));
        }
    }

    public BchWithdrawClickListener(WithdrawBchFragment fragment) {
        this.fragment = fragment;
    }
}
