/*
 * A plain holder for one vpnstatus string, with no Parcel support.
 */
package com.base.cmd.data.resp;

public class CmdVpnstatusRespInfo {
    public String vpnstatus;
}
