/*
 * Renders one device tile in a preview grid and turns taps on it into navigation, dialogs,
 * EventBus posts or presenter calls. The presenter drives the tile by calling toBindData,
 * toBindDataAi, the three showCover overloads and showVPNState. Each of these reads the shared
 * fields mItemBean, count, isBatchAction, selectId and isFirst. toBindData is the main path: it
 * sizes the controls for the density level, marks batch selection, picks a cover source, maps the
 * job and health state to a loading or error overlay, and fills in the VPN bar, name and expiry
 * text. initView must run before initListener and binding, because those dereference the looked-up
 * views. Screenshot updates are registered while the tile is attached to a window, unless the
 * presenter reports desktop preview mode.
 */
package com.almenia.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.evtedex.commcon.local.LocalManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.MVPException;
import com.lib.base.mvp.page.BaseMVPView;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.screencap.ScreencapManager;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.yunphone.AntiFraudDialog;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.ChooseResolutionDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.inf.AntiFraudDialogListener;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.DeviceExtendJson;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;
import com.almenia.data.model.UserManager;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lib.base.stack.ActivityStack;

/**
 * @Description: 预览子项
 */
public class TxPreItemView extends BaseMVPView<TxPreItemViewContract.Presenter,TxPreItemViewContract.View> implements View.OnClickListener, TxPreItemViewContract.View {
    /**
     * Colored status dot: its background is set from the job or health state in toBindData,
     * setLoadingView and setErrorView.
     */
    private View viewHealthState;
    private ImageView ivInfoMore;
    private ImageView ivShotScreen;
    private ImageView ivCover;
    private FrameLayout flLoading;//电话加载中
    private FrameLayout flError;//异常的提示
    private TextView tvLoading;
    private ImageView ivAuthorizationDevice;//授权设备
    private ImageView ivMyAuthorization;//我被授权设备
    private TextView tvExpireTime;//过期时间
    private TextView tvMobileName;//手机名称
    private ImageView ivModelLogo; // Vip标识
    private ImageView ivError;
    private TextView tvError;
    private TextView flError1Fix;//任务时候的刷新
    /**
     * Device currently bound to this tile, replaced on every toBindData call. Cover loading, click
     * handling, goIn and the VPN bar all read it, and many of them return early while it is null.
     */
    private UserMobileDevice mItemBean;
    /**
     * True until the first toBindData call that carries device info. That first bind shows the
     * placeholder and then loads imageData or the screenshot; later binds take the other branches.
     */
    private boolean isFirst = true;
    /**
     * Kept from the constructor. It is cast to Activity in showCover and to FragmentActivity in
     * showFileDialog, so those paths need the tile to be built with such a context.
     */
    private Context context;
    /**
     * Density level set by toBindData. The values 2, 3 and 4 pick text and icon sizes there and in
     * setLoadingView; any other value leaves the sizes unchanged. It starts at 2 so setLoadingView
     * has a size before the first bind.
     */
    private int count=2;

    /**
     * Holds at most one open resolution chooser. toShowChooseDlg replaces it, and it is cleared on
     * detach, by toCloseDlg and by the dialog's own dismiss callback.
     */
    private ChooseResolutionDialog chooseResolutionDialog;
    //最后一个bitmap cover，用于回收释放内存
    private Bitmap mLastCover;

    /**
     * Batch check mark, shown instead of the more button while batch mode is on.
     */
    private ImageView ivBatchCheck;
    private View viewShadow;
    /**
     * When true, tapping the cover posts a selection event instead of entering the device.
     */
    private boolean isBatchAction=false;
    /**
     * DeviceOrderIDs the caller treats as selected. toBindData replaces the reference with the
     * caller's set instead of copying it.
     */
    private HashSet<Long> selectId = new HashSet<>();

    /**
     * VPN bar; its visibility is decided in toBindData and changed again in showVPNState.
     */
    private LinearLayout layoutVPN;
    private ImageView viewVPNState;
    private TextView tvVPNName;
    private TextView tvVPNReconnect;
    private ImageView viewVPNLoading;

    //1、初始化配置
    DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build();


    /**
     * Each of the three constructors only stores the context, which later Glide loads, dialogs and
     * resource lookups use.
     */
    public TxPreItemView(@NonNull Context context) {
        super(context);
        this.context = context;

    }


