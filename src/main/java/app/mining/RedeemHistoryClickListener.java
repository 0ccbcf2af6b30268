package app.mining;

import android.content.Intent;
import android.view.View;

import com.task.multimine.Activity.RedeemHistoryActivity;

import java.util.Objects;

public final class RedeemHistoryClickListener implements View.OnClickListener {
    public final WithdrawFragment activity;

    public RedeemHistoryClickListener(WithdrawFragment withdrawFragment) {
        this.activity = withdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawFragment withdrawFragment = this.activity;
        // A null fragment fails here rather than inside startActivity.
        Objects.requireNonNull(withdrawFragment);
        // The fragment must be attached, or Fragment.startActivity throws IllegalStateException.
        // Its stored activity field is used as the intent context.
        withdrawFragment.startActivity(new Intent(withdrawFragment.activity, RedeemHistoryActivity.class));
    }
}
