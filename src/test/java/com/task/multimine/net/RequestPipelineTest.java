/*
 * Sends requests through RequestManager.sendParams to the peer and records what reaches a
 * ResultCallback. The first test checks what is sent, namely the fields, the device info and the
 * token and session headers, and checks that the reply reaches the caller raw for an ordinary code
 * and parsed for login. The second covers an empty reply, a plain reply the peer did not encrypt,
 * and a connection failure after the peer is shut down. A device token is stored before each test
 * so that the token header can be checked.
 */
package com.task.multimine.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.task.multimine.Host;
import com.task.multimine.Peer;
import com.task.multimine.Pojo.LoginModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.PackagePrefs;
import app.core.RequestManager;
import app.core.ResultCallback;

/** RequestManager.sendParams → MiningApi → ApiResponseCallback → handleResponse → ResultCallback. */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest extends Host {
    private AppCompatActivity activity;

    /** Records what reaches the caller. */
    static class Result implements ResultCallback {
        Object success;
        Object failure;
        @Override public void onSuccess(Object result) { success = result; }
        @Override public void onFailure(Object error) { failure = error; }
        /**
         * Replies arrive asynchronously, so tests wait on this, which turns true once either
         * callback has stored a value.
         */
        boolean done() { return success != null || failure != null; }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Stored so that requests which carry a token have one to send.
        new PackagePrefs(activity).putString("device_token", "tok-42");
    }

    private Result send(int code, Map<String, String> params) {
        Result result = new Result();
        new RequestManager().sendParams(activity, code, params, result, true);
        return result;
    }

    @Test
    public void fieldsGoEncryptedWithSessionAndReplyComesBackDecrypted() {
        Map<String, String> params = new HashMap<>();
        params.put("wallet_type", "BTC");
        params.put("wallet_address", "1abc");
        peer.reply("{\"status\":\"1\",\"msg\":\"Wallet added\"}");
        Result result = send(10010, params);

        // takeFields returns the fields as the peer decoded them, so the check compares them with
        // the map that went in.
        assertEquals(params, peer.takeFields());
        assertTrue(peer.lastDeviceInfo.startsWith("udid="));
        assertEquals("tok-42", peer.lastHeaders.get("token"));
        peer.await(result::done);
        // For this code the caller gets the reply body as a string, not a parsed object.
        assertEquals("{\"status\":\"1\",\"msg\":\"Wallet added\"}", result.success);

        // Login (10001) and sign-up (10002) carry no token; their replies arrive parsed.
        peer.reply("{\"status\":\"1\",\"data\":{\"status\":\"1\",\"token\":\"t9\",\"data\":{\"user_id\":\"7\"}}}");
        Result login = send(10001, Collections.singletonMap("email", "a@b.c"));
        assertEquals("a@b.c", peer.takeFields().get("email"));
        // Login sends no token header even though one is stored.
        assertNull(peer.lastHeaders.get("token"));
        peer.await(login::done);
        assertEquals("t9", ((LoginModel) login.success).getData().getToken());

        peer.reply("{\"status\":\"0\",\"msg\":\"taken\"}");
        Result signUp = send(10002, Collections.singletonMap("email", "a@b.c"));
        peer.takeFields();
        assertNull(peer.lastHeaders.get("token"));
        // Sign-up has no token but still sends a non-empty session header.
        assertTrue(peer.lastHeaders.get("session").length() > 0);
        peer.await(signUp::done);
    }

    @Test
    public void emptyUndecryptableAndFailedReplies() {
        peer.replyPlain("");
        // An empty reply reaches onFailure as the string "Error".
        Result empty = send(10011, null);
        peer.await(empty::done);
        assertEquals("Error", empty.failure);

        peer.replyPlain("{\"status\":\"0\",\"msg\":\"plain\"}");
        Result plain = send(10014, null);
        peer.await(plain::done);
        // A reply that was not encrypted still reaches onSuccess as the same text, even with
        // status "0".
        assertEquals("{\"status\":\"0\",\"msg\":\"plain\"}", plain.success);

        String url = peer.url();
        // After shutdown the saved URL points at a closed port, so the request fails to connect
        // and onFailure gets the connection error text rather than the generic message.
        peer.shutdown();
        System.setProperty("multimine.backend", url);
        Result failed = send(10003, null);
        peer.await(failed::done);
        assertNull(failed.success);
        assertTrue(String.valueOf(failed.failure), String.valueOf(failed.failure).startsWith("Failed to connect to"));
        assertNotEquals("Something Wrong!!!", failed.failure);
        // Replaces the peer that was shut down, so the fixture's peer field refers to a running
        // one again.
        peer = Peer.start();
    }
}
