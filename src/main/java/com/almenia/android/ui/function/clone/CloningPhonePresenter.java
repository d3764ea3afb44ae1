/*
 * Loads all of the user's clone phones page by page and reloads them every ten seconds.
 * refreshData requests pages of up to 50 starting from a minimum ID, accumulates them in
 * mUserClonePhones, and counts entries in state 1. Only after the last page or a failure does it
 * hand the view the count, the full list and the list split by state. mLoadId marks each load so
 * that responses from an earlier load are dropped, and mLoading keeps a timer tick from starting a
 * load while one is in progress.
 */
package com.almenia.android.ui.function.clone;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.UserClonePhone;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class CloningPhonePresenter extends CloningPhoneContract.Presenter {

    int mCloningCount ;
    ArrayList<UserClonePhone> mUserClonePhones = new ArrayList<>();
    private Disposable mDisposable;
    /**
     * Generation number of the current load; incremented before every fresh load that starts at ID
     * 0.
     */
    private int mLoadId;
    private boolean mLoading;

    @Override
    public void initData() {
        mView.showWait();
        mUserClonePhones.clear();
        mCloningCount = 0;
        // Bumping the generation makes any response still arriving from an earlier load return
        // early.
        mLoadId++;
        refreshData(0);
        startAutoRefresh();
    }

    public void initData(ArrayList<UserClonePhone> userClonePhones, int cloningCount) {
        initData();
    }

    private void refreshData(long minId) {
        MLog.d("yjg-CloningPhonePresenter", "refreshData: " + minId);
        final int loadId = mLoadId;
        mLoading = true;
        this.mHttpTask.startTask(
                HttpManager.getInstance().UserCloneDeviceList(-1, minId), info -> {
                    if (loadId != mLoadId) {
                        return;
                    }
                    if (!info.UserClonePhones.isEmpty()) {
                        for (UserClonePhone user : info.UserClonePhones) {
                            if (user.ReloadState == 1) {
                                mCloningCount ++;
                            }
                        }
                        mUserClonePhones.addAll(info.UserClonePhones);
                    }
                    // 当前返回的数量达到上限 继续加载
                    if (info.UserClonePhones.size() == 50) {
                        // A full page of 50 may have more behind it, so the next request starts
                        // from the MinID the server returned; e.g. 120 phones take pages of 50, 50
                        // and 20, and the view updates once.
                        refreshData(info.MinID);
                    } else {
                        mLoading = false;
                        mView.dismissWait();
                        // The view is updated only after the last page or a failed request.
                        mView.setUserCloneState(mCloningCount, mUserClonePhones);
                        updateClonePhoneState(mUserClonePhones);
                    }
                }, error -> {
                    if (loadId != mLoadId) {
                        return;
                    }
                    // On failure, the phones gathered from earlier pages are still shown.
                    mLoading = false;
                    mView.dismissWait();
                    mView.setUserCloneState(mCloningCount, mUserClonePhones);
                    updateClonePhoneState(mUserClonePhones);
                });
    }

    /**
     * Splits phones into those in state 1 and the rest, placing state 2 after every other state;
     * e.g. states 2, 3, 1, 0 give cloning [1] and list [3, 0, 2].
     */
    private void updateClonePhoneState( ArrayList<UserClonePhone> userClonePhones) {
        ArrayList<UserClonePhone> cloning = new ArrayList<>();
        ArrayList<UserClonePhone> successList = new ArrayList<>();
        ArrayList<UserClonePhone> list = new ArrayList<>();
        for (UserClonePhone user : userClonePhones) {
            // 1=克隆中；2=成功；3=失败
            if (user.ReloadState == 1) {
                cloning.add(user);
            } else if (user.ReloadState == 2) {
                successList.add(user);
            } else {
                list.add(user);
            }
        }
        // 将克隆成功的放到失败的后面
        list.addAll(successList);
        mView.updateClonePhoneState(cloning, list);
    }

    public void startAutoRefresh() {
        MLog.d("yjg-CloningPhonePresenter", "startAutoRefresh: ");
        if (mDisposable == null || mDisposable.isDisposed()) {
            mDisposable = Observable.interval(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // A tick is skipped while a load is in progress, so a tick does not
                        // restart an unfinished load.
                        if (mLoading) {
                            return;
                        }
                        // The accumulator and count are reset because each tick reloads the whole
                        // list from ID 0.
                        mUserClonePhones.clear();
                        mCloningCount = 0;
                        mLoadId++;
                        refreshData(0);
                    },throwable -> {
                        MLog.error("CloningPhonePresenter",throwable);
                    });
        }
    }

    public void stopAutoRefresh() {
        MLog.d("yjg-CloningPhonePresenter", "stopAutoRefresh: ");
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        stopAutoRefresh();
    }
}
