/*
 * Builds and tracks the two selectable lists for the reconnect dialog and saves the choices per
 * user. init loads server lines from PreManager, builds a fixed four-entry strategy list, and
 * restores both selections from SharedPreferences keys ending in the user id. The click methods
 * keep each list single-select through the isOpen flag. toSaveLine writes the selections back,
 * applies them to RtcAgentManager and hands the line type to the view. init must run before the
 * other methods, which work on the lists it fills.
 */
package com.almenia.android.ui.function.yunphone;

import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.data.bean.buildbean.ChangeLineBean;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ReconnectDialogPresenter extends ReconnectDialogContract.Presenter {
    private List<ChangeLineBean> list = new ArrayList<>();

    private List<ChangeLineBean> listOp = new ArrayList<>();
    /**
     * 0 means no line has been saved yet.
     */
    private int lastSelectType =0;

    private int lastSelectTypeOp =0;


    @Override
    public void init() {

        //选择线路
        list.clear();
        List<ChangeLineBean> lineList = PreManager.getInstance().getLineList(BaseApplication.context());
        if(lineList!=null) {
            list.addAll(lineList);
        }

        //获取之前选择的线路
        lastSelectType = SharedPreUtil.getInt(BaseApplication.context(), "sp_last_connect_line_type"+ UserManager.getInstance().getUserId(),0);
        //如果没有选择线路，则默认选择第一个开线的线路
        if(lastSelectType==0){
            //判断一下哪个是开的--默认第一个开的
            for(ChangeLineBean item:list){
                if(item.isOpen){
                    //记录类型
                    lastSelectType = item.mType;
                    SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type"+ UserManager.getInstance().getUserId(),lastSelectType);
                    SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type_name"+ UserManager.getInstance().getUserId(),item.name);
                    break;
                }
            }
        }

        // From here on isOpen means "selected". Example: lines of types 1, 2, 3 where only 2 came
        // in open give lastSelectType 2, and only type 2 stays marked.
        if(list!=null&&list.size()>0) {
            for (ChangeLineBean data: list) {
                if (data.mType == lastSelectType) {
                    data.isOpen = true;
                } else {
                    data.isOpen = false;
                }
            }
        }
        mView.setSetList(list);
        //本地
        listOp.clear();
        // Defaults to 0, which matches the first fixed entry below.
        lastSelectTypeOp = SharedPreUtil.getInt(BaseApplication.context(), "sp_last_connect_line_op"+ UserManager.getInstance().getUserId(),0);
        // The four entries use types 0–3; only the one equal to the saved type starts selected.
        ChangeLineBean changeLineBean = new ChangeLineBean();
        changeLineBean.mType = 0;
        changeLineBean.isOpen = lastSelectTypeOp==0;
        changeLineBean.name = "自动选择";

        listOp.add(changeLineBean);


        ChangeLineBean changeLineBean2 = new ChangeLineBean();
        changeLineBean2.mType = 1;
        changeLineBean2.isOpen = lastSelectTypeOp==1;
        changeLineBean2.name = "移动线路";

        listOp.add(changeLineBean2);

        ChangeLineBean changeLineBean3 = new ChangeLineBean();
        changeLineBean3.mType = 2;
        changeLineBean3.isOpen = lastSelectTypeOp==2;
        changeLineBean3.name = "电信线路";

        listOp.add(changeLineBean3);


        ChangeLineBean changeLineBean4 = new ChangeLineBean();
        changeLineBean4.mType =  3;
        changeLineBean4.isOpen = lastSelectTypeOp==3;
        changeLineBean4.name = "联通线路";

        listOp.add(changeLineBean4);
        mView.setSetListOp(listOp);




    }


    @Override
    public void toSaveLine() {
        // Every selected strategy is saved and applied; the click handling keeps that to one
        // entry.
        for (ChangeLineBean data: listOp) {
            if (data.isOpen) {
                SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_op"+UserManager.getInstance().getUserId(),data.mType);
                RtcAgentManager.getInstance().setCurrentStrategy(data.mType);//设置本地策略
            }
        }

        // Saves the first selected line and stops. If none is selected, toChangeName is never
        // called and the dialog stays open.
        for (ChangeLineBean data: list) {
            if (data.isOpen) {
                //保存最近一次选择的线路
                SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_type"+UserManager.getInstance().getUserId(),data.mType);
                SharedPreUtil.put(BaseApplication.context(), "sp_last_connect_line_type_name"+ UserManager.getInstance().getUserId(),data.name);
                // Line types 3 and 4 turn the Control agent switch off; every other type turns it
                // on.
                if(data.mType==3||data.mType==4){
                    RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, false);
                }else{
                    RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control, true);
                }
                //显示类型
                mView.toChangeName(data.mType);
                break;
            }
        }


    }

    @Override
    public void tonItemClick(int type) {
        if(list!=null&&list.size()>0) {
            for (ChangeLineBean data: list) {
                if (data.mType == type) {
                    data.isOpen = true;
                } else {
                    data.isOpen = false;
                }
            }
        }
        // The whole list is sent again so the adapter redraws every selection mark.
        mView.setSetList(list);
    }

    @Override
    public void tonItemClickOp(int type) {
        if(listOp!=null&&listOp.size()>0) {
            for (ChangeLineBean data: listOp) {
                if (data.mType == type) {
                    data.isOpen = true;
                } else {
                    data.isOpen = false;
                }
            }
        }
        mView.setSetListOp(listOp);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

    }
}
