/*
 * Holds a server message string with fixed defaults: isroommgr set to 1, a set apptype string, and
 * null roomkey and param.
 */
package com.base.cmd.data.req;

public class CmdProxyInfo {
    public int isroommgr = 1;
    public String roomkey = null;
    public String param = null;
    public String apptype = "yunphone";
    public String servermsg = null;

    public CmdProxyInfo(String msg) {
        servermsg = msg;
    }

}
