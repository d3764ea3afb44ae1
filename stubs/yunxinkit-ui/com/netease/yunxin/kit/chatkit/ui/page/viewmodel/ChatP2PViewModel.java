/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import com.netease.nimlib.sdk.v2.ai.V2NIMAIUser;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageAIConfigParams;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback;
import com.netease.yunxin.kit.corekit.im2.provider.V2MessageProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sends and loads the messages of one conversation through the kit's message provider. */
public class ChatP2PViewModel {

    public interface Listener {
        void onLoadMessages(List<ChatMessageBean> messages);

        void onSentMessage(FetchResult<ChatMessageBean> result);

        void onSendFailed(int code, String msg);
    }

    private final String conversationId;
    private final Listener listener;

    public ChatP2PViewModel(String conversationId, Listener listener) {
        this.conversationId = conversationId;
        this.listener = listener;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void loadMessages() {
        V2NIMMessageListOption option = new V2NIMMessageListOption();
        option.setConversationId(conversationId);
        V2MessageProvider.getMessageList(option, new FetchCallback<List<V2NIMMessage>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(List<V2NIMMessage> data) {
                List<ChatMessageBean> beans = new ArrayList<>();
                for (V2NIMMessage m : data) {
                    beans.add(new ChatMessageBean(new IMMessageInfo(m)));
                }
                listener.onLoadMessages(beans);
            }
        });
    }

    public void sendTextMessage(String text, List<String> pushList, Map<String, Object> remoteExtension, V2NIMAIUser aiUser,
                                V2NIMMessageAIConfigParams aiParams) {
        sendMessage(V2NIMMessageCreator.createTextMessage(text), pushList, remoteExtension, aiUser, aiParams);
    }

    public void sendMessage(V2NIMMessage message, List<String> pushList, Map<String, Object> remoteExtension, V2NIMAIUser aiUser,
                            V2NIMMessageAIConfigParams aiParams) {
        V2MessageProvider.sendMessage(message, conversationId, null, sendCallback());
    }

    public void replyTextMessage(String text, V2NIMMessage replyTo, List<String> pushList, Map<String, Object> remoteExtension,
                                 V2NIMAIUser aiUser) {
        replyMessage(V2NIMMessageCreator.createTextMessage(text), replyTo, pushList, remoteExtension, aiUser);
    }

    public void replyMessage(V2NIMMessage message, V2NIMMessage replyTo, List<String> pushList, Map<String, Object> remoteExtension,
                             V2NIMAIUser aiUser) {
        V2MessageProvider.replyMessage(message, replyTo, null, sendCallback());
    }

    private ProgressFetchCallback<V2NIMSendMessageResult> sendCallback() {
        return new ProgressFetchCallback<V2NIMSendMessageResult>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                listener.onSendFailed(errorCode, errorMsg);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2NIMSendMessageResult data) {
                ChatMessageBean bean = new ChatMessageBean(new IMMessageInfo(data.getMessage()));
                listener.onSentMessage(new FetchResult<>(FetchResult.FetchType.Add, bean));
            }
        };
    }
}
