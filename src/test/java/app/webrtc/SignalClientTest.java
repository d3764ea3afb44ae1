package app.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.almenia.data.bean.Event;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.standin.SignalPeer;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.EglBase;
import org.webrtc.PeerConnection;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Signalling of the cloud-phone screen: sign-in, offer and answer, then the server's kick-out. */
@RunWith(RobolectricTestRunner.class)
public class SignalClientTest {

    public static class KickOutListener {
        final BlockingQueue<Event.TrukOUtEvent> events = new LinkedBlockingQueue<>();

        @Subscribe
        public void onKickOut(Event.TrukOUtEvent event) {
            events.add(event);
        }
    }

    @Test
    public void signInOfferAnswerAndKickOut() throws Exception {
        // As the application does at start-up.
        Utils.init(RuntimeEnvironment.getApplication());
        GuaGuaUserManager.getInstance().init(RuntimeEnvironment.getApplication());
        SignalPeer peer = new SignalPeer();
        String url = peer.startAndGetUrl();
        KickOutListener kick = new KickOutListener();
        EventBus.getDefault().register(kick);
        try {
            CountDownLatch signedIn = new CountDownLatch(1);
            CloudConnectManager manager = CloudConnectManager.getInstance();
            manager.connect(url, "turn:127.0.0.1:3478", "device-token", 42L, 720, 1280, signedIn::countDown);
            assertTrue(signedIn.await(10, TimeUnit.SECONDS));
            assertEquals(3, manager.getSignalClient().getExportArea());

            manager.startRendering(RuntimeEnvironment.getApplication(), EglBase.create());
            JsonObject offer;
            do {
                offer = peer.received.poll(10, TimeUnit.SECONDS);
            } while (offer.get("type").getAsInt() != 5101);
            assertEquals("device-token", offer.get("deviceToken").getAsString());
            PeerConnection connection = manager.getPeerClient().getPeer().getConnection();
            long deadline = System.currentTimeMillis() + 10000;
            while (connection.signalingState() != PeerConnection.SignalingState.STABLE
                    || connection.getRemoteDescription() == null) {
                assertTrue(System.currentTimeMillis() < deadline);
                Thread.sleep(20);
            }

            peer.send(5010);
            assertEquals(1, kick.events.poll(10, TimeUnit.SECONDS).mtype);
            manager.disconnect();
        } finally {
            EventBus.getDefault().unregister(kick);
            peer.stop();
        }
    }
}
