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
import com.evtedex.utils.datastore.AppDataStore;
import com.example.guaguayunsdk.ui.home.GuaguaCloudHomeFragment;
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

/** Job 16: the home tab switches to the other product once confirmed and shows its home. */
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
    }
}
