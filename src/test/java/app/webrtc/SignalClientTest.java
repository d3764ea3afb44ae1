package app.webrtc;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.almenia.android.BuildConfig;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;
import com.almenia.standin.ApiServer;
import com.almenia.standin.SignalPeer;
import com.blankj.utilcode.util.Utils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SignUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.EglBase;
import org.webrtc.PeerConnection;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Signalling of the cloud-phone screen: sign-in, offer and answer, then the server's kick-out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignalClientTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    public static class KickOutListener {
        final BlockingQueue<Event.TrukOUtEvent> events = new LinkedBlockingQueue<>();

        @Subscribe
        public void onKickOut(Event.TrukOUtEvent event) {
            events.add(event);
        }
    }

    private ApiServer api;

    /** A started, signed-in app whose API (the screen's connection reports) is the loopback stand-in. */
    @Before
    public void setUp() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        SignUtil.signKey(BuildConfig.sign_key);
        api = new ApiServer().start();
        System.setProperty(HttpManager.DOMAIN_PROPERTY, api.url());
        HttpManager.getInstance().init(false, "officialTaoxin", "https://domain.service.example/", "https://app.service.example/");
        UserManager.getInstance().init(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.UserID = ApiServer.USER_ID;
        UserManager.getInstance().setUserInfo(user);
        GuaGuaUserManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        api.stop();
        System.clearProperty(HttpManager.DOMAIN_PROPERTY);
    }

    @Test
    public void signInOfferAnswerAndKickOut() throws Exception {
        SignalPeer peer = new SignalPeer();
        String url = peer.startAndGetUrl();
        KickOutListener kick = new KickOutListener();
        EventBus.getDefault().register(kick);
        try {
            CountDownLatch signedIn = new CountDownLatch(1);
            CloudConnectManager manager = CloudConnectManager.getInstance();
            manager.connect(url, "turn:127.0.0.1:3478", "device-token", 42L, 720, 1280, signedIn::countDown);
            assertTrue("timed out waiting for the sign-in", signedIn.await(10, TimeUnit.SECONDS));
            assertEquals(3, manager.getSignalClient().getExportArea());

            manager.startRendering(RuntimeEnvironment.getApplication(), EglBase.create());
            JsonObject offer;
            do {
                offer = peer.received.poll(10, TimeUnit.SECONDS);
                assertNotNull("timed out waiting for the offer at the peer", offer);
            } while (offer.get("type").getAsInt() != 5101);
            assertEquals("device-token", offer.get("deviceToken").getAsString());
            PeerConnection connection = manager.getPeerClient().getPeer().getConnection();
            long deadline = System.currentTimeMillis() + 10000;
            while (connection.signalingState() != PeerConnection.SignalingState.STABLE
                    || connection.getRemoteDescription() == null) {
                assertTrue("timed out waiting for the answer taken", System.currentTimeMillis() < deadline);
                Thread.sleep(20);
            }

            peer.send(5010);
            Event.TrukOUtEvent kicked = kick.events.poll(10, TimeUnit.SECONDS);
            assertNotNull("timed out waiting for the kick-out", kicked);
            assertEquals(1, kicked.mtype);
            manager.disconnect();
        } finally {
            EventBus.getDefault().unregister(kick);
            peer.stop();
        }
    }
}
