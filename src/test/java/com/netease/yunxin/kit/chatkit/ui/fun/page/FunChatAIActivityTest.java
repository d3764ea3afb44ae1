package com.netease.yunxin.kit.chatkit.ui.fun.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.standin.ChatRoutes;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.model.IMModel;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.V2MessageProvider;

import com.almenia.android.ui.function.FeatureTestBase;
import com.almenia.cloud.service.Drawn;
import com.almenia.cloud.service.FreshRegistry;
import org.junit.Rule;
import org.junit.rules.TestRule;
import org.robolectric.annotation.experimental.LazyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FunChatAIActivityTest extends FeatureTestBase {

    @Rule
    public final TestRule freshProcess = FreshRegistry.rule();

    /** The AI chat starts on the device; a typed message is sent, kept by the IM service, shown and reported; leaving stops the chat. */
    @Test
    public void typedMessageIsSentShownAndReported() throws Exception {
        ChatRoutes chat = ChatRoutes.install(server);
        IMModel.loginIM("me", "im-token");

        AIChatUserBean ai = new AIChatUserBean();
        ai.ChatUserID = 7;
        ai.NickName = "Mia";
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.MobileDeviceInfo = new MobileDevice();
        Intent intent = new Intent()
                .putExtra("chat_account_id", "ai-7")
                .putExtra("RemainNum", ChatRoutes.REMAIN_NUM)
                .putExtra(AIChatUserBean.class.getSimpleName(), ai)
                .putExtra(UserMobileDevice.class.getSimpleName(), device);
        FunChatAIActivity activity = Robolectric.buildActivity(FunChatAIActivity.class, intent).setup().get();
        waitFor("the chat stored", () -> chat.chats.containsKey(5001L));
        assertEquals(Long.valueOf(7), chat.chats.get(5001L));

        EditText input = activity.findViewById(R.id.inputEt);
        Drawn.tap(input);
        input.setText("hello");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the reply and the lower count", () -> !chat.log().isEmpty() && activity.getRemainNum() < ChatRoutes.REMAIN_NUM);

        List<V2NIMMessage> kept = new ArrayList<>();
        V2NIMMessageListOption option = new V2NIMMessageListOption();
        option.setConversationId("me|1|ai-7");
        V2MessageProvider.getMessageList(option, new FetchCallback<List<V2NIMMessage>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(List<V2NIMMessage> data) {
                kept.addAll(data);
            }
        });
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getText().contains("\"Content\":\"hello\""));
        ChatMessageListView list = activity.findViewById(R.id.messageView);
        assertEquals("hello", ((TextView) Drawn.row(list, 0)).getText().toString());
        assertEquals(1, chat.log().size());
        assertEquals(ChatRoutes.REMAIN_NUM - 1, activity.getRemainNum());
        assertEquals("", input.getText().toString());

        activity.myFinish();
        waitFor("the screen to close", activity::isFinishing);
        assertTrue(chat.chats.isEmpty());
    }

    /** Once the page has closed, a later failed chat login no longer reaches it. */
    @Test
    public void aClosedPageNoLongerHearsTheChatLogin() throws Exception {
        ChatRoutes.install(server);
        UserMobileDevice device = new UserMobileDevice();
        device.DeviceOrderID = 5001;
        device.MobileDeviceInfo = new MobileDevice();
        AIChatUserBean ai = new AIChatUserBean();
        ai.ChatUserID = 7;
        Intent intent = new Intent().putExtra("chat_account_id", "ai-7")
                .putExtra(AIChatUserBean.class.getSimpleName(), ai)
                .putExtra(UserMobileDevice.class.getSimpleName(), device);
        ActivityController<FunChatAIActivity> page = Robolectric.buildActivity(FunChatAIActivity.class, intent).setup();
        page.get().myFinish();
        waitFor("the screen to close", page.get()::isFinishing);
        page.pause().stop().destroy();

        IMModel.loginIM("me", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("toasts shown by the closed page", 0, ShadowToast.shownToastCount());
    }

    /** Opened without a device, the page's back button closes it. */
    @Test
    public void withoutADeviceBackClosesThePage() {
        AIChatUserBean ai = new AIChatUserBean();
        ai.ChatUserID = 7;
        Intent intent = new Intent().putExtra("chat_account_id", "ai-7").putExtra(AIChatUserBean.class.getSimpleName(), ai);
        FunChatAIActivity activity = Robolectric.buildActivity(FunChatAIActivity.class, intent).setup().get();
        Drawn.tap(activity.findViewById(R.id.btn_ai_chat_back));
        assertTrue(activity.isFinishing());
    }

    /** Opened without a device, the page still sends and shows a typed message; nothing is reported. */
    @Test
    public void withoutADeviceATypedMessageIsSentAndShown() throws Exception {
        ChatRoutes chat = ChatRoutes.install(server);
        IMModel.loginIM("me", "im-token");
        AIChatUserBean ai = new AIChatUserBean();
        ai.ChatUserID = 7;
        Intent intent = new Intent().putExtra("chat_account_id", "ai-8").putExtra(AIChatUserBean.class.getSimpleName(), ai);
        FunChatAIActivity activity = Robolectric.buildActivity(FunChatAIActivity.class, intent).setup().get();

        EditText input = activity.findViewById(R.id.inputEt);
        Drawn.tap(input);
        input.setText("hello");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ChatMessageListView list = activity.findViewById(R.id.messageView);
        waitFor("the message shown", () -> "".equals(input.getText().toString()));
        assertEquals("hello", ((TextView) Drawn.row(list, 0)).getText().toString());
        assertTrue(chat.log().isEmpty());
    }
}
