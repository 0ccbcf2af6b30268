/*
 * Retrofit interface whose three calls each return the undecoded ResponseBody, leaving text
 * decoding to the callback. The endpoint path comes from a runtime method string, and headers come
 * from a map supplied by the caller.
 */
package app.core;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MiningApi {

    /**
     * Issues a GET request. The params map becomes the query string.
     */
    @GET("{method}")
    Call<ResponseBody> postForm(@HeaderMap Map<String, String> headers, @Path("method") String method, @QueryMap Map<String, String> params);

    /**
     * Sends data and d_info as form fields in a POST body.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> postEncrypted(@HeaderMap Map<String, String> headers, @Path("method") String method, @Field("data") String data, @Field("d_info") String dInfo);

    /**
     * The URL is given whole on each call, so no method path is applied.
     */
    @GET
    Call<ResponseBody> getRaw(@Url String url);
}
