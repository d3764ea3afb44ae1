/*
 * Loads the cloud device list, starts a cloud phone connection, and renames a device for the
 * current master user, each reporting back through a callback. The connect and rename calls run on
 * the IO scheduler and deliver their callbacks on the Android main thread. Device loading goes
 * through the `DeviceCache` singleton. Each method returns a `GuaguaCloudRequest` wrapping the Rx
 * subscription's `dispose()`, or an empty action when nothing was started. Callers keep that
 * request to drop the result if the screen goes away.
 */
package com.example.guaguayunsdk.cloud

import com.evtedex.api.HttpError
import com.evtedex.api.api.HttpManager
import com.evtedex.commcon.manager.AppDataColletManager
import com.evtedex.utils.StringUtil
import com.evtedex.utils.log.MLog
import com.almenia.cloud.service.GuaguaBootstrapStatus
import com.almenia.cloud.service.GuaguaCloudProvider
import com.almenia.cloud.service.GuaguaCloudRequest
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice
import com.almenia.data.model.UserManager

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

class GuaguaDeviceRepository(private val provider: GuaguaCloudProvider) {

    fun loadDevices(masterUserId: Long, callback: GuaguaDeviceCallback): GuaguaCloudRequest {
        val sessionState = provider.sessionState
        // Loading goes ahead only if four things hold: the id is positive, the provider session is
        // READY, the session belongs to this user, and `UserManager` reports the same user. For
        // example, id 42 with session user 7 is rejected.
        val validUserId = masterUserId > 0L &&
            sessionState.status == GuaguaBootstrapStatus.READY &&
            sessionState.masterUserId == masterUserId &&
            UserManager.getInstance().userId == masterUserId
        // On rejection the failure callback runs synchronously, before this method returns.
        if (!validUserId) {
            callback.onResult(GuaguaDeviceLoadResult.Failure("瓜瓜会话已失效", false))
            MLog.e(TAG, "拒绝加载瓜瓜设备：userId=$masterUserId, session=${sessionState.status}")
            return GuaguaCloudRequest { }
        }
        MLog.d(TAG, "请求瓜瓜设备列表：userId=$masterUserId")

        val disposable = DeviceCache.getInstance().fetchPreDevices(
            object : DeviceCache.DeviceListCallback {
                override fun onSuccess(devices: List<GuaGuaUserMobileDevice>?) {
                    // A null list from the cache is reported as a successful empty list, not as a
                    // failure.
                    val items = devices ?: emptyList()
                    callback.onResult(GuaguaDeviceLoadResult.Success(items))
                    MLog.d(TAG, "瓜瓜设备列表返回：userId=$masterUserId, count=${items.size}（已按排序配置排序）")
                }

                override fun onFailure(message: String?) {
                    // A null or blank cache message is replaced by a default text, so the caller
                    // always gets something to show.
                    val showMessage = message?.takeIf { it.isNotBlank() } ?: "设备加载失败"
                    callback.onResult(GuaguaDeviceLoadResult.Failure(showMessage))
                    MLog.e(TAG, "瓜瓜设备列表失败：userId=$masterUserId, message=$showMessage")
                }
            }
        )
        return GuaguaCloudRequest { disposable.dispose() }
    }

    fun connectPhone(device: GuaGuaUserMobileDevice, callback: (Boolean, String?) -> Unit): GuaguaCloudRequest {
        val guaguaDevice = device.MobileDeviceInfo
        // Without `MobileDeviceInfo` there is no device id to connect with, so this fails at once
        // with no message.
        if (guaguaDevice == null) {
            callback(false, null)
            return GuaguaCloudRequest { }
        }
        MLog.d(TAG, "请求进入云机连接：deviceId=${guaguaDevice.MobileDeviceID}")

        val disposable = HttpManager.getInstance()
            .toGuaGuaConnectPhone(device.DeviceOrderID, guaguaDevice.MobileDeviceID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response without device info counts as a failure, even though the request
                    // itself succeeded.
                    if (it == null || it.MobileDeviceInfo == null) {
                        callback(false, null)
                        MLog.e(TAG, "进入云机连接返回空：deviceId=${guaguaDevice.MobileDeviceID}")
                    } else {
                        // The order id is stored with the device id taken from the response, not
                        // from the request.
                        AppDataColletManager.getInstance().setId(device.DeviceOrderID, it.MobileDeviceInfo.MobileDeviceID)
                        callback(true, null)
                        MLog.d(TAG, "进入云机连接成功：deviceId=${guaguaDevice.MobileDeviceID}")
                    }
                },
                {
                    // Only an `HttpError` whose wrapper has a non-blank `Msg` yields a message;
                    // any other error passes null.
                    val message = when (it) {
                        is HttpError -> it.wrapper?.takeIf { wrapper -> !StringUtil.isBlank(wrapper.Msg) }?.Msg
                        else -> null
                    }
                    MLog.e(TAG, "进入云机连接失败：message=${it.message}")
                    callback(false, message)
                }
            )
        return GuaguaCloudRequest { disposable.dispose() }
    }

    fun renameDevice(device: GuaGuaUserMobileDevice, name: String, callback: (Boolean) -> Unit): GuaguaCloudRequest {
        MLog.d(TAG, "请求修改瓜瓜设备名称：deviceId=${device.MobileDeviceInfo.MobileDeviceID}")
        val disposable = HttpManager.getInstance().ChangeGuaguaName(device, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The local model is renamed only after the server accepts, so callers holding
                    // this object see the new name without reloading.
                    device.MobileDeviceInfo.MobileName = name
                    callback(true)
                    MLog.d(TAG, "修改瓜瓜设备名称成功：deviceId=${device.MobileDeviceInfo.MobileDeviceID}")
                },
                {
                    callback(false)
                    MLog.e(TAG, "修改瓜瓜设备名称失败：message=${it.message}")
                }
            )
        return GuaguaCloudRequest { disposable.dispose() }
    }

    private companion object {
        private const val TAG = "GuaguaDeviceRepository"
    }
}
