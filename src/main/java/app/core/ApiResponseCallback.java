/*
 * Retrofit callback that turns an HTTP reply into text and passes it, with the stored request
 * code, activity and listener, to RequestManager.handleResponse. The request code picks the
 * decoding: the text as received, URL-safe Base64, or ApiService.decrypt with
 * AppDialogs.secretKey. Transport errors, a missing or empty body and read errors all end in
 * listener.onFailure with a message string instead.
 */
package app.core;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import SuspendRunner.ApiService;

import android.app.Activity;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ApiResponseCallback implements Callback<ResponseBody> {

    public final RequestManager apiClient;
    /**
     * Chooses the decoding branch in onResponse and is forwarded unchanged to handleResponse.
     */
    public final int requestCode;
    public final Activity activity;
    public final ResultCallback listener;

    public ApiResponseCallback(RequestManager apiClient, int requestCode, Activity activity,
                              ResultCallback listener) {
        this.apiClient = apiClient;
        this.requestCode = requestCode;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A throwable without a message still reaches the listener, as a fixed text.
        if (t.getMessage() != null) {

            listener.onFailure(t.getMessage());
        } else {
            listener.onFailure("Something Wrong!!!");
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            // string() reads the whole body into memory, and an OkHttp body can be read only once,
            // so data is the only copy of the reply.
            String data = (body != null) ? body.string() : null;

            if (data != null && data.length() > 0) {
                // 1006: passed on as is, 1007: Base64 encoded, others: encrypted
                if (!(requestCode == 1006 || requestCode == 1007)) {
                    try {
                        // If decryption throws, the stack trace is printed and the received text
                        // is forwarded unchanged.
                        data = ApiService.decrypt(data, AppDialogs.secretKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 1007) {
                    try {
                        byte[] decodedBytes = Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP);
                        data = new String(decodedBytes, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Invalid Base64 forwards an empty string to handleResponse. Only an empty
                        // or missing body goes to onFailure.
                        data = "";
                    }
                }
                RequestManager.handleResponse(apiClient, activity, requestCode, data, listener);
            } else {
                listener.onFailure("Error");
            }
        } catch (IOException e) {
            listener.onFailure("Something Went Wrong!!!" + e.getMessage());
            e.printStackTrace();
        }
    }
}
