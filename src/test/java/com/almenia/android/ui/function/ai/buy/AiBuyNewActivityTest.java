package com.almenia.android.ui.function.ai.buy;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
public class AiBuyNewActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void recordsOpenWithTheDeviceOfTheRunningSearch() throws Exception {
        Map<String, Object> search = new LinkedHashMap<>();
        search.put("TaskID", 9);
        search.put("State", 1);
        routes.aiBuyLog.add(search);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 900;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiBuyNewActivity.class).putExtra("userMobileDevice", device);
        AiBuyNewActivity activity = Robolectric.buildActivity(AiBuyNewActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_activity_ai_record).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(AiBuyRecordActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(900L, ((UserMobileDevice) started[0].getParcelableExtra("userMobileDevice")).DeviceOrderID);
        assertEquals(900.0, server.received("device/GetAIBuyLog").get(0).data.get("DeviceOrderID"));
    }
}
