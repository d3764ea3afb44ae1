/*
 * Shows a full-screen dialog for switching to another cloud device. A header shows the current
 * device's icon from modelID and its DeviceOrderID as text, above a search box and a grouped,
 * expandable device list. initData hands the current MobileDevice to the presenter and loads the
 * list with an empty keyword. A search action reloads it with the typed keyword. Results and
 * selected IDs come back through setList and setAdapterSelectIds. Tapping a group header toggles
 * whether it is open, tapping a device passes that UserMobileDevice to the listener, and closing
 * notifies the listener before dismissing.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeDeviceDialogListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeDeviceRvChildItemClickListener;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.List;
import java.util.Set;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 云手机列表切换设备对话框
 */
public class YunPhoneChangeDeviceDialog extends MvpDialog<YunPhoneChangeDeviceDialogContract.Presenter,
        YunPhoneChangeDeviceDialogContract.View> implements YunPhoneChangeDeviceDialogContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private YunPhoneChangeDeviceDialogListener listener;
    private MobileDevice mobileDevice;
    private int modelID;
    private TextView tvClose;
    private ImageView ivClose;
    private EditText etKeyword;
    private RecyclerView recyclerView;
    private YunPhoneChangeDeviceRvAdapter mAdapter;
    private View flMain;
    private ImageView ivCurrentDeviceIcon;
    private TextView tvCurrentDeviceName;
    /**
     * Must be an Activity: dismiss and onContentChanged cast it to one.
     */
    private Context context;

    public YunPhoneChangeDeviceDialog(@NonNull Context context,MobileDevice mobileDevice,int modelID,YunPhoneChangeDeviceDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.mobileDevice = mobileDevice;
        this.modelID = modelID;
        this.context = context;
        isFullDialog = true;
    }

    @Override
    public void dismiss() {
        // Releases the ImmersionBar state bound to the host Activity and this dialog before the
        // base class dismisses.
        ImmersionBar.destroy((Activity) context,this);
        super.dismiss();
    }

    @Override
    public YunPhoneChangeDeviceDialogContract.Presenter getPresenter() {
        return new YunPhoneChangeDevicePresenter();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The design size is set here and again in getLayoutId, each time from the current
        // orientation.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        // Back and outside touches are ignored, so closing goes through onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            MLog.d("dialog","YunPhoneChangeDeviceDialog横屏");
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            // SkipEmptyActivity is started only when the layout is chosen in landscape.
            SkipEmptyActivity.toActivity(context);
            return  R.layout.dlg_yun_phone_change_device_land;
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            MLog.d("dialog","YunPhoneChangeDeviceDialog竖屏");
            return  R.layout.dlg_yun_phone_change_device;
        }
    }

    @Override
    public YunPhoneChangeDeviceDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.setInfo(mobileDevice);
        // mobileDevice must be non-null here. The header shows its DeviceOrderID as text, and
        // modelID is widened to long for the icon lookup.
        updateCurrentModelInfo(modelID,String.valueOf(mobileDevice.DeviceOrderID));
        // An empty keyword loads the unfiltered list.
        mPresenter.getList("");
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false and keep the
                // editor's default behaviour. Empty text is sent as an empty keyword, the same as
                // the first load.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    if (!TextUtils.isEmpty(v.getText().toString())){
                        mPresenter.getList(v.getText().toString());
                    }else{
                        mPresenter.getList(v.getText().toString());
                    }
                    // The keyboard is hidden after each search, and returning true consumes the
                    // action.
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(etKeyword);
                    return true;
                }
                return false;
            }
        });

        // The id must be registered before the adapter reports child clicks for that view.
        mAdapter.addChildClickViewIds(R.id.vg_dlg_change_device_list);



        //这个是父布局点击
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //扩展和缩小
                if (view.getId() == R.id.vg_dlg_change_device_list){
                    // Flips isOpen in place, then setData puts the same item back at its position
                    // so only that group row is rebound.
                    if (mAdapter.getData().get(position).isOpen){
                        mAdapter.getData().get(position).isOpen = false;
                    }else{
                        mAdapter.getData().get(position).isOpen = true;
                    }
                    mAdapter.setData(position,mAdapter.getData().get(position));
                }
            }
        });

        mAdapter.setMyChildItemClickListener(new YunPhoneChangeDeviceRvChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                // groupPosition indexes the groups and childPosition indexes that group's
                // userMobileDeviceList. The dialog does not dismiss itself here.
                listener.selectItem(mAdapter.getData().get(groupPosition).userMobileDeviceList.get(childPosition));
            }
        });

    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_yun_phone_change_device_root);
        flMain = findViewById(R.id.fl_dlg_yun_phone_change_device_main);
        tvClose = (TextView) findViewById(R.id.tv_dlg_change_device_title_close);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_change_device_close);

        // These header views reuse the row's view ids; updateCurrentModelInfo fills them.
        ivCurrentDeviceIcon = findViewById(R.id.iv_dlg_change_device_list_child_item_logo);
        tvCurrentDeviceName = findViewById(R.id.tv_dlg_change_device_list_item_child_item_name);


        etKeyword = (EditText) findViewById(R.id.et_dlg_change_device_name);
        recyclerView = (RecyclerView) findViewById(R.id.rv_dlg_change_device);
        mAdapter = new YunPhoneChangeDeviceRvAdapter();
        recyclerView.setAdapter(mAdapter);


    }

    @Override
    public void onClick(View v) {
        // flMain has a click listener but no case here, so taps on the panel do nothing, while
        // taps on the surrounding root close the dialog.
        switch (v.getId()){
            case R.id.tv_dlg_change_device_title_close:
            case R.id.iv_dlg_change_device_close:
            case R.id.fl_dlg_yun_phone_change_device_root:
                // The listener is told first, then the dialog dismisses.
                listener.dismiss();
                dismiss();
                break;
        }
    }
    @Override
    public void onContentChanged() {
        // Runs once the content is set and widens the window to the display width in pixels.
        // Example: on a display 1080 px wide, the dialog window becomes 1080 px wide.
        super.onContentChanged();
        MLog.d("dialog","回调contentChanged");
        //获得手机屏幕的宽度和高度,单位是像素值
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        //通过获得窗口的属性设置dialog的关键参数
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //设置dialog的宽度为手机屏幕的宽度
        p.width = d.getWidth();
        //通过dialog的window设置属性
        getWindow().setAttributes(p);
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.d("dialog","onStart");

    }

    @Override
    public void onStop() {
        super.onStop();
        MLog.d("dialog","onStop");

    }

    @Override
    public void setAdapterSelectIds(Set<Long> selectIds) {
        // Selections that arrive before initView has created the adapter are dropped.
        if (mAdapter != null){
            mAdapter.setSelectIds(selectIds);
        }
    }

    @Override
    public void setList(List<NewGroupManagerListBean> list,boolean isSearch) {
        if (mAdapter != null){
            // Search results go through setNewInstance and a normal load goes through setList.
            if (isSearch){
                mAdapter.setNewInstance(list);
            }else{
                mAdapter.setList(list);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        MLog.d("dialog","show");
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void updateCurrentModelInfo(long modelId, String mobileCode) {
        PreManager.getInstance().toSetVipIcon(getContext(),ivCurrentDeviceIcon, modelId);
        // A blank code shows empty text.
        tvCurrentDeviceName.setText(StringUtil.isBlank(mobileCode)?"":mobileCode);
    }

}
