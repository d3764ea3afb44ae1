/*
 * Drives a line-choice settings screen with two single-choice lists: connection lines loaded from
 * PreManager, and four operator options built in code. init must run first, because it fills both
 * lists that the click handlers and toSaveFinish walk through. Each click handler marks only the
 * entry whose mType matches as open and sends the list back to the view. toSaveFinish writes both
 * choices to SharedPreUtil keys that end with the user id, so each account keeps its own choice.
 * It then passes the choices to RtcAgentManager and tells the view to finish.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.data.bean.buildbean.ChangeLineBean;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ChangeLinePresenter extends  ChangeLineContract.Presenter{

    /**
     * Connection lines for the first list. After init, exactly one is open when some mType equals
     * the restored choice, and none is open otherwise.
     */
    private  List<ChangeLineBean> list = new ArrayList<>();
    /**
     * Operator options. init clears this list and adds four entries, with mType 0 to 3.
     */
    private  List<ChangeLineBean> listOp = new ArrayList<>();

    /**
     * 上次点击的
     */
    private int lastSelectType = 0;
    private int lastSelectTypeOp = 0;

    @Override
    public void init() {
        list.clear();
        List<ChangeLineBean> lineList = PreManager.getInstance().getLineList(BaseApplication.context());
        if(lineList!=null){
            list.addAll(lineList);
        }
        // 0 is the default when nothing is stored, so a stored 0 also enters the branch below.
        // That branch adopts the first line already flagged open in the loaded list and saves its
        // type and name.
        lastSelectType = SharedPreUtil.getInt(BaseApplication.context(),"sp_last_connect_line_type"+UserManager.getInstance().getUserId(), 0);
        if (lastSelectType == 0){
            for (ChangeLineBean changeLineBean : list) {
                if (changeLineBean.isOpen) {
                    lastSelectType = changeLineBean.mType;
                    SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_type"+UserManager.getInstance().getUserId(),lastSelectType);
                    SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_type_name"+UserManager.getInstance().getUserId(),changeLineBean.name);
                    break;
                }
            }
        }
        if(list!=null && list.size()>0){
            for (ChangeLineBean changeLineBean : list) {
                // Reduces the flags to a single selection. For example, with restored type 2 and
                // lines of types 1, 2 and 5, only the type 2 line stays open; if no line has the
                // restored type, every line ends up closed.
                changeLineBean.isOpen = changeLineBean.mType == lastSelectType;
            }
        }
        mView.setSetList(list);
        listOp.clear();
        // Defaults to 0, so a user with no stored choice starts on the first option built below.
        lastSelectTypeOp = SharedPreUtil.getInt(BaseApplication.context(),"sp_last_connect_line_op"+UserManager.getInstance().getUserId(), 0);
        ChangeLineBean changeLineBean = new ChangeLineBean();
        changeLineBean.mType = 0;
        changeLineBean.isOpen = lastSelectTypeOp == 0;
        changeLineBean.name = "自动选择";
        listOp.add(changeLineBean);
        changeLineBean = new ChangeLineBean();
        changeLineBean.mType = 1;
        changeLineBean.isOpen = lastSelectTypeOp == 1;
        changeLineBean.name = "移动线路";
        listOp.add(changeLineBean);
        changeLineBean = new ChangeLineBean();
        changeLineBean.mType = 2;
        changeLineBean.isOpen = lastSelectTypeOp == 2;
        changeLineBean.name = "电信线路";
        listOp.add(changeLineBean);
        changeLineBean = new ChangeLineBean();
        changeLineBean.mType = 3;
        changeLineBean.isOpen = lastSelectTypeOp == 3;
        changeLineBean.name = "联通线路";
        listOp.add(changeLineBean);
        mView.setSetListOp(listOp);
    }

    @Override
    public void onItemClick(int type) {
        for (ChangeLineBean changeLineBean : list) {
            changeLineBean.isOpen = changeLineBean.mType == type;
        }
        mView.setSetList(list);
    }

    @Override
    public void onItemClickOp(int type) {
        for (ChangeLineBean changeLineBean : listOp) {
            changeLineBean.isOpen = changeLineBean.mType == type;
        }
        mView.setSetListOp(listOp);
    }

    @Override
    public void toSaveFinish() {

        for (ChangeLineBean changeLineBean : list) {
            if (changeLineBean.isOpen){//选中了设置当前的进入默认线路
                SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_type"+UserManager.getInstance().getUserId(),changeLineBean.mType);
                SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_type_name"+UserManager.getInstance().getUserId(),changeLineBean.name);
                // Types 3 and 4 turn the Control agent off and every other type turns it on. The
                // switch is only set for an open line, so if no line is open it is left untouched.
                if (changeLineBean.mType ==3||changeLineBean.mType ==4 ){
                    RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control,false);
                }else{
                    RtcAgentManager.getInstance().setSwitch(RtcAgentManager.AgentType.Control,true);
                }
            }
        }

        for (ChangeLineBean changeLineBean : listOp) {
            if (changeLineBean.isOpen){
                // The operator option's mType, 0 to 3, is passed to RtcAgentManager as the
                // strategy.
                SharedPreUtil.put(BaseApplication.context(),"sp_last_connect_line_op"+UserManager.getInstance().getUserId(),changeLineBean.mType);
                RtcAgentManager.getInstance().setCurrentStrategy(changeLineBean.mType);
            }
        }

        mView.toSaveFinish();
    }
}
