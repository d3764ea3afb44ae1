package com.almenia.android.ui.function.toolsbox.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.toolsbox.ToolsBoxFragment;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.standin.StorageRoutes;
import com.almenia.standin.ToolRoutes;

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
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchInstallApkActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;

    @Before
    public void installTools() {
        StorageRoutes.install(server);
        tools = ToolRoutes.install(server);
        Map<String, Object> apk = new LinkedHashMap<>();
        apk.put("UserFileID", 71);
        apk.put("FileID", 710);
        apk.put("FileName", "notes.apk");
        apk.put("FilePth", "files/notes.apk");
        apk.put("FileDesc", "com.example.notes,12");
        apk.put("FileClassify", 1);
        apk.put("State", 1);
        tools.files.add(apk);
    }

    private BatchInstallApkActivity open() {
        ArrayList<MobileDevice> devices = new ArrayList<>();
        for (long id : new long[]{5001, 5002}) {
            MobileDevice device = new MobileDevice();
            device.DeviceOrderID = id;
            devices.add(device);
        }
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("selectId", devices);
        return Robolectric.buildActivity(BatchInstallApkActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void pickedApkIsSentToBothDevices() throws Exception {
        BatchInstallApkActivity activity = open();
        RecyclerView files = activity.findViewById(R.id.rv_fragment_sending_finish_batch);
        waitFor("the first file row drawn", () -> files.findViewHolderForAdapterPosition(0) != null);
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_activity_install_next).performClick();
        waitFor("the screen to close", activity::isFinishing);

        assertEquals(1, tools.installs.size());
        assertEquals(Arrays.asList(5001.0, 5002.0), tools.installs.get(0).get("DeviceOrderIDs"));
        assertEquals(Arrays.asList(710.0), tools.installs.get(0).get("FileIDs"));
        assertEquals(activity.getString(R.string.installing_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingPickedSendsNothing() throws Exception {
        BatchInstallApkActivity activity = open();
        activity.findViewById(R.id.tv_activity_install_next).performClick();
        assertEquals(activity.getString(R.string.please_choose_app), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("device/BatchInstallApk").isEmpty());
    }

    @Test
    public void theToolsBoxToolPicksTheAppsThenTheDevices() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToolsBoxFragment()).commitNow();
        RecyclerView tools = host.findViewById(R.id.rv_fragment_tools_box);
        Drawn.row(tools, 6, row -> Drawn.word(row, "批量安装") != null).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull("the batch install screen opened", opened);

        BatchInstallApkActivity activity = Robolectric.buildActivity(BatchInstallApkActivity.class, opened).setup().get();
        RecyclerView files = activity.findViewById(R.id.rv_fragment_sending_finish_batch);
        waitFor("the first file row drawn", () -> files.findViewHolderForAdapterPosition(0) != null);
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_activity_install_next).performClick();
        Intent devices = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllRestartSetActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals(6, devices.getIntExtra("type", 0));
    }
}
