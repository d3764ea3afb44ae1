/*
 * Gives empty bodies for all four login-detail callbacks, so a subclass can react to connection
 * status, disconnect, data sync or connect failure without writing the others.
 */
package com.netease.yunxin.kit.chatkit.impl

import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginDetailListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMConnectStatus
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType

@Suppress("UnusedPrivateMember")
open class LoginDetailListenerImpl : V2NIMLoginDetailListener {
  override fun onConnectStatus(status: V2NIMConnectStatus?) {
  }

  override fun onDisconnected(error: V2NIMError?) {
  }

  /**
   * Sync type, state and error arrive as separate nullable values, and the base body ignores all
   * three.
   */
  override fun onDataSync(
    type: V2NIMDataSyncType?,
    state: V2NIMDataSyncState?,
    error: V2NIMError?
  ) {
  }

  override fun onConnectFailed(error: V2NIMError?) {
  }
}
