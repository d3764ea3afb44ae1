package com.almenia.android.ui.function.toolsbox.batch;

public interface MsgSynDndListener {
    /**
     * Start hour, start minute, end hour, end minute. When called from the dialog, start and end
     * are never equal.
     */
    void setOk(int sh, int sm, int eh, int em);
}
