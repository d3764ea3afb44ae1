package com.almenia.android.ui.function.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YunPhoneTransferActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** Picks the lent phone 5002 in the device-choice dialog, types the receiver and ticks the agreement. */
    private YunPhoneTransferActivity fillIn(String receiver) throws Exception {
        signIn();
        YunPhoneTransferActivity activity = Robolectric.buildActivity(YunPhoneTransferActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.iv_agreement_check).isShown());
        Drawn.tapPastGuard(activity.findViewById(R.id.btn_pick_cloud));
        Dialog choice = ShadowDialog.getLatestDialog();
        RecyclerView groups = choice.findViewById(R.id.rv_dlg_choice_transfer_list);
        waitFor("the first group row drawn", () -> groups.findViewHolderForAdapterPosition(0) != null);
        RecyclerView phones = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_activity_all_restart_set_item_child_list);
        waitFor("the second phone row drawn", () -> phones.findViewHolderForAdapterPosition(1) != null);
        phones.findViewHolderForAdapterPosition(1).itemView.performClick();
        Drawn.tapPastGuard(choice.findViewById(R.id.tv_dlg_choice_transfer_confirm));
        waitFor("the choice dialog to close", () -> !choice.isShowing());
        ((EditText) activity.findViewById(R.id.et_transfer_receiver_id)).setText(receiver);
        Drawn.tapPastGuard(activity.findViewById(R.id.iv_agreement_check));
        return activity;
    }

    @Test
    public void aLentPhoneIsTransferredAfterItsAuthorisationIsCancelledAndTheCodeChecked() throws Exception {
        // the start's phone has two services bought and one not: the bought ones are listed, and go with the phone
        YunPhoneTransferActivity activity = fillIn("10002");
        RecyclerView held = activity.findViewById(R.id.rv_transfer_service_list);
        assertEquals("多系统服务", name(Drawn.row(held, 0), R.id.tv_transfer_service_name));
        assertEquals("真机数据服务", name(Drawn.row(held, 1), R.id.tv_transfer_service_name));
        assertEquals(2, held.getAdapter().getItemCount());
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_transfer_confirm));

        // the phone is lent out: the confirm dialog asks to cancel the authorisation first
        Dialog confirm = ShadowDialog.getLatestDialog();
        Drawn.tapPastGuard(confirm.findViewById(R.id.tv_dlg_transfer_confirm_positive));
        waitFor("the security-verify dialog", () -> ShadowDialog.getLatestDialog() instanceof SecurityVerifyDialog);
        assertEquals(3L, ((Number) routes.authorisations.get(0).get("State")).longValue());

        Dialog verify = ShadowDialog.getLatestDialog();
        TextView sendCode = verify.findViewById(R.id.tv_dlg_security_verify_send_code);
        Drawn.tapPastGuard(sendCode);
        waitFor("the countdown shown", () -> counting(sendCode));
        ((EditText) verify.findViewById(R.id.et_dlg_security_verify_code)).setText(routes.codes.get(AccountRoutes.PHONE));
        Drawn.tapPastGuard(verify.findViewById(R.id.tv_dlg_security_verify_confirm));
        waitFor("the transfer sent", () -> !server.received("uc/OperTradeDevice").isEmpty());

        Map<String, Object> sent = server.received("uc/OperTradeDevice").get(0).data;
        assertEquals("10002", sent.get("RecUserId"));
        assertEquals(Arrays.asList(5002.0), sent.get("DeviceOrderIds"));
        assertEquals(1.0, sent.get("Reset"));
        assertFalse(server.devices.containsKey(5002L));
        assertEquals(10002L, routes.trades.get(0).get("RecUserId"));
        waitFor("the transfer-success dialog", () -> ShadowDialog.getLatestDialog() instanceof TransferSuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the record lists it as the user's own transfer, waiting for the receiver
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record_list_all);
        android.view.View row = Drawn.row(list, 0);
        assertEquals("等待对方确认", ((android.widget.TextView) row.findViewById(R.id.tv_record_status)).getText().toString());
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.tv_record_countdown).getVisibility());
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.tv_record_btn_cancel).getVisibility());

        // cancelled on its detail screen, opened from its row: the phone comes back
        Drawn.tap(list, 0);
        TransferDetailActivity detail = Robolectric.buildActivity(TransferDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // scrolled down to its services, as a user does: the phone's services went with it
        RecyclerView services = detail.findViewById(R.id.rv_detail_service_list);
        Drawn.frame();
        services.requestRectangleOnScreen(new Rect(0, 0, services.getWidth(), services.getHeight()), true);
        assertEquals("多系统服务", name(Drawn.row(services, 0), R.id.tv_detail_service_name));
        assertEquals("真机数据服务", name(Drawn.row(services, 1), R.id.tv_detail_service_name));
        Drawn.tapPastGuard(detail.findViewById(R.id.tv_detail_btn_cancel));
        Drawn.tapPastGuard(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_transfer_confirm_positive));
        waitFor("the phone back on the account", () -> server.devices.containsKey(5002L));
    }

    private static String name(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void thePhoneCannotGoToTheSignedInUserItself() throws Exception {
        YunPhoneTransferActivity activity = fillIn(" " + ApiServer.USER_ID + " ");
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_transfer_confirm));
        settle();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("目标用户 ID 不能填写为当前账号"));
        assertTrue(server.received("device/AuthorizationCodeManage").isEmpty());
        assertTrue(server.devices.containsKey(5002L));
    }
}
