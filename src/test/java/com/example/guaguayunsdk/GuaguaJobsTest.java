package com.example.guaguayunsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import app.dialog.GroupSelectDialog;
import app.dialog.DeviceDetailDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import com.lib.base.widget.DevicePreviewDialog;
import com.lib.base.widget.dialog.LoadingDialogManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.example.guaguayunsdk.ui.hyunphone.GGPhoneGroupInfoActivity;
import com.example.guaguayunsdk.ui.hyunphone.GGPhoneGroupManagerActivity;
import com.example.guaguayunsdk.ui.hyunphone.MoveOtherGroupActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.main.Ad16Dialog;
import com.almenia.data.bean.resp.AdInfo;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;
import com.almenia.cloud.service.CloudPage;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudPageRequest;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.cloud.service.GuaguaBootstrapStatus;
import com.almenia.cloud.service.GuaguaCloudProvider;
import com.almenia.cloud.service.GuaguaHomeArgs;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.AppServices;
import com.evtedex.commcon.manager.UserSessionStore;
import com.almenia.standin.ApiServer;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.GuaguaRoutes;
import com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity;
import com.example.guaguayunsdk.web.CustomWebView;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.almenia.cloud.service.MasterIdentity;
import com.almenia.standin.SignalPeer;
import com.almenia.standin.StartRoutes;
import com.google.gson.JsonObject;
import com.guaguayun.sdk.R;
import com.youth.banner.Banner;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The Guagua product's jobs from their entries, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuaguaJobsTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private Application app;
    private GuaguaCloudProvider provider;
    private GuaguaRoutes guagua;

    @Before
    public void guagua() {
        guagua = GuaguaRoutes.install(server);
        UserManager.getInstance().getUserInfo().JWTToken = "standin-jwt";
        app = RuntimeEnvironment.getApplication();
        provider = ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, GuaguaCloudProvider.class);
    }

    /** A login synchronises the Guagua account through the transfer; the session becomes READY; a second login leaves one advert per location. */
    @Test
    public void loginSynchronisesTheGuaguaAccount() throws Exception {
        StartRoutes.install(server);
        AppServices.findLogin().loginSuccess(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        waitFor("the Guagua session ready", () -> provider.getSessionState().getStatus() == GuaguaBootstrapStatus.READY);
        assertEquals(ApiServer.USER_ID, ((Number) server.received("taoxyun/Transfer").get(0).data.get("UserID")).longValue());
        assertEquals(GuaguaRoutes.GUAGUA_USER_ID, GuaGuaUserManager.getInstance().getUserId());

        AppServices.findLogin().loginSuccess(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        waitFor("the Guagua session ready again", () -> provider.getSessionState().getStatus() == GuaguaBootstrapStatus.READY);
        assertEquals(1, UserSessionStore.getInstance().getAds(StartRoutes.SHARE_AD).size());
    }

    private AppCompatActivity signedInHost() throws InterruptedException {
        provider.synchronizeAfterLogin(new MasterIdentity(ApiServer.USER_ID, "standin-jwt"), state -> { });
        waitFor("the Guagua session ready", () -> provider.getSessionState().getStatus() == GuaguaBootstrapStatus.READY);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The home carousel shows the Guagua phones; tapping one opens its screen, which signs in to its peer; a card previews its phone and restarts it from More. */
    @Test
    public void homeCarouselOpensAPhoneScreen() throws Exception {
        SignalPeer peer = new SignalPeer();
        peer.phone = new CmdPeer();
        String url = peer.startAndGetUrl();
        guagua.webrtcPort = url.substring(url.lastIndexOf(':') + 1);
        try {
            AppCompatActivity host = signedInHost();
            Fragment home = provider.createHomeFragment(new GuaguaHomeArgs(ApiServer.USER_ID, GuaguaHomeArgs.ENTRY_UNIFIED_HOME, 0));
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            Banner<?, ?> banner = home.requireView().findViewById(R.id.guagua_home_devices);
            waitFor("three phones in the banner", () -> banner.getRealCount() == 3);
            View root = home.requireView();
            waitFor("the cup button laid out", Duration.ofMillis(20), () -> root.findViewById(R.id.cup_img) != null);
            Drawn.tap(root.findViewById(R.id.cup_img));
            waitFor("the phone screen started", () -> shadowOf(host).peekNextStartedActivity() != null);
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(5001L, ((Number) server.received("device/ConnectPhone").get(0).data.get("DeviceOrderID")).longValue());

            Robolectric.buildActivity(GGYunPhoneInfoActivity.class, started).setup();
            waitFor("the command peer reached", () -> !peer.received.isEmpty());
            JsonObject signIn = peer.received.poll();
            assertEquals(5001, signIn.get("type").getAsInt());
            // the card's Preview shows the phone's capture from its peer; Restart in its More reaches the peer as a 5005
            View preview = root.findViewById(R.id.iv_device_preview);
            preview.requestRectangleOnScreen(new Rect(0, 0, preview.getWidth(), preview.getHeight()), true);
            Drawn.tap(Drawn.word(root, "Preview"));
            waitFor("the phone's preview", () -> ShadowDialog.getLatestDialog() instanceof DevicePreviewDialog);
            Bitmap shown = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.device_preview_image)).getDrawable()).getBitmap();
            assertEquals(peer.phone.screenWidth + "x" + peer.phone.screenHeight, shown.getWidth() + "x" + shown.getHeight());
            ShadowDialog.getLatestDialog().dismiss();
            View more = root.findViewById(R.id.more_set_img);
            more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
            Drawn.tap(Drawn.word(root, "More"));
            Drawn.touch(Drawn.word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Restart"));
            waitFor("phone 5001's restart at its peer", () -> peer.received.stream().anyMatch(m -> m.has("type") && m.get("type").getAsInt() == 5005
                    && "device-token-5001".equals(m.get("deviceToken").getAsString())));
            waitFor("the restart's success shown", () -> ShadowToast.getLatestToast() != null && "重启成功，请稍后查看".contentEquals(
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
        } finally {
            peer.phone.close();
            peer.stop();
        }
    }

    /** From an advert of JumpType 5: its home carousel draws a card for each phone and pages by its arrows; Refresh asks for the phones again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAdvertsCarouselDrawsThePhonesAndPages() throws Exception {
        AppCompatActivity host = signedInHost();
        AdInfo ad = new AdInfo();
        ad.JumpType = 5;
        ad.JumpUrl = "guaguayun";
        Ad16Dialog dialog = new Ad16Dialog(host, ad);
        dialog.show();
        dialog.findViewById(R.id.iv_ad16_logo).performClick();
        GgYunHomeActivity home = Robolectric.buildActivity(GgYunHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View screen = home.getWindow().getDecorView();
        waitFor("the first phone's card", Duration.ofMillis(20), () -> Drawn.word(screen, "Cloud phone 1") != null);
        // the carousel holds still on the first of two phones, and Next shows the second
        assertNotNull("the count reads 1/2", Drawn.word(screen, "1/2"));
        Drawn.tap(Drawn.word(screen, "Next"));
        waitFor("the second phone's card", Duration.ofMillis(20), () -> Drawn.word(screen, "Cloud phone 2") != null && Drawn.word(screen, "2/2") != null);
        Banner<?, ?> banner = screen.findViewById(R.id.yun_list_recycler);
        Callable<View> shown = () -> ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView;
        int[] words = {R.id.tv_main_common_top_name, R.id.tv_main_common_top_healthstatus, R.id.tv_main_common_top_less_time, R.id.tv_main_common_less_day,
                R.id.more_set_img, R.id.iv_device_preview, R.id.enter_yunphone, R.id.cup_img};
        assertFalse("an arrow over the card's words or keys", over(screen.findViewById(R.id.pre_img), shown.call(), words) || over(screen.findViewById(R.id.next_img), shown.call(), words));
        Drawn.tap(Drawn.word(screen, "Previous"));
        waitFor("the first phone's card again", Duration.ofMillis(20), () -> Drawn.word(screen, "Cloud phone 1") != null);
        // the card's More shows the phone's details; its Open phone opens the phone's screen
        View card = shown.call();
        // the card shows neither its loading nor its error frame, and its Open phone whole at rest
        assertFalse("a loading or error frame shown", card.findViewById(R.id.fl_main_common_top_loading).isShown() || card.findViewById(R.id.fl_main_common_top_error).isShown());
        assertSame("Open phone whole at rest", card.findViewById(R.id.enter_yunphone), Drawn.word(card, "Open phone"));
        assertFalse("the count over the card's words or keys", over(screen.findViewById(R.id.point_tv), card, words));
        Drawn.tap(card.findViewById(R.id.more_set_img));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeviceDetailDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Drawn.tap(card.findViewById(R.id.enter_yunphone));
        assertEquals(GGYunPhoneInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        int asked = server.received("device/DeveiceGroups").size();
        Drawn.tap(Drawn.word(screen, "Refresh"));
        waitFor("the phones asked for again", Duration.ofMillis(20), () -> server.received("device/DeveiceGroups").size() > asked && Drawn.word(screen, "Cloud phone 1") != null);
    }

    /** The Guagua home whose sign-in the service refuses takes its wait down, so the screen can be used again. */
    @Test
    public void aRefusedSignInTakesTheHomesWaitDown() throws Exception {
        server.route("taoxyun/Transfer", data -> {
            throw new ApiServer.Failure(1003, "sign-in expired");
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GgYunHomeActivity.launch(host, "standin-jwt", ApiServer.USER_ID);
        Robolectric.buildActivity(GgYunHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitFor("the sign-in refused", () -> !server.received("taoxyun/Transfer").isEmpty());
        waitFor("the wait taken down", () -> !LoadingDialogManager.getInstance().dialog.isShowing());
    }

    /** The Guagua home whose sys init the service refuses takes its wait down and signs in no one. */
    @Test
    public void aFailedSysInitTakesTheHomesWaitDown() throws Exception {
        server.route("sys/SysInit", data -> {
            throw new ApiServer.Failure(1003, "init refused");
        });
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GgYunHomeActivity.launch(host, "standin-jwt", ApiServer.USER_ID);
        Robolectric.buildActivity(GgYunHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        waitFor("the sys init refused", () -> !server.received("sys/SysInit").isEmpty());
        waitFor("the wait taken down", () -> !LoadingDialogManager.getInstance().dialog.isShowing());
        assertTrue(server.received("taoxyun/Transfer").isEmpty());
    }

    /** Whether the marker's rectangle on the screen meets one of the card's views (native graphics: keys as wide as their words). */
    private static boolean over(View marker, View card, int... ids) {
        Rect at = new Rect(), view = new Rect();
        marker.getGlobalVisibleRect(at);
        for (int id : ids) {
            card.findViewById(id).getGlobalVisibleRect(view);
            if (Rect.intersects(at, view)) return true;
        }
        return false;
    }

    /**
     * The group mode lists the Guagua phones (Share still opens after it); its group menu
     * opens the group manager, which creates a group, and a phone of the first group moves to it.
     */
    @Test
    public void groupModeListsPhonesAndCreatesAGroup() throws Exception {
        StartRoutes.install(server);
        AppCompatActivity host = signedInHost();
        Fragment groups = provider.createGroupModeFragment(new GuaguaHomeArgs(ApiServer.USER_ID, GuaguaHomeArgs.ENTRY_UNIFIED_HOME, 0));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, groups).commitNow();
        RecyclerView list = groups.requireView().findViewById(R.id.rv_activity_pre_list);
        waitFor("two phones listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Drawn.row(list, 1);
        assertTrue(ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, CloudPageProvider.class).openPage(host, new CloudPageRequest(CloudPage.SHARE, 0L)));
        assertEquals(server.pageUrls.get(3038L), shadowOf(host).getNextStartedActivity().getStringExtra(GuaGuaWebViewActivity.EXTRA_WEB_URL));
        // a pull on the phones asks for them again
        int asked = server.received("device/DeveiceGroups").size() + server.received("uc/UserPhones").size();
        Drawn.pull(list);
        waitFor("the phones asked for again", () -> server.received("device/DeveiceGroups").size() + server.received("uc/UserPhones").size() > asked);

        Drawn.tap(groups.requireView().findViewById(R.id.tv_activity_pre_device_group));
        waitFor("the group-select dialog", () -> ShadowDialog.getLatestDialog() instanceof GroupSelectDialog);
        // the menu counts all the user's phones
        assertEquals(host.getString(R.string.all_device) + "(2)",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_yun_phone_group_all)).getText().toString());
        RecyclerView groupRows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_dlg_yun_phone_group_list);
        waitFor("the groups listed", () -> groupRows.getAdapter().getItemCount() > 0);
        Drawn.row(groupRows, 0);
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_yun_phone_group_manger));
        Intent manager = shadowOf(host).getNextStartedActivity();
        GGPhoneGroupManagerActivity activity = Robolectric.buildActivity(GGPhoneGroupManagerActivity.class, manager).setup().get();
        // the user creates a group once the screen lists the groups (its own load answered)
        RecyclerView managed = activity.findViewById(R.id.rv_activity_phone_group_manager_group_list);
        waitFor("the groups listed", () -> managed.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.iv_activity_phone_group_manager_create_group).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dlg_change_name)).setText("Office");
        Drawn.tap(name.findViewById(R.id.tv_dlg_change_name_ok));
        waitFor("the group Office sent", () -> !server.received("device/OpGroup").isEmpty());
        assertTrue(server.groups.containsValue("Office"));
        assertEquals(GuaguaRoutes.GUAGUA_USER_ID, ((Number) server.received("device/OpGroup").get(0).data.get("UserID")).longValue());

        waitFor("Office listed", () -> managed.getAdapter().getItemCount() == 2);
        Drawn.tap(Drawn.row(managed, 0).findViewById(R.id.iv_activity_group_manager_list_item_move));
        int loads = server.received("device/DeveiceGroups").size();
        GGPhoneGroupInfoActivity phones = Robolectric.buildActivity(GGPhoneGroupInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView phoneRows = phones.findViewById(R.id.rv_activity_phone_group_manager_group_info_list);
        // the screen loads its phones on opening and again on resuming: a pick holds once both are in
        int[] settled = {0};
        waitFor("the group's phones listed", () -> phoneRows.getAdapter().getItemCount() > 0
                && server.received("device/DeveiceGroups").size() >= loads + 2 && settled[0]++ > 8);
        Drawn.tap(phoneRows, 0);
        Drawn.tap(phones.findViewById(R.id.tv_activity_phone_group_manager_group_info_move_group));
        MoveOtherGroupActivity move = Robolectric.buildActivity(MoveOtherGroupActivity.class, shadowOf(phones).getNextStartedActivity()).setup().get();
        RecyclerView targets = move.findViewById(R.id.rv_activity_move_other_group_list);
        waitFor("the other groups listed", () -> targets.getAdapter().getItemCount() > 0);
        Drawn.tap(Drawn.row(targets, 0).findViewById(R.id.tv_move_other_group_list_item_move));
        waitFor("a phone moved to Office", () -> server.devices.values().stream().anyMatch(d -> "Office".equals(server.groups.get(((Number) d.get("GroupID")).longValue()))));
    }

    /** A search narrows the group mode's phones; cancelling it lists them all again. */
    @Test
    public void cancellingASearchListsAllThePhones() throws Exception {
        AppCompatActivity host = signedInHost();
        Fragment groups = provider.createGroupModeFragment(new GuaguaHomeArgs(ApiServer.USER_ID, GuaguaHomeArgs.ENTRY_UNIFIED_HOME, 0));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, groups).commitNow();
        RecyclerView list = groups.requireView().findViewById(R.id.rv_activity_pre_list);
        waitFor("two phones listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Drawn.tap(groups.requireView().findViewById(R.id.iv_search));
        EditText keyword = groups.requireView().findViewById(R.id.et_pre_keyword);
        keyword.setText("Cloud phone 2");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("phones found", 1, list.getAdapter().getItemCount());
        Drawn.tap(groups.requireView().findViewById(R.id.tv_keyword_cancel));
        assertEquals("phones listed once the search is cancelled", 2, list.getAdapter().getItemCount());
    }

    /** Pages open in the Guagua web screen with the address the service gives; a page it gives none for is not opened; lines change. */
    @Test
    public void pagesAndLineChange() throws Exception {
        guagua.pages.put(6001L, "http://127.0.0.1/orders");
        guagua.lines.put(1, "Line A");
        guagua.lines.put(2, "Line B");
        AppCompatActivity host = signedInHost();
        CloudPageProvider pages = ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, CloudPageProvider.class);
        assertTrue(pages.openPage(host, new CloudPageRequest(CloudPage.ORDERS, 0L)));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(GuaGuaWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra(GuaGuaWebViewActivity.EXTRA_WEB_URL).startsWith("http://127.0.0.1/orders"));
        assertFalse(pages.openPage(host, new CloudPageRequest(CloudPage.PURCHASE, 0L)));

        assertTrue(pages.openPage(host, new CloudPageRequest(CloudPage.CHANGE_LINE, 0L)));
        Dialog lines = ShadowDialog.getLatestDialog();
        RecyclerView rows = lines.findViewById(R.id.rv_gg_change_line);
        Drawn.tap(rows, 1);
        Drawn.tap(lines.findViewById(R.id.tv_gg_change_line_save));
        assertEquals(2, GuaGuaUserManager.getInstance().getChooseLine());
    }

    /** A page that asks for the base parameters without a param object of its own gets them signed. */
    @Test
    public void aPageAskingForBaseParametersWithoutItsOwnGetsThemSigned() throws Exception {
        guagua.pages.put(6001L, "http://127.0.0.1/orders");
        AppCompatActivity host = signedInHost();
        ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, CloudPageProvider.class).openPage(host, new CloudPageRequest(CloudPage.ORDERS, 0L));
        CustomWebView web = Robolectric.buildActivity(GuaGuaWebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().webView;

        ((BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE_NAME)).send("JSGuaGuaY", "{\"name\":\"addBaseParameter\"}", "cb_1");
        waitFor("the page's answer to cb_1", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_1"));

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("sign") && answer.contains(GuaGuaUserManager.getInstance().getAccessToken()));
    }

    /** The no-phone page's video advert, once the carousel has taken the page off and back, pauses with the screen and plays again on its return. */
    @Test
    public void theNoPhonePagesVideoFollowsTheScreenAfterPaging() throws Exception {
        server.route("ad/video.mp4", data -> new ApiServer.Body("video/mp4", new byte[] {0}));
        java.util.Map<String, Object> ad = new java.util.HashMap<>();
        ad.put("AdLocation", 9);
        ad.put("AdType", 2);
        ad.put("AdUrl", server.url() + "ad/video.mp4");
        StartRoutes.install(server).accounts.ads.put(9, new java.util.ArrayList<>(java.util.Collections.singletonList(ad)));
        provider.synchronizeAfterLogin(new MasterIdentity(ApiServer.USER_ID, "standin-jwt"), state -> { });
        waitFor("the Guagua session ready", () -> provider.getSessionState().getStatus() == GuaguaBootstrapStatus.READY);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Fragment home = provider.createHomeFragment(new GuaguaHomeArgs(ApiServer.USER_ID, GuaguaHomeArgs.ENTRY_UNIFIED_HOME, 0));
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Banner<?, ?> banner = home.requireView().findViewById(R.id.guagua_home_devices);
        waitFor("three pages in the banner", () -> banner.getRealCount() == 3);
        banner.setCurrentItem(2);
        Drawn.frame();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        android.widget.VideoView video = pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.findViewById(R.id.vv_ad_video);
        waitFor("the video playing", video::isPlaying);
        banner.setCurrentItem(0);
        Drawn.frame();
        assertFalse("the no-phone page kept on the screen", video.isAttachedToWindow());
        banner.setCurrentItem(2);
        Drawn.frame();
        waitFor("the video playing again", video::isPlaying);
        host.pause();
        assertFalse("the video plays on a paused screen", video.isPlaying());
        host.resume();
        waitFor("the video playing on the screen's return", video::isPlaying);
    }
}
