package com.base.cmd.connect.client;

/**
 * Outcome of one CmdClinetSimpleModel exchange, reported under the request id: the reply data on
 * success, the reason on error.
 */
public interface CmdClinetSimpleCallBack {
    void close(String id);

    void error(String id, String data);

    void success(String id, String data);
}
