/*
 * Full-screen dialog that lists share targets and acts on the tapped one. MimeSharePresenter
 * builds the entries and hands them back through setList, which needs the adapter that initView
 * creates. On a tap, the optional JSON string given to the constructor is parsed into share
 * fields, or the stored app share config is used instead. The entry's ShareType then picks either
 * LocalVariant.UMLocalShare with one EShare value or a copy of the link to the clipboard. Only a
 * tap on the root backdrop or on the cancel text closes the dialog.
 */
package com.almenia.android.ui.function.mime;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.LocalVariant;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.data.bean.buildbean.ShareBuildBean;
import com.almenia.data.bean.eunm.EShare;
import com.almenia.data.bean.resp.ShareAppConfigBean;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.bean.web.WebDataInfo;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MimeShareDialog extends MvpDialog<MimeShareContract.Presenter, MimeShareContract.View>
        implements MimeShareContract.View, View.OnClickListener {

    private FrameLayout flRoot;

    private LinearLayout llMain;

    /**
     * @Desc 关闭按钮
     */
    private TextView tvCancel;

    /**
     * @Desc 分享列表
     */
    private RecyclerView rv;

    /**
     * Cast to Activity in dismiss and when sharing, so the dialog must be built with an Activity
     * context.
     */
    private Context context;

    private MimeShareRvAdapter mAdapter;

    @Override
    public MimeShareContract.Presenter getPresenter() {
        return new MimeSharePresenter();
    }

    public MimeShareDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
    }

    /**
     * Optional JSON payload, parsed again on every item tap; the one-argument constructor leaves
     * it null.
     */
    private String data;

    public MimeShareDialog(@NonNull Context context, String data) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.data = data;
    }

    @Override
    public void dismiss() {
        // Releases the ImmersionBar state tied to this dialog before it closes.
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // With both turned off, Back and taps outside the window do nothing, so onClick is the way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_mime_share;
    }

    @Override
    public MimeShareContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Sets a shared static flag before asking the presenter to build the list.
        BaseContranst.isShowDeviceInfoDlg = true;
        mPresenter.init();
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // llMain has no case in onClick, but giving it a listener makes the panel consume taps, so
        // they do not reach flRoot and close the dialog.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // When the parse result or its param is null, the stored app share config is used
                // instead; for example, a payload without param shares that config.
                WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {

                });
                ShareAppConfigBean config;
                if (webDataInfo != null && webDataInfo.param != null) {
                    config = new ShareAppConfigBean();
                    config.LinkUrl = webDataInfo.param.url;
                    config.Describe = webDataInfo.param.shareContent;
                    config.Title = webDataInfo.param.title;
                    config.ImageUrl = webDataInfo.param.imgUrl;
                } else {
                    config = PreManager.getInstance().getShareAppConfig();
                }
                // Position i indexes the adapter's data, which the presenter filled in the order
                // 1, 2, 4, 0.
                ShareBuildBean bean = mAdapter.getData().get(i);
                // These codes must match MimeSharePresenter and MimeShareRvAdapter; a code not
                // listed here makes the tap do nothing.
                switch (bean.ShareType) {
                    case 1:
                        LocalVariant.UMLocalShare((Activity) context, EShare.E_WEIXI, config);
                        break;
                    case 2:
                        LocalVariant.UMLocalShare((Activity) context, EShare.E_PYQ, config);
                        break;
                    case 4:
                        LocalVariant.UMLocalShare((Activity) context, EShare.E_QQ, config);
                        break;
                    case 0:
                        // Copying needs a non-blank link; otherwise the tap is dropped with no
                        // toast.
                        if (config == null || StringUtil.isBlank(config.LinkUrl)) {
                            return;
                        }
                        // The catch covers the resource lookup for the toast; the clipboard text
                        // is already set before that lookup can throw.
                        try {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(config.LinkUrl);
                            Toaster.show(getContext().getResources().getString(R.string.copy_clipboard_success));
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_mime_share_root);
        llMain = (LinearLayout) findViewById(R.id.ll_dlg_mime_share_main);
        tvCancel = (TextView) findViewById(R.id.tv_dlg_mime_share_cancel);
        rv = (RecyclerView) findViewById(R.id.rv_dlg_mime_share_list);
        // Created here so that initListener can attach the item listener to it and the presenter's
        // setList has somewhere to go.
        mAdapter = new MimeShareRvAdapter();
        rv.setAdapter(mAdapter);
    }


    @Override
    public void dismissWait() {

    }

    @Override
    public void showToast(String success) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_dlg_mime_share_root:
            case R.id.tv_dlg_mime_share_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void setList(List<ShareBuildBean> list) {
        // Guards against a list that arrives while no adapter exists yet.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }
}
