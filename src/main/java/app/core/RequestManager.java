/*
 * Sends API requests and routes their responses by integer type code. sendParams flattens a map
 * into a string and calls sendReq, which encrypts the body and a device description and sends a
 * random salt in the session header. sendReq also adds the stored token except for login and
 * register, takes the path from getByte and enqueues the call with ApiResponseCallback.
 * handleResponse parses login and register replies with Gson, saves register details and the ad ID
 * to preferences, and passes the other types' raw text through. The codes in getByte, sendReq and
 * handleResponse must agree.
 */
package app.core;

import okhttp3.ResponseBody;

import retrofit2.Call;

import SuspendRunner.ApiService;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.task.multimine.Pojo.LoginModel;
import com.task.multimine.Pojo.RegisterItem;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class RequestManager {

    public static void handleResponse(RequestManager requestManager, Context context, int type, String result, ResultCallback callback){

        try {

            Gson jsonParser = new Gson();
            // 10002 is register; a type that matches no branch reaches neither onSuccess nor
            // onFailure.
            if (10002 == type) {

                RegisterItem registerItem = jsonParser.fromJson(result, RegisterItem.class);
                if (registerItem != null) {
                    if (registerItem.getData() != null) {
                        // Status "1" saves token, user_id, name and email before the callback;
                        // other statuses and null data still go to onSuccess, so callers must
                        // check the status themselves.
                        if (registerItem.getData().getStatus().equals("1")) {

                            PackagePrefs sharedpreferences = new PackagePrefs(context);
                            sharedpreferences.putString("token", registerItem.getData().getToken());
                            sharedpreferences.putString("user_id", registerItem.getData().getData().getUser_id());
                            sharedpreferences.putString("name", registerItem.getData().getData().getName());
                            sharedpreferences.putString("email", registerItem.getData().getData().getEmail());

                            callback.onSuccess(registerItem);
                        } else {
                            callback.onSuccess(registerItem);
                        }

                    } else {
                        callback.onSuccess(registerItem);
                    }
                } else {
                    // Gson returns null for null or empty input, which is reported as a plain
                    // "Error".
                    callback.onFailure("Error");
                }
            } else if (10001 == type) {

                // Login replies are parsed but nothing is stored; every non-null result goes to
                // onSuccess.
                LoginModel loginResponse = jsonParser.fromJson(result, LoginModel.class);

                if (loginResponse != null) {
                    if (loginResponse.getData() != null) {
                        if (loginResponse.getData().getStatus().equals("1")) {
                            callback.onSuccess(loginResponse);
                        } else {
                            callback.onSuccess(loginResponse);
                        }

                    } else {
                        callback.onSuccess(loginResponse);
                    }

                } else {
                    callback.onFailure("Error");
                }


            } else if (10011 == type) {
                // These types pass the raw response text through unparsed.
                callback.onSuccess(result);
            } else if (10010 == type) {
                callback.onSuccess(result);
            } else if (10012 == type) {
                callback.onSuccess(result);
            } else if (10013 == type) {
                callback.onSuccess(result);
            } else if (10004 == type) {
                callback.onSuccess(result);
            } else if (10014 == type) {
                callback.onSuccess(result);
            } else if (10015 == type) {
                callback.onSuccess(result);
            } else if (10016 == type) {
                callback.onSuccess(result);
            } else if (10003 == type) {
                callback.onSuccess(result);
            } else if (10005 == type) {

                callback.onSuccess(result);
            } else if (1006 == type) {
                // 1006, 1007 and 1009 are four-digit codes, unlike the 100xx family, and must
                // match the same codes in getByte and sendReq.
                callback.onSuccess(result);
            } else if (10017 == type) {
                callback.onSuccess(result);
            } else if (1007 == type) {
                PackagePrefs sharedpreferences = new PackagePrefs(context);
                // Stores the raw response under "AD_ID" and reports the fixed string "Success"
                // instead of the body.
                sharedpreferences.putString("AD_ID", result);
                callback.onSuccess("Success");
            }  else if (1009 == type) {
                callback.onSuccess(result);
            }
        } catch (Exception e) {
            // Any exception, including a null status inside a parsed model, becomes onFailure with
            // the message prefixed by "Error : ".
            e.printStackTrace();
            callback.onFailure("Error : " + e.getMessage());
        }

    }

    /**
     * For android_id "abc" and version "1.2", this returns "udid=abc||name=Device
     * Name||model=ModelName||version=1.2"; name and model are fixed text.
     */
    public static String getDeviceID(Context context) {
        String deviceID = Settings.Secure.getString(context.getContentResolver(), "android_id");
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Used only when the package lookup throws.
            version = "2.4.4";
        }
        // versionName may be null, and null or "" is reported as "unknown".
        if (version == null || version.equals("")) {
            version = "unknown";
        }

        return "udid=" + deviceID + "||" + "name=" + "Device Name" + "||" + "model=" + "ModelName" + "||" + "version=" + version;
    }

    /**
     * Returns the shared array for a known code, so callers must not modify it; an unknown code
     * gets a fresh zero-length array.
     */
    public final byte[] getByte(int type){
        byte[] request;

        if (10001 == type) {

            request = AppDialogs.loginPayload;

        } else if (10002 == type) {
            request = AppDialogs.registerPayload;

        } else if (10003 == type) {
            request = AppDialogs.pingPayload;

        } else if (10004 == type) {
            request = AppDialogs.syncPayload;

        } else if (10005 == type) {
            request = AppDialogs.logoutPayload;

        } else if (1006 == type) {
            request = AppDialogs.balanceCheckPayload;

        } else if (10010 == type) {

            request = AppDialogs.balancePayload;

        } else if (10011 == type) {

            request = AppDialogs.historyPayload;

        } else if (10012 == type) {

            request = AppDialogs.withdrawPayload;

        } else if (10013 == type) {

            request = AppDialogs.depositPayload;

        } else if (10014 == type) {

            request = AppDialogs.miningPayload;

        } else if (10015 == type) {

            request = AppDialogs.referralPayload;

        } else if (10016 == type) {

            request = AppDialogs.profilePayload;

        } else if (10017 == type) {

            request = AppDialogs.settingsPayload;

        } else if (1009 == type) {
            request = AppDialogs.adPayload;
        } else if (1007 == type) {
            request = AppDialogs.appPayload;
        }else {

            request = new byte[0];
        }
        return request;
    }

    public void sendReq(Activity activity, ResultCallback callback, int type, String postData) {

        try {
            // If salt generation throws, the salt stays "" and the request still goes out, keyed
            // by requestSalt alone.
            String sessionSalt = "";
            try {
                String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
                // Five symbols from a 36-character alphabet give 36^5 = 60,466,176 possible salts
                // per request.
                Random rnd = new SecureRandom();
                int index;
                int len = 5;
                StringBuilder sb = new StringBuilder(len);

                for (index = 0; index < len; index++)
                    sb.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
                sessionSalt = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Body and device string share one key; the salt itself travels only in the session
            // header, encrypted with sessionKey.
            String data = ApiService.encrypt(postData, AppDialogs.requestSalt + sessionSalt);
            String dData = ApiService.encrypt(getDeviceID(activity), AppDialogs.requestSalt + sessionSalt);

            HashMap<String, String> headerParams = new HashMap<>();
            String session = ApiService.encrypt(sessionSalt, AppDialogs.sessionKey).trim();
            headerParams.put("session", session);

            //For Token
            PackagePrefs sharedpreferences = new PackagePrefs(activity);
            // The token comes from "device_token", and only a non-empty value is sent.
            String access_token = sharedpreferences.getString("device_token");
            if (access_token != null && access_token.length() > 0) {
                // Login (10001) and register (10002) never carry the token header.
                if (type != 10002 && type != 10001) {
                    headerParams.put("token", access_token);
                }
            }

            Call<ResponseBody> call;
            // 1006 posts an empty form, so postData and the encrypted strings are not sent on this
            // path.
            if (1006 == type) {


                HashMap<String, String> param = new HashMap<>();
                byte[] path = getByte(type);
                String method = ApiService.decodeUrl(path);
                call = ApiService.getService(false).postForm(headerParams, method, param);

            }else if (1007 == type) {


                HashMap<String, String> param = new HashMap<>();
                // 1007 sends only the stored "app" value, and it is the only type that calls
                // getService with true.
                param.put("app", sharedpreferences.getString("app"));
                byte[] path = getByte(type);
                String method = ApiService.decodeUrl(path);
                call = ApiService.getService(true).postForm(headerParams, method, param);
            } else {

                byte[] path = getByte(type);
                String method = ApiService.decodeUrl(path);
                // Every other type posts the encrypted body and device data.
                call = ApiService.getService(false).postEncrypted(headerParams, method, data, dData);
            }


            // The call is asynchronous; its result reaches callback later through
            // ApiResponseCallback, which gets this manager, the type and the activity.
            call.enqueue(new ApiResponseCallback(this, type, activity, callback));

        } catch (Exception e) {
            // Failures raised while building the request are reported at once with this prefix.
            callback.onFailure("Something Went Wrong!!!" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * For {a=1, b=2}, the body is "a=1::b=2" in the map's iteration order; a null or empty map
     * sends "". Keys and values are joined as-is, and the flag is not read.
     */
    public void sendParams(Activity activity, int type, Map<String, String> param, final ResultCallback callback, boolean bool) {


        try {


            StringBuilder params = new StringBuilder();

            if (param != null && param.size() > 0) {
                Iterator<String> it = param.keySet().iterator();

                while (it.hasNext()) {
                    String key = it.next();

                    if (params.length() > 0) {
                        params.append("::");
                    }
                    params.append(key + "=" + param.get(key));
                }
            }


            sendReq(activity, callback, type, params.toString());


        } catch (Exception e) {
            // Exceptions here are only printed, and callback is not called on this path.
            e.printStackTrace();
        }
    }
}
