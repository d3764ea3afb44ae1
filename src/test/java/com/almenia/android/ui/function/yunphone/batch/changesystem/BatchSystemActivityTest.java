package com.almenia.android.ui.function.yunphone.batch.changesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchSystemActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;

    @Before
    public void installTools() {
        tools = ToolRoutes.install(server);
    }

    /** Taps Android13 on the image list and opens the device picker it starts. */
    private BatchSystemSelectDevicesActivity pickAndroid13() throws InterruptedException {
        BatchSystemActivity images = Robolectric.buildActivity(BatchSystemActivity.class).setup().get();
        RecyclerView rows = images.findViewById(R.id.rv_activity_batch_system_list);
        BatchSystemRvAdapter adapter = (BatchSystemRvAdapter) rows.getAdapter();
        int at = 0;
        while (adapter.getData().get(at).ImageSeries != 13) {
            at++;
        }
        int row = at;
        waitFor("the Android 13 row drawn", () -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(images).getNextStartedActivity();
        assertEquals(13L, next.getLongExtra("ImageSeries", 0));
        BatchSystemSelectDevicesActivity picker = Robolectric.buildActivity(BatchSystemSelectDevicesActivity.class, next).setup().get();
        RecyclerView groups = picker.findViewById(R.id.rv_activity_br_group_list);
        waitFor("the groups listed", () -> groups.getAdapter().getItemCount() > 0);
        picker.findViewById(R.id.tv_activity_br_all_select).performClick();
        return picker;
    }

    @Test
    public void pickedDevicesSwitchToTheImage() throws Exception {
        BatchSystemSelectDevicesActivity picker = pickAndroid13();
        assertTrue(((TextView) picker.findViewById(R.id.tv_activity_br_select_count)).getText().toString().contains("2"));
        picker.findViewById(R.id.tv_activity_br_next).performClick();
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_twosys_cf_ok));
        waitFor("the picker to close", picker::isFinishing);

        assertEquals(30L, tools.commands.get(0).get("CommandType"));
        assertEquals(13.0, ((Map<?, ?>) tools.commands.get(0).get("Command")).get("ImageSeries"));
        assertEquals(13L, server.devices.get(5001L).get("ImageSeries"));
        assertEquals(13L, server.devices.get(5002L).get("ImageSeries"));
        assertEquals("批量切换系统中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceAlreadyOnTheImageIsNotOffered() throws Exception {
        server.devices.get(5002L).put("ImageSeries", 13L);
        BatchSystemSelectDevicesActivity picker = pickAndroid13();
        assertTrue(((TextView) picker.findViewById(R.id.tv_activity_br_select_count)).getText().toString().contains("1"));
    }
}
