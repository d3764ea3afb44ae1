package com.almenia.android.ui.main;

import static com.almenia.android.ui.function.FeatureTestBase.loadSysInit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.cloud.service.Drawn;
import com.almenia.ad.AdManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.version.VersionUpdateDialog;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.gui.WelcomeActivity;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;
import com.almenia.standin.PurchaseRoutes;
import com.almenia.standin.StartRoutes;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SharedPreUtil;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The start (consent, startup ad, version check, a signed-in user's restart), the first-run guide and the guest's home with its news. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartJobsTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ApiServer server;
    private StartRoutes routes;
    private PurchaseRoutes purchase;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer().start();
        routes = StartRoutes.install(server);
        // a newer version is offered
        purchase = PurchaseRoutes.install(server);
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        System.setProperty("ntr.publicip.url", server.url() + "dyndns/getip");
        System.setProperty("rtcagent.ipapi.url", server.url() + "json");
        for (String host : new String[] {"rtcagent.isp.host", "rtcagent.isp.unicom", "rtcagent.isp.mobile", "isp.probe.host"}) {
            System.setProperty(host, "127.0.0.1");
        }
    }

    @After
    public void stopServer() {
        FeatureTestBase.stop(server);
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        FeatureTestBase.waitFor(what, Duration.ofMillis(100), done);
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor("the next screen started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void consentThenTheStartupAdAndTheUpdateOfferBeforeTheGuide() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        // the ads of an earlier start are at hand, so the splash shows its ad before the version check
        AdManager.getInstance().toReqAdList();
        waitFor("the splash ads loaded", () -> !AdManager.getInstance().getAdList(StartRoutes.SPLASH_AD).isEmpty());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        assertTrue(server.received("sys/SysInit").isEmpty());
        assertTrue("no channel consent panel on this channel", !splash.findViewById(R.id.tv_dy_agree).isShown());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the ad's picture is fetched while the countdown's clock stands still
        FeatureTestBase.waitFor("the ad's picture fetched", () -> server.received("ad/splash.png").size() == 1);
        assertTrue(server.received("sys/GetAppVersion").isEmpty());
        waitFor("the version-update dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        assertEquals(1, server.received("sys/GetAppVersion").size());
        VersionUpdateDialog update = (VersionUpdateDialog) ShadowDialog.getLatestDialog();

        Drawn.tap(update.findViewById(R.id.iv_dlg_version_update_start_close));
        assertEquals(WelcomeActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void theDownloadedUpdateGoesToTheInstallerOnceUnknownSourcesAreAllowed() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the version-update dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // the stand-in answers one request at a time: while it holds one of the test's, the download waits with its bar up
        CompletableFuture<Object> holding = new CompletableFuture<>();
        CompletableFuture<Object> release = new CompletableFuture<>().completeOnTimeout(null, 30, TimeUnit.SECONDS);
        server.route("hold", data -> {
            holding.complete(null);
            return release.join();
        });
        HttpClient.newHttpClient().sendAsync(HttpRequest.newBuilder(URI.create(server.url() + "hold")).build(), HttpResponse.BodyHandlers.discarding());
        holding.get(20, TimeUnit.SECONDS);
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dlg_version_update_start_toupdate));
        View bar = ShadowDialog.getLatestDialog().findViewById(R.id.progressbar_dlg_version_update_progress);
        waitFor("the download's progress bar shown", () -> bar.isShown() && bar.getHeight() > 0);
        release.complete(null);

        // the app may not install yet: the unknown-sources page opens, and coming back installs
        ShadowActivity.IntentForResult[] settings = new ShadowActivity.IntentForResult[1];
        waitFor("the unknown-sources settings page", () -> (settings[0] = shadowOf(splash).getNextStartedActivityForResult()) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings[0].intent.getAction());
        shadowOf(splash).receiveResult(settings[0].intent, Activity.RESULT_OK, null);

        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.almenia.android.common.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the file the installer is given (in the files folder the provider shares) holds what the stand-in served
        assertArrayEquals(purchase.apk, Files.readAllBytes(new File(splash.getFilesDir(), install.getData().getLastPathSegment()).toPath()));
    }

    @Test
    public void theServiceGuidePagesAreShownAndSkipOpensHome() throws Exception {
        for (int skip = 1; skip >= 0; skip--) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("GuideImageUrl", server.url() + "guide" + skip + ".png");
            page.put("DisplayMode", 1);
            page.put("IsSkipGuide", skip);
            purchase.guides.add(page);
        }
        org.robolectric.RuntimeEnvironment.getApplication();
        // a guest: no user signed in
        UserManager.getInstance().toClearSpUserInfo();
        loadSysInit();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RecyclerView pages = welcome.findViewById(R.id.banner_activity_welcome);
        assertEquals(2, pages.getAdapter().getItemCount());
        View skip = welcome.findViewById(R.id.tv_activity_welcome_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        Intent home = next(welcome);
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());

        // the guest's home lists the service's news on its information tab with no token
        // failure: no toast, no login screen
        NewMainActivity guest = Robolectric.buildActivity(NewMainActivity.class, home).setup().get();
        Drawn.tapPastGuard((View) ((CommonNavigator) ((MagicIndicator) guest.findViewById(R.id.magic_indicator_main)).getNavigator()).getPagerTitleView(0));
        View window = guest.getWindow().getDecorView();
        // drawn as the screen draws it, which moves the pager on to the tab picked
        waitFor("the guest's news listed", () -> {
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            return shows(window, String.valueOf(routes.accounts.news.get(0).get("Title")));
        });
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());
    }

    /** Whether the view shows the text on the screen. */
    private static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** A later start, past the consent and the guide, of the user that login signed in; the screen it opens. */
    private Intent restart(UserInfo user) throws Exception {
        SharedPreUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "sp_is_agree_policy", true);
        SharedPreUtil.put(org.robolectric.RuntimeEnvironment.getApplication(), "sp_is_show_version_welcome_" + AppUtils.getAppVersionCode(), true);
        UserManager.getInstance().setUserInfo(user);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        waitFor("the version-update dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Drawn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_dlg_version_update_start_close));
        return next(splash);
    }

    @Test
    public void aSignedInUsersRestartSignsInAgainWithItsTokenAndOpensHome() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        // a fresh install: no user signed in and reported yet; customer service (the IM, whose sign-in starts the
        // heartbeat) is on, as at the start
        UserManager.getInstance().toClearSpUserInfo();
        purchase.switches.put(1004, true);
        UserInfo user = HttpManager.getInstance().toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData;
        Intent home = restart(user);
        assertEquals(NewMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(user.AccessToken, server.received("uc/login").get(1).data.get("UniqueID"));
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(routes.accounts.token, UserManager.getInstance().getAccessToken());

        // signed in, the app reports its login device and its heartbeat: the stand-in keeps both for the user
        Robolectric.buildActivity(NewMainActivity.class, home).setup();
        waitFor("the login report and a heartbeat kept", () -> !routes.accounts.loginReports.isEmpty() && !routes.accounts.heartbeats.isEmpty());
        assertEquals(ApiServer.USER_ID, ((Number) routes.accounts.loginReports.get(0).get("UserID")).longValue());
        assertEquals(ApiServer.USER_ID, ((Number) routes.accounts.heartbeats.get(0).get("UserID")).longValue());
    }

    @Test
    public void aRestartSendsAnAccountWithoutAPhoneToBindOne() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        String email = "me@example.test";
        HttpManager.getInstance().GetEmailCode(email, 4, false).blockingFirst();
        UserInfo user = HttpManager.getInstance().toLogin(9, email, "", routes.accounts.codes.get(email), "", "", "", "", "").blockingFirst().UserData;
        assertEquals(BindPhoneActivity.class.getName(), restart(user).getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aSignedInUsersGuideWhoseSignInBringsNoUserOpensHome() throws Exception {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("GuideImageUrl", server.url() + "guide1.png");
        page.put("DisplayMode", 1);
        page.put("IsSkipGuide", 1);
        purchase.guides.add(page);
        org.robolectric.RuntimeEnvironment.getApplication();
        UserManager.getInstance().setUserInfo(HttpManager.getInstance().toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData);
        // the service answers the token sign-in without the user's data
        server.route("uc/login", data -> new LinkedHashMap<>());
        loadSysInit();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Drawn.tap(welcome.findViewById(R.id.tv_activity_welcome_skip));
        assertEquals(NewMainActivity.class.getName(), next(welcome).getComponent().getClassName());
    }

    @Test
    public void aRestartWhoseSignInBringsNoUserOpensHome() throws Exception {
        org.robolectric.RuntimeEnvironment.getApplication();
        UserInfo user = HttpManager.getInstance().toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "").blockingFirst().UserData;
        // the service answers the token sign-in without the user's data
        server.route("uc/login", data -> new LinkedHashMap<>());
        assertEquals(NewMainActivity.class.getName(), restart(user).getComponent().getClassName());
    }
}
