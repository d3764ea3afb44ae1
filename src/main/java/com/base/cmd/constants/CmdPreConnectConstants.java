/*
 * Connection states for a pre-connect, stored in CmdPreConnectInfo.statue; CONNECT_NONE is its
 * default.
 */
package com.base.cmd.constants;

public class CmdPreConnectConstants {
    public static final int CONNECT_NONE = 0;
    public static final int CONNECT_ING = 1;
    public static final int CONNECT_ED = 2;

    public static final int CONNECT_OTHER = 3;
}
