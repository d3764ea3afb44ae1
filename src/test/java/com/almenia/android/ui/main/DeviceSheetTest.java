package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.yunphone.AcCodeDialog;
import com.almenia.android.ui.function.yunphone.AcManagerActivity;
import com.almenia.android.ui.function.yunphone.DeviceInfoDialog;
import com.almenia.android.ui.function.yunphone.DeviceInfoDlgFunctionRvAdapter;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.pop.AcTimeTypePopup;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.buildbean.RichBannerListBean;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.StartRoutes;
import com.blankj.utilcode.util.SizeUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.datastore.AppDataStore;
import com.youth.banner.Banner;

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

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A phone's function sheet opened from its card on the home (copy, restart, renew) and its authorisation code, in hours. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceSheetTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private HomeRoutes home;
    private NewMainActivity activity;

    @Before
    public void signedInHome() throws Exception {
        home = StartRoutes.install(server).home;
        server.devices.get(5001L).put("ExpireTime", 30 * 86400);
        UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        // the service's settings and the models' functions, as the app loads them at its start
        loadSysInit();
        PreManager.getInstance().initModelIDs();
        waitFor("the models loaded", () -> PreManager.getInstance().getModelIdFunction(1, "100205"));
        // a user who has been through the home's guide
        AppDataStore.put("sp_new_guide_shown_1", true);
        activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
    }

    /** The function sheet of the phone of the home's card {@code card} (0: Cloud phone 1), opened from that card. */
    private DeviceInfoDialog sheet(int card) throws Exception {
        Banner<?, ?> cards = activity.findViewById(R.id.new_banner_mobile_list);
        waitFor("three cards", () -> cards.getRealCount() == 3);
        cards.setCurrentItem(card);
        // the home may draw its cards anew as the key is tapped (the phones loaded again once the adverts have answered)
        Drawn.tapDrawn(() -> Drawn.row((RecyclerView) cards.getViewPager2().getChildAt(0), card, row -> ("Cloud phone " + (card + 1)).equals(
                ((TextView) row.findViewById(R.id.tv_main_common_top_name)).getText().toString())).findViewById(R.id.iv_device_info));
        waitFor("the device sheet", () -> ShadowDialog.getLatestDialog() instanceof DeviceInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        return (DeviceInfoDialog) ShadowDialog.getLatestDialog();
    }

    /** The position of a function in one of the sheet's grids. */
    private static int function(RecyclerView grid, int name) {
        List<RichBannerListBean> functions = ((DeviceInfoDlgFunctionRvAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < functions.size(); i++) {
            if (functions.get(i).text == name) {
                return i;
            }
        }
        throw new AssertionError("no such function in the sheet");
    }

    @Test
    public void theSheetCopiesTheOrderIdRestartsAndRenewsThisPhone() throws Exception {
        DeviceInfoDialog sheet = sheet(0);
        assertEquals("Cloud phone 1", ((TextView) sheet.findViewById(R.id.tv_dlg_device_info_name)).getText().toString());
        sheet.findViewById(R.id.tv_dlg_device_info_order_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5001", clipboard.getText().toString());

        // the second grid: restart asks the user to confirm on the home
        RecyclerView second = sheet.findViewById(R.id.rv_dlg_device_info_list2);
        Drawn.tap(second, function(second, R.string.restart_phone));
        waitFor("the restart confirmation", () -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals(activity.getString(R.string.restart_phone),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common_title)).getText().toString());
        assertTrue(!sheet.isShowing());
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common_cancel));

        sheet = sheet(0);
        sheet.findViewById(R.id.tv_dlg_device_info_renew).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        while (page != null && !WebViewActivity.class.getName().equals(page.getComponent().getClassName())) {
            page = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(page);
        String url = page.getStringExtra("web_url");
        assertTrue(url, url.startsWith(server.url() + "page/renew?") && url.contains("5001"));
        // the page the service hands out is there to load
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType(), served.getContentType().startsWith("text/html"));
        assertTrue(!sheet.isShowing());

        // a finger's tap in the sheet's window below its card closes it, no function picked, once the phone's services
        // have answered (none: their list hides)
        DeviceInfoDialog last = sheet(0);
        waitFor("the phone's services", () -> last.findViewById(R.id.rv_dlg_device_info_expand_service).getVisibility() == View.GONE);
        tapBelowTheCard(last);
    }

    /** A finger's tap in the sheet's window below its card, as the sheet is laid out, closes it. */
    private static void tapBelowTheCard(DeviceInfoDialog sheet) throws Exception {
        View window = sheet.getWindow().getDecorView(), card = (View) sheet.findViewById(R.id.cl_lg_device_info_main).getParent();
        int[] at = new int[2];
        waitFor("the sheet laid out", Duration.ofMillis(20), () -> window.getHeight() > 0 && card.getHeight() > 0 && !window.isLayoutRequested());
        card.getLocationInWindow(at);
        float y = (at[1] + card.getHeight() + window.getHeight()) / 2f;
        assertTrue("room below the card " + at[1] + "+" + card.getHeight() + " in " + window.getWidth() + "x" + window.getHeight(), at[1] + card.getHeight() < y && y < window.getHeight());
        Drawn.touch(window, window.getWidth() / 2f, y);
        Drawn.frame();
        assertTrue("the sheet closes by a tap beside its card", !sheet.isShowing());
    }

    /** Cloud phone 2's sheet lists the services it holds, opens a folded list from its toggle, and scrolls to its buttons. */
    @Test
    public void aPhoneWithServicesListsItsServicesAndReachesItsButtons() throws Exception {
        DeviceInfoDialog sheet = sheet(1);
        RecyclerView services = sheet.findViewById(R.id.rv_dlg_device_info_expand_service);
        waitFor("the phone's services", () -> services.getAdapter().getItemCount() > 0);
        // the multi-system and real-device data services bought, not the same-screen one unbought, both rows shown
        assertEquals("多系统服务", ((TextView) Drawn.row(services, 0).findViewById(R.id.tv_expand_service_item_name)).getText().toString());
        assertEquals("真机数据服务", ((TextView) Drawn.row(services, 1).findViewById(R.id.tv_expand_service_item_name)).getText().toString());
        assertEquals(2, services.getAdapter().getItemCount());
        assertEquals(2, services.getChildCount());
        Drawn.tap(sheet.findViewById(R.id.tv_dlg_device_info_update_device));
        assertTrue(!sheet.isShowing());

        // with a third service bought the list shows folded, and a tap on its toggle's words opens it
        Map<String, Object> pip = new HashMap<>();
        pip.put("ServerType", 11);
        pip.put("EndTime", System.currentTimeMillis() / 1000 + 86400);
        server.services.get(5002L).add(pip);
        DeviceInfoDialog folded = sheet(1);
        RecyclerView three = folded.findViewById(R.id.rv_dlg_device_info_expand_service);
        waitFor("the phone's services", () -> three.getAdapter().getItemCount() == 3);
        Drawn.touch(folded.findViewById(R.id.ctv_dlg_device_info_expand_service_open));
        Drawn.frame();
        assertEquals(SizeUtils.dp2px(45 * 3 + 43), three.getHeight());
        Drawn.tap(folded.findViewById(R.id.tv_dlg_device_info_order_id));
        assertEquals("5002", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Drawn.tap(folded.findViewById(R.id.tv_dlg_device_info_renew));
        assertTrue(!folded.isShowing());
        // with the list opened the card's content is taller than the window, and the card still leaves room below it
        DeviceInfoDialog opened = sheet(1);
        waitFor("the phone's services", () -> ((RecyclerView) opened.findViewById(R.id.rv_dlg_device_info_expand_service)).getAdapter().getItemCount() == 3);
        Drawn.touch(opened.findViewById(R.id.ctv_dlg_device_info_expand_service_open));
        tapBelowTheCard(opened);
    }

    @Test
    public void makesACodeAndARestrictedOneNeedsItsUser() throws Exception {
        DeviceInfoDialog sheet = sheet(0);
        RecyclerView first = sheet.findViewById(R.id.rv_dlg_device_info_list);
        Drawn.tap(first, function(first, R.string.authorization_manager));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        while (opened != null && !AcManagerActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the authorisation screen opens", opened);
        AcManagerActivity screen = Robolectric.buildActivity(AcManagerActivity.class, opened).setup().get();

        // an unrestricted code, the one picked first, needs no user
        assertTrue(!screen.findViewById(R.id.et_activity_authorization_code).isShown());
        Drawn.tapPastGuard(screen.findViewById(R.id.iv_activity_ac_manager_action2));
        Drawn.tapPastGuard(screen.findViewById(R.id.tv_activity_ac_manager_create));
        assertEquals(screen.getString(R.string.please_hint_authorization_code_uid), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/CreatePhoneAuthorizationCode").isEmpty());

        ((EditText) screen.findViewById(R.id.et_activity_authorization_code)).setText("20002");
        // hours picked instead of days
        Drawn.tapPastGuard(screen.findViewById(R.id.tv_time_type));
        Drawn.tap(((AcTimeTypePopup) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView()).findViewById(R.id.tv_hour));
        Drawn.tapPastGuard(screen.findViewById(R.id.tv_activity_ac_manager_create));
        waitFor("the authorisation-code dialog", () -> ShadowDialog.getLatestDialog() instanceof AcCodeDialog);
        AcCodeDialog shown = (AcCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("20002", ((TextView) shown.findViewById(R.id.tv_dlg_ac_code_use_uid)).getText().toString());
        // the code is kept unused for that user, for one hour
        Map<String, Object> made = server.authorisations.get(server.authorisations.size() - 1);
        assertEquals(1, made.get("State"));
        assertEquals(2L, made.get("AuthorizationType"));
        assertEquals(20002L, made.get("UseUserID"));
        assertEquals(1L, made.get("Hours"));
    }
}
