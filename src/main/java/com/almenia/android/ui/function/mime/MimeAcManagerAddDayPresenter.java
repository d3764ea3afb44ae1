/*
 * Keeps the state behind the add-time screen: the amount, the unit and the authorization record.
 * Plus and commit check the amount against the record's remaining time, counted in days for unit 0
 * and in hours for unit 1, before touching the view or the network. A successful commit posts the
 * updated record as an event, which this presenter also receives while subscribed and then shows.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class MimeAcManagerAddDayPresenter extends MimeAcManagerAddDayContract.Presenter {
    /**
     * Starts at 1, the lowest value toCutDay allows, though typed input can set it to 0 or any
     * other parsed number.
     */
    private int day = 1;
    private AuthorizationListBean mInfo;
    /**
     * The caps only apply for 0 and 1; any other value skips them.
     */
    private int TimeUnit = 0;//0 天
    @Override
    public void TimeUnit(int timeUnit) {
        this.TimeUnit = timeUnit;
    }

    @Override
    public int getCurrentTimeUnit() {
        return TimeUnit;
    }

    @Override
    public void init(Bundle extras) {
        if(extras!=null){
            // A missing bundle leaves mInfo null, and with a null mInfo the caps in toAddDay and
            // toAddCommit are skipped.
            AuthorizationListBean info = extras.getParcelable("AuthorizationListBean");
            mInfo = info;
            mView.setInfo(mInfo);
        }
    }

    @Override
    public void toCopyID(Context context) {
        if(mInfo!=null && !StringUtil.isBlank(mInfo.AuthorizationCode)){
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(mInfo.AuthorizationCode);
            Toaster.show(context.getResources().getString(R.string.copy_clipboard_success));
        }
    }

    @Override
    public void setAcDay(String day) {
        try {
            // Text that is not a whole int, including a number too large for int, keeps the
            // previous amount.
            this.day = Integer.parseInt(day);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    @Override
    public void toCutDay() {
        // Example: 3 becomes 2; at 1 the amount stays and an error hint is shown.
        if(day > 1){
            day--;
            mView.setDay(day);
        }else{
            Toaster.show(R.string.ac_error_tip1);
        }
    }

    @Override
    public void toAddDay() {
        // The value after the step is checked: with RemainDays 5 and day 5, 6 exceeds 5 and the
        // step is refused. In hours, RemainDays 2 and RemainHours 3 give a cap of 51.
        if(mInfo!=null && TimeUnit == 0 && day+ 1 > mInfo.RemainDays){
            Toaster.show(LocalApplication.getInstance().getString(R.string.res_add_ac_day));
            return;
        }
        if(mInfo!=null && TimeUnit == 1 &&day + 1>mInfo.RemainDays*24+mInfo.RemainHours){
            Toaster.show(LocalApplication.getInstance().getString(R.string.res_add_ac_day));
            return;
        }

        ++day;
        mView.setDay(day);
    }

    @Override
    public void toAddCommit() {
        // Same caps as toAddDay but on the current amount, since typed values can exceed them
        // without passing through plus.
        if(mInfo!=null && TimeUnit == 0 && day > mInfo.RemainDays){
            Toaster.show(LocalApplication.getInstance().getString(R.string.res_add_ac_day));
            return;
        }
        if(mInfo!=null && TimeUnit == 1 && day > mInfo.RemainDays*24+mInfo.RemainHours){
            Toaster.show(LocalApplication.getInstance().getString(R.string.res_add_ac_day));
            return;
        }
        mView.showWait();
        // Sends action code 2 with the record's id, the amount and the unit; the wait dialog
        // closes on success and on failure, but only success shows a toast.
        mHttpTask.startTask(HttpManager.getInstance()
                        .AuthorizationCodeManage(2,mInfo.AuthorizationID,day,TimeUnit),
                new Consumer<AuthorizationCodeManageResInfo>() {
                    @Override
                    public void accept(AuthorizationCodeManageResInfo info) throws Exception {
                        mView.dismissWait();
                        Toaster.show(LocalApplication.getInstance().getString(R.string.add_ac_day_success));
                        if(info !=null && info.AuthorizationInfo!=null){
                            EventBus.getDefault().post(new Event.toRefreshAcItem(info.AuthorizationInfo));
                        }
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    /**
     * Runs on the main thread for each refresh event, including the one this presenter posts after
     * a commit, and replaces mInfo so later caps use the new remaining time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshAcItem(Event.toRefreshAcItem info){
        if(info!=null && info.authorizationInfo!=null){
            mInfo = info.authorizationInfo;
            mView.setInfo(info.authorizationInfo);
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        Event.unregister(this);
        super.unsubscribe();
    }
}
