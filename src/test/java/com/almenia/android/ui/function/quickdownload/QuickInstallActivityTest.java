package com.almenia.android.ui.function.quickdownload;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.restartset.SelectDevicesActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuickInstallActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void typingShowsTheServersKeywordHints() throws Exception {
        QuickInstallActivity activity = Robolectric.buildActivity(QuickInstallActivity.class).setup().get();
        RecyclerView defaults = activity.findViewById(R.id.recycler_quick_search_default_key_word);
        waitFor("the default keywords listed", () -> defaults.getAdapter().getItemCount() > 0);
        ((EditText) activity.findViewById(R.id.edit_quick_download_input_text)).setText("we");
        ShadowApplication app = org.robolectric.Shadows.shadowOf(activity.getApplication());
        waitFor("the popup shown", () -> app.getLatestPopupWindow() != null);

        PopupWindow hints = app.getLatestPopupWindow();
        RecyclerView words = hints.getContentView().findViewById(R.id.recycler_quick_download_search_key_word);
        java.util.List<com.almenia.standin.ApiServer.Received> searches = server.received("device/SearchKeyWord");
        assertEquals("we", searches.get(searches.size() - 1).data.get("SearchWord"));
        assertEquals(3, words.getAdapter().getItemCount());

        // a tapped hint becomes the keyword
        String word = ((QuickDownKeyWordAdapter) words.getAdapter()).getItem(1);
        Drawn.tap(words, 1);
        assertEquals(word, ((EditText) activity.findViewById(R.id.edit_quick_download_input_text)).getText().toString());
    }

    @Test
    public void installWithoutKeywordIsRefused() {
        QuickInstallActivity activity = Robolectric.buildActivity(QuickInstallActivity.class).setup().get();
        activity.findViewById(R.id.tv_quick_download_upload_key).performClick();
        assertEquals(activity.getString(R.string.hint_please_enter_keywords), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("uc/UserPhones").isEmpty());
    }

    @Test
    public void keywordIsInstalledOnTheChosenPhoneAndListedInTheRecords() throws Exception {
        serveModel(Map.of("ID", 1, "Name", "Standard", "Switch", "{}"));
        waitFor("the phones' model loaded", () -> !PreManager.getInstance().getModelIDName(1).isEmpty());
        QuickInstallActivity activity = Robolectric.buildActivity(QuickInstallActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_quick_download_input_text)).setText("WeChat");
        activity.findViewById(R.id.tv_quick_download_upload_key).performClick();
        // two phones: the tips, then the phone picker, whose choice comes back as an event
        waitFor("the stop-tips dialog", () -> ShadowDialog.getLatestDialog() instanceof QuickStopTipsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quick_stop_tips_dlg_sure).performClick();
        Intent picker = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectDevicesActivity.class.getName(), picker.getComponent().getClassName());
        Event.post(new Event.SelectDeviceEvent(new HashSet<>(Arrays.asList(5002L)), 1));

        RecyclerView records = activity.findViewById(R.id.rv_fragment_load_record_child_list);
        // the list's count would include its load-more row: wait for the rows themselves
        waitFor("one install record listed", () -> records.getAdapter() != null && ((QuickInstallListFragmentRvAdapter) records.getAdapter()).getData().size() == 1);
        Map<?, ?> command = (Map<?, ?>) server.received("device/CommandChannel").get(0).data.get("Command");
        assertEquals(Arrays.asList(5002.0), command.get("DeviceOrderIDs"));
        assertEquals(1, ((QuickInstallListFragmentRvAdapter) records.getAdapter()).getData().size());
        QuickInstallInfo record = ((QuickInstallListFragmentRvAdapter) records.getAdapter()).getItem(0);
        assertEquals("WeChat", record.SearchContent);
        assertEquals(5002L, record.DeviceOrderID);
        // the records, opened from the transfer list link
        Thread.sleep(510);
        activity.findViewById(R.id.tv_quick_download_tranfser_list).performClick();
        // the app turns to the records page; Robolectric draws no frame, so the slide ends as drawing would end it
        ViewPager tabs = activity.findViewById(R.id.vp_fragment_quick_install_main);
        assertEquals(1, tabs.getCurrentItem());
        Drawn.settle(tabs);
        // the record's phone, with its model
        assertEquals("Standard  5002", ((TextView) Drawn.row(records, 0).findViewById(R.id.iv_fragment_quick_install_record_devices)).getText().toString());

        // a pull on the records asks for them again
        int asked = server.received("device/FastInstallList").size();
        Drawn.pull(records);
        waitFor("the list asked for again", () -> server.received("device/FastInstallList").size() > asked);
    }
}
