package com.almenia.android.ui.function.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.almenia.android.BuildConfig;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.data.model.UserManager;
import com.almenia.standin.AccountRoutes;
import com.almenia.standin.ApiServer;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SignUtil;
import com.hjq.toast.Toaster;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The API stand-in with the account routes and a signed-out user, for the account screens. */
public abstract class AccountTestBase {

    protected ApiServer server;
    protected AccountRoutes routes;

    @Before
    public void startServer() throws Exception {
        SignUtil.signKey(BuildConfig.sign_key);
        server = new ApiServer().start();
        routes = AccountRoutes.install(server);
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        HttpManager.getInstance().init(false, "officialTaoxin", "https://domain.service.example/", "https://app.service.example/");
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().toClearSpUserInfo();
        Toaster.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(HttpManager.DOMAIN_PROPERTY);
    }

    /** Signs the stand-in's account in, as a finished login leaves it. */
    protected void signIn() throws Exception {
        UserManager.getInstance().setUserInfo(HttpManager.getInstance()
                .toLogin(6, AccountRoutes.PHONE, AccountRoutes.PASSWORD, "", "", "", "", "", "")
                .blockingFirst().UserData);
    }

    /** Taps a view, past the app's 500 ms double-tap guard. */
    protected static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
    }

    /** Lets a reply that is on its way reach the screen. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A get-code button counts down ("59s") once the app has taken the code's reply. */
    public static boolean counting(TextView getCode) {
        return getCode.getText().toString().matches("\\d+s");
    }

    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        FeatureTestBase.waitFor(what, done);
    }
}
