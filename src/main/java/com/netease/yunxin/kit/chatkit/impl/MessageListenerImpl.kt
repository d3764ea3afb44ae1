/*
 * Implements every ChatListener callback with an empty body, so a subclass overrides just the
 * message events it needs: received messages, read receipts, pins, quick comments, deletes,
 * revokes, history clears, updates, download progress and send results. The base methods do
 * nothing, so call order and argument values have no effect here; any state or ordering comes from
 * an overriding class.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMClearHistoryNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageDeletedNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePinNotification
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickCommentNotification
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt
import com.netease.yunxin.kit.chatkit.listener.ChatListener
import com.netease.yunxin.kit.chatkit.listener.MessageRevokeNotification
import com.netease.yunxin.kit.chatkit.listener.MessageUpdateType
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo

@Suppress("UnusedPrivateMember")
open class MessageListenerImpl : ChatListener {

  override fun onReceiveP2PMessageReadReceipts(readReceipts: MutableList<out V2NIMP2PMessageReadReceipt>?) {
  }

  override fun onReceiveTeamMessageReadReceipts(readReceipts: MutableList<out V2NIMTeamMessageReadReceipt>?) {
  }

  override fun onReceiveMessages(messages: List<IMMessageInfo>) {
  }

  override fun onMessagePinNotification(pinNotification: V2NIMMessagePinNotification?) {
  }

  override fun onMessageQuickCommentNotification(quickCommentNotification: V2NIMMessageQuickCommentNotification?) {
  }

  /**
   * Unlike the nullable read-receipt and clear-history lists, this list is non-null, as
   * ChatListener declares it.
   */
  override fun onMessageDeletedNotifications(
    messages: MutableList<out V2NIMMessageDeletedNotification>
  ) {
  }

  /**
   * Receives the kit's own MessageRevokeNotification, which pairs the SDK notification with an
   * optional message, not the raw SDK type.
   */
  override fun onMessageRevokeNotifications(revokeNotifications: MutableList<MessageRevokeNotification>) {
  }

  override fun onClearHistoryNotifications(clearHistoryNotifications: MutableList<out V2NIMClearHistoryNotification>?) {
  }

  override fun onMessagesUpdate(messages: List<IMMessageInfo>, type: MessageUpdateType) {
  }

  override fun onMessageAttachmentDownloadProgress(message: V2NIMMessage, progress: Int) {
  }

  override fun onSendMessage(message: V2NIMMessage) {
  }

  /**
   * Failure details arrive as separate values, and data is nullable, so an override cannot count
   * on having the message.
   */
  override fun onSendMessageFailed(
    errorCode: Int,
    errorMsg: String,
    conversationId: String,
    conversationType: V2NIMConversationType,
    data: V2NIMMessage?
  ) {
  }
}
