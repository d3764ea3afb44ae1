/*
 * Wraps the SDK notification service for custom notifications. It forwards listener registration
 * straight to the service, and sendCustomNotification reports the SDK's result through a
 * FetchCallback. No state is held besides the service reference.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.notification.V2NIMNotificationListener
import com.netease.nimlib.sdk.v2.notification.V2NIMNotificationService
import com.netease.nimlib.sdk.v2.notification.params.V2NIMSendCustomNotificationParams
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

object V2NotificationProvider {

  private val notificationService: V2NIMNotificationService = NIMClient.getService(
          V2NIMNotificationService::class.java
  )

  /**
   * The nullable listener is passed to the SDK unchanged.
   */
  fun addNotificationListener(listener: V2NIMNotificationListener?) {
    notificationService.addNotificationListener(listener)
  }

  fun removeNotificationListener(listener: V2NIMNotificationListener?) {
    notificationService.removeNotificationListener(listener)
  }

  /**
   * 发送自定义通知
   *
   * @param conversationId 目标会话ID
   * @param content 自定义通知内容
   * @param params 自定义通知发送参数[V2NIMSendCustomNotificationParams]
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */
  fun sendCustomNotification(
    conversationId: String?,
    content: String?,
    params: V2NIMSendCustomNotificationParams?,
    callback: FetchCallback<Void>?
  ) {
    // A null callback still sends the notification; only the outcome is discarded. Success carries
    // Void, so onSuccess only signals completion.
    notificationService.sendCustomNotification(
            conversationId,
            content,
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it?.code ?: -1, it.desc) }
    )
  }
}
