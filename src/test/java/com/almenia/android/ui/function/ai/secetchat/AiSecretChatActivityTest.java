package com.almenia.android.ui.function.ai.secetchat;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiSecretChatActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static int shown(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchTurnsSecretChatOnAndTheDialogSetsTheExpiry() throws Exception {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 700;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiSecretChatActivity.class).putExtra("userMobileDevice", device);
        AiSecretChatActivity activity = Robolectric.buildActivity(AiSecretChatActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.iv_activity_ai_secret_chat_content);
        waitFor("the secret-chat text shown", () -> "Secret chat".contentEquals(content.getText()));
        assertEquals("Secret chat", content.getText().toString());

        // the icon changes when the app has the server's answer, not when the server has the request
        ImageView open = activity.findViewById(R.id.iv_activity_ai_secret_chat_open_all);
        Drawn.tap(open);
        waitFor("the switch shown open", () -> shown(open) == R.drawable.icon_ai_secret_chat_open);
        assertEquals(R.drawable.icon_ai_secret_chat_open, shown(open));
        assertEquals(Boolean.TRUE, routes.secretChat.get(700L).get("IsAIEncryChat"));

        // OK on the current choice sends nothing; a new expiry is sent
        Drawn.tap(activity.findViewById(R.id.iv_activity_ai_secret_chat_set));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_ai_chat_type_ok));
        assertEquals(1, server.received("device/SetAIEncryChat").size());
        Drawn.tap(activity.findViewById(R.id.iv_activity_ai_secret_chat_set));
        Dialog types = ShadowDialog.getLatestDialog();
        // the second of the scripts every user shares
        Drawn.tap(types.findViewById(R.id.rv_dlg_ai_chat_type), 1);
        Drawn.tap(types.findViewById(R.id.rv_dlg_ai_chat_expire_time), 2);
        Drawn.tap(types.findViewById(R.id.tv_dlg_ai_chat_type_ok));
        waitFor("the one-day expiry sent", () -> server.received("device/SetAIEncryChat").size() > 1);

        assertEquals(2.0, server.received("device/SetAIEncryChat").get(1).data.get("SwitchType"));
        assertEquals(86400, routes.secretChat.get(700L).get("MsgExpireSecond"));
        assertEquals(2, routes.secretChat.get(700L).get("ScriptType"));
    }

    @Test
    public void settingsBeforeTheConfigIsLoadedAreRefused() {
        AiSecretChatActivity activity = Robolectric.buildActivity(AiSecretChatActivity.class).setup().get();
        activity.findViewById(R.id.iv_activity_ai_secret_chat_set).performClick();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/GetAIEncryChatConfig").isEmpty());
    }
}
