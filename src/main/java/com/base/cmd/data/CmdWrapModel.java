/*
 * Builds the JSON envelopes sent over the command channel. Each request overload fills a
 * CmdWrapReqInfo with the command code, data, ignoreSignCode, the static version, a command id
 * and, in some overloads, a request sequence and timestamp, then serializes it with JsonUtil. Key
 * and touch helpers first turn their input into the data string and send it under CMD_ACTION_SHELL
 * or CMD_ACTION_TOUCH. init must run before any request is built, because every request reads
 * version, which stays 0 until then.
 */
package com.base.cmd.data;

import android.view.KeyEvent;

import com.base.cmd.constants.CmdConstants;
import com.base.cmd.data.req.CmdTochpointInfo;
import com.base.cmd.data.req.CmdTouchReqInfo;
import com.base.cmd.data.req.CmdWrapReqInfo;
import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;

import java.util.List;

public class CmdWrapModel {
    public static int version;

    public static void init(int version) {
        CmdWrapModel.version = version;
    }

    /**
     * Maps a supported key to an "input keyevent" shell line. Any other key is logged and returns
     * an empty string instead of an envelope: KEYCODE_ENTER yields "", while KEYCODE_BACK yields a
     * CMD_ACTION_SHELL request whose data is "input keyevent KEYCODE_BACK".
     */
    public static String createCmdWrapReqInfoForKeyCode(int keycode, String cmdId) {
        String cmd = "";
        if (keycode == KeyEvent.KEYCODE_VOLUME_UP) {
            cmd = "input keyevent KEYCODE_VOLUME_UP";
        } else if (keycode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            cmd = "input keyevent KEYCODE_VOLUME_DOWN";
        } else if (keycode == KeyEvent.KEYCODE_APP_SWITCH) {
            cmd = "input keyevent KEYCODE_APP_SWITCH";
        } else if (keycode == KeyEvent.KEYCODE_HOME) {
            cmd = "input keyevent KEYCODE_HOME";
        } else if (keycode == KeyEvent.KEYCODE_BACK) {
            cmd = "input keyevent KEYCODE_BACK";
        } else if (keycode == KeyEvent.KEYCODE_DPAD_UP) {
            cmd = "input keyevent KEYCODE_DPAD_UP";
        } else if (keycode == KeyEvent.KEYCODE_DPAD_DOWN) {
            cmd = "input keyevent KEYCODE_DPAD_DOWN";
        } else if (keycode == KeyEvent.KEYCODE_DPAD_LEFT) {
            cmd = "input keyevent KEYCODE_DPAD_LEFT";
        } else if (keycode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            cmd = "input keyevent KEYCODE_DPAD_RIGHT";
        } else if (keycode == KeyEvent.KEYCODE_DPAD_CENTER) {
            cmd = "input keyevent KEYCODE_DPAD_CENTER";
        } else if (keycode == KeyEvent.KEYCODE_MENU) {
            cmd = "input keyevent KEYCODE_MENU";
        }
        if (cmd.isEmpty()) {
            MLog.d("没有这个按键 " + keycode);
            return "";
        }
        return createCmdWrapReqInfoForStr(CmdConstants.CMD_ACTION_SHELL, cmd, cmdId);
    }


    /**
     * Only app-switch, home and back map to numeric data. Unlike createCmdWrapReqInfoForKeyCode,
     * any other key still produces a CMD_ACTION_SHELL envelope, with empty data. The cmd parameter
     * is passed on as the command id.
     */
    public static String createCmdWrapReqInfoForKeyCodeNum(int keycode, String cmd, long requestSeq) {
        String cmd1 = "";
        if (keycode == KeyEvent.KEYCODE_APP_SWITCH) {
            cmd1 = String.valueOf(580); //用于打开多任务列表
        } else if (keycode == KeyEvent.KEYCODE_HOME) {
            cmd1 = String.valueOf(172);
        } else if (keycode == KeyEvent.KEYCODE_BACK) {
            cmd1 = String.valueOf(158);
        }
        return createCmdWrapReqInfoForStr(CmdConstants.CMD_ACTION_SHELL, cmd1, cmd, requestSeq);
    }

