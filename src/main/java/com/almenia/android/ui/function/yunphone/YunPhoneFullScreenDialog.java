/*
 * Shows a preview of one cloud device that back and outside taps cannot close: a cover image, the
 * device name, a logo chosen by ModelID and a coloured status dot. While the dialog is showing, a
 * main-looper handler runs a runnable once per configured interval, and each run asks the
 * presenter for a new screenshot. The presenter returns the saved file path through refreshShot.
 * That method reloads the image on the UI thread, and the Glide listener resizes the root to the
 * picture's aspect ratio. A tap on the root or on the enter button notifies the listener and
 * dismisses, and dismiss also cancels any pending refresh.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.PreviewDialogLayout;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.PreManager;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;

import me.jessyan.autosize.AutoSizeConfig;

import com.lib.base.stack.ActivityStack;

public class YunPhoneFullScreenDialog extends MvpDialog<YunPhoneFullScreenDialogContract.Presenter,YunPhoneFullScreenDialogContract.View> implements YunPhoneFullScreenDialogContract.View, View.OnClickListener{

    private PreviewDialogLayout flRoot;
    private ImageView ivCover;
    private TextView tvGoin;
    private RCRelativeLayout rcMain;
    private View viewStatus;
    private ImageView ivLogo;
    private TextView tvName;
    private ImageView ivShotRefresh;
    private YunPhoneFullScreenDialogListener listener;

    private Context context;
    private UserMobileDevice mobileDevice;
    private boolean isShotCover;
    /**
     * Kept as Object so it can be passed straight to Glide's load(Object), which accepts several
     * model types.
     */
    private Object currentPath;
    private int coverWidth;
    private int coverHeight;
    /**
     * Not final because the constructor replaces the 10-second default with the stored setting.
     */
    private long PREVIEW_REFRESH_INTERVAL_MILLIS = 10000L;
    private final Handler mRefreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each run, so refreshes repeat only while the dialog is showing; the
     * first run that finds the dialog hidden stops the loop without re-posting.
     */
    private final Runnable mRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                return;
            }
            autoRefreshShot();
            mRefreshHandler.postDelayed(this, PREVIEW_REFRESH_INTERVAL_MILLIS);
        }
    };

    @Override
    public YunPhoneFullScreenDialogContract.Presenter getPresenter() {
        return new YunPhoneFullScreenDialogPresenter();
    }

    public YunPhoneFullScreenDialog(@NonNull Context context, UserMobileDevice mobileDevice, boolean isShotCover, Object currentPath, int w, int h, YunPhoneFullScreenDialogListener listener) {
        super(context,com.almenia.android.R.style.dialog_style1);
        this.listener = listener;
        this.context = context;
        this.mobileDevice = mobileDevice;
        this.isShotCover = isShotCover;
        this.currentPath = currentPath;
        this.coverWidth = w;
        this.coverHeight = h;
        // The setting is stored in seconds with a default of 10, so a stored value of 15 gives 15
        // * 1000 = 15000 ms.
        PREVIEW_REFRESH_INTERVAL_MILLIS = AppDataStore.with("spUtils").getInt("sp_preview_refresh_seconds", 10) * 1000;
    }

    /**
     * Timed refreshes run only when the device, its info and the presenter are all present,
     * desktop preview is off and DeviceHelp.noJob passes. Otherwise they do nothing silently,
     * whereas a manual tap reaches the presenter, which shows a toast when noJob fails.
     */
    private void autoRefreshShot() {
        if (mobileDevice == null || mobileDevice.MobileDeviceInfo == null || mPresenter == null) {
            return;
        }
        if (mobileDevice.IsDesktopPreview) {
            return;
        }
        if (!DeviceHelp.noJob(mobileDevice.MobileDeviceInfo)) {
            return;
        }
        mPresenter.toRefreshShot(mobileDevice);
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The back key and taps outside cannot close this dialog; only the onClick branches below
        // call dismiss.
        setCancelable(false);//设置Dialog取消
        setCanceledOnTouchOutside(false);
    }

    /**
     * Sets the design size on AutoSize's shared singleton before the layout is inflated, so the
     * change reaches beyond this dialog.
     */
    @Override
    public int getLayoutId() {
        //这里设计尺寸按手机适配
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);


        return com.almenia.android.R.layout.dlg_phone_full_screen;
    }

    @Override
    public YunPhoneFullScreenDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // For a screenshot cover, the caller's width and height size the root first; loadPreview's
        // listener later replaces that ratio with the image's own.
        if (isShotCover) {
            flRoot.setAspectRatio(coverWidth, coverHeight);
        }
        if (currentPath != null){
            loadPreview(currentPath);
        }

        if (mobileDevice!=null){
            if (mobileDevice.MobileDeviceInfo!=null){
                tvName.setText(mobileDevice.MobileDeviceInfo.MobileName);
                PreManager.getInstance().toSetVipIcon(context,ivLogo, mobileDevice.ModelID);

                // JobState picks the dot drawable: 0 gets the 1bff12 one, -1 and any unlisted
                // value get ff0000, and every other listed state gets 9aa4b1.
                switch (mobileDevice.MobileDeviceInfo.JobState) {
                    case 3:
                    case 6:
                    case 28:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 0:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_1bff12_c3_5);
                        break;
                    case 9:
                    case 17:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 10:
                    case 12:
                    case 14:
                    case 18:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 11:
                    case 13:
                    case 15:
                    case 19:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case 27:
                    case 8:
                    case 16:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_9aa4b1_c11);
                        break;
                    case -1:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_ff0000_c11);
                        break;
                    default:
                        viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_ff0000_c11);
                        break;
                }

                // HealthState 5 overrides any colour set by JobState, so this check must stay
                // after the switch.
                if (mobileDevice.MobileDeviceInfo.HealthState == 5) {
                    viewStatus.setBackgroundResource(com.almenia.android.R.drawable.bg_s_ff0000_c11);
                }
            }
        }
    }

    @Override
    public void initListener() {
        // rcMain has a listener but no onClick branch, so taps on the card are consumed there and
        // do not reach flRoot's exit path.
        flRoot.setOnClickListener(this);
        rcMain.setOnClickListener(this);
        tvGoin.setOnClickListener(this);
        ivShotRefresh.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(com.almenia.android.R.id.fl_dlg_full_screen_root);
        rcMain = findViewById(com.almenia.android.R.id.rc_main);
        ivCover = findViewById(com.almenia.android.R.id.iv_dlg_full_screen_cover);
        tvGoin = findViewById(com.almenia.android.R.id.tv_dlg_full_screen_goin);
        viewStatus = findViewById(com.almenia.android.R.id.tv_dlg_full_screen_health_status);
        ivLogo = findViewById(com.almenia.android.R.id.iv_dlg_full_screen_device_logo);
        tvName = findViewById(com.almenia.android.R.id.tv_dlg_full_screen_device_name);
        ivShotRefresh = findViewById(com.almenia.android.R.id.iv_dlg_full_screen_refresh_shot);
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toExit() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A manual refresh skips only desktop preview; the idle check is left to the presenter,
        // which shows a toast when the device is busy.
        if (id == com.almenia.android.R.id.iv_dlg_full_screen_refresh_shot) {
            if (mobileDevice!= null) {
                if(mobileDevice.IsDesktopPreview){
                    return;
                }
                mPresenter.toRefreshShot(mobileDevice);
            }
            // A failure while collecting statistics is caught here so it cannot break the click.
            try {
                mPresenter.collectData("Phone_preview_refresh");
            }catch (Exception e){

            }
        } else if (id == com.almenia.android.R.id.tv_dlg_full_screen_goin) {
            // Dismissing removes the window, and onDetachedFromWindow then calls listener.exit(),
            // so listeners receive exit after goin too.
            listener.goin();
            dismiss();
        } else if (id == com.almenia.android.R.id.fl_dlg_full_screen_root) {
            listener.exit();
            dismiss();
        }
    }

    /**
     * Both caches are skipped because each refresh rewrites the same per-device file; a cached
     * copy would show the old screenshot. dontTransform stops Glide from applying a scale
     * transform.
     */
    private void loadPreview(Object path) {
        Glide.with(getContext())
                .load(path)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontTransform()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still place the drawable into ivCover after
                        // the root takes the image's intrinsic ratio.
                        flRoot.setAspectRatio(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        return false;
                    }
                })
                .into(ivCover);
    }

    @Override
    public void onDetachedFromWindow() {
        if (listener != null){
            listener.exit();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing first stops repeated onStart calls from stacking two loops; the first refresh
        // comes one interval after showing, not immediately.
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        mRefreshHandler.postDelayed(mRefreshRunnable, PREVIEW_REFRESH_INTERVAL_MILLIS);
    }

    @Override
    public void dismiss() {
        mRefreshHandler.removeCallbacks(mRefreshRunnable);
        super.dismiss();
    }

    @Override
    public void refreshShot(String imageFilePath) {
        // Runs the Glide load and view changes on the main thread, whatever thread calls this;
        // blank paths are ignored.
        ActivityStack.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtil.isBlank(imageFilePath)){
                    loadPreview(imageFilePath);
                }
            }
        });
    }
}
