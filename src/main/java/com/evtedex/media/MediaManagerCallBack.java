/*
 * Callbacks a media session uses to report log text, status messages, restart, connection success,
 * network statistics and frame rate.
 */
package com.evtedex.media;

import com.evtedex.media.data.bean.MediaNetInfo;

public interface MediaManagerCallBack {

    void log(String log);

    void cutLine(String msg);

    void outLine(String msg);

    void restart();

    void finsh(String msg);

    void connectSuccess();

    void currentNetInfo(MediaNetInfo netInfo);

    void fps(int fps);
}
