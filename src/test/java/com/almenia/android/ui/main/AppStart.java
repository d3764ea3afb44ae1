package com.almenia.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.ai.AiActivity;
import com.almenia.android.ui.function.customerservice.CustomerServiceSmallDialog;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.gui.WelcomeActivity;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;
import com.almenia.standin.CmdPeer;
import com.almenia.standin.FeatureRoutes;
import com.almenia.standin.ObjectStorage;
import com.almenia.standin.PhoneRoutes;
import com.almenia.standin.SignalPeer;
import com.almenia.standin.StartRoutes;
import com.almenia.standin.ToolRoutes;
import com.evtedex.api.api.HttpManager;
import com.youth.banner.Banner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Starts the program: mvn -q test -Dtest=AppStart. The API stand-in runs on loopback with every
 * route group, the object storage and the phones' command and signalling peers; the app
 * (LocalApplication from the manifest) goes from the splash through consent, startup ad and
 * version check, the first-run guide, to the home screen as a guest, then signs in and shows the
 * account's cloud phones with the customer-service bubble, opens the first phone's AI hub from its
 * card's quick tools and enters the phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private static ApiServer server;
    private static StartRoutes routes;
    private static ObjectStorage storage;
    private static CmdPeer phone;
    private static SignalPeer signal;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start();
        routes = StartRoutes.install(server);
        FeatureRoutes.install(server);
        PhoneRoutes phones = PhoneRoutes.install(server);
        // the phones answer commands on the command peer and sign in to the signalling peer
        phone = new CmdPeer();
        ToolRoutes.install(server).messagePort = phone.port();
        signal = new SignalPeer();
        signal.phone = phone;
        String ws = signal.startAndGetUrl();
        phones.webrtcPort = ws.substring(ws.lastIndexOf(':') + 1);
        routes.home.guagua.webrtcPort = phones.webrtcPort;
        storage = new ObjectStorage().start();
        System.setProperty("qiniu.upload.url", storage.url());
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        // the public-IP and network probes the app makes go to the stand-in too
        System.setProperty("ntr.publicip.url", server.url() + "dyndns/getip");
        System.setProperty("rtcagent.ipapi.url", server.url() + "json");
        System.setProperty("rtcagent.isp.host", "127.0.0.1");
        System.setProperty("rtcagent.isp.unicom", "127.0.0.1");
        System.setProperty("rtcagent.isp.mobile", "127.0.0.1");
        System.setProperty("isp.probe.host", "127.0.0.1");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        storage.stop();
        phone.close();
        signal.stop(0);
        System.clearProperty(HttpManager.DOMAIN_PROPERTY);
        System.clearProperty("qiniu.upload.url");
    }

    @Test
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LocalApplication);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("consent dialog", consent);
        System.out.println("Splash: consent dialog \"" + shadowOf(consent).getTitle() + "\"");
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent next = nextStarted(splash);
        System.out.println("Splash: startup ads " + server.received("sys/Advertise").size()
                + " request(s), version check " + server.received("sys/GetAppVersion").size()
                + " request(s), no update; next " + next.getComponent().getShortClassName());
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        print("Welcome", welcome);
        welcome.findViewById(R.id.tv_activity_welcome_skip).performClick();
        next = nextStarted(welcome);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());

        NewMainActivity guest = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        settle(2000);
        print("Home (guest)", guest);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_activity_login_phone)).setText(AccountRoutes.PHONE);
        Drawn.tapPastGuard(login.findViewById(R.id.fl_login_agreement));
        TextView getCode = login.findViewById(R.id.tv_activity_login_get_code);
        Drawn.tapPastGuard(getCode);
        waitFor("the countdown shown", () -> AccountTestBase.counting(getCode));
        ((EditText) login.findViewById(R.id.et_activity_login_msg_code)).setText(routes.accounts.codes.get(AccountRoutes.PHONE));
        print("Login", login);
        Drawn.tapPastGuard(login.findViewById(R.id.tv_activity_login_to_login));
        waitFor("the user signed in", () -> UserManager.getInstance().isLogin());
        System.out.println("Login: signed in as user " + UserManager.getInstance().getUserId());

        NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Set<String> shown = new LinkedHashSet<>();
        waitFor("the account's devices on the home tab", () -> {
            shown.clear();
            texts(home.getWindow().getDecorView(), shown);
            return shown.contains("Cloud phone 1");
        });
        print("Home (" + AccountRoutes.PHONE + ")", home);
        System.out.println("Guagua: account transfer " + server.received("taoxyun/Transfer").size() + " request(s)");

        // the customer-service bubble over the home and the first card's quick tools, whose AI tool opens the phone's AI hub
        Banner<?, ?> cards = home.findViewById(R.id.new_banner_mobile_list);
        View card = Drawn.row((RecyclerView) cards.getViewPager2().getChildAt(0), 0);
        waitFor("the customer-service bubble", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomerServiceSmallDialog && d.isShowing()));
        long tools = IntStream.range(0, 13).mapToObj(i -> (View) card.findViewById(home.getResources().getIdentifier("iv_function" + i, "id", home.getPackageName())))
                .filter(v -> v != null && v.isShown()).count();
        System.out.println("Home: customer-service bubble shown, " + tools + " quick tools on the first card");
        Thread.sleep(510);
        Drawn.tap(card.findViewById(home.getResources().getIdentifier("iv_function" + routes.quickTools.indexOf(10), "id", home.getPackageName())));
        AiActivity hub = Robolectric.buildActivity(AiActivity.class, nextStarted(home)).setup().get();
        System.out.println("AI hub: " + Stream.of("AI buy", "AI chat", "AI picture", "AI secret chat")
                .filter(word -> Drawn.word(hub.getWindow().getDecorView(), word) != null).collect(Collectors.joining(" | ")));

        // the first phone's card enters its screen (its first tap asks for the location, once), where the picture comes up
        View cover = card.findViewById(R.id.iv_yun_phone_rich_banner_list_item_cover);
        Intent entered = null;
        for (int tries = 0; entered == null; tries++) {
            assertTrue("the phone's screen started from its card", tries < 5);
            Thread.sleep(510);
            Drawn.touch(cover);
            settle(600);
            for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                entered = new ComponentName(home, YunPhoneInfoActivity.class).equals(i.getComponent()) ? i : entered;
            }
        }
        YunPhoneInfoActivity screen = Robolectric.buildActivity(YunPhoneInfoActivity.class, entered).setup().get();
        waitFor("the phone's picture", () -> screen.findViewById(R.id.svga_loading_view).getVisibility() == View.GONE);
        // past the intro's pages, the floating ball holds the customer-service button
        View intro = screen.findViewById(R.id.tv_intro);
        for (int page = 0; intro.isShown(); page++) {
            assertTrue("the intro closes", page < 10);
            Drawn.tapPastGuard(intro);
        }
        View service = screen.findViewById(R.id.iv_activity_yun_phone_info_open_close_wifi).findViewById(R.id.iv2);
        print("Cloud phone 1 (connected, service button " + (service.isShown() ? "shown" : "hidden") + ")", screen);
    }

    /** Runs the main thread until the activity starts another one. */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start a screen", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        FeatureTestBase.waitFor(what, Duration.ofMillis(50), done);
    }

    private static void settle(long ms) throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void print(String screen, Activity activity) {
        Set<String> shown = new LinkedHashSet<>();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println(screen + ": " + String.join(" | ", shown));
    }

    private static void texts(View view, Set<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
