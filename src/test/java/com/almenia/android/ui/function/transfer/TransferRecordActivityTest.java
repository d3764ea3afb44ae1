package com.almenia.android.ui.function.transfer;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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

import com.almenia.standin.AccountRoutes;

import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransferRecordActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** The records, with the transfer another user sent the account waiting in its incoming tab. */
    private RecyclerView incoming(TransferRecordActivity activity) throws Exception {
        Drawn.tap(activity.findViewById(R.id.tv_record_tab_in));
        RecyclerView in = activity.findViewById(R.id.rv_record_list_in);
        waitFor("the received transfers listed", () -> in.getAdapter().getItemCount() > 0);
        assertEquals(1, in.getAdapter().getItemCount());
        assertEquals(true, ((TextView) Drawn.row(in, 0).findViewById(R.id.tv_record_cloud_id)).getText().toString().contains(String.valueOf(AccountRoutes.TRADE_DEVICE)));
        return in;
    }

    /** Answers the waiting transfer with a button and its confirmation. */
    private static void answer(android.view.View button) throws Exception {
        Drawn.tapPastGuard(button);
        Drawn.tapPastGuard(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_transfer_confirm_positive));
    }

    private static String status(RecyclerView list) throws Exception {
        return ((TextView) Drawn.row(list, 0).findViewById(R.id.tv_record_status)).getText().toString();
    }

    @Test
    public void aTransferReceivedIsListedAndAcceptingItAddsItsPhone() throws Exception {
        signIn();
        TransferRecordActivity activity = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_record_list_all);
        waitFor("a record listed", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("等待确认", status(list));

        // a pull on the list asks for the records again
        int asked = server.received("uc/TradeInfo").size();
        Drawn.pull(list);
        waitFor("the record asked for again", () -> server.received("uc/TradeInfo").size() > asked);

        RecyclerView in = incoming(activity);
        answer(Drawn.row(in, 0).findViewById(R.id.tv_record_btn_accept));
        waitFor("the phone added to the account's", () -> server.devices.containsKey(AccountRoutes.TRADE_DEVICE));
        waitFor("the transfer shown received", () -> "已接收".equals(((TextView) in.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_record_status)).getText().toString()));
    }

    @Test
    public void aRejectedTransferStaysRejectedAndItsPhoneAway() throws Exception {
        signIn();
        TransferRecordActivity activity = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        RecyclerView in = incoming(activity);
        // rejected on its detail screen, opened from its row
        Drawn.tap(in, 0);
        TransferDetailActivity detail = Robolectric.buildActivity(TransferDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        answer(detail.findViewById(R.id.tv_detail_btn_reject));
        waitFor("the rejection sent", () -> !server.received("uc/RecOperTradeDevice").isEmpty());

        // opened again, the records list it rejected
        RecyclerView again = incoming(Robolectric.buildActivity(TransferRecordActivity.class).setup().get());
        assertEquals("拒绝接收", status(again));
        assertFalse(server.devices.containsKey(AccountRoutes.TRADE_DEVICE));
    }
}
