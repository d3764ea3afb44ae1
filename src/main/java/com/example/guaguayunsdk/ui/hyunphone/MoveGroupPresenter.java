/*
 * Moves selected devices into another group. initData stores the device IDs and the source group,
 * then loads every group except the source for the view to list. toMoveGroup sends the source ID,
 * the target ID and the stored IDs, so initData must run first. A successful move posts a
 * RefreshMainDevice event on the default EventBus.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.DeviceGroupListResponse;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class MoveGroupPresenter extends MoveGroupContract.MoveGroupPresenterBase {

    public ArrayList<Long> selectedDeviceIds = new ArrayList<>();

    public GroupInfo group;

    @Override
    public void getOtherGroupList() {
    }


    @Override
    public void initData(List<Long> selectedDeviceIds, GroupInfo group) {

        // Appends to the existing list, so a second call adds its IDs to the IDs already stored.
        this.selectedDeviceIds.addAll(selectedDeviceIds);
        this.group = group;
        this.mView.showWait();
        this.mHttpTask.startTask(HttpManager.getInstance().getGuaguaDeviceGroupList(), new io.reactivex.functions.Consumer<DeviceGroupListResponse>() {
            @Override
            public void accept(DeviceGroupListResponse DeviceGroupListResponse) throws Exception {
                mView.dismissWait();
                List<GroupInfo> groupinfos = new ArrayList<>();
                if (DeviceGroupListResponse != null && DeviceGroupListResponse.GroupDatas != null) {
                    groupinfos.clear();
                    groupinfos.addAll(DeviceGroupListResponse.GroupDatas);
                    // Walks backward so that removing an entry does not shift the indices still to
                    // be checked; each group with the source ID is dropped.
                    for (int i = groupinfos.size() - 1; i >= 0; i--) {
                        if (groupinfos.get(i).ID == MoveGroupPresenter.this.group.ID) {
                            groupinfos.remove(i);
                        }
                    }
                    // hasMore is always passed as true.
                    mView.showOtherGroupList(groupinfos, true);
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public void toMoveGroup(long GroupId) {
        this.mView.showWait();
        this.mHttpTask.startTask(HttpManager.getInstance().toGuaGuaMoveOtherGroup(group.ID, GroupId, selectedDeviceIds), new io.reactivex.functions.Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.dismissWait();
                // Only a non-null reply posts the refresh event and reports success; a null reply
                // just closes the wait dialog.
                if (baseWrapperResInfo != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event.RefreshMainDevice());
                    mView.moveSuccess();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }
}
