/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import java.io.File;
import java.util.Map;

/** What the chat's input bar asks of its page. */
public interface IMessageProxy {
    boolean sendTextMessage(String text, ChatMessageBean replyMessage);

    boolean sendRichTextMessage(String title, String content, ChatMessageBean replyMessage);

    boolean sendCustomMessage(Map<String, Object> attachment, String description);

    boolean sendAudio(File audioFile, int audioDuration, ChatMessageBean replyMessage);

    boolean sendFile();

    void takePicture();

    void pickMedia();

    void captureVideo();

    void videoCall();

    void audioCall();

    void sendLocationLaunch();

    boolean hasPermission(String permission);

    boolean onActionClick(View view, String action);

    boolean onMultiActionClick(View view, String action);

    void onCustomAction(View view, String actionType);

    V2NIMConversationType getConversationType();

    String getConversationId();

    void onTypeStateChange(boolean showState);

    void onTranslateAction();
}
