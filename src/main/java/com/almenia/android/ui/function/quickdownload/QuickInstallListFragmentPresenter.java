/*
 * Loads quick-install records page by page, fetches signed icon URLs for records that have no
 * direct icon, and then pushes the page to the view. Each page runs as a chain: getList requests
 * it and stores it in mResponse, getAppIcons optionally requests signed URLs, and doSetList writes
 * the rows, copies paging state from the response and settles the indicators. CurrentPage and
 * IsLastPage are shared by these steps and getNextList. While subscribed, the presenter listens on
 * the event bus so a refresh event reloads page 1, and toGetStatus chooses between a detail
 * screen, a fail screen and a new test command.
 */
package com.almenia.android.ui.function.quickdownload;

import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.DetectionResponse;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.almenia.data.bean.resp.QuickInstallListResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickInstallListFragmentPresenter extends QuickInstallListFragmentContract.Presenter {
    private boolean isFirst = true;
    /**
     * Page most recently requested, or the page number the server confirmed in doSetList.
     */
    private int CurrentPage = 1;
    private boolean IsLastPage = false;

    @Override
    public void subscribe() {
        super.subscribe();
        // Registered here and unregistered in unsubscribe, so the refresh handler only fires while
        // the presenter is attached.
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }

    @Override
    public void getNextList() {
        // At the last page no request is made; the view is only told that loading has ended.
        if (IsLastPage) {
            mView.setLoadEnd();
        } else {
            // For example, with page 2 shown this requests page 3; if that request fails, getList
            // sets the counter back to 2.
            CurrentPage += 1;
            getList(CurrentPage);
        }
    }

    @Override
    public void init() {
        getList(1);
    }

    /**
     * Latest page response; doSetList and openItem read it, so openItem indexes into that page
     * only, not into every row the adapter holds.
     */
    private QuickInstallListResponse mResponse;


    private void getAppIcons(List<QuickInstallInfo> mList) {
        List<String> paths = new ArrayList<>();
        List<String> keys = new ArrayList<>();

        for (QuickInstallInfo q : mList) {
            // Only records with an empty IconUrl but a non-empty icon file path need a signed URL;
            // paths and keys are filled in step, so entries at the same index belong to the same
            // record.
            if (TextUtils.isEmpty(q.IconUrl) && !TextUtils.isEmpty(q.getIconFilePath())) {
                paths.add(q.getIconFilePath());
                keys.add(q.FileMd5);
            }
        }

        if (paths.size() > 0) {
            // The failure path also ends in doSetList, so the page still appears without signed
            // icons.
            mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(paths, "Get", keys), new Consumer<CreateSignUrlResponse>() {
                @Override
                public void accept(CreateSignUrlResponse response) throws Exception {
                    if (response != null) {
                        // Icons are stored before doSetList fills the rows, so each row can find
                        // its signed URL when it is bound.
                        mView.setAdapterIcons(response.SignFilePaths);
                    }
                    doSetList();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    doSetList();
                }
            });
        } else {
            doSetList();
        }
    }

    private void doSetList() {
        isFirst = false;
        // Page 1 replaces the rows and any later page is appended; getList set CurrentPage before
        // the request, so this reflects the page that was asked for.
        if (CurrentPage == 1) {
            mView.setList(mResponse.InstallList, false);
        } else {
            mView.addList(mResponse.InstallList);
        }
        // The server's paging values replace the local ones and decide whether load-more may
        // continue.
        CurrentPage = mResponse.Page.CurrentPage;
        IsLastPage = mResponse.Page.IsLastPage;
        mView.dismissRefreshLoad();

        if (IsLastPage) {
            mView.setLoadEnd();
        } else {
            mView.setLoadComplete();
        }
    }


    public void getList(int pageNum) {
        // Set before the request because doSetList reads it to choose between replacing and
        // appending.
        CurrentPage = pageNum;
        mHttpTask.startTask(HttpManager.getInstance().FastInstallList(pageNum), new Consumer<QuickInstallListResponse>() {
            @Override
            public void accept(QuickInstallListResponse response) throws Exception {
                // A null response leaves the rows and the indicators as they were.
                if (response != null) {
                    mResponse = response;
                    getAppIcons(response.InstallList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Rolling back one page means the next load-more asks for the same page again; a
                // failure on page 1 leaves the counter at 1.
                if (pageNum > 1) {
                    CurrentPage = pageNum - 1;
                }
                mView.dismissRefreshLoad();
                mView.setLoadComplete();
            }
        });

    }

    @Override
    public void openItem(int i) {
        // Replaces the row at position i with the record at the same index in the last fetched
        // page.
        mView.setData(i, mResponse.InstallList.get(i));
    }


    /**
     * Builds a command from the record's name, package, device order, icon, file hash and phone
     * ID, plus the configured channel name, and sends it as command 24.
     */
    public void toApkTest(QuickInstallInfo quickInstallInfo) {
        CommandInfo commandInfo = new CommandInfo();
        commandInfo.ApkName = quickInstallInfo.AppName;
        commandInfo.PackageName = quickInstallInfo.Package;
        commandInfo.DeviceOrderID = quickInstallInfo.DeviceOrderID;
        commandInfo.ApkPic = quickInstallInfo.IconUrl;
        commandInfo.ApkMd5 = quickInstallInfo.FileMd5;
        commandInfo.PhoneGuid = quickInstallInfo.PhoneGUID;
        commandInfo.ManufacturerChannel = ReqCfg.ChannelName;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(24, commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resInfo) throws Exception {
                mView.dismissWait();
                // The wait indicator is closed either way, but the view opens the test screen only
                // on a response with Code 0.
                if (resInfo != null && resInfo.Code == 0) {
                    mView.toApkTest(quickInstallInfo);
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
    public void toGetStatus(QuickInstallInfo quickInstallInfo) {
        // Queries detection results by the record's file hash and looks only at the first entry.
        mHttpTask.startTask(HttpManager.getInstance().ApkDetectionListOnly(quickInstallInfo.FileMd5), new Consumer<DetectionResponse>() {
            @Override
            public void accept(DetectionResponse response) throws Exception {
                if (response != null) {
                    if (response.DetectionList != null && response.DetectionList.size() > 0) {
                        // State 4 opens the detail screen and any other state opens the fail
                        // screen; an empty or null list sends a new test command instead, and a
                        // null response does nothing.
                        if (response.DetectionList.get(0).State == 4) {
                            mView.toInfo(response.DetectionList.get(0));
                        } else {
                            mView.toAppTestFail(response.DetectionList.get(0), quickInstallInfo);
                        }
                    } else {
                        toApkTest(quickInstallInfo);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Runs on the main thread and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toQuickUploadRefresh(Event.QuickUploadRefreshEvent event) {
        getList(1);
    }
}
