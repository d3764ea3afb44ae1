package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.toolsbox.batch.BatchResolutionSelectActivity;
import com.almenia.android.ui.function.yunphone.PreBottomRvAdapter;
import com.almenia.android.ui.function.yunphone.PreDeviceRvAdapter;
import com.almenia.android.ui.function.yunphone.PreDevicesFragment;
import com.almenia.android.ui.function.yunphone.PreShotScreenDlg;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.buildbean.PreBottomItemBean;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.ToolRoutes;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.utils.datastore.AppDataStore;
import com.youth.banner.Banner;

import org.junit.After;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab's device grid (sorting, the batch bar and its batch resolution) and the screenshot preview of one phone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceGridTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AppCompatActivity activity;
    private RecyclerView grid;

    @Rule
    public final org.junit.rules.TestName test = new org.junit.rules.TestName();

    /** The phones' command port, for the test of their covers. */
    private CmdPeer phone;

    @Before
    public void showGrid() throws Exception {
        HomeRoutes.install(server);
        if (test.getMethodName().equals("eachCoverShowsItsPhonesScreen") || test.getMethodName().equals("thePreviewShowsThePhoneTappedAndStopsAtTheLast")) {
            // no capture left over from an earlier test's phones, as in a new process
            com.almenia.android.model.screencap.ScreencapManager.getInstance().clear();
            phone = new CmdPeer();
            ToolRoutes.install(server).messagePort = phone.port();
        }
        server.addDevice(5003, "Alpha phone", 1);
        long[] days = {30, 10, 20};
        for (int i = 0; i < days.length; i++) {
            server.devices.get(5001L + i).put("HealthState", 1);
            server.devices.get(5001L + i).put("ExpireTime", days[i] * 86400);
        }
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PreDevicesFragment()).commitNow();
        grid = activity.findViewById(R.id.rv_activity_pre_list);
        waitFor("three phones shown", () -> names().size() == 3);
    }

    @After
    public void defaultSort() throws Exception {
        if (phone != null) {
            phone.close();
        }
        AppDataStore.with(AppUtils.getAppPackageName()).remove("pre_device_sort");
        AppDataStore.with(AppUtils.getAppPackageName()).remove("pre_device_sort_type");
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (UserMobileDevice phone : ((PreDeviceRvAdapter) grid.getAdapter()).getData()) {
            names.add(phone.MobileDeviceInfo.MobileName);
        }
        return names;
    }

    /** The card the grid draws for a phone. */
    private View card(String name) throws InterruptedException {
        return Drawn.row(grid, names().indexOf(name));
    }

    private void tapFunction(int position) throws InterruptedException {
        Drawn.tap(activity.findViewById(R.id.rv_pre_bottom_function_list1), position);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theAccountsPhonesSortByNameAndTheBatchBarCopiesTheSelection() throws Exception {
        // the top bar at rest, as the words measure: every control lies on the window, none past its edge
        assertFalse("the selection's mark and the activity's Back hidden at rest", activity.findViewById(R.id.iv_pre_sanj).isShown() || activity.findViewById(R.id.tv_activity_pre_back).isShown());
        for (String word : Arrays.asList("Search", "Sort", activity.getString(R.string.all_device) + "(3)")) {
            assertNotNull(word + " whole on the window", Drawn.word(activity.getWindow().getDecorView(), word));
        }
        // by expiry first, soonest first
        assertEquals(Arrays.asList("Cloud phone 2", "Alpha phone", "Cloud phone 1"), names());
        assertEquals(activity.getString(R.string.all_device) + "(3)",
                ((TextView) activity.findViewById(R.id.tv_activity_pre_device_group)).getText().toString());

        Drawn.tap(activity.findViewById(R.id.iv_sort));
        View sort = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        sort.findViewById(R.id.tv_order_name).performClick();
        waitFor("Alpha phone shown first", () -> names().get(0).equals("Alpha phone"));
        assertEquals(Arrays.asList("Alpha phone", "Cloud phone 1", "Cloud phone 2"), names());
        List<com.almenia.standin.ApiServer.Received> asked = server.received("device/DeveiceGroups");
        assertEquals(2, (int) Double.parseDouble(String.valueOf(asked.get(asked.size() - 1).data.get("SortType"))));

        // the batch bar: copying needs batch mode, then copies the phones picked on the grid
        tapFunction(1);
        assertEquals(activity.getString(R.string.please_open_bacth_bottom), ShadowToast.getTextOfLatestToast());
        tapFunction(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pre_batch_top).getVisibility());
        Drawn.tapPastGuard(card("Cloud phone 1").findViewById(R.id.iv_pre_item_cover));
        tapFunction(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5001\n", clipboard.getText().toString());

        Drawn.tap(activity.findViewById(R.id.tv_pre_batch_all_select_action));
        assertTrue(((TextView) activity.findViewById(R.id.tv_pre_batch_select_count)).getText().toString().contains("3/3"));

        // the bar opened to its second row, whose batch resolution opens its screen
        Drawn.tap(activity.findViewById(R.id.iv_pre_bottom_open));
        // the grid keeps room under the open bar: a phone is still picked there
        Drawn.tapPastGuard(card("Cloud phone 1").findViewById(R.id.iv_pre_item_cover));
        assertTrue(((TextView) activity.findViewById(R.id.tv_pre_batch_select_count)).getText().toString().contains("2/3"));
        RecyclerView more = activity.findViewById(R.id.rv_pre_bottom_function_list2);
        List<PreBottomItemBean> functions = ((PreBottomRvAdapter) more.getAdapter()).getData();
        int resolution = java.util.stream.IntStream.range(0, functions.size())
                .filter(i -> functions.get(i).name.equals(activity.getString(R.string.batch_set_r))).findFirst().getAsInt();
        // the function area scrolls: its second row is tapped where the user scrolls it to
        waitFor("the second row drawn", () -> more.findViewHolderForAdapterPosition(resolution) != null);
        Drawn.tapPastGuard(more.findViewHolderForAdapterPosition(resolution).itemView);
        assertEquals(BatchResolutionSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String shown(Banner<?, ?> pages) {
        return ((UserMobileDevice) pages.getAdapter().getData(pages.getCurrentItem())).MobileDeviceInfo.MobileName;
    }

    /** A phone whose VPN is starting (job state 21) says so on its card's VPN bar. */
    @Test
    public void aPhoneStartingItsVpnSaysSoOnItsCard() throws Exception {
        server.devices.get(5001L).put("JobState", 21);
        server.devices.get(5001L).put("UserVpnConfigID", 7);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PreDevicesFragment()).commitNow();
        grid = activity.findViewById(R.id.rv_activity_pre_list);
        waitFor("three phones shown", () -> names().size() == 3);
        TextView vpn = card("Cloud phone 1").findViewById(R.id.tv_pre_item_top_vpn_name);
        waitFor("the VPN bar shown", vpn::isShown);
        assertEquals(activity.getString(R.string.vpn_starting), vpn.getText().toString());
    }

    /** A phone making an AI video (job state 1003) has its task ended, not the phone restarted, by its card's finish button. */
    @Test
    public void theFinishButtonOfAPhoneMakingAnAiVideoEndsTheTask() throws Exception {
        server.devices.get(5001L).put("JobState", 1003);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PreDevicesFragment()).commitNow();
        grid = activity.findViewById(R.id.rv_activity_pre_list);
        waitFor("three phones shown", () -> names().size() == 3);
        Drawn.tapPastGuard(card("Cloud phone 1").findViewById(R.id.tv_pre_item_child1_fix));
        waitFor("the video task ended", () -> !server.received("device/CancelAIImageVideo").isEmpty());
        assertTrue(server.received("device/CommandChannel").isEmpty());
    }

    @Test
    public void eachCoverShowsItsPhonesScreen() throws Exception {
        android.widget.ImageView cover = card("Cloud phone 1").findViewById(R.id.iv_pre_item_cover);
        // the manager records the capture's size just after it hands the picture on, on the capture's thread
        waitFor("the cover's screenshot and its size", () -> cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && com.almenia.android.model.screencap.ScreencapManager.getInstance().getImageWidth("5001") > 0);
    }

    @Test
    public void thePreviewShowsThePhoneTappedAndStopsAtTheLast() throws Exception {
        Drawn.tapPastGuard(card("Alpha phone").findViewById(R.id.iv_pre_item_shot_screen));
        waitFor("the screenshot dialog", () -> ShadowDialog.getLatestDialog() instanceof PreShotScreenDlg);
        PreShotScreenDlg preview = (PreShotScreenDlg) ShadowDialog.getLatestDialog();
        Banner<?, ?> pages = preview.findViewById(R.id.banner_pre_shot_dlg);
        assertEquals("Alpha phone", shown(pages));
        // the page's picture of the phone's screen fills its card, the whole page, not a thumbnail in its corner
        View page = Drawn.row((RecyclerView) pages.getViewPager2().getChildAt(0), pages.getCurrentItem());
        View card = page.findViewById(R.id.rc_main);
        View picture = page.findViewById(R.id.iv_dlg_full_screen_cover);
        assertEquals(card.getWidth() + "x" + card.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        assertEquals(pages.getWidth() + "x" + pages.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        assertTrue("the picture is " + picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() > 100 && picture.getHeight() > 200);
        // and the whole card the dialog sizes to the phone's screen, the arrows over the banner's sides, not under it
        View column = ((android.view.ViewGroup) preview.findViewById(R.id.fl_dlg_pre_shot_root)).getChildAt(0);
        assertEquals(column.getWidth() + "x" + column.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        android.graphics.Rect banner = new android.graphics.Rect(), left = new android.graphics.Rect(), right = new android.graphics.Rect();
        pages.getGlobalVisibleRect(banner);
        preview.findViewById(R.id.iv_banner_left).getGlobalVisibleRect(left);
        preview.findViewById(R.id.iv_banner_right).getGlobalVisibleRect(right);
        assertTrue(banner + " holds " + left + " and " + right, banner.contains(left) && banner.contains(right)
                && left.left == banner.left && right.right == banner.right);
        // the page draws the phone's whole screen, its capture of 146x259 (dp, as the page asks), once the dialog takes its shape: none of it cut off
        android.widget.ImageView shot = (android.widget.ImageView) picture;
        waitFor("the capture drawn in its shape", Duration.ofMillis(100), () -> shot.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && Math.abs(shot.getHeight() * 146 - shot.getWidth() * 259) < 259);
        assertEquals("the capture's shape, height to width", 259f / 146, (float) shot.getDrawable().getIntrinsicHeight() / shot.getDrawable().getIntrinsicWidth(), 0.02f);
        android.graphics.RectF drawn = Drawn.picture(shot);
        assertTrue(drawn + " in " + shot.getWidth() + "x" + shot.getHeight(), drawn.left > -1 && drawn.top > -1 && drawn.right < shot.getWidth() + 1 && drawn.bottom < shot.getHeight() + 1);

        Drawn.tap(preview.findViewById(R.id.iv_banner_right));
        assertEquals("Cloud phone 1", shown(pages));
        Drawn.tap(preview.findViewById(R.id.iv_banner_right));
        assertEquals("当前已经是最后一台云机了", ShadowToast.getTextOfLatestToast());
        Drawn.tap(preview.findViewById(R.id.iv_banner_left));
        assertEquals("Alpha phone", shown(pages));

        Drawn.tap(preview.findViewById(R.id.fl_dlg_pre_shot_root));
        assertTrue(!preview.isShowing());
    }
}
