/*
 * Declares three callbacks: a per-id response and a per-id error with string data, and a
 * completion callback without arguments.
 */
package com.base.cmd.connect.client;

public interface CmdClinetBatchSimpleCallBack {
    void comple();

    void error(String id, String data);

    void response(String id, String data);
}
