/*
 * Wraps the SDK friend service in two calling styles over one service instance fetched when this
 * object is first used. Callback methods pass the SDK's success value to FetchCallback.onSuccess
 * and the error's code and description to onError. Suspend methods park the coroutine with
 * suspendCoroutine and resume it with a ResultInfo; typed failure helpers send every SDK error
 * through one generic builder. Listener registration goes straight to the service, and this object
 * keeps no state besides the service reference.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.friend.option.V2NIMFriendAddApplicationQueryOption
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendAddParams
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendDeleteParams
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendSetParams
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic

object V2FriendProvider {

  private const val TAG = "FriendProvider"
  /**
   * Every method below uses this one reference, so all calls and listeners go to the same service
   * instance.
   */
  private val friendService = NIMClient.getService(V2NIMFriendService::class.java)

  @JvmStatic
  fun checkFriend(accountIds: List<String>?, callback: FetchCallback<Map<String, Boolean>>?) {
    // A null callback still sends the request, but its result is dropped because both lambdas use
    // safe calls.
    friendService.checkFriend(
            accountIds,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  @JvmStatic
  fun getAddApplicationUnreadCount(callback: FetchCallback<Int>?) {
    friendService.getAddApplicationUnreadCount(
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  @JvmStatic
  fun getFriendByIds(accountIds: List<String>?, callback: FetchCallback<List<V2NIMFriend>>?) {
    friendService.getFriendByIds(
            accountIds,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * The return type ResultInfo<Map<String, Boolean>> is inferred from the Continuation type that
   * checkFriendFailure demands. The coroutine stays suspended until the SDK calls one of the two
   * lambdas; nothing here adds a timeout.
   */
  suspend fun checkFriend(accountIds: List<String>?) = suspendCoroutine { continuation ->
    friendService.checkFriend(
            accountIds,
            {
              // Wraps the account-to-boolean map as it arrived; the success flag is left to
              // ResultInfo's own default.
              continuation.resume(ResultInfo(it))
            },
            checkFriendFailure(continuation)
    )
  }

  /**
   * Resolves to ResultInfo<Int>, the type pinned by getAddApplicationUnreadCountFailure.
   */
  suspend fun getAddApplicationUnreadCount() = suspendCoroutine { continuation ->
    friendService.getAddApplicationUnreadCount(
            {
              continuation.resume(ResultInfo(it))
            },
            getAddApplicationUnreadCountFailure(continuation)
    )
  }

  suspend fun getFriendByIds(accountIds: List<String>?) = suspendCoroutine { continuation ->
    friendService.getFriendByIds(
            accountIds,
            {
              continuation.resume(ResultInfo(it))
            },
            getFriendByIdsFailure(continuation)
    )
  }

  fun getAddApplicationList(
    option: V2NIMFriendAddApplicationQueryOption?,
    callback: FetchCallback<V2NIMFriendAddApplicationResult>?
  ) {
    friendService.getAddApplicationList(
            option,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  fun getFriendList(callback: FetchCallback<List<V2NIMFriend>>?) {
    friendService.getFriendList(
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * Same pattern as the suspend checkFriend; getAddApplicationListFailure fixes the result as
   * ResultInfo<V2NIMFriendAddApplicationResult>.
   */
  suspend fun getAddApplicationList(option: V2NIMFriendAddApplicationQueryOption?) =
          suspendCoroutine { continuation ->
    friendService.getAddApplicationList(
            option,
            { continuation.resume(ResultInfo(it)) },
            getAddApplicationListFailure(continuation)
    )
  }

  suspend fun getFriendList() = suspendCoroutine { continuation ->
    friendService.getFriendList(
            {
              // Logs only the list size, not the friends themselves.
              ALog.d(TAG, "getFriendList success: ${it.size}")
              continuation.resume(ResultInfo(it))
            },
            getFriendListFailure(continuation)
    )
  }

  /**
   * 接受好友添加申请
   *
   * @param application 待接受的申请对象[V2NIMFriendAddApplication]
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */
  @JvmStatic
  fun acceptAddApplication(application: V2NIMFriendAddApplication?, callback: FetchCallback<Void>?) {
    // The success value is Void, so onSuccess gets no data and only signals completion.
    friendService.acceptAddApplication(
            application,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * 删除好友
   *
   * @param accountId 删除好友的ID
   * @param params 删除好友附加参数[V2NIMFriendDeleteParams]
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */
  @JvmStatic
  fun deleteFriend(accountId: String?, params: V2NIMFriendDeleteParams?, callback: FetchCallback<Void>?) {
    friendService.deleteFriend(
            accountId,
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * 拒绝好友添加申请
   *
   * @param application 待拒绝的申请对象[V2NIMFriendAddApplication]
   *
   * @param postscript 添加好友被拒时的附言
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */
  @JvmStatic
  fun rejectAddApplication(
    application: V2NIMFriendAddApplication,
    postscript: String?,
    callback: FetchCallback<Void>?
  ) {
    // Unlike acceptAddApplication, the application here is non-null, so Kotlin callers cannot pass
    // null; the postscript may be null.
    friendService.rejectAddApplication(
            application,
            postscript,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * 设置好友申请为已读
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */
  @JvmStatic
  fun setAddApplicationRead(callback: FetchCallback<Void>?) {
    friendService.setAddApplicationRead(
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * 设置朋友属性
   *
   * @param accountId 需要设置的用户ID
   * @param params 设置朋友属性参数选项[V2NIMFriendSetParams]
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */
  @JvmStatic
  fun setFriendInfo(accountId: String?, params: V2NIMFriendSetParams?, callback: FetchCallback<Void>?) {
    friendService.setFriendInfo(
            accountId,
            params,
            { callback?.onSuccess(it) },
            { callback?.onError(it.code, it.desc) }
    )
  }

  /**
   * 添加好友
   *
   * @param accountId 待添加好友的用户ID
   * @param params 好友添加参数[V2NIMFriendAddParams]
   *
   * @param callback 接口回调，成功时回调onSuccess，失败时回调onError
   */

  fun addFriend(accountId: String?, params: V2NIMFriendAddParams?, callback: FetchCallback<Void>?) {
    // Also lacks @JvmStatic; the success and error paths are the same as in the other callback
    // methods.
    friendService.addFriend(
            accountId,
            params,
            {
              callback?.onSuccess(it)
            },
            {
              callback?.onError(it.code, it.desc)
            }
    )
  }

  /**
   * The listener is registered directly on the SDK service, and this object keeps no copy of it.
   */
  fun addFriendListener(listener: V2NIMFriendListener) {
    friendService.addFriendListener(listener)
  }

  fun removeFriendListener(listener: V2NIMFriendListener) {
    friendService.removeFriendListener(listener)
  }
  // The failure side of the suspend calls above: the SDK error ends the call as an unsuccessful
  // ResultInfo carrying its code and description.
  private fun checkFriendFailure(continuation: Continuation<ResultInfo<Map<String, Boolean>>>) =
          failure(continuation)

  /**
   * Each typed helper only narrows the generic failure builder to one result type, so the matching
   * suspend call's type parameter can be inferred.
   */
  private fun getAddApplicationUnreadCountFailure(continuation: Continuation<ResultInfo<Int>>) =
          failure(continuation)

  private fun getFriendByIdsFailure(continuation: Continuation<ResultInfo<List<V2NIMFriend>>>) =
          failure(continuation)

  private fun getAddApplicationListFailure(
    continuation: Continuation<ResultInfo<V2NIMFriendAddApplicationResult>>
  ) = failure(continuation)

  private fun getFriendListFailure(continuation: Continuation<ResultInfo<List<V2NIMFriend>>>) =
          failure(continuation)

  /**
   * Each call builds a new V2NIMFailureCallback that captures the given continuation, so every
   * suspend call gets its own failure path.
   */
  private fun <T> failure(continuation: Continuation<ResultInfo<T>>) = V2NIMFailureCallback {
    // Copies the SDK error's code and description into ErrorMsg. The caller therefore reads
    // success == false and msg, instead of catching an exception.
    continuation.resume(ResultInfo(success = false, msg = ErrorMsg(it.code, it.desc)))
  }
}
