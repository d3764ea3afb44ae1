package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImportingPatchesActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ImportingPatchesActivity commit(String codes) throws Exception {
        signIn();
        ImportingPatchesActivity activity = Robolectric.buildActivity(ImportingPatchesActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_importing_patches_content)).setText(codes);
        tap(activity.findViewById(R.id.tv_activity_importing_patches_commit));
        waitFor(() -> !server.received("device/GetPatchGUIDStatus").isEmpty());
        settle();
        return activity;
    }

    @Test
    public void checkedPatchCodesGoOnToTheDevicePicker() throws Exception {
        ImportingPatchesActivity activity = commit("P100\nP200");
        waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatchImportDeviceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P100\nP200", next.getExtras().getString("checkPatchCode"));
    }

    @Test
    public void theHistoryListsTheImportedPatchesAndAPullReloadsIt() throws Exception {
        Map<String, Object> patch = new LinkedHashMap<>();
        patch.put("ID", 1);
        patch.put("PatchCode", "P100");
        patch.put("CreateTime", "2026-01-01 10:00:00");
        patch.put("SuccessDevices", Arrays.asList(5001));
        patch.put("FailDevices", Arrays.asList(5002));
        routes.patches.add(patch);
        signIn();
        ImportingPatchesActivity importing = Robolectric.buildActivity(ImportingPatchesActivity.class).setup().get();
        tap(importing.findViewById(R.id.iv_activity_patches_history));
        PatchesHistoryActivity history = Robolectric.buildActivity(PatchesHistoryActivity.class,
                shadowOf(importing).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        TextView code = Drawn.row(list, 0).findViewById(R.id.tvPatchesCode);
        assertEquals("补丁码:\nP100", code.getText().toString());
        int asked = server.received("uc/UserPatchPackageList").size();
        Drawn.pull(list);
        waitFor(() -> server.received("uc/UserPatchPackageList").size() > asked);
        assertTrue(server.received("uc/UserPatchPackageList").size() > asked);
    }

    @Test
    public void aRejectedCodeKeepsTheUserOnTheForm() throws Exception {
        ImportingPatchesActivity activity = commit("P100\nX9");

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
