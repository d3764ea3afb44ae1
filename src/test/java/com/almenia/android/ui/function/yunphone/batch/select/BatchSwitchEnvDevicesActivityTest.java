package com.almenia.android.ui.function.yunphone.batch.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.Event;
import com.almenia.standin.ToolRoutes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchSwitchEnvDevicesActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;
    private final List<Long> watched = new ArrayList<>();

    @Subscribe
    public void onWatch(Event.toAddHeartPhoneIds event) {
        watched.add(event.mobileDevice.DeviceOrderID);
    }

    @Before
    public void installTools() {
        tools = ToolRoutes.install(server);
    }

    /** Opens the screen as its toActivity does, picks every device offered and switches. */
    private BatchSwitchEnvDevicesActivity switchAll() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BatchSwitchEnvDevicesActivity.toActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        BatchSwitchEnvDevicesActivity activity = Robolectric.buildActivity(BatchSwitchEnvDevicesActivity.class, intent).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rv_activity_br_group_list);
        waitFor("the groups listed", () -> groups.getAdapter().getItemCount() > 0);
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.tv_activity_br_all_select).performClick();
        activity.findViewById(R.id.tv_activity_br_next).performClick();
        waitFor("the screen to close", activity::isFinishing);
        EventBus.getDefault().unregister(this);
        return activity;
    }

    @Test
    public void everyPickedDeviceSwitchesAndIsWatched() throws Exception {
        switchAll();
        assertEquals(39L, tools.commands.get(0).get("CommandType"));
        List<?> ids = (List<?>) ((Map<?, ?>) tools.commands.get(0).get("Command")).get("DeviceOrderIDs");
        List<Object> sorted = new ArrayList<>(ids);
        Collections.sort(sorted, (a, b) -> Double.compare((Double) a, (Double) b));
        assertEquals(Arrays.asList(5001.0, 5002.0), sorted);
        Collections.sort(watched);
        assertEquals(Arrays.asList(5001L, 5002L), watched);
        assertEquals("批量切换环境中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void model12IsNotOffered() throws Exception {
        server.devices.get(5002L).put("ModelID", 12L);
        switchAll();
        assertEquals(Collections.singletonList(5001.0), ((Map<?, ?>) tools.commands.get(0).get("Command")).get("DeviceOrderIDs"));
    }
}
