/*
 * Stands in for the app's server in tests. start binds a MockWebServer and publishes its base
 * address in multimine.backend. Replies are either queued one by one (reply, replyPlain, checked
 * with takeFields) or produced by a dispatcher set with answerBy, which logs every answered POST
 * in sent. request, find and await let a test run the main looper until a reply has been handled.
 * shutdown clears the property and stops the server, so one Peer serves one test.
 */
package com.task.multimine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import SuspendRunner.ApiService;
import app.core.AppDialogs;
import okhttp3.Headers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend peer for tests: a MockWebServer that speaks the app's wire protocol (replies
 * encrypted with AppDialogs.secretKey, requests decrypted with the session and the request salt).
 */
public final class Peer {
    /**
     * Listens only after start; its default dispatcher serves queued replies in order until
     * answerBy replaces it.
     */
    public final MockWebServer server = new MockWebServer();
    /** Headers of the request taken last (session, token). */
    public Headers lastHeaders;
    /** The decrypted d_info field of the request taken last. */
    public String lastDeviceInfo;
    /** The fields of each POST that answerBy answered, in order. */
    public final List<Map<String, String>> sent = Collections.synchronizedList(new ArrayList<>());

    /**
     * The host's part: on a phone (java.vm.name "Dalvik") Retrofit hands replies to the main
     * thread; on the JVM it would call back on OkHttp's threads. Retrofit picks its platform once,
     * when its Platform class is first loaded, so it is loaded here as on the phone.
     */
    static {
        // The old value is kept so that finally can restore it whether or not loading succeeds.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // The true argument runs Platform's static setup now, while the property reads Dalvik;
            // later reads of java.vm.name see the real value again.
            Class.forName("retrofit2.Platform", true, Peer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Each call makes a new server on a free port, and the published address replaces any previous
     * one.
     */
    public static Peer start() {
        Peer peer = new Peer();
        try {
            peer.server.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Published with a trailing slash; shutdown clears it.
        System.setProperty("multimine.backend", peer.server.url("/").toString());
        return peer;
    }

    /** The base address of this peer, e.g. for the live rates ("multimine.rates"). */
    public String url() {
        return server.url("/").toString();
    }

    /**
     * Queues one reply encrypted with AppDialogs.secretKey. Queued replies are served one per
     * request in the order queued, and only while no answerBy dispatcher is set. A failure to
     * encrypt surfaces as a RuntimeException.
     */
    public void reply(String json) {
        try {
            server.enqueue(new MockResponse().setBody(ApiService.encrypt(json, AppDialogs.secretKey)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Queues a body sent unencrypted, for example "[]".
     */
    public void replyPlain(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /** Takes the next request and hands back its "k=v::k=v" fields, decrypted as the app sent them. */
    public Map<String, String> takeFields() {
        try {
            // Blocks up to 10 s for the next request the server received, in arrival order; null
            // means none came.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull("no request reached the peer", request);
            lastHeaders = request.getHeaders();
            // d_info is read before the fields; both reads work on the same request because
            // decrypted reads a clone of the body.
            lastDeviceInfo = decrypted(request, "d_info");
            return fields(request);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The request's "k=v::k=v" fields, decrypted with its session as the app encrypted them. */
    public static Map<String, String> fields(RecordedRequest request) {
        Map<String, String> fields = new LinkedHashMap<>();
        // No data field leaves the map empty, and an empty one yields no valid pair; insertion
        // order follows the wire.
        String data = decrypted(request, "data");
        if (data != null) {
            for (String field : data.split("::")) {
                // Example: "uid=7::note=a=b::flag::=x" gives uid=7 and note=a=b; flag has no '='
                // (index -1) and "=x" has index 0, so the test eq > 0 skips both.
                int eq = field.indexOf('=');
                if (eq > 0) {
                    // Only the first '=' splits, so values may contain '='; a repeated key keeps
                    // its last value.
                    fields.put(field.substring(0, eq), field.substring(eq + 1));
                }
            }
        }
        return fields;
    }

    /** The request's form field of this name, decrypted with the request salt and its session; null if not sent. */
    private static String decrypted(RecordedRequest request, String name) {
        try {
            // Cloning the body buffer leaves the original unread, so the same request can be read
            // again for another field name.
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                // The first pair whose text starts with name and '=' is used; a longer field name
                // that merely begins with name doesn't match because '=' must follow at once.
                if (pair.startsWith(name + "=")) {
                    // The session header is itself encrypted with AppDialogs.sessionKey and is
                    // decrypted first; its plain value completes the field key.
                    String session = ApiService.decrypt(request.getHeader("session"), AppDialogs.sessionKey);
                    // The value is URL-decoded before decryption, and the key is
                    // AppDialogs.requestSalt followed by the plain session.
                    return ApiService.decrypt(URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8"),
                            AppDialogs.requestSalt + session);
                }
            }
            // No such field gives null, which fields turns into an empty map.
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Answers each POST by its decrypted fields (recorded in sent), encrypted as the app expects;
     * each GET (the live rates) with an empty list. For pages that ask at the same time.
     */
    public void answerBy(Function<Map<String, String>, String> answer) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // GETs carry no form body to decrypt, so they get "[]" without being added to
                // sent.
                if ("GET".equals(request.getMethod())) return new MockResponse().setBody("[]");
                try {
                    Map<String, String> fields = fields(request);
                    // Recorded before answer runs, so a test waiting in request sees the fields
                    // even while answer blocks.
                    sent.add(fields);
                    return new MockResponse().setBody(ApiService.encrypt(answer.apply(fields), AppDialogs.secretKey));
                } catch (Exception e) {
                    // Any failure, whether in decrypting, in answer or in encrypting, becomes a
                    // 500 instead of an exception on the server thread.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
    }

    /** The request answered with this key (waits for it). */
    public Map<String, String> request(String key) {
        // Waits through await, so it fails after about 10 s when no match arrives.
        return request(key, null);
    }

    /** The request answered with this key and value (any value if null; waits for it). */
    public Map<String, String> request(String key, String value) {
        // find runs again after the wait; since sent only grows, it returns the first matching
        // entry in order.
        await(() -> find(key, value) != null);
        return find(key, value);
    }

    /** The request answered with this key and value (any value if null), or null. */
    public Map<String, String> find(String key, String value) {
        // The dispatcher adds to sent on server threads, so iteration holds the list's own lock.
        synchronized (sent) {
            for (Map<String, String> fields : sent) {
                if (value == null ? fields.containsKey(key) : value.equals(fields.get(key))) return fields;
            }
        }
        return null;
    }

    /** Idles the main looper until cond holds; fails after about 10 s. */
    public void await(BooleanSupplier cond) {
        // The deadline counts from the call, so every await, settle included, has the same 10 s
        // ceiling.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs queued main-thread work, such as delivered replies, before cond is
            // checked, and cond is always checked at least once.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("condition not met within 10 s");
            }
            try {
                // The short pause gives server and client threads time to post replies to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void shutdown() {
        // The property is cleared first, so a later test never sees this stopped server's address.
        System.clearProperty("multimine.backend");
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
