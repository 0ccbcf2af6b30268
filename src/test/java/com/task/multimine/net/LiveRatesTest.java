/*
 * Checks that Home shows dollar prices from the live-rate reply. The backend property points to an
 * address where nothing listens, and the peer answers with one plain JSON list of coin prices.
 * Once MainActivity has started, the test waits until all three price views show a "$" value, then
 * checks the rounding and the path of the request the peer received.
 */
package com.task.multimine.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.task.multimine.Activity.MainActivity;
import com.task.multimine.Host;
import com.task.multimine.R;

import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home (the first page of MainActivity) asks the live-rate peer and shows "$" prices. */
@RunWith(RobolectricTestRunner.class)
public class LiveRatesTest extends Host {

    @Test
    public void homeShowsDollarPricesFromThePeer() throws Exception {
        System.setProperty("multimine.backend", "http://127.0.0.1:1/"); // the backend answers nothing here
        // XRP has no view, and the reply lists coins in a different order from the views, so each
        // price must be matched by its currency field.
        peer.replyPlain("[{\"currency\":\"BTC\",\"price\":\"43250.5678\"},{\"currency\":\"ETH\",\"price\":\"2301.456\"},"
                + "{\"currency\":\"XRP\",\"price\":\"0.5\"},{\"currency\":\"BCH\",\"price\":\"245.1\"}]");

        MainActivity activity = startMain();
        TextView btc = activity.findViewById(R.id.live_rate_price);
        TextView bch = activity.findViewById(R.id.bch_live_rate_price);
        TextView eth = activity.findViewById(R.id.eth_live_rate_price);
        peer.await(() -> btc.getText().toString().startsWith("$") && bch.getText().toString().startsWith("$")
                && eth.getText().toString().startsWith("$"));

        // Prices keep at most two decimals: 43250.5678 becomes 43250.57 and 2301.456 becomes
        // 2301.46, while 245.1 stays as it is.
        assertEquals("$43250.57", btc.getText().toString());
        assertEquals("$245.1", bch.getText().toString());
        assertEquals("$2301.46", eth.getText().toString());
        // takeRequest waits up to one second and returns null if no request has arrived.
        RecordedRequest request = peer.server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertTrue(request.getPath(), request.getPath().startsWith("/currencies/ticker?")
                && request.getPath().contains("ids=BTC,BCH,ETH"));
    }
}
