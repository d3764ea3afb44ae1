package com.base.cmd.connect.client;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import com.lib.base.application.BaseApplication;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almenia.standin.CmdPeer;
import com.base.cmd.CmdAnnotation;
import com.base.cmd.data.CmdWrapModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The command channel: a clipboard command through CmdClientManager to the stand-in cloud phone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CmdClientManagerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    public static class ClipboardListener {
        final CountDownLatch connected = new CountDownLatch(1);
        final BlockingQueue<String> replies = new LinkedBlockingQueue<>();

        @CmdAnnotation(cmdCode = 999999)
        public void onConnected(CmdStateRespInfo info, String data) {
            connected.countDown();
        }

        @CmdAnnotation(cmdCode = 100017)
        public void onClipboard(CmdStateRespInfo info, String data) {
            replies.add(data);
        }
    }

    @Test
    public void clipboardCommandIsAnsweredThroughTheListener() throws Exception {
        try (CmdPeer peer = new CmdPeer()) {
            ClipboardListener listener = new ClipboardListener();
            CmdClientManager manager = CmdClientManager.getInstance();
            manager.createCmdClientModel(peer.address(), listener, "tcp", 7L);
            assertTrue("timed out waiting for the connection", listener.connected.await(10, TimeUnit.SECONDS));

            manager.send(peer.address(), CmdWrapModel.createCmdWrapReqInfoForStr(100017, "hello cloud", "token"));

            assertEquals("hello cloud", listener.replies.poll(10, TimeUnit.SECONDS));
            assertEquals("hello cloud", peer.clipboard);
            manager.releaseCmdClientModel(peer.address(), listener);
            assertEquals(null, manager.getCmdClientModel(peer.address()));
        }
    }

    @Test
    public void simpleRequestReportsAnAddressWithoutPort() {
        final String[] error = new String[1];
        new CmdClinetSimpleModel().req("id-1", "127.0.0.1", "", false, "{}", new CmdClinetSimpleCallBack() {
            @Override
            public void close(String id) {
            }

            @Override
            public void error(String id, String data) {
                error[0] = id + ":" + data;
            }

            @Override
            public void success(String id, String data) {
            }
        });
        assertEquals("id-1:Invalid URL format", error[0]);
    }
}
