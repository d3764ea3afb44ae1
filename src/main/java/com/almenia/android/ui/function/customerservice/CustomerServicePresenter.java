/*
 * Drives a customer-service chat screen. With a cloud phone device set, a screenshot request is
 * sent to that device over a command channel, and the decoded image goes either to the view or, as
 * base64 JSON, back to a web bridge callback; without a device, the view is asked to let the user
 * pick an image. Event-bus handlers (registered in subscribe, removed in unsubscribe) react to
 * screenshot, close and chat-sent events. Image chat messages are hashed by MD5 off the main
 * thread, a signed upload path is requested, the file is uploaded and then the chat record is
 * saved. init creates the per-order request map that both screenshot paths read without a null
 * check.
 */
package com.almenia.android.ui.function.customerservice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Observable;

import com.base.cmd.connect.client.CmdClinetSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.ui.web.event.KefuShotPic;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.CustomerTextBean;
import com.almenia.data.bean.buildbean.KefuNewShotBackBean;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.MobileDevice;
import com.ixmelia.libtxim.IMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.ixmelia.libtxim.ResultCallback;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

public class CustomerServicePresenter extends CustomerServiceContract.Presenter {
    /**
     * Cloud phone this screen is tied to; null means no device, so screenshot events fall back to
     * letting the view pick an image.
     */
    private MobileDevice mobileDevice;
    /**
     * 截图监听
     */
    private CmdClinetSimpleCallBack mCmdClinetSimpleCallBack = new CmdClinetSimpleCallBack() {
        @Override
        public void close(String orderId) {
            // Every outcome removes the order's entry, so a later screenCap for the same device
            // order is no longer blocked by the pending-request guard.
            if (mCmdClinetSimpleModels != null)
                mCmdClinetSimpleModels.remove(Long.valueOf(orderId));
        }

        @Override
        public void error(String orderId, String msg) {
            if (mCmdClinetSimpleModels != null)
                mCmdClinetSimpleModels.remove(Long.valueOf(orderId));
        }

        @Override
        public void success(String orderId, String imgBase64) {
            try {
                if (!TextUtils.isEmpty(imgBase64)) {
                    // NO_WRAP matches base64 without line breaks; if the bytes are not an image,
                    // decodeByteArray gives null and nothing is shown.
                    byte[] decode = Base64.decode(imgBase64, Base64.NO_WRAP);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (bitmap != null) {
                        // Landscape images are turned 90 degrees so the view gets portrait, e.g. a
                        // 777x438 capture arrives as 438x777.
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            Bitmap bitmap1 = BitmapUtil.adjustPhotoRotation(bitmap, 90);
                            // isCloudDel is the field value at the time the reply arrives, set by
                            // the latest toCloudShotScreen call.
                            mView.toShotDevice(bitmap1, isCloudDel);
                            if (bitmap1 != null && !bitmap1.isRecycled()) {
                                bitmap1.recycle();
                            }
                        } else {
                            mView.toShotDevice(bitmap, isCloudDel);
                        }

                        // The source bitmap is recycled right after toShotDevice returns, so the
                        // view has to use or copy it within that call.
                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs in finally so the entry is cleared even when decoding or the view call
                // throws.
                if (mCmdClinetSimpleModels != null) {
                    mCmdClinetSimpleModels.remove(Long.valueOf(orderId));
                }
            }
        }
    };

    //新版客服截图接口
    private CmdClinetSimpleCallBack mCmdClinetSimpleCallBackNew = new CmdClinetSimpleCallBack() {
        // Same request lifecycle as the callback above, but success answers the web bridge with
        // JSON instead of passing a bitmap to the view.
        @Override
        public void close(String orderId) {
            if (mCmdClinetSimpleModels != null)
                mCmdClinetSimpleModels.remove(Long.valueOf(orderId));
        }

        @Override
        public void error(String orderId, String msg) {
            if (mCmdClinetSimpleModels != null)
                mCmdClinetSimpleModels.remove(Long.valueOf(orderId));
        }

        @Override
        public void success(String orderId, String imgBase64) {
            try {
                if (!TextUtils.isEmpty(imgBase64)) {
                    byte[] decode = Base64.decode(imgBase64, Base64.NO_WRAP);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (bitmap != null) {
                        if (bitmap.getWidth() > bitmap.getHeight()) {
                            Bitmap bitmap1 = BitmapUtil.adjustPhotoRotation(bitmap, 90);
                            KefuNewShotBackBean kefuNewShotBackBean=new KefuNewShotBackBean();
                            kefuNewShotBackBean.base64 = BitmapUtil.bitmapToBase64(bitmap1);
                            // Width and height are sent as 0; only the base64 field carries the
                            // image.
                            kefuNewShotBackBean.height = 0;
                            kefuNewShotBackBean.width = 0;
                            // Without a stored bridge callback the image is dropped, though the
                            // order entry is still removed in finally.
                            if(currentCallBackFunction!=null){
                                mView.backWebData(currentCallBackFunction,JsonUtil.toJson(kefuNewShotBackBean));
                            }
                            if (bitmap1 != null && !bitmap1.isRecycled()) {
                                bitmap1.recycle();
                            }
                        } else {
                            KefuNewShotBackBean kefuNewShotBackBean=new KefuNewShotBackBean();
                            kefuNewShotBackBean.base64 = BitmapUtil.bitmapToBase64(bitmap);
                            kefuNewShotBackBean.height = 0;
                            kefuNewShotBackBean.width = 0;
                            if(currentCallBackFunction!=null){
                                mView.backWebData(currentCallBackFunction,JsonUtil.toJson(kefuNewShotBackBean));
                            }
                        }

                        if (!bitmap.isRecycled())
                            bitmap.recycle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mCmdClinetSimpleModels != null) {
                    mCmdClinetSimpleModels.remove(Long.valueOf(orderId));
                }
            }
        }
    };

    /**
     * Keyed by DeviceOrderID; an entry means a screenshot request for that order is still in
     * flight.
     */
    private Map<Long, CmdClinetSimpleModel> mCmdClinetSimpleModels;
    private Observable observable;
    /**
     * Taken in onSubscribe so unsubscribe can cancel a pending MD5 calculation.
     */
    private Disposable mUploadDisposable;

    /**
     * With isCloudDel true, no capture is made and the view only refreshes.
     */
    private void screenCap(MobileDevice mobileDevice, int width, int height, boolean isCloudDel) {
        if (isCloudDel) {
            mView.toRefreshFragment();
            return;
        }
        // Both screenshot paths share this map, so an old-style and a new-style request for the
        // same order block each other.
        CmdClinetSimpleModel model = mCmdClinetSimpleModels.get(mobileDevice.DeviceOrderID);
        // A second request while one is pending is dropped, not queued.
        if (model != null) return;
        model = new CmdClinetSimpleModel();
        mCmdClinetSimpleModels.put(mobileDevice.DeviceOrderID, model);

        if (mCmdClinetSimpleCallBack != null) {
            CmdScreenCapInfo screenCapInfo = new CmdScreenCapInfo();
            screenCapInfo.width = width;
            screenCapInfo.height = height;
            screenCapInfo.isZip = true;
            // Capture settings and the command code below are passed to the device as they are.
            screenCapInfo.Definition = 0.1f;
            screenCapInfo.Resolution = 1.0f;
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
            // The order ID goes out as a string and returns as the callbacks' orderId, which they
            // parse back with Long.valueOf to remove the entry; the access token is an empty
            // string when TokensManager has no token object for the order.
            model.req(mobileDevice.DeviceOrderID+"", agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100016,
                    JsonUtil.toJson(screenCapInfo),
                    TokensManager.getInstance().getTokenObject(mobileDevice.DeviceOrderID) != null ?
                            TokensManager.getInstance().getTokenObject(mobileDevice.DeviceOrderID).AccessToken : ""
            ), mCmdClinetSimpleCallBack);
        }
    }
    /**
     * Holds the bridge callback of the latest KefuShotPic event; each new request overwrites it,
     * so only the newest caller receives the image.
     */
    private CallBackFunction currentCallBackFunction;
    //新版客服截图接口
    private void screenCapNew(MobileDevice mobileDevice, int width, int height) {
        // Unlike screenCap there is no isCloudDel branch; a capture is always requested unless one
        // is pending.
        CmdClinetSimpleModel model = mCmdClinetSimpleModels.get(mobileDevice.DeviceOrderID);
        if (model != null) return;
        model = new CmdClinetSimpleModel();
        mCmdClinetSimpleModels.put(mobileDevice.DeviceOrderID, model);

        // Requests go out only while mCmdClinetSimpleCallBack is non-null (unsubscribe clears it),
        // and their result goes to mCmdClinetSimpleCallBackNew.
        if (mCmdClinetSimpleCallBack != null) {
            CmdScreenCapInfo screenCapInfo = new CmdScreenCapInfo();
            screenCapInfo.width = width;
            screenCapInfo.height = height;
            screenCapInfo.isZip = true;
            screenCapInfo.Definition = 0.1f;
            screenCapInfo.Resolution = 1.0f;
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
            model.req(mobileDevice.DeviceOrderID+"", agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100016,
                    JsonUtil.toJson(screenCapInfo),
                    TokensManager.getInstance().getTokenObject(mobileDevice.DeviceOrderID) != null ?
                            TokensManager.getInstance().getTokenObject(mobileDevice.DeviceOrderID).AccessToken : ""
            ), mCmdClinetSimpleCallBackNew);
        }
    }
    private void toCloudShotScreenNew(CallBackFunction callBackFunction) {
        currentCallBackFunction=callBackFunction;
        // The 146x259 dp size is converted for the screen density, e.g. density 3 gives 438x777
        // px.
        int width = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int height = ScreenUtil.dip2px(BaseApplication.context(), 259);
        screenCapNew(mobileDevice, width, height);
    }


