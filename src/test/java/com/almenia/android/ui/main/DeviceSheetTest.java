package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.AcCodeDialog;
import com.almenia.android.ui.function.yunphone.AcManagerActivity;
import com.almenia.android.ui.function.yunphone.DeviceInfoDialog;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.PurchaseRoutes;
import com.evtedex.api.api.HttpManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 and 45: a home phone's function sheet (copy, renew) and its authorisation code. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceSheetTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private HomeRoutes home;
    private UserMobileDevice phone;
    private AppCompatActivity activity;

    @Before
    public void firstPhone() {
        home = HomeRoutes.install(server);
        phone = HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0);
        phone.ExpireTime = 30 * 86400;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void theSheetCopiesTheOrderIdAndRenewsThisPhone() throws Exception {
        PurchaseRoutes.install(server);
        boolean[] loaded = new boolean[1];
        PreManager.getInstance().toGetSysInit(data -> loaded[0] = true);
        waitFor("the start settings loaded", () -> loaded[0]);

        DeviceInfoDialog sheet = new DeviceInfoDialog(activity, phone, false);
        sheet.show();
        assertEquals("Cloud phone 1", ((TextView) sheet.findViewById(R.id.tv_dlg_device_info_name)).getText().toString());
        sheet.findViewById(R.id.tv_dlg_device_info_order_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5001", clipboard.getText().toString());

        sheet.findViewById(R.id.tv_dlg_device_info_renew).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.startsWith(server.url() + "page/renew?") && url.contains("5001"));
        // the page the service hands out is there to load
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType(), served.getContentType().startsWith("text/html"));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void makesACodeAndARestrictedOneNeedsItsUser() throws Exception {
        Bundle extras = new Bundle();
        extras.putParcelable("UserMobileDevice", phone);
        AcManagerActivity screen = Robolectric.buildActivity(AcManagerActivity.class, new Intent().putExtras(extras)).setup().get();

        Thread.sleep(510);
        screen.findViewById(R.id.iv_activity_ac_manager_action2).performClick();
        Thread.sleep(510);
        screen.findViewById(R.id.tv_activity_ac_manager_create).performClick();
        assertEquals(screen.getString(R.string.please_hint_authorization_code_uid), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/CreatePhoneAuthorizationCode").isEmpty());

        ((EditText) screen.findViewById(R.id.et_activity_authorization_code)).setText("20002");
        Thread.sleep(510);
        screen.findViewById(R.id.tv_activity_ac_manager_create).performClick();
        waitFor("the authorisation-code dialog", () -> ShadowDialog.getLatestDialog() instanceof AcCodeDialog);
        AcCodeDialog shown = (AcCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("20002", ((TextView) shown.findViewById(R.id.tv_dlg_ac_code_use_uid)).getText().toString());
        String code = home.authCodes.keySet().iterator().next();
        assertEquals(2L, home.authCodes.get(code).get("AuthorizationType"));
        assertEquals(20002L, home.authCodes.get(code).get("UseUserID"));
        assertEquals(1L, home.authCodes.get(code).get("Days"));
    }
}
