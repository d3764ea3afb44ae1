package com.almenia.android.ui.function.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.almenia.android.R;
import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.android.ui.function.login.AccountTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import com.almenia.data.bean.Event;
import com.almenia.standin.StorageRoutes;
import com.evtedex.utils.MD5Util;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerServiceDialogTest extends AccountTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    private AppCompatActivity signedInHost() throws Exception {
        signIn();
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void messagesAndPicturesSentToCustomerServiceAreRecorded() throws Exception {
        StorageRoutes.install(server);
        AppCompatActivity host = signedInHost();
        CustomerServiceDialog chat = new CustomerServiceDialog(host, null);
        chat.show(host.getSupportFragmentManager(), "chat");
        shadowOf(Looper.getMainLooper()).idle();

        // the chat page gets the whole window, not the height its web view reports
        View page = chat.getView().findViewById(R.id.fl_dlg_customer_service_container);
        View window = chat.getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        Drawn.frame();
        assertEquals(window.getHeight(), page.getHeight());
        // the hours tip's close slides the tip up by its own height: off the window, not onto the page
        View tip = chat.getView().findViewById(R.id.fl_dlg_customer_service_timeout_tip);
        assertTrue("the hours tip is shown", tip.isShown());
        Drawn.tap(chat.getView().findViewById(R.id.iv_dlg_customer_service_timeout_tip_close));
        int[] at = new int[2];
        FeatureTestBase.waitFor("the hours tip off the window", Duration.ofMillis(50), () -> {
            tip.getLocationInWindow(at);
            return at[1] + tip.getHeight() <= 0;
        });

        EventBus.getDefault().post(new Event.ChatContent("My phone is slow", ""));
        waitFor("the first chat message stored", () -> routes.chats.size() == 1);
        assertEquals("My phone is slow", routes.chats.get(0).get("ChatContent"));

        File picture = FeatureTestBase.png(dir.newFile("screen.png"), 32, 32);
        EventBus.getDefault().post(new Event.ChatContent("", picture.getPath()));
        String key = MD5Util.getFileMD5(picture) + "imchat.png";
        waitFor("the second chat message stored", () -> routes.chats.size() == 2);
        // a picture is recorded under its signed upload key (ObsManager.upload(file, key, token) is empty in the program)
        Map<String, Object> sign = server.received("sys/CreateSignUrl").get(0).data;
        assertEquals(Collections.singletonList(key), sign.get("FilePath"));
        assertEquals(key, routes.chats.get(1).get("ImagePath"));
        assertEquals("", routes.chats.get(1).get("ChatContent"));
        TextView close = chat.getView().findViewById(R.id.view_dlg_customer_service_close);
        assertEquals("Close", close.getText().toString());
        Drawn.tap(close);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("chat"));
    }

    @Test
    public void theBubbleTellsOfANewMessageFromCustomerService() throws Exception {
        AppCompatActivity host = signedInHost();
        CustomerServiceSmallDialog bubble = new CustomerServiceSmallDialog(host);
        bubble.show();
        shadowOf(Looper.getMainLooper()).idle();

        // what the IM layer posts when customer service writes
        EventBus.getDefault().post(new Event.ChatTip("Your phone is fixed"));
        shadowOf(Looper.getMainLooper()).idle();

        TextView tip = bubble.findViewById(R.id.tv_dlg_small_chat_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("有新消息", tip.getText().toString());
        bubble.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googlePayFromTheCustomerServicePageAnswersNotPaid() throws Exception {
        AppCompatActivity host = signedInHost();
        CustomerServiceDialog chat = new CustomerServiceDialog(host, null);
        chat.show(host.getSupportFragmentManager(), "chat");
        shadowOf(Looper.getMainLooper()).idle();

        // what the page's WebViewJavascriptBridge.callHandler does; the Google Pay stand-in answers billing unavailable
        BridgeWebView web = Drawn.find(chat.getView(), BridgeWebView.class);
        ((BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface(BridgeWebView.NATIVE_NAME))
                .send("JSTaoXYun", "{\"name\":\"googlepay\",\"param\":{\"orderId\":\"ORDER2\",\"receipt\":\"vip_month\"}}", "cb_3");
        waitFor("the page's answer to cb_3", () -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("cb_3"));
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"cb_3\",\"false\""));
        chat.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
