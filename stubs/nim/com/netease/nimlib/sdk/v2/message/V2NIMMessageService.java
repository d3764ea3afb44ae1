/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMProgressCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageQuickCommentPushConfig;
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption;
import com.netease.nimlib.sdk.v2.message.option.V2NIMCollectionOption;
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption;
import com.netease.nimlib.sdk.v2.message.params.V2NIMAddCollectionParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageRevokeParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageSearchParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMSendMessageParams;
import com.netease.nimlib.sdk.v2.message.params.V2NIMVoiceToTextParams;
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The IM service with no server: keeps every message the app sends or stores, in order, and
 * returns them when the app lists, fetches or searches them. Sending needs a signed-in account.
 */
public class V2NIMMessageService {

    private final List<V2NIMMessage> messages = new ArrayList<>();
    private final List<V2NIMCollection> collections = new ArrayList<>();
    private final List<V2NIMMessagePin> pins = new ArrayList<>();
    private final List<V2NIMMessageListener> listeners = new ArrayList<>();

    public void sendMessage(V2NIMMessage message, String conversationId, V2NIMSendMessageParams params,
                            V2NIMSuccessCallback<V2NIMSendMessageResult> success, V2NIMFailureCallback failure,
                            V2NIMProgressCallback progress) {
        String sender = NIMClient.getService(V2NIMLoginService.class).getLoginUser();
        if (sender == null) {
            failure.onFailure(new V2NIMError(403, "not logged in"));
            return;
        }
        store(message, conversationId, sender, System.currentTimeMillis());
        if (progress != null) {
            progress.onProgress(100);
        }
        success.onSuccess(new V2NIMSendMessageResult(message));
        for (V2NIMMessageListener l : new ArrayList<>(listeners)) {
            l.onSendMessage(message);
        }
    }

    public void replyMessage(V2NIMMessage message, V2NIMMessage replyMessage, V2NIMSendMessageParams params,
                             V2NIMSuccessCallback<V2NIMSendMessageResult> success, V2NIMFailureCallback failure,
                             V2NIMProgressCallback progress) {
        message.threadReply = new V2NIMMessageRefer(replyMessage.getMessageClientId());
        sendMessage(message, replyMessage.getConversationId(), params, success, failure, progress);
    }

    public void insertMessageToLocal(V2NIMMessage message, String conversationId, String senderId, long createTime,
                                     V2NIMSuccessCallback<V2NIMMessage> success, V2NIMFailureCallback failure) {
        store(message, conversationId, senderId, createTime);
        success.onSuccess(message);
    }

    private synchronized void store(V2NIMMessage message, String conversationId, String senderId, long createTime) {
        if (message.messageClientId == null) {
            message.messageClientId = UUID.randomUUID().toString();
        }
        message.conversationId = conversationId;
        message.conversationType = conversationType(conversationId);
        message.senderId = senderId;
        message.createTime = createTime;
        messages.add(message);
    }

    /** Conversation ids read "self|type|target", type 1 for one to one, 2 for a team. */
    private static V2NIMConversationType conversationType(String conversationId) {
        String[] parts = conversationId == null ? new String[0] : conversationId.split("\\|");
        if (parts.length == 3 && parts[1].equals("1")) {
            return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P;
        }
        if (parts.length == 3 && parts[1].equals("2")) {
            return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM;
        }
        return V2NIMConversationType.V2NIM_CONVERSATION_TYPE_UNKNOWN;
    }

    public synchronized void getMessageList(V2NIMMessageListOption option, V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                            V2NIMFailureCallback failure) {
        List<V2NIMMessage> result = new ArrayList<>();
        for (V2NIMMessage m : messages) {
            if (option.getConversationId() == null || option.getConversationId().equals(m.conversationId)) {
                result.add(m);
            }
        }
        int from = Math.max(0, result.size() - option.getLimit());
        success.onSuccess(new ArrayList<>(result.subList(from, result.size())));
    }

    public synchronized void getMessageListByIds(List<String> messageClientIds, V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                                 V2NIMFailureCallback failure) {
        List<V2NIMMessage> result = new ArrayList<>();
        for (V2NIMMessage m : messages) {
            if (messageClientIds.contains(m.messageClientId)) {
                result.add(m);
            }
        }
        success.onSuccess(result);
    }

    public void getMessageListByRefers(List<V2NIMMessageRefer> refers, V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                       V2NIMFailureCallback failure) {
        List<String> ids = new ArrayList<>();
        if (refers != null) {
            for (V2NIMMessageRefer r : refers) {
                ids.add(r.getMessageClientId());
            }
        }
        getMessageListByIds(ids, success, failure);
    }

    public synchronized void searchCloudMessages(V2NIMMessageSearchParams params, V2NIMSuccessCallback<List<V2NIMMessage>> success,
                                                 V2NIMFailureCallback failure) {
        List<V2NIMMessage> result = new ArrayList<>();
        for (V2NIMMessage m : messages) {
            if (m.text != null && params.getKeyword() != null && m.text.contains(params.getKeyword())) {
                result.add(m);
            }
        }
        success.onSuccess(result);
    }

