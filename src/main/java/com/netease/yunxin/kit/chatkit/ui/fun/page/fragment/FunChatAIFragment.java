/*
 * Runs a chat screen with an AI user on top of the peer-to-peer chat fragment. The constructor
 * installs a UI config with a custom pop menu and fixed styling. initData reads the AI user bean
 * from the arguments and then installs a message proxy. In that proxy only text and rich-text
 * sending do work; the other handlers do nothing or return false or null. Outgoing content is
 * passed through BeanUtil.transformMsg with the AI user bean before it reaches the view model.
 * When the host is FunChatAIActivity, received messages refresh its remaining count and newly
 * added sent messages are reported to it.
 */
package com.netease.yunxin.kit.chatkit.ui.fun.page.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.fun.page.FunChatAIActivity;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.utils.BeanUtil;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.utils.SizeUtils;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend;
import com.netease.yunxin.kit.corekit.model.PluginAction;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.ChatLogInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FunChatAIFragment extends FunChatP2PFragment {

    private TextView mTvAINick;

    /**
     * Read from the arguments in initData. It shapes every outgoing message and supplies the title
     * nickname, and it stays null if the bundle lacks it.
     */
    private AIChatUserBean aiChatUserBean;

    public FunChatAIFragment() {
        // The config is built here, so it is already set when initData and initView run.
        initConfig();
    }

    private void initConfig() {

        ChatUIConfig chatUIConfig = new ChatUIConfig();
        chatUIConfig.chatPopMenu = new IChatPopMenu() {
            @Override
            public boolean showDefaultPopMenu() {
                return false;//false使用自定义的
            }

            @NonNull
            @Override
            public List<PluginAction> customizePopMenu(List<PluginAction> defaults, ChatMessageBean messageData) {
                // Appends to the kit's own defaults list and returns that same list, so the copy
                // action follows whatever default actions arrive. The copied payload is the
                // message's plain text.
                defaults.add(getCopyAction(messageData.getMessageData().getMessage().getText()));
                return defaults;
            }

            private PluginAction<String> getCopyAction(String content) {
                return new PluginAction<>("POP_ACTION_COPY", IMKitClient.getApplicationContext().getString(R.string.chat_message_action_copy), R.drawable.ic_message_copy, (view, pluginType) -> {
                    // The text may be a serialized ChatLogInfo; copy only its content then
                    ChatLogInfo pluginData = JsonUtil.parsData(pluginType, ChatLogInfo.class);
                    MessageHelper.copyText(pluginData != null ? pluginData.Content : pluginType, true);
                }, content);
            }
        };
        chatUIConfig.messageProperties = new MessageProperties();
        // The kit title bar is hidden because initView inflates a custom one with its own back
        // button and nickname.
        chatUIConfig.messageProperties.showTitleBar = false;
        chatUIConfig.messageProperties.chatViewBackground = new ColorDrawable(Color.parseColor("#ededed"));
        chatUIConfig.messageProperties.messageTextColor = Color.parseColor("#002200");
        chatUIConfig.messageProperties.showP2pMessageStatus = false;
        // Converts 8dp to pixels; multiplying by 1f turns the int into the float radius the field
        // holds.
        chatUIConfig.messageProperties.avatarCornerRadius = SizeUtils.dp2px(8) * 1f;
        setChatConfig(chatUIConfig);
    }

    private void initProxy() {
        childProxy = new IMessageProxy() {
            @Override
            public void takePicture() {

            }

            @Override
            public void pickMedia() {

            }

            @Override
            public void videoCall() {

            }

            @Override
            public void audioCall() {

            }

            @Override
            public boolean sendFile() {
                return false;
            }

            @Override
            public void captureVideo() {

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
            public V2NIMConversationType getConversationType() {
                return null;
            }

            @Override
            public String getConversationId() {
                return null;
            }

            @Override
            public void onTypeStateChange(boolean showState) {

            }

            @Override
            public void onTranslateAction() {

            }

            @Override
            public boolean sendTextMessage(String text, ChatMessageBean chatMessageBean) {
                // Rejects empty and whitespace-only input. For example, "   " has a trimmed length
                // of 0, so a toast is shown and false means nothing is sent.
                if (TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) < 1) {
                    Toast.makeText(getContext(), R.string.chat_send_null_message_tips, Toast.LENGTH_SHORT).show();
                    return false;
                }
                // The transformed string, not the raw text, is what gets logged and sent.
                String msg = BeanUtil.transformMsg(aiChatUserBean, text);
                ALog.d("AISend", "Text:" + msg);
                // With no quoted message, a new message is sent that also carries getAIMessage().
                // Otherwise it is sent as a reply to the quoted message, and that path passes no
                // AI message.
                if (chatMessageBean == null) {
                    viewModel.sendTextMessage(msg, null, null, getAIUser(), getAIMessage());
                } else {
                    viewModel.replyTextMessage(msg, chatMessageBean.getMessageData().getMessage(), null, null, getAIUser());
                }
                return true;
            }

            @Override
            public boolean sendCustomMessage(Map<String, Object> attachment, String description) {
                return false;
            }

            @Override
            public boolean sendAudio(File audioFile, int audioDuration, ChatMessageBean chatMessageBean) {
                return false;
            }

            @Override
            public boolean sendRichTextMessage(String text, String extension, ChatMessageBean chatMessageBean) {
                // Starts empty and is replaced by whatever getTeamMemberPush returns for it.
                List<String> receivers = new ArrayList<>();
                if (TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) < 1) {
                    Toast.makeText(getContext(), R.string.chat_send_null_title_tips, Toast.LENGTH_SHORT).show();
                    return false;
                }
                String realExtension = extension;
                // An extension made only of whitespace is treated as absent before the transform.
                if (TextUtils.getTrimmedLength(extension) < 1) {
                    realExtension = null;
                }
                // Here the extension, not the title text, is transformed and becomes the rich
                // message's body.
                String msg = BeanUtil.transformMsg(aiChatUserBean, realExtension);
                ALog.d("AISend", "Rich:" + msg);
                // Strips every carriage return and line feed from the title, so "a\r\nb" becomes
                // "ab".
                V2NIMMessage message = MessageHelper.createRichTextMessage(text.replaceAll("\r|\n", ""), msg);
                receivers = MessageHelper.getTeamMemberPush(receivers);
                if (chatMessageBean == null) {
                    viewModel.sendMessage(message, receivers, null, getAIUser(), getAIMessage());
                } else {
                    viewModel.replyMessage(message, chatMessageBean.getMessageData().getMessage(), receivers, null, getAIUser());
                }
                return true;
            }

            @Override
            public void sendLocationLaunch() {

            }

            @Override
            public void onCustomAction(View view, String actionType) {

            }
        };
    }

    @Override
    public void initData(Bundle bundle) {
        // The caller must store the bean under the class's simple name, the same key read here.
        aiChatUserBean = bundle.getParcelable(AIChatUserBean.class.getSimpleName());
        super.initData(bundle);
        // The proxy is installed only after the parent's initData has run.
        initProxy();
    }

    @Override
    public void initView() {
        super.initView();
        // When a root is given, View.inflate attaches the layout to it and returns that root. So
        // top is the chat body's top layout, and the lookups below search inside it.
        View top = View.inflate(getContext(), R.layout.view_ai_chat_titlebar, chatView.getChatBodyTopLayout());
        View back = top.findViewById(R.id.btn_ai_chat_back);
        // Prefers the host's myFinish when it is FunChatAIActivity and falls back to a plain
        // finish. Once the fragment is detached, the click does nothing.
        back.setOnClickListener(v -> {
            if (getActivity() != null) {
                if (getActivity() instanceof FunChatAIActivity) {
                    ((FunChatAIActivity) getActivity()).myFinish();
                } else {
                    getActivity().finish();
                }
            }
        });
        mTvAINick = (TextView) top.findViewById(R.id.tv_ai_chat_nick);
        chatView.getRootView().setBackgroundResource(R.drawable.bg_ai_chat);
    }

    @Override
    public void onReceiveMessage(FetchResult<List<ChatMessageBean>> newMsg) {
        super.onReceiveMessage(newMsg);
        // Hosts other than FunChatAIActivity get no remaining-count update.
        if (getActivity() == null || !(getActivity() instanceof FunChatAIActivity)) {
            return;
        }
        ((FunChatAIActivity) getActivity()).updateRemainNum();
    }

    @Override
    public void onSentMessage(FetchResult<ChatMessageBean> result) {
        super.onSentMessage(result);
        // Only newly added messages are reported; every other fetch type returns here.
        if (result.getType() != FetchResult.FetchType.Add) {
            return;
        }
        if (getActivity() == null || !(getActivity() instanceof FunChatAIActivity)) {
            return;
        }
        // Reports only when the message and non-blank chat log content are present; otherwise it
        // logs and skips.
        if (result.getData() == null
                || result.getData().getMessageData() == null
                || result.getData().getMessageData().getMessage() == null
                || result.getData().chatLogInfo == null
                || StringUtil.isBlank(result.getData().chatLogInfo.Content)) {
            MLog.d("reportChatError");
            return;
        }
        // The chat log content is sent as the history, keyed by the message's client id.
        String history = result.getData().chatLogInfo.Content;
        String messageId = result.getData().getMsgClientId();
        ((FunChatAIActivity) getActivity()).reportChat(history, messageId);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Nickname precedence works like this: the bean's NickName overrides the friend's name,
        // and an empty string is used when neither exists. For example, friend "Ann" with bean
        // nick "Bot" shows "Bot".
        String nick = "";
        if (friendInfo != null) {
            nick = friendInfo.getName();
        }
        if (aiChatUserBean != null) {
            nick = aiChatUserBean.NickName;
        }
        // The view is null until initView has inflated the title bar.
        if (mTvAINick != null) {
            mTvAINick.setText(nick);
        }
    }

}
