package com.almenia.android.ui.function.ai.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiBuyRecordActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** A running search is shown as waiting; cancelling it stops it on the service and hides the wait. */
    @Test
    public void runningSearchIsCancelled() throws Exception {
        Map<String, Object> search = new LinkedHashMap<>();
        search.put("TaskID", 7);
        search.put("State", 1);
        search.put("DeviceOrderID", 5001L);
        routes.aiBuyLog.add(search);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.MobileDeviceInfo = new MobileDevice();
        device.MobileDeviceInfo.JobState = 1001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiBuyRecordActivity.class).putExtra("userMobileDevice", device);
        AiBuyRecordActivity activity = Robolectric.buildActivity(AiBuyRecordActivity.class, intent).setup().get();
        View waiting = activity.findViewById(R.id.ll_ai_search_wait);
        // the log is read when the screen asks for its pictures
        waitFor("the sign-url request", () -> !server.received("sys/CreateSignUrl").isEmpty());
        assertEquals(View.VISIBLE, waiting.getVisibility());

        Thread.sleep(510);
        Drawn.tap(activity.findViewById(R.id.iv_ai_search_wait_cancel));
        waitFor("the waiting view gone", () -> waiting.getVisibility() == View.GONE);

        assertEquals(View.GONE, waiting.getVisibility());
        assertFalse(activity.findViewById(R.id.iv_ai_search_wait_cancel).isShown());
        assertEquals(3, ((Number) search.get("State")).intValue());
        assertEquals(1.0, server.received("device/CancelAIBuySearch").get(0).data.get("CancelType"));
    }
}
