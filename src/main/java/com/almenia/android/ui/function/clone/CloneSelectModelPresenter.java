/*
 * Loads the user's clone templates for the selection screen and keeps their backup state current.
 * initData fetches the list once and prunes stored progress entries whose keys no longer match a
 * template ID. It then records every template whose BackupExecState is 1. While that record is
 * non-empty, a ten-second timer calls cloningRefresh, which reports templates whose state changed,
 * rebuilds the record, and stops the timer once none remain. Delete and rename use the same
 * OpCloneTemplate request, and comparing count with templateCount decides whether the template
 * limit is reached.
 */
package com.almenia.android.ui.function.clone;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.CloneTemplateInfo;
import com.almenia.data.bean.resp.CloneTemplateRespInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CloneSelectModelPresenter extends CloneSelectModelContract.Presenter {
    /**
     * Number of templates the user currently has; set from the list size in initData and
     * decremented after each successful delete.
     */
    private int count;
    /**
     * Template limit supplied through setCloneTempCount; it stays 0 until then, so
     * isCloneTemplateFull returns true even for an empty list.
     */
    private int templateCount;
    private Disposable mDisposable;
    /**
     * Snapshot of the templates that were in state 1 at the last fetch; cloningRefresh compares
     * new results against it by ID.
     */
    private List<CloneTemplateInfo> cloneTemplateings = new ArrayList<>();

    private void cloningRefresh() {
        MLog.d("yjg-CloneSelectModelPresenter", "cloningRefresh: ");
        mHttpTask.startTask(HttpManager.getInstance().CloneTemplateList(), info -> {
                    List<CloneTemplateInfo> list = new ArrayList<>();
                    if (info != null && info.CloneTemplates != null) {
                        // 找到状态变化 的模板
                        for (CloneTemplateInfo info1 : cloneTemplateings) {
                            for (CloneTemplateInfo info2 : info.CloneTemplates) {
                                // Only templates in the snapshot can be reported, so a reported
                                // change is always away from state 1; e.g. ID 5 held as 1 and now
                                // returned as 2 is added to the list.
                                if (info1.ID == info2.ID && info1.BackupExecState != info2.BackupExecState) {
                                    list.add(info2);
                                }
                            }
                        }
                        if (!list.isEmpty()) {
                            mView.updateCloningTemplate(list);
                        }
                        // Must run after the comparison, because it clears and rebuilds the
                        // snapshot from the new list and starts or stops the timer.
                        hasCloningTemplate(info.CloneTemplates);
                    } else {
                        stopRefresh();
                    }
                },
                error -> {
                    mView.dismissWait();
                    mView.showToast(error.getMessage());
                });
    }

    private void hasCloningTemplate(List<CloneTemplateInfo> cloneTemplates) {
        MLog.d("yjg-CloneSelectModelPresenter", "hasCloningTemplate: ");
        cloneTemplateings.clear();
        // 找到正在克隆的模板
        if (cloneTemplates != null) {
            for (CloneTemplateInfo info : cloneTemplates) {
                if (info.BackupExecState == 1) {
                    cloneTemplateings.add(info);
                }
            }
        }
        if (!cloneTemplateings.isEmpty()) {
            // 有克隆中的模板要定时刷新状态
            startRefresh();
        } else {
            stopRefresh();
        }
    }

    /**
     * 判断是否要复位克隆进度
     */
    private static void updateModelProgressValue(CloneTemplateRespInfo info) {
        if (info.CloneTemplates != null) {
            // Each key in the Clone store is compared as a string with every template ID; keys
            // matching none are collected first and removed in a second loop, and nothing is
            // removed when the response has no list.
            Set<String> set = AppDataStore.with("Clone").allKeys();
            List<String> list = new ArrayList<>();
            for (String s : set) {
                boolean remove = true;
                for (CloneTemplateInfo cloneTemplateInfo : info.CloneTemplates) {
                    if (String.valueOf(cloneTemplateInfo.ID).equals(s)) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    list.add(s);
                }
            }
            for (String s : list) {
                AppDataStore.with("Clone").remove(s);
            }
        }
    }

    @Override
    public void deleteTemplate(CloneTemplateInfo info) {
        this.mView.showWait();
        // The same request serves rename with a second argument of 2 and the new name; delete
        // passes 1 and an empty name.
        this.mHttpTask.startTask(HttpManager.getInstance().OpCloneTemplate(info.ID, 1, ""), res -> {
            this.mView.dismissWait();
            this.mView.deleteTemplate(info);
            // The local count is adjusted instead of refetching, so the limit check stays current
            // after a delete.
            count--;
            mView.setCloneTempCount(count,templateCount);
        }, err -> {
            this.mView.dismissWait();
            this.mView.showToast(err.getMessage());
        });
    }

    @Override
    public void initData() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().CloneTemplateList(), info -> {
            mView.dismissWait();
            updateModelProgressValue(info);
            hasCloningTemplate(info.CloneTemplates);
            mView.setCloneTemplateList(info.CloneTemplates);
            // 限制数量;
            count = info.CloneTemplates!=null ? info.CloneTemplates.size() : 0;
            mView.setCloneTempCount(count,templateCount);
        }, error -> {
            mView.setCloneTemplateList(null);
            mView.dismissWait();
            mView.showToast(error.getMessage());
        });
    }

    public void startRefresh() {
        MLog.d("yjg-CloneSelectModelPresenter", "startRefresh: ");
        if (mDisposable == null || mDisposable.isDisposed()) {
            // Only one timer exists at a time; the first tick comes ten seconds after subscribing,
            // and each tick is moved to the main thread before cloningRefresh touches the view.
            mDisposable = Observable.interval(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        cloningRefresh();
                    }, throwable -> {
                        MLog.error("CloneSelectModelPresenter", throwable);
                    });
        }
    }

    public void stopRefresh() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        stopRefresh();
    }

    @Override
    public void toChangeName(CloneTemplateInfo info, String newName) {
        this.mView.showWait();
        this.mHttpTask.startTask(HttpManager.getInstance().OpCloneTemplate(info.ID, 2, newName), res -> {
            this.mView.dismissWait();
            // The passed object is updated in place only after the server accepts the rename.
            info.TemplateName = newName;
            this.mView.updateTemplate(info);
        }, err -> {
            this.mView.dismissWait();
            this.mView.showToast(err.getMessage());
        });
    }

    @Override
    public boolean isCloneTemplateFull() {
        return count >= templateCount;
    }

    @Override
    public void setCloneTempCount(int templateCount) {
        this.templateCount = templateCount;
    }
}
