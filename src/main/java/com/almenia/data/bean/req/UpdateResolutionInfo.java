/*
 * Plain holder for one device's resolution settings; the constructor copies its seven arguments
 * into the public fields in parameter order and does no range or sign checks.
 */
package com.almenia.data.bean.req;

public class UpdateResolutionInfo {
    public UpdateResolutionInfo(long deviceOrderId, int physicsWidth, int physicsHeight, int virtualWidth, int virtualHeight, int multiMode, int dpi) {
        DeviceOrderID = deviceOrderId;
        PhysicsWidth = physicsWidth;
        PhysicsHeight = physicsHeight;
        VirtualWidth = virtualWidth;
        VirtualHeight = virtualHeight;
        MultiMode = multiMode;
        Dpi = dpi;
    }

    public long DeviceOrderID;

    public int PhysicsWidth, PhysicsHeight, VirtualWidth, VirtualHeight, MultiMode, Dpi;
}
