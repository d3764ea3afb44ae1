/*
 * Holds the stream quality, frame-rate and resolution choices for one cloud device, identified by
 * mInfo.DeviceOrderID. init must run first: it loads the bitrate and fps option lists from
 * PreManager, gives them to the view, restores the saved quality and fps index from Realm records
 * keyed by MobileDeviceID, and refreshes the view. setQuality and setFps each store a new Realm
 * record, update the view and post an Event carrying the concrete bitrate or fps value.
 * setResolution stores and switches directly, while toChangeResolution only asks the view for a
 * confirmation dialog.
 */
package com.almenia.android.ui.function.yunphone;

import com.base.statistics.StatisticsManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.realmBean.ChangeDeviceFpsRealmBean;
import com.almenia.data.bean.realmBean.ChangeDeviceQualityRealmBean;
import com.almenia.data.bean.realmBean.ChangeDeviceResolutionRealmBean;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.model.LanguageManager;

import java.util.ArrayList;
import java.util.List;

public class QualitySetPresenter extends QualitySetContract.Presenter {
    /**
     * Assigned by init; every method that writes to Realm reads DeviceOrderID from it, so init has
     * to come before setQuality, setFps and setResolution.
     */
    private MobileDevice mInfo;
    /**
     * Index into bitrateInfoItemList, not a bitrate; 0 when nothing is stored.
     */
    private int quality = 0;
    /**
     * Index into fpsBulidList, not a frame rate; the real rate is that entry's fpsValue.
     */
    private int fps = 0;
    /**
     * Index only; init does not read it back from Realm, so it stays 0 unless setCurrentResolution
     * or setResolution ran earlier.
     */
    private int resolution = 0;//分辨率
    private List<BitrateInfoItem> bitrateInfoItemList = new ArrayList<>();
    private List<FpsBuildBean> fpsBulidList = new ArrayList<>();

    //记录一下机型
    private int ModelID = 4;

    @Override
    public int getCurrentResolution() {
        return resolution;
    }

    @Override
    public List<FpsBuildBean> getFpsBuildList() {
        return fpsBulidList;
    }

    @Override
    public void init(MobileDevice info,int _ModelID) {
        this.mInfo = info;
        ModelID = _ModelID;
        // Clearing before adding keeps entries from doubling when init runs again on the same
        // presenter.
        bitrateInfoItemList.clear();
        List<BitrateInfoItem> bitrateInfoItems = PreManager.getInstance().getBitrateList(BaseApplication.context());
        bitrateInfoItemList.addAll(bitrateInfoItems);
        // The view gets the same list instance that setQuality later indexes into.
        mView.setQlist(bitrateInfoItemList);

        fpsBulidList.clear();
        List<FpsBuildBean> fpsBulidBeans = PreManager.getInstance().getFpsListModelID(_ModelID);
        fpsBulidList.addAll(fpsBulidBeans);
        mView.setFpsList(fpsBulidList);

        // Only the first stored record for this device counts; no record, or a null first item,
        // resets quality to 0.
        List<ChangeDeviceQualityRealmBean> all = RealmManager.getInstance().queryAll("MobileDeviceID", mInfo.DeviceOrderID, ChangeDeviceQualityRealmBean.class);
        if(all!=null&&all.size()>0){
            ChangeDeviceQualityRealmBean changeDeviceQualityRealmBean = all.get(0);
            if(changeDeviceQualityRealmBean != null) {
                int quality = changeDeviceQualityRealmBean.quality;
                this.quality = quality;
            }else{
                this.quality =0;
            }

        }else {
            this.quality =0;
        }

        toSetDeviceQuality();


        // Shows the in-memory resolution, because no stored resolution is read here.
        mView.setResolutionView(resolution);
        MLog.d("fps","DeviceOrderID==>"+mInfo.DeviceOrderID);
        // The returned index is either a stored index that fits the list, the first entry flagged
        // isFirst, or 0.
        fps = getFpsIndex(mInfo.DeviceOrderID, fpsBulidList);
        // The isEmpty check keeps get(fps) from running on an empty list; a blank goinStr clears
        // the tip.
        if(!fpsBulidList.isEmpty() && !StringUtil.isBlank(fpsBulidList.get(fps).goinStr)){
            mView.setFpsTip(fpsBulidList.get(fps).goinStr);
        }else{
            mView.setFpsTip("");
        }

        mView.setFps(fps);

    }



    /**
     * 根据机型-也是要看数据库
     */
    static int getFpsIndex(long deviceOrderID, List<FpsBuildBean>  _fpsBuildList){
        List<ChangeDeviceFpsRealmBean> all = RealmManager.getInstance().queryAll("MobileDeviceID",deviceOrderID, ChangeDeviceFpsRealmBean.class);
        if(!Util.isCollectionEmpty(all)){
            ChangeDeviceFpsRealmBean changeDeviceFpsRealmBean = all.get(0);
            MLog.d("fps",JsonUtil.toJson(changeDeviceFpsRealmBean));
            int fps = 0;
            if(changeDeviceFpsRealmBean!=null){
                // The strict comparison stops a stored index from pointing past the end of the
                // current list.
                if(_fpsBuildList.size()>changeDeviceFpsRealmBean.fps){
                    fps = changeDeviceFpsRealmBean.fps;
                    return fps;
                }
            }

        }
        //看第一次进来的是哪个
        for(int i =0;i<_fpsBuildList.size();i++){
            FpsBuildBean fpsBuildBean = _fpsBuildList.get(i);
            if(fpsBuildBean.isFirst){
                return i;
            }
        }
        return 0;
    }

    @Override
    public void setCurrentResolution(int index) {
        this.resolution = index;
    }

