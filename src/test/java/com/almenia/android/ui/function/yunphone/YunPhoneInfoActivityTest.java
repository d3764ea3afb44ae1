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
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.customerservice.CustomerServiceDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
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
        activity = Robolectric.buildActivity(YunPhoneInfoActivity.class, intent).setup().get();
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
        assertNotNull("timed out waiting for the bitrate at the signalling peer", sent);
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
        waitFor("the exported file saved whole", () -> saved.length() == content.length);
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
        waitFor("the customer-service dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName()) != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CustomerServiceDialog.class.getName()));
    }
}