    /**
     * Must run before any screenshot request, since it creates the request map.
     */
    @Override
    public void init(MobileDevice mobileDevice) {
        this.mobileDevice = mobileDevice;
        this.mCmdClinetSimpleModels = new HashMap<>();
        //客服打开次数
        StatisticsManager.getInstance().toCollectUserData("Phone_service");
    }

    @Override
    public void initData(List<String> activitys) {

    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    /**
     * Passes false so the old callback delivers the captured image to the view instead of only
     * refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toActivityShot(Event.ActivityShotEvent event) {
        if (mobileDevice != null)//截云手机的图
            toCloudShotScreen(false);
        else {//选择图片
            mView.toShotActivity(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toClose(Event.CloseImDlgEvent closeImDlgEvent) {
        if (mView != null)
            mView.toCloseImDlg();
    }


    /**
     * Stores the flag because the screenshot reply is handled later and reads it from this field.
     */
    @Override
    public void toCloudShotScreen(boolean isCloudDel) {
        this.isCloudDel = isCloudDel;
        int width = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int height = ScreenUtil.dip2px(BaseApplication.context(), 259);
        screenCap(mobileDevice, width, height, isCloudDel);
    }

    /**
     * Starts true, so the success callback sees true until toCloudShotScreen first sets it.
     */
    private boolean isCloudDel = true;

    /**
     * The file MD5 is computed on an IO thread and handled on the main thread, where the upload
     * URL request starts.
     */
    @Override
    public void toObsUpLoad(String imagePath) {
        observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String fileMD5 = MD5Util.getFileMD5(new File(imagePath));

                emitter.onNext(fileMD5);
                emitter.onComplete();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Each call replaces observable and mUploadDisposable, so unsubscribe can cancel only the
        // latest upload.
        observable.subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                mUploadDisposable = d;
            }

            @Override
            public void onNext(String pahtToJson) {
                String filemd5ToJson = pahtToJson;
                // A blank hash stops here, and no chat record is saved for this image.
                if (StringUtil.isBlank(filemd5ToJson)) {
                    return;
                }
                List<String> fileMD5 = new ArrayList<>();
                // The object name is the hash plus "imchat.png", e.g. "ab12" gives
                // "ab12imchat.png"; all three lists hold one element and 1005 is passed as is.
                fileMD5.add(filemd5ToJson + "imchat.png");

                List<String> fileNames = new ArrayList<>();
                fileNames.add(filemd5ToJson);

                List<Integer> s3Type = new ArrayList<>();
                s3Type.add(1005);

                // Without mHttpTask the hashed image is neither uploaded nor recorded.
                if (mHttpTask != null) {
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(fileMD5, "Put", fileNames, s3Type), new Consumer<CreateSignUrlResponse>() {
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if (createSignUrlResponse != null) {
                                // When the server reports the file already exists, nothing is
                                // uploaded, but the chat record is still written.
                                if (createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null && createSignUrlResponse.SignFilePaths.get(0).FileExists) {
                                    //存在
                                    toCommitChat("", PreManager.getInstance().getImChatSaveDir() + filemd5ToJson + "imchat.png");
                                } else {
                                    // The chat record is written right after the upload call
                                    // returns, with the same storage path, and is written even
                                    // when the local file no longer exists.
                                    if (createSignUrlResponse.SignFilePaths.get(0).FilePath != null) {
                                        File file = new File(imagePath);
                                        if (file.exists()) {
                                            ObsManager.getInstance().upload(file, PreManager.getInstance().getImChatSaveDir() + filemd5ToJson + "imchat.png", createSignUrlResponse.SignFilePaths.get(0).FilePath);
                                        }
                                        toCommitChat("", PreManager.getInstance().getImChatSaveDir() + filemd5ToJson + "imchat.png");

                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //失败不提示
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Text-only messages are saved at once; messages with an image go through the hash and upload
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toSaveChat(Event.ChatContent chatContent) {
        MLog.d("dev", "收到本地发送成功消息事件");
        if (chatContent != null) {
            if (StringUtil.isBlank(chatContent.ImagePath)) {
                toCommitChat(chatContent.ChatContent, "");
            } else {
                toObsUpLoad(chatContent.ImagePath);
            }

        }
    }

    /**
     * With no device, both device IDs are sent as 0; the server reply and errors are ignored.
     */
    private void toCommitChat(String content, String chatImage) {
        mHttpTask.startTask(HttpManager.getInstance().toSaveChatData(IMManager.getInstance().loginUserId, content, chatImage, mobileDevice != null ? mobileDevice.MobileDeviceID : 0L, mobileDevice != null ? mobileDevice.DeviceOrderID : 0L), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    /**
     * Closes the chat dialog on request without checking mView for null, unlike toClose.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseFefu(Event.CloseFefu closeImDlgEvent) {
        MLog.d("dev", "关闭");
        mView.toCloseImDlg();
    }

    /**
     * New screenshot flow from the web page, whose answer goes back through the bridge callback in
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void KefuShotPic(KefuShotPic kefuShotPic) {
        MLog.e("DEV","新客服截图");
        //判断是否是云手机界面，如果是调设备截图，不是调选中图片
        if (mobileDevice != null)//截云手机的图
            toCloudShotScreenNew(kefuShotPic.callBackFunction);
        else {//选择图片
            mView.toShotActivityNew(kefuShotPic.callBackFunction);
        }

    }


    /**
     * Errors while destroying request models are swallowed so unregistering and the cleanup below
     * still run.
     */
    @Override
    public void unsubscribe() {
        try {
            if (mCmdClinetSimpleModels != null && !mCmdClinetSimpleModels.isEmpty()) {
                Set<Map.Entry<Long, CmdClinetSimpleModel>> entries = mCmdClinetSimpleModels.entrySet();
                for (Map.Entry<Long, CmdClinetSimpleModel> entry : entries) {
                    if (entry != null && entry.getValue() != null) {
                        entry.getValue().onDestory();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Event.unregister(this);
        // Clearing the old callback also stops screenCap and screenCapNew from sending any further
        // requests.
        if (mCmdClinetSimpleCallBack != null)
            mCmdClinetSimpleCallBack = null;
        // Drops the delayed sends posted by toSendText and toSendTextDel so they do not run after
        // the screen goes away.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Dispose only if a subscription was started and is still active.
        if (observable != null && mUploadDisposable != null && !mUploadDisposable.isDisposed()) {
            mUploadDisposable.dispose();
            observable = null;
        }
        super.unsubscribe();
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the presenter.
     */
    private Handler mHandler = new Handler();

    /**
     * Sends a custom message with code 1000 to the logged-in user after one second; the result is
     * ignored.
     */
    @Override
    public void toSendText() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomerTextBean customerTextBean = new CustomerTextBean();
                customerTextBean.code = 1000;
                IMManager.getInstance().sendCustomMessage(IMManager.getInstance().loginUserId, JsonUtil.toJson(customerTextBean), new ResultCallback() {

                    @Override
                    public void success(boolean ret) {

                    }

                    @Override
                    public void error() {

                    }
                });

            }
        }, 1000);
    }

    /**
     * After one second sends the text to the logged-in user and refreshes the view only when the
     * send reports true.
     */
    @Override
    public void toSendTextDel(String text) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IMManager.getInstance().sendTextMessage(IMManager.getInstance().loginUserId, text, new ResultCallback() {

                    @Override
                    public void success(boolean ret) {
                        if (ret) {
                            if (mView != null)
                                mView.toRefreshFragment();
                        }
                    }

                    @Override
                    public void error() {

                    }
                });

            }
        }, 1000);
    }

}
