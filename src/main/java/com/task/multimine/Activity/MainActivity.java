/*
 * Runs the home screen. It inflates a layout with a four-tab bottom bar and a ViewPager, checks
 * that every required view is present, and wraps the views in a binding that the other methods
 * share. Tab clicks and page swipes go to listener objects that are given this activity, and
 * highlightTab repaints the bar for a chosen position. A static BillingProcessor is built in each
 * onCreate, takes purchase results through onActivityResult and is released in onDestroy. A
 * finished purchase posts the plan held in AppDialogs to the server. The activity also creates the
 * notification channel that MyMessagingService posts to.
 */
package com.task.multimine.Activity;

import ui.HomePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.ActivityMainBinding;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.task.multimine.R;

import app.core.AppDialogs;
import app.core.PackagePrefs;
import app.core.PlanPurchaseCallback;
import app.core.RequestManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.listeners.MainPageChangeListener;
import app.listeners.MainTabOneClickListener;
import app.listeners.MainTabThreeClickListener;
import app.listeners.MainTabTwoClickListener;
import app.listeners.MainTabZeroClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    /**
     * Static, so every instance shares it. Each onCreate replaces it and onDestroy releases it, so
     * after a destroy it still points at a released processor until the next onCreate.
     */
    public static BillingProcessor userData;
    /**
     * Set to this in onCreate. onProductPurchased reads it, so it is null only if a callback
     * arrives before onCreate has run.
     */
    public Activity activity;
    public ActivityMainBinding binding;
    public HomePagerAdapter pagerAdapter;

    /**
     * Holds a tab index from 0 to 3. This class only ever sets it to 0, in onCreate.
     */
    public int selectedTab = 0;

    /**
     * Resets all four tabs to their unselected icon, white label and normal style. It then
     * restyles only the tab matching position, so any position outside 0 to 3 leaves every tab
     * unselected. The chosen tab's fragmentCheck view also gets the index as text: for example,
     * position 2 writes "2" into fragmentCheck2, and the other check views keep their earlier
     * text.
     */
    public void highlightTab(int position) {

        binding.f1.setImageResource(R.drawable.home);
        binding.f2.setImageResource(R.drawable.upgrade);
        binding.f3.setImageResource(R.drawable.wallet);
        binding.f4.setImageResource(R.drawable.profile);


        // The reset has to run first, or the previously selected tab would keep its highlight next
        // to the new one.
        binding.f11.setTextColor(Color.parseColor("#FFFFFF"));
        binding.f22.setTextColor(Color.parseColor("#FFFFFF"));
        binding.f33.setTextColor(Color.parseColor("#FFFFFF"));
        binding.f44.setTextColor(Color.parseColor("#FFFFFF"));
        binding.f11.setTypeface(null, Typeface.NORMAL);
        binding.f22.setTypeface(null, Typeface.NORMAL);
        binding.f33.setTypeface(null, Typeface.NORMAL);
        binding.f44.setTypeface(null, Typeface.NORMAL);


        if (position == 0) {
            binding.f1.setImageResource(R.drawable.home_s);
            binding.f11.setTextColor(Color.parseColor("#f7931a"));
            binding.f11.setTypeface(null, Typeface.BOLD);
            // Appending "" turns the int into the string "0". Passing the bare int to setText
            // would be read as a string resource id.
            binding.fragmentCheck0.setText(0 + "");

        } else if (position == 1) {
            binding.f2.setImageResource(R.drawable.upgrade2);
            binding.f22.setTextColor(Color.parseColor("#f7931a"));
            binding.f22.setTypeface(null, Typeface.BOLD);
            binding.fragmentCheck.setText(1 + "");

        } else if (position == 2) {
            binding.f3.setImageResource(R.drawable.wallet_s);
            binding.f33.setTextColor(Color.parseColor("#f7931a"));
            binding.f33.setTypeface(null, Typeface.BOLD);
            binding.fragmentCheck2.setText(2 + "");

        } else if (position == 3) {
            binding.f4.setImageResource(R.drawable.profile_s);
            binding.f44.setTextColor(Color.parseColor("#f7931a"));
            binding.f44.setTypeface(null, Typeface.BOLD);
            binding.fragmentCheck3.setText(3 + "");

        }

    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its pager state survive.
        moveTaskToBack(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activity = this;

        // Inflated without a parent so the root itself can be handed to setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ImageView f1 = rootView.findViewById(R.id.f1);
        TextView f11 = rootView.findViewById(R.id.f11);
        ImageView f2 = rootView.findViewById(R.id.f2);
        TextView f22 = rootView.findViewById(R.id.f22);
        ImageView f3 = rootView.findViewById(R.id.f3);
        TextView f33 = rootView.findViewById(R.id.f33);
        ImageView f4 = rootView.findViewById(R.id.f4);
        TextView f44 = rootView.findViewById(R.id.f44);
        TextView fragmentCheck = rootView.findViewById(R.id.fragmentCheck);
        TextView fragmentCheck0 = rootView.findViewById(R.id.fragmentCheck0);
        TextView fragmentCheck2 = rootView.findViewById(R.id.fragmentCheck2);
        TextView fragmentCheck3 = rootView.findViewById(R.id.fragmentCheck3);
        LinearLayout home = rootView.findViewById(R.id.home);
        View lines = rootView.findViewById(R.id.lines);
        LinearLayout navbar = rootView.findViewById(R.id.navbar);
        ViewPager pagerView = rootView.findViewById(R.id.pagerView);
        LinearLayout profile = rootView.findViewById(R.id.profile);
        TextView uPage1 = rootView.findViewById(R.id.u_page1);
        TextView uPage2 = rootView.findViewById(R.id.u_page2);
        TextView uPage3 = rootView.findViewById(R.id.u_page3);
        TextView updateFragmentTxt = rootView.findViewById(R.id.update_fragment_txt);
        LinearLayout upgrade = rootView.findViewById(R.id.upgrade);
        LinearLayout withdraw = rootView.findViewById(R.id.withdraw);

        // First view of the layout that could not be found, 0 if all are present
        int missingId = 0;
        // Checks run in declaration order and stop at the first null, so only one missing view is
        // reported even if several are absent.
        if (f1 == null) {
            missingId = R.id.f1;
        } else if (f11 == null) {
            missingId = R.id.f11;
        } else if (f2 == null) {
            missingId = R.id.f2;
        } else if (f22 == null) {
            missingId = R.id.f22;
        } else if (f3 == null) {
            missingId = R.id.f3;
        } else if (f33 == null) {
            missingId = R.id.f33;
        } else if (f4 == null) {
            missingId = R.id.f4;
        } else if (f44 == null) {
            missingId = R.id.f44;
        } else if (fragmentCheck == null) {
            missingId = R.id.fragmentCheck;
        } else if (fragmentCheck0 == null) {
            missingId = R.id.fragmentCheck0;
        } else if (fragmentCheck2 == null) {
            missingId = R.id.fragmentCheck2;
        } else if (fragmentCheck3 == null) {
            missingId = R.id.fragmentCheck3;
        } else if (home == null) {
            missingId = R.id.home;
        } else if (lines == null) {
            missingId = R.id.lines;
        } else if (navbar == null) {
            missingId = R.id.navbar;
        } else if (pagerView == null) {
            missingId = R.id.pagerView;
        } else if (profile == null) {
            missingId = R.id.profile;
        } else if (uPage1 == null) {
            missingId = R.id.u_page1;
        } else if (uPage2 == null) {
            missingId = R.id.u_page2;
        } else if (uPage3 == null) {
            missingId = R.id.u_page3;
        } else if (updateFragmentTxt == null) {
            missingId = R.id.update_fragment_txt;
        } else if (upgrade == null) {
            missingId = R.id.upgrade;
        } else if (withdraw == null) {
            missingId = R.id.withdraw;
        }
        if (missingId != 0) {
            // Fails at creation with the resource name of the missing view, before the binding is
            // built from nulls.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        // Assumes the layout root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        RelativeLayout root = (RelativeLayout) rootView;
        binding = new ActivityMainBinding(root, f1, f11, f2, f22, f3, f33, f4, f44,
                fragmentCheck, fragmentCheck0, fragmentCheck2, fragmentCheck3, home,
                lines, navbar, pagerView, profile, uPage1, uPage2, uPage3,
                updateFragmentTxt, upgrade, withdraw);
        setContentView(root);
        selectedTab = 0;

        new PackagePrefs(this);
        AppDialogs.createProgressDialog(this);


        String base64Key = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        // Created before the pager is set up. onActivityResult and onProductPurchased depend on
        // this static instance, and initialize must follow construction before any purchase flow.
        userData = new BillingProcessor(activity, base64Key, "YOUR_MERCHANT_ID", this);
        userData.initialize();


        // If pager setup fails, the error is only logged and the activity stays up with no adapter
        // or tab listeners.
        try {
            FragmentManager fm = getSupportFragmentManager();
            // With this behavior, the adapter's fragments get setUserVisibleHint calls on page
            // changes instead of lifecycle limits on off-screen pages.
            pagerAdapter = new HomePagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            binding.pagerView.setAdapter(pagerAdapter);

            binding.home.setOnClickListener(new MainTabZeroClickListener(this));

            binding.upgrade.setOnClickListener(new MainTabOneClickListener(this));

            binding.withdraw.setOnClickListener(new MainTabTwoClickListener(this));

            binding.profile.setOnClickListener(new MainTabThreeClickListener(this));

            int pages = 3;
            // A limit of 3 keeps up to three pages on each side alive. With four pages, sitting on
            // page 0 keeps pages 1, 2 and 3, so no tab's fragment is ever destroyed on switching.
            binding.pagerView.setOffscreenPageLimit(pages);
            binding.pagerView.addOnPageChangeListener(new MainPageChangeListener(this));
        } catch (Exception err) {
            err.printStackTrace();
        }


        // Notification channels exist only from API 26. The id must match the channel id that
        // MyMessagingService builds its notifications with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String id = "MyNotifications";
            CharSequence name = "MyNotifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Subscribe to the "general" topic
        messaging.subscribeToTopic("general").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // A toast appears on every onCreate, whether the topic subscription succeeds or
                // fails.
                String msg = "Successful!";
                if (!task.isSuccessful()) {
                    msg = "Failed";
                }
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onActivityResult(int activityRequestCode, int activityResultCode, Intent intent) {
        // Throws NullPointerException if no BillingProcessor was ever created, for example when
        // onCreate failed before building it.
        Objects.requireNonNull(userData);
        // Result of the in-app billing purchase flow
        boolean handled = userData.handleActivityResult(activityRequestCode, activityResultCode, intent);
        // handleActivityResult returns false for results that are not from the billing flow. Those
        // go to super, so other requests still reach their handlers.
        if (!handled) {
            super.onActivityResult(activityRequestCode, activityResultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate threw before the processor was assigned.
        if (userData != null) {
            userData.release();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    /**
     * Billing errors are dropped without any message to the user.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {
    }

    /**
     * Reads the plan coin and plan id from AppDialogs' static fields at the moment of purchase, so
     * they must be set before the purchase flow starts. It sends them as wallet_type and plan_id
     * with request code 10016, and hands the progress dialog, activity and plan to
     * PlanPurchaseCallback.
     */
    @Override
    public void onProductPurchased(String walletType, TransactionDetails listener) {
        Activity activity = this.activity;
        String userPlan = AppDialogs.planCoin;
        String planId = AppDialogs.planId;

        try {

            Dialog progressView = AppDialogs.createProgressDialog(activity);
            PackagePrefs prefs = new PackagePrefs(activity);
            ArrayList<Object> itemList = new ArrayList<>();
            HashMap<String, String> params = new HashMap<>();
            params.put("wallet_type", userPlan);
            params.put("plan_id", planId);

            // Shown before the request is sent, so it is visible for the whole wait.
            progressView.show();

            RequestManager manager = new RequestManager();
            manager.sendParams(activity, 10016, params, new PlanPurchaseCallback(progressView, activity, userPlan), true);


        } catch (Exception err) {
            // Any failure while building or sending the request is only logged, and the purchase
            // is not reported anywhere else.
            err.printStackTrace();
            err.getMessage();
            err.getLocalizedMessage();
        }
    }
}
