package com.almenia.android.ui.function.yunphone;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.customerservice.CustomerServiceDialog;
import com.almenia.android.ui.function.floatwindow.FloatMediaWindowService;
import com.almenia.android.ui.function.floatwindow.FloatWindowManager;
import com.almenia.android.ui.function.floatwindow.PipMsgConnectionHolder;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.android.ui.function.sharejoin.ShareJoinControlTipDlg;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.ui.function.sharejoin.ShareJoinEndDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinInviteDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinTipDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinWaitDlg;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.StartRoutes;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.almenia.standin.ApiServer;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.PhoneRoutes;
import com.evtedex.commcon.manager.ClipboardMManager;
import com.almenia.standin.SignalPeer;
import com.almenia.standin.ToolRoutes;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The cloud-phone screen opened as a device card opens it, against the stand-in phone (command and signalling peers). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YunPhoneInfoActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private CmdPeer phone;
    private SignalPeer signal;
    private YunPhoneInfoActivity activity;
    private ActivityController<YunPhoneInfoActivity> screen;

    private YunPhoneInfoActivity open() throws Exception {
        return open(null);
    }

    private YunPhoneInfoActivity open(UserMobileDevice userDevice) throws Exception {
        return open(userDevice, new Intent());
    }

    private YunPhoneInfoActivity open(UserMobileDevice userDevice, Intent extras) throws Exception {
        phone = new CmdPeer();
        signal = new SignalPeer();
        String ws = signal.startAndGetUrl();
        MobileDevice device = userDevice != null && userDevice.MobileDeviceInfo != null ? userDevice.MobileDeviceInfo : new MobileDevice();
        device.IP = "127.0.0.1";
        device.LocalIP = "127.0.0.1";
        device.MessagePort = phone.port();
        device.ControlPort = phone.port();
        device.WebRTCIP = "127.0.0.1";
        device.WebRTCPort = ws.substring(ws.lastIndexOf(':') + 1);
        device.DeviceOrderID = 5001;
        device.MobileName = "Cloud phone 1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YunPhoneInfoActivity.class);
        intent.putExtra("DeviceOrderID", "5001");
        intent.putExtra(MobileDevice.class.getSimpleName(), device);
        intent.putExtra("device", userDevice);
        intent.putExtras(extras);
        screen = Robolectric.buildActivity(YunPhoneInfoActivity.class, intent).setup();
        activity = screen.get();
        waitFor("the signalling and command peers reached", () -> !signal.received.isEmpty() && !phone.received.isEmpty());
        return activity;
    }

    @After
    public void closePeers() throws Exception {
        if (activity != null) {
            activity.finish();
        }
        if (phone != null) {
            phone.close();
        }
        if (signal != null) {
            signal.stop(0);
        }
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
    }

    /**
     * Goes through the first visit's intro, page by page, as a user does. Its banner also turns pages by itself
     * (after an earlier test the main thread's clock can leap seconds on one frame), so it may take more taps.
     */
    private void passIntro() throws InterruptedException {
        View next = activity.findViewById(R.id.tv_intro);
        for (int page = 0; page < 10 && next.isShown(); page++) {
            Drawn.tapPastGuard(next);
        }
    }

    /** Opens the function panel as a user does: a tap on the floating ball. */
    private void openPanel() throws InterruptedException {
        passIntro();
        View panel = activity.findViewById(R.id.fl_activity_yun_phone_info_float_container_main);
        if (!panel.isShown()) {
            Drawn.touch(activity.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi).findViewById(R.id.iv1));
        }
        waitFor("the function panel open", panel::isShown);
    }

    /** The newest shown dialog of that type, once it is shown. */
    private static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor("a shown " + type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        assertNotNull("no " + type.getSimpleName() + " shown", found[0]);
        return type.cast(found[0]);
    }

    /**
     * The row that shows the word beside its square, found by the word as a user finds it: fails when the word is not
     * on the screen, is cut off, or lies over its square.
     */
    private static View rowOf(View screen, String word) {
        View shown = Drawn.word(screen, word);
        Rect at = new Rect();
        assertNotNull("\"" + word + "\" whole on the screen", shown);
        shown.getGlobalVisibleRect(at);
        ViewGroup row = (ViewGroup) shown.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            Rect square = new Rect();
            assertTrue("\"" + word + "\" over its square", row.getChildAt(i) == shown
                    || !row.getChildAt(i).getGlobalVisibleRect(square) || !Rect.intersects(at, square));
        }
        return row;
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor("row " + position + " drawn", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private YunPhoneInfoActivityContract.Presenter presenter() throws Exception {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("mPresenter");
                f.setAccessible(true);
                return (YunPhoneInfoActivityContract.Presenter) f.get(activity);
            } catch (NoSuchFieldException e) {
                // look in the parent
            }
        }
        throw new AssertionError("no presenter");
    }

    private static JsonObject awaitCmd(CmdPeer peer, int type) throws InterruptedException {
        JsonObject[] found = new JsonObject[1];
        waitFor("command " + type + " at the phone", () -> {
            for (JsonObject cmd; found[0] == null && (cmd = peer.received.poll()) != null; ) {
                found[0] = cmd.get("cmdType").getAsInt() == type ? cmd : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The picture is up (offer, answer, first frame): the screen's wait is gone. */
    private void awaitPicture() throws InterruptedException {
        View wait = activity.findViewById(R.id.svga_loading_view);
        waitFor("the first frame (the wait hidden)", () -> wait.getVisibility() == View.GONE);
    }

    /** The picture connects, the PiP button shows, and PiP puts the phone in the floating window. */
    @Test
    public void pictureConnectsAndPipOpensTheFloatingWindow() throws Exception {
        Map<String, Object> pipService = new HashMap<>();
        pipService.put("ServerType", 11);
        pipService.put("IsBuy", 1);
        pipService.put("EndTime", System.currentTimeMillis() / 1000 + 86400);
        server.services.put(5001L, Collections.singletonList(pipService));
        open();
        awaitPicture();
        assertTrue(signal.received.stream().anyMatch(m -> m.has("type") && "answer".equals(m.get("type").getAsString())));
        View pip = activity.findViewById(R.id.fl_activity_yun_phone_info_picture_in_picture);
        waitFor("the PiP button shown", () -> pip.getVisibility() == View.VISIBLE);

        ShadowSettings.setCanDrawOverlays(true);
        openPanel();
        Drawn.tapPastGuard(pip);
        PipGuideDialog guide = dialog(PipGuideDialog.class);
        // the user ticks the row by its word: the guide is not shown again
        Drawn.tap(rowOf(guide.getWindow().getDecorView(), "Don't show again"));
        tap(guide.findViewById(R.id.tv_pip_guide_confirm));
        assertTrue(SharedPreUtil.getBoolean(RuntimeEnvironment.getApplication(), "sp_pip_guide_shown", false));
        screen.pause().stop();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no floating window started", started);
        assertEquals(FloatMediaWindowService.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        ServiceController<FloatMediaWindowService> window =
                Robolectric.buildService(FloatMediaWindowService.class, started).create().startCommand(0, 1);
        assertTrue(FloatWindowManager.isShowing());
        window.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        PipMsgConnectionHolder.getInstance().release(presenter().getMessageUrl());
    }

    /** A finger on the picture, the panel closed, reaches the phone as a touch; the keys below it as its keys. */
    @Test
    public void touchOnThePictureReachesThePhone() throws Exception {
        open();
        awaitPicture();
        passIntro();
        phone.received.clear();
        Drawn.touch(activity.findViewById(R.id.video_canvas));
        assertNotNull(awaitCmd(phone, 100023));
        tapKeys();
    }

    /** The phone's keys beside the picture, each tapped by its word, reach the phone as its keys. */
    private void tapKeys() throws InterruptedException {
        String[][] keys = {{"Back", "KEYCODE_BACK"}, {"Home", "KEYCODE_HOME"}, {"Menu", "KEYCODE_APP_SWITCH"}};
        for (String[] key : keys) {
            Drawn.tapPastGuard(rowOf(activity.getWindow().getDecorView(), key[0]));
            assertEquals("input keyevent " + key[1], awaitCmd(phone, 100019).get("data").getAsString());
        }
    }

    /**
     * The phone's input method asks for the keyboard; it opens, and what is typed reaches the
     * phone; the phone's request for the file permission is answered; back, with the phone at its launcher,
     * leaves the screen on the second press.
     */
    @Test
    public void keyboardRequestOpensTheKeyboardAndTypingReachesThePhone() throws Exception {
        open();
        awaitPicture();
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        phone.push(1000411, "1");
        View decor = activity.getWindow().getDecorView();
        waitFor("a text editor focused", () -> decor.findFocus() != null && decor.findFocus().onCheckIsTextEditor());
        View editor = decor.findFocus();
        assertTrue("nothing takes the typing", editor != null && editor.onCheckIsTextEditor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue("the keyboard did not open", keyboard.isSoftInputVisible());

        phone.received.clear();
        editor.onCreateInputConnection(new EditorInfo()).commitText("hello", 1);
        JsonObject typed = awaitCmd(phone, 120005);
        assertNotNull("typed text never reached the phone", typed);
        assertEquals("hello", typed.get("data").getAsString());

        phone.push(1000411, "0");
        waitFor("the keyboard closed", () -> !keyboard.isSoftInputVisible());

        // the phone asks for this device's file permission (on a device with shared storage): without all-files
        // access, the storage notice shows its row
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode("android:manage_external_storage", activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        phone.push(100109, "");
        Dialog notice = dialog(FileNoticePermissionDialog.class);
        assertEquals("存储权限", ((TextView) row(notice.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvName)).getText().toString());
        Drawn.tap(notice.findViewById(R.id.iv_close));
        shadowOf(ops).setMode("android:manage_external_storage", activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // with it, the answer goes back
        phone.push(100109, "");
        assertEquals("1", awaitCmd(phone, 100109).get("data").getAsString());

        activity.onBackPressed();
        waitFor("the hint to press back again", () -> activity.getString(R.string.exit_yun_phone_hide).equals(ShadowToast.getTextOfLatestToast()));
        activity.onBackPressed();
        waitFor("the screen left", activity::isFinishing);
    }

    /**
     * A phone that restricts capture keeps the screen out of captures; turning the device keeps the
     * session: the same screen, in landscape, with its picture still up and the phone's keys beside it.
     */
    @Test
    public void rotationKeepsTheSession() throws Exception {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.LimitAcionts = new int[]{1};
        open(device);
        awaitPicture();
        assertTrue("capture allowed", (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen was recreated", screen.get() == activity && !activity.isDestroyed());
        assertTrue(activity.isLandscape());
        assertTrue("the picture was dropped", presenter().isPipConnectionReady());
        tapKeys();
    }

    /**
     * On entering, the tip of the model's frame rate in use offers its lower rate; then the
     * quality dialog (for the phone's model) marks the phone's resolution, and a picture quality and
     * a frame rate reach the stream.
     */
    @Test
    public void qualityAndFrameRateReachTheStream() throws Exception {
        String levels = "[{\"ModelID\":1,\"fpsValue\":60,\"isFirst\":true,\"clickEnabled\":true,\"goinStr\":\"60 fps uses more data\","
                + "\"name\":\"60\",\"nameen\":\"60\",\"nametw\":\"60\"},"
                + "{\"ModelID\":1,\"fpsValue\":30,\"clickEnabled\":true,\"name\":\"30\",\"nameen\":\"30\",\"nametw\":\"30\"}]";
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("ConfigCode", 1009);
        config.put("Value", levels);
        server.sysInit("ParamConfigs", () -> java.util.Collections.singletonList(config));
        loadSysInit();
        // the first phone of the list, at the resolution it runs
        open(HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0));

        com.almenia.android.ui.function.common.CommonFpsboxDialog tip = dialog(com.almenia.android.ui.function.common.CommonFpsboxDialog.class);
        assertEquals("60 fps uses more data", ((TextView) tip.findViewById(R.id.dlg_hint_content)).getText().toString());
        signal.received.clear();
        tap(tip.findViewById(R.id.dlg_hint_cancel));
        assertEquals(30, streamCommand(5002));

        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_quality_set));
        Dialog dialog = dialog(QualitySetDialog.class);
        net.lucode.hackware.magicindicator.MagicIndicator sizes = dialog.findViewById(R.id.magic_indicator_resolution);
        TextView size = (TextView) ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) sizes.getNavigator()).getTitleContainer().getChildAt(0);
        assertEquals("720P", size.getText().toString());
        assertEquals("the resolution in use marked", android.graphics.Color.WHITE, size.getCurrentTextColor());
        assertTrue("the resolution strip hidden with its frame, as the dialog hides it", !sizes.isShown());
        Drawn.tap(dialog.findViewById(R.id.tv_dlg_quality_set_quality1));
        assertEquals(PreManager.getInstance().getBitrateList(activity).get(1).bitrate, streamCommand(5001));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_fps).getVisibility());
        net.lucode.hackware.magicindicator.MagicIndicator rates = dialog.findViewById(R.id.magic_indicator_quality_set_fps);
        View sixty = ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) rates.getNavigator()).getTitleContainer().getChildAt(0);
        assertEquals("60", ((TextView) sixty).getText().toString());
        Drawn.tapPastGuard(sixty);
        assertEquals(60, streamCommand(5002));
    }

    /**
     * On the first phone, whose model has no 2K, set to 1080P by batch resolution, the custom DPI
     * switch sends the phone the size and density of the resolution it runs (1080x1920, 480), the density
     * shown on its value row; the 2K switch is not shown. Once 720P is picked on the strip, leaving custom
     * DPI sends 720P's size and preset density (320); reopened, the phone keeps 720P, marked on the strip,
     * and custom DPI starts from it.
     */
    @Test
    public void customDpiStartsFromThePhonesDensity() throws Exception {
        StartRoutes.install(server);
        ToolRoutes.install(server);
        loadSysInit();
        PreManager.getInstance().initModelIDs();
        waitFor("the models loaded", () -> PreManager.getInstance().getModelIdFunction(1, "dpi"));
        HttpManager.getInstance().UpdateDeviceOrderResolution(Collections.singletonList(
                new com.almenia.data.bean.req.UpdateResolutionInfo(5001, 1080, 1920, 1080, 1920, 0, 480))).blockingFirst();
        open(HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0));
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        YunPhoneOtherSetDialog settings = dialog(YunPhoneOtherSetDialog.class);
        Drawn.tapPastGuard(settings.findViewById(R.id.fl_dpi_set));
        phone.received.clear();
        Drawn.tapPastGuard(rowOf(settings.getWindow().getDecorView(), "Custom DPI"));
        JsonObject sent = com.google.gson.JsonParser.parseString(awaitCmd(phone, 100090).get("data").getAsString()).getAsJsonObject();
        assertTrue(sent.get("customDpi").getAsBoolean());
        assertEquals(480, sent.get("density").getAsInt());
        assertEquals(1080, sent.get("width").getAsInt());
        assertEquals("480", ((TextView) settings.findViewById(R.id.tv_dlg_dpi_set_value)).getText().toString());
        assertTrue("a 2K switch for a model without 2K", !activity.findViewById(R.id.fl_info_resolution_2k).isShown());

        Drawn.tapPastGuard(settings.findViewById(R.id.tv_dlg_dpi_set_close));
        openPanel();
        net.lucode.hackware.magicindicator.MagicIndicator sizes = activity.findViewById(R.id.magic_indicator_resolution);
        Drawn.tapPastGuard(((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) sizes.getNavigator()).getTitleContainer().getChildAt(0));
        assertEquals(720, com.google.gson.JsonParser.parseString(awaitCmd(phone, 100090).get("data").getAsString()).getAsJsonObject().get("width").getAsInt());
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        settings = dialog(YunPhoneOtherSetDialog.class);
        Drawn.tapPastGuard(settings.findViewById(R.id.fl_dpi_set));
        Drawn.tapPastGuard(rowOf(settings.getWindow().getDecorView(), "Recommended DPI"));
        sent = com.google.gson.JsonParser.parseString(awaitCmd(phone, 100090).get("data").getAsString()).getAsJsonObject();
        assertTrue(!sent.get("customDpi").getAsBoolean());
        assertEquals(720, sent.get("width").getAsInt());
        assertEquals("720P's preset density", 320, sent.get("density").getAsInt());

        // reopened, the phone's strip marks the 720P picked, and custom DPI starts from its size and preset
        closePeers();
        screen.pause().stop().destroy();
        open(HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0));
        openPanel();
        TextView p720 = (TextView) ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) ((net.lucode.hackware.magicindicator.MagicIndicator) activity.findViewById(R.id.magic_indicator_resolution)).getNavigator()).getTitleContainer().getChildAt(0);
        assertEquals("720P", p720.getText().toString());
        waitFor("720P marked on the strip", () -> p720.getCurrentTextColor() == android.graphics.Color.WHITE);
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        settings = dialog(YunPhoneOtherSetDialog.class);
        Drawn.tapPastGuard(settings.findViewById(R.id.fl_dpi_set));
        Drawn.tapPastGuard(rowOf(settings.getWindow().getDecorView(), "Custom DPI"));
        sent = com.google.gson.JsonParser.parseString(awaitCmd(phone, 100090).get("data").getAsString()).getAsJsonObject();
        assertEquals(720, sent.get("width").getAsInt());
        assertEquals(320, sent.get("density").getAsInt());
    }

    /**
     * On the second phone, whose model has 2K, the 2K switch confirmed once sends the phone one
     * command with the 2K size, and confirmed again one back to 1080P.
     */
    @Test
    public void twoKSwitchSendsOneCommandEachWay() throws Exception {
        StartRoutes.install(server);
        loadSysInit();
        open(HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.stream().filter(p -> p.DeviceOrderID == 5002).findFirst().get());
        openPanel();
        View twoK = activity.findViewById(R.id.iv_info_resolution_2k_state);
        for (int width : new int[]{1440, 1080}) {
            phone.received.clear();
            Drawn.tapPastGuard(twoK);
            Dialog confirm = dialog(com.almenia.android.ui.function.common.CommonDialog.class);
            Drawn.tapPastGuard(confirm.findViewById(R.id.tv_dlg_common_ok));
            JsonObject size = com.google.gson.JsonParser.parseString(awaitCmd(phone, 100090).get("data").getAsString()).getAsJsonObject();
            assertEquals(width, size.get("width").getAsInt());
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the confirm came back", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof com.almenia.android.ui.function.common.CommonDialog && d.isShowing()));
            assertTrue("a second command", phone.received.stream().noneMatch(c -> c.get("cmdType").getAsInt() == 100090));
        }
    }

    /** The parameter of the next stream command (30001) of that kind the signalling peer gets. */
    private int streamCommand(int cmd) throws InterruptedException {
        JsonObject[] found = new JsonObject[1];
        waitFor("stream command " + cmd + " at the signalling peer", () -> {
            for (JsonObject sent; found[0] == null && (sent = signal.received.poll()) != null; ) {
                if (sent.has("type") && "30001".equals(sent.get("type").getAsString())) {
                    JsonObject inner = com.google.gson.JsonParser.parseString(sent.get("data").getAsString()).getAsJsonObject();
                    found[0] = inner.get("cmd").getAsInt() == cmd ? inner : null;
                }
            }
            return found[0] != null;
        });
        return found[0].get("param").getAsInt();
    }

    /** A line picked in the line popup is kept for the user and the phone is reconnected on it. */
    @Test
    public void lineChosenReconnectsOnIt() throws Exception {
        open();
        View line = activity.findViewById(R.id.ctv_activity_yun_phone_info_change_line);
        openPanel();
        Drawn.tapPastGuard(line);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_change_line_op);
        phone.received.clear();
        row(list, 2).performClick();
        assertNotNull(awaitCmd(phone, 100022));
        assertEquals("线路：电信", ((TextView) line).getText().toString());
        assertTrue(!popup.isShowing());
    }

    /**
     * Another phone picked in the switch-device list is connected in the same screen, with its own
     * model's 2K switch (the first phone's model has none).
     */
    @Test
    public void switchDevicePutsTheOtherPhoneOnScreen() throws Exception {
        ToolRoutes tools = ToolRoutes.install(server);
        // the second phone's model (4) has 2K (SysInit's resolutions), the first one's none
        server.devices.get(5002L).put("ModelID", 4L);
        loadSysInit();
        open(HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0));
        tools.messagePort = phone.port();
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_fast_switching));
        YunPhoneChangeDeviceDialog dialog = dialog(YunPhoneChangeDeviceDialog.class);
        RecyclerView groups = dialog.findViewById(R.id.rv_dlg_change_device);
        // the group's header, found by its name and count as a user reads it, closes the group and opens it again
        String group = ((TextView) row(groups, 0).findViewById(R.id.tv_dlg_change_device_list_item_group_name)).getText().toString();
        for (boolean open : new boolean[]{false, true}) {
            View header = Drawn.word(dialog.getWindow().getDecorView(), group);
            assertNotNull("\"" + group + "\" whole on the screen", header);
            Drawn.touch(header);
            waitFor("the group " + (open ? "opened" : "closed") + " by its header", () -> groups.findViewHolderForAdapterPosition(0) != null
                    && groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_dlg_change_device_list_item_child_list).isShown() == open);
        }
        RecyclerView phones = row(groups, 0).findViewById(R.id.rv_dlg_change_device_list_item_child_list);
        phone.received.clear();
        row(phones, 0).performClick();
        assertNotNull(awaitCmd(phone, 100022));
        assertEquals(5002, presenter().toGetCurrentInfo().DeviceOrderID);
        assertTrue(!dialog.isShowing());
        waitFor("the 2K switch of the new phone's model", () -> activity.findViewById(R.id.fl_info_resolution_2k).getVisibility() == View.VISIBLE);
    }

    /**
     * The screen opens its other settings without root, which they hide; their switch takes the floating ball
     * off the screen, and Functions shows in its stead, whole on the window in landscape too and when the screen is
     * opened again, where it opens the function panel.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void otherSettingsHideRootAndTakeTheFloatingBallOff() throws Exception {
        open();
        assertNull("Functions beside the floating ball", Drawn.word(activity.getWindow().getDecorView(), "Functions"));
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        YunPhoneOtherSetDialog settings = dialog(YunPhoneOtherSetDialog.class);
        assertTrue("no root rows", !settings.findViewById(R.id.fl_dlg_other_set_root_app).isShown()
                && !settings.findViewById(R.id.fl_dlg_other_set_root_sys).isShown());
        Drawn.tapPastGuard(settings.findViewById(R.id.iv_dlg_other_set_float_logo_show));
        waitFor("the floating ball gone", () -> !activity.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi).isShown());
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertNotNull("Functions whole on the window in landscape", Drawn.word(activity.getWindow().getDecorView(), "Functions"));
        // reopened with the ball off, in landscape, Functions shows whole and opens the function panel
        closePeers();
        screen.pause().stop().destroy();
        open();
        awaitPicture();
        View functions = Drawn.word(activity.getWindow().getDecorView(), "Functions");
        assertNotNull("Functions on the screen opened again with the ball off", functions);
        Drawn.tapPastGuard(functions);
        waitFor("the function panel opened by Functions", activity.findViewById(R.id.fl_activity_yun_phone_info_float_container_main)::isShown);
    }

    /**
     * The phone's other system chosen in the system choice and confirmed after the countdown
     * goes to the service as command 30; the phone takes it and the screen shows it as in use.
     */
    @Test
    public void otherSystemChosenBecomesTheOneInUse() throws Exception {
        ToolRoutes tools = ToolRoutes.install(server);
        server.addDevice(5001, "Cloud phone 1", 0);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.DeviceSystemInfo = new DeviceSystemInfoBean();
        device.DeviceSystemInfo.DeviceSystemImageList = Arrays.asList(system(1, "Android 10", true), system(2, "Android 13", false));
        open(device);
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_info_system));
        com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg choice = dialog(com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg.class);
        Drawn.tap(choice.findViewById(R.id.rv_dlg_twosys_choose_list), 1);
        Drawn.tap(choice.findViewById(R.id.tv_dlg_twosys_choose_ok));
        com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg confirm = dialog(com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        View ok = confirm.findViewById(R.id.tv_dlg_twosys_cf_ok);
        assertTrue("the change is offered only after the countdown", ok.isEnabled());
        Drawn.tap(ok);
        TextView current = activity.findViewById(R.id.tv_info_system_current);
        waitFor("the new system shown", () -> current.getText().toString().endsWith("Android 13"));
        assertEquals(2L, server.devices.get(5001L).get("ImageSeries"));
        assertEquals(30L, tools.commands.get(0).get("CommandType"));
    }

    private static DeviceSystemImageListBean system(long series, String name, boolean inUse) {
        DeviceSystemImageListBean bean = new DeviceSystemImageListBean();
        bean.ImageSeries = series;
        bean.SystemName = name;
        bean.IsUseImage = inUse;
        return bean;
    }

    /** The text on this device's clipboard is in the screen's clipboard history, and chosen there it reaches the phone. */
    @Test
    public void deviceClipboardTextReachesThePhoneFromTheHistory() throws Exception {
        // the clipboard sync starts with the app, once the user has agreed to the terms
        ClipboardMManager.getInstance().init(RuntimeEnvironment.getApplication());
        open();
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "order 4411"));
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_clipboard));
        YunPhoneClipboardDialog dialog = dialog(YunPhoneClipboardDialog.class);
        RecyclerView history = dialog.findViewById(R.id.rv_dlg_clipboard);
        View entry = Drawn.tap(history, 0);
        assertEquals("order 4411", ((TextView) entry.findViewById(R.id.tv_dlg_clipboard_item_text)).getText().toString());
        View copy = row(history, 0).findViewById(R.id.tv_dlg_clipboard_item_copy);
        waitFor("the history entry shown", () -> copy.getVisibility() == View.VISIBLE);
        phone.received.clear();
        tap(copy);
        assertNotNull(awaitCmd(phone, 100017));
        assertEquals("order 4411", phone.clipboard);
        // the history's clear-all, read by its word beside the close, empties the list shown and the one kept
        View clearAll = Drawn.word(dialog.getWindow().getDecorView(), "Clear all");
        assertNotNull("the history's clear-all says what a tap does", clearAll);
        Drawn.tap(clearAll);
        waitFor("the history emptied", () -> history.getAdapter().getItemCount() == 0);
        assertTrue(SharedPreUtil.jsonToClassT(activity, "spclipboardlist", com.almenia.data.bean.buildbean.SpClipBoardBean.class).list == null);
    }

    /**
     * For a user who has passed the real-name check, on a phone with the sharing service, the
     * menu's sharing entry starts sharing after its tip: the service opens the room while the wait
     * shows, the sharing panel and the invite code come; control handed over from the panel, the tip's box
     * left unticked, reaches the phone.
     */
    @Test
    public void sharingStartsAndHandsControlOver() throws Exception {
        PhoneRoutes rooms = PhoneRoutes.install(server);
        server.addDevice(5001, "Cloud phone 1", 0);
        Map<String, Object> sharing = new LinkedHashMap<>();
        sharing.put("ServerType", 10);
        sharing.put("EndTime", System.currentTimeMillis() / 1000 + 86400);
        server.services.put(5001L, Collections.singletonList(sharing));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the stand-in's account, which has passed the real-name check, signs in; its home loads its settings
        StartRoutes.install(server);
        UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        AppDataStore.put("sp_new_guide_shown_1", true);
        Robolectric.buildActivity(NewMainActivity.class).setup();
        waitFor("the home's settings loaded", () -> !server.received("uc/LoginInit").isEmpty());
        open();
        View entry = activity.findViewById(R.id.fl_activity_yun_phone_info_screen_share);
        waitFor("the sharing entry shown", () -> entry.getVisibility() == View.VISIBLE);
        openPanel();
        Drawn.tapPastGuard(entry);
        Drawn.tap(dialog(ShareJoinTipDlg.class).findViewById(R.id.tv_share_join_tip_confirm));
        ShareJoinInviteDlg invite = dialog(ShareJoinInviteDlg.class);
        String code = rooms.rooms.keySet().iterator().next();
        assertTrue(((TextView) invite.findViewById(R.id.tv_share_join_invite_code)).getText().toString().endsWith(code));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue("the wait is still shown", !(d instanceof ShareJoinWaitDlg) || !d.isShowing());
        }
        Drawn.tap(invite.findViewById(R.id.tv_share_join_invite_cancel));

        TextView control = activity.findViewById(R.id.ctv_share_change_control);
        assertNotNull("no sharing panel", control);
        phone.received.clear();
        openPanel();
        Drawn.tapPastGuard(control);
        Drawn.tap(dialog(ShareJoinControlTipDlg.class).findViewById(R.id.tv_share_join_control_tip_confirm));
        JsonObject sent = awaitCmd(phone, 100111);
        assertNotNull("no hand-over sent", sent);
        JsonObject handOver = com.google.gson.JsonParser.parseString(sent.get("data").getAsString()).getAsJsonObject();
        assertEquals(ApiServer.USER_ID, handOver.get("noTouchUserId").getAsLong());
        waitFor("control handed over", () -> "收回权限".equals(control.getText().toString()));

        // while sharing, the sharing panel lists the members: this user, who started it, first, with no "我"
        @SuppressWarnings("unchecked")
        java.util.List<Long> members = (java.util.List<Long>) rooms.rooms.get(code).get("Members");
        members.add(10002L);
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.ctv_share_members));
        android.widget.LinearLayout rows = dialog(com.almenia.android.ui.function.sharejoin.ShareJoinMemberDlg.class).findViewById(R.id.ll_share_join_member_list);
        assertEquals("ID: " + ApiServer.USER_ID, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_share_join_member_id)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_share_join_member_inviter).getVisibility());
        assertTrue("no empty view and its invite beside the members", !rows.getRootView().findViewById(R.id.tv_share_join_member_invite).isShown());
    }

    /**
     * A member who joined someone's phone takes control from the sharing bar (the owner may not touch then),
     * and leaves from the bar's end; the service has them no more in the room.
     */
    @Test
    public void memberLeavingTellsTheService() throws Exception {
        PhoneRoutes rooms = PhoneRoutes.install(server);
        String code = rooms.open(5001, 10002);
        @SuppressWarnings("unchecked")
        java.util.List<Long> members = (java.util.List<Long>) rooms.rooms.get(code).get("Members");
        members.add(ApiServer.USER_ID);
        Intent join = new Intent().putExtra("isShareJoin", true);
        open(null, join);
        waitFor("the sharing panel", () -> activity.findViewById(R.id.viewShareFinish) != null);
        waitFor("the room asked for", () -> !server.received("device/GetRemoteAssistance").isEmpty());
        phone.received.clear();
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.ctv_share_change_control));
        JsonObject taken = com.google.gson.JsonParser.parseString(awaitCmd(phone, 100111).get("data").getAsString()).getAsJsonObject();
        assertEquals(10002, taken.get("noTouchUserId").getAsLong());
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.viewShareFinish));
        Drawn.tap(dialog(ShareJoinEndDlg.class).findViewById(R.id.tv_share_join_end_submit));
        assertTrue(activity.isFinishing());
        // the finished screen goes away, as the system does it
        screen.pause().stop().destroy();
        waitFor("the member gone from the room", () -> !members.contains(ApiServer.USER_ID));
    }

    /** A code read by the scanner the screen opens is sent to the phone. */
    @Test
    public void scannedCodeReachesThePhone() throws Exception {
        open();
        openPanel();
        Drawn.tapPastGuard(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        Drawn.tapPastGuard(dialog(YunPhoneOtherSetDialog.class).findViewById(R.id.fl_dlg_other_set_scan));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.almenia.android.ui.function.scan.AnyOrientationCaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://pay.example/qr/77"));
        JsonObject sent = awaitCmd(phone, 140002);
        assertTrue(sent.get("data").getAsString().contains("https://pay.example/qr/77"));
    }

    /** A file the phone offers is saved under the name chosen, whole. */
    @Test
    public void offeredFileIsExportedWhole() throws Exception {
        open();
        byte[] content = new byte[64 * 1024];
        new java.util.Random(5).nextBytes(content);
        phone.offerFile("export-7", "notes.txt", content);
        Dialog export = dialog(com.almenia.android.ui.function.common.FileExportDialog.class);
        Drawn.tap(export.findViewById(R.id.tv_dlg_file_export_save));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        waitFor("the exported file saved whole", () -> saved.length() == content.length);
        assertTrue(Arrays.equals(content, Files.readAllBytes(saved.toPath())));
    }

    /** The floating ball's service button opens customer service for this phone. */
    @Test
    public void serviceButtonOpensCustomerService() throws Exception {
        StartRoutes.install(server); // the service's settings switch customer service (1004) on
        loadSysInit();
        open();
        passIntro();
        Drawn.touch(activity.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi).findViewById(R.id.iv2));
        waitFor("the customer-service dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName()) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName()));
    }
}
