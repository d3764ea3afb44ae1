package com.almenia.android.ui.function.toolsbox.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.ToolRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MsgSynAppActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;
    private CmdPeer phone;

    @Before
    public void startPhone() throws Exception {
        tools = ToolRoutes.install(server);
        phone = new CmdPeer();
        phone.apps.put("com.example.chat", false);
    }

    @After
    public void stopPhone() throws Exception {
        phone.close();
    }

    /** Opens message sync for device 5001 from the list of phones, and waits for the phone's app and the saved switches. */
    private MsgSynAppActivity open() throws InterruptedException {
        tools.messagePort = phone.port();
        // the phones' model offers message sync, in the models the app loads at its start
        serveModel(Map.of("ID", 1, "Name", "Standard", "Switch", "{\"100206\":0}"));
        waitFor("the model allowing message sync", () -> PreManager.getInstance().getModelIdFunction(1, "100206"));
        BatchMsgSynDevicesActivity phones = Robolectric.buildActivity(BatchMsgSynDevicesActivity.class).setup().get();
        RecyclerView groups = phones.findViewById(R.id.rv_activity_batch_msg_syn_devices_group_list);
        waitFor("the phone groups listed", () -> groups.getAdapter().getItemCount() > 0);
        RecyclerView devices = Drawn.row(groups, 0, group -> group.findViewById(R.id.rv_activity_all_restart_set_item_child_list).isShown())
                .findViewById(R.id.rv_activity_all_restart_set_item_child_list);
        int asked = server.received("device/GetSyncMsgAppList").size();
        Drawn.tap(devices, 0);
        Intent opened = shadowOf(phones).getNextStartedActivity();
        assertEquals(MsgSynAppActivity.class.getName(), opened.getComponent().getClassName());
        MsgSynAppActivity activity = Robolectric.buildActivity(MsgSynAppActivity.class, opened).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_activity_msg_syn_app_list);
        waitFor("the app list asked again and listed", () -> server.received("device/GetSyncMsgAppList").size() > asked && rows.getAdapter().getItemCount() > 0);
        Drawn.row(rows, 0);
        return activity;
    }

    /** Taps a view, past the screen's 500 ms double-tap guard. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
    }

    @Test
    public void appSyncIsSavedAndShownAgain() throws Exception {
        MsgSynAppActivity activity = open();
        RecyclerView rows = activity.findViewById(R.id.rv_activity_msg_syn_app_list);
        tap(Drawn.row(rows, 0).findViewById(R.id.iv_msg_syn_app_item_syn_check));
        tap(activity.findViewById(R.id.tv_activity_msg_syn_app_commit));
        waitFor("the screen to close", activity::isFinishing);

        List<?> switches = (List<?>) tools.syncSwitches.get(5001L).get("AppSwitchList");
        assertEquals("com.example.chat", ((Map<?, ?>) switches.get(0)).get("PackageName"));
        assertEquals(true, ((Map<?, ?>) switches.get(0)).get("IsSwitch"));
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        MsgSynAppActivity again = open();
        TextView count = again.findViewById(R.id.tv_activity_msg_syn_app_select_count);
        waitFor("the count of one shown", () -> count.getText().toString().contains("1"));
        assertTrue(count.getText().toString().contains("1"));
    }

    /** The phones chosen on the batch screen get the app sync switches saved together. */
    @Test
    public void chosenPhonesGetTheirSyncSavedTogether() throws Exception {
        // the phones' model allows message sync (function 100206)
        serveModel(Map.of("ID", 1, "Switch", "{\"100206\":0}"));
        waitFor("the model allowing message sync", () -> PreManager.getInstance().getModelIdFunction(1, "100206"));
        tools.messagePort = phone.port();

        BatchMsgSynDevicesActivity batch = Robolectric.buildActivity(BatchMsgSynDevicesActivity.class).setup().get();
        RecyclerView groups = batch.findViewById(R.id.rv_activity_batch_msg_syn_devices_group_list);
        waitFor("the first group drawn", () -> groups.findViewHolderForAdapterPosition(0) != null);
        tap(batch.findViewById(R.id.tv_activity_batch_msg_syn_devices_all_select));
        tap(batch.findViewById(R.id.tv_activity_batch_msg_syn_devices_to_restart_set));
        Intent next = shadowOf(batch).getNextStartedActivity();
        assertEquals(MsgSynAppActivity.class.getName(), next.getComponent().getClassName());

        MsgSynAppActivity sync = Robolectric.buildActivity(MsgSynAppActivity.class, next).setup().get();
        RecyclerView rows = sync.findViewById(R.id.rv_activity_msg_syn_app_list);
        waitFor("the phones' apps listed", () -> !server.received("device/GetSyncMsgAppList").isEmpty() && rows.findViewHolderForAdapterPosition(0) != null);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_msg_syn_app_item_syn_check));
        tap(sync.findViewById(R.id.tv_activity_msg_syn_app_commit));
        waitFor("the sync screen closed", sync::isFinishing);

        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(5001L, 5002L)), tools.syncSwitches.keySet());
        for (Map<String, Object> saved : tools.syncSwitches.values()) {
            assertEquals("com.example.chat", ((Map<?, ?>) ((List<?>) saved.get("AppSwitchList")).get(0)).get("PackageName"));
        }
    }

    @Test
    public void doNotDisturbNeedsItsHours() throws Exception {
        MsgSynAppActivity activity = open();
        tap(activity.findViewById(R.id.iv_activity_msg_syn_app_dnd_check));
        assertTrue("the hours to set shown", activity.findViewById(R.id.tv_activity_msg_syn_app_dnd_time).isShown());
        tap(activity.findViewById(R.id.tv_activity_msg_syn_app_commit));
        assertEquals("请设置勿扰时长", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/SetAppSwitch").isEmpty());
    }
}