    public TxPreItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public TxPreItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    /**
     * Runs the Glide load on the UI thread by posting through the Activity, so the presenter may
     * call it from any thread. Memory and disk caching are turned off, so each frame's bytes are
     * decoded fresh instead of being matched to an earlier cached result.
     */
    @Override
    public void showCover(byte[] bytes) {
        // If the views are not looked up yet (ivCover still null), nothing is posted and the frame
        // is dropped.
        if (context!=null) {
            if (ivCover!=null){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.d("pre截图", "7");
                        // A missing presenter is handled the same as desktop preview: the model's
                        // desk icon is shown instead of the frame.
                        if (mPresenter == null || mPresenter.IsDesktopPreview()) {
                            setDeskCover();
                        } else {
                            if (TxPreItemView.this.context != null) {
                                try {
                                    Glide.with(TxPreItemView.this.context)
                                            .load(bytes)
                                            .skipMemoryCache(true)
                                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                            .transform(new CenterCrop(),
                                                    new RoundedCorners(ScreenUtil.dip2px(TxPreItemView.this.context, 10)))
                                            .into(ivCover);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            }
        }

    }

    /**
     * Builds a new presenter on every call; initMvp calls it only while mPresenter is null, so one
     * tile keeps one presenter.
     */
    @Override
    public TxPreItemViewContract.Presenter getPresenter() {
        return new TxPreItemViewPresenter();
    }




    /**
     * 图片渲染
     *
     * @param cover 封面
     */
    @Override
    public void showCover(String cover) {
        // Loads the image from the path that ScreencapManager keeps for the bound device's
        // DeviceOrderID, with the same cache-skipping, center crop and 10dp rounded corners as the
        // byte overload.
        if (context!=null) {
            if (ivCover!=null){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.d("pre截图", "8");
                        if (mPresenter == null || mPresenter.IsDesktopPreview()) {
                            setDeskCover();
                        } else {
                            if (TxPreItemView.this.context != null) {
                                try {
                                    // A blank path loads nothing, and the cover already shown
                                    // stays in place.
                                    if (!StringUtil.isBlank(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)))) {
                                        Glide.with(TxPreItemView.this.context)
                                                .load(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)))
                                                .skipMemoryCache(true)
                                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).transform(new CenterCrop(),
                                                        new RoundedCorners(ScreenUtil.dip2px(TxPreItemView.this.context, 10)))
                                                .into(ivCover);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            }
        }
    }


    /**
     * 图片渲染
     *
     */
    @Override
    public void showCover(final Bitmap bitmap) {
        // Null or already recycled bitmaps are rejected before posting, so no runnable is queued
        // for them.
        if (context != null && ivCover != null && bitmap != null && !bitmap.isRecycled()) {
            try {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the bitmap may be recycled
                        // between posting and running.
                        if (bitmap.isRecycled()) return;
                        // Here a null presenter falls through to drawing the bitmap, while the
                        // other two overloads show the desk icon in that case.
                        if (mPresenter != null && mPresenter.IsDesktopPreview()) {
                            // In desktop preview the frame is never shown, so it is recycled at
                            // once and the desk icon is loaded instead.
                            recycleQuiet(bitmap);
                            setDeskCover();
                            return;
                        }

                        // Before the first layout pass both sizes are 0; the bitmap is then shown
                        // as delivered, without cropping or rounding.
                        int vw = ivCover.getWidth();
                        int vh = ivCover.getHeight();

                        // 用 Canvas+BitmapShader 做中心裁切 + 圆角
                        Bitmap show = (vw > 0 && vh > 0)
                                ? centerCropRounded(bitmap, vw, vh, ScreenUtil.dip2px(context, 10))
                                : bitmap;

                        // 记录旧的（可能是上一轮生成的）
                        Bitmap old = mLastCover;

                        // The new cover is attached before the old one is recycled, so the
                        // ImageView never draws a recycled bitmap.
                        ivCover.setImageBitmap(show);
                        // mLastCover always points at the bitmap the ImageView displays, which is
                        // what makes it safe to recycle when the next frame replaces it. Example:
                        // frame A is cropped to A2 and shown; then frame B is cropped to B2. A2 is
                        // recycled after B2 is set, and B is recycled because it differs from B2.
                        mLastCover = show;

                        // 关键：只有在 show != old 且 old 已经不在用了，再回收
                        if (old != null && old != show && !old.isRecycled()) {
                            old.recycle();
                        }

                        // 回收传进来的 bitmap（只要它不等于最终显示的）
                        if (bitmap != show && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null and already recycled bitmaps are ignored, so callers need no checks of their own.
     */
    private static void recycleQuiet(Bitmap b) {
        if (b == null) return;
        if (!b.isRecycled()) b.recycle();
    }


    /**
     * 中心裁切：等比缩放铺满后居中，支持圆角
     *
     * @param src    原图
     * @param dstW   目标宽（ImageView宽）
     * @param dstH   目标高（ImageView高）
     * @param radius 圆角半径（像素），传0则不圆角
     */
    private static Bitmap centerCropRounded(
            Bitmap src,
            int dstW,
            int dstH,
            float radius
    ) {
        // Returns the source itself only when no scaling and no rounding are needed; callers
        // compare references to tell this case apart.
        if (src.getWidth() == dstW && src.getHeight() == dstH && radius <= 0) {
            // 宽高一致且不需要圆角，直接返回
            return src;
        }
        // ARGB_8888 keeps an alpha channel, so the pixels outside the rounded rectangle stay
        // transparent.
        Bitmap out = Bitmap.createBitmap(dstW, dstH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // 缩放系数（等比取最大值，保证铺满）
        float scale = Math.max(dstW / (float) src.getWidth(),
                dstH / (float) src.getHeight());

        // The larger of the two ratios makes the image cover both sides, and the overflow is split
        // evenly. Example: a 1080x1920 source into 300x400 gives scale = max(0.278, 0.208) = 0.278
        // and a scaled size of 300x533.3. Then dx = 0 and dy = (400 - 533.3) / 2 = -66.7, so about
        // 67 px are cut from the top and from the bottom.
        float dx = (dstW - src.getWidth() * scale) / 2f;
        float dy = (dstH - src.getHeight() * scale) / 2f;

        // Scaling is applied first and the translation second, so dx and dy are in output pixels.
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(dx, dy);

        if (radius > 0) {
            // 圆角模式：Canvas + RoundRect + BitmapShader
            BitmapShader shader = new BitmapShader(src,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The local matrix places the source in output space exactly as drawBitmap would.
            // CLAMP only affects the edges, because the chosen scale leaves no gap to fill.
            shader.setLocalMatrix(m);
            paint.setShader(shader);

            RectF rect = new RectF(0, 0, dstW, dstH);
            // The shader paints the source only inside the rounded rectangle, which gives the
            // center crop and the rounded corners in a single draw.
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            // 普通模式：Canvas.drawBitmap(matrix)
            canvas.drawBitmap(src, m, paint);
        }

        return out;
    }



    /**
     * Layout that the base view inflates; initView looks up its children in mContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.tx_pre_item_view;
    }

    /**
     * Every field used by the listeners and by binding comes from here, so this must run before
     * initListener and before the first toBindData.
     */
    @Override
    public void initView() {
        //封面
        ivCover = mContentView.findViewById(R.id.iv_pre_item_cover);
        //加载
        flLoading = mContentView.findViewById(R.id.fl_pre_item_loading);
        tvLoading = mContentView.findViewById(R.id.tv_pre_item_loading);
        //健康状态
        viewHealthState = mContentView.findViewById(R.id.view_pre_item_health_state);
        //授权设备标志
        ivAuthorizationDevice = mContentView.findViewById(R.id.iv_pre_item_authorization_device);
        //我的授权设备标志
        ivMyAuthorization = mContentView.findViewById(R.id.iv_pre_item_my_authorization);
        // 昵称
        tvMobileName = mContentView.findViewById(R.id.tv_pre_item_phone_name);
        // VIP标识
        ivModelLogo = mContentView.findViewById(R.id.tv_pre_item_phone_model_logo);
        //截屏
        ivShotScreen = mContentView.findViewById(R.id.iv_pre_item_shot_screen);
        //过期时间
        tvExpireTime = mContentView.findViewById(R.id.tv_pre_item_phone_time);
        //异常
        flError = mContentView.findViewById(R.id.fl_pre_item_error);
        ivError = mContentView.findViewById(R.id.iv_pre_item_error);
        tvError = mContentView.findViewById(R.id.tv_pre_item_error);
        // Action text inside the error overlay; setErrorView sets its label, and onClick decides
        // what a tap on it does from the job state.
        flError1Fix = mContentView.findViewById(R.id.tv_pre_item_child1_fix);
        //设备信息更多
        ivInfoMore = mContentView.findViewById(R.id.iv_pre_item_more);
        //批量选择
        ivBatchCheck = mContentView.findViewById(R.id.iv_pre_item_check);
        //封面遮罩
        viewShadow = mContentView.findViewById(R.id.view_pre_item_cover_shadow);

        // vpn布局
        layoutVPN = mContentView.findViewById(R.id.ll_pre_item_top_vpn);
        // Children of the VPN bar, switched between ok, error and connecting looks by
        // showVPNState.
        viewVPNState = mContentView.findViewById(R.id.iv_pre_item_top_vpn_state);
        tvVPNName = mContentView.findViewById(R.id.tv_pre_item_top_vpn_name);
        tvVPNReconnect = mContentView.findViewById(R.id.tv_pre_item_top_vpn_reconnect);
        viewVPNLoading = mContentView.findViewById(R.id.view_pre_item_top_vpn_loading);
    }

    @Override
    public void initData() {
        //渠道读取异常时重新启动
        try{
            // The comparisons exist so that a failure to read the channel name throws here. For
            // example, a null ChannelName makes equalsIgnoreCase throw NullPointerException, which
            // leads to the restart below.
            if(ReqCfg.ChannelName.equalsIgnoreCase("oppo")){
            }
            else if(ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            }
        }
        catch (Exception e){
            MLog.d("cccccc","1");
            // All activities are finished first, then the app starts again from the splash screen.
            ActivityStack.getInstance().finishAll();
            SplashActivity.toActivity(context);
            e.printStackTrace();
        }
        //加载封面
        if (mPresenter == null || mPresenter.IsDesktopPreview()) {
            setDeskCover();
        } else {
            // A stored imageData is loaded as the cover; without it, or without a context or
            // device, the default placeholder drawable is used.
            if(context!=null&&mItemBean!=null&&mItemBean.MobileDeviceInfo!=null&&mItemBean.MobileDeviceInfo.imageData!=null) {
                try {
                    Glide.with(context).load(mItemBean.MobileDeviceInfo.imageData)
                            .transform(new CenterCrop(),
                                    new RoundedCorners(ScreenUtil.dip2px(context, 10)))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .into(ivCover);
                    MLog.d("pre截图","1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else {
                MLog.d("pre截图","2");
                ivCover.setImageResource(R.drawable.bg_s_df_c6);
            }
        }
    }

    @Override
    public void initListener() {
        // The batch check mark has no listener of its own; in batch mode a tap on the cover
        // handles selection.
        ivInfoMore.setOnClickListener(this);
        ivCover.setOnClickListener(this);
        ivShotScreen.setOnClickListener(this);
        flError.setOnClickListener(this);
        flError1Fix.setOnClickListener(this);

        tvVPNReconnect.setOnClickListener(this);
    }

    @Override
    public void initMvp() {
        // The presenter may already exist, because toBindData creates one when it runs before this
        // method.
        if (mPresenter == null) {
            mPresenter = getPresenter();
        }
        if (mPresenter == null || getMvpView() == null) {
            throw new MVPException("Presenter 或者 View 未赋值");
        }
        // The view is attached before subscribe. bindData runs here only if toBindData already
        // stored a device before initMvp ran.
        mPresenter.setView(getMvpView());
        mPresenter.subscribe();
        if (mItemBean!=null){
            mPresenter.bindData(mItemBean);
        }
    }

    /**
     * The tile itself is its own contract view.
     */
    @Override
    public TxPreItemViewContract.View getMvpView() {
        return this;
    }




    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_pre_item_cover://封面点击
                // In batch mode only the selection event is posted. This view does not change
                // selectId, so the check mark changes on the next toBindData.
                if (isBatchAction){
                    if(mItemBean!=null){
                        org.greenrobot.eventbus.EventBus.getDefault().post(new Event.PreBatchActionPreSelect(mItemBean.DeviceOrderID));
                    }
                    break;
                }
                //未绑定手机号先去绑定
                if (StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
                    BindPhoneActivity.toActivity(context);
                    break;
                }
                //首次进入时申请定位权限
                if (!FlavorUtils.isNortaren() && !SharedPreUtil.getBoolean(BaseApplication.context(),
                        "sp_has_get_location" + UserManager.getInstance().getUserId(), false)) {
                    SharedPreUtil.put(BaseApplication.context(),
                            "sp_has_get_location" + UserManager.getInstance().getUserId(), Boolean.TRUE);
                    PermissionRequester2.request(context, new PermissionCallback() {
                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                        }

                        @Override
                        public void requestPermissionsSuccess() {
                            LocalManager.getInstance().start(BaseApplication.context());
                        }
                    }, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                    return;
                }
                if (mItemBean != null) {
                    // Entry needs device info and DeviceHelp.noJob to be true; otherwise the
                    // operation_error toast at the end of this branch is shown.
                    if (mItemBean.MobileDeviceInfo != null && DeviceHelp.noJob(mItemBean.MobileDeviceInfo)) {
                        //我被授权的设备，每天提示一次
                        if (mItemBean.IsAuthoriza && mItemBean.GetType != 4) {
                            if (!TodayUtil.getTodayIsShowAndSave("sp_is_show_today_ac_device"
                                    + UserManager.getInstance().getUserId(), false)) {
                                new CommonDialog2(context, getResources().getString(R.string.has_ac_device_dlg_tip),
                                        getResources().getString(R.string.cancel),
                                        getResources().getString(R.string.ok), new CommonDialogListener() {
                                    @Override
                                    public void cancel() {

                                    }

                                    @Override
                                    public void commit() {
                                        goIn();
                                    }
                                }).show();
                                break;
                            }
                            goIn();
                            break;
                        }
                        //授权设备，每天提示一次防诈骗
                        if (mItemBean.GetType == 4) {
                            if (!StringUtil.isBlank(PreManager.getInstance().getAppOpenPageUrl(1009L))
                                    && !TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti1", false)) {
                                AntiFraudDialog dialog = new AntiFraudDialog(context, 1);
                                dialog.setListener(new AntiFraudDialogListener() {
                                    @Override
                                    public void dismiss() {
                                        goIn();
                                    }
                                });
                                dialog.show();
                                break;
                            }
                            goIn();
                            break;
                        }
                        goIn();
                        break;
                    }
                    Toaster.show(context.getResources().getString(R.string.operation_error));
                }
                break;
            case R.id.iv_pre_item_more://设备信息详情（底部滑动）
                // The posted event carries the bound device and the presenter's current VPN
                // connection flag.
                if(mItemBean!=null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(mItemBean,mPresenter.isVPNConnect()));
                break;
            case R.id.iv_pre_item_shot_screen://截屏
                org.greenrobot.eventbus.EventBus.getDefault().post(new Event.PreShowScreen(mItemBean));
                break;
            case R.id.tv_pre_item_child1_fix://异常修复（一般在填充数据）
                if (mItemBean != null) {
                    if (mItemBean.MobileDeviceInfo != null) {
                        UserMobileDevice data = mItemBean;
                        // The action matches the label that toBindData put on the overlay.
                        // Example: job 14 with health 1 shows the task-fail overlay and calls
                        // toFixTask; job 14 with health 5 calls toRestart; job 1001 calls
                        // toAiCancel; anything else calls toRestart.
                        int jobState = data.MobileDeviceInfo.JobState;

                        //任务异常且设备健康时处理任务
                        if ((jobState == -1 || jobState == 14 || jobState == 15)
                                && data.MobileDeviceInfo.HealthState == 1) {
                            mPresenter.toFixTask(data);
                        }
                        else if(jobState == 1001){
                            mPresenter.toAiCancel();
                        }
                        else if(jobState == 1002){
                            mPresenter.toAiManCancel();
                        }
                        else if(jobState == 1003){
                            mPresenter.toAiVideoCancel();
                        }
                        else {
                            mPresenter.toRestart(data);
                        }

                    }
                }
                break;
            case R.id.tv_pre_item_top_vpn_reconnect://VPN重新连接
                // Reconnect is refused with a toast while a job is running.
                if(isEnableFunc()) {
                    mPresenter.toReconnectVPN();
                }
                break;
            default:
                break;

        }

    }


    /**
     * 判断设备当前是否可操作
     *
     * @return
     */
    private boolean isEnableFunc() {
        // Returns true when there is no device or no device info, and false with a toast only when
        // device info exists and a job is in progress.
        if (mItemBean != null) {
            //判断状态是否能进入
            if (mItemBean.MobileDeviceInfo != null) {
                if (!DeviceHelp.noJob(mItemBean.MobileDeviceInfo)) {
                    Toaster.show(getResources().getString(R.string.operation_error));
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void showFullScreen(UserMobileDevice mItemBean, String s, int isPause, int isChoose) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Screenshot updates are received only while attached and not in desktop preview;
        // onDetachedFromWindow undoes this under the same condition.
        if (mPresenter != null && !mPresenter.IsDesktopPreview()) {
            mPresenter.registerScreencap();
        }
        MLog.e("TxPreItemViewwyc", "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null && !mPresenter.IsDesktopPreview()) {
            mPresenter.unregisterScreencap();
        }

        // An open chooser is closed so it does not stay on screen after its tile has left the
        // window.
        if (chooseResolutionDialog!=null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog=null;
        }
    }

    @Override
    public void showWait() {
        // Uses the shared loading dialog manager, so one loading dialog serves all tiles.
        LoadingDialogManager.getInstance().showLoading(context);
    }

    @Override
    public void dismissWait() {
        LoadingDialogManager.getInstance().dismissLoading();
    }

    @Override
    public void showToast(String msg) {
    }


    /**
     * Shows the loading overlay and hides the error one. The icon is first given its intrinsic
     * size, then resized by count. Example: count 3 or 4 gives a 32dp square, count 2 gives 42dp,
     * and any other count keeps the intrinsic size.
     */
    private void setLoadingView(int stateBg, int tipStr, int tipDrawable) {
        //加载中
        flLoading.setVisibility(View.VISIBLE);
        //异常
        flError.setVisibility(View.GONE);
        tvLoading.setText(context.getResources().getString(tipStr));

        Drawable drawable = getResources().getDrawable(tipDrawable);
        //调用setBounds方法
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The bounds set here are what setCompoundDrawables below uses for the icon size.
        switch (count) {
            case 2:
                drawable.setBounds(0, 0, ScreenUtil.dip2px(context, 42), ScreenUtil.dip2px(context, 42));
                break;
            case 3:
            case 4:
                drawable.setBounds(0, 0, ScreenUtil.dip2px(context, 32), ScreenUtil.dip2px(context, 32));
                break;
        }
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        tvLoading.setCompoundDrawables(null, drawable, null, null);

        viewHealthState.setBackgroundResource(stateBg);
    }

    /**
     * Opposite of setLoadingView: hides the loading overlay, shows the error overlay, and always
     * makes the action text visible with tip1Str as its label.
     */
    private void setErrorView(int stateBg, int errStr, int errDrawable, int tip1Str) {
        //加载中
        flLoading.setVisibility(View.GONE);
        //异常
        flError.setVisibility(View.VISIBLE);
        //异常图片提示
        ivError.setImageResource(errDrawable);
        tvError.setText(context.getString(errStr));

        flError1Fix.setVisibility(View.VISIBLE);
        flError1Fix.setText(context.getString(tip1Str));

        viewHealthState.setBackgroundResource(stateBg);
    }


    private void setDeskCover() {
        try {
            // Loads the model's desk icon from PreManager with 16dp corners and without the
            // cache-skipping options that the screenshot loads use.
            if (context!=null&&mItemBean != null)
                Glide.with(context)
                        .load(PreManager.getInstance().getModelIDDeskIcon(mItemBean.ModelID))
                        .transform(new CenterCrop(),
                                new RoundedCorners(ScreenUtil.dip2px(context, 16)))

                        .into(ivCover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取健康状态
     */
    private int getHealthState(){
        // Returns -1 when there is no device info; the VPN bar hides itself only for health states
        // 3 and 6.
        if (mItemBean!=null&&mItemBean.MobileDeviceInfo!=null){
            return mItemBean.MobileDeviceInfo.HealthState;
        }
        return -1;
    }

    /**
     * 进入设备
     */
    private void goIn(){
        try {
            // A missing device ends entry silently; a device that is busy shows phone_error_tip.
            if(mItemBean==null) return;
            if (mItemBean.MobileDeviceInfo!=null){
                if (DeviceHelp.noJob(mItemBean.MobileDeviceInfo)) {
                    if(mItemBean.MobileDeviceInfo!=null){
                        // MultiMode 1 enters directly. Modes 0 and 2 first look for a resolution
                        // config of this model with the device's height and width, and mode 2 also
                        // requires the same MultiMode. Any other value does nothing. Example:
                        // configs 720x1280 and 1080x1920 with a 1080x1920 device in mode 0 enter
                        // the device; a 900x1600 device with isT30() true opens the chooser
                        // instead.
                        switch (mItemBean.MobileDeviceInfo.MultiMode){
                            case 0://特殊判断
                            {
                                List<PhonereSolutionconfigs> data = PreManager.getInstance().getResolutionListModel(mItemBean.ModelID);
                                if (data!=null&&data.size()>0){
                                    for (PhonereSolutionconfigs phonereSolutionconfigs : data) {
                                        if (phonereSolutionconfigs.Height==mItemBean.MobileDeviceInfo.height&&
                                                phonereSolutionconfigs.Width==mItemBean.MobileDeviceInfo.width
                                                ){
                                            YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo, mItemBean.DeviceOrderID, mItemBean);
                                            return;
                                        }
                                    }
                                }
                                // With no matching config, a device where isT30() is false still
                                // enters; otherwise the chooser gets the model's list, which may
                                // be null or empty.
                                if (!isT30()){
                                    YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo, mItemBean.DeviceOrderID, mItemBean);
                                }
                                else{
                                    toShowChooseDlg(data);
                                }
                                break;
                            }
                            case 1://不变转位，照常进入
                            {
                                YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo, mItemBean.DeviceOrderID, mItemBean);
                                break;
                            }
                            case 2://转位弹窗待选机
                            {
                                List<PhonereSolutionconfigs> data = PreManager.getInstance().getResolutionListModel(mItemBean.ModelID);
                                if (data!=null&&data.size()>0){
                                    for (PhonereSolutionconfigs phonereSolutionconfigs : data) {
                                        if (phonereSolutionconfigs.Height==mItemBean.MobileDeviceInfo.height&&
                                                phonereSolutionconfigs.Width==mItemBean.MobileDeviceInfo.width&&
                                                phonereSolutionconfigs.MultiMode==mItemBean.MobileDeviceInfo.MultiMode
                                        ){
                                            YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo,
                                                    mItemBean.DeviceOrderID, mItemBean);
                                            return;
                                        }
                                    }
                                }
                                if (!isT30()){
                                    YunPhoneInfoActivity.toActivity(context, mItemBean.MobileDeviceInfo, mItemBean.DeviceOrderID, mItemBean);
                                }
                                else{
                                    toShowChooseDlg(data);
                                }
                                break;
                            }
                            default:
                            {
                                break;
                            }

                        }
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_error_tip));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 弹出选择框
     */
    private void toShowChooseDlg(List<PhonereSolutionconfigs> data) {
        // Any earlier chooser is dismissed first, so only one is open per tile.
        if (chooseResolutionDialog!=null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog=null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(context,false,data,
                new ChooseResolutionDialogListener() {
                    @Override
                    public void onClickDismiss(boolean ispre) {
                        if (chooseResolutionDialog!=null) {
                            chooseResolutionDialog.dismiss();
                            chooseResolutionDialog=null;
                        }
                    }

                    @Override
                    public void toChangeResolution(PhonereSolutionconfigs mphonereSolutionconfigs) {
                        // The chosen config goes to the presenter, which can close the dialog
                        // through toCloseDlg.
                        mPresenter.toChangeResolution(mphonereSolutionconfigs);
                    }
                });
        chooseResolutionDialog.show();
    }

    @Override
    public void toBindData(UserMobileDevice mItemBean,int count,boolean isBatchAction,HashSet<Long> selectId) {
        // Creates and subscribes the presenter when binding runs before initMvp, so the bindData
        // call below always has a target.
        if (mPresenter==null){
            mPresenter=new TxPreItemViewPresenter();
            mPresenter.setView(this);
            mPresenter.subscribe();
        }
        // These values are kept so that setLoadingView and toBindDataAi can use them later.
        this.count=count;
        this.isBatchAction=isBatchAction;
        this.selectId=selectId;
        // Sizing needs the views to be looked up. The casts expect each view's parent in the
        // layout to be the matching FrameLayout or LinearLayout type; otherwise a
        // ClassCastException is thrown.
        if (ivInfoMore!=null&&ivShotScreen!=null){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivInfoMore.getLayoutParams();
            LinearLayout.LayoutParams layoutParamsVPN = (LinearLayout.LayoutParams) viewVPNState.getLayoutParams();
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ivShotScreen.getLayoutParams();
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) ivError.getLayoutParams();
            FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) ivModelLogo.getLayoutParams();
            //三个等级的样式调整
            switch (count){
                // Level 2 is the largest style: 12sp text, a 24x32dp more button, a 16dp VPN state
                // icon and VIP badge, a 24dp screenshot button and a 42dp error icon. Levels 3 and
                // 4 shrink these to 10sp or 8sp text with smaller icons.
                case 2:
                    tvMobileName.setTextSize(12);
                    tvExpireTime.setTextSize(12);
                    tvVPNName.setTextSize(12);

                    layoutParams.height = ScreenUtil.dip2px(context, 32);
                    layoutParams.width = ScreenUtil.dip2px(context, 24);
                    ivInfoMore.setPadding(0, ScreenUtil.dip2px(context, 8), ScreenUtil.dip2px(context, 8), ScreenUtil.dip2px(context, 8));


                    layoutParamsVPN.height = ScreenUtil.dip2px(context, 16);
                    layoutParamsVPN.width = ScreenUtil.dip2px(context, 16);

                    layoutParams2.height = ScreenUtil.dip2px(context, 24);
                    layoutParams2.width = ScreenUtil.dip2px(context, 24);
                    layoutParams2.setMargins(ScreenUtil.dip2px(context, 8), 0, 0, 0);

                    tvError.setTextSize(12);
                    layoutParams3.height = ScreenUtil.dip2px(context, 42);
                    layoutParams3.width = ScreenUtil.dip2px(context, 42);

                    layoutParams4.height = ScreenUtil.dip2px(context, 16);
                    layoutParams4.width = ScreenUtil.dip2px(context, 16);
                    break;
                case 3:
                    tvMobileName.setTextSize(10);
                    tvExpireTime.setTextSize(10);
                    tvVPNName.setTextSize(10);

                    layoutParams.height = ScreenUtil.dip2px(context, 20);
                    layoutParams.width = ScreenUtil.dip2px(context, 15);
                    ivInfoMore.setPadding(0, ScreenUtil.dip2px(context, 4), ScreenUtil.dip2px(context, 3), ScreenUtil.dip2px(context, 4));

                    layoutParamsVPN.height = ScreenUtil.dip2px(context, 12);
                    layoutParamsVPN.width = ScreenUtil.dip2px(context, 12);

                    layoutParams2.height = ScreenUtil.dip2px(context, 20);
                    layoutParams2.width = ScreenUtil.dip2px(context, 20);
                    layoutParams2.setMargins(ScreenUtil.dip2px(context, 5), 0, 0, 0);

                    tvError.setTextSize(10);
                    layoutParams3.height = ScreenUtil.dip2px(context, 32);
                    layoutParams3.width = ScreenUtil.dip2px(context, 32);

                    layoutParams4.height = ScreenUtil.dip2px(context, 12);
                    layoutParams4.width = ScreenUtil.dip2px(context, 12);
                    break;
                case 4:
                    tvMobileName.setTextSize(8);
                    tvExpireTime.setTextSize(8);
                    tvVPNName.setTextSize(8);

                    layoutParams.height = ScreenUtil.dip2px(context, 20);
                    layoutParams.width = ScreenUtil.dip2px(context, 17);
                    ivInfoMore.setPadding(0, ScreenUtil.dip2px(context, 4), ScreenUtil.dip2px(context, 5), ScreenUtil.dip2px(context, 4));

                    layoutParamsVPN.height = ScreenUtil.dip2px(context, 12);
                    layoutParamsVPN.width = ScreenUtil.dip2px(context, 12);

                    layoutParams2.height = ScreenUtil.dip2px(context, 12);
                    layoutParams2.width = ScreenUtil.dip2px(context, 12);
                    layoutParams2.setMargins(ScreenUtil.dip2px(context, 4), 0, 0, 0);

                    tvError.setTextSize(8);
                    layoutParams3.height = ScreenUtil.dip2px(context, 32);
                    layoutParams3.width = ScreenUtil.dip2px(context, 32);

                    layoutParams4.height = ScreenUtil.dip2px(context, 12);
                    layoutParams4.width = ScreenUtil.dip2px(context, 12);
                    break;
            }
            // The edited parameters are set back so the new sizes take effect on the next layout
            // pass.
            ivInfoMore.setLayoutParams(layoutParams);
            viewVPNState.setLayoutParams(layoutParamsVPN);
            ivShotScreen.setLayoutParams(layoutParams2);
            ivError.setLayoutParams(layoutParams3);
            ivModelLogo.setLayoutParams(layoutParams4);
        }
        //批量
        if (ivBatchCheck!=null&&ivInfoMore!=null&&viewShadow!=null){
            // Batch mode swaps the more button for the check mark and covers the tile with the
            // shadow.
            if (isBatchAction){
                ivBatchCheck.setVisibility(View.VISIBLE);
                ivInfoMore.setVisibility(GONE);
                viewShadow.setVisibility(View.VISIBLE);
            }else {
                ivBatchCheck.setVisibility(View.GONE);
                ivInfoMore.setVisibility(VISIBLE);
                viewShadow.setVisibility(View.GONE);
            }
        }
        // The device is stored before bindData, so the presenter and the code below work on the
        // new device.
        this.mItemBean=mItemBean;
        //先绑定数据
        mPresenter.bindData(mItemBean);
        // 选中样式
        if (isBatchAction){
            // Every tile starts unchecked and shaded; a tile whose DeviceOrderID is in selectId
            // gets the check icon and loses the shade.
            if (ivBatchCheck!=null&&viewShadow!=null){
                ivBatchCheck.setImageResource(R.drawable.icon_pre_uncheck);
                viewShadow.setVisibility(View.VISIBLE);
                if (mItemBean!=null&&selectId!=null){
                    if(selectId.contains(mItemBean.DeviceOrderID)){
                        ivBatchCheck.setImageResource(R.drawable.icon_circle_check);
                        viewShadow.setVisibility(View.GONE);
                    }
                }
            }

        }


        // The first bind shows the placeholder; later binds load the stored screenshot with 4dp
        // corners. The block further down may start another load into ivCover, and Glide then
        // replaces the earlier request with it.
        if(!mPresenter.IsDesktopPreview()){
            if (ivCover != null) {
                if (isFirst) {
                    ivCover.setImageResource(R.drawable.bg_s_df_c6);
                    MLog.d("pre截图","3");
                }else {
                    MLog.d("pre截图","4");
                    try{
                        if (context!=null) {
                            if(!StringUtil.isBlank(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)))) {
                                Glide.with(context)
                                        .load(ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)))
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenUtil.dip2px(context, 4)))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                        .into(ivCover);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

        }
        else {
            setDeskCover();
        }


        if (mItemBean != null && mItemBean.MobileDeviceInfo != null) {
            // isFirst is cleared only here, so a first bind without device info keeps the
            // placeholder path for the next bind.
            if (isFirst) {
                isFirst = false;
                if (context!=null) {
                    if(!mPresenter.IsDesktopPreview()){
                        try {
                            // imageData is used when present, and the screenshot path from
                            // ScreencapManager otherwise.
                            Glide.with(context)
                                    .load(mItemBean.MobileDeviceInfo.imageData != null ? mItemBean.MobileDeviceInfo.imageData : ScreencapManager.getInstance().getImage(String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID)))
                                    .transform(new CenterCrop(),
                                            new RoundedCorners(ScreenUtil.dip2px(context, 10)))
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .into(ivCover);
                            MLog.d("pre截图","5");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                    else {
                        setDeskCover();
                    }

                }
                else{
                    setDeskCover();
                }
            } else {
               if(context!=null){
                   if(mPresenter!=null&&!mPresenter.IsDesktopPreview()){
                       // On later binds the cover is reloaded from imageData only when imageData
                       // is set; otherwise the load started above stays.
                       if(mItemBean.MobileDeviceInfo.imageData != null){
                           try {
                               Glide.with(context).load(mItemBean.MobileDeviceInfo.imageData)
                                       .transform(new CenterCrop(),
                                               new RoundedCorners(ScreenUtil.dip2px(context, 10)))
                                       .skipMemoryCache(true)
                                       .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                       .into(ivCover);
                               MLog.d("pre截图","6");
                           }
                           catch (Exception e){
                               e.printStackTrace();
                           }
                       }

                   }
                   else {
                       setDeskCover();
                   }

               }
               else {
                   setDeskCover();
               }
            }

            //授权手机信息
            ivAuthorizationDevice.setVisibility(mItemBean.GetType == 4 ? View.VISIBLE : View.GONE);
            // The two badges exclude each other: GetType 4 shows the authorization device badge,
            // and IsAuthoriza without GetType 4 shows the my-authorization badge.
            ivMyAuthorization.setVisibility((mItemBean.IsAuthoriza && mItemBean.GetType != 4) ? View.VISIBLE : View.GONE);

            // Both overlays are hidden before the switch, so states that set neither one do not
            // keep an overlay from an earlier bind.
            flLoading.setVisibility(View.GONE);
            flError.setVisibility(View.GONE);
            MobileDevice mi = mItemBean.MobileDeviceInfo;
            //VPN处理中，即使未配置VPN也显示VPN栏
            boolean isVPNLoading=false;
            // Each job state picks a dot color, a loading overlay or an error overlay. States 3, 8
            // and 16 share the restart text; 6, 9 and 17 share the reset text; 10, 12, 14 and 18
            // share the copying text.
            switch (mi.JobState) {
                case -1:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                    break;
                case 0:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_1bff12_c2_5);//成功绿色
                    break;
                case 2:
                    viewHealthState.setBackgroundResource(R.drawable.bg_s_9aa4b1_c11);
                    break;
                case 3:
                case 8:
                case 16:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.device_restart_loading_text, R.drawable.icon_pre_restart);
                    break;
                case 6:
                case 9:
                case 17:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.device_reset_loading_text, R.drawable.icon_pre_reset);
                    break;
                case 10:
                case 12:
                case 14:
                case 18:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.info_coyping_tip, R.drawable.icon_pre_backup);
                    break;
                case 11:
                case 13:
                case 15:
                case 19:
                    // ExtendJson decides between two texts: a parsed TaskCommand of "29" shows the
                    // clone text, while any other command, a parse result of null or a blank
                    // ExtendJson shows the restoring text.
                    if (!StringUtil.isBlank(mItemBean.MobileDeviceInfo.ExtendJson)) {
                        DeviceExtendJson data = JsonUtil.parsData(mItemBean.MobileDeviceInfo.ExtendJson, DeviceExtendJson.class);
                        if (data != null) {
                            if ("29".equals(data.TaskCommand)) {//克隆任务
                                setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.device_clone_loading, R.drawable.icon_clone_device);//主题色
                                break;
                            }
                        }
                        setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.info_restoring_tip, R.drawable.icon_pre_backup);//主题色
                        break;
                    }
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.info_restoring_tip, R.drawable.icon_pre_backup);//主题色
                    break;
                case 21:
                    showVPNState(2);//VPN正在通知中 初始化显示需要刷新，故需要在这个节点显示一下VPN图标
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.pre_vpn_setting, R.drawable.icon_pre_vpn);
                    showVPNState(2);
                    // isVPNLoading makes the VPN bar visible below even when no VPN config is set
                    // (UserVpnConfigID 0).
                    isVPNLoading=true;
                    break;
                case 22:
                    showVPNState(2);
                    isVPNLoading=true;
                    break;
                case 27:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.vpn_setting, R.drawable.icon_pre_tk_vpn);
                    break;
                case 28:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.change_system_loading, R.drawable.icon_pre_change_system);
                    break;
                case 38:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.applying_intelligent_agents, R.drawable.icon_intelligent_agents);
                    break;
                case 39:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.system_set_envoirnmenting, R.drawable.icon_intelligent_agents);
                    break;
                case 1001:
                    // AI states use the error overlay with the finish_task label; tapping it calls
                    // the matching cancel method in onClick.
                    setErrorView(R.drawable.bg_s_1bff12_c2_5, R.string.ai_searching1001, R.drawable.icon_ai_state,
                            R.string.finish_task);
                    break;
                case 1002:
                    setErrorView(R.drawable.bg_s_1bff12_c2_5, R.string.ai_searching1002, R.drawable.icon_ai_state,
                            R.string.finish_task);
                    break;
                case 1003:
                    setErrorView(R.drawable.bg_s_1bff12_c2_5, R.string.ai_searching1003, R.drawable.icon_ai_state,
                            R.string.finish_task);
                    break;
                case 1129:
                    setLoadingView(R.drawable.bg_s_9aa4b1_c11, R.string.device_clone_loading, R.drawable.icon_clone_device);
                    break;
                default://其他状态也考虑
                    if (mi.HealthState == 5&&(mi.JobState==0||
                            mi.JobState==-1)) {
                        viewHealthState.setBackgroundResource(R.drawable.bg_s_ff0000_c11);
                        flLoading.setVisibility(View.GONE);
                        flError.setVisibility(View.GONE);
                    }
                    break;
            }

            // Feature switch 1007 hides the VPN bar for every device. Otherwise, example: config
            // ID 0 with no VPN job hides the bar; a config with health 3 or 6 hides it but still
            // sets the name; a config with health 1 shows it.
            if(!PreManager.getInstance().openCode(1007)){//VPN入口关
                layoutVPN.setVisibility(GONE);
            }
            else{
                boolean isHide = false;
                if ((mItemBean.UserVpnConfigID == 0&&!isVPNLoading)) {
                    isHide = true;
                }
                if (isHide){
                    layoutVPN.setVisibility(GONE);
                }
                else{
                    if (getHealthState()!=3&&getHealthState()!=6){
                        layoutVPN.setVisibility(VISIBLE);
                    }
                    else{
                        layoutVPN.setVisibility(GONE);
                    }
                    tvVPNName.setText(mItemBean.getUserVpnConfigName());
                }
            }

            // A blank device name clears the label instead of keeping the previous device's name.
            tvMobileName.setText(!StringUtil.isBlank(mi.MobileName) ? mi.MobileName : "");
            //设置VIP标识
            PreManager.getInstance().toSetVipIcon(context, ivModelLogo, mItemBean.ModelID);
            if (mItemBean.ExpireTime < 24 * 60 * 60) {//不够一天了，显示红色字体
                // ExpireTime is in seconds. Under one day the text shows hours from the full value
                // and minutes from ExpireTime % 3600; example: 5400 s sends 1,800,000 ms to the
                // minutes part. The text is red.
                tvExpireTime.setText(context.getResources().getString(R.string.remaining) + DateUtil.getStringDateExTime(mItemBean.ExpireTime * 1000L, new SimpleDateFormat("HH")) + context.getResources().getString(R.string.hour_) + DateUtil.getStringDateExTime(mItemBean.ExpireTime % 3600 * 1000L, new SimpleDateFormat("mm")) + context.getResources().getString(R.string.min_));
                tvExpireTime.setTextColor(Color.parseColor("#ff2f2f"));
            } else {
                long day = 0;
                // Exactly 86400 s gives day 1 and zero hours. Example: 200000 s gives day = 2, and
                // 200000 − 172800 = 27200 s is passed on for the hour part.
                if (mItemBean.ExpireTime >= 24 * 60 * 60) {
                    day = mItemBean.ExpireTime / (24 * 60 * 60);
                }
                if (day > 0) {
                    tvExpireTime.setText(context.getResources().getString(R.string.remaining) + day + context.getResources().getString(R.string.day_) + DateUtil.getStringDateExTime(mItemBean.ExpireTime * 1000L - day * 24 * 3600 * 1000L, new SimpleDateFormat("HH")) + context.getResources().getString(R.string.hour_));
                } else {
                    tvExpireTime.setText(context.getResources().getString(R.string.remaining) + DateUtil.getStringDateExTime(mItemBean.ExpireTime * 1000L, new SimpleDateFormat("HH")) + context.getResources().getString(R.string.hour_));
                }

                // Red is used below 259200 s (three days), white above. Example: 200000 s is red,
                // and 300000 s is white.
                if (mItemBean.ExpireTime < 3 * 24 * 60 * 60) {//3天到期，显示红色字体
                    tvExpireTime.setTextColor(Color.parseColor("#ff2f2f"));
                } else {
                    tvExpireTime.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }

        // 非添加按钮时显示设备图
        if (mItemBean != null && !mItemBean.isAdd) {
            // These checks run last and return, so they override any loading overlay set by the
            // switch. Example: health 1 with job 14 first gets the copying overlay from the
            // switch, then the task-fail error overlay here.
            ivCover.setVisibility(View.VISIBLE);
            if (mItemBean.MobileDeviceInfo != null) {
                //判断是异常的
                if (mItemBean.MobileDeviceInfo.HealthState == 5 && (mItemBean.MobileDeviceInfo.JobState == 0 || mItemBean.MobileDeviceInfo.JobState == -1)) {
                    setErrorView(R.drawable.bg_s_ff0000_c11, R.string.malfunction, R.drawable.icon_pre_error, R.string.fix);
                    return;
                }
                //任务失败
                if (mItemBean.MobileDeviceInfo.HealthState == 1 && (mItemBean.MobileDeviceInfo.JobState == -1 || mItemBean.MobileDeviceInfo.JobState == 14 || mItemBean.MobileDeviceInfo.JobState == 15)) {
                    setErrorView(R.drawable.bg_s_ff0000_c11, R.string.device_task_fail_loading_text, R.drawable.icon_pre_task_fail, R.string.back_yun_phone);
                    return;
                }
            }
        }
    }

    @Override
    public void toBindDataAi(UserMobileDevice device) {
        // Rebinds with the density level, batch flag and selection stored by the last toBindData.
        toBindData(device, count, isBatchAction, selectId);
    }

    @Override
    public void showVPNState(int vpnState) {
        // Posting to the view's own queue lets the presenter call this from any thread. State 1
        // shows the ok icon with the config name, 0 shows the error icon with the reconnect text,
        // 2 shows the spinner, and -1 hides the bar.
        post(()-> {
            switch (vpnState) {
                case 1://VPN成功
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNReconnect.setVisibility(GONE);
                    viewVPNLoading.setVisibility(GONE);
                    // clearAnimation stops the spinner that state 2 started.
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setImageResource(R.drawable.icon_pre_vpn_ok);
                    tvVPNName.setText(mItemBean.UserVpnConfigName);
                    break ;
                case 0://VPN失败
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNState.setVisibility(VISIBLE);
                    tvVPNReconnect.setVisibility(VISIBLE);
                    viewVPNLoading.setVisibility(GONE);
                    viewVPNLoading.clearAnimation();
                    viewVPNState.setImageResource(R.drawable.icon_pre_vpn_error);
                    tvVPNName.setText("代理失败");
                    break;
                case 2://VPN 连接中
                    layoutVPN.setVisibility(VISIBLE);
                    tvVPNName.setVisibility(VISIBLE);
                    viewVPNState.setVisibility(GONE);
                    tvVPNReconnect.setVisibility(GONE);
                    viewVPNLoading.setVisibility(VISIBLE);
                    // The spinner is started only if no animation is attached, so repeated calls
                    // such as the two in job state 21 do not restart the rotation.
                    if (viewVPNLoading.getAnimation() == null) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.circle_rotate_vpn);
                        viewVPNLoading.startAnimation(animation);
                    }
                    // While connecting, job states 21 and 22 replace the config name with a
                    // starting or closing text.
                    int vpnJobState = (mItemBean!=null&&mItemBean.MobileDeviceInfo!=null)?mItemBean.MobileDeviceInfo.JobState:-1;
                    if(vpnJobState==21){
                        tvVPNName.setText(R.string.vpn_starting);
                    } else if(vpnJobState==22){
                        tvVPNName.setText(R.string.vpn_close);
                    }
                    else{
                        tvVPNName.setText(mItemBean.UserVpnConfigName);
                    }
                    break;
                case -1: //待初始化的VPN
                    // Hiding is skipped when the bar is already gone.
                    if (layoutVPN.getVisibility()!= GONE){
                        layoutVPN.setVisibility(GONE);
                    }
                    break;
            }
        });
    }

