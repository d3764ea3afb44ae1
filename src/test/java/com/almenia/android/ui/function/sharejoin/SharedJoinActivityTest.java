package com.almenia.android.ui.function.sharejoin;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.PhoneRoutes;
import com.evvario.permission.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining someone else's shared phone with the invite code its owner handed out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SharedJoinActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private SharedJoinActivity open() {
        HomeRoutes.install(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(SharedJoinActivity.class).setup().get();
    }

    private static void submit(SharedJoinActivity activity, String code) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_activity_shared_join_invite_code)).setText(code);
        Thread.sleep(510);
        activity.findViewById(R.id.btn_activity_shared_join_submit).performClick();
        if (ShadowDialog.getLatestDialog() instanceof ShareJoinTipDlg && ShadowDialog.getLatestDialog().isShowing()) {
            // the one-time tip before joining: close it as the user does
            Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_join_tip_confirm));
        }
    }

    @Test
    public void inviteCodeOpensTheSharedPhone() throws Exception {
        PhoneRoutes rooms = PhoneRoutes.install(server);
        String code = rooms.open(5002, 10002);
        SharedJoinActivity activity = open();
        submit(activity, code);
        waitFor("the phone screen started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YunPhoneInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5002", started.getStringExtra("DeviceOrderID"));
        assertTrue(started.getBooleanExtra("isShareJoin", false));
        RemoteAssistanceRespInfo room = started.getParcelableExtra("RemoteAssistanceRespInfo");
        assertEquals("room-" + code, room.RtcRoomId);
    }

    @Test
    public void emptyOrUnknownCodeIsRefused() throws Exception {
        PhoneRoutes.install(server);
        SharedJoinActivity activity = open();
        submit(activity, "");
        waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/JoinRemoteAssistance").isEmpty());

        submit(activity, "R99999");
        waitFor("the join-failed toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加入房间失败"));
        assertEquals("加入房间失败:invite code not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
    }

    @Test
    public void interruptedMicrophoneRequestDoesNotJoin() throws Exception {
        PhoneRoutes rooms = PhoneRoutes.install(server);
        String code = rooms.open(5002, 10002);
        HomeRoutes.install(server);
        SharedJoinActivity activity = Robolectric.buildActivity(SharedJoinActivity.class).setup().get();
        submit(activity, code);
        // the app's note on the microphone, then the system's request, which is interrupted: no answers come back
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_know));
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), request.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, request).setup().get();
        permissions.onRequestPermissionsResult(PermissionsActivity.REQUEST_CODE, new String[0], new int[0]);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("joined without the microphone", server.received("device/JoinRemoteAssistance").isEmpty());
    }
}
