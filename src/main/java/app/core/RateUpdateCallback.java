/*
 * Retrofit callback that turns a live-rate response into price labels. The raw JSON body is parsed
 * with Gson into a list of LiveRateModel. Each entry whose currency is exactly BTC, BCH or ETH
 * sets the matching TextView to a dollar sign plus its price, formatted by the given
 * DecimalFormat. Other currencies are skipped. A later entry for the same currency overwrites an
 * earlier one.
 */
package app.core;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.TextView;

import com.task.multimine.Pojo.LiveRateModel;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Rate Update Callback
 * Shows the BTC, BCH and ETH prices from the live rate response
 */
public final class RateUpdateCallback implements Callback<ResponseBody> {
    public final TextView btcView;
    public final DecimalFormat priceFormat;
    public final TextView bchView;
    public final TextView ethView;

    public RateUpdateCallback(TextView btcView, DecimalFormat priceFormat, TextView bchView, TextView ethView) {
        this.btcView = btcView;
        this.priceFormat = priceFormat;
        this.bchView = bchView;
        this.ethView = ethView;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole body in one go; an IOException while reading is caught
                // below and only printed.
                String json = body.string();
                if (json != null) {
                    // The anonymous TypeToken subclass keeps the List<LiveRateModel> element type
                    // at runtime, so Gson builds model objects instead of generic maps.
                    Type rateListType = new TypeToken<List<LiveRateModel>>() {}.getType();
                    List<LiveRateModel> rates = new Gson().fromJson(json, rateListType);
                    for (int i = 0; i < rates.size(); i++) {
                        LiveRateModel rate = rates.get(i);
                        if (rate.getCurrency().equals("BTC")) {
                            // With a pattern such as "#,##0.00", price "43250.5" is parsed to
                            // 43250.5 and shown as "$43,250.50".
                            btcView.setText("$" + priceFormat.format(Double.parseDouble(rate.getPrice())));
                        } else if (rate.getCurrency().equals("BCH")) {
                            bchView.setText("$" + priceFormat.format(Double.parseDouble(rate.getPrice())));
                        } else if (rate.getCurrency().equals("ETH")) {
                            ethView.setText("$" + priceFormat.format(Double.parseDouble(rate.getPrice())));
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
