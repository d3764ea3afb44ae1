package com.almenia.android.model.vpnstate;

import com.base.cmd.connect.client.CmdClinetSimpleVpnModel;
import com.almenia.android.model.screencap.ScreenCapCallBack;
import com.almenia.data.bean.resp.AgentInfo;

// 请求信息
public class VpnstatusInfo{
     //socket 请求发起时间
     public long reqTime = 0;
     //网关地址
     public AgentInfo url;
     //vpn 状态信息回调
     public ScreenCapCallBack mCallBack;
     //socket 请求
     public CmdClinetSimpleVpnModel mClinetModel;
}
