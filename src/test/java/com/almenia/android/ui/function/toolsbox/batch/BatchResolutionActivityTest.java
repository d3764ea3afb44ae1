package com.almenia.android.ui.function.toolsbox.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.toolsbox.ToolsBoxFragment;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almenia.standin.StartRoutes;
import com.almenia.standin.ToolRoutes;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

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
import java.util.Collections;
import java.util.List;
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
        loadSysInit();
    }

    /** Picks the resolution of the given row and title on the screen the intent opens and confirms the save. */
    private BatchResolutionActivity save(Intent intent, int row, String title) throws InterruptedException {
        BatchResolutionActivity activity = Robolectric.buildActivity(BatchResolutionActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler);
        waitFor("the resolutions listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > row);
        View picked = Drawn.row(rows, row);
        assertEquals(title, ((TextView) picked.findViewById(R.id.tv_resolution_title)).getText().toString());
        picked.performClick();
        // the quality and fps buttons, which the presenter never fills, and the resolution buttons, whose choice the
        // list makes, are not shown
        for (int id : new int[]{R.id.tv_activity_br_q0, R.id.tv_activity_br_q1, R.id.tv_activity_br_q2, R.id.tv_activity_br_q3,
                R.id.tv_activity_br_q4, R.id.tv_activity_br_fps0, R.id.tv_activity_br_fps1, R.id.tv_activity_br_fps2,
                R.id.tv_activity_br_r0, R.id.tv_activity_br_r1, R.id.tv_activity_br_r2, R.id.tv_activity_br_r3}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        Drawn.tap(activity.findViewById(R.id.tv_activity_br_save));
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_common2_ok));
        waitFor("the command-channel request", () -> !server.received("device/CommandChannel").isEmpty());
        return activity;
    }

    /** The phones of the model group of the given tab, the first of them given, picked in the batch bar's device picker, on the resolution screen it opens. */
    private Intent pickAll(int tab, long first, int phones) throws InterruptedException {
        StartRoutes.install(server);
        PreManager.getInstance().initModelIDs();
        waitFor("the model group loaded", () -> PreManager.getInstance().isGroupModelID(1, 1));
        Bundle extras = new Bundle();
        extras.putInt("type", 12);
        BatchResolutionSelectActivity picker = Robolectric.buildActivity(BatchResolutionSelectActivity.class,
                new Intent().putExtras(extras)).setup().get();
        RecyclerView groups = picker.findViewById(R.id.rv_activity_br_group_list);
        Drawn.tapPastGuard((View) ((CommonNavigator) ((MagicIndicator) picker.findViewById(R.id.magic_indicator_activity_br)).getNavigator()).getPagerTitleView(tab));
        View group = Drawn.row(groups, 0, shown -> {
            List<UserMobileDevice> listed = ((NewGroupManagerListBean) ((BaseQuickAdapter<?, ?>) groups.getAdapter()).getData().get(0)).userMobileDeviceList;
            return listed.size() == phones && listed.get(0).DeviceOrderID == first;
        });
        Thread.sleep(510);
        Drawn.tap(group.findViewById(R.id.iv_activity_all_restart_set_item_select));
        picker.findViewById(R.id.tv_activity_br_next).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(BatchResolutionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pickedResolutionIsSetOnEveryDevice() throws Exception {
        server.addDevice(5003, "Cloud phone 3", 1);
        save(pickAll(0, 5001, 2), 1, "1080P");
        waitFor("the resolution update request", () -> !server.received("device/UpdateDeviceOrderResolution").isEmpty());

        assertEquals(25L, tools.commands.get(0).get("CommandType"));
        assertEquals(2.0, ((Map<?, ?>) tools.commands.get(0).get("Command")).get("ResolutionId"));
        List<Object> ids = new ArrayList<>((List<?>) ((Map<?, ?>) tools.commands.get(0).get("Command")).get("DeviceOrderIDs"));
        Collections.sort(ids, (a, b) -> Double.compare((Double) a, (Double) b));
        assertEquals(Arrays.asList(5001.0, 5003.0), ids);
        for (long id : new long[]{5001, 5003}) {
            Map<?, ?> size = (Map<?, ?>) server.devices.get(id).get("Resolution");
            assertEquals(1080.0, size.get("PhysicsWidth"));
            assertEquals(480.0, size.get("Dpi"));
        }
    }

    @Test
    public void the2KPhoneIsOffered2K() throws Exception {
        save(pickAll(1, 5002, 1), 2, "2K");
        waitFor("the resolution update request", () -> !server.received("device/UpdateDeviceOrderResolution").isEmpty());

        assertEquals(3.0, ((Map<?, ?>) tools.commands.get(0).get("Command")).get("ResolutionId"));
        assertEquals(Collections.singletonList(5002.0), ((Map<?, ?>) tools.commands.get(0).get("Command")).get("DeviceOrderIDs"));
        assertEquals(1440.0, ((Map<?, ?>) server.devices.get(5002L).get("Resolution")).get("PhysicsWidth"));
    }

    @Test
    public void refusedCommandRecordsNoResolution() throws Exception {
        MobileDevice unknown = new MobileDevice();
        unknown.DeviceOrderID = 9999;
        Bundle extras = new Bundle();
        extras.putLong("modelID", 4);
        extras.putParcelableArrayList("selectDevices", new ArrayList<>(Collections.singletonList(unknown)));
        BatchResolutionActivity activity = save(new Intent().putExtras(extras), 1, "1080P");
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("no such device 9999", ShadowToast.getTextOfLatestToast());
        assertTrue(tools.commands.isEmpty());
        assertTrue(server.received("device/UpdateDeviceOrderResolution").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theToolsBoxToolOpensTheDevicePicker() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToolsBoxFragment()).commitNow();
        RecyclerView tools = host.findViewById(R.id.rv_fragment_tools_box);
        Drawn.row(tools, 9, row -> Drawn.word(row, "批量设置分辨率") != null).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull("the device picker opened", opened);
        assertEquals(BatchResolutionSelectActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("type", 0));
    }
}
