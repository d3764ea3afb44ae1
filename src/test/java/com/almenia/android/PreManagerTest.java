package com.almenia.android;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.almenia.standin.PurchaseRoutes;
import com.almenia.android.ui.function.FeatureTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreManagerTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private PurchaseRoutes purchase;

    @Before
    public void installPurchaseRoutes() {
        purchase = PurchaseRoutes.install(server);
    }

    @Test
    public void switchesAndPageUrlsFollowTheServicesSettings() throws Exception {
        purchase.switches.put(1003, true);
        purchase.switches.put(1009, false);
        loadSysInit();

        assertTrue(PreManager.getInstance().openCode(1003));
        assertFalse(PreManager.getInstance().openCode(1009));
        assertFalse(PreManager.getInstance().openCode(4242));
        assertEquals(purchase.pageUrls.get(1019L), PreManager.getInstance().getAppOpenPageUrl(1019L));
        assertEquals("", PreManager.getInstance().getAppOpenPageUrl(7777L));

        // a later switch update replaces the switches only
        purchase.switches.put(1003, false);
        PreManager.getInstance().getSwitchConfigs();
        waitFor("switch 1003 turned off", () -> !PreManager.getInstance().openCode(1003));
        assertFalse(PreManager.getInstance().openCode(1003));
        assertEquals(purchase.pageUrls.get(1019L), PreManager.getInstance().getAppOpenPageUrl(1019L));
    }
}
