/*
 * Opens RedeemHistoryActivity when the bound view is clicked, using the fragment's activity field
 * as the Intent context and starting it through the fragment.
 */
package app.mining;

import android.content.Intent;
import android.view.View;

import com.task.multimine.Activity.RedeemHistoryActivity;

import java.util.Objects;

public final class RedeemHistoryClickListener implements View.OnClickListener {
    public final WithdrawFragment fragment;

    public RedeemHistoryClickListener(WithdrawFragment withdrawFragment) {
        this.fragment = withdrawFragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at click time if the listener was built with a null
        // fragment.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.activity, RedeemHistoryActivity.class));
    }
}
