/*
 * Request fields: a system code and a device order id.
 */
package com.almenia.data.bean.req;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class RealCloundDeviceLibraryReqInfo  extends BaseUserReqInfo {
    public int SystemCode;
    public long DeviceOrderId;
}
