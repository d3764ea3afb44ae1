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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.DefaultTwoSystemActivity;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.function.yunphone.txbanner.MyNewRichBannerAdapter;
import com.almenia.android.ui.function.yunphone.txbanner.RichNewBannerHolder;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.StartRoutes;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ToolRoutes;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialog;
import com.almenia.standin.PurchaseRoutes;
import com.evtedex.api.api.HttpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 10 and 19: the home tab's device cards, the new-device notice and the default dual system. */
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

    /** The card the carousel shows at a real position (adapter positions are looped by one). */
    private static RichNewBannerHolder page(MyNewRichBannerAdapter adapter, FrameLayout parent, int realPosition) {
        RichNewBannerHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(realPosition));
        parent.addView(holder.itemView);
        adapter.bindViewHolder(holder, realPosition + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    @Test
    public void eachPhoneOfTheAccountGetsItsCardAndTheLastCardSells() throws Exception {
        List<TxAdDeviceBuildBean> cards = new ArrayList<>();
        for (UserMobileDevice phone : HttpManager.getInstance().getDeviceGroupPhoneAll(-1, -1).blockingFirst().UserPhones) {
            cards.add(card(phone, null));
        }
        UserMobileDevice add = new UserMobileDevice();
        add.isAdd = true;
        cards.add(card(add, null));
        MyNewRichBannerAdapter adapter = new MyNewRichBannerAdapter(cards);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);

        assertEquals(3, adapter.getRealCount());
        RichNewBannerHolder first = null;
        for (int i = 0; i < 2; i++) {
            RichNewBannerHolder holder = page(adapter, parent, i);
            first = first == null ? holder : first;
            assertTrue(holder.richBannerItemView instanceof TxNewRichBannerItemView);
            TextView name = ((TxNewRichBannerItemView) holder.richBannerItemView).findViewById(R.id.tv_main_common_top_name);
            assertEquals("Cloud phone " + (i + 1), name.getText().toString());
            // the date the phone's 30 days end
            TextView expiry = ((TxNewRichBannerItemView) holder.richBannerItemView).findViewById(R.id.tv_main_common_top_less_time);
            String date = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date(System.currentTimeMillis() + 30L * 86400 * 1000));
            assertTrue(expiry.getText().toString(), expiry.getText().toString().startsWith(date));
        }
        // the preview of the first phone opens on the picture the phone captures
        Thread.sleep(510);
        first.itemView.findViewById(R.id.iv_shot_screen).performClick();
        waitFor("the full-screen preview", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneFullScreenDialog);

        RichNewBannerHolder last = page(adapter, parent, 2);
        assertTrue(last.richBannerItemView instanceof TxNewRichLastBannerItemView);

        // the sales card shows the package the stand-in sells once it is asked for again
        PurchaseRoutes.install(server);
        last.itemView.findViewById(R.id.ivRefreshTop).performClick();
        waitFor("8 cores on the last card", () -> texts(last.itemView).contains("8 cores"));
        assertTrue(texts(last.itemView).contains("8 cores"));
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

    /** Job 14: with the phones' screens hidden, the preview shows the model's desktop. */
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
        TxNewRichBannerItemView card = new TxNewRichBannerItemView(activity);
        activity.setContentView(card);
        card.toBindData(card(first, null));
        Thread.sleep(510);
        card.findViewById(R.id.iv_shot_screen).performClick();
        waitFor("the full-screen preview", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneFullScreenDialog);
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
        view.findViewById(R.id.fl_rich_banner_item_new_user).performClick();
        waitFor("the phone-got dialog", () -> ShadowDialog.getLatestDialog() instanceof YunPhoneGetSuccessDialog);
        assertTrue(server.devices.containsKey(HomeRoutes.GIFT_DEVICE));
        YunPhoneGetSuccessDialog notice = (YunPhoneGetSuccessDialog) ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_dlg_get_success_accept).performClick();
        assertFalse(notice.isShowing());

        DefaultTwoSystemActivity systems = Robolectric.buildActivity(DefaultTwoSystemActivity.class).setup().get();
        RecyclerView list = systems.findViewById(R.id.rv_default_two_sys_list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.please_buy_two_system_device),
                ShadowToast.getTextOfLatestToast());
    }
}
