package com.almenia.android.ui.function.mime;

import static com.almenia.android.ui.function.FeatureTestBase.loadSysInit;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.almenia.android.PreManager;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetTestActivityTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void thePublicAddressIsShownAndTheSpeedTestNeedsTheCloudPhonesAddress() throws Exception {
        signIn();
        PreManager.getInstance().init();
        loadSysInit();
        NetTestActivity activity = Robolectric.buildActivity(NetTestActivity.class).setup().get();
        TextView ip = activity.findViewById(R.id.tv_activity_net_test_ip_address);
        waitFor("the public IP shown", () -> "127.0.0.1".contentEquals(ip.getText()));
        assertEquals("127.0.0.1", ip.getText().toString());
        // the operator the lookup page names for the address
        TextView operator = activity.findViewById(R.id.tv_activity_net_test_carrier_information);
        waitFor("the operator shown", () -> "loopback".contentEquals(operator.getText()));

        // the stand-in's sys/SysInit hands out no WebRtc address to ping
        tap(activity.findViewById(R.id.tv_activity_net_test_start_testing));
        settle();
        assertEquals(activity.getString(R.string.cloud_phone_ip_not_find), ShadowToast.getTextOfLatestToast());
    }
}
