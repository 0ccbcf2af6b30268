/*
 * Connects the platform's default-network callbacks to page-supplied start and stop callbacks. The
 * same two Channel instances must go both into the Responder and Notifier of a SessionConfig and
 * into the Bridge of a MiningController. Only then do callbacks added through the controller's
 * setters get called on network events. start registers a new platform callback through the
 * config, and stop unregisters it.
 */
package app.mining;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The network watcher of the three mining pages. A MiningController watches the default network
 * through the platform's connectivity callbacks and tells its start callbacks when a network
 * comes and its stop callbacks when it goes. The events are posted to the main thread, so the
 * first "connected" (the one the platform sends for the network already up) reaches the
 * callbacks that the pages set right after start().
 */
public final class Callbacks {

    /** Told when the network comes. */
    public interface StartCallback {
        void startMining();
    }

    /** Told when the network goes. */
    public interface StopCallback {
        void stopMining();
    }

    /** Which network is watched: DEFAULT is the system's default network. */
    public enum Mode {
        DEFAULT
    }

    /** Watcher options; the pages pass a Builder with nothing set. */
    public static final class Options {
        public static final class Builder {
        }
    }

    /** A list of callbacks. */
    public static final class Channel<T> {
        /**
         * Entries are added and never removed. A callback set twice is stored twice and runs twice
         * on every event.
         */
        public final List<T> callbacks = new ArrayList<>();
    }

    /** The connect side: tells every start callback of its list. */
    public static final class Responder {
        public final Channel<StartCallback> channel;

        public Responder(Channel<StartCallback> channel) {
            this.channel = channel;
        }

        public void onConnect() {
            // Iterates over a copy, so a callback that adds another callback during the loop
            // causes no ConcurrentModificationException. The new one runs from the next event on.
            for (StartCallback callback : new ArrayList<>(channel.callbacks)) {
                callback.startMining();
            }
        }
    }

    /** The disconnect side: tells every stop callback of its list. */
    public static final class Notifier {
        public final Channel<StopCallback> channel;

        public Notifier(Channel<StopCallback> channel) {
            this.channel = channel;
        }

        public void onDisconnect() {
            // Copies the list before iterating, for the same reason as onConnect.
            for (StopCallback callback : new ArrayList<>(channel.callbacks)) {
                callback.stopMining();
            }
        }
    }

    /** Joins the platform's connectivity callbacks to the connect and disconnect sides. */
    public static final class SessionConfig {
        public final Context context;
        public final Responder responder;
        public final Notifier notifier;
        public final Mode mode;
        public final Options.Builder options;
        public ConnectivityManager.NetworkCallback networkCallback;

        public SessionConfig(Context context, Responder responder, Notifier notifier, Mode mode, Options.Builder options) {
            this.context = context;
            this.responder = responder;
            this.notifier = notifier;
            this.mode = mode;
            this.options = options;
        }

        public void bind() {
            // Platform callbacks arrive off the main thread. Posting to the main Looper runs the
            // page callbacks where views may be touched.
            Handler main = new Handler(Looper.getMainLooper());
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    main.post(responder::onConnect);
                }

                @Override
                public void onLost(Network network) {
                    main.post(notifier::onDisconnect);
                }
            };
            // bind and unbind must alternate. A second bind replaces networkCallback, and unbind
            // then removes only the newest registration.
            connectivity().registerDefaultNetworkCallback(networkCallback);
        }

        public void unbind() {
            // The null check lets unbind run twice, or before bind, without calling the platform.
            if (networkCallback != null) {
                connectivity().unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        }

        private ConnectivityManager connectivity() {
            return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
    }

    /** Where the callbacks set on the controller go: the start list and the stop list. */
    public static final class Bridge {
        public final Channel<StartCallback> starts;
        public final Channel<StopCallback> stops;

        /** The third list is not used: every page passes null. */
        public Bridge(Channel<StartCallback> starts, Channel<StopCallback> stops, Channel<?> unused) {
            this.starts = starts;
            this.stops = stops;
        }
    }

    /** start() begins watching, stop() ends it; the callbacks are set after start(). */
    public static final class MiningController {
        public final SessionConfig config;
        public final Bridge bridge;

        public MiningController(SessionConfig config, Bridge bridge) {
            this.config = config;
            this.bridge = bridge;
        }

        public void start() {
            config.bind();
        }

        public void stop() {
            config.unbind();
        }

        /**
         * Each call adds another entry, and earlier callbacks stay.
         */
        public void setStartCallback(StartCallback callback) {
            bridge.starts.callbacks.add(callback);
        }

        public void setStopCallback(StopCallback callback) {
            bridge.stops.callbacks.add(callback);
        }
    }
}
