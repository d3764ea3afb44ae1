package com.evtedex.api.api;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.almenia.android.BuildConfig;
import com.almenia.data.bean.resp.DomainInfo;
import com.almenia.data.bean.resp.LoginResponse;
import com.almenia.standin.ApiServer;
import com.evtedex.api.HttpError;
import com.evtedex.utils.SignUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HttpManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private ApiServer server;

    @Before
    public void setUp() throws IOException {
        SignUtil.signKey(BuildConfig.sign_key);
        server = new ApiServer().start();
        System.setProperty(HttpManager.DOMAIN_PROPERTY, server.url());
        HttpManager.getInstance().init(false, "officialTaoxin", "https://domain.service.example/", "https://app.service.example/");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HttpManager.DOMAIN_PROPERTY);
    }

    private static <T> TestObserver<T> run(io.reactivex.Observable<T> request) throws InterruptedException {
        TestObserver<T> observer = request.test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return observer;
    }

    @Test
    public void loginReachesStandInSignedAndReadsUser() throws Exception {
        TestObserver<LoginResponse> login = run(HttpManager.getInstance().toLogin(9, "13800000000", "secret", "", "", "", "", "", ""));

        login.assertNoErrors();
        assertEquals(ApiServer.USER_ID, login.values().get(0).UserData.UserID);
        ApiServer.Received sent = server.received("uc/login").get(0);
        assertEquals("13800000000", sent.data.get("MobilePhone"));
        assertFalse(sent.form.get("sign").isEmpty());
    }

    @Test
    public void nonZeroCodeFailsWithTheServerMessage() throws Exception {
        TestObserver<LoginResponse> login = run(HttpManager.getInstance().toLogin(9, "", "secret", "", "", "", "", "", ""));

        login.assertError(HttpError.class);
        HttpError error = (HttpError) login.errors().get(0);
        assertEquals(1001, error.wrapper.Code);
        assertEquals("account required", error.wrapper.Msg);
    }

    @Test
    public void serverDownFailsWithIoError() throws Exception {
        server.stop();

        run(HttpManager.getInstance().toLogin(9, "13800000000", "secret", "", "", "", "", "", "")).assertError(IOException.class);
    }

    @Test
    public void domainServiceOfTheCodeIsAnsweredByTheStandIn() throws Exception {
        TestObserver<DomainInfo> domain = run(HttpManager.getInstance().loadDomainService("https://domain.example/"));

        domain.assertNoErrors();
        assertTrue(server.url().contains(domain.values().get(0).DefaultSet.Domain));
    }
}
