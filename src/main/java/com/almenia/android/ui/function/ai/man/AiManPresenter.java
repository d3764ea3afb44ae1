/*
 * Drives the screen that shows, creates, edits, binds and deletes the AI chat user attached to one
 * device, keeping mode flags and draft fields that the view reads back. initData takes the device
 * from the bundle and loads its current AI user. Reloads, commits, binds, deletes and video
 * requests go through HttpManager via mHttpTask and push their results into mView. The isCreate
 * and isEdit flags gate back navigation, reloads and pop-up forwarding. Avatar picks are hashed
 * off the main thread and stored, or reused, under a signed object path. Their keys wait in
 * headTaUrl or headMineUrl until toCreateManCommit sends them together with the video and audio
 * values received from the event bus.
 */
package com.almenia.android.ui.function.ai.man;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.renmedor.obs.ObsManager;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.android.http.ResponseInfo;
import com.almenia.android.PreManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.ChatInfoBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.GetChatTemplateConfigRespInfo;
import com.almenia.data.bean.resp.GetDeviceAIChatUserResInfo;
import com.almenia.data.bean.resp.GetIdleAIChatUserListRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

public class AiManPresenter extends AiManContract.Presenter{
    private UserMobileDevice userMobileDevice;//当前设备
    private AIChatUserBean currentAiChatUser;
    private ChatInfoBean currentChatInfo;
    private GetChatTemplateConfigRespInfo chatConfig;
    private List<AIChatUserBean> hasAllManList = new ArrayList<>();
    private AIChatUserBean bindBean;
    /**
     * Last intro shown; sjIntro avoids repeating it and resetInfro shows it again.
     */
    private String currentIntro = "";
    /**
     * isCreate is set to true only by toCreateMan and isEdit only by toEditChatInfo. Both are
     * cleared by back handling and after a successful commit, bind refresh or delete.
     */
    private boolean isCreate = false;
    private boolean isEdit = false;
    private Photo taPhoto;
    private Photo minePhoto;
    /**
     * Chooses which avatar slot an upload fills: true for headTaUrl and taPhoto, false for
     * headMineUrl and minePhoto.
     */
    private boolean isTa = true;
    /**
     * Hold the object keys of uploaded avatars, not local paths; they are set by an upload or
     * copied from the current user by toEditChatInfo.
     */
    private String headTaUrl = "";
    private String headMineUrl = "";
    /**
     * Filled only by aiManHigh events and cleared by aiManDel.
     */
    private String VideoUrl = "";
    private String AudioUrl = "";
    private String AudioID = "";

    /**
     * Makes reLoad ignore its first call.
     */
    private boolean isFristReload = true;

