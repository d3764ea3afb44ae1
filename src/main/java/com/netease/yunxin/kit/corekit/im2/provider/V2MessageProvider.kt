/*
 * Wraps the IM SDK's V2 message service in one process-wide object so that Kotlin and Java callers
 * get a uniform result shape. Each method passes its arguments unchanged to messageService and
 * turns the SDK's success and failure lambdas into either a FetchCallback or
 * ProgressFetchCallback, or, for the suspend variants, a ResultInfo that resumes the caller's
 * coroutine. Failures always arrive as an error code plus description, never as an exception from
 * this layer. The object also remembers which conversation is open, through setChattingId and
 * clearChattingId, and asks the conversation service to clear unread counts when one is entered or
 * left.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationService
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMCollection
import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageListener
import com.netease.nimlib.sdk.v2.message.V2NIMMessagePin
import com.netease.nimlib.sdk.v2.message.V2NIMMessageQuickComment
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRefer
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.message.V2NIMP2PMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceipt
import com.netease.nimlib.sdk.v2.message.V2NIMTeamMessageReadReceiptDetail
import com.netease.nimlib.sdk.v2.message.config.V2NIMMessageQuickCommentPushConfig
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMCollectionOption
import com.netease.nimlib.sdk.v2.message.option.V2NIMMessageListOption
import com.netease.nimlib.sdk.v2.message.params.V2NIMAddCollectionParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageRevokeParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMMessageSearchParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMSendMessageParams
import com.netease.nimlib.sdk.v2.message.params.V2NIMVoiceToTextParams
import com.netease.nimlib.sdk.v2.message.result.V2NIMSendMessageResult
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.extend.ProgressFetchCallback
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

object V2MessageProvider {

  /**
   * Log tag used only by the two getMessageList variants; the other methods log nothing.
   */
  private const val TAG = "MessageProvider"
  /**
   * Written only by setChattingId and clearChattingId, together with conversationId, so both are
   * null whenever no conversation is open.
   */
  private var chatType: V2NIMConversationType? = null
  private var conversationId: String? = null
  /**
   * Read-only view of the open conversation id, so callers cannot change it without going through
   * setChattingId or clearChattingId.
   */
  val chattingId: String?
    get() = conversationId

  val chattingType: V2NIMConversationType?
    get() = chatType

  /**
   * Fetched once, when the object is first initialized, and shared by every forwarding method
   * below.
   */
  private val messageService = NIMClient.getService(V2NIMMessageService::class.java)

  /**
   * Suspends until the SDK calls one of its two lambdas. Success wraps the list with the
   * single-argument ResultInfo constructor. Failure resumes normally with success = false and an
   * ErrorMsg built from the SDK error's code and desc, so the caller must check the result instead
   * of catching an exception.
   */
  suspend fun getMessageList(option: V2NIMMessageListOption): ResultInfo<List<V2NIMMessage>?> {
    ALog.d(TAG, "getMessageList: $option")
    return suspendCoroutine { continuation ->
      messageService.getMessageList(
          option,
          { continuation.resume(ResultInfo(it)) },
          { continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc))) })
    }
  }

  @JvmStatic
  fun getMessageList(option: V2NIMMessageListOption, callback: FetchCallback<List<V2NIMMessage>>?) {
    ALog.d(TAG, "getMessageList: $option")
    // The SDK error object is flattened into onError(code, desc); nothing else from it reaches the
    // callback.
    messageService.getMessageList(
        option, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Same suspend pattern as getMessageList, keyed by client-side message ids, but with no debug
   * log.
   */
  suspend fun getMessageListByIds(messageClientIds: List<String>): ResultInfo<List<V2NIMMessage>?> {
    return suspendCoroutine { continuation ->
      messageService.getMessageListByIds(
          messageClientIds,
          { continuation.resume(ResultInfo(it)) },
          { continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc))) })
    }
  }

  @JvmStatic
  fun getMessageListByIds(
      messageClientIds: List<String>,
      callback: FetchCallback<List<V2NIMMessage>>?
  ) {
    messageService.getMessageListByIds(
        messageClientIds, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * A null refers list is passed to the SDK as is; how it handles that is up to the service.
   */
  suspend fun getMessageListByRefers(
      messageRefers: List<V2NIMMessageRefer>?
  ): ResultInfo<List<V2NIMMessage>?> {
    return suspendCoroutine { continuation ->
      messageService.getMessageListByRefers(
          messageRefers,
          { continuation.resume(ResultInfo(it)) },
          { continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc))) })
    }
  }

  @JvmStatic
  fun getMessageListByRefers(
      messageRefers: List<V2NIMMessageRefer>?,
      callback: FetchCallback<List<V2NIMMessage>>?
  ) {
    messageService.getMessageListByRefers(
        messageRefers, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Asks for the read-receipt detail of one team message, limited to the member account ids in the
   * set.
   */
  suspend fun getTeamMessageReceiptDetail(
      message: V2NIMMessage,
      memberAccountIds: Set<String>
  ): ResultInfo<V2NIMTeamMessageReadReceiptDetail?> {
    return suspendCoroutine { continuation ->
      messageService.getTeamMessageReceiptDetail(
          message,
          memberAccountIds,
          { continuation.resume(ResultInfo(it)) },
          { continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc))) })
    }
  }

  @JvmStatic
  fun getTeamMessageReceiptDetail(
      message: V2NIMMessage,
      memberAccountIds: Set<String>,
      callback: FetchCallback<V2NIMTeamMessageReadReceiptDetail>?
  ) {
    messageService.getTeamMessageReceiptDetail(
        message, memberAccountIds, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Fetches receipts for several team messages in one service call; the result list comes back
   * wrapped in ResultInfo just as the SDK delivers it.
   */
  suspend fun getTeamMessageReceipts(
      messages: List<V2NIMMessage>
  ): ResultInfo<List<V2NIMTeamMessageReadReceipt>?> {
    return suspendCoroutine { continuation ->
      messageService.getTeamMessageReceipts(
          messages,
          { continuation.resume(ResultInfo(it)) },
          { continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc))) })
    }
  }

  @JvmStatic
  fun getTeamMessageReceipts(
      messages: List<V2NIMMessage>,
      callback: FetchCallback<List<V2NIMTeamMessageReadReceipt>>?
  ) {
    messageService.getTeamMessageReceipts(
        messages, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Unlike the other suspend methods, the list type argument here is non-nullable. The
   * Java-callable counterpart is named getPinMessageList, not getPinnedMessageList, so the two
   * variants do not overload each other.
   */
  suspend fun getPinnedMessageList(conversationId: String?): ResultInfo<List<V2NIMMessagePin>> {
    return suspendCoroutine { continuation ->
      messageService.getPinnedMessageList(
          conversationId,
          { continuation.resume(ResultInfo(it)) },
          { continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc))) })
    }
  }

  @JvmStatic
  fun getPinMessageList(conversationId: String?, callback: FetchCallback<List<V2NIMMessagePin>>?) {
    messageService.getPinnedMessageList(
        conversationId, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun addCollection(
      params: V2NIMAddCollectionParams,
      callback: FetchCallback<V2NIMCollection>?
  ) {
    messageService.addCollection(
        params, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Listeners are registered directly on the SDK service; this object keeps no list of its own, so
   * unregistering must go through removeMessageListener.
   */
  @JvmStatic
  fun addMessageListener(listener: V2NIMMessageListener?) {
    messageService.addMessageListener(listener)
  }

  /**
   * For operations whose SDK success lambda carries no value, the callback is typed Void and
   * receives onSuccess(null). The same rule holds for every FetchCallback<Void> method below.
   */
  @JvmStatic
  fun addQuickComment(
      message: V2NIMMessage?,
      index: Long,
      serverExtension: String?,
      pushConfig: V2NIMMessageQuickCommentPushConfig?,
      callback: FetchCallback<Void>?
  ) {
    messageService.addQuickComment(
        message,
        index,
        serverExtension,
        pushConfig,
        { callback?.onSuccess(null) },
        { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun cancelMessageAttachmentUpload(message: V2NIMMessage?, callback: FetchCallback<Void>?) {
    messageService.cancelMessageAttachmentUpload(
        message, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun clearHistoryMessage(
      option: V2NIMClearHistoryMessageOption,
      callback: FetchCallback<Void>?
  ) {
    messageService.clearHistoryMessage(
        option, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * The onlyDeleteLocal flag is forwarded unchanged; whether the server copy is also deleted is
   * decided by the service.
   */
  @JvmStatic
  fun deleteMessage(
      message: V2NIMMessage,
      serverExtension: String?,
      onlyDeleteLocal: Boolean,
      callback: FetchCallback<Void>?
  ) {
    messageService.deleteMessage(
        message,
        serverExtension,
        onlyDeleteLocal,
        { callback?.onSuccess(null) },
        { callback?.onError(it.code, it.desc) })
  }

  /**
   * Batch form of deleteMessage, with the same extension and local-only flag applied to every
   * message in the list.
   */
  @JvmStatic
  fun deleteMessages(
      messages: List<V2NIMMessage>?,
      serverExtension: String?,
      onlyDeleteLocal: Boolean,
      callback: FetchCallback<Void>?
  ) {
    messageService.deleteMessages(
        messages,
        serverExtension,
        onlyDeleteLocal,
        { callback?.onSuccess(null) },
        { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun getCollectionListByOption(
      option: V2NIMCollectionOption,
      callback: FetchCallback<List<V2NIMCollection>>?
  ) {
    messageService.getCollectionListByOption(
        option, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun getP2PMessageReceipt(
      conversationId: String?,
      callback: FetchCallback<V2NIMP2PMessageReadReceipt>?
  ) {
    messageService.getP2PMessageReceipt(
        conversationId, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun getQuickCommentList(
      messages: List<V2NIMMessage>,
      callback: FetchCallback<Map<String, List<V2NIMMessageQuickComment>>>?
  ) {
    messageService.getQuickCommentList(
        messages, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Forwards the explicit sender and createTime so the stored message can carry values other than
   * the current user and time; the success callback gets the message the SDK returns.
   */
  @JvmStatic
  fun insertMessageToLocal(
      message: V2NIMMessage?,
      conversationId: String?,
      senderId: String?,
      createTime: Long,
      callback: FetchCallback<V2NIMMessage>?
  ) {
    messageService.insertMessageToLocal(
        message,
        conversationId,
        senderId,
        createTime,
        { callback?.onSuccess(it) },
        { callback?.onError(it.code, it.desc) })
  }

  /**
   * The only synchronous call here: the result comes straight from the service, with no callback
   * and no error path.
   */
  @JvmStatic
  fun isPeerRead(message: V2NIMMessage): Boolean {
    return messageService.isPeerRead(message)
  }

  @JvmStatic
  fun pinMessage(message: V2NIMMessage?, serverExtension: String?, callback: FetchCallback<Void>?) {
    messageService.pinMessage(
        message, serverExtension, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Removes the given collections in one call; success carries no value, so Void is used.
   */
  @JvmStatic
  fun removeCollections(collections: List<V2NIMCollection>, callback: FetchCallback<Void>?) {
    messageService.removeCollections(
        collections, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun removeMessageListener(listener: V2NIMMessageListener?) {
    messageService.removeMessageListener(listener)
  }

  /**
   * Takes a message refer rather than a full message. The index selects which quick comment to
   * remove, matching the index passed to addQuickComment.
   */
  @JvmStatic
  fun removeQuickComment(
      messageRefer: V2NIMMessageRefer?,
      index: Long,
      serverExtension: String?,
      callback: FetchCallback<Void>?
  ) {
    messageService.removeQuickComment(
        messageRefer,
        index,
        serverExtension,
        { callback?.onSuccess(null) },
        { callback?.onError(it.code, it.desc) })
  }

  /**
   * Uses three lambdas: progress updates go to onProgress before one final onSuccess or onError.
   * With a null callback all three are ignored.
   */
  @JvmStatic
  fun replyMessage(
      message: V2NIMMessage,
      replyMessage: V2NIMMessage,
      params: V2NIMSendMessageParams?,
      callback: ProgressFetchCallback<V2NIMSendMessageResult>?
  ) {
    messageService.replyMessage(
        message,
        replyMessage,
        params,
        { callback?.onSuccess(it) },
        { callback?.onError(it.code, it.desc) },
        { callback?.onProgress(it) })
  }

  @JvmStatic
  fun revokeMessage(
      message: V2NIMMessage,
      params: V2NIMMessageRevokeParams?,
      callback: FetchCallback<Void>?
  ) {
    messageService.revokeMessage(
        message, params, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Server-side search; the matching messages are passed to onSuccess as the SDK delivers them.
   */
  @JvmStatic
  fun searchCloudMessages(
      params: V2NIMMessageSearchParams,
      callback: FetchCallback<List<V2NIMMessage>>?
  ) {
    messageService.searchCloudMessages(
        params, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Unlike most methods here, conversationId must be non-null. Upload progress is forwarded
   * through onProgress, just as in replyMessage.
   */
  @JvmStatic
  fun sendMessage(
      message: V2NIMMessage,
      conversationId: String,
      params: V2NIMSendMessageParams?,
      callback: ProgressFetchCallback<V2NIMSendMessageResult>?
  ) {
    messageService.sendMessage(
        message,
        conversationId,
        params,
        { callback?.onSuccess(it) },
        { callback?.onError(it.code, it.desc) },
        { callback?.onProgress(it) })
  }

  @JvmStatic
  fun sendP2PMessageReceipt(message: V2NIMMessage?, callback: FetchCallback<Void>?) {
    messageService.sendP2PMessageReceipt(
        message, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Sends receipts for a list of team messages in one call; the P2P variant above takes a single
   * message.
   */
  @JvmStatic
  fun sendTeamMessageReceipts(messages: List<V2NIMMessage>, callback: FetchCallback<Void>?) {
    messageService.sendTeamMessageReceipts(
        messages, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * Counterpart of pinMessage, but it identifies the message by refer rather than by the full
   * message object.
   */
  @JvmStatic
  fun unpinMessage(
      messageRefer: V2NIMMessageRefer?,
      serverExtension: String?,
      callback: FetchCallback<Void>?
  ) {
    messageService.unpinMessage(
        messageRefer, serverExtension, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun updateCollectionExtension(
      collection: V2NIMCollection?,
      serverExtension: String?,
      callback: FetchCallback<V2NIMCollection>?
  ) {
    messageService.updateCollectionExtension(
        collection,
        serverExtension,
        { callback?.onSuccess(it) },
        { callback?.onError(it.code, it.desc) })
  }

  /**
   * Updates only the local extension; the success callback receives the updated message from the
   * SDK.
   */
  @JvmStatic
  fun updateMessageLocalExtension(
      message: V2NIMMessage?,
      localExtension: String?,
      callback: FetchCallback<V2NIMMessage>?
  ) {
    messageService.updateMessageLocalExtension(
        message, localExtension, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  @JvmStatic
  fun updatePinMessage(
      message: V2NIMMessage?,
      serverExtension: String?,
      callback: FetchCallback<Void>?
  ) {
    messageService.updatePinMessage(
        message, serverExtension, { callback?.onSuccess(null) }, { callback?.onError(it.code, it.desc) })
  }

  /**
   * The transcribed text is passed to onSuccess as a String.
   */
  @JvmStatic
  fun voiceToText(params: V2NIMVoiceToTextParams, callback: FetchCallback<String>?) {
    messageService.voiceToText(
        params, { callback?.onSuccess(it) }, { callback?.onError(it.code, it.desc) })
  }

  // Remembers the open conversation and clears its unread count.
  fun setChattingId(conversationId: String, sessionType: V2NIMConversationType) {
    // Type and id are stored before the service call, so chattingId and chattingType reflect the
    // new conversation even if clearing the unread count fails.
    this.chatType = sessionType
    this.conversationId = conversationId
    // Both lambdas are empty, so success and failure of the unread clear are ignored and never
    // reach the caller.
    NIMClient.getService(V2NIMConversationService::class.java)
        .clearUnreadCountByIds(listOf(conversationId), {}, {})
  }

  /**
   * Clears the unread count of the conversation being left, then forgets it. Calling this when
   * nothing is open only resets the two fields to null.
   */
  fun clearChattingId() {
    // Both fields must be set before the conversation service is called; after a previous
    // clearChattingId they are null and the call is skipped.
    if (conversationId != null && chatType != null) {
      // The !! is needed because conversationId is a mutable property, so Kotlin will not
      // smart-cast it after the null check above.
      NIMClient.getService(V2NIMConversationService::class.java)
          .clearUnreadCountByIds(listOf(conversationId!!), {}, {})
    }
    // Reset after the unread clear, so the id is still readable when it is passed to the service.
    conversationId = null
    chatType = null
  }
}
