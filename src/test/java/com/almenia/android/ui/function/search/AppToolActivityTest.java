package com.almenia.android.ui.function.search;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppToolActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AppToolActivity activity;

    private void search(String key) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(key);
        Drawn.tap(activity.findViewById(R.id.btn_search));
    }

    @Test
    public void searchShowsTheMatchingAppsAndTools() throws Exception {
        activity = Robolectric.buildActivity(AppToolActivity.class).setup().get();
        search("we");
        View results = activity.findViewById(R.id.view_search);
        RecyclerView tools = activity.findViewById(R.id.recycler_tool);
        waitFor("the search results shown", () -> results.getVisibility() == View.VISIBLE && tools.getAdapter().getItemCount() > 0);

        assertEquals("we", server.received("device/GetSearchApp").get(0).data.get("Keyword"));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_app)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_tool).getVisibility());
        assertFalse(activity.findViewById(R.id.recycler_label).isShown());
    }

    @Test
    public void blankKeywordIsRefusedAndNoMatchShowsTheEmptyView() throws Exception {
        activity = Robolectric.buildActivity(AppToolActivity.class).setup().get();
        search("   ");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_label).getVisibility());
        assertTrue(server.received("device/GetSearchApp").isEmpty());

        search("zzz");
        View empty = activity.findViewById(R.id.view_empty);
        waitFor("the empty view shown", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertFalse(activity.findViewById(R.id.recycler_app).isShown());
    }

    /** The guide's page that shows the given art. */
    private static View page(ViewPager pages, int art) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (shadowOf(pages.getChildAt(i).getBackground()).getCreatedFromResId() == art) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + art);
    }

    @Test
    public void aToolsDownloadOpensTheGuideThatEndsOnItsLastPage() throws Exception {
        activity = Robolectric.buildActivity(AppToolActivity.class).setup().get();
        search("qq");
        RecyclerView tools = activity.findViewById(R.id.recycler_tool);
        waitFor("the first tool row drawn", () -> tools.findViewHolderForAdapterPosition(0) != null);
        Drawn.tap(tools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_to_download));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadToolGuideActivity.class.getName(), guide.getComponent().getClassName());

        DownloadToolGuideActivity steps = Robolectric.buildActivity(DownloadToolGuideActivity.class, guide).setup().get();
        ViewPager pages = steps.findViewById(R.id.view_pager);
        int[] art = {R.drawable.ic_download_tool_gui1, R.drawable.ic_download_tool_gui2, R.drawable.ic_download_tool_gui3};
        for (int page = 0; page < 2; page++) {
            page(pages, art[page]).findViewById(R.id.tv_next).performClick();
            assertEquals(page + 1, pages.getCurrentItem());
        }
        View last = page(pages, art[2]);
        assertEquals(View.INVISIBLE, last.findViewById(R.id.btn_close).getVisibility());
        last.findViewById(R.id.tv_next).performClick();
        assertTrue(steps.isFinishing());
    }
}
