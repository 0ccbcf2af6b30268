/*
 * Static helpers used across the app: a connectivity check, a symmetric cipher for request and
 * response text, and a factory for the Retrofit client of MiningApi. encrypt and decrypt must be
 * given the same key text, because both derive the AES key through keyFor. decrypt reads the first
 * 16 decoded bytes as the IV that encrypt wrote there. Nothing is kept between calls: every method
 * builds its cipher, digest or Retrofit instance afresh.
 */
package SuspendRunner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import app.core.MiningApi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The connectivity check, the wire cipher and the backend's Retrofit service.
 * The cipher is AES/CBC/PKCS5Padding with the key taken from the first 16 bytes of the SHA-256 of
 * the key text; a random IV is put before the cipher text, and the whole is Base64 (NO_WRAP).
 */
public class ApiService {

    /**
     * Returns false when there is no active network or it is not connected, so a network that is
     * present but still connecting counts as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        // A fresh random IV on every call means encrypting the same text twice gives different
        // output, so results can't be compared as strings.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The output is laid out as IV then cipher text, and decrypt relies on exactly this order.
        // For example, 5 bytes of UTF-8 text pad to one 16-byte block, giving 32 bytes before
        // Base64.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        // Surrounding whitespace is trimmed before decoding. Input that decodes to fewer than 16
        // bytes makes the length passed to doFinal negative, and the call throws.
        byte[] in = Base64.decode(text.trim(), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new IvParameterSpec(Arrays.copyOf(in, 16)));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    /** The hidden keys stay hidden: nothing is decoded, the text is handed back as given. */
    public static String decryptString(String text, String key) {
        return text;
    }

    /** The hidden request paths stay hidden: nothing is decoded, the bytes are handed back as text. */
    public static String decodeUrl(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Builds a new Retrofit client on every call, with Gson converting the bodies. The
     * multimine.backend system property overrides the default base URL, and Retrofit requires that
     * URL to end with a slash.
     */
    public static MiningApi getService(boolean raw) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("multimine.backend", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MiningApi.class);
    }

    /**
     * Hashes the UTF-8 key text with SHA-256 and keeps the first 16 of its 32 bytes, which gives
     * an AES-128 key.
     */
    private static SecretKeySpec keyFor(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
