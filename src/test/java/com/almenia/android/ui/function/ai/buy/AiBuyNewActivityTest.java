package com.almenia.android.ui.function.ai.buy;

import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.StartRoutes;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.datastore.AppDataStore;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.ObjectStorage;
import com.almenia.standin.StorageRoutes;
import com.lib.base.application.BaseApplication;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AiBuyNewActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void recordsOpenWithTheDeviceOfTheRunningSearch() throws Exception {
        Map<String, Object> search = new LinkedHashMap<>();
        search.put("TaskID", 9);
        search.put("State", 1);
        search.put("DeviceOrderID", 900L);
        routes.aiBuyLog.add(search);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 900;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiBuyNewActivity.class).putExtra("userMobileDevice", device);
        AiBuyNewActivity activity = Robolectric.buildActivity(AiBuyNewActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_activity_ai_record).performClick();
        Intent[] started = new Intent[1];
        waitFor("the next screen started", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(AiBuyRecordActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(900L, ((UserMobileDevice) started[0].getParcelableExtra("userMobileDevice")).DeviceOrderID);
        assertEquals(900.0, server.received("device/GetAIBuyLog").get(0).data.get("DeviceOrderID"));
    }

    /** Once the home has loaded the signed-in user's settings, the first "+" shows the service's intro. */
    @Test
    public void firstAddShowsTheIntroTheHomeLoaded() throws Exception {
        StartRoutes.install(server);
        UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        AppDataStore.put("sp_new_guide_shown_1", true);
        String intro = HttpManager.getInstance().LoginInit().blockingFirst().AIBuyDescContent;
        Robolectric.buildActivity(NewMainActivity.class).setup();
        waitFor("the home's settings loaded", () -> server.received("uc/LoginInit").size() > 1
                && Objects.equals(intro, CommonConstant.AIBuyDescContent));
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiBuyNewActivity.class).putExtra("userMobileDevice", device);
        AiBuyNewActivity activity = Robolectric.buildActivity(AiBuyNewActivity.class, intent).setup().get();

        Drawn.tap(activity.findViewById(R.id.iv_activity_ai_buy_add));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_intro_content);
        assertTrue("the intro shown", content.isShown());
        assertEquals(Html.fromHtml(intro).toString(), content.getText().toString());
    }

    /** A picked picture is uploaded and searched on the device; the records screen shows the listings found. */
    @Test
    public void pictureIsSearchedAndTheListingsFoundAreShown() throws Exception {
        StorageRoutes.install(server);
        ObjectStorage storage = new ObjectStorage().start();
        System.setProperty("qiniu.upload.url", storage.url());
        // as the app does at its start
        com.renmedor.obs.ObsManager.getInstance().init(RuntimeEnvironment.getApplication(), "");
        try {
            for (String name : new String[]{"Red sneaker", "Blue sneaker"}) {
                Map<String, Object> listing = new LinkedHashMap<>();
                listing.put("AppName", "Taobao");
                listing.put("ProductName", name);
                listing.put("Price", "99");
                listing.put("IconUrl", server.url() + "icon.png");
                listing.put("Vouchers", Arrays.asList("10 off", "20 off"));
                routes.products.add(listing);
            }
            UserMobileDevice device = new UserMobileDevice();
            device.DeviceOrderID = 5001;
            device.MobileDeviceInfo = new MobileDevice();
            device.MobileDeviceInfo.DeviceOrderID = 5001;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiBuyNewActivity.class).putExtra("userMobileDevice", device);
            AiBuyNewActivity activity = Robolectric.buildActivity(AiBuyNewActivity.class, intent).setup().get();
            File picture = png(dir.newFile("shoe.png"), 64, 48);
            activity.onActivityResult(913, Activity.RESULT_OK, picked(picture));

            Intent[] records = new Intent[1];
            waitFor("the records screen started", () -> (records[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(AiBuyRecordActivity.class.getName(), records[0].getComponent().getClassName());
            assertEquals(5001.0, server.received("device/StartAIBuySearch").get(0).data.get("DeviceOrderID"));

            AiBuyRecordActivity record = Robolectric.buildActivity(AiBuyRecordActivity.class, records[0]).setup().get();
            RecyclerView found = record.findViewById(R.id.rv_activity_ai_buy_other_list);
            waitFor("two purchase records listed", () -> found.getAdapter().getItemCount() == 2);
            assertEquals(2, found.getAdapter().getItemCount());
            assertEquals(View.GONE, record.findViewById(R.id.ll_ai_search_wait).getVisibility());
            assertEquals(server.received("device/StartAIBuySearch").size(), server.received("device/AIBuySearchResult").size());

            // the searched picture tops the screen; the recommended listing's coupons open under it
            Drawn.row(record.findViewById(R.id.rv_activity_ai_buy), 0);
            TextView name = Drawn.row(found, 0).findViewById(R.id.tv_recommend_good_name);
            assertEquals("Red sneaker", name.getText().toString());
            Thread.sleep(510);
            Drawn.row(found, 0).findViewById(R.id.ll_ticket_root).performClick();
            PopupWindow coupons = shadowOf(record.getApplication()).getLatestPopupWindow();
            assertNotNull("the coupons open", coupons);
            TextView second = Drawn.row(coupons.getContentView().findViewById(R.id.rv_pp_login_record), 1).findViewById(R.id.tv_ticket_item_text);
            assertEquals("20 off", second.getText().toString());
        } finally {
            System.clearProperty("qiniu.upload.url");
            storage.stop();
        }
    }
}
