/*
 * Hosts a customer-service web page in a bridged web view, with a title bar, a loading overlay and
 * handlers that the page calls through the bridge. initView builds the page URL, creates the web
 * view with mWebHandlerContact as its handler and lays the loading overlay on top. initData
 * creates the pay model and HTTP task and pushes the content below the title bar. Bridge calls
 * store the page's callback in a field, then start a payment, an image pick or a file chooser. The
 * pay listeners, onActivityResult and onRequestPermissionsResult later answer that stored
 * callback, and lifecycle calls are forwarded to the web view.
 */
package com.almenia.android.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;
import com.qiniu.android.utils.StringUtils;
import com.almenia.android.LocalVariant;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.pay.PayModelImpl;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.android.pay.inf.AliPayResultListener;
import com.almenia.android.pay.inf.GoogleResultListener;
import com.almenia.android.pay.inf.IPayModel;
import com.almenia.android.pay.inf.PayResultListener;
import com.almenia.android.ui.function.search.AppToolActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.ResourceSelectDataBackBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.web.GooglePayInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.model.UserManager;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;



import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;

/**
 * 客服
 */
public class WebViewFragmentKefu extends BaseMVPFragment<WebViewFragmentContract.Presenter,WebViewFragmentContract.View>
        implements WebViewFragmentContract.View, View.OnClickListener {

    /**
     * Request codes. 1001 is the image-pick activity result. 1002 and 1004 are the runtime
     * permission requests made by openPicSelect before and from Android 13. 1003 is the
     * file-chooser activity result. onActivityResult and onRequestPermissionsResult branch on
     * these codes.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_PERMISSION = 1002;
    private static final int REQUEST_CODE_FILE_PICKER = 1003;
    private static final int REQUEST_CODE_PERMISSION_ANDROID13 = 1004;

    /**
     * Bridge callback stored by openPicSelect. It is answered with a JSON
     * ResourceSelectDataBackBean, or with an empty string when no image comes back. Only the
     * cancel path in onActivityResult resets it to null; otherwise the next openPicSelect replaces
     * it.
     */
    private CallBackFunction mPicSelectCallback;
    private WebBackInfo mPicSelectParam;//选择相册参数
    private  String mBackUrl;
    private final String TAG = WebViewFragmentKefu.class.getSimpleName();
    private WebSwipeRefreshLayout mSrfly;
    private CustomWebView mBridgeWebView;
    private FrameLayout mVgTitle;
    private LinearLayout webLayout;
    private View loadingView;
    private ImageView mBtnClose;
    private ImageView mBtnBack;
    private TextView mTvTitle;
    private TextView tvRefreshTopRight;
    private TextView tvCloseTopRight;
    private WeakReference<WebViewCallBack> mCallBack;
    /**
     * Created and subscribed in initData; the Google Play listener uses it, so a Google payment
     * must not start before initData has run.
     */
    private HttpTask mHttpTask;
    private IPayModel iPayModel;
    /**
     * A resultType of 1 means success and answers "true"; any other value answers "false". If no
     * bridge callback is stored, nothing happens at all, including the success statistics below.
     */
    private PayResultListener wxPayResultListener=new PayResultListener() {
        @Override
        public void payResult(int resultType) {
            if (mCallBackFunction!=null){
                mCallBackFunction.onCallBack(resultType==1?"true":"false");
                if (resultType==1){//支付成功 统计
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    LocalVariant.BaiduToSetAction("PURCHASE");
                    // Channel-specific purchase reports follow the main success event; a build can
                    // match at most one of these channel names.
                    if (ReqCfg.ChannelName.equals("oppo")){
                        //oppo 上报充值行为
                        HttpManager.getInstance().toSendOppo(7);
                    }
                    if (ReqCfg.ChannelName.equals("vivo")){
                        // A missing vivo token reads as the default empty string, and a blank
                        // token skips the report.
                        String token= SharedPreUtil.getString(BaseApplication.context(),"sp_vivo_token","");
                        if (!StringUtils.isBlank(token)){
                            HttpManager.getInstance().toSendVIVO("PAY",token);
                        }
                    }
                }
            }
        }
    };
    /**
     * Alipay reports success as 9000, and only that code answers "true" and triggers the
     * statistics; every other code answers "false".
     */
    private AliPayResultListener aliPayResultListener = new AliPayResultListener() {
        @Override
        public void payResult(int resultType) {
            if (mCallBackFunction!=null) {
                mCallBackFunction.onCallBack(resultType == 9000 ? "true" : "false");
                if (resultType == 9000) {//支付成功 统计
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    LocalVariant.BaiduToSetAction("PURCHASE");
                    if (ReqCfg.ChannelName.equals("oppo")) {
                        //oppo 上报充值行为
                        HttpManager.getInstance().toSendOppo(7);
                    }
                    if (ReqCfg.ChannelName.equals("vivo")) {
                        String token = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
                        if (!StringUtils.isBlank(token)) {
                            HttpManager.getInstance().toSendVIVO("PAY",token);
                        }
                    }
                }
            }
        }
    };

    /**
     * onError and onSuccess hop to the UI thread before touching the bridge callback; onPay runs
     * on whichever thread calls it.
     */
    private GoogleResultListener googleResultListener=new GoogleResultListener() {
        @Override
        public void onError(String message) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallBackFunction!=null){
                        mCallBackFunction.onCallBack("false");
                    }
                }
            });
        }

        @Override
        public void onSuccess(String order,String t) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The order is reported to the server, but the response and any error are both
                    // ignored, and the page is told "true" without waiting for the request.
                    mHttpTask.startTaskThred(HttpManager.getInstance().googlePlayResult(order,t), new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
                    if (mCallBackFunction!=null){
                        mCallBackFunction.onCallBack("true");
                    }
                }
            });
        }

        @Override
        public void onPay(String packageName, String orderId) {
            // Same reporting as onSuccess, but done directly on the caller's thread.
            mHttpTask.startTaskThred(HttpManager.getInstance().googlePlayResult(packageName,orderId), new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
            if (mCallBackFunction!=null){
                mCallBackFunction.onCallBack("true");
            }
        }
    };

    @Override
    public WebViewFragmentContract.Presenter getPresenter() {
        return new WebViewFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentweb_kefu;
    }

    @Override
    public WebViewFragmentContract.View getMvpView() {
        return this;
    }

    /**
     * Scales down to fit inside maxWidth by maxHeight while keeping the aspect ratio; a bitmap
     * already within both limits is returned as the same object. Example: 3000x4000 into 1080x1920
     * gives widthScale 0.36 and heightScale 0.48, so the factor is 0.36 and the result is
     * 1080x1440.
     */
    private Bitmap compressBitmap(Bitmap original, int maxWidth, int maxHeight) {
        int originWidth = original.getWidth();
        int originHeight = original.getHeight();
        if (originWidth <= maxWidth && originHeight <= maxHeight) {
            return original;
        }
        float widthScale = (float) maxWidth / originWidth;
        float heightScale = (float) maxHeight / originHeight;
        float scaleFactor = Math.min(widthScale, heightScale);
        int scaledWidth = Math.round(originWidth * scaleFactor);
        int scaledHeight = Math.round(originHeight * scaleFactor);

        return Bitmap.createScaledBitmap(original, scaledWidth, scaledHeight, true);
    }

    /**
     * Turns the picked image into a JPEG data URL and sends it to the page as a one-item list with
     * an empty error. Any exception along the way, such as an unreadable URI, is caught. The catch
     * shows a toast and sends the same bean with an empty list and an error text.
     */
    private void convertImageToBase64(Uri uri) {
        try {
            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode; compressBitmap then throws, and
            // the catch reports the failure to the page.
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // 压缩图片
            Bitmap compressedBitmap = compressBitmap(originalBitmap, 1080, 1920);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            // NO_WRAP keeps the Base64 on a single line, so the data URL contains no line breaks
            // when embedded in the JSON.
            String base64Image = "data:image/jpeg;base64," + Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);

            //  通过JSBridge回调返回base64字符串
            ResourceSelectDataBackBean backBean=new ResourceSelectDataBackBean();
            backBean.list=new ArrayList<>();
            backBean.list.add(base64Image);
            backBean.error="";
            if (mPicSelectCallback != null) {
                mPicSelectCallback.onCallBack(JsonUtil.toJson(backBean));
            }
            // The bitmaps are recycled only after the string is built and sent, since the encoded
            // bytes no longer need them.
            originalBitmap.recycle();
            compressedBitmap.recycle();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show("图片处理失败");
            if (mPicSelectCallback != null) {
                ResourceSelectDataBackBean backBean=new ResourceSelectDataBackBean();
                backBean.list=new ArrayList<>();
                backBean.error="图片处理失败";
                mPicSelectCallback.onCallBack(JsonUtil.toJson(backBean));
            }
        }
    }

    // 权限检查和处理
    private void openFilePicker(Intent intent) {
        // 保存当前intent用于权限回调
        currentIntent = intent;

        // Android 13 (TIRAMISU) replaced storage reads with per-media-type permissions. The
        // request goes through PermissionRequester2 with the activity, so its outcome arrives in
        // the callback below and not through the request codes handled in
        // onRequestPermissionsResult.
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要分别申请
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // 使用权限工具类检查
        PermissionRequester2.request(getActivity(), new PermissionCallback() {

            // Wraps the intent saved in currentIntent in a chooser; the picked file comes back in
            // onActivityResult under REQUEST_CODE_FILE_PICKER.
            @Override
            public void requestPermissionsSuccess() {
                // 权限已授予，启动文件选择器
                startActivityForResult(Intent.createChooser(currentIntent, "选择文件"), REQUEST_CODE_FILE_PICKER);
            }

            // Answering the web view's callback with null ends the pending file request, and
            // clearing the field stops it from being answered a second time.
            @Override
            public void denyPermission(@NonNull String[] permissions) {
                Toaster.show("需要存储权限才能选择文件");
                if (mFileUploadCallback5 != null) {
                    mFileUploadCallback5.onReceiveValue(null);
                    mFileUploadCallback5 = null;
                }
            }

            @Override
            public void denyNotRemindPermission(@NonNull String[] permissions) {
                Toaster.show("需要存储权限才能选择文件");
                if (mFileUploadCallback5 != null) {
                    mFileUploadCallback5.onReceiveValue(null);
                    mFileUploadCallback5 = null;
                }
            }

        }, permissions);
    }

    /**
     * Holds the chooser intent between the permission request and its grant callback.
     */
    private Intent currentIntent = null;


    /**
     * The picked image comes back in onActivityResult under REQUEST_CODE_PICK_IMAGE.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The pay model and HTTP task are created here, so bridge payment calls made before initData
     * would find them null. The top margin of 50 dp, converted to pixels for the current density,
     * leaves room for the title bar. This matches hideTop(false).
     */
    @Override
    public void initData() {
        iPayModel = new PayModelImpl();
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        mPresenter.loadWeb();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
        int marginInDp = 50; // 要设置的边距，单位为 dp
        int marginInPx = ScreenUtil.dip2px(BaseApplication.context(), marginInDp);
        layoutParams.setMargins(0, marginInPx, 0, 0); // 仅设置顶边距
        webLayout.setLayoutParams(layoutParams);

        mVgTitle.setVisibility(View.VISIBLE);
        mBtnBack.setImageResource(R.drawable.icon_black_back);
    }

    @Override
    public void initListener() {
        mBtnBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mVgTitle = mContentView.findViewById(R.id.vg_title);
        webLayout=mContentView.findViewById(R.id.vg_content);
        mBtnBack = mContentView.findViewById(R.id.btn_back);
        mBtnClose = mContentView.findViewById(R.id.btn_close);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        tvRefreshTopRight = mContentView.findViewById(R.id.tv_top_right_refresh);
        tvCloseTopRight = mContentView.findViewById(R.id.tv_top_right_close);

        mTvTitle.setVisibility(View.VISIBLE);
        mBtnBack.setImageResource(R.drawable.icon_web_white_back);
        tvCloseTopRight.setVisibility(View.GONE);

        // The page URL is looked up by id 1011, and the request info is appended as query
        // parameters. mapJsonForWeb is told whether the URL already has a query string.
        WebViewReqInfo req = new WebViewReqInfo();
        String url= PreManager.getInstance().getAppOpenPageUrl(1011L);
        String mUrl = url + req.mapJsonForWeb(url.contains("?"));
        // Passing mWebHandlerContact routes the page's bridge calls to the handlers defined below.
        mBridgeWebView = CustomWebView.build(this,webLayout,
                R.layout.web_error_page_zx,mUrl,mWebHandlerContact);
        // The overlay fills the web view. It is removed after 3000 ms even if
        // the page never calls hideLoading.
        if(null==loadingView){
            loadingView = View.inflate(getContext(), R.layout.web_loading_page, null);
            mBridgeWebView.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //手动隐藏loading页面
            mBridgeWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the page has already called hideLoading, loadingView is null and this
                    // delayed call does nothing.
                    mWebHandlerContact.hideLoading();
                }
            }, 3000L);
        }
    }

    /**
     * Replaces mBridgeWebView with a web view for the given URL that has no bridge handler, so
     * later lifecycle forwarding goes to this new view.
     */
    @Override
    public void loadWeb(String url) {
        mBridgeWebView = CustomWebView.build(this,mSrfly,
                R.layout.web_error_page_zx,url,null);
        mBridgeWebView.setDefaultFontType(); // 设置默认字体
    }

    /**
     * Handles three cases. An image pick that returns data becomes a data URL, and one without
     * data answers "". A file pick fills whichever file callback is pending. Any other
     * combination, such as a cancelled file pick, lands in the last branch. That branch answers
     * the image callback only for the image request code, and answers and clears both file
     * callbacks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri selectedImageUri = data.getData();
                convertImageToBase64(selectedImageUri);
            } else {
                // 未选择图片
                if (mPicSelectCallback != null) {
                    // This answer is an empty string, not the JSON bean used on success and
                    // failure.
                    mPicSelectCallback.onCallBack("");
                }
            }
        }  else if (requestCode == REQUEST_CODE_FILE_PICKER && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri result = data.getData();

                // 两种回调方式都处理
                if (mFileUploadCallback != null) {
                    mFileUploadCallback.onReceiveValue(result);
                    mFileUploadCallback = null;
                } else if (mFileUploadCallback5 != null) {
                    mFileUploadCallback5.onReceiveValue(new Uri[]{result});
                    mFileUploadCallback5 = null;
                }
            }else{
                // 未选择文件
                if (mFileUploadCallback != null) {
                    mFileUploadCallback.onReceiveValue(null);
                    mFileUploadCallback = null;
                } else if (mFileUploadCallback5 != null) {
                    mFileUploadCallback5.onReceiveValue(null);
                    mFileUploadCallback5 = null;
                }
            }
        } else {
            // 用户取消
            if (requestCode == REQUEST_CODE_PICK_IMAGE && mPicSelectCallback != null) {
                mPicSelectCallback.onCallBack("");
                mPicSelectCallback = null;
            }

            // 取消文件选择
            if (mFileUploadCallback != null) {
                mFileUploadCallback.onReceiveValue(null);
                mFileUploadCallback = null;
            }
            if (mFileUploadCallback5 != null) {
                mFileUploadCallback5.onReceiveValue(null);
                mFileUploadCallback5 = null;
            }
        }
    }

    /**
     * The back button does not step back through the page history; it posts a close event, and
     * closing is left to that event's subscribers.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_back){
            EventBus.getDefault().post(new Event.CloseFefu());
        }
    }

    /**
     * The web view is destroyed before the fragment's own view teardown.
     */
    @Override
    public void onDestroyView() {
        mBridgeWebView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        mBridgeWebView.onPauseP();
        super.onPause();
    }

    /**
     * Results of the two requests made by openPicSelect. Each asks for a single permission, so
     * only the first grant result is checked. A denial sends a JSON error to the page but keeps
     * the stored callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION ||
                requestCode == REQUEST_CODE_PERMISSION_ANDROID13) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                // 这两个请求码只来自图片选择
                openImagePicker();
            } else {
                Toaster.show("需要存储权限才能选择文件");

                if (mPicSelectCallback != null) {
                    ResourceSelectDataBackBean backBean=new ResourceSelectDataBackBean();
                    backBean.list=new ArrayList<>();
                    backBean.error="需要存储权限才能选择文件";
                    mPicSelectCallback.onCallBack(JsonUtil.toJson(backBean));
                }
            }
        }
    }

    @Override
    public void onResume() {
        mBridgeWebView.onResumeP();
        super.onResume();
    }

    /**
     * Shared by the Google, Alipay and WeChat flows; each new payment overwrites it, so only the
     * latest page request receives a result.
     */
    private CallBackFunction mCallBackFunction;

    /**
     * Adds the two file-chooser hooks to the shared bridge handler contract.
     */
    public interface WebHandlerContact extends com.almenia.android.ui.web.WebHandlerContact {
        /**
         * 打开文件选择器（Android 5.0+）
         */
        boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        /**
         * 打开文件选择器（传统方式）
         */
        void openFileChooser(ValueCallback<Uri> uploadMsg);
    }

    /**
     * Assigned at construction, so it already exists when initView passes it to the web view and
     * schedules hideLoading.
     */
    private WebHandlerContact mWebHandlerContact = new WebHandlerContact() {

        @Override
        public void googlepay(GooglePayInfo googlePayInfo, CallBackFunction callBackFunction) {
            // Stored before the payment starts so googleResultListener can answer it.
            mCallBackFunction=callBackFunction;
            iPayModel.payGoogle(getActivity(),googlePayInfo,googleResultListener);
        }
        @Override
        public void interGuaGua() {
            //国内刮刮卡
            GgYunHomeActivity.launch(getActivity(), UserManager.getInstance().getJWTToken(), UserManager.getInstance().getUserId());
        }

        @Override
        public void skipAppTool() {
            //跳转应用工具列表
            AppToolActivity.toActivity(getActivity());
        }

        @Override
        public void hideBack(boolean isHide) {
            // INVISIBLE keeps the button's space, so the title does not shift.
            mBtnBack.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE );
        }

        /**
         * 隐藏加载中动图
         */
        @Override
        public void hideLoading(){
            // Removing the overlay and setting the field to null makes the call safe to repeat;
            // both the page and the 3000 ms timer call it.
            if(null!=loadingView){
                mBridgeWebView.removeView(loadingView);
                loadingView = null;
            }
        }

        @Override
        public void onCommandResult(String result) {

        }

        @Override
        public void setRightBtn(String name) {
            // A null or blank name hides the right-hand button.
            if (!StringUtils.isBlank(name)) {
                tvCloseTopRight.setVisibility(View.VISIBLE);
                tvCloseTopRight.setText(name);
            } else {
                tvCloseTopRight.setVisibility(View.GONE);
            }
        }

        @Override
        public void setRightBtnRefresh(boolean isShow) {
            tvRefreshTopRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setNavBackgroundColor(NavBackgroundColorInfo navBackgroundColorInfo) {
            // 设置透明度和背景颜色
            // Color.rgb takes components from 0 to 255, and the alpha fades only the title bar's
            // background, not its children.
            mVgTitle.setBackgroundColor(Color.rgb(navBackgroundColorInfo.r, navBackgroundColorInfo.g, navBackgroundColorInfo.b));
            // a is expected in 0..1 and scaled to 0..255; for example, a = 0.5 gives
            // Math.round(127.5) = 128.
            mVgTitle.getBackground().setAlpha(Math.round(navBackgroundColorInfo.a * 255));
        }

        @Override
        public void openPicSelect(WebBackInfo data, CallBackFunction backFunction) {
            // Both values are stored before any permission prompt, because the picker may open
            // later from onRequestPermissionsResult.
            mPicSelectCallback = backFunction;
            mPicSelectParam = data;

            // Checks only the one permission needed to read images. If it is missing, the
            // fragment's own requestPermissions is used, so the answer comes back to
            // onRequestPermissionsResult with code 1004 or 1002.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+ 分别申请媒体权限
                if (getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                            REQUEST_CODE_PERMISSION_ANDROID13);
                } else {
                    openImagePicker();
                }
            } else {
                // 低版本使用旧权限
                if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_CODE_PERMISSION);
                } else {
                    openImagePicker();
                }
            }
        }

        @Override
        public void openShare(String extras) {

        }

        @Override
        public void closeWeb() {
           // Only acts when the host is NewMainActivity; under any other activity the call does
           // nothing.
           if(getActivity() instanceof NewMainActivity){
               ((NewMainActivity) getActivity()).hideWebFragment();
           }
        }

        @Override
        public void hideTop(boolean hide) {
            // hide = false restores the 50 dp top margin, the title bar and the black back icon.
            // hide = true removes the margin, hides the bar and switches to the white icon.
            if(!hide){
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
                int marginInDp = 50; // 要设置的边距，单位为 dp
                int marginInPx = ScreenUtil.dip2px(BaseApplication.context(), marginInDp);
                layoutParams.setMargins(0, marginInPx, 0, 0); // 仅设置顶边距
                webLayout.setLayoutParams(layoutParams);

                mVgTitle.setVisibility(View.VISIBLE);
                mBtnBack.setImageResource(R.drawable.icon_black_back);
            }else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0); // 去掉边距
                webLayout.setLayoutParams(layoutParams);

                mVgTitle.setVisibility(View.GONE);
                mBtnBack.setImageResource(R.drawable.icon_web_white_back);
            }
        }

        @Override
        public void alipay(String msg, CallBackFunction callBackFunction) {
                // Without Alipay installed, the page is answered "false" at once and
                // mCallBackFunction is left unchanged.
                if (!WebViewActivity.checkAliPayInstalled(getActivity())) {
                    Toaster.show(R.string.aipay_uninstall);
                    callBackFunction.onCallBack("false");
                    return;
                }
            mCallBackFunction=callBackFunction;
            iPayModel.payZFB(getActivity(),msg,aliPayResultListener);

        }

        @Override
        public void wxpay(WebWxPayInfo webWxPayInfo, CallBackFunction callBackFunction) {
            mCallBackFunction=callBackFunction;
            iPayModel.payWx(getActivity(), webWxPayInfo, wxPayResultListener);
        }


        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored before the permission flow starts; returning true tells the
            // WebView that this app will answer it.
            mFileUploadCallback5 = filePathCallback;
            openFilePicker(fileChooserParams.createIntent());


            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Only records the callback; it is answered by the next file-picker result or
            // cancellation in onActivityResult.
            mFileUploadCallback = uploadMsg;
        }

        // 环境切换
        @Override
        public void environmentSwitching(int position) {

        }

        @Override
        public void setTitle(String title) {
            mTvTitle.setText(title);
        }
    };
    /**
     * Array callback from onShowFileChooser and single-URI callback from openFileChooser; each is
     * set to null once answered, so it is invoked at most once.
     */
    private ValueCallback<Uri[]> mFileUploadCallback5;
    private ValueCallback<Uri> mFileUploadCallback;

}
