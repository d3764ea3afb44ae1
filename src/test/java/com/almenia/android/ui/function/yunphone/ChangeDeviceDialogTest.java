package com.almenia.android.ui.function.yunphone;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.ApiServer;
import com.almenia.standin.HomeRoutes;
import com.almenia.cloud.service.Drawn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One phone is replaced from its card, keeping its data unless it is in a fault state. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangeDeviceDialogTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private HomeRoutes home;

    private ChangeDeviceDialog show(boolean canKeepData) throws Exception {
        home = HomeRoutes.install(server);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.MobileDeviceInfo = new MobileDevice();
        device.MobileDeviceInfo.MobileName = "Cloud phone 1";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeDeviceDialog dialog = new ChangeDeviceDialog(activity, device, canKeepData);
        dialog.show();
        TextView times = dialog.findViewById(R.id.tv_dlg_change_device_times);
        waitFor("the replacements left shown", () -> times.getText().toString().contains(String.valueOf(HomeRoutes.REPLACEMENTS)));
        assertEquals("Cloud phone 1", ((TextView) dialog.findViewById(R.id.tv_dlg_change_device_name)).getText().toString());
        return dialog;
    }

    @Test
    public void replacesThePhoneKeepingItsData() throws Exception {
        ChangeDeviceDialog dialog = show(true);
        // past the app's 500 ms double-tap guard (FastClickUtils is shared with the previous tap)
        Thread.sleep(510);
        Drawn.tap(dialog.findViewById(R.id.tv_dlg_change_device_change_device));
        waitFor("the change action shown", () -> dialog.findViewById(R.id.fl_dlg_change_device_action).getVisibility() == View.VISIBLE);
        assertFalse("the phone's info and its change button hidden", dialog.findViewById(R.id.tv_dlg_change_device_change_device).isShown());

        ApiServer.Received sent = server.received("device/NewMobileDevice").get(0);
        assertEquals(5001L, ((Number) sent.data.get("FaildDeviceOrderID")).longValue());
        assertEquals(Boolean.TRUE, sent.data.get("NeedbackupData"));
        assertEquals(HomeRoutes.REPLACEMENTS - 1, (int) home.remaining.get(5001L));
    }

    @Test
    public void aFaultyPhoneCannotKeepItsData() throws Exception {
        ChangeDeviceDialog dialog = show(false);
        Drawn.tap(dialog.findViewById(R.id.iv_dlg_change_device_save_data));
        Thread.sleep(510);
        Drawn.tap(dialog.findViewById(R.id.tv_dlg_change_device_change_device));
        waitFor("the new-device request", () -> !server.received("device/NewMobileDevice").isEmpty());
        assertEquals(Boolean.FALSE, server.received("device/NewMobileDevice").get(0).data.get("NeedbackupData"));
    }
}
