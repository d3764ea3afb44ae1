/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.fun.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.v2.ai.V2NIMAIUser;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageAIConfigParams;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.databinding.FunChatFragmentBinding;
import com.netease.yunxin.kit.chatkit.ui.fun.view.FunChatView;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A one to one chat: the conversation with the account in "chat_account_id". Text typed in the
 * input bar goes to childProxy when a subclass sets one, else it is sent as it is.
 */
public class FunChatP2PFragment extends Fragment implements ChatP2PViewModel.Listener {

    protected FunChatFragmentBinding binding;
    protected FunChatView chatView;
    protected ChatP2PViewModel viewModel;
    protected IMessageProxy childProxy;
    protected UserWithFriend friendInfo;
    protected ChatUIConfig chatConfig;
    protected String accountId;

    private final IMessageProxy proxy = new IMessageProxy() {
        @Override
        public boolean sendTextMessage(String text, ChatMessageBean replyMessage) {
            if (childProxy != null) {
                return childProxy.sendTextMessage(text, replyMessage);
            }
            if (text == null || text.trim().isEmpty()) {
                return false;
            }
            if (replyMessage == null) {
                viewModel.sendTextMessage(text, null, null, getAIUser(), getAIMessage());
            } else {
                viewModel.replyTextMessage(text, replyMessage.getMessageData().getMessage(), null, null, getAIUser());
            }
            return true;
        }

        @Override
        public boolean sendRichTextMessage(String title, String content, ChatMessageBean replyMessage) {
            return childProxy != null && childProxy.sendRichTextMessage(title, content, replyMessage);
        }

        @Override
        public boolean sendCustomMessage(Map<String, Object> attachment, String description) {
            return childProxy != null && childProxy.sendCustomMessage(attachment, description);
        }

        @Override
        public boolean sendAudio(File audioFile, int audioDuration, ChatMessageBean replyMessage) {
            return childProxy != null && childProxy.sendAudio(audioFile, audioDuration, replyMessage);
        }

        @Override
        public boolean sendFile() {
            return childProxy != null && childProxy.sendFile();
        }

        @Override
        public void takePicture() {
        }

        @Override
        public void pickMedia() {
        }

        @Override
        public void captureVideo() {
        }

        @Override
        public void videoCall() {
        }

        @Override
        public void audioCall() {
        }

        @Override
        public void sendLocationLaunch() {
        }

        @Override
        public boolean hasPermission(String permission) {
            return false;
        }

        @Override
        public boolean onActionClick(View view, String action) {
            return false;
        }

        @Override
        public boolean onMultiActionClick(View view, String action) {
            return false;
        }

        @Override
        public void onCustomAction(View view, String actionType) {
        }

        @Override
        public V2NIMConversationType getConversationType() {
            return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P;
        }

        @Override
        public String getConversationId() {
            return viewModel == null ? null : viewModel.getConversationId();
        }

        @Override
        public void onTypeStateChange(boolean showState) {
        }

        @Override
        public void onTranslateAction() {
        }
    };

    public void setChatConfig(ChatUIConfig config) {
        chatConfig = config;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FunChatFragmentBinding.inflate(inflater, container, false);
        chatView = binding.chatView;
        initView();
        initData(getArguments() == null ? new Bundle() : getArguments());
        refreshView();
        viewModel.loadMessages();
        return binding.getRoot();
    }

    public void initView() {
        chatView.setMessageProxy(proxy);
        if (chatConfig != null && chatConfig.messageProperties != null) {
            chatView.setMessageProperties(chatConfig.messageProperties);
        }
    }

    /** The conversation of the signed-in account with "chat_account_id", named "self|1|other". */
    public void initData(Bundle bundle) {
        accountId = bundle.getString("chat_account_id");
        friendInfo = new UserWithFriend(accountId, null);
        viewModel = new ChatP2PViewModel(IMKitClient.account() + "|1|" + accountId, this);
    }

    public void refreshView() {
        if (friendInfo != null) {
            chatView.setTitle(friendInfo.getName());
        }
    }

    protected V2NIMAIUser getAIUser() {
        return null;
    }

    protected V2NIMMessageAIConfigParams getAIMessage() {
        return null;
    }

    @Override
    public void onLoadMessages(List<ChatMessageBean> messages) {
        chatView.getMessageListView().addMessages(messages);
    }

    public void onReceiveMessage(FetchResult<List<ChatMessageBean>> newMsg) {
        chatView.getMessageListView().addMessages(newMsg.getData());
    }

    @Override
    public void onSentMessage(FetchResult<ChatMessageBean> result) {
        if (result.getType() == FetchResult.FetchType.Add && result.getData() != null) {
            chatView.getMessageListView().addMessages(Collections.singletonList(result.getData()));
        }
    }

    @Override
    public void onSendFailed(int code, String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
