package com.dalberen.model;

/**
 * One video command for the streamer: a command id from DRRtcInputConfig (Rtc_Cmd_*) and its
 * value, sent as {"cmd":..,"param":..}.
 */
public class DRRtcVideoConfig {
    private int cmd;
    private int param;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "{\"cmd\":" + cmd + ",\"param\":" + param + "}";
    }
}