    public static String createCmdWrapReqInfoForTouch(int type, int pointCount, List<CmdTochpointInfo> cmdTochpointInfoList, long activeTime, long requestSeq) {
        CmdTouchReqInfo cmdTouchReqInfo = new CmdTouchReqInfo(type, pointCount, cmdTochpointInfoList, activeTime);
        // The touch request is serialized first, so the data field holds a JSON string nested
        // inside the envelope's JSON.
        return createCmdWrapReqInfoForStr(CmdConstants.CMD_ACTION_TOUCH, JsonUtil.toJson(cmdTouchReqInfo), requestSeq);
    }

    /**
     * Returns the unserialized request so callers can adjust it. The string overloads below that
     * take no request sequence are built through it.
     */
    public static CmdWrapReqInfo createCmdWrapReqInfo(int cmd, String data, int ignoreSignCode, String cmdId) {
        return new CmdWrapReqInfo(data, cmd, "", ignoreSignCode, version, cmdId);
    }

    public static String createCmdWrapReqInfoForStr(int cmd, String data, int ignoreSignCode, String cmdId, long requestSeq) {
        CmdWrapReqInfo reqInfo = new CmdWrapReqInfo(data, cmd, "", ignoreSignCode, version, cmdId, requestSeq);
        return JsonUtil.toJson(reqInfo);
    }

    public static String createCmdWrapReqInfoForStr(int cmd, String data, int ignoreSignCode, String cmdId, long requestSeq, long timestamp) {
        CmdWrapReqInfo reqInfo = new CmdWrapReqInfo(data, cmd, "", ignoreSignCode, version, cmdId, requestSeq, timestamp);
        return JsonUtil.toJson(reqInfo);
    }

    public static String createCmdWrapReqInfoForStr(int cmd, String data, int ignoreSignCode, String cmdId) {
        return JsonUtil.toJson(createCmdWrapReqInfo(cmd, data, ignoreSignCode, cmdId));
    }

    /**
     * Same as the five-argument overload with ignoreSignCode fixed at 0.
     */
    public static String createCmdWrapReqInfoForStr(int cmd, String data, String cmdId, long requestSeq) {
        CmdWrapReqInfo reqInfo = new CmdWrapReqInfo(data, cmd, "", 0, version, cmdId, requestSeq);
        return JsonUtil.toJson(reqInfo);
    }

    /**
     * Sends only a code and a sequence; data and command id are empty.
     */
    public static String createCmdWrapReqInfoForStr(int cmd, long requestSeq) {
        CmdWrapReqInfo reqInfo = new CmdWrapReqInfo("", cmd, "", 0, version, "", requestSeq);
        return JsonUtil.toJson(reqInfo);
    }

    public static String createCmdWrapReqInfoForStr(int cmd, String data, String cmdId) {
        return JsonUtil.toJson(createCmdWrapReqInfo(cmd, data, 0, cmdId));
    }

    @Deprecated
    public static String createCmdWrapReqInfoForStr(int cmd, String data) {
        return JsonUtil.toJson(createCmdWrapReqInfo(cmd, data, 0, ""));
    }

    /**
     * Overload choice matters here. A call such as createCmdWrapReqInfoForStr(cmd, data, 5) binds
     * to the deprecated overload with an int ignoreSignCode, not to this requestSeq one, because
     * int is the more specific match. Pass 5L to send a sequence.
     */
    public static String createCmdWrapReqInfoForStr(int cmd, String data, long requestSeq) {
        CmdWrapReqInfo reqInfo = new CmdWrapReqInfo(data, cmd, "", 0, version, "", requestSeq);
        return JsonUtil.toJson(reqInfo);
    }

    public static String createCmdWrapReqInfoForStr(int cmd) {
        return JsonUtil.toJson(createCmdWrapReqInfo(cmd, "", 0, ""));
    }

    @Deprecated
    public static String createCmdWrapReqInfoForStr(int cmd, String data, int ignoreSignCode) {
        return JsonUtil.toJson(createCmdWrapReqInfo(cmd, data, ignoreSignCode, ""));
    }

    /**
     * Response envelopes carry a success flag but no version, command id or sequence.
     */
    public static CmdWrapRespInfo createCmdWrapRespInfo(int cmd, String data, boolean success, int ignoreSignCode) {
        return new CmdWrapRespInfo(data, cmd, success, "", ignoreSignCode);
    }

    public static String createCmdWrapRespInfoForStr(int cmd, String data, boolean success, int ignoreSignCode) {
        return JsonUtil.toJson(createCmdWrapRespInfo(cmd, data, success, ignoreSignCode));
    }
}