    private void getDeviceAIChatUser(){
        // Precondition: userMobileDevice is non-null, which initData and reLoad check before
        // calling. A null response keeps the previous user and chat info, and an error only prints
        // its stack trace.
        mHttpTask.startTask(HttpManager.getInstance().GetDeviceAIChatUser(userMobileDevice.DeviceOrderID), new Consumer<GetDeviceAIChatUserResInfo>() {
            @Override
            public void accept(GetDeviceAIChatUserResInfo info) throws Exception {
                if(info!=null){
                    currentAiChatUser = info.AIChatUser;
                    currentChatInfo = info.ChatInfo;
                    mView.setInfo(currentAiChatUser,currentChatInfo,info.RemainNum);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
    @Override
    public void clickBack() {
        // Back is resolved in layers. In create mode an active edit is dropped first without
        // touching the view, and a second back leaves create mode. Outside create mode an edit
        // asks for confirmation; otherwise the screen finishes.
        if(isCreate){
            if(isEdit){
                isEdit = false;
                return;
            }
            isCreate = false;
            mView.setCreate(isCreate,isEdit);
            mView.setEdit(false);
            return;
        }
        if(isEdit){
            mView.showEditBackConfirmDlg();
            return;
        }
        mView.toFinish();
    }

    @Override
    public void toEditChatInfo() {
        // isEdit is set even when no user is loaded, though the view switches to the form only
        // when one is. Copying the avatar keys lets a commit without new uploads keep the current
        // avatars.
        isEdit = true;
        if(currentAiChatUser!=null){
            headTaUrl = currentAiChatUser.AvatarUrl;
            headMineUrl = currentAiChatUser.CallAvatarUrl;
            mView.setCreate(true,isEdit);
            mView.setEditInfo(currentAiChatUser);
        }
    }

    @Override
    public void toGetMineUnuseList() {
        mHttpTask.startTask(HttpManager.getInstance().GetIdleAIChatUserList(),new Consumer<GetIdleAIChatUserListRespInfo>(){
            @Override
            public void accept(GetIdleAIChatUserListRespInfo respInfo) throws Exception {
                // The list is refilled in place because the same instance is handed to the view
                // and to showSelectManPop; a null or empty response leaves it empty rather than
                // stale.
                hasAllManList.clear();
                if(respInfo!=null&&!Util.isCollectionEmpty(respInfo.AIChatUserList)){
                    hasAllManList.addAll(respInfo.AIChatUserList);
                }
                mView.setHasAiManList(hasAllManList);
            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }
    @Override
    public void initData(Bundle bundle) {
        // Without a bundle, or with a bundle without the device, loading stops here after a toast.
        if(bundle!=null){
            userMobileDevice =bundle.getParcelable("userMobileDevice");
        }
        if(userMobileDevice==null){
            Toaster.show("数据错误");
            return;
        }
        // Read once here; if it is null, sjIntro never sets an intro.
        chatConfig = PreManager.getInstance().getAiChatConfig();
        getDeviceAIChatUser();
    }

    @Override
    public void reLoad() {
        //首次调用跳过
        if(isFristReload){
            isFristReload= false;
            return;
        }
        // No refetch happens while the create or edit form is open, nor before a device is known.
        if(isCreate){
            return;
        }
        if(isEdit){
            return;
        }
        if(userMobileDevice!=null){
            getDeviceAIChatUser();
        }
    }

    @Override
    public void toSelectPop() {
         mView.showSelectManPop(hasAllManList);
    }

    @Override
    public void collectData(String event) {
        StatisticsManager.getInstance().toCollectUserData(event);
    }

    @Override
    public void isPopup(boolean visibilty) {
        // Pop-up visibility is forwarded only while editing.
        if(isEdit){
            mView.isPopup(visibilty);
        }
    }

    @Override
    public void sjIntro() {
        if(chatConfig!=null&&!Util.isCollectionEmpty(chatConfig.ChatUserCharacterList)){
            // With two or more entries, a pick equal to currentIntro is redrawn by recursion. For
            // example, with three entries and currentIntro equal to entry 1, a nextInt(3) result
            // of 1 draws again until 0 or 2 comes up. A single entry is used as is.
            if(chatConfig.ChatUserCharacterList.size()>1){
                Random random = new Random();
                int randomInt = random.nextInt(chatConfig.ChatUserCharacterList.size());
                String introduce = chatConfig.ChatUserCharacterList.get(randomInt);
                if(introduce.equals(currentIntro)){
                    sjIntro();
                }else{
                    currentIntro = introduce;
                    mView.setIntro(currentIntro);
                }
            }else{
                currentIntro = chatConfig.ChatUserCharacterList.get(0);
                mView.setIntro(currentIntro);
            }
        }
    }

    @Override
    public void setTaHead(boolean isTa) {
        this.isTa = isTa;
        mView.chooseHead(isTa);
    }

    @Override
    public void addPic(Photo photo) {
        // The wait dialog is dismissed in toUpSuccess or when a step of the upload fails.
        mView.showWait();
        // The photo is kept per slot so toUpSuccess can show its local path after the upload.
        if(isTa){
            taPhoto = photo;
        }else{
            minePhoto = photo;
        }
        (observable = Observable.create(new ObservableOnSubscribe<String>(){
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                observableEmitter.onNext(MD5Util.getFileMD5(new File(photo.path)));
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(new Observer<String>(){
            @Override
            public void onSubscribe(Disposable disposable) {
                upDisposable = disposable;
            }
            @Override
            public void onNext(String s) {
                if(StringUtil.isBlank(s)){
                    return;
                }
                // The digest names the object, so the same image yields the same path: for user 42
                // and digest d the path is public/ai/chat/avatar/42/d.png.
                List<String> paths = new ArrayList<>();
                paths.add("public/ai/chat/avatar/"+UserManager.getInstance().getUserId()+"/"+s+".png");
                List<String> hashesstr = new ArrayList<>();
                hashesstr.add(s);
                if(mHttpTask!=null){
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(paths,"Put",hashesstr,null),new Consumer<CreateSignUrlResponse>(){
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if(createSignUrlResponse!=null&&createSignUrlResponse.SignFilePaths!=null&&createSignUrlResponse.SignFilePaths.get(0)!=null){
                                // If the server reports that the object already exists, its key is
                                // used directly and nothing is uploaded. Otherwise the file goes
                                // to the signed Key and FilePath, and obsCallBack finishes the
                                // step.
                                if(createSignUrlResponse.SignFilePaths.get(0).FileExists){
                                    toUpSuccess(createSignUrlResponse.SignFilePaths.get(0).Key);
                                }else{
                                    String Key = createSignUrlResponse.SignFilePaths.get(0).Key;
                                    String FilePath = createSignUrlResponse.SignFilePaths.get(0).FilePath;
                                    File file = new File(photo.path);
                                    ObsManager.getInstance().upLoadImage(file, Key, FilePath, obsCallBack);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            mView.dismissWait();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissWait();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Only success changes state. Start and progress do nothing, and an error closes the wait dialog.
     */
    private ObsCallBack obsCallBack = new ObsCallBack() {
        @Override
        public void start(String key) {

        }

        @Override
        public void onProgress(String key, String progressInfo, double percent, int kbStartUsed, int kbSleep) {

        }

        @Override
        public void sucess(String key) {
            toUpSuccess(key);
        }

        @Override
        public void error(String key, ResponseInfo info) {
            mView.dismissWait();
            Toaster.show("上传失败");
        }
    };

    private void toUpSuccess(String key){
        // The slot is chosen by isTa at completion, so the key and photo match the upload only if
        // isTa has not changed since addPic. The preview uses the local path while the stored
        // value is the remote key.
        Photo photo = isTa?taPhoto:minePhoto;
        if(isTa){
            headTaUrl = key;
        }else{
            headMineUrl = key;
        }
        mView.setHeadTa(isTa,photo.path);
        mView.dismissWait();
    }


    @Override
    public void resetInfro() {
        mView.setIntro(currentIntro);
    }

    @Override
    public void toCreateMan() {
        isCreate = true;
        mView.setCreate(true,isEdit);
    }

    @Override
    public void toCreateManCommit(String name, String age, String ide, String natural) {
        AIChatUserBean aiChatUserBean = new AIChatUserBean();
        aiChatUserBean.NickName = name;
        // age must parse as an int, or Integer.parseInt throws before any statistics are collected
        // or any request is sent.
        aiChatUserBean.Age = Integer.parseInt(age);
        aiChatUserBean.CallNickName = ide;
        aiChatUserBean.Nature = natural;
        aiChatUserBean.AvatarUrl = headTaUrl;
        aiChatUserBean.CallAvatarUrl = headMineUrl;
        aiChatUserBean.VideoUrl = VideoUrl;
        aiChatUserBean.AudioUrl = AudioUrl;
        aiChatUserBean.AudioID = AudioID;

        if(isEdit){
            collectData("MetaHuman_modify_done");
        }else{
            collectData("MetaHuman_create_done");
        }
        // Operation 2 is sent when editing and 1 otherwise. The target id is bindBean's
        // ChatUserID, or 0 when nothing is bound.
        mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(userMobileDevice.DeviceOrderID,isEdit?2:1, JsonUtil.toJson(aiChatUserBean),bindBean!=null?bindBean.ChatUserID:0L)
                ,new Consumer<AIChatUserBean>(){
                    @Override
                    public void accept(AIChatUserBean aiChatUserBean) throws Exception {
                        Toaster.show("提交成功");
                        // On success the returned user becomes bindBean and is bound at once
                        // through toBindSelectMain, which refreshes the device view. A null
                        // response leaves the flags cleared without any binding.
                        isCreate = false;
                        isEdit = false;
                        if(aiChatUserBean!=null){
                            bindBean = aiChatUserBean;
                            toBindSelectMain();
                        }
                    }
                }, new Consumer<Throwable>() {@Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }});

    }

    @Override
    public void setSelectAiMan(AIChatUserBean chatUserBean) {
        // Only records the choice; binding happens when toBindSelectMain is called.
        this.bindBean = chatUserBean;
        mView.setBindBean(chatUserBean);
    }

    @Override
    public void toBindSelectMain() {
        // bindBean must be non-null here. After operation 6 succeeds, the device's user is fetched
        // again, and only then are both mode flags cleared and the view refreshed.
        mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(userMobileDevice.DeviceOrderID, 6,"", bindBean.ChatUserID)
                ,new Consumer<AIChatUserBean>(){
                    @Override
                    public void accept(AIChatUserBean aiChatUserBean) throws Exception {
                        mHttpTask.startTask(HttpManager.getInstance().GetDeviceAIChatUser(userMobileDevice.DeviceOrderID),new Consumer<GetDeviceAIChatUserResInfo>(){
                            @Override
                            public void accept(GetDeviceAIChatUserResInfo info) throws Exception {
                                isEdit = false;
                                isCreate = false;
                                if(info!=null){
                                    currentAiChatUser = info.AIChatUser;
                                    currentChatInfo = info.ChatInfo;
                                    mView.setInfo(currentAiChatUser,currentChatInfo,info.RemainNum);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void aiManDel() {
        // Sends operation 5 for the current user, or id 0 if none is loaded. On success all draft
        // fields and modes are reset and the idle list is reloaded.
        mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(userMobileDevice.DeviceOrderID,5,"",currentAiChatUser!=null?currentAiChatUser.ChatUserID:0L),new Consumer<AIChatUserBean>(){
            @Override
            public void accept(AIChatUserBean respInfo) throws Exception {
                isEdit = false;
                isCreate = false;
                currentAiChatUser = null;
                toGetMineUnuseList();
                headTaUrl = "";
                headMineUrl = "";
                VideoUrl = "";
                AudioUrl = "";
                AudioID = "";
                mView.resetView();
            }
        },new Consumer<Throwable>(){
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toVideo() {
        if(currentAiChatUser!=null){
            // Only a user whose VideoState is 2 triggers operation 8; any other state, or no
            // loaded user, opens the video screen directly.
            if(currentAiChatUser.VideoState==2){
                mHttpTask.startTask(HttpManager.getInstance().AIChatUserManage(userMobileDevice.DeviceOrderID,8,"",currentAiChatUser!=null?currentAiChatUser.ChatUserID:0L),new Consumer<AIChatUserBean>(){
                    @Override
                    public void accept(AIChatUserBean respInfo) throws Exception {
                        mHttpTask.startTask(HttpManager.getInstance().GetDeviceAIChatUser(userMobileDevice.DeviceOrderID),new Consumer<GetDeviceAIChatUserResInfo>(){
                            @Override
                            public void accept(GetDeviceAIChatUserResInfo info) throws Exception {
                                // The refetched info is not used; the local user is marked with
                                // VideoState 1 and redrawn in the edit form.
                                currentAiChatUser.VideoState = 1;
                                mView.setEditInfo(currentAiChatUser);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                    }
                },new Consumer<Throwable>(){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
            }else{
                mView.toVideoActivity();
            }
        }else{
            mView.toVideoActivity();
        }
    }

    @Override
    public String getHeadTaUrl() {
        return headTaUrl;
    }

    @Override
    public String getHeadMineUrl() {
        return headMineUrl;
    }

    @Override
    public void editBack() {
        // Leaves edit mode but keeps isCreate as it was while the view returns to chat.
        isEdit = false;
        mView.setEditToChat();
        mView.setCreate(isCreate,isEdit);
    }

    public void clearCreateInfo() {
        // These become null, not empty, so a commit made before a new upload sends null avatar
        // values.
        headTaUrl = null;
        headMineUrl = null;
        mView.clearCretateView();
    }

    @Override
    public void subscribe(){
        super.subscribe();
        Event.register(this);
    }
    @Override
    public void unsubscribe(){
        super.unsubscribe();
        Event.unregister(this);
        // Disposing the hash pipeline stops its observer, so no onNext or onError reaches the view
        // after unsubscribe.
        if(upDisposable!=null&&!upDisposable.isDisposed()){
            upDisposable.dispose();
        }
        upDisposable = null;
        observable = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aiManHigh(Event.AiManHigh aiManHigh){
        if(aiManHigh!=null){
            // Video and audio URLs are replaced only by non-blank values, while AudioID is always
            // overwritten, even with a blank or null value.
            if(!StringUtil.isBlank(aiManHigh.commitVideoUrl)){
                VideoUrl = aiManHigh.commitVideoUrl;
            }
            if(!StringUtil.isBlank(aiManHigh.commitAudioUrl)){
                AudioUrl = aiManHigh.commitAudioUrl;
            }
            AudioID = aiManHigh.commitAudioID;
        }

    }
    /**
     * The last avatar hash pipeline and its subscription, both cleared in unsubscribe.
     */
    private Observable observable;
    private Disposable upDisposable;

}