    @Override
    public void setFps(int _fps) {
        if(fpsBulidList.size()>0){
            for(int i =0;i<fpsBulidList.size();i++){
                if (i == _fps){
                    FpsBuildBean fpsBuildBean = fpsBulidList.get(i);
                    if(fpsBuildBean.clickEnabled){
                        this.fps =_fps;
                        //记录到数据库
                        ChangeDeviceFpsRealmBean changeDeviceQualityRealmBean = new ChangeDeviceFpsRealmBean();
                        changeDeviceQualityRealmBean.MobileDeviceID = mInfo.DeviceOrderID;
                        changeDeviceQualityRealmBean.fps = fps;
                        // This record is what getFpsIndex reads back the next time init runs for
                        // the device.
                        RealmManager.getInstance().add(changeDeviceQualityRealmBean);


                        mView.setFps(fps);
                        //发送消息

                        int _fpsVal = 0;
                        // Falls back to entry 0's fpsValue when the index does not fit; _fpsVal
                        // stays 0 only for an empty list.
                        if(!Util.isCollectionEmpty(fpsBulidList)){
                            if(fpsBulidList.size()>fps){
                                FpsBuildBean fpsBuildBean1 = fpsBulidList.get(fps);
                                _fpsVal  = fpsBuildBean1.fpsValue;
                            }else{
                                _fpsVal = fpsBulidList.get(0).fpsValue;
                            }

                        }

                        // Listeners receive the frame-rate value, not the list index.
                        Event.post(new Event.ChangeFps(_fpsVal));
                        //设置切换视角时候的 文字
                        if(!StringUtil.isBlank(fpsBulidList.get(fps).goinStr)){
                            mView.setFpsTip(fpsBulidList.get(fps).goinStr);
                        }else{
                            mView.setFpsTip("");
                        }


                    }else{
                        //点击不了
                        String localStr = LanguageManager.getInstance().getLocalStr(BaseApplication.context());
                        // The toast text is chosen by the language name LanguageManager returns.
                        // An unmatched name uses the same field as the first case, and a blank
                        // message shows nothing.
                        switch (localStr){
                            case "简体中文" :
                                if (!StringUtil.isBlank(fpsBulidList.get(i).toast)){
                                    Toaster.show(fpsBulidList.get(i).toast);
                                }
                                break;
                            case "繁体中文" :
                                if (!StringUtil.isBlank(fpsBulidList.get(i).toasttw)){
                                    Toaster.show(fpsBulidList.get(i).toasttw);
                                }
                                break;
                            case "English" :
                                if (!StringUtil.isBlank(fpsBulidList.get(i).toasten)){
                                    Toaster.show(fpsBulidList.get(i).toasten);
                                }
                                break;
                            default:
                                if (!StringUtil.isBlank(fpsBulidList.get(i).toast)){
                                    Toaster.show(fpsBulidList.get(i).toast);
                                }
                                break;

                        }

                    }
                }

            }
        }
    }



    @Override
    public void setQuality(int _quality) {
        boolean needChga = false;
        if(_quality!=this.quality){
            //只有不相等的时候才上报埋点
            needChga = true;
        }

        this.quality = _quality;

        ChangeDeviceQualityRealmBean changeDeviceQualityRealmBean = new ChangeDeviceQualityRealmBean();
        changeDeviceQualityRealmBean.MobileDeviceID = mInfo.DeviceOrderID;
        changeDeviceQualityRealmBean.quality = quality;
        RealmManager.getInstance().add(changeDeviceQualityRealmBean);
        mView.switchQuality( this.quality);
        int bitrateVal =0;
        // Example: with 3 bitrate items and quality 5, item 0's bitrate is posted, although
        // quality itself stays 5.
        if(bitrateInfoItemList!=null&& bitrateInfoItemList.size()>quality){
            BitrateInfoItem bitrateInfoItem = bitrateInfoItemList.get(quality);
            bitrateVal = bitrateInfoItem.bitrate;
        }else{
            BitrateInfoItem bitrateInfoItem = bitrateInfoItemList.get(0);
            bitrateVal = bitrateInfoItem.bitrate;
        }
        //发送码率变化消息
        Event.post(new Event.changeBitrate(bitrateVal));
        if(needChga){
            // Wrapped in try so a failed statistics call cannot stop the quality change, which has
            // already been stored and posted.
            try {
                //切换起来要上报一下
                String name ="";
                if(bitrateInfoItemList!=null&& bitrateInfoItemList.size()>quality){
                    BitrateInfoItem bitrateInfoItem = bitrateInfoItemList.get(quality);
                    name = bitrateInfoItem.name;
                }else{
                    // Without a matching item the reported name is the index as text, e.g. quality
                    // 5 reports "5".
                    name = quality+"";
                }
                StatisticsManager.getInstance().toCollectUserDataContent("buoy_Adjust_Quality",name);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void toSetDeviceQuality(){
        // Sends the restored quality to the view without storing a record or posting a bitrate
        // event.
        mView.switchQuality( this.quality);
    }


    @Override
    public void setResolution(int index) {
        this.resolution = index;
        //修改数据库
        ChangeDeviceResolutionRealmBean changeDeviceResolutionRealmBean = new ChangeDeviceResolutionRealmBean();
        changeDeviceResolutionRealmBean.MobileDeviceID = mInfo.DeviceOrderID;
        changeDeviceResolutionRealmBean.resolution = index;
        RealmManager.getInstance().add(changeDeviceResolutionRealmBean);

        mView.switchResolution(resolution);
    }

    @Override
    public void toChangeResolution(int position) {

        // Picking the resolution already in use opens no dialog.
        if(this.resolution==position){
            return;
        }
        //弹出弹框
        mView.toShowResolutionDlg(position);

    }


}
