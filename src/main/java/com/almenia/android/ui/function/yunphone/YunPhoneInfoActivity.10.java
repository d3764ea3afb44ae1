package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import com.base.cmd.data.resp.CmdAiSecretRespInfo;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog3;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.common.CommonFpsboxDialog;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.yunphone.adaptive.CloudVideoWindowLayout;
import com.almenia.android.ui.function.yunphone.inf.ChangeSystemDialogListener;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.YunPhoneLinePagerIndicator;
import com.almenia.android.widget.YunPhonePagerTitleView;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.model.UserManager;

import permission.PermissionCallback;
import permission.PermissionHelper;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * View side of the cloud phone screen, driven by the presenter through the contract. Some setters
 * post their work with runOnUiThread and may be called from any thread. Others touch views
 * directly (setShareJoinMic, setStretchUnLine, setMagicResolution, setQlist, setFunctionIcon,
 * setResolutionPos, setSwitchResolution), so callers must already be on the main thread.
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View
        , View.OnClickListener, View.OnTouchListener
{
    private View viewBlack;
    
    
    private ImageView ivAdaptiveStretchState;
    /**
     * 分辨率
     */
    private MagicIndicator magicIndicatorResolution;

    private Group groupResolution;

    private LinearLayout llVirtualKey;
    private LinearLayout llVirtualKeyLand;

    private ImageView ivPadState;

    private TextView tvMute;

    private MagicIndicator magicIndicatorQ;

    private TextView tvMidMoreWifi;

    private ImageView ivResolution2KState;
    
    
    private CustomTextView ctvShareVoice;
    private CustomTextView ctvShareMic;
    private CustomTextView ctvShareMembers;

    private View viewResolution2K;


    /**
     * Last stretch request, kept even when setStretch skips the layout. All four start at 0.
     */
    private int pendingStretch = 0;
    private int pendingStretchHeight = 0;
    private int pendingStretchWidth = 0;
    private int pendingStretchMultiMode = 0;
    
    private SvgaLoadingView mSvgaLoadingView;
    
    private final Runnable loadingHideRunnable;


    @Override
    public void setShareControl(boolean isShareControl) {
        runOnUiThread(() -> updateShareControl(isShareControl));
    }


    /**
     * Posted to the UI thread because the presenter may call from elsewhere; a missing view is
     * skipped.
     */
    @Override
    public void setJoinMemberView(boolean isShareJoinMember) {
        runOnUiThread(() -> {
            if (ctvShareMembers != null) {
                //已加入/共享成员
                ctvShareMembers.setText(isShareJoinMember ? "已加入" : "共享成员");
                ctvShareMembers.setCompoundDrawablesWithIntrinsicBounds(0, isShareJoinMember ? R.drawable.ic_share_members_select : R.drawable.ic_share_members_unselect, 0, 0);
                ctvShareMembers.setDrawableTopSize(dpToPx(24), dpToPx(24));
            }
        });
    }

    @Override
    public void setShareJoinAudioState(boolean isJoinAudio,boolean isPrivate) {
        runOnUiThread(() -> updateShareJoinAudioState(isJoinAudio));
    }

    @Override
    public void setShareJoinMic(boolean isShareJoinMicMute) {
        MLog.d("共享状态麦克风禁用", "isShareJoinMicMute: " + isShareJoinMicMute);
        // 关闭：切换为未选中图标；开启：切换为选中图标
        if (ctvShareMic != null) {
            ctvShareMic.setCompoundDrawablesWithIntrinsicBounds(0, isShareJoinMicMute ? R.drawable.ic_share_mic_unselect : R.drawable.ic_share_mic_select, 0, 0);
            ctvShareMic.setDrawableTopSize(dpToPx(24), dpToPx(24));
        }
    }

    @Override
    public void setShareVoiceMode(boolean isVoiceTRTC, boolean isVoiceCloudPhone) {
        MLog.d("共享语音模式图标", "voiceTrtc=" + isVoiceTRTC
                + ", voiceCloudPhone=" + isVoiceCloudPhone);

        if (ctvShareVoice == null) return;

        int iconResId;
        String text;

        // Both flags give "play together", one flag gives that source only, and neither gives
        // mute.
        if (isVoiceTRTC && isVoiceCloudPhone) {
            iconResId = R.drawable.ic_share_voice_select;
            text = "同时播放";
        } else if (isVoiceTRTC) {
            iconResId = R.drawable.icon_trtc_voice;
            text = "仅对话";
        } else if (isVoiceCloudPhone) {
            iconResId = R.drawable.icon_cloud_phone_voice;
            text = "仅云机";
        } else {
            iconResId = R.drawable.ic_share_voice_unselect;
            text = "静音";
        }
        
        ctvShareVoice.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        ctvShareVoice.setDrawableTopSize(dpToPx(24), dpToPx(24));
        ctvShareVoice.setText(text);
    }
  

    @Override
    public void setMagicResolution(List<PhonereSolutionconfigs> mDataList, PhonereSolutionconfigs phonereSolutionconfigs2k) {
        // True when either view is missing; the bar is then not built at all.
        boolean hasGroupResolution = groupResolution == null || magicIndicatorResolution == null;
        if (hasGroupResolution) {
            return;
        }
        // 分享观众模式：隐藏分辨率与画质选择区
        if (isAudienceShareState()) {
            hideAudienceQualityIndicators();
            return;
        }
        // The 2K row appears only when both its view and a 2K config exist.
        boolean show2K = viewResolution2K != null && phonereSolutionconfigs2k != null;
        if (viewResolution2K != null) {
            viewResolution2K.setVisibility(show2K ? View.VISIBLE : View.GONE);
        }


        // An empty list hides the whole resolution group, but the 2K row keeps the visibility set
        // above.
        if (mDataList.isEmpty()) {
            groupResolution.setVisibility(View.GONE);
            return;
        }
        groupResolution.setVisibility(View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new YunPhoneLinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                YunPhonePagerTitleView yunPhonePagerTitleView = new YunPhonePagerTitleView(context);
                //设置显示文字
                String title = mDataList.get(index).ResolutionName;
                yunPhonePagerTitleView.setText(title);
                yunPhonePagerTitleView.setNormalColor(Color.parseColor("#7fffffff"));
                yunPhonePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                yunPhonePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                yunPhonePagerTitleView.setTextSize(12);

                yunPhonePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab already in use does nothing. A negative current
                        // resolution blocks switching and shows the failure toast instead.
                        if (mPresenter.getResolution() == index) {
                            MLog.error("toRestartResolution", "onClick: " + index);
                            return;
                        }
                        if (mPresenter.getResolution() >= 0) {
                            mPresenter.toRestartResolution(index); // 刷新分辨率
                        } else {
                            YunPhoneInfoActivity.this.showToast(getString(R.string.change_resolution_fail));
                        }
                    }
                });

                return yunPhonePagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicatorResolution.setNavigator(commonNavigator);
    }

    @Override
    public void setMuteStatus(boolean isMute) {
        runOnUiThread(() -> {
            if (tvMute == null) return;
            // Muted shows icon_unmute with the accent color; unmuted shows icon_mute in white.
            if (isMute) {
                // setCompoundDrawables draws using the drawable's bounds, so bounds are set from
                // the intrinsic minimum size first.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_unmute);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMute.setCompoundDrawables(drawable, null, null, null);
                tvMute.setTextColor(Color.parseColor("#5b7bfa"));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mute);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMute.setCompoundDrawables(drawable, null, null, null);
                tvMute.setTextColor(Color.parseColor("#ffffff"));
            }

        });

    }

    @Override
    public void setMyRequestedOrientation(int orientation) {
        CloudVideoWindowLayout videoWindowLayout = findViewById(R.id.video_window);
        // 折叠屏不固定方向（SCREEN_ORIENTATION_UNSPECIFIED）
        if (videoWindowLayout != null && videoWindowLayout.hasFoldingFeature()) {
            orientation = -1;
        }
        // Read before the orientation changes, so it reflects the state the call started in.
        boolean videoWindowFullscreen = isVideoWindowFullscreen();
        // In fullscreen, an actual orientation change returns without reapplyStretch. Stretch is
        // reapplied only if the window is not fullscreen, or if the orientation was unchanged and
        // the window is expanded.
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
            if (videoWindowFullscreen) {
                return;
            }
        }
        if (!videoWindowFullscreen || isExpandedVideoWindow()) {
            mPresenter.reapplyStretch();
        }
    }


    @Override
    public void setPadModel(boolean showPadModel) {
        MLog.d("yjg-YunPhoneInfoActivity", "setPadModel: " + showPadModel);
        ImageView iv = ivPadState;
        if (iv == null) return;
        iv.setImageResource(showPadModel ?
                R.drawable.icon_info_check_open :
                R.drawable.icon_info_check_close);

    }

    @Override
    public void setStretch(int stretch, int height, int width, int multiMode) {
        runOnUiThread(()->{
            if (ivAdaptiveStretchState != null) {
                // Only stretch == 0 shows the open check; any other value shows it closed.
                ivAdaptiveStretchState.setImageResource(stretch == 0 ?R.drawable.icon_info_check_open :  R.drawable.icon_info_check_close);
            }

            // 记录应用拉伸参数
            pendingStretch = stretch;
            pendingStretchHeight = height;
            pendingStretchWidth = width;
            pendingStretchMultiMode = multiMode;
            
            // The pending fields are written before this check, so the skipped request still
            // survives the early return.
            if (!isActivityWhValid()) {
                MLog.d("fuck", "setStretch: activityWh 尚未更新，跳过本次布局，等待 reapplyStretch");
                return;
            }

            applyStretchLayout(stretch,height,width,multiMode);
            
        });
    }
 
    
    /**
     * Same as setStretch, but it runs on the calling thread and skips the isActivityWhValid check,
     * so the layout is applied at once.
     */
    @Override
    public void setStretchUnLine(int stretch, int height, int width, int multiMode) {
         if (ivAdaptiveStretchState != null) {
                ivAdaptiveStretchState.setImageResource(stretch == 0 ?R.drawable.icon_info_check_open :  R.drawable.icon_info_check_close);
          }
            pendingStretch = stretch;
            pendingStretchHeight = height;
            pendingStretchWidth = width;
            pendingStretchMultiMode = multiMode;
            applyStretchLayout(stretch,height,width,multiMode);
    }

    @Override
    public void showBlack(boolean isShow) {
        runOnUiThread(()->{
            if (viewBlack != null) {
                viewBlack.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
    }
    

    @Override
    public void setQlist(List<BitrateInfoItem> qlist) {
        boolean isMagicIndicatorQNull = magicIndicatorQ == null;
        if (isMagicIndicatorQNull) {
            return;
        }
        // When qlist has no items, the quality bar already set stays as it was.
        if (!Util.isCollectionEmpty(qlist)) {
            List<String> mDataList = new ArrayList<>();
            // Only the names are copied, so the tab at position i maps to qlist item i, and that
            // index is what setQuality receives.
            for (BitrateInfoItem item : qlist) {
                mDataList.add(item.name);
            }
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return mDataList == null ? 0 : mDataList.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(2);
                    linePagerIndicator.setColors(Color.parseColor("#ffffff"));
                    linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                    linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                    return linePagerIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    simplePagerTitleView.setText(mDataList.get(index));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#7fffffff"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    simplePagerTitleView.setTextSize(12);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.setQuality(index);
                        }
                    });
                    return simplePagerTitleView;
                }
            });
            commonNavigator.setAdjustMode(true);
            magicIndicatorQ.setNavigator(commonNavigator);
            commonNavigator.a();
        }
    }

    @Override
    public void setHWUI(boolean isHw) {

    }

    // fps 降级提示
    @Override
    public void setFpsTipDialog(long taskId, String goinStr, int cutLevelIndex, FpsBuildBean cutLevelBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonFpsboxDialog.showDialog(YunPhoneInfoActivity.this).binData(goinStr, BaseApplication.context().getString(R.string.fps_down), BaseApplication.context().getString(R.string.fps_continue), new CommonFpsboxDialog.HintCallBack() {
                    @Override
                    public void cancle() {
                        // The cancle callback is the one that lowers the frame rate to
                        // cutLevelBean.fpsValue; sure leaves fps unchanged.
                        MLog.d("fps", cutLevelIndex + "降低位置");
                        if (mPresenter != null) {
                            mPresenter.changeLowFps(cutLevelBean.fpsValue, cutLevelIndex);

                        }
                    }

                    @Override
                    public void sure() {

                    }
                });
            }
        });

    }


    @Override
    public void setMs(int ms, int lv, boolean isShowToast) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showWifiStatus(lv);
                if (tvMidMoreWifi != null) {
                    // lv 1 is good and 2 is poor; any other value counts as unstable. For example,
                    // ms = 45 and lv = 1 give "45ms  " followed by the good-network text.
                    if (lv == 1) {
                        tvMidMoreWifi.setText(ms + "ms  " + getResources().getString(R.string.good_network));
                    } else if (lv == 2) {
                        tvMidMoreWifi.setText(ms + "ms  " + getResources().getString(R.string.poor_network));
                    } else {
                        tvMidMoreWifi.setText(ms + "ms  " + getResources().getString(R.string.unstable_network));
                    }
                }
                if (isShowToast) {
                    Toaster.show(R.string.network_low_tips);
                }

            }
        });
    }


    @Override
    public void setFunctionIcon(boolean isShowFunction) {
        // INVISIBLE keeps the icon's space in both the portrait and landscape key rows, so the
        // other keys do not shift.
        ImageView ivFunction2 = llVirtualKey.findViewById(R.id.iv_show_function);
        ivFunction2.setVisibility(isShowFunction ? View.VISIBLE : View.INVISIBLE);
        ImageView ivFunction = llVirtualKeyLand.findViewById(R.id.iv_show_function);
        ivFunction.setVisibility(isShowFunction ? View.VISIBLE : View.INVISIBLE);
    }



    @Override
    public void setResolutionPos(int index) {
        try {
            boolean isMagicIndicatorResolutionNull = magicIndicatorResolution == null;
            if (isMagicIndicatorResolutionNull) {
                return;
            }
            if (ivResolution2KState != null) {
                ivResolution2KState.setImageResource(index < 0 ?
                        R.drawable.icon_info_check_open :
                        R.drawable.icon_info_check_close);
            }
            
            
            
            // A negative index marks the 2K check open and only restyles the navigator; no tab is
            // selected. A non-negative index selects that tab.
            if (index < 0) {
                updateNavigatorStyle(true);
            } else {
                CommonNavigator commonNavigator = (CommonNavigator) magicIndicatorResolution.getNavigator();
                
                updateNavigatorStyle(false);

                if (commonNavigator != null) {
                    commonNavigator.onPageSelected(index);
                    commonNavigator.getAdapter().notifyDataSetChanged();
                }
            }
            
        } catch (IndexOutOfBoundsException e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void setSwitchResolution(boolean isShow) {
        if (isShow) {
            boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            // The landscape animation file is chosen from the configuration at the time of the
            // call.
            mSvgaLoadingView.showLoading(isLandscape ? "goin_land.svga" : "goin.svga", getString(R.string.change_resolution_applying));
            // 兜底：超时后自动关闭 loading
            mSvgaLoadingView.removeCallbacks(loadingHideRunnable);
            mSvgaLoadingView.postDelayed(loadingHideRunnable, 32 * 1000);
        } else {
            mSvgaLoadingView.hideLoading();
        }
    }

    @Override
    public void show5GHit() {
        showToast(getResources().getString(R.string.hit_4G));
    }


    @Override
    public void showAudioPermissions(String pkgName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only RECORD_AUDIO is requested. Recording starts only when it is granted; both
                // denial paths do nothing.
                PermissionHelper.request(YunPhoneInfoActivity.this, true, new PermissionCallback() {
                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissionArray) {

                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissionArray) {

                    }

                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.toAudioRecord(pkgName);
                    }
                }, "android.permission.RECORD_AUDIO");
            }
        });


    }

    

    //显示系统切换dialog
    @Override
    public void showChangeSystem(DeviceSystemInfoBean bean, MobileDevice device) {
        // The dialog needs a bean with a non-empty image list and a non-null device; otherwise
        // nothing shows.
        if (bean != null) {
            if (!Util.isCollectionEmpty(bean.DeviceSystemImageList)) {
                if (device != null) {
                    new ChangeSystemDialog(this, bean.DeviceSystemImageList, new ChangeSystemDialogListener() {
                        @Override
                        public void changeSystem(DeviceSystemImageListBean item) {
                            mPresenter.toChangeSystem(item);
                        }
                    }).show();
                }
            }
        }
    }


    @Override
    public void showAcTipDlg() {
        // In landscape the anti-fraud dialog is skipped entirely, and the daily flag is not saved
        // either.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 弹窗显示
                AntiFraudDialog dialog = new AntiFraudDialog(YunPhoneInfoActivity.this, 2, true);

                // 今日不再提醒
                TodayUtil.getTodayIsShowAndSave("sp_is_show_today_anti_user_ac_device_" + UserManager.getInstance().getUserId(), true);

                dialog.show();
            }
        });

    }

    // 显示AI提示信息弹框
    @Override
    public void showAiChatNotify(CmdAiSecretRespInfo data) {
        try {
            // Skipped while the activity is finishing. Any exception, including a null data, is
            // logged instead of thrown.
            if (!isFinishing()) {
                CommonDialog3 commonDialog3 = new CommonDialog3(this, "提示", data.data, getResources().getString(R.string.cancel), "去试试", new CommonDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void commit() {
                        Util.toOutBrowser(YunPhoneInfoActivity.this, data.url);
                    }
                });
                commonDialog3.show();
            }
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }
}
