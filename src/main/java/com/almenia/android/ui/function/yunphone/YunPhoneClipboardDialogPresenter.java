/*
 * Keeps the clipboard history for one cloud phone, saves it in shared preferences under
 * "spclipboardlist", and sends the selected entry to the device through the command client.
 * bindData sets the device and its message URL, which subscribe, unsubscribe and toCopy all use.
 * It must run before subscribe, or the success callback is not registered for that device. init
 * reads stored history once, OnItemClick moves the single selection, toCopy sends the entry and
 * saves the list, and clearAll overwrites the stored history. The command client calls clipBoard
 * with the reply to command 100017.
 */
package com.almenia.android.ui.function.yunphone;

import com.base.cmd.CmdAnnotation;
import com.base.cmd.connect.client.CmdClientManager;
import com.base.cmd.connect.client.CmdClientModel;
import com.base.cmd.connect.client.CmdStateRespInfo;
import com.base.cmd.data.CmdWrapModel;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.ClipBoardBean;
import com.almenia.data.bean.buildbean.SpClipBoardBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.ArrayList;
import java.util.List;

public class YunPhoneClipboardDialogPresenter extends YunPhoneClipboardDialogContract.Presenter {
    
    private MobileDevice mMobileDevice;
    
    private String mUrl;
    
    private List<ClipBoardBean> list = new ArrayList<>();
    
    /**
     * Makes init read storage only on its first call; later init calls leave the list in memory as
     * it is.
     */
    private boolean isFirst = true;
    
    
    @Override
    public void OnItemClick(int pos) {
        for (int i = 0; i < list.size(); i++) {
            ClipBoardBean bean = list.get(i);
            if (bean != null) {
                // Only the row at pos stays selected. A pos outside 0..size-1 clears every row;
                // for example, pos 5 in a 3-item list leaves none selected.
                bean.isSelect= i == pos;
            }
    
        }
        mView.setList(list, false);
    }
    
    @Override
    public void bindData(MobileDevice mobileDevice) {
        this.mMobileDevice = mobileDevice;
        if (mMobileDevice != null) {
            // With a null device, mUrl keeps its previous value, which is null until a device is
            // bound.
            mUrl = AgentUtils.getMsgUrl(mMobileDevice);
        }
    }
    
    @Override
    public void clearAll() {
        SpClipBoardBean spClipBoard = new SpClipBoardBean();
        // Overwrites the stored history with a new SpClipBoardBean whose list is not set here.
        SharedPreUtil.saveClass(BaseApplication.context(), "spclipboardlist",spClipBoard);
        list.clear();
        mView.setList(list, false);
    }
    
    /**
     * Called with the reply to code 100017, the same code toCopy sends. Only a successful reply
     * shows the toast; a failure shows nothing.
     */
    @CmdAnnotation(cmdCode = 100017)
    public void clipBoard(CmdStateRespInfo cmdStateRespInfo, String string) {
        if (cmdStateRespInfo.isSuccess) {
            mView.showToastCopySuccess();
        }
    }
    
    @Override
    public void init() {
        if (isFirst) {
            isFirst = false;
            // Each stored item is rebuilt with its content and its isSelect flag, so a saved
            // selection comes back. If nothing is stored, or the stored list is null, an empty
            // list is still sent to the view.
            SpClipBoardBean listSp = SharedPreUtil.jsonToClassT(BaseApplication.context(), "spclipboardlist", SpClipBoardBean.class);
            if ((listSp != null && listSp.list != null)) {
                for (int i = 0; i < listSp.list.size(); i++) {
                    ClipBoardBean bean = new ClipBoardBean();
                    bean.isSelect = listSp.list.get(i).isSelect;
                    bean.content = listSp.list.get(i).content;
                    list.add(bean);
                }
            }
            mView.setList(list, true);
        }
        
    }
    
    @Override
    public void subscribe() {
        super.subscribe();
        // If no client exists yet for mUrl, nothing is registered and clipBoard is never called
        // for this presenter.
        CmdClientModel cmdClientModel = CmdClientManager.getInstance().getCmdClientModel(mUrl);
        if (cmdClientModel != null) {
            cmdClientModel.registerCallBack(this);
        }
    }
    
    @Override
    public void toCopy() {
        for (int i = 0; i < list.size(); i++) {
            ClipBoardBean bean = list.get(i);
            // Only the first selected entry is sent before the loop stops. With no selection,
            // nothing is sent, but the list is still saved.
            if (!bean.isSelect) {
                continue;
            }
            if (mMobileDevice != null) {
                // The access token is looked up by the device's DeviceOrderID; when no token
                // object exists, an empty string is sent.
                CmdClientManager.getInstance().send(mUrl, CmdWrapModel.createCmdWrapReqInfoForStr(100017, bean.content, TokensManager.getInstance().getTokenObject(mMobileDevice.DeviceOrderID) != null ? TokensManager.getInstance().getTokenObject(mMobileDevice.DeviceOrderID).AccessToken : ""));
            }
            break;
        }
        // Saves the whole list, selection flags included, so the next init restores the same rows
        // and selection.
        SpClipBoardBean spClipBoard = new SpClipBoardBean();
        ArrayList<ClipBoardBean> clipBoardList = new ArrayList<ClipBoardBean>();
        clipBoardList.addAll(list);
        spClipBoard.list = clipBoardList;
        SharedPreUtil.saveClass(BaseApplication.context(), "spclipboardlist",spClipBoard);
    }
    
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Looks up the client by the same mUrl used in subscribe, so a rebind between the two
        // calls would unregister from a different client.
        CmdClientModel cmdClientModel = CmdClientManager.getInstance().getCmdClientModel(mUrl);
        if (cmdClientModel != null) {
            cmdClientModel.unregisterCallBack(this);
        }
        
    }
}
