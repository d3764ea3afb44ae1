package com.evtedex.commcon.manager;

import com.almenia.data.bean.resp.SysInitRespInfo;

/**
 * Told when the service's start-up settings (SysInit) have been loaded.
 */
public interface PreListener {
    void onPre(SysInitRespInfo data);
}
