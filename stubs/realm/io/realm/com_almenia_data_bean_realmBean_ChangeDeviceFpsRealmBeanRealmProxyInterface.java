package io.realm;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for
 * {@code com.almenia.data.bean.realmBean.ChangeDeviceFpsRealmBean} (the processor does not run in this build).
 */
public interface com_almenia_data_bean_realmBean_ChangeDeviceFpsRealmBeanRealmProxyInterface {
    public long realmGet$MobileDeviceID();
    public int realmGet$fps();
    public void realmSet$MobileDeviceID(long MobileDeviceID);
    public void realmSet$fps(int fps);
}
