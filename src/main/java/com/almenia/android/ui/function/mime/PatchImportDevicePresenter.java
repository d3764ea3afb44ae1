/*
 * Runs the screen that applies the patch codes passed in from the previous screen to a chosen set
 * of devices. init reads those codes and starts a loop that polls import progress every 30
 * seconds. getDeviceList loads the devices and filters out hidden ones; selectAll and
 * toChangeSelect keep each item's isSelect flag and selectIds in step. toImportPatch sends the
 * selection with the codes, stores the returned batch GUID for polling, and marks those devices as
 * importing. Polling copies per-device Status onto list items, removeSuccess drops rows with
 * status 2, and unsubscribe ends the loop.
 */
package com.almenia.android.ui.function.mime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.InstallResult;
import com.almenia.data.bean.resp.LoadingPatchRespInfo;
import com.almenia.data.bean.resp.LoopPatchStatusRespInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.model.DeviceHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

public class PatchImportDevicePresenter extends PatchImportDeviceContract.Presenter {
    /**
     * Visible devices from the last successful device-list response. Polling and selection change
     * fields of these items in place; getDeviceList replaces the contents as a whole.
     */
    private List<UserMobileDevice> list = new ArrayList<>();
    /**
     * DeviceOrderIDs of the selected devices. Being a set, repeated adds from selectAll collapse
     * to one entry, and it is the exact id list sent by toImportPatch.
     */
    private Set<Long> selectIds = new HashSet<>();
    /**
     * True until the first device-list response arrives, so only that response calls setList with
     * true.
     */
    private boolean isFirst = true;
    /**
     * Filled once by init and copied into every import command.
     */
    private List<String> PatchGUIDs = new ArrayList<>(); // 补丁码
    /**
     * One GUID per accepted import. The code here only adds entries, and a set keeps a repeated
     * GUID from being queried twice.
     */
    private Set<String> BatchGUIDs = new HashSet<>();//批量操作 GUID

