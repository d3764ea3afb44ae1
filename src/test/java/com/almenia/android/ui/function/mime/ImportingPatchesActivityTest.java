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
        Drawn.tapPastGuard(activity.findViewById(R.id.tv_activity_importing_patches_commit));
        return activity;
    }

    @Test
    public void checkedPatchCodesGoOnToTheDevicePicker() throws Exception {
        // eleven codes, one a line, the commit button below them
        String codes = java.util.stream.IntStream.rangeClosed(100, 110).mapToObj(i -> "P" + i).collect(java.util.stream.Collectors.joining("\n"));
        ImportingPatchesActivity activity = commit(codes);
        waitFor("the screen to close", activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatchImportDeviceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(codes, next.getExtras().getString("checkPatchCode"));

        // both phones get the patches: importing at once, imported when next polled
        PatchImportDeviceListActivity picker = Robolectric.buildActivity(PatchImportDeviceListActivity.class, next).setup().get();
        RecyclerView phones = picker.findViewById(R.id.rv_importing_patches_list);
        java.util.function.Supplier<java.util.List<?>> listed = () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) phones.getAdapter()).getData();
        waitFor("both phones listed", () -> listed.get().size() == 2);
        tap(picker.findViewById(R.id.tv_importing_patches_select_all));
        tap(picker.findViewById(R.id.tv_activity_importing_patches_to_import));
        waitFor("the first phone importing", () -> status(listed.get(), 1));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        waitFor("the first phone imported", () -> status(listed.get(), 2));

        // and the history lists the import of each patch
        PatchesHistoryActivity history = Robolectric.buildActivity(PatchesHistoryActivity.class).setup().get();
        RecyclerView imports = history.findViewById(R.id.rvList);
        java.util.function.IntSupplier imported = () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) imports.getAdapter()).getData().size();
        waitFor("the eleven imports in the history", () -> imported.getAsInt() == 11);
    }

    /** Whether every phone listed shows the import state (1 importing, 2 imported). */
    private static boolean status(java.util.List<?> phones, int state) {
        return phones.stream().allMatch(p -> ((com.almenia.data.bean.resp.UserMobileDevice) p).importPatchStatus == state);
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
        waitFor("one import in the history", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);

        TextView code = Drawn.row(list, 0).findViewById(R.id.tvPatchesCode);
        assertEquals("补丁码:\nP100", code.getText().toString());
        int asked = server.received("uc/UserPatchPackageList").size();
        Drawn.pull(list);
        waitFor("the history asked for again", () -> server.received("uc/UserPatchPackageList").size() > asked);
    }

    @Test
    public void aRejectedCodeKeepsTheUserOnTheForm() throws Exception {
        ImportingPatchesActivity activity = commit("P100\nX9");
        TextView tips = activity.findViewById(R.id.tv_activity_importing_patches_tips);
        waitFor("the error tips shown", () -> activity.getString(R.string.patch_code_error_tips).contentEquals(tips.getText()));

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
