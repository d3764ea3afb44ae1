/*
 * Runs an AI chat page on top of the P2P chat activity. initChat reads the account, remaining
 * count, AI chat user and device from the launch intent, hands what the fragment needs to a
 * FunChatAIFragment, opens an HttpTask and asks the server to start the AI job. reportChat sends
 * each new message to the server and takes the remaining count from its reply, while
 * updateRemainNum lowers that count locally. Login failure or being kicked goes through myFinish,
 * which asks the server to stop the job before finish hands the last reported message back to the
 * caller. subscribe must run before either request method, since both use mHttpTask.
 */
package com.netease.yunxin.kit.chatkit.ui.fun.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.log.MLog;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.fun.page.fragment.FunChatAIFragment;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.req.AiChatMsgInfo;
import com.almenia.data.bean.req.ReportAIChatInfo;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunChatAIActivity extends FunChatP2PActivity {

    /**
     * Created in subscribe and set back to null by unsubscribe in onDestroy.
     */
    private HttpTask mHttpTask;
    /**
     * Starts from the intent, is replaced by the server's count after each successful report, and
     * is lowered by one in updateRemainNum.
     */
    private int mRemainNum;
    private AIChatUserBean aiChatUserBean;
    private UserMobileDevice userMobileDevice;
    /**
     * Starts empty, so the first reportChat is never skipped as a repeat.
     */
    private String lastReportId = "";
    /**
     * Set only after a successful report, so finish returns null here if no report ever succeeded.
     */
    private String lastMsgConent;
    private V2NIMLoginListener loginListener;

    private void addListener() {
        // Login failure and being kicked offline both go through myFinish, so the server is told
        // to stop before the page closes. The listener is removed again in onDestroy.
        IMKitClient.addLoginListener(loginListener = new V2NIMLoginListener() {
            @Override
            public void onLoginStatus(V2NIMLoginStatus loginStatus) {

            }

            @Override
            public void onLoginFailed(V2NIMError error) {
                ToastUtils.showShort("聊天登录失败");
                myFinish();
            }

            @Override
            public void onKickedOffline(V2NIMKickedOfflineDetail detail) {
                ToastUtils.showShort("您已被踢出聊天");
                myFinish();
            }

            @Override
            public void onLoginClientChanged(V2NIMLoginClientChange change, List<V2NIMLoginClient> clients) {

            }
        });
    }

    /**
     * The extra keys must match those read in initChat. The two beans go under their simple class
     * names, and the launcher later receives the result that finish sets.
     */
    public static void toActivity(Context context, AIChatUserBean aiChatUserBean,UserMobileDevice userMobileDevice,String account, int remainNum, ActivityResultLauncher activityResultLauncher) {
        XKitRouter.withKey("imkit://chat/aiChat.fun.page")
                .withParam("chat_account_id", account)
                .withParam("RemainNum", remainNum)
                .withParam(AIChatUserBean.class.getSimpleName(), aiChatUserBean)
                .withParam(UserMobileDevice.class.getSimpleName(), userMobileDevice)
                .withContext(context).navigate(activityResultLauncher);
    }

    /**
     * Sends nothing when no device was passed in. In that case the runnable is run at once.
     */
    private void toManagerAiChat(boolean isStart,Runnable runnable){
        if (userMobileDevice==null){
            if (runnable!=null) runnable.run();
            return;
        }
        // isStart true sends job type 3 and false sends job type 4.
        int jobType = isStart ? 3:4;
        try {
            mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(userMobileDevice.DeviceOrderID, jobType, "", aiChatUserBean.ChatUserID), e -> {
                // On success the shared device info is updated in place, to 1002 on start or 0 on
                // stop. It is then posted on the EventBus so device lists elsewhere can refresh.
                userMobileDevice.MobileDeviceInfo.JobState = isStart ? 1002 : 0;
                EventBus.getDefault().post(new Event.RefreshMainDeviceItem(userMobileDevice.MobileDeviceInfo));
                if (runnable != null) runnable.run();
            }, e -> {
                // The runnable also runs on failure, so myFinish closes the page whether or not
                // the stop request succeeds.
                if (runnable != null) runnable.run();
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (runnable!=null) runnable.run();
        }
    }

    @Override
    public void finish() {
        // Every close returns RESULT_OK with msg_content, including the early close in initChat.
        Intent intent = new Intent();
        intent.putExtra("msg_content",lastMsgConent);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }

    public int getRemainNum() {
        return mRemainNum;
    }

    @Override
    public void initChat() {
        String account = getIntent().getStringExtra("chat_account_id");
        ALog.e("ChatKit-UI", "ChatP2PFunActivity", "initChat:" + account);
        // An empty account closes the page before any HttpTask is created or any request is sent.
        if (TextUtils.isEmpty(account)) {
            ALog.e("ChatKit-UI", "ChatP2PFunActivity", "user info is null && accid is null:");
            finish();
            return;
        }
        // Defaults to 0 when the caller passed no count.
        mRemainNum = getIntent().getIntExtra("RemainNum",0);
        chatFragment = new FunChatAIFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat_account_id", account);
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("chat_message");
        if (message != null) {
            bundle.putSerializable("chat_message", message);
        }
        IMMessageInfo messageInfo =
            (IMMessageInfo) getIntent().getSerializableExtra("chat_message_info");
        if (messageInfo != null) {
            bundle.putSerializable("chat_message_info", messageInfo);
        }
        aiChatUserBean =  getIntent().getParcelableExtra(AIChatUserBean.class.getSimpleName());
        if (aiChatUserBean != null) {
            bundle.putParcelable(AIChatUserBean.class.getSimpleName(), aiChatUserBean);
        }
        chatFragment.setArguments(bundle);
        // The device stays with the activity only. The fragment never receives it, and it gates
        // both server requests.
        userMobileDevice = getIntent().getParcelableExtra(UserMobileDevice.class.getSimpleName());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commitAllowingStateLoss();
        // This must come before toManagerAiChat, because the start request runs on mHttpTask.
        subscribe();
        toManagerAiChat(true,null);
        // The listener is added only after the start request has been issued.
        addListener();
    }

    /**
     * Unlike finish, this waits for the stop request's callback, or for its exception, before
     * closing.
     */
    public void myFinish(){
        toManagerAiChat(false,()->{
            finish();
        });
    }

    /**
     * 禁止点击返回按钮
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Releases the HttpTask and removes the listener that addListener registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
        if (loginListener != null) IMKitClient.removeLoginListener(loginListener);
    }

    /**
     * A repeated reportId is skipped. For example, ("hi","a") is sent, ("yo","a") is dropped, and
     * ("yo","b") is sent. lastReportId is updated before the request, so a failed report is not
     * resent under the same id.
     */
    public void reportChat(String content, String reportId) {
        // Without a device there is no order to report the chat against, as in toManagerAiChat.
        if (userMobileDevice == null) return;
        if (!TextUtils.isEmpty(lastReportId)&&(TextUtils.equals(lastReportId,reportId))) return;
        this.lastReportId = reportId;
        List<AiChatMsgInfo> list = new ArrayList<>();
        AiChatMsgInfo aiChatMsgInfo = new AiChatMsgInfo();
        aiChatMsgInfo.Sender = 2;
        aiChatMsgInfo.Content = content;
        aiChatMsgInfo.MsgType = 1;
        list.add(aiChatMsgInfo);
        mHttpTask.startTask(HttpManager.getInstance().ReportAIChatLog(UserManager.getInstance().getUserId(), UserManager.getInstance().getAccessToken(), userMobileDevice.DeviceOrderID, list), (ReportAIChatInfo resData) -> {
            MLog.d("聊天上报成功");
            // The returned content and the server's remaining count are kept only when the report
            // succeeds.
            lastMsgConent = content;
            mRemainNum = resData.RemainNum;
        }, e -> {
            MLog.d("聊天上报失败");
        });
    }

    public void subscribe() {
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
    }

    public void unsubscribe() {
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }


    /**
     * Never goes below zero: 1 becomes 0 and 0 stays 0. The next successful report replaces this
     * value with the server's count.
     */
    public void updateRemainNum() {
        if (mRemainNum>0){
            mRemainNum--;
        }
    }
}
