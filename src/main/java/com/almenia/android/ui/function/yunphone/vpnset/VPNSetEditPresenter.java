/*
 * Holds the entry being edited and turns view input into a save request. getVPNInfo picks create
 * mode (1) or edit mode (3) from whether an entry was passed, fills in the service type, and hands
 * the entry back to the view. The view's type popup then writes into this same object. doSaveVPN
 * copies the field text into it, parses the DNS text into a list, and sends the entry with the
 * mode through HttpManager. It reports success to the view, or only clears the wait dialog on
 * error.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.UserVPNInfo;
import com.almenia.data.bean.resp.UserVPNListResponse;
import com.almenia.data.bean.resp.VpnClassifyInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import com.evtedex.utils.StringUtil;

public class VPNSetEditPresenter extends VPNSetEditContract.Presenter{

    private UserVPNInfo mUserVPNInfo;
    private List<VpnClassifyInfo> mClassifyInfos;
    /**
     * 新增还是修改 1 新增 3 修改
     */
    private int operationMode;

    @Override
    public void doSaveVPN(String name, String address, String port, String user, String pwd, String dns) {
        mView.showWait();
        final List<UserVPNInfo> vpnInfos =new ArrayList<>();
        // The held entry is changed in place before the request, so a failed save keeps the edited
        // values in memory.
        mUserVPNInfo.Name = name;
        mUserVPNInfo.Address = address;
        mUserVPNInfo.Prot = port;
        mUserVPNInfo.Account = user;
        mUserVPNInfo.Password = pwd;
        //需要转换
        String[] dnsList = dns.replaceAll("，",",").split(",");
        mUserVPNInfo.DNS = new ArrayList<>();
        if (dnsList.length > 1){
            for (String s : dnsList) {
                if (!StringUtil.isEmpty(s)){
                    mUserVPNInfo.DNS.add(s.trim());
                }
            }
        }else {
            if (dnsList.length == 1 && !StringUtil.isEmpty(dnsList[0])){
                mUserVPNInfo.DNS.add(dnsList[0].trim());
            }
        }
        vpnInfos.add(mUserVPNInfo);
        mHttpTask.startTask(HttpManager.getInstance().OpUserVpn(operationMode, vpnInfos), new Consumer<UserVPNListResponse>() {
            @Override
            public void accept(UserVPNListResponse userVPNListResponse) throws Exception {
                mView.dismissWait();
                // A null response only clears the wait dialog, and the screen stays open.
                if (userVPNListResponse != null){
                    mView.showSaveSuccess(userVPNListResponse.UserVpnList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are not reported to the view beyond closing the wait dialog.
                mView.dismissWait();
            }
        });
    }

    @Override
    public void getVPNInfo(UserVPNInfo userVPNInfo,List<VpnClassifyInfo> vpnClassifyInfos) {
       mUserVPNInfo = userVPNInfo;
       mClassifyInfos = vpnClassifyInfos;
       if (mUserVPNInfo!=null){
           //修改
           operationMode = 3;
           // Edit mode needs a non-null classification list. A Classify of 0 takes the first entry
           // and stops: with 0 and a first entry {ID 5, Name "A"}, the entry becomes type 5 named
           // "A". Otherwise a matching ID supplies ClassifyName, and with no match the stored name
           // is kept.
           for (int i = 0; i < mClassifyInfos.size(); i++) {
               VpnClassifyInfo info = mClassifyInfos.get(i);
               if (mUserVPNInfo.Classify == 0){
                   mUserVPNInfo.Classify = info.ID;
                   mUserVPNInfo.ClassifyName = info.Name;
                   break;
               }
               if (info.ID == mUserVPNInfo.Classify){
                   mUserVPNInfo.Classify = info.ID;
                   mUserVPNInfo.ClassifyName = info.Name;
               }
           }
       }else {
           mUserVPNInfo = new UserVPNInfo();
           //新增
           operationMode = 1;
           // A null or empty list leaves the new entry's type at its default.
           if (mClassifyInfos != null && mClassifyInfos.size()>0){
               VpnClassifyInfo info = mClassifyInfos.get(0);
               mUserVPNInfo.Classify = info.ID;
               mUserVPNInfo.ClassifyName = info.Name;
           }
       }
       mView.showVPNInfo(mUserVPNInfo,mClassifyInfos);
        MLog.d("mUserVPNInfo",mUserVPNInfo.toString());
    }


    /**
     * 更新DNS免除
     */
    @Override
    public int updateDnsExempt(){
        if (mUserVPNInfo!=null){
            // A value of 1 becomes 0, and any other value, including 0, becomes 1.
            mUserVPNInfo.IsExemptDNS = mUserVPNInfo.IsExemptDNS==1?0:1;
            return mUserVPNInfo.IsExemptDNS;
        }
        return -1;
    }
}
