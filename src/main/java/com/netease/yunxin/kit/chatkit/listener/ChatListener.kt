/*
 * Declares the message callbacks a chat kit consumer implements: incoming messages, read receipts,
 * pin, quick-comment, delete, revoke and clear-history notifications, update batches, attachment
 * download progress and send outcomes. MessageListenerImpl implements all of them as empty
 * methods, so code can subclass it instead of writing every member.
 */
package com.netease.yunxin.kit.chatkit.listener

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMClearHistoryNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageDeletedNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePinNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickCommentNotification
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

interface ChatListener {

  fun onReceiveP2PMessageReadReceipts(readReceipts: MutableList<out V2NIMP2PMessageReadReceipt>?)

  fun onReceiveTeamMessageReadReceipts(readReceipts: MutableList<out V2NIMTeamMessageReadReceipt>?)

  /**
   * Received messages come as IMMessageInfo wrappers in a non-null list, unlike the nullable SDK
   * lists in the receipt callbacks.
   */
  fun onReceiveMessages(messages: List<IMMessageInfo>)

  fun onMessagePinNotification(pinNotification: V2NIMMessagePinNotification?)

  fun onMessageQuickCommentNotification(quickCommentNotification: V2NIMMessageQuickCommentNotification?)

  fun onMessageDeletedNotifications(messages: MutableList<out V2NIMMessageDeletedNotification>)

  fun onMessageRevokeNotifications(revokeNotifications: MutableList<MessageRevokeNotification>)

  fun onClearHistoryNotifications(clearHistoryNotifications: MutableList<out V2NIMClearHistoryNotification>?)

  /**
   * One call carries a batch of messages plus a single MessageUpdateType that covers the whole
   * batch.
   */
  fun onMessagesUpdate(messages: List<IMMessageInfo>, type: MessageUpdateType)

  /**
   * 消息附件的下载进度回调
   * 包含**图片**\**语音**\**视频**\**文件**的进度回调
   *
   * @param message 消息
   * @param progress 进度 百分比
   */
  fun onMessageAttachmentDownloadProgress(message: V2NIMMessage, progress: Int)


  /**
   * 发送消息完成回调
   *
   * @param message 消息
   */
  fun onSendMessage(message: V2NIMMessage)

  /**
   * Reports a failed send with code, message text and conversation identity; data is nullable, so
   * the failed message may be absent.
   */
  fun onSendMessageFailed(
    errorCode: Int,
    errorMsg: String,
    conversationId: String,
    conversationType: V2NIMConversationType,
    data: V2NIMMessage?
  )

}
