/*
 * Per-device screenshot state: the in-flight command client, cached image path and size, callback
 * and request timings. reqTime is 0 when no request is tracked.
 */
package com.almenia.android.model.screencap;

import com.base.cmd.connect.client.CmdClinetSimpleMoreModel;
import com.almenia.data.bean.resp.AgentInfo;

public class ScreencapInfo {
    public CmdClinetSimpleMoreModel mClinetModel;
    public String imageData;
    public String imageFilePath;
    public int height;
    public int width;
    public long capTime; //上一次截屏时间

    public AgentInfo url;

    public ScreenCapCallBack mCallBack;

    public long reqTime;
}
