/*
 * Merges a background refresh into shown Content. When incoming devices match the shown ones by
 * DeviceOrderID at every position, the existing device objects are updated in place; otherwise the
 * list is replaced.
 */
@file:JvmName("GuaguaCloudHomeStateMachineKt")

package com.example.guaguayunsdk.cloud

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice

/**
 * 逐字段刷新同一实例。
 */
fun copyGuaGuaDeviceInfo(
    target: GuaGuaUserMobileDevice,
    source: GuaGuaUserMobileDevice
) {
    // Only these seven properties are copied; any other property of target keeps its value.
    target.ModelID = source.ModelID
    target.ModelName = source.ModelName
    target.MobileDeviceInfo = source.MobileDeviceInfo
    target.DeviceOrderID = source.DeviceOrderID
    target.ExpireTime = source.ExpireTime
    target.ExpireTotal = source.ExpireTotal
    target.isSelect = source.isSelect
}

/**
 * 后台刷新结果与当前设备列表一致时，只刷新实例字段；否则才整体替换列表。
 */
fun silentMergeDevices(
    previous: GuaguaCloudHomeState.Content,
    incoming: List<GuaGuaUserMobileDevice>
): GuaguaCloudHomeState.Content {
    // Needs equal size and the same DeviceOrderID at each index. For example, [A,B] against [B,A]
    // fails and the list is replaced.
    val sameOrder = incoming.size == previous.devices.size &&
        previous.devices.indices.all { incoming[it].DeviceOrderID == previous.devices[it].DeviceOrderID }
    if (!sameOrder) {
        return previous.copy(devices = incoming, fromCache = false, silent = true)
    }
    // The change affects the same objects, so anyone holding a reference to these devices sees the
    // new values.
    previous.devices.indices.forEach { index ->
        copyGuaGuaDeviceInfo(previous.devices[index], incoming[index])
    }
    // toList gives a new list of the same device objects, so the returned Content's list differs
    // from the previous one by identity.
    return previous.copy(devices = previous.devices.toList(), fromCache = false, silent = true)
}
