/*
 * Holds the guide page's state: a countdown value starting at 5, flags for permission and skip,
 * and the ad picked from AdManager when data loads.
 */
package com.almenia.android.ui.gui;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.evtedex.utils.Util;
import com.almenia.ad.AdManager;
import com.almenia.data.bean.resp.AdInfo;

import java.util.List;

public class GuiPresenter extends GuiContract.Presenter {


    private int mDownTime = 5;

    private boolean isPermissionOver;

    private boolean isTimeDownOverOrSkip;

    @Override
    public boolean downTime() {
        // Always true, so the activity's handler re-queues its tick every second until the page is
        // destroyed.
        return true;
    }

    @Override
    public void initData() {
        runAd();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void permissionSuccess() {
        isPermissionOver = true;
        toFinsh();
    }

    @Override
    public void permissionFaild() {

    }

    @Override
    public void skip() {
        isTimeDownOverOrSkip = true;
        toFinsh();
    }

    @Override
    public void adClick() {

    }


    private void runAd() {
        mInfo = createAdInfo();
    }
    private AdInfo mInfo;

    /**
     * Takes the first ad in the list requested with argument 1 if the list is non-empty and that
     * entry is non-null. Otherwise it returns a new empty AdInfo, so mInfo is never null after
     * runAd.
     */
    private AdInfo createAdInfo() {
        List<AdInfo> adList = AdManager.getInstance().getAdList(1);
        if(!Util.isCollectionEmpty(adList)) {
            AdInfo info = adList.get(0);
            if(info != null) {
                return info;
            }
        }
        return new AdInfo();
    }

    private void toFinsh() {
    }

}
