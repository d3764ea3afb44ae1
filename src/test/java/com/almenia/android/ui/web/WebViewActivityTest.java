package com.almenia.android.ui.web;

import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.standin.ApiServer;
import com.almenia.standin.PurchaseRoutes;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private PurchaseRoutes purchase;

    @Before
    public void installPurchaseRoutes() {
        purchase = PurchaseRoutes.install(server);
    }

    /** The buy page the service names (page code 1000), opened as the app opens it. */
    private WebViewActivity openBuyPage() throws InterruptedException {
        loadSysInit();
        String url = PreManager.getInstance().getAppOpenPageUrl(1000L);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.toActivity(home, url, "Buy");
        Intent open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
    }

    private static CustomWebView webView(WebViewActivity activity) {
        ViewGroup content = activity.findViewById(R.id.vg_content);
        return Drawn.find(content, CustomWebView.class);
    }

    /** What the page's WebViewJavascriptBridge.callHandler does. */
    private static void callFromPage(CustomWebView web, String json, String callbackId) {
        BridgeWebView.NativeSide page = (BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE_NAME);
        page.send("JSTaoXYun", json, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyPageLoadsTheServicesUrlUnderItsTitle() throws Exception {
        WebViewActivity activity = openBuyPage();

        assertEquals(purchase.pageUrls.get(1000L), shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("Buy", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pageSetsTheTitleThroughTheBridge() throws Exception {
        WebViewActivity activity = openBuyPage();

        callFromPage(webView(activity), "{\"name\":\"setTitle\",\"param\":\"Renew\"}", "");

        assertEquals("Renew", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aPageOnAnotherHostIsRefusedTheUsersInfo() throws Exception {
        CustomWebView web = webView(openBuyPage());
        callFromPage(web, "{\"name\":\"getUserInfo\"}", "cb_4");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(ApiServer.ACCESS_TOKEN));

        web.loadUrl("https://elsewhere.example/");
        callFromPage(web, "{\"name\":\"getUserInfo\"}", "cb_5");

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb_5\",\"null\""));
    }

    @Test
    public void alipayFromThePageAnswersNotPaid() throws Exception {
        ResolveInfo alipayApp = new ResolveInfo();
        alipayApp.activityInfo = new ActivityInfo();
        alipayApp.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipayApp.activityInfo.name = "com.alipay.mobile.quinox.LauncherActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipayApp);
        CustomWebView web = webView(openBuyPage());

        callFromPage(web, "{\"name\":\"alipay\",\"param\":\"{\\\"Body\\\":\\\"app_id=standin&biz_content=ORDER1\\\"}\"}", "cb_1");
        waitFor("the page's answer to cb_1", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_1"));

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb_1\",\"false\""));
    }

    @Test
    public void googlePayFromThePageAnswersNotPaid() throws Exception {
        CustomWebView web = webView(openBuyPage());

        callFromPage(web, "{\"name\":\"googlepay\",\"param\":{\"orderId\":\"ORDER2\",\"receipt\":\"vip_month\"}}", "cb_3");
        waitFor("the page's answer to cb_3", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_3"));

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb_3\",\"false\""));
    }

    @Test
    public void googlePayFromTheFragmentsPageAnswersNotPaid() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CustomWebView web = Drawn.find(fragment.requireView(), CustomWebView.class);

        callFromPage(web, "{\"name\":\"googlepay\",\"param\":{\"orderId\":\"ORDER3\",\"receipt\":\"vip_month\"}}", "cb_6");
        waitFor("the page's answer to cb_6", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_6"));

        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb_6\",\"false\""));
    }

    @Test
    public void alipayWithoutTheAppOnlyTellsTheUser() throws Exception {
        CustomWebView web = webView(openBuyPage());

        callFromPage(web, "{\"name\":\"alipay\",\"param\":\"{\\\"Body\\\":\\\"x\\\"}\"}", "cb_2");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.aipay_uninstall), ShadowToast.getTextOfLatestToast());
    }
}
