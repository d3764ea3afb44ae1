/*
 * Keeps the ids of the devices to move and their source group, fetches all device groups, and
 * shows every group except the source. toMoveGroup then requests a move of the held ids from the
 * source group to the chosen one. initData must run first, because toMoveGroup reads
 * fromGroupInfo.ID and throws if it is null. Each request shows a wait indicator and dismisses it
 * on both success and error.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.GroupInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class MoveOtherGroupActivityPresenter extends MoveOtherGroupActivityContract.Presenter{
    /**
     * ids are appended, not replaced, so calling initData twice sends duplicate ids in the move
     * request.
     */
    private   ArrayList<Long> moveList = new ArrayList<>();
    private GroupInfo fromGroupInfo;

    @Override
    public void initData(List<Long> orderIds, GroupInfo fromGroupInfo) {
        moveList.addAll(orderIds);
        this.fromGroupInfo = fromGroupInfo;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupList(), new Consumer<DeviceGroupListResponse>() {
            @Override
            public void accept(DeviceGroupListResponse deviceGroupListResponse) throws Exception {
                mView.dismissWait();
                List<GroupInfo> mList = new ArrayList<>();
                // A null response or null GroupDatas leaves the list unshown, so the screen stays
                // empty.
                if (deviceGroupListResponse != null
                        && deviceGroupListResponse.GroupDatas != null) {
                    mList.clear();
                    mList.addAll(deviceGroupListResponse.GroupDatas);
                    // 去掉当前所在的分组
                    for (int i = mList.size()-1; i >=0 ; i--) {
                        GroupInfo groupInfo = mList.get(i);
                        if (groupInfo.ID == MoveOtherGroupActivityPresenter.this.fromGroupInfo.ID) {
                            mList.remove(i);
                        }
                    }
                    mView.showOtherGroupList(mList, true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });

    }

    @Override
    public void getOtherGroupList() {

    }

    @Override
    public void toMoveGroup(long groupId) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toMoveOtherGroup(fromGroupInfo.ID, groupId, moveList), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                // A null result posts nothing and leaves the screen open.
                if (baseWrapperResInfo!=null){
                    // The event is posted before moveSuccess closes the screen, so subscribers
                    // refresh their device lists.
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    mView.moveSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }
}
