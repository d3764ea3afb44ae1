/*
 * Wraps an SDK revoke notification with an optional message; both properties are mutable, and
 * message defaults to null.
 */
package com.netease.yunxin.kit.chatkit.listener

import com.netease.nimlib.sdk.v2.message.V2NIMMessage
import com.netease.nimlib.sdk.v2.message.V2NIMMessageRevokeNotification

class MessageRevokeNotification(
  var nimNotification: V2NIMMessageRevokeNotification,
  var message: V2NIMMessage? = null
)
