/*
 * Plain holder for the one user id whose touch input is to be blocked.
 */
package com.base.cmd.data.req;

public class CmdTouchControlReqInfo {
    /**
     * 禁止触摸的用户id
     */
    public long noTouchUserId;
}
