package com.almenia.android.widget;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.DefaultTwoSystemActivity;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.cloud.service.Drawn;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.StartRoutes;
import com.almenia.standin.AccountRoutes;
import com.evtedex.api.api.HttpManager;
import com.almenia.standin.ToolRoutes;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialog;
import com.almenia.standin.PurchaseRoutes;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.android.ui.payment.NativePurchaseDialog;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The signed-in home's device cards, renaming a phone on its card, the new-device notice and the default dual system, a package's purchase from the last card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceCardsTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private AppCompatActivity activity;

    /** The phones' command port. */
    private CmdPeer phone;

    @Before
    public void setUpHome() throws Exception {
        HomeRoutes.install(server);
        phone = new CmdPeer();
        ToolRoutes.install(server).messagePort = phone.port();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @org.junit.After
    public void stopPhone() throws Exception {
        phone.close();
    }

    private static TxAdDeviceBuildBean card(UserMobileDevice device, AdInfo ad) {
        TxAdDeviceBuildBean bean = new TxAdDeviceBuildBean();
        bean.userMobileDevice = device;
        bean.adInfo = ad;
        return bean;
    }

    /** The signed-in home, on its device cards once the account's phones are in. */
    private Banner<?, ?> home() throws Exception {
        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Banner<?, ?> cards = home.findViewById(R.id.new_banner_mobile_list);
        waitFor("three cards", () -> cards.getRealCount() == 3);
        return cards;
    }

    /** The card the carousel draws at a page, once the user has swiped to it and its phone (if any) is on it. */
    private static View page(Banner<?, ?> cards, int position) throws Exception {
        cards.setCurrentItem(position);
        // the user taps within the carousel's 3 s; each wait here runs the looper's clock on, so the carousel is held
        // as a finger on it holds it (the banner stops on a touch down)
        cards.stop();
        TxAdDeviceBuildBean shown = (TxAdDeviceBuildBean) cards.getAdapter().getData(position);
        String phone = shown.userMobileDevice == null || shown.userMobileDevice.isAdd ? null : shown.userMobileDevice.MobileDeviceInfo.MobileName;
        return Drawn.row((RecyclerView) cards.getViewPager2().getChildAt(0), position,
                card -> phone == null || phone.equals(name(card)));
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.tv_main_common_top_name)).getText().toString();
    }

    @Test
    public void eachPhoneOfTheAccountGetsItsCardAndTheLastCardSells() throws Exception {
        // the second phone is broken (health state 5)
        server.devices.get(5002L).put("HealthState", 5);
        Banner<?, ?> cards = home();
        assertEquals("the home opens on the first phone", 0, cards.getCurrentItem());
        for (int i = 0; i < 2; i++) {
            View card = page(cards, i);
            assertTrue(card.findViewById(R.id.tx_rich_banner_item_view) instanceof TxNewRichBannerItemView);
            assertEquals("Cloud phone " + (i + 1), name(card));
            // only the broken phone's card shows its repair panel; no card shows the ping or the renew tip its code hides
            View repair = card.findViewById(R.id.fl_yun_phone_rich_banner_list_item_child1);
            assertEquals(i == 1, repair.isShown() && repair.getGlobalVisibleRect(new android.graphics.Rect()));
            assertFalse(card.findViewById(R.id.tv_main_common_top_ping_value).isShown() || card.findViewById(R.id.tv_renew_tip).isShown());
            // the date the phone's 30 days end
            TextView expiry = card.findViewById(R.id.tv_main_common_top_less_time);
            String date = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400 * 1000));
            assertTrue(expiry.getText().toString(), expiry.getText().toString().startsWith(date));
        }
        // the preview of the first phone opens on the picture the phone captures
        Thread.sleep(510);
        Drawn.tapDrawn(() -> page(cards, 0).findViewById(R.id.iv_shot_screen));
        waitFor("the full-screen preview", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneFullScreenDialog);
        // its Refresh asks the phone for a new capture
        phone.received.clear();
        Drawn.tap(java.util.Objects.requireNonNull(Drawn.word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Refresh"), "no Refresh on the preview"));
        waitFor("a new capture asked for", () -> phone.received.stream().anyMatch(cmd -> cmd.get("cmdType").getAsInt() == 100016));
        ShadowDialog.getLatestDialog().dismiss();

        View last = page(cards, 2);
        assertTrue(last.findViewById(R.id.tx_rich_banner_item_view) instanceof TxNewRichLastBannerItemView);

        // the sales card shows the package the stand-in sells once it is asked for again
        PurchaseRoutes.install(server);
        last.findViewById(R.id.ivRefreshTop).performClick();
        waitFor("8 cores on the last card", () -> texts(last).contains("8 cores"));

        // the price on the package's card opens its purchase
        com.almenia.data.model.UserManager.getInstance().getUserInfo().MobilePhone = AccountRoutes.PHONE;
        page(cards, 2);
        Thread.sleep(510);
        View[] price = new View[1];
        // once the carousels have settled on the package's page after the refreshes
        waitFor("the package's price on the screen", () -> {
            if (cards.getCurrentItem() != 2) {
                cards.setCurrentItem(2);
            }
            Drawn.frame();
            RecyclerView.ViewHolder card = ((RecyclerView) cards.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(2);
            Banner<?, ?> packages = card == null ? null : card.itemView.findViewById(R.id.main_banner);
            RecyclerView.ViewHolder pack = packages == null ? null : ((RecyclerView) packages.getViewPager2().getChildAt(0))
                    .findViewHolderForAdapterPosition(packages.getViewPager2().getCurrentItem());
            price[0] = pack == null ? null : pack.itemView.findViewById(R.id.viewPrice);
            return price[0] != null && price[0].isShown() && price[0].getGlobalVisibleRect(new android.graphics.Rect());
        });
        Drawn.tap(price[0]);
        waitFor("the purchase dialog", () -> ShadowDialog.getLatestDialog() instanceof NativePurchaseDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // a minute on the home, its refreshes and pings included, and the cards still show the phones
        for (int second = 0; second < 60; second++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(3, cards.getRealCount());
        assertEquals("Cloud phone 2", name(page(cards, 1)));
    }

    @Test
    public void aRenamedPhoneShowsItsNewNameOnItsCard() throws Exception {
        Banner<?, ?> cards = home();
        Drawn.tapDrawn(() -> page(cards, 1).findViewById(R.id.tv_main_common_top_name));
        waitFor("the rename dialog", () -> ShadowDialog.getLatestDialog() instanceof ChangeNameDialog);
        ChangeNameDialog rename = (ChangeNameDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_dlg_change_name)).setText("Office phone");
        Drawn.tap(rename.findViewById(R.id.tv_dlg_change_name_ok));

        RecyclerView pages = (RecyclerView) cards.getViewPager2().getChildAt(0);
        waitFor("the new name on the phone's card", () -> pages.findViewHolderForAdapterPosition(1) != null
                && "Office phone".equals(name(pages.findViewHolderForAdapterPosition(1).itemView)));
        assertEquals("Office phone", name(page(cards, 1)));
        assertEquals("Office phone", server.devices.get(5002L).get("MobileName"));
        assertEquals("Cloud phone 1", name(page(cards, 0)));
    }

    private static java.util.Set<String> texts(android.view.View view) {
        java.util.Set<String> out = new java.util.HashSet<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A phone's card shows its model's quick tools; its AI tool opens the phone's AI hub, its quick install and app tools their screens. */
    @Test
    public void aPhonesCardShowsItsQuickToolsAndItsAiToolOpensTheAiHub() throws Exception {
        StartRoutes start = StartRoutes.install(server);
        com.almenia.data.model.UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        loadSysInit();
        com.almenia.android.PreManager.getInstance().initModelIDs();
        waitFor("the models loaded", () -> com.almenia.android.PreManager.getInstance().getModelIdFunction(1, "100100"));
        Banner<?, ?> cards = home();
        View card = page(cards, 0);
        int shown = 0;
        for (int i = 0; i < 13; i++) {
            View tool = card.findViewById(activity.getResources().getIdentifier("iv_function" + i, "id", activity.getPackageName()));
            shown += tool != null && tool.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(start.quickTools.size(), shown);
        Thread.sleep(510);
        // the home may draw its cards anew as a tool is tapped (the phones loaded again once the adverts have answered)
        Drawn.tapDrawn(() -> page(cards, 0).findViewById(activity.getResources().getIdentifier("iv_function" + start.quickTools.indexOf(10), "id", activity.getPackageName())));
        android.content.Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.almenia.android.ui.function.ai.AiActivity.class.getName(), hub.getComponent().getClassName());
        // its quick install tool opens quick install, its app tools the app search; the search tool
        // (12) keeps the slot's placeholder, which setFunctionView pictures for no tool of that type
        for (int type : new int[] {4, 13}) {
            Thread.sleep(510);
            Drawn.tapDrawn(() -> page(cards, 0).findViewById(activity.getResources().getIdentifier("iv_function" + start.quickTools.indexOf(type), "id", activity.getPackageName())));
            assertEquals((type == 4 ? com.almenia.android.ui.function.quickdownload.QuickInstallActivity.class : com.almenia.android.ui.function.search.AppToolActivity.class).getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** With the phones' screens hidden, the preview shows the model's desktop. */
    @Test
    public void aHiddenScreensPreviewShowsItsModelsDesktop() throws Exception {
        StartRoutes.install(server);
        com.almenia.data.model.UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        com.almenia.android.PreManager.getInstance().initModelIDs();
        waitFor("the model names loaded", () -> !com.almenia.android.PreManager.getInstance().getModelIDName(1).isEmpty());
        // the user hid the phones' screens (the privacy switch)
        HttpManager.getInstance().SetUserNotifySwitch(4, true).blockingFirst();
        UserMobileDevice first = HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0);
        assertTrue(first.IsDesktopPreview);
        openPreview(first);
        // the picture fills the card, which takes its proportions, not a thumbnail in its corner; the phone's name and go-in lie over it
        Drawn.frame();
        View preview = ShadowDialog.getLatestDialog().findViewById(R.id.rc_main);
        View picture = preview.findViewById(R.id.iv_dlg_full_screen_cover);
        assertTrue("the picture is " + picture.getWidth() + "x" + picture.getHeight(), picture.isShown() && picture.getWidth() > preview.getRootView().getWidth() / 2);
        assertEquals(preview.getWidth() + "x" + preview.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        for (int id : new int[]{R.id.tv_dlg_full_screen_device_name, R.id.tv_dlg_full_screen_goin}) {
            View shown = preview.findViewById(id);
            assertTrue(shown.isShown() && shown.getGlobalVisibleRect(new android.graphics.Rect()) && ((android.view.ViewGroup) preview).indexOfChild(picture) == 0);
        }
        // the state mark shows the green that initData sets for a running phone (JobState 0), with no picture over it
        android.widget.ImageView state = preview.findViewById(R.id.tv_dlg_full_screen_health_status);
        assertEquals(0, first.MobileDeviceInfo.JobState);
        assertTrue(state.isShown() && state.getGlobalVisibleRect(new android.graphics.Rect()) && state.getWidth() > 0 && state.getHeight() > 0);
        assertEquals(R.drawable.bg_s_1bff12_c3_5, shadowOf(state.getBackground()).getCreatedFromResId());
        assertEquals("the state mark is covered by " + state.getDrawable(), null, state.getDrawable());
    }

    /** Binds the phone's card and taps its picture, which opens the full-screen preview. */
    private void openPreview(UserMobileDevice phone) throws Exception {
        TxNewRichBannerItemView card = new TxNewRichBannerItemView(activity);
        activity.setContentView(card);
        card.toBindData(card(phone, null));
        Thread.sleep(510);
        Drawn.tap(card.findViewById(R.id.iv_shot_screen));
        waitFor("the full-screen preview", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneFullScreenDialog);
    }

    /** A phone that restricts capture among its other limits keeps its full-screen preview out of captures. */
    @Test
    public void aPhoneRestrictingCaptureAmongOtherLimitsKeepsItsPreviewOutOfCaptures() throws Exception {
        UserMobileDevice first = HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones.get(0);
        first.LimitAcionts = new int[]{1, 2};
        openPreview(first);
        assertTrue("capture allowed", (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void theNewUserGiftShowsTheNoticeAndTheDualSystemListAsksToBuy() throws Exception {
        AdInfo gift = new AdInfo();
        gift.AdLocation = 13;
        gift.JumpType = 3;
        gift.JumpUrl = "uc/NewUserDevice";
        TxNewRichBannerItemView view = new TxNewRichBannerItemView(activity);
        activity.setContentView(view);
        view.toBindData(card(null, gift));
        Drawn.tap(view.findViewById(R.id.fl_rich_banner_item_new_user));
        waitFor("the phone-got dialog", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneGetSuccessDialog);
        assertTrue(server.devices.containsKey(HomeRoutes.GIFT_DEVICE));
        YunPhoneGetSuccessDialog notice = (YunPhoneGetSuccessDialog) ShadowDialog.getLatestDialog();
        Drawn.tap(notice.findViewById(R.id.tv_dlg_get_success_accept));
        assertFalse(notice.isShowing());

        // the card's dual-system function opens the default dual-system list past its notice
        Drawn.tapPastGuard(view.findViewById(R.id.iv_function5));
        waitFor("the dual-system notice", () -> ShadowDialog.getLatestDialog() instanceof TwoSystemNoticeDlg);
        Drawn.tapPastGuard(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_twosys_notice_continue));
        assertEquals(DefaultTwoSystemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        DefaultTwoSystemActivity systems = Robolectric.buildActivity(DefaultTwoSystemActivity.class).setup().get();
        RecyclerView list = systems.findViewById(R.id.rv_default_two_sys_list);
        assertEquals(3, list.getAdapter().getItemCount());
        Drawn.tap(list, 0);
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_buy_two_system_device),
                ShadowToast.getTextOfLatestToast());
    }
}
