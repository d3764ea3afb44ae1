package com.ixmelia.libtxim;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;
import com.lib.base.application.BaseApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IMManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    private final List<String> results = new ArrayList<>();
    private final List<Object> tips = new ArrayList<>();

    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void success(boolean ret) {
            results.add("success " + ret);
        }

        @Override
        public void error() {
            results.add("error");
        }
    };

    @Subscribe
    public void onTip(Event.ChatTip tip) {
        tips.add(tip);
    }

    @Before
    public void setUp() {
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.UserID = 7;
        UserManager.getInstance().setUserInfo(user);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        IMManager.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedInUserSendsTextAndKeepsTheLastMessageReceived() {
        IMManager im = IMManager.getInstance();
        im.login(RuntimeEnvironment.getApplication(), 1400000000, "user-7", "sig");
        im.sendTextMessage("service-1", "hello", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success true", results.get(0));

        V2TIMMessage reply = V2TIMManager.getMessageManager().createTextMessage("How can I help?");
        V2TIMManager.getMessageManager().receiveMessage(reply);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(im.hasLastMessage());
        assertEquals("How can I help?", im.getLastMessage());
        assertEquals(1, tips.size());
    }

    @Test
    public void signingInAgainShowsEachMessageOnce() {
        IMManager im = IMManager.getInstance();
        im.login(RuntimeEnvironment.getApplication(), 1400000000, "user-7", "sig");
        im.login(RuntimeEnvironment.getApplication(), 1400000000, "user-7", "sig");
        shadowOf(Looper.getMainLooper()).idle();

        V2TIMManager.getMessageManager().receiveMessage(V2TIMManager.getMessageManager().createTextMessage("Hi"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, tips.size());
    }

    @Test
    public void sendWithoutSignInFails() {
        IMManager.getInstance().logout();
        shadowOf(Looper.getMainLooper()).idle();

        IMManager.getInstance().sendTextMessage("service-1", "hello", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("error", results.get(0));
    }
}
