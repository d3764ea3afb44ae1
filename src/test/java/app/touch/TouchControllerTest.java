package app.touch;

import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.almenia.standin.CmdPeer;
import com.base.cmd.connect.client.CmdClinetTouchCallBack;
import com.base.cmd.connect.client.CmdClinetTouchModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdTochpointInfo;
import com.base.touch.control.view.ControlSurfaceViewRenderView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A touch gesture on the video view, normalised by TouchController and sent over the touch socket. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TouchControllerTest {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    @Test
    public void touchSequenceReachesThePeer() throws Exception {
        try (CmdPeer peer = new CmdPeer()) {
            CountDownLatch up = new CountDownLatch(1);
            CmdClinetTouchCallBack state = new CmdClinetTouchCallBack() {
                @Override
                public void connectSuccess() {
                    up.countDown();
                }

                @Override
                public void connectError(String error) {
                }

                @Override
                public void connectClose() {
                }
            };
            CmdClinetTouchModel channel = new CmdClinetTouchModel();
            channel.setCallBack(state);
            channel.init();
            channel.setServerHeart(1077);
            channel.connect("127.0.0.1", peer.port());
            assertTrue("timed out waiting for the channel up", up.await(10, TimeUnit.SECONDS));

            Context context = RuntimeEnvironment.getApplication();
            FrameLayout container = new FrameLayout(context);
            ControlSurfaceViewRenderView view = new ControlSurfaceViewRenderView(context, 1);
            new LayoutChangeAttacher().attach(container, view, new TouchController.TouchCallback() {
                long seq;

                @Override
                public void onTouch(int action, int pointerIndex, List<CmdTochpointInfo> points, long elapsed) {
                    channel.send(CmdWrapModel.createCmdWrapReqInfoForTouch(action, points.size(), points, elapsed, ++seq));
                }

                @Override
                public void onKey(int key) {
                }
            });
            container.layout(0, 0, 100, 200);

            long t0 = SystemClock.uptimeMillis();
            view.onTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 25, 50, 0));
            view.onTouchEvent(MotionEvent.obtain(t0, t0 + 16, MotionEvent.ACTION_MOVE, 50, 100, 0));
            view.onTouchEvent(MotionEvent.obtain(t0, t0 + 32, MotionEvent.ACTION_UP, 50, 100, 0));

            List<JsonObject> touches = new ArrayList<>();
            while (touches.size() < 3) {
                JsonObject frame = peer.received.poll(10, TimeUnit.SECONDS);
                assertNotNull("timed out waiting for touch " + (touches.size() + 1) + " at the phone", frame);
                if (frame.get("cmdType").getAsInt() == 100023) {
                    touches.add(JsonParser.parseString(frame.get("data").getAsString()).getAsJsonObject());
                }
            }
            channel.onDestory();

            assertEquals(MotionEvent.ACTION_DOWN, touches.get(0).get("action").getAsInt());
            assertEquals(MotionEvent.ACTION_MOVE, touches.get(1).get("action").getAsInt());
            assertEquals(MotionEvent.ACTION_UP, touches.get(2).get("action").getAsInt());
            // Portrait: x carries y / height and y carries 1 - x / width.
            JsonObject down = touches.get(0).getAsJsonArray("points").get(0).getAsJsonObject();
            assertEquals(0.25f, down.get("x").getAsFloat(), 1e-4);
            assertEquals(0.75f, down.get("y").getAsFloat(), 1e-4);
            assertEquals(32, touches.get(2).get("eventTime").getAsLong());
        }
    }
}
