/*
 * Implements every conversation listener callback with an empty body, so a subclass overrides only
 * the events it handles and inherits a no-op for the rest.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.V2NIMConversationListener
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMConversation
import com.netease.nimlib.sdk.v2.conversation.params.V2NIMConversationFilter

/**
 * Declared open for subclassing; since each body is empty, a null conversation, a null or empty
 * list, or a zero count changes nothing here.
 */
open class ConversationListenerImpl : V2NIMConversationListener {
  override fun onSyncStarted() {
  }

  override fun onSyncFinished() {
  }

  override fun onSyncFailed(error: V2NIMError?) {
  }

  override fun onConversationCreated(conversation: V2NIMConversation?) {
  }

  override fun onConversationDeleted(conversationIds: MutableList<String>?) {
  }

  override fun onConversationChanged(conversationList: MutableList<V2NIMConversation>?) {
  }

  override fun onTotalUnreadCountChanged(unreadCount: Int) {
  }

  override fun onUnreadCountChangedByFilter(filter: V2NIMConversationFilter?, unreadCount: Int) {
  }

  override fun onConversationReadTimeUpdated(conversationId: String?, readTime: Long) {
  }
}
