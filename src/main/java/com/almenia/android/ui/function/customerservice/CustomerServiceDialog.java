/*
 * Full-screen customer service dialog that hosts a web chat fragment and pushes screenshots into
 * the chat. On initData the presenter gets the device. It then either requests a cloud screenshot
 * or directly loads the chat page. A timeout notice may also be shown. Screenshots come either
 * from ScreenshotManager or from capturing the activity. They go down one of two paths: saved as
 * PNG, uploaded and sent as an IM image, or Base64-encoded as JSON for a bridge callback. A lazily
 * created Handler, a global customer-service flag and the IM last message are shared state, and
 * all three are reset when the view is destroyed.
 */
package com.almenia.android.ui.function.customerservice;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragmentDialog;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.web.WebViewFragmentKefu;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.KefuNewShotBackBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.ixmelia.libtxim.IMManager;

import com.ixmelia.libtxim.ResultCallback;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import screenshot.ScreenshotManager;

/**
 * 客服
 */

public class CustomerServiceDialog extends BaseMVPFragmentDialog<CustomerServiceContract.Presenter,
        CustomerServiceContract.View>
        implements CustomerServiceContract.View, View.OnClickListener {

    private FrameLayout flContainer;
    private View viewClose;
    private FrameLayout flTimeoutTip;
    private TextView tvTimeoutTip;
    private ImageView ivClose;


    /**
     * Null when the dialog was built with the no-argument constructor; initData then skips the
     * cloud screenshot and only loads the chat page.
     */
    private MobileDevice mobileDevice;
    /**
     * Used for getFilesDir, the loading dialog and the Activity casts, so it must be an Activity
     * and is only set by the two-argument constructor.
     */
    private Context context;
    private C2CChatPresenter presenter;
    /**
     * Created on first screenshot request on the calling thread's looper and cleared in
     * onDestroyView so pending screenshot runnables are dropped.
     */
    private Handler handler;

    /**
     * When Android recreates the dialog it uses this constructor, so context and mobileDevice stay
     * null.
     */
    public CustomerServiceDialog() {

    }

    /**
     * Applies the full-screen style before the dialog is shown so the window uses it.
     */
    public CustomerServiceDialog(Context context, MobileDevice device) {
        setStyle(STYLE_NORMAL, R.style.fullscreen_dialog);
        this.context = context;
        this.mobileDevice = device;
    }

    @Override
    public CustomerServiceContract.Presenter getPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_customer_service;
    }

    @Override
    public CustomerServiceContract.View getMvpView() {
        return this;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        new StringBuilder().append("isPopup:").append(isPopup);
                    }
                })
                .init();

        flContainer = (FrameLayout) mContentView.findViewById(R.id.fl_dlg_customer_service_container);
        viewClose = mContentView.findViewById(R.id.view_dlg_customer_service_close);
        flTimeoutTip = (FrameLayout) mContentView.findViewById(R.id.fl_dlg_customer_service_timeout_tip);
        tvTimeoutTip = (TextView) mContentView.findViewById(R.id.tv_dlg_customer_service_timeout_tip);
        ivClose = (ImageView) mContentView.findViewById(R.id.iv_dlg_customer_service_timeout_tip_close);
        initListener();
    }




    @Override
    public void initData() {
        // The presenter must receive the device before the screenshot request below, which may
        // depend on it.
        mPresenter.init(mobileDevice);
        if (mobileDevice != null) {
            mPresenter.toCloudShotScreen(true);
        } else {
            // With isDel true this only loads the chat fragment; no screenshot is taken.
            toShotActivity(true);
        }

        if (!TodayUtil.getTodayIsShowDef()) {
            mPresenter.toSendText();
        }

        // The tip is hidden once the user has closed it, because onClick sets this global flag.
        if (!BaseContranst.isCloseChatTopText) {

            flTimeoutTip.setVisibility(View.VISIBLE);
            List<String> customTimeoutString = PreManager.getInstance().getCustomTimeoutString();
            String s = "尊敬的用户您好\n平台客服工作时间为：工作日10：00-21：00\n周末及法定节假日10：00-18：00\n如您遇到产品使用的相关问题，可以给客服留言。";
            // Only the first stored custom string is used; a null or empty list keeps the built-in
            // working-hours text.
            if (customTimeoutString != null
                    && customTimeoutString.size() > 0) {
                s = customTimeoutString.get(0);
            }
            tvTimeoutTip.setText(s);
        } else {
            flTimeoutTip.setVisibility(View.GONE);
        }
    }


    /**
     * Returns an immutable ARGB_8888 copy so the caller can recycle it without touching the
     * manager's bitmap; any failure or a recycled source gives null.
     */
    private Bitmap getCloudShotBitmap() {
        try {
            Bitmap bitmap = ScreenshotManager.getInstance().getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    private void initListener() {
        viewClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private WebViewFragmentKefu chatFragment;

    /**
     * Writes the bitmap to a timestamped PNG in app storage, then uploads it and sends it as an IM
     * image; the bitmap is recycled afterwards, so callers must not reuse it.
     */
    private void sendShotBitmap(Bitmap bitmap, boolean isDel) {
        if (bitmap == null) {
            return;
        }
        File fileDir = context.getFilesDir();
        // The millisecond timestamp prefix keeps names distinct, and the suffix records whether
        // this is a delete or add shot.
        File file = new File(fileDir, System.currentTimeMillis() + (isDel ? "shotDel.png" : "shotAdd.png"));
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bitmap.recycle();
            mPresenter.toObsUpLoad(file.getAbsolutePath());
            IMManager.getInstance().sendImageMessage(IMManager.getInstance().loginUserId, file.getAbsolutePath(), isDel, new ResultCallback() {
                @Override
                public void success(boolean isSuccess) {
                    MLog.d("dev_im", isSuccess + "");
                    // A failed send reloads the chat page, switching to the UI thread because the
                    // callback thread is not known; a non-Activity context is caught by the
                    // surrounding try.
                    if (!isSuccess) {
                        try {
                            if (context != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toRefreshFragment();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void error() {

                }
            });
        }
    }


    /**
     * Sends device and app details once per day for marker 3150: it returns early only when both
     * the stored marker is 3150 and the stored date equals today, otherwise it sends and saves
     * both values.
     */
    private void sendPhoneMsg() {
        int phoneMsgVersion = SharedPreUtil.getInt(BaseApplication.context(), "sp_im_phome_msg_version");
        String time = SharedPreUtil.getString(BaseApplication.context(), "sp_im_phome_msg_date");
        String userDate = DateUtil.getUserDate("yyyy-MM-dd");
        if (3150 == phoneMsgVersion && time.equals(userDate)) {
            return;
        }
        mPresenter.toSendTextDel("系统版本：" + DeviceUtils.getSDKVersionName() + ",产商：" + DeviceUtils.getManufacturer() + ",型号：" + DeviceUtils.getModel() + ",app版本:" + Util.getVersionName(BaseApplication.context()));
        SharedPreUtil.put(BaseApplication.context(), "sp_im_phome_msg_version", 3150);
        SharedPreUtil.put(BaseApplication.context(), "sp_im_phome_msg_date", userDate);
    }

    /**
     * Bridge callbacks are delivered on the UI thread; if the dialog is no longer attached to an
     * activity the data is silently dropped.
     */
    @Override
    public void backWebData(CallBackFunction function, String data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                function.onCallBack(data);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissWait() {
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public void showWait() {
        LoadingDialogManager.getInstance().showLoading(context);
    }

    @Override
    public void toCloseImDlg() {
        dismiss();
    }

    @Override
    public void toRefreshFragment() {
        // getResources and getChildFragmentManager need the fragment attached, so a late callback
        // after dismissal does nothing.
        if (!isAdded()) {
            return;
        }

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(getResources().getString(R.string.customer_service));
        chatInfo.setId(IMManager.getInstance().loginUserId);
        chatInfo.setTopChat(false);
        chatInfo.setFaceUrl("");
        chatInfo.setType(1);


        // replace discards any earlier chat fragment, so each call reloads the web chat from
        // scratch.
        chatFragment = new com.almenia.android.ui.web.WebViewFragmentKefu();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_dlg_customer_service_container, chatFragment).commit();
    }

    /**
     * For a delete request only the chat page is reloaded. Otherwise, after a short delay, a
     * screenshot is requested and sent through sendShotBitmap, with an activity capture as the
     * fallback.
     */
    @Override
    public void toShotActivity(boolean isDel) {
        MLog.d("dev_im", isDel + "000");
        if (isDel) {
            toRefreshFragment();
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ScreenshotManager.getInstance().requestBitmap(new ScreenshotManager.ScreenshotCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null || bitmap.isRecycled()) {
                            // 截图不可用时改用当前页面截图
                            sendShotBitmap(IMManager.getInstance().captureScreen((Activity) context), isDel);
                        } else {
                            sendShotBitmap(bitmap, isDel);
                        }
                    }
                });
            }
        }, isDel ? 1000 : 100);
    }

    @Override
    public void toShotActivityNew(CallBackFunction function) {
        if (handler == null) {
            handler = new Handler();
        }

        handler.post(new Runnable() {

            @Override
            public void run() {
                ScreenshotManager.getInstance().requestBitmap(new ScreenshotManager.ScreenshotCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null || bitmap.isRecycled()) {
                            // 截图不可用时改用当前页面截图
                            sendBase64Shot(function, IMManager.getInstance().captureScreen((Activity) context));
                        } else {
                            sendBase64Shot(function, bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Encodes the bitmap to Base64 and keeps the result near 1,500,000 characters. It first lowers
     * quality, then scales the bitmap. Width, height and data are returned as JSON via
     * backWebData.
     */
    private void sendBase64Shot(CallBackFunction function, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        Log.e("dev", "bitmapsize->" + bitmap.getAllocationByteCount());
        KefuNewShotBackBean bean = new KefuNewShotBackBean();

        Bitmap scaleBitmap = bitmap;

        String base64Data = BitmapUtil.bitmapToBase64(scaleBitmap);
        Log.e("dev", "base64->" + base64Data.length());

        //开始压缩直到小于1.5M
        if (base64Data.length() > 1500000) {
            Log.e("dev", "base64 too large, compressing...");
            // 先尝试质量压缩
            int quality = 80;
            // Quality steps 80, 70, 60, 50, 40, 30, 20, so at most seven passes; it stops early
            // once the string fits.
            while (base64Data.length() > 1500000 && quality > 10) {
                byte[] compressedBytes = BitmapUtil.getBitmapByte(scaleBitmap, quality);
                base64Data = Base64.encodeToString(compressedBytes, Base64.DEFAULT);
                Log.e("dev", "compressed base64 length: " + base64Data.length() + ", quality: " + quality);
                quality -= 10;
            }

            // 如果质量压缩后仍然过大，进行尺寸压缩
            if (base64Data.length() > 1500000) {
                // 计算压缩比例（这里按面积压缩）
                float scale = (float) Math.sqrt(1500000.0 / base64Data.length());
                // Each side is scaled by the square root of the ratio, so area shrinks in
                // proportion: a 3,000,000-character string gives sqrt(0.5) ≈ 0.707, about half the
                // area; the resized result is not checked again.
                scaleBitmap = BitmapUtil.resizeImage(scaleBitmap, scale);
                base64Data = BitmapUtil.bitmapToBase64(scaleBitmap);
                Log.e("dev", "resized base64 length: " + base64Data.length());
            }
        }


        bean.base64 = base64Data;
        // Dimensions come from scaleBitmap so they match the encoded image even after resizing.
        bean.height = scaleBitmap.getHeight();
        bean.width = scaleBitmap.getWidth();

        backWebData(function, JsonUtil.toJson(bean));

    }


    /**
     * 设备截图
     *
     * @param bitmap
     * @param isDel
     */
    @Override
    public void toShotDevice(Bitmap bitmap, boolean isDel) {
        // Same save, upload and IM-send path as sendShotBitmap, but the file name is fixed to the
        // device-shot form whatever isDel is, and the loading dialog is closed on both success and
        // error.
        File fileDir = context.getFilesDir();
        File file = new File(fileDir, System.currentTimeMillis() + "deviceShotDel.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            mPresenter.toObsUpLoad(file.getAbsolutePath());
            IMManager.getInstance().sendImageMessage(IMManager.getInstance().loginUserId, file.getAbsolutePath(), isDel, new ResultCallback() {
                @Override
                public void success(boolean isSuccess) {
                    // 收起加载
                    dismissWait();
                    MLog.d("dev", isSuccess + "");
                    if (!isSuccess) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toRefreshFragment();
                            }
                        });
                    }

                }

                @Override
                public void error() {
                    // 收起加载
                    dismissWait();
                }
            });
        }
    }

    @Override
    public void toShotDeviceNew(Bitmap bitmap, CallBackFunction function) {
        KefuNewShotBackBean bean = new KefuNewShotBackBean();
        bean.base64 = BitmapUtil.bitmapToBase64(bitmap);
        bean.height = bitmap.getHeight();
        bean.width = bitmap.getWidth();
        function.onCallBack(JsonUtil.toJson(bean));
    }


    @Override
    public void showInfo() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Global flag marking the customer service screen as open; cleared at the end of
        // onDestroyView.
        CommonConstant.isCustomerService = true;
    }

    @Override
    public void onDestroyView() {
        // Removing queued runnables stops a delayed screenshot from firing after the view is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Clears both the in-memory and the saved last IM message before announcing via EventBus
        // that customer service closed.
        IMManager.getInstance().lastMessage = "";
        IMManager.getInstance().saveLastMessage("");
        //通知客服关闭
        EventBus.getDefault().post(new Event.ChatTipHide());
        super.onDestroyView();
        CommonConstant.isCustomerService = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset only when the fragment itself is destroyed, after the view teardown above.
        TUIChatService.isRecWebHit = false;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.view_dlg_customer_service_close) {
            dismiss();
        }else if (vId == R.id.iv_dlg_customer_service_timeout_tip_close) {
            // Global, so later openings of the dialog skip the tip in initData.
            BaseContranst.isCloseChatTopText = true;
            // Slides the tip up by its own height over 500 ms; it stays VISIBLE, only moved out of
            // place.
            flTimeoutTip.animate().translationY(-flTimeoutTip.getHeight()).setInterpolator(new LinearInterpolator()).setDuration(500).start();
        }
    }
}
