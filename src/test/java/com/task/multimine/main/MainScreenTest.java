/*
 * Robolectric tests of the main screen and the small screens around it, all run against the Peer
 * set up by Host. setUp installs one dispatcher. Requests that carry fields get an empty success
 * list at once. Requests without fields wait on release and then get plainReply, so a test can
 * read what the screen shows from stored preferences before the server answers, then count down
 * release to let the reply through. tearDown counts it down so that no server thread stays
 * blocked. The tests cover tab switching, Home balances, profile rows and logout, the no-network
 * screen, the withdrawal history list and push notifications.
 */
package com.task.multimine.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.task.multimine.Activity.LoginActivity;
import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Activity.MyMessagingService;
import com.task.multimine.Activity.NoNetworkActivity;
import com.task.multimine.Activity.RedeemHistoryActivity;
import com.task.multimine.Activity.howitwork;
import com.task.multimine.Host;
import com.task.multimine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.AppDialogs;
import app.mining.HomeFragment;
import app.mining.ProfileFragment;
import ui.binding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Host {
    /**
     * Three wallets in BTC, BCH, ETH order with balances 5000, 320 and 0; Home is expected to
     * store their addresses and ids under suffixes 1, 2 and 3 in that order.
     */
    static final String WALLETS = "{\"status\":\"1\",\"msg\":\"\",\"data\":["
            + "{\"id\":\"11\",\"wallet_type\":\"BTC\",\"wallet_address\":\"1BtcAddr\",\"balance\":\"5000\",\"today_date\":\"2024-05-01\"},"
            + "{\"id\":\"12\",\"wallet_type\":\"BCH\",\"wallet_address\":\"qBchAddr\",\"balance\":\"320\",\"today_date\":\"2024-05-01\"},"
            + "{\"id\":\"13\",\"wallet_type\":\"ETH\",\"wallet_address\":\"0xEthAddr\",\"balance\":\"0\",\"today_date\":\"2024-05-01\"}]}";

    /** The reply to requests without fields (Home's 10011 and 10014, history's 10003). */
    volatile String plainReply = WALLETS;
    /** Such replies wait for this, so the screen can be read before the server answers. */
    final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() {
        // These static flags in AppDialogs are reset so that each test starts with them false.
        AppDialogs.walletsLoaded = AppDialogs.walletAdded = AppDialogs.homeBackFromNoNetwork = false;
        // Home, its mining pages and the upgrade pages ask at once: answer by the request's fields.
        peer.answerBy(f -> {
            // Any request with decrypted fields gets an empty successful list right away.
            if (!f.isEmpty()) return "{\"status\":\"1\",\"msg\":\"\",\"data\":[]}";
            try {
                // await gives up after 10 s and the reply is sent anyway, so a test that never
                // counts down still gets plainReply then.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return plainReply;
        });
    }

    @After
    public void tearDown() {
        // Frees dispatcher threads still blocked on release before Host shuts the peer down.
        release.countDown();
    }

    SharedPrefs prefs() {
        return new SharedPrefs();
    }

    /** The app's preference file (PackagePrefs). */
    class SharedPrefs {
        /**
         * The file name must match the app's, or values put here would not reach the screens.
         */
        final android.content.SharedPreferences p = app.getSharedPreferences("com_task_multimine", Context.MODE_PRIVATE);

        SharedPrefs put(String k, String v) {
            // commit writes synchronously, so the values are in place before the activity that
            // reads them starts.
            p.edit().putString(k, v).commit();
            return this;
        }

        String get(String k) {
            // Missing keys read as the empty string, not null.
            return p.getString(k, "");
        }
    }

    MainActivity launchMain() {
        MainActivity activity = startMain();
        // await with a condition that already holds idles the main looper once and returns.
        peer.await(() -> true);
        return activity;
    }

    /** Tab i (0 Home, 1 Upgrade, 2 Withdraw, 3 Profile) is the one shown and highlighted. */
    static void assertTab(ActivityMainBinding b, int tab) {
        assertEquals(tab, b.pagerView.getCurrentItem());
        ImageView[] icons = {b.f1, b.f2, b.f3, b.f4};
        TextView[] labels = {b.f11, b.f22, b.f33, b.f44};
        // on and off hold each tab's selected and plain icon at the same index as icons and
        // labels.
        int[] on = {R.drawable.home_s, R.drawable.upgrade2, R.drawable.wallet_s, R.drawable.profile_s};
        int[] off = {R.drawable.home, R.drawable.upgrade, R.drawable.wallet, R.drawable.profile};
        for (int i = 0; i < 4; i++) {
            // Compares the resource id the shown drawable was created from, not the drawable
            // itself.
            assertEquals("icon of tab " + i, i == tab ? on[i] : off[i], shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            assertEquals("colour of tab " + i, i == tab ? Color.parseColor("#f7931a") : Color.WHITE, labels[i].getCurrentTextColor());
        }
        TextView[] signals = {b.fragmentCheck0, b.fragmentCheck, b.fragmentCheck2, b.fragmentCheck3}; // fragmentCheck0, fragmentCheck, 2, 3
        // Only the shown tab's signal view is checked; it must hold the tab index as text, for
        // example "2" for Withdraw.
        assertEquals(String.valueOf(tab), signals[tab].getText().toString());
    }

    @Test
    public void tabsAndSwipeMoveThePagerAndHighlightTheTab() {
        MainActivity activity = launchMain();
        ActivityMainBinding b = activity.binding;
        View[] tabs = {b.home, b.upgrade, b.withdraw, b.profile}; // home, upgrade, withdraw, profile
        // Clicks go 1, 2, 3 and end on 0, so the swipe below starts from Home and must land on
        // Upgrade.
        for (int tab : new int[]{1, 2, 3, 0}) {
            tabs[tab].performClick();
            peer.await(() -> true);
            assertTab(b, tab);
        }
        // A finger swipe to the left goes to the next page, through MainPageChangeListener.
        b.fragmentCheck0.setText("");
        b.pagerView.beginFakeDrag();
        // Dragging left by 70% of the width passes the halfway point, so ViewPager settles on the
        // next page.
        b.pagerView.fakeDragBy(-b.pagerView.getWidth() * 0.7f);
        b.pagerView.endFakeDrag();
        // The pager settles through main-looper work after the drag ends, so the check waits
        // instead of reading at once.
        peer.await(() -> b.pagerView.getCurrentItem() == 1);
        assertTab(b, 1);
    }

    @Test
    public void homeShowsStoredBalancesThenTheServers() {
        // Stored BTC mining values 1500 and 250 must show as 1750 before any reply; BCH shows its
        // stored 700.
        prefs().put("btc_mining_satoshi_1", "1500").put("btc_mining_s_1", "250").put("bch_mining_satoshi_1", "700");
        MainActivity activity = launchMain();
        View home = find(activity.getSupportFragmentManager(), HomeFragment.class).getView();
        // Read while the wallets request is still held on release.
        assertEquals("1750 Sat", text(home, R.id.btc_balance));
        assertEquals("700 Sat", text(home, R.id.bch_balance));
        assertEquals("0 Sat", text(home, R.id.eth_balance));

        release.countDown(); // the wallets (10011) come back
        // BTC becomes the server's 5000 plus the stored 250, that is 5250, while BCH shows 320
        // from the server in place of the stored 700.
        peer.await(() -> text(home, R.id.btc_balance).equals("5250 Sat"));
        assertEquals("320 Sat", text(home, R.id.bch_balance));
        assertEquals("0 Sat", text(home, R.id.eth_balance));
        SharedPrefs p = prefs();
        // Each wallet's address and id are stored under the suffix of its place in the reply: 1
        // for BTC, 2 for BCH, 3 for ETH.
        assertEquals("1BtcAddr", p.get("wallet_address_new_1"));
        assertEquals("qBchAddr", p.get("wallet_address_new_2"));
        assertEquals("0xEthAddr", p.get("wallet_address_new_3"));
        assertEquals("11 12 13", p.get("wallet_id_new_1") + " " + p.get("wallet_id_new_2") + " " + p.get("wallet_id_new_3"));
        // The ETH balance of 0 is stored with eight decimals.
        assertEquals("0.00000000", p.get("eth_mining_satoshi_1"));
    }

    @Test
    public void profileShowsTheUserAndItsRowsOpenTheirScreens() {
        prefs().put("name", "Alice Miner").put("email", "alice@example.com");
        MainActivity activity = launchMain();
        // Releases the held requests so the profile renders without waiting on them.
        release.countDown();
        View profile = find(activity.getSupportFragmentManager(), ProfileFragment.class).getView();
        assertEquals("Alice Miner", text(profile, R.id.name));
        assertEquals("alice@example.com", text(profile, R.id.emailId));

        String store = "https://play.google.com/store/apps/details?id=com.task.multimine";
        // Each click must start one screen; click takes it from Robolectric's record, so the next
        // click sees only its own.
        assertEquals(howitwork.class.getName(), click(profile, R.id.how_it_works).getComponent().getClassName());
        Intent rate = click(profile, R.id.rate_us);
        assertEquals(Intent.ACTION_VIEW + " " + store, rate.getAction() + " " + rate.getDataString());
        assertEquals(store, click(profile, R.id.update).getDataString());
        // Share and feedback are wrapped in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent share = click(profile, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " " + store, share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = click(profile, R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:help@app.example", mail.getDataString());
        assertEquals("https://app.example/privacy-policy/", click(profile, R.id.privacy).getDataString());

        // Logout must start the login screen, finish this activity and leave the preference file
        // empty.
        Intent login = click(profile, R.id.logout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(prefs().p.getAll().isEmpty());
    }

    Intent click(View root, int id) {
        // getNextStartedActivity removes the intent it returns; when nothing started, the message
        // names the view id.
        root.findViewById(id).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started by " + app.getResources().getResourceEntryName(id), started);
        return started;
    }

    @Test
    public void noNetworkTryAgainClosesOnlyWhenOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first Try again tap must leave the screen open.
        shadowOf(cm).setActiveNetworkInfo(null);
        NoNetworkActivity activity = Robolectric.buildActivity(NoNetworkActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("Try again", text(screen, R.id.try_again));
        screen.findViewById(R.id.try_again).performClick();
        assertFalse(activity.isFinishing());

        // A connected Wi-Fi network makes the same tap finish the activity.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.findViewById(R.id.try_again).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawalHistoryListsEntriesWithStatusAndBackCloses() {
        // Set before release and before the activity starts, so the history request, which has no
        // fields, gets this list.
        plainReply = "{\"data\":["
                + "{\"amount\":\"500\",\"created_date\":\"2024-05-01\",\"method\":\"BTC\",\"detail\":\"1BtcAddr\",\"status\":\"0\"},"
                + "{\"amount\":\"300\",\"created_date\":\"2024-05-02\",\"method\":\"BCH\",\"detail\":\"qBchAddr\",\"status\":\"1\"},"
                + "{\"amount\":\"100\",\"created_date\":\"2024-05-03\",\"method\":\"ETH\",\"detail\":\"0xEthAddr\",\"status\":\"2\"}]}";
        release.countDown();
        RedeemHistoryActivity activity = Robolectric.buildActivity(RedeemHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_new_su);
        // Waits until the adapter holds the three entries.
        peer.await(() -> list.getAdapter().getItemCount() == 3);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Status 0, 1 and 2 must show as Pending, Success and Failed in the matching colours.
        String[] status = {"Pending", "Success", "Failed"};
        int[] colour = {R.color.r1_pending, R.color.r1_success, R.color.r1_failed};
        // r_title is expected as method, " - ", detail, for example "BTC - 1BtcAddr".
        String[] rows = {"500 2024-05-01 BTC - 1BtcAddr", "300 2024-05-02 BCH - qBchAddr", "100 2024-05-03 ETH - 0xEthAddr"};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i], text(row, R.id.r_amount) + " " + text(row, R.id.r_date) + " " + text(row, R.id.r_title));
            assertEquals(status[i], text(row, R.id.r_status));
            assertEquals(app.getColor(colour[i]), ((TextView) row.findViewById(R.id.r_status)).getCurrentTextColor());
        }
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushMessagePostsNotification999() {
        Bundle data = new Bundle();
        // The gcm.n keys make up the notification part that RemoteMessage exposes with its title
        // and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Bonus day");
        data.putString("gcm.n.body", "Mining speed doubled today");
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        // The service must post under id 999; getNotification returns null otherwise.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(999);
        assertNotNull("no notification 999", n);
        assertEquals("Bonus day", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Mining speed doubled today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("MyNotifications", n.getChannelId());
        // The mask checks only these two flags, so any other flags the service sets don't affect
        // the result.
        assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL,
                n.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));
    }
}
