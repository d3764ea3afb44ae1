package com.almenia.android.ui.function.yunphone;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import com.almenia.standin.CmdPeer;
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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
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
        phone = new CmdPeer();
        signal = new SignalPeer();
        String ws = signal.startAndGetUrl();
        MobileDevice device = new MobileDevice();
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
        screen = Robolectric.buildActivity(YunPhoneInfoActivity.class, intent).setup();
        activity = screen.get();
        waitFor(() -> !signal.received.isEmpty() && !phone.received.isEmpty());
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

    /** The newest shown dialog of that type, once it is shown. */
    private static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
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

    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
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
        for (int i = 0; i < 100; i++) {
            waitFor(() -> true);
            JsonObject cmd = peer.received.poll(100, TimeUnit.MILLISECONDS);
            if (cmd != null && cmd.get("cmdType").getAsInt() == type) {
                return cmd;
            }
        }
        return null;
    }

    /** The picture is up (offer, answer, first frame): the screen's wait is gone. */
    private void awaitPicture() throws InterruptedException {
        View wait = activity.findViewById(R.id.svga_loading_view);
        waitFor(() -> wait.getVisibility() == View.GONE);
        assertEquals("the first frame never came", View.GONE, wait.getVisibility());
    }

    /** Job 20 and job 30: the picture connects, the PiP button shows, and PiP puts the phone in the floating window. */
    @Test
    public void pictureConnectsAndPipOpensTheFloatingWindow() throws Exception {
        server.route("extendserver/GetUserExpandServices", data -> {
            Map<String, Object> pip = new HashMap<>();
            pip.put("ServerType", 11);
            pip.put("IsBuy", 1);
            pip.put("EndTime", System.currentTimeMillis() / 1000 + 86400);
            Map<String, Object> service = new HashMap<>();
            service.put("DeviceOrderID", 5001);
            service.put("DeviceExpandService", pip);
            return Collections.singletonMap("UserDeviceExpandServices", Collections.singletonList(service));
        });
        open();
        awaitPicture();
        assertTrue(signal.received.stream().anyMatch(m -> m.has("type") && "answer".equals(m.get("type").getAsString())));
        View pip = activity.findViewById(R.id.fl_activity_yun_phone_info_picture_in_picture);
        waitFor(() -> pip.getVisibility() == View.VISIBLE);
        assertEquals("the PiP button stays hidden", View.VISIBLE, pip.getVisibility());

        ShadowSettings.setCanDrawOverlays(true);
        tap(pip);
        tap(dialog(PipGuideDialog.class).findViewById(R.id.tv_pip_guide_confirm));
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

    /** Job 20: the phone's input method asks for the keyboard; it opens, and what is typed reaches the phone. */
    @Test
    public void keyboardRequestOpensTheKeyboardAndTypingReachesThePhone() throws Exception {
        open();
        awaitPicture();
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        phone.push(1000411, "1");
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> decor.findFocus() != null && decor.findFocus().onCheckIsTextEditor());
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
        waitFor(() -> !keyboard.isSoftInputVisible());
        assertTrue("the keyboard stayed open", !keyboard.isSoftInputVisible());
    }

    /** Job 20: turning the device keeps the session: the same screen, in landscape, with its picture still up. */
    @Test
    public void rotationKeepsTheSession() throws Exception {
        open();
        awaitPicture();
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen was recreated", screen.get() == activity && !activity.isDestroyed());
        assertTrue(activity.isLandscape());
        assertTrue("the picture was dropped", presenter().isPipConnectionReady());
    }

    /** Job 21: a picture quality chosen in the quality dialog reaches the stream as its new bitrate. */
    @Test
    public void qualityChosenSetsTheStreamBitrate() throws Exception {
        open();
        tap(activity.findViewById(R.id.fl_activity_yun_phone_info_quality_set));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QualitySetDialog);
        signal.received.clear();
        tap(dialog.findViewById(R.id.tv_dlg_quality_set_quality1));
        JsonObject sent = signal.received.poll(10, TimeUnit.SECONDS);
        assertEquals(30001, sent.get("type").getAsInt());
        JsonObject bitrate = com.google.gson.JsonParser.parseString(sent.get("data").getAsString()).getAsJsonObject();
        assertEquals(5001, bitrate.get("cmd").getAsInt());
        assertEquals(PreManager.getInstance().getBitrateList(activity).get(1).bitrate, bitrate.get("param").getAsInt());
    }

    /** Job 22: a line picked in the line popup is kept for the user and the phone is reconnected on it. */
    @Test
    public void lineChosenReconnectsOnIt() throws Exception {
        open();
        View line = activity.findViewById(R.id.ctv_activity_yun_phone_info_change_line);
        tap(line);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_change_line_op);
        phone.received.clear();
        row(list, 2).performClick();
        assertNotNull(awaitCmd(phone, 100022));
        assertEquals("线路：电信", ((TextView) line).getText().toString());
        assertTrue(!popup.isShowing());
    }

    /** Job 23: another phone picked in the switch-device list is connected in the same screen. */
    @Test
    public void switchDevicePutsTheOtherPhoneOnScreen() throws Exception {
        ToolRoutes tools = ToolRoutes.install(server);
        open();
        tools.messagePort = phone.port();
        tap(activity.findViewById(R.id.fl_activity_yun_phone_info_fast_switching));
        YunPhoneChangeDeviceDialog dialog = dialog(YunPhoneChangeDeviceDialog.class);
        RecyclerView groups = dialog.findViewById(R.id.rv_dlg_change_device);
        RecyclerView phones = row(groups, 0).findViewById(R.id.rv_dlg_change_device_list_item_child_list);
        phone.received.clear();
        row(phones, 0).performClick();
        assertNotNull(awaitCmd(phone, 100022));
        assertEquals(5002, presenter().toGetCurrentInfo().DeviceOrderID);
        assertTrue(!dialog.isShowing());
    }

    /** Job 25: root granted to one app from the app list, then system root switched on. */
    @Test
    public void rootForOneAppThenForTheSystem() throws Exception {
        open();
        phone.apps.put("com.example.notes", false);
        tap(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        tap(dialog(YunPhoneOtherSetDialog.class).findViewById(R.id.fl_dlg_other_set_root_app));
        SpecifyAppRootDialog apps = dialog(SpecifyAppRootDialog.class);
        row(apps.findViewById(R.id.rv_dlg_specify_app_root_list), 0).performClick();
        tap(apps.findViewById(R.id.tv_dlg_specify_app_root_save));
        assertNotNull(awaitCmd(phone, 100004));
        assertEquals(Boolean.TRUE, phone.apps.get("com.example.notes"));

        tap(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        tap(dialog(YunPhoneOtherSetDialog.class).findViewById(R.id.fl_dlg_other_set_root_sys));
        tap(dialog(OpenSysRootDlg.class).findViewById(R.id.tv_sys_root));
        assertNotNull(awaitCmd(phone, 100018));
        assertTrue(phone.systemRoot);
    }

    /** Job 26: the phone's other system (the one in use is not offered) is chosen; it is shown as in use and the phone is reconnected. */
    @Test
    public void otherSystemChosenBecomesTheOneInUse() throws Exception {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.DeviceSystemInfo = new DeviceSystemInfoBean();
        device.DeviceSystemInfo.DeviceSystemImageList = Arrays.asList(system(1, "Android 10", true), system(2, "Android 13", false));
        open(device);
        tap(activity.findViewById(R.id.fl_info_system));
        ChangeSystemDialog dialog = dialog(ChangeSystemDialog.class);
        row(dialog.findViewById(R.id.rv_dlg_change_system_list), 0).performClick();
        phone.received.clear();
        tap(dialog.findViewById(R.id.tv_dlg_change_system_change));
        assertNotNull(awaitCmd(phone, 100022));
        assertTrue(((TextView) activity.findViewById(R.id.tv_info_system_current)).getText().toString().endsWith("Android 13"));
    }

    private static DeviceSystemImageListBean system(long series, String name, boolean inUse) {
        DeviceSystemImageListBean bean = new DeviceSystemImageListBean();
        bean.ImageSeries = series;
        bean.SystemName = name;
        bean.IsUseImage = inUse;
        return bean;
    }

    /** Job 27 (camera): a code read by the scanner the screen opens is sent to the phone. */
    @Test
    public void scannedCodeReachesThePhone() throws Exception {
        open();
        tap(activity.findViewById(R.id.fl_activity_yun_phone_info_other_set));
        tap(dialog(YunPhoneOtherSetDialog.class).findViewById(R.id.fl_dlg_other_set_scan));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.almenia.android.ui.function.scan.AnyOrientationCaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://pay.example/qr/77"));
        JsonObject sent = awaitCmd(phone, 140002);
        assertTrue(sent.get("data").getAsString().contains("https://pay.example/qr/77"));
    }

    /** Job 31: a file the phone offers is saved under the name chosen, whole. */
    @Test
    public void offeredFileIsExportedWhole() throws Exception {
        open();
        byte[] content = new byte[64 * 1024];
        new java.util.Random(5).nextBytes(content);
        phone.offerFile("export-7", "notes.txt", content);
        Dialog export = dialog(com.almenia.android.ui.function.common.FileExportDialog.class);
        tap(export.findViewById(R.id.tv_dlg_file_export_save));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        waitFor(() -> saved.length() == content.length);
        assertTrue(Arrays.equals(content, Files.readAllBytes(saved.toPath())));
    }

    /** Job 32: the floating ball's service button opens customer service for this phone. */
    @Test
    public void serviceButtonOpensCustomerService() throws Exception {
        open();
        View ball = activity.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi);
        View service = ball.findViewById(R.id.iv2);
        long now = SystemClock.uptimeMillis();
        service.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        service.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName()) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName()));
    }
}
