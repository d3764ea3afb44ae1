/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.FunChatMessageBottomViewBinding;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IMessageProxy;

/** The input bar: the typed text is sent with the keyboard's send key (or Enter). */
public class MessageBottomLayout extends LinearLayout {

    private final FunChatMessageBottomViewBinding binding;
    private IMessageProxy proxy;

    public MessageBottomLayout(Context context) {
        this(context, null);
    }

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FunChatMessageBottomViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.inputEt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                sendText();
                return true;
            }
            return false;
        });
    }

    public void setMessageProxy(IMessageProxy proxy) {
        this.proxy = proxy;
    }

    /** Hands the typed text to the page; the input is cleared once the page takes it. */
    public void sendText() {
        if (proxy != null && proxy.sendTextMessage(binding.inputEt.getText().toString(), null)) {
            binding.inputEt.setText("");
        }
    }
}
