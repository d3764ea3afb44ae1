package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.yunphone.PreDevicesFragment;
import com.almenia.android.ui.main.cloud.CloudPhoneHomeHostFragment;
import com.almenia.android.ui.main.cloud.CloudProductSelectionController;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.model.UserManager;
import com.almenia.standin.ApiServer;
import com.almenia.standin.HomeRoutes;
import com.almenia.standin.PurchaseRoutes;
import com.almenia.cloud.service.CloudPage;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudPageRequest;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.ServiceRegistry;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import android.content.Intent;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;
import com.evtedex.utils.datastore.AppDataStore;
import com.example.guaguayunsdk.ui.home.GuaguaCloudHomeFragment;
import com.example.guaguayunsdk.ui.hyunphone.GGPreDevicesFragment;
import com.almenia.data.bean.Event;
import android.os.Looper;
import java.time.Duration;
import com.lib.base.widget.CloudProductSwitchBar;
import com.lib.base.widget.CloudProductSwitchRequest;
import com.lib.base.widget.dialog.CloudProductSwitchDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The home tab switches to the other product once confirmed and shows its home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeProductSwitchTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @After
    public void normalHome() {
        AppDataStore.with(AppDataStore.DEFAULT_NAMESPACE).remove("sp_p_model");
    }

    @Test
    public void theHomeShowsGuaguaAfterTheConfirmedSwitch() throws Exception {
        HomeRoutes.install(server);
        PurchaseRoutes.install(server);
        // the grid home of the Android product
        AppDataStore.with(AppDataStore.DEFAULT_NAMESPACE).put("sp_p_model", 1);
        UserManager.getInstance().setCloudSwitchPromptDisabled(false);
        // the master account's JWT, which the switch trades for the Guagua ticket
        UserManager.getInstance().getUserInfo().JWTToken = "standin-jwt";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ViewModelProvider(activity).get(CloudProductSelectionController.class).initialize(ApiServer.USER_ID);
        CloudPhoneHomeHostFragment host = new CloudPhoneHomeHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        waitFor("the home page shown", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() != null);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PreDevicesFragment);

        EventBus.getDefault().post(new CloudProductSwitchRequest(CloudProductSwitchBar.PRODUCT_GUAGUA));
        waitFor("the product-switch dialog", () -> ShadowDialog.getLatestDialog() instanceof CloudProductSwitchDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cloud_product_switch_confirm).performClick();
        waitFor("the Guagua home page", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GuaguaCloudHomeFragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof GuaguaCloudHomeFragment);
        assertEquals(1, server.received("taoxyun/Transfer").size());
        // no request of the switch was refused
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // its group mode, left by its Back as the phones' refresh comes in (the list is laid out again before the page
        // goes): the update that layout posts runs after the page is gone, without a throw
        EventBus.getDefault().post(new Event.ShowMode(1));
        waitFor("the group mode", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GGPreDevicesFragment);
        GGPreDevicesFragment groups = (GGPreDevicesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        Drawn.row(groups.requireView().findViewById(R.id.rv_activity_pre_list), 1);
        Drawn.touch(groups.requireView().findViewById(R.id.iv_pre_back));
        groups.showDevices(null); // as the presenter's refresh does
        waitFor("the Guagua home again", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GuaguaCloudHomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // back: a Guagua page (the buy page the provider opens) asks for the Android product through its bridge
        CloudPageProvider guagua = ServiceRegistry.getInstance().find(CloudProduct.GUAGUA, CloudPageProvider.class);
        assertTrue(guagua.openPage(activity, new CloudPageRequest(CloudPage.PURCHASE, 0)));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.getStringExtra("web_url"), open.getStringExtra("web_url").startsWith(server.url() + "page/guagua-buy"));
        GuaGuaWebViewActivity page = Robolectric.buildActivity(GuaGuaWebViewActivity.class, open).setup().get();
        BridgeWebView web = Drawn.find(page.findViewById(R.id.vg_content), BridgeWebView.class);
        ((BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE_NAME))
                .send("JSGuaGuaY", "{\"name\":\"environmentSwitching\",\"param\":{\"env\":1}}", "");
        // the home's loading dialog may be shown after it, so the dialog itself is asked
        waitFor("the switch dialog", () -> page.switchDialog != null && page.switchDialog.isShowing());
        page.switchDialog.findViewById(R.id.cloud_product_switch_confirm).performClick();
        waitFor("the grid home back", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PreDevicesFragment);
        assertTrue(page.isFinishing());
    }
}
