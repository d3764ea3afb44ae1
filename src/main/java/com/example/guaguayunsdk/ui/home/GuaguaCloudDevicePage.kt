/*
 * A carousel page holds either one device or the trailing empty page.
 */
package com.example.guaguayunsdk.ui.home

import com.almenia.data.bean.resp.GuaGuaUserMobileDevice

sealed class GuaguaCloudDevicePage {
    data class Device(val value: GuaGuaUserMobileDevice) : GuaguaCloudDevicePage()
    object EmptyDevice : GuaguaCloudDevicePage()
}
