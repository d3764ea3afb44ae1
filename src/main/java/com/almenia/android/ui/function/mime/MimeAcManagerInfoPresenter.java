/*
 * Holds one authorization record for a detail screen and keeps it current. init takes the record
 * from the launching Bundle, and the action methods work on that stored copy. subscribe registers
 * this presenter on the event bus and unsubscribe removes it, so refresh events only reach it in
 * between. A successful cancel posts a refresh event that this presenter also receives while
 * subscribed, so the screen is updated through toRefreshAcItem rather than directly from the
 * network callback.
 */
package com.almenia.android.ui.function.mime;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AuthorizationCodeManageResInfo;
import com.almenia.data.bean.resp.AuthorizationListBean;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MimeAcManagerInfoPresenter extends MimeAcManagerInfoContract.Presenter {
    /**
     * Current record; null until init gets a non-null Bundle, then replaced by each refresh event
     * that carries authorization info.
     */
    private AuthorizationListBean mInfo;


    @Override
    public void init(Bundle bundle) {
        if (bundle != null) {
            mInfo = bundle.getParcelable("AuthorizationListBean");
            mView.setInfo(mInfo);
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void toAddTime(Context context) {
        // Extending is refused with a toast when fewer than one day remains, e.g. RemainDays 0;
        // otherwise the same record is passed on under the key that init reads.
        if (mInfo.RemainDays < 1) {
            Toaster.show(LocalApplication.getInstance().getString(R.string.res_add_ac_day));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("AuthorizationListBean", mInfo);

        MimeAcManagerAddDayActivity.toActivity(context, bundle);
    }

    @Override
    public void toCancelAc() {
        // Both consumers below dismiss the wait dialog, so it closes whether the request succeeds
        // or fails.
        mView.showWait();

        mHttpTask.startTask(HttpManager.getInstance().AuthorizationCodeManage(
                1, mInfo.AuthorizationID, 0, 0
        ), new Consumer<AuthorizationCodeManageResInfo>() {
            @Override
            public void accept(AuthorizationCodeManageResInfo authorizationCodeManageResInfo) throws Exception {
                mView.dismissWait();

                // Only a response carrying AuthorizationInfo triggers the refresh and main-device
                // events; an empty response just closes the wait dialog.
                if (authorizationCodeManageResInfo != null && authorizationCodeManageResInfo.AuthorizationInfo != null) {
                    EventBus.getDefault().post(new Event.toRefreshAcItem(authorizationCodeManageResInfo.AuthorizationInfo));
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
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
    public void toCopyID(Context context) {
        if (mInfo != null && !StringUtil.isBlank(mInfo.AuthorizationCode)) {
            ClipboardManager cbm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cbm.setText(mInfo.AuthorizationCode);
            Toaster.show(context.getResources().getString(R.string.copy_clipboard_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshAcItem(Event.toRefreshAcItem e) {
        if (e != null && e.authorizationInfo != null) {
            AuthorizationListBean authorizationListBean = e.authorizationInfo;
            mInfo = authorizationListBean;
            mView.setInfo(authorizationListBean);
        }
    }

    @Override
    public void unsubscribe() {
        Event.unregister(this);
        super.unsubscribe();
    }

}
