package app.mining;

import android.content.Intent;
import android.view.View;

import app.core.AppDialogs;
import app.core.MiningPlanManager;
import com.task.multimine.Activity.AddWalletAddressActivity;

public final class BtcWithdrawClickListener implements View.OnClickListener {
    public final BtcWithdrawFragment presenter;

    public BtcWithdrawClickListener(BtcWithdrawFragment withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public final void onClick(View view) {
        BtcWithdrawFragment presenter = this.presenter;
        // The plan is loaded lazily, only on the first click that finds none.
        if (presenter.currentPlanTitle == null) {
            presenter.initViewMethod();
        }
        String walletAddress = presenter.storage.getString2("wallet_address_new_1");
        if (!walletAddress.equals("")) {
            // Withdrawal is allowed only while mining is stopped; otherwise an alert is shown.
            if (!presenter.storage.getBoolean2("start_stop_mining_new_1")) {
                String satoshi = presenter.binding.withdrawSatoshi.getText().toString();
                // The amount is whole satoshi. Empty input or a value of 0 or less is rejected
                // with a field error.
                if (satoshi.isEmpty() || Integer.parseInt(satoshi) <= 0) {
                    presenter.binding.withdrawSatoshi.setError("Please Enter Satoshi");
                    return;
                }
                MiningPlanManager.withdraw(presenter.activity, "BTC", presenter.storage.getString2("wallet_address_new_1"), satoshi, presenter.currentPlanTitle, presenter.binding.btcTotalBalance);
                return;
            }
            AppDialogs.showSessionAlert(presenter.activity, "BTC Mining is Currently Running. Please Stop After you can Withdrawal Satoshi.");
            return;
        }
        presenter.startActivity(new Intent(presenter.activity, AddWalletAddressActivity.class).putExtra("WalletType", "0"));
    }
}
