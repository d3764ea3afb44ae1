package com.almenia.android;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almenia.data.bean.resp.SysInitRespInfo;
import com.almenia.standin.ApiServer;
import com.almenia.standin.PurchaseRoutes;
import com.almenia.android.ui.function.FeatureTestBase;
import com.evtedex.utils.SignUtil;
import com.lib.base.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ApiServer server;
    private PurchaseRoutes routes;

    @Before
    public void setUp() throws Exception {
        SignUtil.signKey(BuildConfig.sign_key);
        server = new ApiServer().start();
        routes = PurchaseRoutes.install(server);
        FeatureTestBase.signIn(server);
    }

    @After
    public void tearDown() {
        FeatureTestBase.stop(server);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void switchesAndPageUrlsFollowTheServicesSettings() throws Exception {
        routes.switches.put(1003, true);
        routes.switches.put(1009, false);
        SysInitRespInfo[] loaded = new SysInitRespInfo[1];

        PreManager.getInstance().toGetSysInit(data -> loaded[0] = data);
        waitFor(() -> loaded[0] != null);

        assertTrue(PreManager.getInstance().openCode(1003));
        assertFalse(PreManager.getInstance().openCode(1009));
        assertFalse(PreManager.getInstance().openCode(4242));
        assertEquals(routes.pageUrls.get(1019L), PreManager.getInstance().getAppOpenPageUrl(1019L));
        assertEquals("", PreManager.getInstance().getAppOpenPageUrl(7777L));

        // a later switch update replaces the switches only
        routes.switches.put(1003, false);
        PreManager.getInstance().getSwitchConfigs();
        waitFor(() -> !PreManager.getInstance().openCode(1003));
        assertFalse(PreManager.getInstance().openCode(1003));
        assertEquals(routes.pageUrls.get(1019L), PreManager.getInstance().getAppOpenPageUrl(1019L));
    }
}
