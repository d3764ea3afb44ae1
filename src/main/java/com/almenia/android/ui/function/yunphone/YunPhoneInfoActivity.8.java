package com.almenia.android.ui.function.yunphone;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.m1_2;
import com.blankj.utilcode.util.w0_2;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.NiceUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.sharejoin.ShareJoinEndDlg;
import com.almenia.android.ui.function.sharejoin.SharedJoinActivity;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeDeviceDialogListener;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.widget.BannerImageFixXYAdapter;
import com.almenia.android.widget.DragImageView;
import com.almenia.android.widget.pop.LineSelectPopup;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;
import com.youth.banner.Banner;

import permission.PermissionListener;
import permission.PermissionUtils;

import java.io.File;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Screen that hosts the cloud phone session and its control overlays; one click handler serves
 * every control view, and the control layout is rebuilt whenever the orientation changes.
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnTouchListener, View.OnClickListener {

  private boolean hasVideoDisplaySideRegion;
  private BasePopupView mLineChangedPop;
  private DragImageView ivOpenCloseWifi;
  private ImageView ivIntroBlur;
  private Banner<NoviceGuideBean, BannerImageFixXYAdapter<NoviceGuideBean>> bannerIntro;
  private TextView tvIntro;
  /**
   * 是否需要展示介绍
   */
  private boolean isNeedShowIntro;
  /**
   * 记录步骤
   */
  private int introStep;
  private SvgaLoadingView mSvgaLoadingView;
  private FrameLayout flRoot;
  private View viewControl;
  private FrameLayout flControl;
  private PipGuideDialog pipGuideDialog;
  private YunPhoneChangeDeviceDialog changeDeviceDialog;

  @Override
  public void onActivityResult(int requestCode,int resultCode,@Nullable Intent data) {
    super.onActivityResult(requestCode,resultCode,data);
    if(requestCode == 1024) {
      // The follow-up runs only while this screen is still the top activity; if another screen has
      // come to the front, the result is dropped.
      if(activitystack.AppActivityTracker.getInstance().getTopActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
        // Environment.isExternalStorageManager exists only from API 30, so below that the result
        // has no effect.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11及以上
          if(Environment.isExternalStorageManager()) {
            UpLoadFileDialog upLoadFileDialog = new UpLoadFileDialog(this,BaseContranst.fileMobileDeviceID,BaseContranst.fileDeviceOrderID);
            upLoadFileDialog.show(getSupportFragmentManager(),UpLoadFileDialog.class.getName());
            // When both IDs are zero the upload is counted as "Box_upload", otherwise as
            // "Phone_use_upload".
            if(BaseContranst.fileDeviceOrderID == 0 && BaseContranst.fileMobileDeviceID == 0){
              StatisticsManager.getInstance().toCollectUserData("Box_upload");
            } else {
              StatisticsManager.getInstance().toCollectUserData("Phone_use_upload");
            }
          }
        }
      }
    } else if(requestCode == 1025) {
      if(activitystack.AppActivityTracker.getInstance().getTopActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11及以上
          if(Environment.isExternalStorageManager()) {
            mPresenter.sendFilePermission("1");
          }
        }
      }
    } else if (requestCode == 913 && resultCode == Activity.RESULT_OK) {
      // Only the first ClipData item is used. A result that carries a URI only in getData() and
      // has no ClipData is ignored.
      if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0 && data.getClipData().getItemAt(0) != null && data.getClipData().getItemAt(0).getUri() != null) {
        Uri uri = data.getClipData().getItemAt(0).getUri();
        File file = m1_2.h(uri);
        //根据文件创建类
        Photo photo = new Photo(file.getName(), null, file.getPath(), 0, 0, 0, 0, 0, 0, "");
        mPresenter.scanSelectPhoto(photo, this);
      }
    } else if (requestCode == 1026) {
      mPresenter.onOverlayPermissionResult();
    }
  }

  @Override
  public void onBackPressed() {
    // With no presenter, back is swallowed and the activity stays open.
    if(mPresenter != null) {
      // While the loading animation runs, back calls eixt() and is not sent to the cloud phone.
      if(mSvgaLoadingView.isLoading()){
        eixt();
      } else {
        mPresenter.onBackKey();
      }
    }
  }

  private YunInfoChangeLineDialog changeLineDialog;

  @Override
  @SuppressLint("NonConstantResourceId")
  public void onClick(View v) {

    // All clicks are debounced, including the intro and exit buttons, so a rapid second tap is
    // dropped.
    if (FastClickUtils.IsFastClick()) {
      return;
    }
    
    switch (v.getId()) {
      case R.id.fl_activity_yun_phone_info_float_container:
      case R.id.iv_activity_yun_phone_info_open_close_wifi:
        // Releasing a drag on the floating icon also raises a click; isDrag() keeps that from
        // toggling the panel.
        if (!ivOpenCloseWifi.isDrag()) {
          MLog.d("wyc", "触发点击");
          mPresenter.toSwitchFunction(0);
        }
        break;
      case R.id.fl_activity_yun_phone_info_refresh:
        //刷新按钮
        mPresenter.toRefresh();
        break;
      case R.id.fl_activity_yun_phone_info_picture_in_picture:
        mPresenter.toClickPip();
        break;
      case R.id.fl_activity_yun_phone_info_other_set:
        mPresenter.toSwitchFunction(7);
        mPresenter.toShowOtherSet(0);
        // The action has already run, so a failure while collecting statistics only loses that
        // event.
        try {
          mPresenter.collectData("buoy_other");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_activity_yun_phone_info_quality_set:
        //质量控制
        mPresenter.toSwitchFunction(6);
        mPresenter.toQualityDlg();
        break;
      case R.id.fl_activity_yun_phone_info_screen_lock:
        //屏幕锁定
        mPresenter.toClickScreenLock();
        break;
      case R.id.fl_activity_yun_phone_info_intelligent_body:
        mPresenter.toClickQingYuanBody();
        break;
      case R.id.ctv_activity_yun_phone_info_change_line:
        //线路切换
        if (mLineChangedPop != null) {
          if (mLineChangedPop.isShow()) {
            mLineChangedPop.dismiss();
          }
        }
        int offsetY = 0;
        // In landscape, unless w0_2.n() holds, the popup is lifted by 41dp converted to pixels; in
        // portrait the offset stays 0.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !w0_2.n()) {
          offsetY = -AutoSizeUtils.dp2px(this, 41);
        }
        mLineChangedPop = new xh.b_2.b_3(this)
          .Z(true)
          .f0(false)
          .F(v)
          .S(false)
          .m0(offsetY)
          .q0(PopupPosition.Bottom)
          .r(new LineSelectPopup(this, new PopupCallback(this)))
          .show();

        changeLineDialog = new YunInfoChangeLineDialog(this, new ReconnectDialogListener() {
          @Override
          public void reconnect() {
            mPresenter.toRefresh();
          }

          @Override
          public void cancel() {
            mPresenter.toSwitchFunction(0);
          }

          @Override
          public void changeIpType(int id) {
            mPresenter.toRefresh();
          }

          @Override
          public void changeline(int mCurrentLine) {
            mPresenter.toRefresh();
          }
        });
        break;
      case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back:
      case R.id.tv_activity_yun_phone_info_bottom_back:
      case R.id.fl_activity_yun_phone_info_bottom_back:
      case R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back:
        //返回
        mPresenter.onKey(4);
        break;
      case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home:
      case R.id.tv_activity_yun_phone_info_bottom_home_screen:
      case R.id.fl_activity_yun_phone_info_bottom_home_screen:
      case R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home:
        //回到主屏幕
        mPresenter.onKey(3);
        break;
      case R.id.fl_activity_yun_phone_info_bottom_virtual_key:
      case R.id.fl_activity_yun_phone_info_bottom_virtual_key_status:
        //切换虚拟栏
        mPresenter.toChangeVirtual(isLandscape());
        break;
      case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu:
      case R.id.fl_activity_yun_phone_info_bottom_menu:
      case R.id.tv_activity_yun_phone_info_bottom_menu:
      case R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu:
        mPresenter.onKey(KeyEvent.KEYCODE_APP_SWITCH);
        break;
      case R.id.fl_activity_yun_phone_info_clipboard:
        //剪切板
        mPresenter.toSwitchFunction(1);
        mPresenter.toClipboard();
        try {
          mPresenter.collectData("buoy_clipBoard");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_activity_yun_phone_info_mute:
        //静音
        mPresenter.toClickMute();
        try {
          mPresenter.collectData("buoy_mute");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_activity_yun_phone_info_fast_switching:
        //快速切换
        mPresenter.toSwitchFunction(2);
        // The old dialog is dismissed before a new one is built, so only one device list is open
        // at a time.
        if (changeDeviceDialog != null) {
          changeDeviceDialog.dismiss();
        }
        changeDeviceDialog = new YunPhoneChangeDeviceDialog(this, mPresenter.toGetCurrentInfo(), mPresenter.cModelID(), new YunPhoneChangeDeviceDialogListener() {
          @Override
          public void dismiss() {
            mPresenter.toSwitchFunction(0);
          }

          @Override
          public void selectItem(UserMobileDevice userMobileDevice) {
            mPresenter.toChangeDevice(userMobileDevice);
          }
        });
        changeDeviceDialog.show();
        try {
          mPresenter.collectData("buoy_fastSwitch");
        } catch (Exception exception) {

        }
        break;
      case R.id.fl_info_dpi:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        //分辨率
        mPresenter.toShowOtherSet(1);
        break;
      case R.id.fl_info_system:
        mPresenter.toSwitchFunction(0);
        mPresenter.showSystemDlg();
        break;
      case R.id.fl_info_upload_app:
        //上传
        mPresenter.toShowUploadDlg();
        try {
          mPresenter.collectData("buoy_upload");
        } catch (Exception exception) {
          MLog.error("YunPhoneInfoActivity", exception);
        }
        break;
      case R.id.fl_info_q:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        //码流
        mPresenter.toQualityDlg();
        break;
      case R.id.iv_info_adaptive_stretch_state:
        mPresenter.toChangeStretchState();
        break;
      case R.id.iv_info_resolution_2k_state:
        //切换分辨率为2k
        toChangeResolution2K();
        break;
      case R.id.iv_info_pad_state:
        //机型
        mPresenter.toSwitchMachine();
        mPresenter.toSwitchFunction(0);
        break;
      case R.id.fl_activity_yun_phone_info_exit:
        //退出
        finish();
        break;
      case R.id.ctv_share_change_control:
        mPresenter.toClickShareChangeControl();
        break;
      case R.id.cl_share_voice:
      case R.id.ctv_share_voice:
        // The voice popup appears only after RECORD_AUDIO is granted; on denial nothing happens.
        PermissionUtils.requestPermissions(YunPhoneInfoActivity.this, true, new PermissionListener() {
          @Override
          public void requestPermissionsSuccess() {
            showShareVoiceSelectPop(v);
          }

          @Override
          public void denyNotRemindPermission(@NonNull String[] notAllowPermissions) {

          }

          @Override
          public void denyPermission(@NonNull String[] deniedPermissions) {

          }

        }, Manifest.permission.RECORD_AUDIO);
        break;
      case R.id.ctv_share_mic:
        mPresenter.toClickShareMic();
        break;
      case R.id.ctv_share_members:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        mPresenter.showMemberData();
        break;
      case R.id.fl_activity_yun_phone_info_screen_share:
        mPresenter.toShareJoinClick();
        try {
          StatisticsManager.getInstance().toCollectUserData("buoy_Assist_Initiate");
        } catch (Exception exception) {
          MLog.error("YunPhoneInfoActivity", exception);
        }
        break;
      case R.id.viewShareFinish:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        // 点击「结束协助」→ 二次确认弹窗 ShareJoinEndDlg
        new ShareJoinEndDlg(this, mPresenter.isShareMainControl(), new ShareJoinEndDlg.CallBack() {
          @Override
          public void onEndShare() {
            mPresenter.finishShareJoin();
            if (!mPresenter.isShareMainControl()) {
              SharedJoinActivity.notifyShareDisconnected();
              toFinish();
            }
          }
        }).show();
        break;
      case R.id.viewShareSmall:
        if (!ivOpenCloseWifi.isDrag()) {
          mPresenter.toSwitchFunction(0);
        }
        break;
      case R.id.iv_show_function:
        mPresenter.toSwitchFunction(0);
        break;
      case R.id.tv_intro:
        // Last page: a per-user flag is stored so the intro is not shown again, and the floating
        // icon is restored to its saved setting, which defaults to visible. With 3 pages, taps at
        // steps 0 and 1 advance; reaching step 2 changes the label, and the next tap closes the
        // intro.
        if (introStep == bannerIntro.getRealCount() - 1) {
          //最后一个
          SharedPreUtil.put(BaseApplication.context(), "sp_show_intro" + UserManager.getInstance().getUserId(), true);
          isNeedShowIntro = false;
          tvIntro.setVisibility(View.GONE);
          ivIntroBlur.setVisibility(View.GONE);
          bannerIntro.setVisibility(View.GONE);
          boolean isShowFloatWindows = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_icon", true);
          ivOpenCloseWifi.setVisibility(isShowFloatWindows ? View.VISIBLE : View.GONE);
        } else {
          introStep++;
          //更新下一页
          if (introStep == bannerIntro.getRealCount() - 1) {
            tvIntro.setText("退出简介");
          }
          bannerIntro.setCurrentItem(introStep, true);
        }
        break;
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateVideoScreenConfiguration(newConfig.smallestScreenWidthDp);
    ImmersionBar.with(this).r5(false).hideBar(BarHide.FLAG_HIDE_BAR).A2();
    applyVideoDisplaySideMode();
    // Side margins apply only once the root exists and a side region was detected.
    if (flRoot != null && hasVideoDisplaySideRegion) {
      applyVideoDisplaySideMargins();
    }
    initHeight();
    MLog.d("language", "YunInfoActivity==>onConfigurationChanged:" + newConfig.orientation);
    // An open PiP guide dialog is told about the rotation so it can lay itself out again.
    if (pipGuideDialog != null && pipGuideDialog.isShowing()) {
      pipGuideDialog.onOrientationChanged();
    }
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      MLog.d("language", "切换成横屏");
      // The design size must be set before inflating so the new layout is scaled for landscape,
      // with 780 by 360 dp in place of 360 by 780.
      AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
      MLog.d("横获取屏幕高度", NiceUtil.getScreenHeight(this) + "");
      MLog.d("横获取屏幕宽度", NiceUtil.getScreenWidth(this) + "");
      //横屏
      if (mSvgaLoadingView.isLoading()) {
        // The loading animation is set up again for the new orientation.
        toSetGoinSvga(true);
      }
      // Old control views are removed before the new one is added, so only one control layout is
      // present.
      flControl.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(this);
      View view;
      if (mPresenter.isShareJoinState()) {
        int landLayoutId = mPresenter.isShareMainControl()
          ? R.layout.activity_yun_phone_info_share_anchor_control_land
          : R.layout.activity_yun_phone_info_share_audience_control_land;
        view = inflater.inflate(landLayoutId, null);
      } else {
        view = inflater.inflate(R.layout.activity_yun_phone_info_control_land, null);
      }
      // viewControl is replaced, so references held to the previous control view become stale.
      viewControl = view;
      flControl.addView(view);
    } else {
      MLog.d("yuninfo", "切换成竖屏");
      AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
      MLog.d("竖获取屏幕高度", NiceUtil.getScreenHeight(this) + "");
      MLog.d("竖获取屏幕宽度", NiceUtil.getScreenWidth(this) + "");
      if (mSvgaLoadingView.isLoading()) {
        toSetGoinSvga(false);
      }
      //竖屏
      flControl.removeAllViews();

      LayoutInflater inflater = LayoutInflater.from(this);
      View view;
      if (mPresenter.isShareJoinState()) {
        int portLayoutId = mPresenter.isShareMainControl()
          ? R.layout.activity_yun_phone_info_share_anchor_control
          : R.layout.activity_yun_phone_info_share_audience_control;
        view = inflater.inflate(portLayoutId, null);
      } else {
        view = inflater.inflate(R.layout.activity_yun_phone_info_control, null);
      }
      viewControl = view;
      flControl.addView(view);
    }

    // The virtual keys follow the new orientation before the presenter resets its dialogs.
    showVirtualKey(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    mPresenter.resetDialog();
    // In share-join mode the function view is hidden and the mic, voice, control, member and
    // net-info indicators are restored from presenter state onto the new views.
    if (mPresenter.isShareJoinState()) {
      bindShareControlViews();
      bindShareControlListeners();
      mPresenter.hideFunctionView();
      refreshShareIndicators();
      refreshPipEntry();
      refreshScreenShareEntry();
      setShareJoinMic(mPresenter.isShareJoinMicMute());
      setShareVoiceMode(!mPresenter.isShareTrtcMute(), !mPresenter.isCloudPhoneSpeakerMute());
      setShareControl(mPresenter.isShareJoinControl());
      setJoinMemberView(mPresenter.isShareJoinMember());
      setViewControlNetInfo(SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false));
    } else {
      initView();
    }
    mPresenter.startHeart();
    mPresenter.initMute();
    if (!mPresenter.isShareJoinState()) {
      initListener();
    }
    mPresenter.initScreenLock();
    mPresenter.initIntelligentBody();
    mPresenter.initDeviceSystem();
    mPresenter.toResetRootStatus();
    // Quality and resolution settings apply only outside share-join mode.
    if (!mPresenter.isShareJoinState()) {
      mPresenter.toSetDeviceQuality();
      mPresenter.toSetDeviceResolution();
    }


    // The countdown starts on a later main-thread message, after the new views are attached.
    flRoot.post(() -> {
      //全面屏的高度
      MLog.d("显示真实高度：", NiceUtil.getScreenHeightContainNav(this) + "");
      mPresenter.startCountDown();
    });
  }
}
