package com.almenia.android.ui.function.transfer;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransferRecordActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void transferRecordsAreListed() throws Exception {
        signIn();
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("Id", 1);
        trade.put("DeviceOrderId", 5001);
        trade.put("RecUserId", 10002);
        trade.put("TradeUserId", 10001);
        trade.put("TradeState", 1);
        trade.put("TradeTime", "2026-01-01 10:00:00");
        routes.trades.add(trade);
        // and one the user received
        Map<String, Object> received = new LinkedHashMap<>(trade);
        received.put("Id", 2);
        received.put("DeviceOrderId", 5002);
        received.put("RecUserId", 10001);
        received.put("TradeUserId", 10002);
        routes.trades.add(received);
        TransferRecordActivity activity = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_record_list_all);
        waitFor("a record listed", () -> list.getAdapter().getItemCount() > 0);

        TextView cloudId = Drawn.row(list, 0).findViewById(R.id.tv_record_cloud_id);
        assertEquals(true, cloudId.getText().toString().contains("5001"));

        // a pull on the list asks for the records again
        int asked = server.received("uc/TradeInfo").size();
        Drawn.pull(list);
        waitFor("the record asked for again", () -> server.received("uc/TradeInfo").size() > asked);

        // the incoming tab lists only the transfer received
        Drawn.tap(activity.findViewById(R.id.tv_record_tab_in));
        RecyclerView in = activity.findViewById(R.id.rv_record_list_in);
        waitFor("the received transfers listed", () -> in.getAdapter().getItemCount() > 0);
        assertEquals(1, in.getAdapter().getItemCount());
        assertEquals(true, ((TextView) Drawn.row(in, 0).findViewById(R.id.tv_record_cloud_id)).getText().toString().contains("5002"));
    }
}