    public synchronized void deleteMessage(V2NIMMessage message, String serverExtension, boolean onlyDeleteLocal,
                                           V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        messages.remove(message);
        success.onSuccess(null);
    }

    public synchronized void deleteMessages(List<V2NIMMessage> list, String serverExtension, boolean onlyDeleteLocal,
                                            V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (list != null) {
            messages.removeAll(list);
        }
        success.onSuccess(null);
    }

    public synchronized void revokeMessage(V2NIMMessage message, V2NIMMessageRevokeParams params, V2NIMSuccessCallback<Void> success,
                                           V2NIMFailureCallback failure) {
        messages.remove(message);
        success.onSuccess(null);
    }

    public synchronized void clearHistoryMessage(V2NIMClearHistoryMessageOption option, V2NIMSuccessCallback<Void> success,
                                                 V2NIMFailureCallback failure) {
        List<V2NIMMessage> gone = new ArrayList<>();
        for (V2NIMMessage m : messages) {
            if (option.getConversationId() == null || option.getConversationId().equals(m.conversationId)) {
                gone.add(m);
            }
        }
        messages.removeAll(gone);
        success.onSuccess(null);
    }

    public void updateMessageLocalExtension(V2NIMMessage message, String localExtension, V2NIMSuccessCallback<V2NIMMessage> success,
                                            V2NIMFailureCallback failure) {
        message.localExtension = localExtension;
        success.onSuccess(message);
    }

    public void cancelMessageAttachmentUpload(V2NIMMessage message, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void addCollection(V2NIMAddCollectionParams params, V2NIMSuccessCallback<V2NIMCollection> success, V2NIMFailureCallback failure) {
        V2NIMCollection collection = new V2NIMCollection();
        collections.add(collection);
        success.onSuccess(collection);
    }

    public void getCollectionListByOption(V2NIMCollectionOption option, V2NIMSuccessCallback<List<V2NIMCollection>> success,
                                          V2NIMFailureCallback failure) {
        success.onSuccess(new ArrayList<>(collections));
    }

    public void removeCollections(List<V2NIMCollection> list, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        collections.removeAll(list);
        success.onSuccess(null);
    }

    public void updateCollectionExtension(V2NIMCollection collection, String serverExtension, V2NIMSuccessCallback<V2NIMCollection> success,
                                          V2NIMFailureCallback failure) {
        success.onSuccess(collection);
    }

    public void pinMessage(V2NIMMessage message, String serverExtension, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        pins.add(new V2NIMMessagePin());
        success.onSuccess(null);
    }

    public void unpinMessage(V2NIMMessageRefer refer, String serverExtension, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (!pins.isEmpty()) {
            pins.remove(pins.size() - 1);
        }
        success.onSuccess(null);
    }

    public void updatePinMessage(V2NIMMessage message, String serverExtension, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void getPinnedMessageList(String conversationId, V2NIMSuccessCallback<List<V2NIMMessagePin>> success, V2NIMFailureCallback failure) {
        success.onSuccess(new ArrayList<>(pins));
    }

    public void addQuickComment(V2NIMMessage message, long index, String serverExtension, V2NIMMessageQuickCommentPushConfig pushConfig,
                                V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void removeQuickComment(V2NIMMessageRefer refer, long index, String serverExtension, V2NIMSuccessCallback<Void> success,
                                   V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void getQuickCommentList(List<V2NIMMessage> list, V2NIMSuccessCallback<Map<String, List<V2NIMMessageQuickComment>>> success,
                                    V2NIMFailureCallback failure) {
        success.onSuccess(new HashMap<>());
    }

    public boolean isPeerRead(V2NIMMessage message) {
        return false;
    }

    public void sendP2PMessageReceipt(V2NIMMessage message, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void getP2PMessageReceipt(String conversationId, V2NIMSuccessCallback<V2NIMP2PMessageReadReceipt> success, V2NIMFailureCallback failure) {
        success.onSuccess(new V2NIMP2PMessageReadReceipt());
    }

    public void sendTeamMessageReceipts(List<V2NIMMessage> list, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void getTeamMessageReceipts(List<V2NIMMessage> list, V2NIMSuccessCallback<List<V2NIMTeamMessageReadReceipt>> success,
                                       V2NIMFailureCallback failure) {
        success.onSuccess(Collections.emptyList());
    }

    public void getTeamMessageReceiptDetail(V2NIMMessage message, Set<String> memberAccountIds,
                                            V2NIMSuccessCallback<V2NIMTeamMessageReadReceiptDetail> success, V2NIMFailureCallback failure) {
        success.onSuccess(new V2NIMTeamMessageReadReceiptDetail());
    }

    /** There is no speech service here. */
    public void voiceToText(V2NIMVoiceToTextParams params, V2NIMSuccessCallback<String> success, V2NIMFailureCallback failure) {
        failure.onFailure(new V2NIMError(414, "voice to text is not available"));
    }

    public void addMessageListener(V2NIMMessageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(V2NIMMessageListener listener) {
        listeners.remove(listener);
    }
}
