package com.almenia.android.ui.function.yunphone.restartset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.standin.ToolRoutes;
import com.almenia.cloud.service.Drawn;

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

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AllRestartSetActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;

    @Before
    public void installTools() {
        tools = ToolRoutes.install(server);
    }

    private AllRestartSetActivity open() throws InterruptedException {
        AllRestartSetActivity activity = Robolectric.buildActivity(AllRestartSetActivity.class, new Intent().putExtra("type", 0)).setup().get();
        androidx.recyclerview.widget.RecyclerView groups = activity.findViewById(R.id.rv_activity_all_restart_set_group_list);
        waitFor("the groups listed", () -> groups.getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void allDevicesPickedAreRestarted() throws Exception {
        AllRestartSetActivity activity = open();
        activity.findViewById(R.id.tv_activity_all_restart_set_all_select).performClick();
        assertTrue(((TextView) activity.findViewById(R.id.tv_activity_all_restart_set_select_count)).getText().toString().contains("2"));
        activity.findViewById(R.id.tv_activity_all_restart_set_to_restart_set).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Drawn.tap(confirm.findViewById(R.id.tv_dlg_common_ok));
        waitFor("the screen to close", activity::isFinishing);

        assertEquals(3L, tools.commands.get(0).get("CommandType"));
        assertEquals(Arrays.asList(5001.0, 5002.0), ((Map<?, ?>) tools.commands.get(0).get("Command")).get("DeviceOrderIDs"));
    }

    @Test
    public void noDevicePickedAsksForOne() throws Exception {
        AllRestartSetActivity activity = open();
        activity.findViewById(R.id.tv_activity_all_restart_set_to_restart_set).performClick();
        assertEquals(activity.getString(R.string.please_choose_host), ShadowToast.getTextOfLatestToast());
        assertTrue(tools.commands.isEmpty());
    }
}
