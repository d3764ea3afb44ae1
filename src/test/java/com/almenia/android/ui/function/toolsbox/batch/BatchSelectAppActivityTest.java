package com.almenia.android.ui.function.toolsbox.batch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.MobileDevice;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchSelectAppActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ToolRoutes tools;
    private CmdPeer phone;

    @Before
    public void startPhone() throws Exception {
        tools = ToolRoutes.install(server);
        phone = new CmdPeer();
        phone.apps.put("com.example.chat", false);
        phone.apps.put("com.example.mail", false);
    }

    @After
    public void stopPhone() throws Exception {
        phone.close();
    }

    /** Opens the batch-open picker for device 5001 and waits for the phone's two apps. */
    private RecyclerView open(BatchSelectAppActivity[] opened) throws InterruptedException {
        MobileDevice device = new MobileDevice();
        device.DeviceOrderID = 5001;
        device.IP = "127.0.0.1";
        device.LocalIP = "127.0.0.1";
        device.MessagePort = phone.port();
        Bundle extras = new Bundle();
        extras.putInt("type", 4);
        extras.putParcelableArrayList("selectDevices", new ArrayList<>(Collections.singletonList(device)));
        opened[0] = Robolectric.buildActivity(BatchSelectAppActivity.class, new Intent().putExtras(extras)).setup().get();
        RecyclerView rows = opened[0].findViewById(R.id.rv_activity_batch_select_app_list);
        waitFor("two app rows drawn", () -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        return rows;
    }

    private static String name(RecyclerView rows, int at) {
        return ((TextView) rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_batch_select_app_item_name)).getText().toString();
    }

    @Test
    public void pickedAppIsOpenedOnTheDevices() throws Exception {
        BatchSelectAppActivity[] opened = new BatchSelectAppActivity[1];
        RecyclerView rows = open(opened);
        BatchSelectAppActivity activity = opened[0];
        int mail = "mail".equals(name(rows, 0)) ? 0 : 1;
        rows.findViewHolderForAdapterPosition(mail).itemView.performClick();
        activity.findViewById(R.id.tv_activity_batch_select_app_commit).performClick();
        waitFor("the screen to close", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing();
        });

        assertEquals(31L, tools.commands.get(0).get("CommandType"));
        Map<?, ?> command = (Map<?, ?>) tools.commands.get(0).get("Command");
        assertEquals(1.0, command.get("OperationType"));
        assertEquals(Collections.singletonList(5001.0), command.get("DeviceOrderIDs"));
        assertEquals("com.example.mail", ((Map<?, ?>) ((List<?>) command.get("PackageList")).get(0)).get("Package"));
        assertEquals("正在批量开启应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordKeepsOnlyMatchingNames() throws Exception {
        BatchSelectAppActivity[] opened = new BatchSelectAppActivity[1];
        RecyclerView rows = open(opened);
        EditText keyword = opened[0].findViewById(R.id.et_activity_batch_select_keyword);
        keyword.setText("ai");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("one matching app row drawn", () -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("mail", name(rows, 0));
    }
}
