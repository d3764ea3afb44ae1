package com.almenia.android.model;

import com.almenia.android.R;

/**
 * Maps agent status codes to display resources. fromState returns the first state in declaration
 * order whose codes contain the value, so each code should belong to only one state.
 */
public enum PhoneState {

    //9aa4b1
    //ff0000
    //1bff12
    RESTART(new int[]{3, 8, 16}, R.drawable.bg_s_9aa4b1_c11, R.string.restarting, R.string.device_restart_loading_text, R.drawable.icon_pre_restart),
    RESET(new int[]{6, 9, 17}, R.drawable.bg_s_9aa4b1_c11, R.string.reseting, R.string.device_reset_loading_text, R.drawable.icon_pre_reset),
    BACKUP(new int[]{10, 12, 14, 18}, R.drawable.bg_s_9aa4b1_c11, R.string.info_coyping, R.string.info_coyping_tip, R.drawable.icon_pre_backup),
    RESTORE(new int[]{11, 13, 15, 19}, R.drawable.bg_s_9aa4b1_c11, R.string.info_restoring, R.string.info_restoring_tip, R.drawable.icon_pre_backup),
    /**
     * VPN covers two status codes, 21 and 22.
     */
    VPN(new int[]{21,22}, R.drawable.bg_s_9aa4b1_c11, R.string.running, R.string.pre_vpn_setting, R.drawable.icon_pre_vpn),
    TK_VPN(new int[]{27}, R.drawable.bg_s_9aa4b1_c11, R.string.vpn_setting2, R.string.vpn_setting, R.drawable.icon_pre_tk_vpn),
    SWITCH_SYSTEM(new int[]{28}, R.drawable.bg_s_9aa4b1_c11, R.string.change_system_actionging, R.string.change_system_loading2, R.drawable.icon_pre_change_system),
    INTELLIGENT_AGENT(new int[]{38}, R.drawable.bg_s_9aa4b1_c11, R.string.change_intelligent_agents, R.string.applying_intelligent_agents, R.drawable.icon_intelligent_agents),
    SETENVOIRNMENT(new int[]{39}, R.drawable.bg_s_9aa4b1_c11, R.string.system_set_envoirnment, R.string.system_set_envoirnmenting, R.drawable.icon_intelligent_agents),

    //异常
    FAULT(new int[]{5}, R.drawable.bg_s_ff0000_c11, R.string.exception, R.string.error_device_tip, R.drawable.icon_common_top_error, R.string.fix, 1),

    //ai
    AI_1001(new int[]{1001}, R.drawable.bg_s_1bff12_c2_5, R.string.running, R.string.ai_searching1001, R.drawable.icon_ai_state_big, 1),
    AI_1002(new int[]{1002}, R.drawable.bg_s_1bff12_c2_5, R.string.running, R.string.ai_searching1002, R.drawable.icon_ai_state_big, 1),
    AI_1003(new int[]{1003}, R.drawable.bg_s_1bff12_c2_5, R.string.running, R.string.ai_searching1003, R.drawable.icon_ai_state_big);

    /**
     * The codes that select this state in fromState.
     */
    private final int[] validStates;
    private final int statusBackgroundColor;
    private final int statusText;
    private final int tipText;
    private final int drawable;
    /**
     * taskText is 0 when no resource is given, and only FAULT supplies one. Callers must treat 0
     * as "none", since it is not a valid resource id.
     */
    private final int taskText;
    /**
     * model is 0 unless given. FAULT, AI_1001 and AI_1002 set it to 1.
     */
    public final int model;

    PhoneState(int[] validStates, int backgroundColor, int statusName, int tipText, int drawable, int taskText, int model) {
        this.validStates = validStates;
        this.statusBackgroundColor = backgroundColor;
        this.statusText = statusName;
        this.tipText = tipText;
        this.drawable = drawable;
        this.taskText = taskText;
        this.model = model;
    }

    /**
     * This overload sets model but leaves taskText at 0.
     */
    PhoneState(int[] validStates, int backgroundColor, int statusName, int tipText, int drawable, int model) {
        this(validStates, backgroundColor, statusName, tipText, drawable, 0, model);
    }

    PhoneState(int[] validStates, int backgroundColor, int statusName, int tipText, int drawable) {
        this(validStates, backgroundColor, statusName, tipText, drawable, 0, 0);
    }

    public int getDrawable() {
        return drawable;
    }

    public int getStatusBackgroundColor() {
        return statusBackgroundColor;
    }


    public int getStatusText() {
        return statusText;
    }

    public int getTaskText() {
        return taskText;
    }

    public int getTipText() {
        return tipText;
    }

    /**
     * This is a linear scan over all states. For example, 8 returns RESTART and an unlisted code
     * such as 1004 returns null, so callers must handle null.
     */
    public static PhoneState fromState(int agentStatus) {
        for (PhoneState state : PhoneState.values()) {
            for (int validState : state.validStates) {
                if (validState == agentStatus) {
                    return state;
                }
            }
        }

        return null;
    }
}
