/*
 * Lets the user pick a product photo, shrinks it and hands it to the presenter, then shows what
 * the presenter sends back: a top row of chosen images that starts with an add tile, and a list of
 * matching results. Tapping the add tile opens a picker. Its result comes back through
 * onActivityResult, goes through zipImage for compression, and then reaches mPresenter.addPic. The
 * presenter drives the screen through the View callbacks: the two lists, their icon maps, the
 * waiting panel, links and the failure dialog. Clicks on images and result links are ignored while
 * mPresenter.isAiSearch() reports a running search.
 */
package com.almenia.android.ui.function.ai.buy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.ScreenUtil;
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
import com.almenia.android.widget.pop.TicketPopup;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.SignFilePath;

import imageengine.ImageEngineFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 描述: ai购物
 **/
public class AiBuyRecordActivity extends LocalMVPActivity<AiBuyRecordContract.Presenter, AiBuyRecordContract.View> implements AiBuyRecordContract.View, View.OnClickListener {
    private ImageView ivBack;//返回按钮
    private LinearLayout llMain;
    private RecyclerView rvTop;
    private AiBuySelectPicRvAdapter topAdapter;
    private RecyclerView rvOther;
    private AiBuyOtherListRvAdapter otherAdapter;
    /**
     * Waiting panel whose visibility showSearch toggles; its cancel button stops the running
     * search.
     */
    private LinearLayout llAiSearch;//正在查询
    private ImageView ivAiSearch;
    private TextView tvAiSearch;
    private TextView tvAiSearchCancel;
    private TextView tvAiToast;

    @Override
    public AiBuyRecordContract.Presenter getPresenter() {
        // Each call builds a new presenter instance.
        return new AiBuyRecordPresenter();
    }

    /**
     * The bundle becomes the intent extras, which initData later passes to the presenter.
     */
    public static void toActivity(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity, AiBuyRecordActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens a single-image picker; the chosen image comes back to onActivityResult under request
     * code 913 or 911.
     */
    private void toSelectPic() {

        // On Android 13 and later the system photo picker is used with request code 913 and no
        // runtime permission request; older versions first ask for storage and camera permissions
        // and then open the EasyPhotos album.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //使用系统照片选择器
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片文件"), 913);
        } else {
            MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
                @Override
                public void success() {
                    // The FileProvider authority is the package name plus ".common.fileProvider",
                    // and setCount(1) limits the album to one photo; the result arrives with
                    // request code 911.
                    EasyPhotos.createAlbum(AiBuyRecordActivity.this, true, true, ImageEngineFactory.getInstance()).setFileProviderAuthority(LocalApplication.getInstance().getPackageName() + ".common.fileProvider").setCount(1).start(911);
                }

                @Override
                public void refuse() {
                    // Both refusal messages are joined with "&" into one toast.
                    String msg = AiBuyRecordActivity.this.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission) + "&" + AiBuyRecordActivity.this.getResources().getString(R.string.unable_to_camera_permission);
                    Toaster.show(msg);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }


    }