    /**
     * 每 30 秒轮询一次批量补丁导入状态
     */
    private Handler handler = new Handler();
    /**
     * Poll step: it queries every stored batch at once, and it skips the request while no import
     * has returned a GUID.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (BatchGUIDs != null && BatchGUIDs.size() > 0) {
                mHttpTask.startTask(HttpManager.getInstance().toLoopPatchStatus(BatchGUIDs), new Consumer<LoopPatchStatusRespInfo>() {
                    @Override
                    public void accept(LoopPatchStatusRespInfo loadingPatchRespInfo) throws Exception {
                        mView.dismissWait();
                        if (loadingPatchRespInfo != null) {
                            if (loadingPatchRespInfo.InstallResult_2 != null ) {
                                // Each device is checked against every returned result by
                                // DeviceOrderID, so a later result overwrites an earlier one. For
                                // example, results [101 → 1, 101 → 2] leave device 101 at status
                                // 2.
                                for (int i = 0; i < list.size(); i++) {
                                    for (InstallResult installResult : loadingPatchRespInfo.InstallResult_2) {
                                        if (list.get(i).MobileDeviceInfo.DeviceOrderID == installResult.DeviceOrderID) {
                                            list.get(i).importPatchStatus = installResult.Status;
                                        }
                                    }
                                }
                            }
                            // Runs whenever a response object arrives, even one without results.
                            mView.setSelectList(selectIds);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed poll is only logged; the loop still continues because the
                        // repost below does not depend on this callback.
                        throwable.printStackTrace();
                    }
                });
            }
            // Reposted right after the request is started rather than after it finishes, so
            // polling keeps its 30-second rhythm however long the server takes.
            handler.postDelayed(this, 30000);
        }
    };

    @Override
    public void getDeviceList() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse yunPhoneListResponse) throws Exception {
                mView.dismissWait();
                if (yunPhoneListResponse != null) {
                    if (yunPhoneListResponse.UserPhones != null) {
                        List<UserMobileDevice> visibleDevices = new ArrayList<>();
                        for (UserMobileDevice userMobileDevice : yunPhoneListResponse.UserPhones) {
                            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                            // Copies the outer DeviceOrderID onto MobileDeviceInfo, because
                            // polling, selection, removal and the adapter all read the id from
                            // there.
                            mobileDevice.DeviceOrderID = userMobileDevice.DeviceOrderID;
                            // JobState 0 with HealthState 5 refreshes the stored timing and swaps
                            // in the returned object; JobState 0 with HealthState 1 drops it; any
                            // other combination saves the current JobState. This runs for hidden
                            // devices too, since the hide filter comes afterwards.
                            if (mobileDevice.JobState == 0 && mobileDevice.HealthState == 5) {
                                userMobileDevice = ErrorManager.getInstance().updateJobStateTime(userMobileDevice);

                            } else if (mobileDevice.HealthState == 1 && mobileDevice.JobState == 0) {
                                ErrorManager.getInstance().removeJobStateTime(userMobileDevice.DeviceOrderID);
                            } else {
                                ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.JobState);
                            }

                            if (!userMobileDevice.IsHide) {
                                visibleDevices.add(userMobileDevice);
                            }
                        }
                        // The list is replaced only after the whole response is processed. A
                        // response with null UserPhones keeps the old list, but it still reaches
                        // setList below.
                        list.clear();
                        list.addAll(visibleDevices);
                        // Persists the timing changes once per refresh, after the loop has
                        // finished.
                        ErrorManager.getInstance().saveJobStateTimeSp();
                    }
                    if (isFirst) {
                        isFirst = false;
                        mView.setList(list, true);
                    } else {
                        mView.setList(list, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the wait dialog closes and the current list stays as it was.
                mView.dismissWait();
            }
        });
    }

    @Override
    public void init(Intent intent) {
        // Expects the intent to carry a "checkPatchCode" string extra.
        Bundle extras = intent.getExtras();
        String checkPatchCodes = extras.getString("checkPatchCode");
        // Splits on newlines and skips blank pieces. For example, "A\n\nB\n" splits to ["A", "",
        // "B"], because Java drops the trailing empty piece, and PatchGUIDs becomes [A, B].
        String[] split = checkPatchCodes.split("[\n]");
        for (String s : split) {
            if (!StringUtil.isBlank(s)) {
                PatchGUIDs.add(s);
            }
        }

        // The first poll comes 30 seconds after init, not at once.
        handler.postDelayed(runnable, 30000);
    }


    @Override
    public void removeSuccess() {
        // Walks backwards so that removing index i never shifts an index still to be visited. The
        // view row is removed before the list entry so both share the same index at that moment.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) != null && list.get(i).importPatchStatus == 2) {
                try {
                    UserMobileDevice item = list.get(i);
                    mView.removeItem(i);
                    list.remove(item);
                    // Also clears the selection so a later import does not target a removed
                    // device.
                    selectIds.remove(item.MobileDeviceInfo.DeviceOrderID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void selectAll() {
        // Only devices that have MobileDeviceInfo and pass DeviceHelp.noJob are selected. Other
        // devices keep their current flag, so this never deselects anything.
        for (UserMobileDevice userMobileDevice : list) {
            MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
            if (mobileDevice != null && DeviceHelp.noJob(mobileDevice)) {
                userMobileDevice.isSelect = true;
                selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            MobileDevice mobileDevice = list.get(i).MobileDeviceInfo;
            if (mobileDevice != null && DeviceHelp.noJob(mobileDevice)) {
                list.get(i).isSelect = true;
                selectIds.add(list.get(i).MobileDeviceInfo.DeviceOrderID);
            }
        }
        // When nothing qualifies, setHasSelect is not called and the view keeps its previous flag.
        if (selectIds.size() > 0) {
            mView.setHasSelect(true);
        }

        mView.setSelectList(selectIds);
    }

    @Override
    public void toChangeSelect(int i) {
        // i must be a valid index into list; the tap flips both the item flag and its id in
        // selectIds.
        if (list.get(i).isSelect) {
            selectIds.remove(list.get(i).MobileDeviceInfo.DeviceOrderID);
            list.get(i).isSelect = false;
        } else {
            selectIds.add(list.get(i).MobileDeviceInfo.DeviceOrderID);
            list.get(i).isSelect = true;
        }
        // Any-selected is worked out from the items' isSelect flags rather than from the size of
        // selectIds.
        boolean hasSelect = false;
        for (UserMobileDevice userMobileDevice : list) {
            if (userMobileDevice.isSelect) {
                hasSelect = true;
                break;
            }
        }
        mView.setHasSelect(hasSelect);
        mView.setSelectList(selectIds);
    }

    @Override
    public void toImportPatch() {
        // An empty selection only shows a toast and sends no request.
        if (selectIds.size() == 0) {
            mView.showSelectToast();
        } else {
            mView.showWait();

            CommandInfo commandInfo = new CommandInfo();
            commandInfo.DeviceOrderIDs = new ArrayList<>();
            commandInfo.DeviceOrderIDs.addAll(selectIds);
            commandInfo.PatchGUIDs = new ArrayList<>();
            commandInfo.PatchGUIDs.addAll(PatchGUIDs);


            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel20(20,commandInfo), new Consumer<LoadingPatchRespInfo>() {
                @Override
                public void accept(LoadingPatchRespInfo loadingPatchRespInfo) throws Exception {
                    mView.dismissWait();
                    // A blank or missing BatchGUID means this import is never polled, and its
                    // devices stay at status 1.
                    if (loadingPatchRespInfo != null && !StringUtil.isBlank(loadingPatchRespInfo.BatchGUID)) {
                        BatchGUIDs.add(loadingPatchRespInfo.BatchGUID);
                    }

                    // Marks each selected device as importing once the call succeeds, whether or
                    // not a GUID came back.
                    for (int i = 0; i < list.size(); i++) {
                        for (Long selectId : selectIds) {
                            if (selectId == list.get(i).MobileDeviceInfo.DeviceOrderID)
                                list.get(i).importPatchStatus = 1;//1：补丁导入中 2：补丁导入完成 3：补丁导入失败
                        }
                    }
                    mView.setSelectList(selectIds);
                    MLog.d("开始导入补丁");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure no status changes and nothing is added for polling.
                    mView.dismissWait();
                    MLog.d("导入补丁失败");
                }
            });
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (null != handler) {
            // Removes every pending post, including the poll runnable, so the 30-second loop
            // stops.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
