package com.almenia.android.ui.function.yunphone.batch.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.ToolRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchRootActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;

    @Before
    public void installTools() {
        tools = ToolRoutes.install(server);
    }

    private BatchRootActivity open(long... ids) {
        ArrayList<UserMobileDevice> devices = new ArrayList<>();
        for (long id : ids) {
            UserMobileDevice device = new UserMobileDevice();
            device.DeviceOrderID = id;
            device.MobileDeviceInfo = new MobileDevice();
            device.MobileDeviceInfo.DeviceOrderID = id;
            devices.add(device);
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("selectId", devices);
        return Robolectric.buildActivity(BatchRootActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void systemRootOpensOnEveryPickedDevice() throws Exception {
        BatchRootActivity activity = open(5001, 5002);
        assertEquals(activity.getString(R.string.batch_root), ((TextView) activity.findViewById(R.id.tv_activity_batch_root_title)).getText().toString());
        activity.findViewById(R.id.tv_fragment_batch_sys_root_open).performClick();
        waitFor("the screen to close", activity::isFinishing);

        assertEquals(19L, tools.commands.get(0).get("CommandType"));
        assertEquals(true, server.devices.get(5001L).get("IsRoot"));
        assertEquals(true, server.devices.get(5002L).get("IsRoot"));
    }

    @Test
    public void oneUnrootedDeviceOffersOnlyOpen() {
        BatchRootActivity activity = open(5001);
        assertEquals(activity.getString(R.string.root_), ((TextView) activity.findViewById(R.id.tv_activity_batch_root_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_fragment_batch_sys_root_close).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fragment_batch_sys_root_open).getVisibility());
        assertTrue(tools.commands.isEmpty());
    }
}
