/*
 * Shows a full-screen dialog that pages through preview screenshots of the non-hidden devices in
 * PreDataModel's shared list, starting at the device passed in. The banner is built from a
 * filtered copy of that list, and a PreShotScreenPresenter tracks the current page and order ID.
 * Arrow clicks go to the presenter, which checks the bounds and then calls back MoveLeft or
 * MoveRight. Page selections feed the presenter's delayed preview-size update, and the presenter
 * can also replace the banner data through setData, change the root's aspect ratio or close the
 * dialog.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.evtedex.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.PreviewDialogLayout;
import com.almenia.android.R;
import com.almenia.android.model.PreDataModel;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * The context must be an Activity that is also a LifecycleOwner, because initView and initWindow
 * cast it to both types.
 */
public class PreShotScreenDlg extends MvpDialog<PreShotScreenContract.Presenter, PreShotScreenContract.View> implements PreShotScreenContract.View,View.OnClickListener {

    private PreviewDialogLayout flRoot;
    private Banner<UserMobileDevice, PreShotScreenBannerAdapter> banner;
    private ImageView ivLeft;
    private ImageView ivRight;
    private Context context;
    /**
     * Device whose preview opens first; its DeviceOrderID picks the starting page.
     */
    private MobileDevice mInfo;

    @Override
    public PreShotScreenContract.Presenter getPresenter() {
        return new PreShotScreenPresenter();
    }

    public PreShotScreenDlg(@NonNull Context context, MobileDevice info) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.mInfo = info;
    }

    @Override
    public void MoveLeft(int pos) {
        try {
            // Steps one page back from pos, keeps the presenter's position in step and refreshes
            // that page; the presenter has already refused the move when pos is 0.
            banner.setCurrentItem(pos-1, true);
            mPresenter.setCurrentPos(pos-1);
            banner.getAdapter().notifyItemChanged(pos-1);
        }catch (Exception e){

        }
    }

    @Override
    public void MoveRight(int pos) {
        List<UserMobileDevice> devices = new ArrayList<>();
        try {
            // Mirror of MoveLeft that advances to pos+1; the presenter refuses the move when pos
            // is already ShowCount-1.
            banner.setCurrentItem(pos+1, true);
            mPresenter.setCurrentPos(pos+1);
            banner.getAdapter().notifyItemChanged(pos+1);
        }catch (Exception e){

        }
    }

    @Override
    public void dismissMy() {
        dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The back key and outside touches cannot close the dialog; it closes through a tap on the
        // root view, a presenter event or dismissMy.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Sets the design size on the process-wide AutoSize configuration before the layout is
        // inflated, so this layout is scaled against a 360 by 780 dp design.
        AutoSizeConfig.getInstance()
                .setDesignWidthInDp(360)
                .setDesignHeightInDp(780);
        return R.layout.dlg_pre_shotscreen;
    }

    @Override
    public PreShotScreenContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Selects the entry whose order ID matches mInfo. Null entries, null MobileDeviceInfo and
        // a null mInfo are skipped, and if several entries match, the last one wins. Hidden
        // entries are not on the banner, so they are skipped and not counted.
        int pos = 0;
        for (int i=0;i< PreDataModel.getInstance().list.size();i++){
            if (PreDataModel.getInstance().list.get(i)!=null&&!PreDataModel.getInstance().list.get(i).IsHide&&PreDataModel.getInstance().list.get(i).MobileDeviceInfo!=null&&
            mInfo!=null&&mInfo.DeviceOrderID == PreDataModel.getInstance().list.get(i).MobileDeviceInfo.DeviceOrderID){
                banner.setCurrentItem(pos,false);
                mPresenter.setCurrentPos(pos);
            }
            if (PreDataModel.getInstance().list.get(i)!=null&&!PreDataModel.getInstance().list.get(i).IsHide){
                pos++;
            }
        }
    }

    @Override
    public void initListener() {
        // These views are assigned in initView, which must have run first.
        flRoot.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPresenter.setCurrentPos(position);
                // Asks for more data once the selected page reaches the last two entries: with 10
                // entries in the shared list, position 9 triggers a fetch and position 8 does not.
                // The position counts only shown entries, while the size also counts hidden ones.
                if (position>PreDataModel.getInstance().list.size()-2){
                    PreDataModel.getInstance().getNextData(position);
                }
                // The order ID of the new page makes the presenter apply that device's cached
                // screenshot size after a short delay.
                UserMobileDevice bean = (UserMobileDevice) banner.getAdapter().getData(position);
                if (bean!=null) {
                    mPresenter.updatePreviewSize(bean.DeviceOrderID);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_pre_shot_root);
        // Default 262:569 ratio until a real screenshot size arrives; the presenter falls back to
        // the same numbers.
        flRoot.setAspectRatio(262, 569);//默认宽高
        banner = findViewById(R.id.banner_pre_shot_dlg);
        List<UserMobileDevice> list = new ArrayList<>();
        // Hidden entries are left out, so banner positions count only shown devices.
        if (!Util.isCollectionEmpty(PreDataModel.getInstance().list)) {
            for (UserMobileDevice bean : PreDataModel.getInstance().list) {
                if (!bean.IsHide){
                    list.add(bean);
                }
            }
        }
        banner.setAdapter(new PreShotScreenBannerAdapter(context, list)).addBannerLifecycleObserver((LifecycleOwner) context);
        for (int i =0 ;i<list.size();i++){
            // mInfo must be non-null here. The matching order ID becomes the presenter's current
            // ID, while initData chooses the starting page itself.
            if (list.get(i).DeviceOrderID == mInfo.DeviceOrderID){
                mPresenter.setCurrentID(list.get(i).DeviceOrderID);
            }
        }
        ivLeft = findViewById(R.id.iv_banner_left);
        ivRight = findViewById(R.id.iv_banner_right);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // Makes the status bar fully transparent with light icons over the dialog.
        ImmersionBar.with((Activity) context, this).transparentStatusBar().statusBarAlpha(0f).statusBarDarkFont(false).init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the backdrop closes the dialog. The arrows only ask the presenter, which shows a
        // toast instead of moving when the banner is at either end.
        if (id == R.id.fl_dlg_pre_shot_root){
            dismiss();
        }else if(id == R.id.iv_banner_left){
            mPresenter.moveLeft();
        }else if(id == R.id.iv_banner_right){
            mPresenter.moveRight();
        }
    }

    @Override
    public void setData(int currentPos, List<UserMobileDevice> datas) {
        // banner stays null until initView runs, so an earlier call is ignored; otherwise the data
        // is replaced and the page jumps to currentPos without animation.
        if (banner!=null){
            banner.setDatas(datas);
            banner.setCurrentItem(currentPos,false);
        }
    }

    @Override
    public void setPreviewSize(int width, int height) {
        // Width and height come from the presenter's cache or from its 262 by 569 default.
        flRoot.setAspectRatio(width, height);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showWait() {

    }
}
