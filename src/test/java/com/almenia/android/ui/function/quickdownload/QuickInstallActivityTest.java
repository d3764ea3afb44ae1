package com.almenia.android.ui.function.quickdownload;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuickInstallActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void typingShowsTheServersKeywordHints() throws Exception {
        QuickInstallActivity activity = Robolectric.buildActivity(QuickInstallActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_quick_download_input_text)).setText("we");
        ShadowApplication app = org.robolectric.Shadows.shadowOf(activity.getApplication());
        waitFor(() -> app.getLatestPopupWindow() != null);

        PopupWindow hints = app.getLatestPopupWindow();
        RecyclerView words = hints.getContentView().findViewById(R.id.recycler_quick_download_search_key_word);
        java.util.List<com.almenia.standin.ApiServer.Received> searches = server.received("device/SearchKeyWord");
        assertEquals("we", searches.get(searches.size() - 1).data.get("SearchWord"));
        assertEquals(3, words.getAdapter().getItemCount());
    }

    @Test
    public void installWithoutKeywordIsRefused() {
        QuickInstallActivity activity = Robolectric.buildActivity(QuickInstallActivity.class).setup().get();
        activity.findViewById(R.id.tv_quick_download_upload_key).performClick();
        assertEquals(activity.getString(R.string.hint_please_enter_keywords), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("uc/UserPhones").isEmpty());
    }
}
