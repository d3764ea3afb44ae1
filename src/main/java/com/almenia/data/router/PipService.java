package com.almenia.data.router;

import com.almenia.data.bean.resp.DeviceExtServiceInfo;

import java.util.List;

/**
 * 画中画窗口功能在业务模块中暴露的能力契约，
 * 通过 {@link com.almenia.cloud.service.ServiceRegistry} 查找。
 */
public interface PipService {

    /**
     * 系统 Android 版本是否支持画中画窗口
     */
    boolean systemSupported();

    /**
     * 画中画窗口功能是否开启
     */
    boolean isEnabled();

    /**
     * 是否拥有云手机
     */
    boolean ownCloudPhone();

    /**
     * 是否已授予悬浮窗权限
     */
    boolean overlayGranted();

    /**
     * 画中画服务是否已绑定
     */
    boolean pipServiceBound();

    /**
     * 设备是否在线
     */
    boolean deviceOnline();

    /**
     * 画中画服务是否过期
     */
    boolean pipServiceExpired();

    /**
     * 关闭画中画窗口
     */
    void close();

    /**
     * 设置画中画窗口功能是否可用
     */
    void setEnabled(boolean enabled);

    /**
     * 更新服务状态（服务到期时间与产品服务列表）
     */
    void updateServiceState(long serviceEndTime,  List<DeviceExtServiceInfo> productServiceList);
}
