/*
 * Contract for reporting results, server disconnects and closes, each keyed by request id.
 */
package com.base.cmd.connect.client;

public interface CmdClinetSimpleMoreCallBack {
    void error(String id,String mResult);
    void response(String id,String mResult,int code);
    void success(String id);
    void disconnectForServer(String id);
    void close(String id);
}
