/*
 * Screen for a photo-based shopping search. The user picks one photo, which is compressed and
 * handed to the presenter. The presenter then updates the preview list, the result list, the
 * waiting overlay and the dialogs through the view methods. Before a search starts, initialisation
 * status is polled through an AiBuyInitListener, whose status strings switch between a loading
 * dialog, continuing and a failure dialog. Per-user and per-device-order SharedPreferences flags
 * decide whether the intro dialog or the one-time ready dialog comes first. Top-list item clicks
 * and shop clicks are ignored while the presenter reports a search in progress.
 */
package com.almenia.android.ui.function.ai.buy;


import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.utils.LoadingDialogUtils2;
import com.almenia.android.widget.pop.TicketPopup;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import imageengine.ImageEngineFactory;

public class AiBuyActivity extends LocalMVPActivity<AiBuyContract.Presenter, AiBuyContract.View> implements AiBuyContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvRecord;
    private ImageView ivIntro;
    private TextView tvContent;
    private ImageView ivDefaultAdd;
    private LinearLayout llMain;
    private RecyclerView rvTop;
    private RecyclerView rvOther;
    private AiBuySelectPicRvAdapter topAdapter;
    private AiBuyOtherListRvAdapter otherAdapter;
    private TextView tvAiToast;
    private LinearLayout llAiSearch;
    private ImageView ivAiSearch;
    private TextView tvAiSearchCancel;
    private ViewGroup llAiSearchFail;

    /**
     * Ai购小助手状态Listener
     */
    private AiBuyInitListener aiBuyInitListener = new AiBuyInitListener() {
        @Override
        public void status(String status) {
            // Posts to the UI thread so the loading dialog and other dialogs are touched there,
            // whichever thread delivers the status.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // status must be non-null. "1" shows the loading dialog, and "2" closes it and
                    // asks the presenter to continue through toInitOk. "3" shows a failure dialog
                    // whose buttons do nothing and then closes the loading dialog. Any other value
                    // is ignored.
                    if(status.equals("1")){
                        showWait();
                    }else if(status.equals("2")){
                        dismissWait();
                        mPresenter.toInitOk();
                    }else if(status.equals("3")){
                        new AiInitOkDialog(AiBuyActivity.this, "失败", "操作失败，请联系客服", false, 0, new IntroDlgListener() {
                            @Override
                            public void ClickStart() {

                            }

                            @Override
                            public void ClickCancel() {

                            }
                        }).show();
                        dismissWait();
                    }
                }
            });
        }
    };


    /**
     * 跳转
     * @param activity 上下文
     * @param bundle bundle
     */
    public static void toActivity(Context activity, Bundle bundle)
    {
        Intent intent = new Intent(activity, AiBuyActivity.class);
        // The bundle's extras travel in the intent and come back to the presenter in initData.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public AiBuyContract.Presenter getPresenter() {
        return new AiBuyPresenter();
    }

    /**
     * 设置数据
     * @param isNotData 是否没有数据
     */
    @Override
    public void setNotData(boolean isNotData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty state shows only the add image and the record button and hides the search
                // overlay. The main state shows both lists and the status text, hides the record
                // button and asks the presenter to show the AI waiting state.
                if (isNotData) {
                    ivDefaultAdd.setVisibility(View.VISIBLE);
                    llMain.setVisibility(View.GONE);
                    tvAiToast.setVisibility(View.GONE);
                    tvRecord.setVisibility(View.VISIBLE);
                    setSearchWait(false);
                } else {
                    ivDefaultAdd.setVisibility(View.GONE);
                    llMain.setVisibility(View.VISIBLE);
                    tvAiToast.setVisibility(View.VISIBLE);
                    tvRecord.setVisibility(View.GONE);
                    mPresenter.toShowAiWait();
                }
            }
        });
    }

    @Override
    public void setTopList(List<AIBuyInfo> list) {
        // Adapters are created in initView, so the null check covers calls that arrive before the
        // views are bound.
        if(topAdapter!=null){
            topAdapter.setList(list);
        }
    }

    @Override
    public void setAiResultList(List<AIBuySearchReSultInfo> list) {
        if(otherAdapter!=null){
            otherAdapter.setList(list);
        }
    }

    @Override
    public void toaddPic() {
        toSelectPic();
    }

    private void toSelectPic() {
        // Asks for storage and camera permissions together. Once they are granted, it opens a
        // one-photo album with camera, whose result returns to onActivityResult under request code
        // 911. The provider authority is the package name plus a fixed suffix and has to match a
        // FileProvider the app declares.
        MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
            @Override
            public void success() {
                EasyPhotos.createAlbum(AiBuyActivity.this, true,true, ImageEngineFactory.getInstance())
                        .setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".common.fileProvider")
                        .setCount(1)//配置选择数量
                        .start(911);
            }

            @Override
            public void refuse() {
                // On refusal, no photo is picked. A toast joins the two permission messages with
                // an ampersand.
                Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission) + "&" + getResources().getString(R.string.unable_to_camera_permission));
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Override
    public AiBuyContract.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_buy;
    }

    @Override
    public void initData() {
        // Hands the extras given to toActivity to the presenter.
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        ivIntro.setOnClickListener(this);
        ivDefaultAdd.setOnClickListener(this);
        tvAiSearchCancel.setOnClickListener(this);


        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on the add placeholder opens the picker and records an event. A tap on a
                // photo asks the presenter for that photo's result. Both are skipped while a
                // search runs.
                if (!mPresenter.isAiSearch()) {
                    if (topAdapter.getData().get(position).isAdd) {
                        toSelectPic();
                        mPresenter.collectData("shopping_result_upload");
                    } else {
                        mPresenter.getResult(position);
                    }
                }
            }
        });
        // Child clicks fire only for ids registered here. A new clickable view in a result row
        // needs adding both to this list and to the switch below.
        otherAdapter.addChildClickViewIds(R.id.iv_goapp, R.id.iv_recommend_goapp, R.id.tv_goapp, R.id.tv_recommend_goapp, R.id.ll_ticket_root, R.id.tv_recommend_good_reason, R.id.tv_good_reason);
        otherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_goapp:
                    case R.id.iv_recommend_goapp:
                    case R.id.tv_goapp:
                    case R.id.tv_recommend_goapp:
                        if (!mPresenter.isAiSearch()) {
                            mPresenter.toApp(position);
                            mPresenter.collectData("shopping_result_merchant");
                        }
                        break;

                    case R.id.ll_ticket_root://优惠券信息
                        // With vouchers, a popup opens below the tapped view, shifted 22dp down
                        // and destroyed on dismiss. With no vouchers, a no-data toast is shown
                        // instead.
                        if (!Util.isCollectionEmpty(otherAdapter.getData().get(position).Vouchers)) {
                            new XPopup.Builder(AiBuyActivity.this)
                                    .isDestroyOnDismiss(true)
                                    .hasShadowBg(false)
                                    .atView(view)
                                    .offsetY(ScreenUtil.dip2px(BaseApplication.context(), 22))
                                    .popupPosition(PopupPosition.Bottom)
                                    .asCustom(new TicketPopup(AiBuyActivity.this, otherAdapter.getData().get(position).Vouchers))
                                    .show();
                        } else {
                            Toaster.show("暂无数据");
                        }

                        break;

                    case R.id.tv_good_reason:
                    case R.id.tv_recommend_good_reason:
                        // Flips the row's expanded flag and redraws only that row, so its reason
                        // text opens or closes.
                        otherAdapter.getData().get(position).isOpen = !otherAdapter.getData().get(position).isOpen;
                        otherAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ivBack = findViewById(R.id.iv_activity_ai_buy_back);
        tvRecord = findViewById(R.id.tv_activity_ai_record);
        ivIntro = findViewById(R.id.iv_activity_ai_intro);
        tvContent = findViewById(R.id.tv_activity_ai_buy_content);
        ivDefaultAdd = findViewById(R.id.iv_activity_ai_buy_add);
        llMain = findViewById(R.id.ll_activity_ai_buy_main);
        rvTop = findViewById(R.id.rv_activity_ai_buy);
        rvOther = findViewById(R.id.rv_activity_ai_buy_other_list);
        tvAiToast = findViewById(R.id.tv_ai_toast);

        // initListener dereferences both adapters, so it must run after this method has created
        // them.
        topAdapter = new AiBuySelectPicRvAdapter();
        rvTop.setAdapter(topAdapter);

        otherAdapter = new AiBuyOtherListRvAdapter();
        rvOther.setAdapter(otherAdapter);

        llAiSearch = findViewById(R.id.ll_ai_search_wait);
        ivAiSearch = findViewById(R.id.iv_ai_search_wait);
        tvAiSearchCancel = findViewById(R.id.iv_ai_search_wait_cancel);
        llAiSearchFail = findViewById(R.id.ll_ai_search_fail);

        // A failed GIF load is swallowed so the screen still opens, leaving the wait image without
        // its animation.
        try {
            com.bumptech.glide.Glide.with(this)
                    .asGif()
                    .load(R.drawable.icon_gif_ai_search)
                    .into(ivAiSearch);
        } catch (Exception e) {

        }
        tvContent.setText(CommonConstant.AIBuyContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_ai_buy_back:
                mPresenter.back();
                break;

            case R.id.tv_activity_ai_record:
                // The record button continues only if the presenter reports a running or
                // successful search. It then polls init status with its own listener. On "2", that
                // listener switches both presenter and view to the main state instead of calling
                // toInitOk. Otherwise a no-data toast is shown.
                if (mPresenter.hasAiSearchOrSuccessCount()) {
                    mPresenter.toGetInitStatus(new AiBuyInitListener() {
                        @Override
                        public void status(String status) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(status.equals("1")){
                                        showWait();
                                    }else if(status.equals("2")){
                                        dismissWait();
                                        mPresenter.setNotData(false);
                                        setNotData(false);
                                    }else if(status.equals("3")){
                                        new AiInitOkDialog(AiBuyActivity.this, "失败", "操作失败，请联系客服", false, 0, new IntroDlgListener() {
                                            @Override
                                            public void ClickStart() {

                                            }

                                            @Override
                                            public void ClickCancel() {

                                            }
                                        }).show();
                                        dismissWait();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    Toaster.show("暂无数据");
                }
                break;

            case R.id.iv_ai_search_wait_cancel:
                // The overlay's cancel passes false, while ClickCancel in the type 1 dialog of
                // showClickDlg passes true.
                mPresenter.toCancelAi(false);
                break;

            case R.id.iv_activity_ai_intro:
                // isInit only reaches IntroDialog. Its start button still saves the first-use flag
                // and calls toInitOk.
                toShowIntro(false);
                mPresenter.collectData("shopping_help");
                break;

            case R.id.iv_activity_ai_buy_add:
                // A value of 0 for this per-user key is treated as first use: the intro is shown,
                // and its start button stores 1 and begins initialisation. Any other value goes
                // straight to status polling with the shared listener.
                int inits = SharedPreUtil.getInt(BaseApplication.context(), "sp_is_first_start_ai_buy" + UserManager.getInstance().getUserId());
                if (inits == 0) {
                    toShowIntro(true);
                } else {
                    mPresenter.toGetInitStatus(aiBuyInitListener);
                }
                break;

            default:
                break;


        }
    }

    @Override
    public void showDown() {

    }

    @Override
    public void hideDown() {

    }

    @Override
    public void showSearch() {

    }

    @Override
    public void hideSearch() {

    }

    @Override
    public void initOk(UserMobileDevice userMobileDevice) {
        // The ready dialog appears once per device order, because the key is set to 1 before the
        // dialog opens, even if it is then dismissed. For example, DeviceOrderID 42 uses key
        // sp_is_first_start_ai_ok42. Later calls show the presenter's current dialog instead.
        int inits = SharedPreUtil.getInt(BaseApplication.context(), "sp_is_first_start_ai_ok" + userMobileDevice.DeviceOrderID);
        if (inits == 0) {
            SharedPreUtil.put(BaseApplication.context(), "sp_is_first_start_ai_ok" + userMobileDevice.DeviceOrderID, 1);
            new AiInitOkDialog(this, "成功", "淘宝、京东和拼多多已安装完成，为了更好的获得商品信息，" +
                    "请先进入云手机登录这些平台的账号后再使用。", true, 0, new IntroDlgListener() {
                @Override
                public void ClickStart() {
                    // Opens the cloud phone screen for this device so the user can sign in to the
                    // listed platforms first.
                    YunPhoneInfoActivity.toActivity(AiBuyActivity.this, userMobileDevice.MobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                    mPresenter.collectData("shopping_ready_start");
                }

                @Override
                public void ClickCancel() {

                }
            }).show();
        } else {
            mPresenter.toShowCurrentDlg();
            mPresenter.collectData("shopping_upload");
        }
    }

    @Override
    public void showWait() {
        // Listeners and the compressor pair each showWait with a dismissWait, since one shared
        // loading dialog is used.
        LoadingDialogUtils2.getInstance().showProgress(AiBuyActivity.this);
    }

    @Override
    public void dismissWait() {
        LoadingDialogUtils2.getInstance().dismissProgress();
    }

    @Override
    public void setSearchWait(boolean isShow) {
        // The null check lets this run safely before initView binds the overlay.
        if (llAiSearch != null) {
            llAiSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSearchState(boolean isSuc) {
        if (llAiSearchFail != null) {
            llAiSearchFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void setToast(String info) {
        tvAiToast.setText(info);
    }

    @Override
    public void showClickDlg(int type, long taskID, List<Long> requestIds) {
        // Type 1 asks whether to restart a running search. Its start button triggers the record
        // button's click handler, and ClickCancel calls toCancelAi(true). Types 4 and 5 share a
        // failure dialog that receives requestIds. Its start button opens the cloud phone screen
        // when the presenter has a device, and ClickCancel passes taskID to toSaveErrorTaskID. Any
        // other type shows nothing.
        if (type == 1) {
            new AiInitOkDialog(this, "提示", "您有正在查询的任务，搜索新商品会中断之前的查询任务，是否重新搜索？", true, 1, new IntroDlgListener() {
                @Override
                public void ClickStart() {
                    tvRecord.callOnClick();
                }

                @Override
                public void ClickCancel() {
                    mPresenter.toCancelAi(true);
                }
            }).show();
        } else if (type == 4 || type == 5) {
            new AiInitOkDialog(this, "提示", "查询失败，请重新尝试或咨询客服", false, 4, requestIds, new IntroDlgListener() {
                @Override
                public void ClickStart() {
                    UserMobileDevice userMobileDevice = mPresenter.getUserMobileDevice();
                    if (userMobileDevice != null) {
                        YunPhoneInfoActivity.toActivity(AiBuyActivity.this, userMobileDevice.MobileDeviceInfo, userMobileDevice.DeviceOrderID, userMobileDevice);
                    }
                }

                @Override
                public void ClickCancel() {
                    mPresenter.toSaveErrorTaskID(taskID);
                }
            }).show();
        }

    }

    @Override
    public void toLink(String url) {
        // Blank URLs are ignored. A URL that nothing can open, such as one with no handling
        // activity, lands in the catch and is toasted instead of crashing the screen.
        if (!StringUtil.isBlank(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                Toaster.show("链接异常==>" + url);
            }
        }
    }

    public void toShowIntro(boolean isInit) {
        // ClickStart marks the current user as past the intro and starts initialisation whatever
        // isInit is, while ClickCancel does nothing.
        new IntroDialog(this, getString(R.string.use_intro), CommonConstant.AIBuyDescContent, isInit, new IntroDlgListener() {
            @Override
            public void ClickStart() {
                SharedPreUtil.put(BaseApplication.context(), "sp_is_first_start_ai_buy" + UserManager.getInstance().getUserId(), 1);
                mPresenter.toInitOk();
            }

            @Override
            public void ClickCancel() {

            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 911 with an OK result and reads the photo list under the library's
        // result key. Only the first photo is used, matching setCount(1). Presenter and view both
        // switch to the main state before compression starts.
        if (requestCode == 911 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                mPresenter.setNotData(false);
                setNotData(false);
                zipImage(resultPhotos.get(0));
            }
        }
    }

    private void zipImage(Photo photos) {
        // Compresses into the app's files directory. Files under the 1024 threshold are left as
        // they are, and the filter skips GIFs and empty paths.
        Luban.with(this)
                .load(photos.path)
                .ignoreBy(1024)
                .setTargetDir(Utils.getApp().getFilesDir().getPath())
                .filter(path -> !StringUtil.isEmpty(path)
                        && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showWait();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissWait();
                        // The photo's path is swapped for the compressed file before the presenter
                        // gets it, so the presenter receives the smaller copy.
                        photos.path = file.getPath();
                        mPresenter.addPic(photos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading dialog closes. The photo is not passed on,
                        // and the view stays in the main state set before compression.
                        dismissWait();
                    }
                }).launch();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
