/*
 * Checks an ETH withdrawal entered on EthWithdrawFragment and, if every check passes, hands it to
 * MiningPlanManager.withdraw. The saved wallet address and the mining flag are read from the
 * fragment's storage, and the amount is read from the withdrawSatoshi field.
 */
package app.mining;

import android.content.Intent;
import android.view.View;

import com.task.multimine.Activity.AddWalletAddressActivity;

import app.core.AppDialogs;
import app.core.MiningPlanManager;

public final class EthWithdrawClickListener implements View.OnClickListener {
    public final EthWithdrawFragment fragment;

    public EthWithdrawClickListener(EthWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The checks run in order and the first failure ends the click. A missing plan is loaded, a
     * missing wallet opens the add screen, and running mining or a bad amount shows an error.
     */
    @Override
    public final void onClick(View v) {
        if (fragment.currentPlanTitle == null) {
            // The click goes on after this call, and withdraw below gets currentPlanTitle as it
            // stands at that point.
            fragment.loadCurrentPlan();
        }
        String walletAddr = fragment.storage.getString("wallet_address_new_3");
        // An empty saved address means no ETH wallet has been added yet.
        if (walletAddr.equals("")) {
            // WalletType "2" opens the add-address screen for this wallet. The withdrawal is
            // dropped and is not resumed after the user returns.
            fragment.startActivity(new Intent(fragment.activity,
                    AddWalletAddressActivity.class)
                    .putExtra("WalletType", "2"));
            return;
        }
        // Withdrawal is refused while ETH mining is running
        if (fragment.storage.getBoolean("start_stop_mining_new_3")) {
            AppDialogs.showWithdrawDialog(fragment.activity,
                    "ETH Mining is Currently Running. " +
                    "Please Stop After you can Withdraw Satoshi.", false);
            return;
        }
        String inputAmount = fragment.binding.withdrawSatoshi.getText().toString();
        // The empty check runs first so parseInt never sees "". The amount must be a whole number
        // greater than zero.
        if (inputAmount.isEmpty() || Integer.parseInt(inputAmount) <= 0) {
            fragment.binding.withdrawSatoshi.setError(
                    "Please Enter Satoshi");
            return;
        }
        // The amount goes on as the entered text, such as "25", not as the parsed number.
        MiningPlanManager.withdraw(fragment.activity, "ETH", walletAddr, inputAmount,
                fragment.currentPlanTitle, fragment.binding.btcTotalBalance);
    }
}
