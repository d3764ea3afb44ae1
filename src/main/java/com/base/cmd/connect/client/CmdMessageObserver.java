/*
 * Receives a command state update with a state id, response info and an id.
 */
package com.base.cmd.connect.client;

public interface CmdMessageObserver {
    void onCmdMessage(int stateId, CmdStateRespInfo socketRespInfo, String id);
}
