/*
 * Shows the closing result of the AI Q&A as a full-screen, undimmed, non-cancelable dialog built
 * from one QuestionData item given to the constructor. initView binds the views and the device
 * adapter, then initData fills the title, device list and secondary text from that item; the
 * presenter does no work. Taps on the root area or the close button dismiss it.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.AIDevicesJson;
import com.almenia.data.bean.resp.QuestionData;

/**
 * ai问答dlg 完成界面
 */
public class AiFAQFinishDlg extends MvpDialog<AiFAQFinishContract.Presenter, AiFAQFinishContract.View> implements AiFAQFinishContract.View, View.OnClickListener {
    private ConstraintLayout clRoot;
    private ConstraintLayout clMain;
    private TextView tvTop;
    private MaxHeightRecyclerView rvList;
    private ImageView ivTip;
    private ImageView ivFinish2;
    private TextView tvContent2;
    private TextView tvOK;


    private Context mContext;
    private QuestionData mInfo;

    private AiFAQType4DeviceRvAdapter deviceRvAdapter;

    @Override
    public AiFAQFinishContract.Presenter getPresenter() {
        return new AiFAQFinishPresenter();
    }

    public AiFAQFinishDlg(@NonNull Context context, QuestionData info) {
        super(context, R.style.fullscreen_dialog);
        this.mContext = context;
        this.mInfo = info;

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dim amount of 0 leaves whatever is behind the dialog undarkened.
        lp.dimAmount = 0.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning flags replaces all earlier window flags, leaving only FLAG_LAYOUT_IN_SCREEN.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_faq_finish;
    }

    @Override
    public AiFAQFinishContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // With a null item every view keeps its layout defaults.
        if (mInfo != null) {
            // Defaults: images and list hidden with the generic title; they are shown only when
            // ExpandData is non-blank.
            ivTip.setVisibility(View.GONE);
            ivFinish2.setVisibility(View.GONE);
            rvList.setVisibility(View.GONE);
            tvTop.setText("重要提示");
            // The images and list become visible whenever ExpandData is non-blank, even if parsing
            // yields null; only the title change needs a non-empty Device list. Example:
            // ExpandData holding an empty Device list keeps "重要提示" but shows an empty list.
            if (!StringUtil.isBlank(mInfo.ExpandData)) {
                AIDevicesJson deviceData = JsonUtil.parsData(mInfo.ExpandData, AIDevicesJson.class);
                if (deviceData != null && !Util.isCollectionEmpty(deviceData.Device)) {
                    tvTop.setText("为你推荐云手机");
                }
                ivTip.setVisibility(View.VISIBLE);
                ivFinish2.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.VISIBLE);
                if (deviceData != null) {
                    deviceRvAdapter.setList(deviceData.Device);
                }
            }
            // The secondary text stays hidden unless Content2 is non-blank.
            tvContent2.setVisibility(View.GONE);
            if(!StringUtil.isBlank(mInfo.Content2)){
                tvContent2.setVisibility(View.VISIBLE);
                tvContent2.setText(mInfo.Content2);
            }
        }

    }

    @Override
    public void initListener() {
        clRoot.setOnClickListener(this);
        // clMain gets a listener but has no case in onClick, so taps on the main panel do nothing
        // and don't close the dialog.
        clMain.setOnClickListener(this);
        tvOK.setOnClickListener(this);
    }

    @Override
    public void initView() {
        clRoot = findViewById(R.id.cl_dlg_ai_faq_finish_root);
        clMain = findViewById(R.id.cl_dlg_ai_faq_finish_main);
        tvTop = findViewById(R.id.tv_dlg_ai_faq_finish_top);
        rvList = findViewById(R.id.rv_dlg_ai_faq_finish_device_list);
        ivTip = findViewById(R.id.iv_dlg_ai_faq_finish1);
        ivFinish2 = findViewById(R.id.iv_dlg_ai_faq_finish2);
        tvContent2 = findViewById(R.id.tv_dlg_ai_faq_finish_content2);
        tvOK = findViewById(R.id.tv_dlg_ai_faq_finish_close);
        deviceRvAdapter = new AiFAQType4DeviceRvAdapter(true);
        rvList.setAdapter(deviceRvAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The root area and the close button both dismiss the dialog.
            case R.id.cl_dlg_ai_faq_finish_root:
            case R.id.tv_dlg_ai_faq_finish_close:
                dismiss();
                break;
        }
    }

    /**
     * Left empty; the item comes from the constructor instead.
     */
    @Override
    public void setInfo(QuestionData questionData) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }
}
