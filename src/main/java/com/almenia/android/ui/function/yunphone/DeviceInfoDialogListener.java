/*
 * Callback set for a device info dialog, with one no-argument method per action, such as uploading
 * files, reset, restart, renaming, copying the ID, VPN and authorization management.
 */
package com.almenia.android.ui.function.yunphone;

public interface DeviceInfoDialogListener {
    void upFile();
    void keyNew();
    void reset();

    void appPermission();

    void restart();

    void deviceManager();

    void changeDevice();

    void changeName();

    /** 复制 ID */
    void copyID();

    void vpn();

    void upDateDevice();

    void authorizationManager();
}