    @Override
    public void toCloseDlg() {
        // Lets the presenter close the resolution chooser, for example after a resolution change.
        if (chooseResolutionDialog!=null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog=null;
        }
    }

    @Override
    public void showGetNewEventDlg() {
        YunPhoneGetSuccessDialog dialog = new YunPhoneGetSuccessDialog(context);
        dialog.show();
    }

    @Override
    public void toBuyWeb(String link) {
        // Blank links are ignored, and no page is opened.
        if (StringUtil.isBlank(link)){
            return;
        }
        WebViewActivity.toActivity(context,link);
    }

    @Override
    public void toCustomService(String link) {
        if (StringUtil.isBlank(link)){
            return;
        }
        // An ACTION_VIEW intent lets the system pick a handler; when none can be started, the
        // exception is caught and a toast is shown.
        try{
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(link);
            intent.setData(content_url);
            context.startActivity(intent);
        }
        catch (Exception e){
            Toaster.show("链接异常");
            e.printStackTrace();
        }

    }

    @Override
    public void toVPNSet(UserMobileDevice mi) {
        // Opens the VPN list for the bound device, passing the presenter's current connection
        // flag.
        VPNSetListActivity.toActivity(context,mItemBean,mPresenter.isVPNConnect());
    }

    @Override
    public void goInSetScreenPwd() {
        // Runs the same entry checks and MultiMode handling as a cover tap.
        goIn();
    }


    /**
     * 上传文件
     */
    private void showFileDialog(long mobileDeviceID, long deviceOrderID) {
        // Needs a FragmentActivity context to show the dialog fragment. The presenter then records
        // "Phone_use_upload", and failures of that call are only printed.
        UpLoadFileDialog dialog = new UpLoadFileDialog(context, mobileDeviceID, deviceOrderID);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), UpLoadFileDialog.class.getName());
        try{
            mPresenter.collectData("Phone_use_upload");
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    private boolean isT30(){
        // Without device info this reports false; otherwise PreManager decides from the model ID
        // and model name.
        if(mItemBean==null||mItemBean.MobileDeviceInfo==null)return false;
        return PreManager.getInstance().isT30(mItemBean.ModelID,mItemBean.ModelName);
    }

}
