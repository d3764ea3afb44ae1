package com.almenia.android.ui.function.yunphone;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.almenia.android.BuildConfig;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.standin.ApiServer;
import com.almenia.standin.CmdPeer;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SignUtil;
import com.base.cmd.connect.client.CmdStateRespInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The cloud phone screen's presenter against the stand-in phone (CmdPeer on loopback): connect,
 * keys and touches sent, and the disconnect, kick-out and idle-timeout branches.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YunPhoneInfoActivityPresenterTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final FrameLayout playView = new FrameLayout(RuntimeEnvironment.getApplication());

    private YunPhoneInfoActivityContract.View view() {
        return (YunPhoneInfoActivityContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{YunPhoneInfoActivityContract.View.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    switch (method.getName()) {
                        case "getMyContext":
                            return RuntimeEnvironment.getApplication();
                        case "getPlayView":
                            return playView;
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) return false;
                            if (type == int.class) return 0;
                            if (type == int[].class) return new int[2];
                            return null;
                    }
                });
    }

    private YunPhoneInfoActivityPresenter start(int port) {
        MobileDevice device = new MobileDevice();
        device.IP = "127.0.0.1";
        device.LocalIP = "127.0.0.1";
        device.MessagePort = port;
        device.ControlPort = port;
        device.WebRTCIP = "127.0.0.1";
        device.WebRTCPort = "1";
        device.DeviceOrderID = 42;
        device.width = 720;
        device.height = 1280;
        playView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        playView.layout(0, 0, 720, 1280);
        YunPhoneInfoActivityPresenter presenter = new YunPhoneInfoActivityPresenter();
        presenter.setView(view());
        presenter.subscribe();
        presenter.init(device, 42, null, 0, null);
        return presenter;
    }

    private void awaitCall(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains(name) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("view was not told " + name + ", got " + calls, calls.contains(name));
    }

    private static JsonObject awaitCmd(CmdPeer peer, int type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            JsonObject cmd = peer.received.poll(100, TimeUnit.MILLISECONDS);
            if (cmd != null && cmd.get("cmdType").getAsInt() == type) {
                return cmd;
            }
        }
        throw new AssertionError("timed out waiting for command " + type + " at the phone");
    }

    @Test
    public void keysAndTouchesReachThePhone() throws Exception {
        try (CmdPeer peer = new CmdPeer()) {
            YunPhoneInfoActivityPresenter presenter = start(peer.port());
            awaitCall("hideTips");

            presenter.onKey(KeyEvent.KEYCODE_BACK);
            JsonObject key = awaitCmd(peer, 100019);
            assertNotNull(key);
            assertEquals("input keyevent KEYCODE_BACK", key.get("data").getAsString());

            View surface = playView.getChildAt(0);
            long now = SystemClock.uptimeMillis();
            surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360, 640, 0));
            assertNotNull(awaitCmd(peer, 100023));
            presenter.unsubscribe();
        }
    }

    @Test
    public void noConnectionShowsTheDisconnectedDialog() throws Exception {
        int closedPort;
        try (CmdPeer peer = new CmdPeer()) {
            closedPort = peer.port();
        }
        YunPhoneInfoActivityPresenter presenter = start(closedPort);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(calls.contains("disconnected"));
        presenter.unsubscribe();
    }

    @Test
    public void kickOutAndRestartCloseTheScreen() throws Exception {
        try (CmdPeer peer = new CmdPeer()) {
            YunPhoneInfoActivityPresenter presenter = start(peer.port());
            presenter.cmdCloseClient(new CmdStateRespInfo(true, 0, 0, "id"), "4");
            awaitCall("outLine");
            presenter.cmdCloseClient(new CmdStateRespInfo(true, 0, 0, "id"), "6");
            awaitCall("killRestart");
            presenter.unsubscribe();
        }
    }

    @Test
    public void idleScreenAsksWhetherToStay() throws Exception {
        try (CmdPeer peer = new CmdPeer()) {
            YunPhoneInfoActivityPresenter presenter = start(peer.port());
            // the countdown starts once the phone has connected, without a turn of the screen
            awaitCall("hideTips");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            assertTrue(!calls.contains("showTimeOutDlg"));
            presenter.onKey(KeyEvent.KEYCODE_HOME);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            assertTrue(!calls.contains("showTimeOutDlg"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            assertTrue(calls.contains("showTimeOutDlg"));
            presenter.unsubscribe();
        }
    }

    @Test
    public void shareAsksTheServiceForAnInviteCodeAndRefusesAnEmptyOne() throws Exception {
        SignUtil.signKey(BuildConfig.sign_key);
        ApiServer server = new ApiServer().start();
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        HttpManager.getInstance().init(false, "officialTaoxin", "https://domain.service.example/", "https://app.service.example/");
        final String[] code = {""};
        server.route("device/RemoteAssistance", data -> Collections.singletonMap("AuthCode", code[0]));
        try (CmdPeer peer = new CmdPeer()) {
            YunPhoneInfoActivityPresenter presenter = start(peer.port());

            presenter.toShareJoinTip(false);
            awaitCall("showToast");
            assertTrue(!calls.contains("showShareJoinInviteDlg"));
            assertTrue(!calls.contains("showShareAnchorControl"));
            assertTrue(calls.contains("hideShareJoinWaitDlg"));

            code[0] = "K7Q2";
            presenter.toShareJoinTip(false);
            awaitCall("showShareJoinInviteDlg");
            assertTrue(calls.contains("showShareAnchorControl"));
            assertTrue(presenter.isShareJoinState());
            assertEquals("42", String.valueOf(server.received("device/RemoteAssistance").get(0).data.get("DeviceOrderId")).replace(".0", ""));
            presenter.unsubscribe();
        } finally {
            server.stop();
            System.clearProperty(HttpManager.DOMAIN_PROPERTY);
        }
    }

    @Test
    public void textCopiedOnThePhoneIsInTheHistoryAndGoesBack() throws Exception {
        try (CmdPeer peer = new CmdPeer()) {
            YunPhoneInfoActivityPresenter screen = start(peer.port());
            awaitCall("hideTips");
            screen.cmdCopyCutResult(new CmdStateRespInfo(true, 0, 0, "id"), "hello cloud");
            shadowOf(Looper.getMainLooper()).idle();

            YunPhoneClipboardDialogPresenter dialog = new YunPhoneClipboardDialogPresenter();
            dialog.bindData(screen.toGetCurrentInfo());
            dialog.setView((YunPhoneClipboardDialogContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{YunPhoneClipboardDialogContract.View.class}, (proxy, method, args) -> {
                        calls.add(method.getName());
                        return null;
                    }));
            dialog.subscribe();
            dialog.init();
            dialog.OnItemClick(0);
            dialog.toCopy();

            awaitCall("showToastCopySuccess");
            assertEquals("hello cloud", peer.clipboard);
            dialog.unsubscribe();
            screen.unsubscribe();
        }
    }
}
