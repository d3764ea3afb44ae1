package com.almenia.android.ui.function.ai.man;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiManActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void boundCompanionShowsWithTodaysMessagesLeft() throws Exception {
        Map<String, Object> mia = new LinkedHashMap<>();
        mia.put("ChatUserID", 31);
        mia.put("NickName", "Mia");
        routes.companions.put(1000L, mia);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 1000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiManActivity.class).putExtra("userMobileDevice", device);
        AiManActivity activity = Robolectric.buildActivity(AiManActivity.class, intent).setup().get();
        TextView remain = activity.findViewById(R.id.tv_ai_man_chat_remain_num);
        waitFor(() -> remain.getText().length() > 0);

        assertEquals("今日剩余聊天条数:5条", remain.getText().toString());
        assertEquals(1000.0, server.received("device/GetDeviceAIChatUser").get(0).data.get("DeviceOrderID"));
    }
}
