/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.FunChatViewBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

/** The chat body: title, message list, input bar. */
public class FunChatView extends LinearLayout {

    private final FunChatViewBinding binding;

    public FunChatView(Context context) {
        this(context, null);
    }

    public FunChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = FunChatViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public FrameLayout getChatBodyTopLayout() {
        return binding.bodyTopLayout;
    }

    public ChatMessageListView getMessageListView() {
        return binding.messageView;
    }

    public MessageBottomLayout getBottomInputLayout() {
        return binding.chatBottomInputLayout;
    }

    public void setMessageProxy(IMessageProxy proxy) {
        binding.chatBottomInputLayout.setMessageProxy(proxy);
    }

    public void setTitle(CharSequence title) {
        binding.titleBar.setTitle(title);
    }

    public void setMessageProperties(MessageProperties properties) {
        binding.titleLayout.setVisibility(properties.showTitleBar ? View.VISIBLE : View.GONE);
        if (properties.chatViewBackground != null) {
            binding.getRoot().setBackground(properties.chatViewBackground);
        }
        binding.messageView.setMessageTextColor(properties.messageTextColor);
    }
}
