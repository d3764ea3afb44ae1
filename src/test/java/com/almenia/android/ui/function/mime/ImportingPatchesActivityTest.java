package com.almenia.android.ui.function.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.almenia.android.R;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.FreshRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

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
        return activity;
    }

    @Test
    public void checkedPatchCodesGoOnToTheDevicePicker() throws Exception {
        ImportingPatchesActivity activity = commit("P100\nP200");
        waitFor("the screen to close", activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PatchImportDeviceListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P100\nP200", next.getExtras().getString("checkPatchCode"));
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
