package com.almenia.android.ui.function.toolsbox.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.standin.ToolRoutes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchResolutionActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;

    @Before
    public void loadResolutions() throws Exception {
        tools = ToolRoutes.install(server);
        boolean[] loaded = {false};
        PreManager.getInstance().toGetSysInit(info -> loaded[0] = true);
        waitFor("the start settings loaded", () -> loaded[0]);
    }

    /** Opens the screen for model 4 with the devices, picks the second resolution and confirms the save. */
    private BatchResolutionActivity save(long... ids) throws InterruptedException {
        ArrayList<MobileDevice> devices = new ArrayList<>();
        for (long id : ids) {
            MobileDevice device = new MobileDevice();
            device.DeviceOrderID = id;
            devices.add(device);
        }
        Bundle extras = new Bundle();
        extras.putLong("modelID", 4);
        extras.putParcelableArrayList("selectDevices", devices);
        BatchResolutionActivity activity = Robolectric.buildActivity(BatchResolutionActivity.class, new Intent().putExtras(extras)).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler);
        waitFor("the second resolution row drawn", () -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("1080P", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_resolution_title)).getText().toString());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.tv_activity_br_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common2_ok).performClick();
        waitFor("the command-channel request", () -> !server.received("device/CommandChannel").isEmpty());
        return activity;
    }

    @Test
    public void pickedResolutionIsSetOnEveryDevice() throws Exception {
        save(5001, 5002);
        waitFor("the resolution update request", () -> !server.received("device/UpdateDeviceOrderResolution").isEmpty());

        assertEquals(25L, tools.commands.get(0).get("CommandType"));
        assertEquals(2.0, ((Map<?, ?>) tools.commands.get(0).get("Command")).get("ResolutionId"));
        assertEquals(Arrays.asList(5001.0, 5002.0), ((Map<?, ?>) tools.commands.get(0).get("Command")).get("DeviceOrderIDs"));
        for (long id : new long[]{5001, 5002}) {
            Map<?, ?> size = (Map<?, ?>) server.devices.get(id).get("Resolution");
            assertEquals(1080.0, size.get("PhysicsWidth"));
            assertEquals(480.0, size.get("Dpi"));
        }
    }

    @Test
    public void refusedCommandRecordsNoResolution() throws Exception {
        BatchResolutionActivity activity = save(9999);
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("no such device 9999", ShadowToast.getTextOfLatestToast());
        assertTrue(tools.commands.isEmpty());
        assertTrue(server.received("device/UpdateDeviceOrderResolution").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
