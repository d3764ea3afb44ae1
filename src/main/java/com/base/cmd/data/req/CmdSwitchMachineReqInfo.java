/*
 * Plain value holder for a machine-switch request: the switch mode plus the client's lock-screen
 * width and height, all set once through the constructor. Unlike its neighbours, it is not
 * Parcelable.
 */
package com.base.cmd.data.req;

public class CmdSwitchMachineReqInfo {
    /**
     * 切机方式，0:正常切机；1:直接切机
     */
    public int machineType;
    /**
     * 锁屏解屏的宽
     */
    public int clientWidth;
    /**
     * 锁屏解屏的高
     */
    public int clientHeight;

    public CmdSwitchMachineReqInfo(int machineType, int clientWidth, int clientHeight) {
        this.machineType = machineType;
        this.clientWidth = clientWidth;
        this.clientHeight = clientHeight;
    }
}