    /**
     * Compresses the picked image with Luban into the app's files directory and only then passes
     * it to the presenter. ignoreBy(1024) leaves files under 1024 KB uncompressed, and the filter
     * skips URLs and GIFs. On error the wait dialog is closed and the photo is not passed on.
     */
    private void zipImage(Photo photo) {

        Luban.with(this).load(photo.path).ignoreBy(1024).setTargetDir(Utils.getApp().getFilesDir().getPath()).filter(it -> {
            // 不压缩地址
            return !RegexUtils.isURL(it) && !it.toLowerCase().endsWith(".gif");
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showWait();
            }

            @Override
            public void onError(Throwable e) {
                dismissWait();
            }

            @Override
            public void onSuccess(File file) {
                dismissWait();
                // The Photo is changed in place so the presenter receives the compressed file's
                // path instead of the source path.
                photo.path = file.getPath();
                mPresenter.addPic(photo);
            }
        }).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_buy_record;
    }

    @Override
    public AiBuyRecordContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // A non-blank shared wait text replaces the layout default before the presenter starts, so
        // the panel already shows it if a search begins.
        if (!StringUtil.isBlank(CommonConstant.AIBuyWaitSearchDesc)) {
            tvAiSearch.setText(CommonConstant.AIBuyWaitSearchDesc);
        }
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvAiSearchCancel.setOnClickListener(this);

        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // While a search runs, taps on the top row do nothing; the add tile opens the
                // picker and logs an analytics event, and any other tile asks the presenter for
                // that image's results.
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

        // Child views only send events to the child click listener once their ids are registered
        // here.
        otherAdapter.addChildClickViewIds(
                R.id.iv_goapp,
                R.id.iv_recommend_goapp,
                R.id.tv_goapp,
                R.id.tv_recommend_goapp,
                R.id.ll_ticket_root,
                R.id.tv_recommend_good_reason,//推荐理由点击更多内容
                R.id.tv_good_reason//全部理由点击更多内容
        );

        otherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_goapp:
                    case R.id.iv_recommend_goapp:
                    case R.id.tv_goapp:
                    case R.id.tv_recommend_goapp:
                        // Going to the merchant app is blocked while a search is running, just as
                        // top-row taps are.
                        if (!mPresenter.isAiSearch()) {
                            mPresenter.toApp(position);
                            mPresenter.collectData("shopping_result_merchant");
                        }

                        break;
                    case R.id.ll_ticket_root://展开优惠券
                        // A non-empty voucher list opens a popup 22dp below the tapped view; an
                        // empty or missing list only shows a toast.
                        if (!Util.isCollectionEmpty(otherAdapter.getData().get(position).Vouchers)) {
                            new XPopup.Builder(AiBuyRecordActivity.this).hasShadowBg(true)
                                    .isDestroyOnDismiss(false)
                                    .atView(view)
                                    .offsetY(ScreenUtil.dip2px(BaseApplication.context(), 22))
                                    .popupPosition(PopupPosition.Bottom)
                                    .asCustom(new TicketPopup(AiBuyRecordActivity.this, otherAdapter.getData().get(position).Vouchers))
                                    .show();
                        } else {
                            Toaster.show("暂无数据");
                        }
                        break;
                    case R.id.tv_recommend_good_reason://推荐理由点击更多内容
                    case R.id.tv_good_reason://全部理由点击更多内容
                        // Flips the row's expanded flag and rebinds only that row, so the full
                        // reason text toggles between shown and collapsed.
                        otherAdapter.getData().get(position).isOpen = !otherAdapter.getData().get(position).isOpen;
                        otherAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        // initListener and initData use the views and adapters assigned below, so they rely on
        // this method having run first.
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ivBack = findViewById(R.id.iv_activity_ai_buy_back);
        llMain = findViewById(R.id.ll_activity_ai_buy_main);


        rvTop = findViewById(R.id.rv_activity_ai_buy);
        rvOther = findViewById(R.id.rv_activity_ai_buy_other_list);
        tvAiToast = findViewById(R.id.tv_ai_toast);
        topAdapter = new AiBuySelectPicRvAdapter();
        rvTop.setAdapter(topAdapter);
        otherAdapter = new AiBuyOtherListRvAdapter();
        rvOther.setAdapter(otherAdapter);


        llAiSearch = findViewById(R.id.ll_ai_search_wait);
        ivAiSearch = findViewById(R.id.iv_ai_search_wait);
        tvAiSearch = findViewById(R.id.tv_ai_search_wait_text);
        tvAiSearchCancel = findViewById(R.id.iv_ai_search_wait_cancel);
        try {
            // A GIF load failure is swallowed so the rest of the screen still sets up.
            Glide.with(this).asGif().load(R.drawable.icon_gif_ai_search).into(ivAiSearch);
        } catch (Exception e) {
        }
        tvAiToast.setText("请点击左上角\"➕\"选择您要查询的物品图片");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyPhotos returns its list under "keyOfEasyPhotosResult"; only the first photo is used,
        // which matches setCount(1).
        if (requestCode == 911 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                zipImage(resultPhotos.get(0));
            }
        } else if (requestCode == 913 && resultCode == RESULT_OK) {
            // The system picker returns its selection as ClipData, and only the first item is
            // read. UriUtils turns the Uri into a File, and a null File ends handling.
            if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0 && data.getClipData().getItemAt(0) != null) {
                if (data.getClipData().getItemAt(0).getUri() != null) {
                    File file = UriUtils.uri2File(data.getClipData().getItemAt(0).getUri());
                    if (file == null) return;
                    // Only the name, path and size come from the file; the other Photo fields are
                    // zero, null or "".
                    Photo photo = new Photo(file.getName(), null, file.getPath(), 0, 0, 0, 0, file.length(), 0, "");
                    zipImage(photo);
                }
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Taps that FastClickUtils reports as too quick are dropped before either action runs.
        if (FastClickUtils.IsFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_ai_search_wait_cancel: //取消查询
                // Cancels the running search, passing false for fromFgTo, then logs the cancel
                // event.
                mPresenter.toCancelAi(false);
                mPresenter.collectData("shopping_result_cancel");
                break;
            case R.id.iv_activity_ai_buy_back: //返回
                finish();
                break;
        }
    }

    @Override
    public void setAiResultList(List<AIBuySearchReSultInfo> list) {
        // The null checks keep presenter callbacks that arrive before initView has built the
        // adapters from failing.
        if (otherAdapter != null) otherAdapter.setList(list);
    }

    @Override
    public void setAdapterIcons(List<SignFilePath> fileBeanList) {
        if (otherAdapter != null) otherAdapter.setIcons(fileBeanList);
    }

    @Override
    public void setTopAdapterIcons(List<SignFilePath> fileBeanList) {
        if (topAdapter != null) topAdapter.setIcons(fileBeanList);
    }


    @Override
    public void setTopList(List<AIBuyInfo> list) {
        if (topAdapter != null) topAdapter.setList(list);

    }

    @Override
    public void toaddPic() {

    }


    @Override
    public void showClickDlg(int code, long taskId, List<Long> deviceIds) {
        // Only code 4 shows a dialog, and any other code is ignored. Closing the dialog with
        // cancel has the presenter save the failed taskId, while the start button does nothing.
        if (code == 4) {
            AiInitOkDialog dialog = new AiInitOkDialog(this, "提示", "查询失败，请重新尝试或咨询客服", false, 4, deviceIds, new IntroDlgListener() {
                @Override
                public void ClickCancel() {
                    mPresenter.toSaveErrorTaskID(taskId);
                }

                @Override
                public void ClickStart() {

                }
            });
            dialog.show();
        }
    }

    @Override
    public void showSearch(boolean show) {
        // GONE removes the panel from layout entirely instead of just hiding it.
        llAiSearch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toLink(String url) {
        if (!StringUtil.isBlank(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                if (url.startsWith("//")) {
                    url = "http:" + url;
                }
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception ex) {
                Toaster.show("链接异常==>" + url);
            }
        }
    }

    @Override
    public void toFinish() {
        // The refresh event is posted before finish() so subscribers elsewhere can reload device
        // data.
        EventBus.getDefault().post(new Event.RefreshMainDevice());
        finish();
    }
}
