package com.almenia.android.ui.function.ai.secetchat;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiSecretChatActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void switchTurnsSecretChatOnForTheDevice() throws Exception {
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 700;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiSecretChatActivity.class).putExtra("userMobileDevice", device);
        AiSecretChatActivity activity = Robolectric.buildActivity(AiSecretChatActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.iv_activity_ai_secret_chat_content);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("Secret chat", content.getText().toString());

        ImageView open = activity.findViewById(R.id.iv_activity_ai_secret_chat_open_all);
        open.performClick();
        waitFor(() -> Boolean.TRUE.equals(routes.secretChat.get(700L).get("IsAIEncryChat")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, routes.secretChat.get(700L).get("IsAIEncryChat"));
        assertEquals(R.drawable.icon_ai_secret_chat_open, shadowOf(open.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsBeforeTheConfigIsLoadedAreRefused() {
        AiSecretChatActivity activity = Robolectric.buildActivity(AiSecretChatActivity.class).setup().get();
        activity.findViewById(R.id.iv_activity_ai_secret_chat_set).performClick();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }
}
