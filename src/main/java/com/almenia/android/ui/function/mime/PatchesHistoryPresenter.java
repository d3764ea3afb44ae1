/*
 * Loads the patch-history list page by page and pushes the results to the view. MaxID is the
 * paging cursor: -1 asks for the first page, and after each response it is replaced by the
 * response's MinID, so getNextList continues from there. list keeps every record received since
 * the last first-page load and is sent to the view again when a response carries no record list.
 */
package com.almenia.android.ui.function.mime;

import android.util.Log;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.almenia.data.bean.resp.PatchPackage;
import com.almenia.data.bean.resp.UserPatchPackageListRespInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PatchesHistoryPresenter extends PatchesHistoryContract.Presenter {

    private List<PatchPackage> list = new ArrayList<>();
    /**
     * -1 marks the first page, so init on a fresh presenter loads from the start.
     */
    private long MaxID = -1;

    @Override
    public void getList(final long inMaxID) {
        this.MaxID = inMaxID;
        mHttpTask.startTask(
                HttpManager.getInstance().UserPatchPackageList(MaxID),
                new Consumer<UserPatchPackageListRespInfo>() {
                    @Override
                    public void accept(UserPatchPackageListRespInfo respInfo) throws Exception {
                        // A null response calls nothing on the view, including dismissRefreshLoad.
                        if (respInfo != null) {
                            Log.e("dev","补丁接口返回"+ JsonUtil.toJson(respInfo));
                            // The cursor advances before the list checks, so it moves even when
                            // the response carries no record list.
                            MaxID = respInfo.MinID;
                            if (respInfo.UserPatchPackages != null) {

                                // A first-page load (inMaxID == -1) clears the cache and replaces
                                // the view's list; later pages are appended to both.
                                if(inMaxID == -1){
                                    list.clear();
                                }

                                list.addAll(respInfo.UserPatchPackages);

                                if(inMaxID == -1){
                                    mView.setList(respInfo.UserPatchPackages);
                                }else{
                                    mView.addList(respInfo.UserPatchPackages);
                                }
                                mView.dismissRefreshLoad();


                                // An empty page ends paging, while a non-empty one allows another
                                // load-more. Example: a page of 10 records calls setLoadComplete,
                                // and the following empty page calls setLoadEnd.
                                if (Util.isCollectionEmpty(respInfo.UserPatchPackages)) {
                                    mView.setLoadEnd();
                                }else{
                                    mView.setLoadComplete();
                                }

                            } else {
                                mView.setList(list);
                                mView.dismissRefreshLoad();
                                mView.setLoadEnd();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the refresh indicator is cleared. MaxID keeps the value
                        // just requested, so a later getNextList asks for the same page again.
                        mView.dismissRefreshLoad();
                    }
                });
    }

    @Override
    public void getNextList() {
        getList(MaxID);
    }

    @Override
    public void init() {
        getList(MaxID);
    }
}
