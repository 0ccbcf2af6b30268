/*
 * Base for Robolectric tests. Before each test it starts a fresh Peer, which publishes its address
 * as multimine.backend; after each test it clears multimine.rates and shuts the peer down.
 * startMain therefore only works inside a test, after startPeer. settle and the test helpers rely
 * on Peer.await so that the main looper delivers replies. find and text read the screens as the
 * user would see them.
 */
package com.task.multimine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.FirebaseApp;
import com.task.multimine.Activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part for tests against a Peer: the peer's lifetime, starting MainActivity, reading its screens. */
public abstract class Host {
    /**
     * Replaced before each test and shared with subclasses, which queue replies on it and read
     * requests from it.
     */
    protected Peer peer;
    protected Application app;

    @Before
    public void startPeer() {
        app = RuntimeEnvironment.getApplication();
        peer = Peer.start();
    }

    @After
    public void stopPeer() {
        // startMain sets multimine.rates; it is cleared here so the next test doesn't inherit this
        // peer's address.
        System.clearProperty("multimine.rates");
        peer.shutdown();
    }

    /** Starts MainActivity as the host does: Firebase initialised, the live rates asked from the peer. */
    protected MainActivity startMain() {
        // Initialising Firebase twice for the same app fails, so this runs only while the app has
        // no Firebase instance yet.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        // Set before the activity is built, so the property is already in place when MainActivity
        // starts.
        System.setProperty("multimine.rates", peer.url());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The intent of the screen started last, which is of this type. */
    protected Intent started(Class<? extends Activity> type) {
        // Robolectric removes the intent it returns, so a second call sees the next screen
        // started, not this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Idles the main looper for ms, so that replies already asked for come back. */
    protected void settle(long ms) {
        // The wait ends once ms have passed; because await fails after 10 s, ms must stay below
        // that.
        long end = System.currentTimeMillis() + ms;
        peer.await(() -> System.currentTimeMillis() > end);
    }

    /** A fragment of this type anywhere in the fragment tree, or null. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is tested before its children, and its children before its
        // later siblings, so the first match in that order wins.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    public static String text(View root, int id) {
        // A missing id gives null and a NullPointerException; a view that isn't a TextView gives a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
