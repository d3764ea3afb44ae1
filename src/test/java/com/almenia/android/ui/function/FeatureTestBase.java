package com.almenia.android.ui.function;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.almenia.android.BuildConfig;
import com.almenia.android.PreManager;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;
import com.almenia.standin.ApiServer;
import com.almenia.standin.FeatureRoutes;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SignUtil;
import com.hjq.toast.Toaster;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The signed-in user and the API stand-in with the feature routes, for the screens' tests. */
public abstract class FeatureTestBase {

    protected ApiServer server;
    protected FeatureRoutes routes;

    @Before
    public void startServer() throws Exception {
        SignUtil.signKey(BuildConfig.sign_key);
        server = new ApiServer().start();
        routes = FeatureRoutes.install(server);
        signIn(server);
    }

    /** Points the app at the stand-in and signs its user in, as the app does after a login. */
    public static void signIn(ApiServer server) {
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        HttpManager.getInstance().init(false, "officialTaoxin", "https://domain.service.example/", "https://app.service.example/");
        UserInfo user = new UserInfo();
        user.UserID = ApiServer.USER_ID;
        user.AccessToken = ApiServer.ACCESS_TOKEN;
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().setUserInfo(user);
        Toaster.init(RuntimeEnvironment.getApplication());
        PreManager.getInstance().init();
    }

    @After
    public void stopServer() {
        stop(server);
    }

    public static void stop(ApiServer server) {
        server.stop();
        System.clearProperty(HttpManager.DOMAIN_PROPERTY);
    }

    /**
     * Serves the phones' model (its ID, Name, Switch of function switches, ...) as the models the app
     * loads at its start (sys/ModelInfos), with a picture, and has the app load them.
     */
    protected void serveModel(Map<String, Object> fields) {
        Map<String, Object> model = new LinkedHashMap<>(fields);
        model.put("IconPath", server.url() + "ad/splash.png");
        server.route("sys/ModelInfos", data -> Collections.singletonMap("ModelInfos", Collections.singletonList(model)));
        PreManager.getInstance().initModelIDs();
    }

    /** A blank PNG of the given size written to file, as a picture the user picks. */
    public static File png(File file, int width, int height) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The result the system's picker hands back for a picked file. */
    public static Intent picked(File file) {
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        return picked;
    }

    /** Loads the service's start settings (sys/SysInit) as the app does at its start; fails when they don't come in time. */
    public static void loadSysInit() throws InterruptedException {
        boolean[] loaded = new boolean[1];
        PreManager.getInstance().toGetSysInit(data -> loaded[0] = true);
        waitFor("the start settings loaded", () -> loaded[0]);
    }

    /** Runs the main thread until done holds; fails, naming what, after 800 rounds 25 ms apart (20 s on a busy machine). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        waitFor(what, Duration.ZERO, done);
    }

    /** The same, moving the main thread's clock on by step each round. */
    public static void waitFor(String what, Duration step, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 800) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }
}
