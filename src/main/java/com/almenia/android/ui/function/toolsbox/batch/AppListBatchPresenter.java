/*
 * Holds the batch list state: the last loaded apps and the selected areas keyed by AreaID. getList
 * fetches apps through HttpManager and hands them to the view. onItemClick, addAreaId and
 * removeAreaId change the map, post a BatchInstallChangeEvent carrying that same map, and ask the
 * view to redraw its check marks. toShowAreaDialog turns a row position into an AppInfo for the
 * dialog.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AppInfo;
import com.almenia.data.bean.resp.AreaServerInfo;
import com.almenia.data.bean.resp.GetAppsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class AppListBatchPresenter extends AppListBatchContract.Presenter {
    /**
     * Positions coming from the view are indexes into this list, because this same list is given
     * to the adapter.
     */
    private List<AppInfo> list = new ArrayList<>();
    private HashMap<Long, AreaServerInfo> selectFiles = new HashMap<>();
    /**
     * Cleared after the first successful response, so only that one response reaches the view with
     * isFrist true.
     */
    private boolean isFrist = true;
    @Override
    public void addAreaId(long id, AreaServerInfo info) {
        selectFiles.put(id,info);
        // The event carries the live map, not a copy.
        Event.post(new Event.BatchInstallChangeEvent(1, null,selectFiles));
        mView.setAdapterSelect(selectFiles);
    }

    @Override
    public void getList(String key) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetApps(key),
                new Consumer<GetAppsResponse>() {
                    @Override
                    public void accept(GetAppsResponse getAppsResponse) throws Exception {
                        mView.dismissWait();
                        // A null response or null AppInfos leaves the list and the view unchanged,
                        // though the wait state is still cleared.
                        if (getAppsResponse != null && getAppsResponse.AppInfos != null){
                            list.clear();
                            list.addAll(getAppsResponse.AppInfos);
                            if(isFrist){
                                isFrist = false;
                                mView.setList(list,true);
                            }else {
                                mView.setList(list,false);
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the list keeps its previous content.
                        throwable.printStackTrace();
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void onItemClick(int position, int selectIndex) {
        try {
            //查询出app
            if (list.size() > position){
                AppInfo appInfo = list.get(position);
                if (appInfo != null){
                    //查询出区域并且确保集合中不会越界
                    if (appInfo.Areas != null && appInfo.Areas.size() > selectIndex){
                        AreaServerInfo areaServerInfo = appInfo.Areas.get(selectIndex);
                        if(areaServerInfo != null){
                            // Toggles the area: one missing from the map is added, and one already
                            // present is removed. Example: clicking an app whose only area has
                            // AreaID 7 twice first adds 7, then removes it.
                            if (selectFiles.get(areaServerInfo.AreaID) == null){
                                selectFiles.put(areaServerInfo.AreaID,areaServerInfo);
                            }else {
                                selectFiles.remove(areaServerInfo.AreaID);
                            }
                            Event.post(new Event.BatchInstallChangeEvent(1, null,selectFiles));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when nothing changed or an exception was caught, so the view always redraws
        // from the current map.
        mView.setAdapterSelect(selectFiles);

    }

    @Override
    public void removeAreaId(long id) {
        selectFiles.remove(id);
        Event.post(new Event.BatchInstallChangeEvent(1, null,selectFiles));
        mView.setAdapterSelect(selectFiles);
    }

    @Override
    public void toShowAreaDialog(int position) {
        // A position out of range opens nothing.
        if (list.size() > position){
            AppInfo appInfo = list.get(position);
            mView.toShowAreaDialog(appInfo,selectFiles);
        }
    }
}
