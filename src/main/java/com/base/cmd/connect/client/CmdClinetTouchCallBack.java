package com.base.cmd.connect.client;

/**
 * Connection state of the touch channel of CmdClinetTouchModel.
 */
public interface CmdClinetTouchCallBack {
    void connectSuccess();

    void connectError(String error);

    void connectClose();
}
