/*
 * Drives a paged list of the user's login devices, with an edit mode in which rows can be checked
 * for exit. getList fetches one page through mHttpTask and keeps a local copy in list. It pushes
 * the rows to mView with setList for page 1 or addList otherwise, then updates the page cursor and
 * the load-more state. toChangeEdit flips edit mode on every held row, and changeSelect toggles
 * one row only while editing, mirroring it in selectDeviceCodeSet. toCommitExit hands that set to
 * the view, and a RefreshLoginDevice event, received between subscribe and unsubscribe, leaves
 * edit mode and reloads page 1.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.GetUserLoginDeviceRespInfo;
import com.almenia.data.bean.resp.UserLoginDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDeviceManagerActivityPresenter  extends LoginDeviceManagerActivityContract.Presenter{
    /**
     * Rows of every loaded page in server order; the position given to changeSelect indexes into
     * this list, so it must stay aligned with the rows the view shows.
     */
    private List<UserLoginDevice> list = new ArrayList<>();
    private boolean isEdit = false;
    /**
     * Page cursor: set to the requested page before the call, then to the server's CurrentPage,
     * and stepped back one when a later page fails.
     */
    private int CurrentPage = 1;
    private boolean IsLastPage = false;
    /**
     * 是不是进入的时候
     */
    private boolean isFirst = true;
    /**
     * 选中的设备Code设备
     */
    private Set<String> selectDeviceCodeSet = new HashSet<>();

    /**
     * 修改选中
     */
    @Override
    public void changeSelect(int position) {
        // Taps outside edit mode do nothing. In edit mode the row's isSelect flips and its
        // DeviceCode is added or removed, so the set holds the codes of checked rows; two rows
        // with the same code share one set entry.
        if(isEdit) {
            list.get(position).isSelect =!list.get(position).isSelect;
            if(list.get(position).isSelect) {
                selectDeviceCodeSet.add(list.get(position).DeviceCode);
            }
            else {
                selectDeviceCodeSet.remove(list.get(position).DeviceCode);
            }
            // Only the tapped row is redrawn, not the whole list.
            mView.setItemlist(position,list.get(position));
        }
    }

    /**
     * 得到列表
     */
    @Override
    public void getList(int page) {
        CurrentPage = page;
        mHttpTask.startTask(HttpManager.getInstance()
                        .GetUserLoginDevice(CurrentPage),
                new Consumer<GetUserLoginDeviceRespInfo>() {
                    @Override
                    public void accept(GetUserLoginDeviceRespInfo result) throws Exception {
                        // A null response, or one missing UseDevices or Page, is dropped, leaving
                        // the refresh indicator and the load-more footer as they were.
                        if(result != null && result.UseDevices != null && result.Page != null) {
                            // Page 1 is a fresh load, so the local copy and its selection are emptied
                            // when its response arrives; later pages append to it.
                            if(page == 1) {
                                list.clear();
                                selectDeviceCodeSet.clear();
                            }
                            // Loaded rows take the current edit mode so they match the rows already
                            // shown.
                            for(UserLoginDevice userLoginDevice:result.UseDevices) {
                                userLoginDevice.isEdit = isEdit;
                            }
                            list.addAll(result.UseDevices);
                            if(page == 1) {
                                // Only the first page-1 load after this presenter is created
                                // passes true to setList; later refreshes pass false.
                                if(isFirst) {
                                    isFirst = false;
                                    mView.setList(result.UseDevices,true);
                                }
                                else {
                                    mView.setList(result.UseDevices,false);
                                }
                            }
                            else {
                                mView.addList(result.UseDevices);
                            }
                            // Example: a request for page 3 answered with CurrentPage 3 and
                            // IsLastPage true keeps the cursor at 3 and ends load-more, so
                            // getNextlist will not ask for page 4.
                            CurrentPage = result.Page.CurrentPage;
                            IsLastPage = result.Page.IsLastPage;
                            mView.dismissRefreshLoad();
                            if(IsLastPage) {
                                mView.setLoadEnd();
                            }
                            else {
                                mView.setLoadComplete();
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If page 3 fails, the cursor goes back to 2 so the next getNextlist asks
                        // for page 3 again; a failed page 1 leaves the cursor at 1.
                        if(page > 1) {
                            CurrentPage = page - 1;
                        }
                        mView.dismissRefreshLoad();
                        if(IsLastPage) {
                            mView.setLoadEnd();
                        }
                        else {
                            mView.setLoadComplete();
                        }
                    }
                });
    }

    @Override
    public void getNextlist() {
        // Example: with the cursor at 2 and not on the last page, the cursor moves to 3 and page 3
        // is requested.
        if(IsLastPage) {
            mView.setLoadEnd();
        }
        else{
            CurrentPage++;
            getList(CurrentPage);
        }
    }

    @Override
    public void init() {
        getList(CurrentPage);
    }

    //刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Event.RefreshLoginDevice event) {
        // Leaving edit mode first unchecks every row and redraws; page 1 then replaces the list.
        if(isEdit) {
            toChangeEdit();
        }
        getList(1);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Event bus registration lets refreshList receive events; unsubscribe removes it.
        Event.register(this);
    }

    /**
     * 修改编辑状态
     */
    @Override
    public void toChangeEdit() {
        // Turning edit off unchecks each row and drops its code from the set, so edit mode always
        // starts again with nothing selected; the whole list is then resent to the view.
        isEdit= !isEdit;
        for(UserLoginDevice device :list) {
            device.isEdit = isEdit;
            if(!device.isEdit) {
                device.isSelect = false;
                selectDeviceCodeSet.remove(device.DeviceCode);
            }
        }
        mView.setList(list,false);
        mView.setEditStatus(isEdit);
    }

    /**
     * 提交退出
     */
    @Override
    public void toCommitExit() {
        // Counts checked rows in list rather than reading the set's size. With zero, a toast asks
        // the user to pick a device; otherwise the set of codes goes to the view for a code check.
        int selectCount = 0;
        for(UserLoginDevice device :list) {
            if(device.isSelect){
                selectCount++;
            }
        }
        if(selectCount == 0) {
            Toaster.show(LocalApplication.getInstance().getString(R.string.please_select_exit_device));
        }
        else {
            mView.toCodeCheck(selectDeviceCodeSet);
        }
    }

    /**
     * 去删除一个设备
     *
     * @param deviceCode 设备code
     */
    @Override
    public void toDelDevice(String deviceCode) {

    }

    private void toDelDevice( List<String> deviceCode) {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }
}
