/*
 * Shows one device's details and actions in a dialog, or a "buy a device" state when the device is
 * null. The presenter is created in getPresenter and started from initData with the device. It
 * then calls back into this view: setInfo fills the header, setFunctionList and setFunctionList2
 * fill the two function grids, and setExpandService with setExpandServiceOpen sizes the service
 * list. Taps on header views and grid items either start activities, post EventBus events, or call
 * presenter methods whose replies come back through toVPNSet, setMsgSyn or toAcInfo. Most exits go
 * through the overridden dismiss, which clears the static BaseContranst.isShowDeviceInfoDlg flag
 * that initData sets.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.clone.ClonePhoneActivity;
import com.almenia.android.ui.function.mime.MimeAcManagerInfoActivity;
import com.almenia.android.ui.function.mime.SafeCodeDialogListener;
import com.almenia.android.ui.function.toolsbox.MsgSynSetActivity;
import com.almenia.android.ui.function.toolsbox.OneKeyNewActivity;
import com.almenia.android.ui.function.toolsbox.batch.MsgSynAppActivity;
import com.almenia.android.ui.function.yunphone.apppermission.AppPermissionActivity;
import com.almenia.android.ui.function.yunphone.batch.root.BatchRootActivity;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.widget.FileNoticePermissionDialogCallBack;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.RichBannerListBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AuthorizationListBean;
import com.almenia.data.bean.resp.DeviceExpandService;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserDeviceExpandService;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import me.jessyan.autosize.AutoSizeConfig;

import com.evvario.permission.PermissionRequester2;
import com.evvario.permission.PermissionCallback;

import com.lib.base.stack.ActivityStack;

/**
 * The dialog serves as its own MVP view, since getMvpView returns this. It is also the click
 * listener for the header views bound in initView.
 */
public class DeviceInfoDialog extends MvpDialog<DeviceInfoContract.Presenter, DeviceInfoContract.View>
        implements DeviceInfoContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private ConstraintLayout clMain;
    private ImageView ivVip;
    private TextView tvName;
    private TextView tvUpDateDevice;
    private TextView tvAuthorizationDevice;
    private TextView tvMyAuthorization;
    private TextView tvBuy;
    private TextView tvRenew;
    private TextView tvOrderId;
    private ImageView ivDefaultLogo;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private DeviceInfoDlgFunctionRvAdapter mAdapter;
    private DeviceInfoDlgFunctionRvAdapter mAdapter2;
    private RecyclerView rvExpandService;
    private View viewExpandOpen;
    private CustomTextView ctvExpandOpen;
    private ExpandServiceRvAdapter expandServiceRvAdapter;
    private View view1;
    /**
     * May be null. Every handler here treats null as "no device owned": setInfo switches to the
     * buy layout and isEnableFunc shows the please_buy_device toast.
     */
    private UserMobileDevice device;
    /**
     * Only read when opening VPNSetListActivity from toVPNSet.
     */
    private boolean vpnIsConnect;
    /**
     * Kept so that an earlier change-device dialog is dismissed before a new one is built.
     */
    private ChangeDeviceDialog changeDeviceDialog;
    /**
     * The constructor's context is cast to FragmentActivity in showFileDialog and to Activity for
     * the all-files-access request, so callers must pass an activity of those types.
     */
    private Context context;

    /**
     * Returns a fresh DeviceInfoPresenter on every call.
     */
    @Override
    public DeviceInfoContract.Presenter getPresenter() {
        return new DeviceInfoPresenter();
    }

    public DeviceInfoDialog(@NonNull Context context,UserMobileDevice device,boolean vpnIsConnect) {
        // Uses the dialog_style1 theme; views are not bound yet, so the constructor only stores
        // its arguments.
        super(context, R.style.dialog_style1);
        this.context = context;
        this.device = device;
        this.vpnIsConnect = vpnIsConnect;

    }

    @Override
    public void dismissWait() {

    }

    /**
     * 是否可用
     */
    private boolean isEnableFunc(){
        // Returns false, with a toast, when there is no device or when MobileDeviceInfo has
        // HealthState 5. A device whose MobileDeviceInfo is null passes the check.
        if(device != null ){
            if(device.MobileDeviceInfo != null && device.MobileDeviceInfo.HealthState == 5){
                Toaster.show(context.getString(R.string.operation_error2));
                return false;
            }

        }else{
            Toaster.show(context.getString(R.string.please_buy_device));
            return false;
        }
       return true;
    }


    private boolean needShowSafeDlg(SafeCodeDialogListener dialogListener){
       return false;
    }

    private void showChangeDeviceDlg(){
        // Drops any previous instance first, so only one change-device dialog is held at a time.
        if(changeDeviceDialog != null){
            changeDeviceDialog.dismiss();
            changeDeviceDialog = null;
        }
        if(device != null){
            // The third argument is whether DeviceHelp.noJob reports the device idle. With a null
            // device the method returns before show, and the field stays null.
            changeDeviceDialog = new ChangeDeviceDialog(context, device, DeviceHelp.noJob(device.MobileDeviceInfo));
        }else{
            return;
        }
        changeDeviceDialog.show();
    }

    private void showFileDialog(long mobileDeviceID, long deviceOrderID) {
        // Callers pass 0 and 0 when the device or its MobileDeviceInfo is missing. The upload
        // dialog is shown through the host FragmentActivity's fragment manager.
        UpLoadFileDialog upLoadFileDialog = new UpLoadFileDialog(getContext(), mobileDeviceID, deviceOrderID);
        upLoadFileDialog.show(((FragmentActivity) context).getSupportFragmentManager(), UpLoadFileDialog.class.getName());
        try {
            // collectData failures are printed and swallowed, so analytics errors never stop the
            // upload dialog from opening. The same pattern repeats in the click handlers below.
            mPresenter.collectData("Phone_use_upload");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks one of three permission routes before opening the upload dialog: the installed-apps
     * permission if the platform defines it, all-files access on API 30 and above, or
     * WRITE_EXTERNAL_STORAGE on older versions.
     */
    private void showFileDlg(){
        try {
            // getPermissionInfo throws NameNotFoundException when the platform does not define
            // this permission. The catch below then falls through to the storage-based routes.
            PermissionInfo permissionInfo = LocalApplication.getInstance().getPackageManager().
                    getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if(permissionInfo != null){

                PermissionRequester2.request(getContext(), new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        if (device != null && device.MobileDeviceInfo != null) {
                            // Unlike the storage routes, nothing opens here when the device info
                            // is missing.
                            showFileDialog(device.MobileDeviceInfo.MobileDeviceID, device.MobileDeviceInfo.DeviceOrderID);
                        }
                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {
                        Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {
                        Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                    }
                },"com.android.permission.GET_INSTALLED_APPS");
                // Returns before the dismiss at the end, so this dialog stays open while the
                // installed-apps request is pending.
                return;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            ignored.printStackTrace();
        }
        // Build.VERSION_CODES.R is API 30. From there on, file access is governed by the
        // all-files-access setting rather than a runtime storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Access is already granted, so the upload dialog opens right away.
            if(Environment.isExternalStorageManager()) {

                if(device != null){
                    MobileDevice mobileDevice = device.MobileDeviceInfo;
                    if(mobileDevice != null){
                        showFileDialog(mobileDevice.MobileDeviceID,mobileDevice.DeviceOrderID );
                    }else{
                        showFileDialog(0,0);
                    }
                }else{
                    showFileDialog(0,0);
                }
            }else{
                // The ids are copied into static BaseContranst fields because this dialog is
                // dismissed at the end of the method, before the user returns from system
                // settings.
                if(device != null){
                    MobileDevice mobileDevice = device.MobileDeviceInfo;
                    if(mobileDevice != null) {
                        BaseContranst.fileMobileDeviceID = mobileDevice.MobileDeviceID;
                        BaseContranst.fileDeviceOrderID = mobileDevice.DeviceOrderID;
                    }
                }
                FileNoticePermissionDialog.showDialog(context,new FileNoticePermissionDialogCallBack() {
                    @Override
                    public void close() {

                    }

                    @Override
                    public void ok() {
                        // Opens the system all-files-access page for this package. The result with
                        // request code 1024 is delivered to the hosting Activity, not to this
                        // dialog.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                        intent.setData(uri);
                        ((Activity)context).startActivityForResult(intent, 1024);  //注意这里是startActivityForResult

                    }
                });
            }
        } else {
            // Below API 30, a runtime WRITE_EXTERNAL_STORAGE request is used. A permanent denial
            // shows nothing.
            PermissionRequester2.request(context, new PermissionCallback() {
                @Override
                public void requestPermissionsSuccess() {
                    if (device != null && device.MobileDeviceInfo != null) {
                        showFileDialog(device.MobileDeviceInfo.MobileDeviceID, device.MobileDeviceInfo.DeviceOrderID);
                    } else {
                        showFileDialog(0, 0);
                    }
                }

                @Override
                public void denyPermission(@NonNull String[] permissions) {
                    Toaster.show(BaseApplication.context().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                }

                @Override
                public void denyNotRemindPermission(@NonNull String[] permissions) {

                }
            },"android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // Runs right after the storage-route request or notice is started. Their callbacks fire
        // later and still read the device and context fields of the dismissed dialog.
        dismiss();
    }
    @Override
    public void dismiss(){
        // Cleared on every close path so that the flag set in initData cannot stay true after the
        // dialog is gone.
        BaseContranst.isShowDeviceInfoDlg = false;
        super.dismiss();
    }
    /**
     * 部分先于data的初始化
     */
    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back and outside taps do not close the dialog. Tapping the full-screen root frame,
        // handled in onClick, is the tap-to-close route.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Sets the AutoSize design size to 360x780 dp just before the layout is inflated. This is
        // a global singleton setting, so it also affects later inflations.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_device_info;
    }

    @Override
    public DeviceInfoContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Set before presenter init and reset in dismiss.
        BaseContranst.isShowDeviceInfoDlg = true;
        // Starts the presenter, which fills the views through the setInfo, setFunctionList,
        // setFunctionList2 and setExpandService callbacks.
        mPresenter.init(device);
    }

    @Override
    public void initListener() {
        // Needs the views and adapters from initView, so initView must run before this method.
        flRoot.setOnClickListener(this);
        // clMain gets a listener, but onClick has no branch for its id, so a tap there does
        // nothing.
        clMain.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvOrderId.setOnClickListener(this);
        tvUpDateDevice.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        tvRenew.setOnClickListener(this);
        viewExpandOpen.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops taps that FastClickUtils reports as too quick in succession, so a double
                // tap cannot open two screens.
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                // Actions are chosen by the id of the RichBannerListBean at the tapped position,
                // not by its position, so the presenter can reorder items freely.
                int id = mAdapter.getData().get(position).id;
                // 文件传输功能 不需要判断是否正在操作 其他功能需要
                if (id != 1) {
                    if (!isEnableFunc()) {
                        return;
                    }
                }
                if(id == 1){//文件传输
                    showFileDlg();
                }else if(id == 7){//Root
                    // BatchRootActivity takes a list under "selectId", so the single device is
                    // wrapped in a one-element list.
                    ArrayList<UserMobileDevice> selectDevices = new ArrayList<>();
                    selectDevices.add(device);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selectId",selectDevices);
                    bundle.putBoolean("isDeviceInfo",true);
                    BatchRootActivity.toActivity(context,bundle);
                    try {
                        mPresenter.collectData("Phone_use_root");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(id == 2){//VPN设置
                    // The device is non-null here because isEnableFunc passed. The presenter
                    // answers through toVPNSet or toVPNSetError, and both close the dialog.
                    mPresenter.toVPNSet(device.DeviceOrderID);
                    try {
                        mPresenter.collectData("Phone_use_agent");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id == 3) {//云机大师
                    JsonUtil.toJson(device);
                    // ImageType is narrowed to int. The Huawei flag comes from PreManager based on
                    // the ModelID.
                    OneKeyNewActivity.toActivity(context, device.MobileDeviceInfo,device.DeviceOrderID,(int) device.ImageType, PreManager.getInstance().isHuaweiDevice(device.ModelID));
                    try {
                        mPresenter.collectData("Phone_use_master");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }else if(id == 4){//应用权限
                    Bundle bundle = new Bundle();
                    // Only MobileDeviceInfo is passed, under the key "MobileDevice".
                    bundle.putParcelable("MobileDevice",device.MobileDeviceInfo);
                    AppPermissionActivity.toActivity(context,bundle);
                    try {
                        mPresenter.collectData("Phone_use_permissions");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                }else if(id == 5){//设备授权
                    if(device != null){
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("UserMobileDevice", device);
                        // This is the same condition that shows tvMyAuthorization in setInfo. For
                        // such devices the dialog stays open until the presenter's getAInfo reply
                        // reaches toAcInfo.
                        if (device.IsAuthoriza && device.GetType != 4) {
                            //授权云机
                            mPresenter.getAInfo(device.DeviceOrderID);
                        } else {
                            AcManagerActivity.toActivity(context, bundle);
                            dismiss();
                        }
                    }
                    try {
                        mPresenter.collectData("Phone_use_authorize");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(id == 6){//消息同步
                    // The presenter decides the route and calls back setMsgSyn.
                    mPresenter.toMsgSyn();
                    try {
                        mPresenter.collectData("Phone_use_message");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(id == 12){//安卓克隆
                    // This branch does not dismiss the dialog. It null-checks the presenter
                    // instead of catching collectData exceptions.
                    ClonePhoneActivity.toActivity(context);
                    if(mPresenter != null) {
                        mPresenter.collectData("Phone_use_Cloning");
                    }
                }
            }
        });

        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                int id = mAdapter2.getData().get(position).id;
                // Ids 8, 9 and 10 skip isEnableFunc, so they also run with a null device or a
                // device with HealthState 5. Id 11 and any other id are checked.
                if (id != 8 && id != 9 && id != 10) {
                    if (!isEnableFunc()) {
                        return;
                    }
                }
                if (id == 8) {
                    // The integer argument, 3 here and 4 for id 9, is the only thing separating
                    // the two actions within the one event class.
                    EventBus.getDefault().post(new Event.toRestartOrResetEvent(device,3));
                    try {
                        mPresenter.collectData("Phone_use_restart");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                } else if (id == 9) {
                    EventBus.getDefault().post(new Event.toRestartOrResetEvent(device,4));
                    try {
                        mPresenter.collectData("Phone_use_reset");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                } else if (id == 11) {//云机系统
                    try {
                        mPresenter.collectData("Phone_use_system");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(device != null){


                        DeviceSystemInfoBean deviceSystemInfoBean = device.DeviceSystemInfo;
                        // With no DeviceSystemInfo or an empty DeviceSystemImageList, a toast is
                        // shown and the dialog stays open.
                        if(deviceSystemInfoBean == null || Util.isCollectionEmpty(deviceSystemInfoBean.DeviceSystemImageList)){
                            Toaster.show("当前设备不支持系统切换");
                            return;
                        }
                        EventBus.getDefault().post(new Event.ChangeSystemEvent(device));
                        dismiss();
                    }
                }else if(id == 10){//次数换机
                    if(device != null){
                        // The new change-device dialog is a separate window, so dismissing this
                        // one afterwards leaves it showing.
                        showChangeDeviceDlg();
                        try {
                            mPresenter.collectData("Phone_use_replace");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        // Binds every view field and creates the three adapters with empty data. The presenter
        // fills them later through setList.
        flRoot = findViewById(R.id.fl_lg_device_info_root);
        clMain = findViewById(R.id.cl_lg_device_info_main);
        ivVip = findViewById(R.id.iv_dlg_device_info_tvip);
        tvName = findViewById(R.id.tv_dlg_device_info_name);
        tvUpDateDevice = findViewById(R.id.tv_dlg_device_info_update_device);
        tvAuthorizationDevice = findViewById(R.id.tv_dlg_device_info_authorization_device);
        tvMyAuthorization = findViewById(R.id.tv_dlg_device_info_my_authorization);
        tvBuy = findViewById(R.id.tv_dlg_device_info_buy);
        tvRenew = findViewById(R.id.tv_dlg_device_info_renew);
        tvOrderId = findViewById(R.id.tv_dlg_device_info_order_id);
        ivDefaultLogo = findViewById(R.id.iv_dlg_device_info_default_logo);
        view1 = findViewById(R.id.view1);
        rvExpandService = findViewById(R.id.rv_dlg_device_info_expand_service);
        viewExpandOpen = findViewById(R.id.view_dlg_device_info_expand_service_open);
        ctvExpandOpen = findViewById(R.id.ctv_dlg_device_info_expand_service_open);
        expandServiceRvAdapter = new ExpandServiceRvAdapter();
        rvExpandService.setAdapter(expandServiceRvAdapter);
        recyclerView = findViewById(R.id.rv_dlg_device_info_list);
        recyclerView2 = findViewById(R.id.rv_dlg_device_info_list2);
        mAdapter = new DeviceInfoDlgFunctionRvAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter2 = new DeviceInfoDlgFunctionRvAdapter();
        recyclerView2.setAdapter(mAdapter2);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Handles only the ids listed below. Clicks on the main container fall through with no
        // effect.
        if (id == R.id.fl_lg_device_info_root) {
            dismiss();
        } else if (id == R.id.tv_dlg_device_info_buy ) {
            WebViewReqInfo reqInfo = new WebViewReqInfo();
            // The page URL is fetched twice: once as the base, and once to test for '?'. That flag
            // is passed to mapJsonForWeb when building the query part. Buy sends an empty
            // WebViewReqInfo.
            String url = PreManager.getInstance().getAppOpenPageUrl(1000L)+ reqInfo.mapJsonForWeb(PreManager.getInstance()
                    .getAppOpenPageUrl(1000L).contains("?"));
            WebViewActivity.toActivity(getContext(),url,true);
            try {
                mPresenter.collectData("Phone_use_renewal");
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        } else if (id == R.id.tv_dlg_device_info_name) {
            if(device != null){
                // The dialog closes even when there is no device and no event is posted.
                EventBus.getDefault().post(new Event.ChangeNameEvent(device));
            }
            dismiss();
        } else if (id == R.id.tv_dlg_device_info_order_id) {
            if(device != null){
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order id as a decimal string. This is one of the few actions that
                // leaves the dialog open.
                cm.setText(device.DeviceOrderID + "");
                Toaster.show(getContext().getResources().getString(R.string.copy_clipboard_success));
                try {
                    mPresenter.collectData("Phone_use_copyID");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.tv_dlg_device_info_update_device) {
            WebViewReqInfo reqInfo = new WebViewReqInfo();
            if(device != null){
                // Only the order id is sent to the upgrade page. Renew below also adds ModelID.
                reqInfo.DeviceOrderID = device.DeviceOrderID ;
            }
            String url = PreManager.getInstance().getAppOpenPageUrl(1006L)+ reqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1006L).contains("?"));
            WebViewActivity.toActivity(getContext(),url);
            try {
                mPresenter.collectData("Phone_use_upgrade");
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        }else if(id == R.id.tv_dlg_device_info_renew){
            WebViewReqInfo reqInfo = new WebViewReqInfo();
            if(device != null){
                reqInfo.DeviceOrderID = device.DeviceOrderID ;
                reqInfo.ModelID = device.ModelID;
            }
            String url = PreManager.getInstance().getAppOpenPageUrl(1001L)+ reqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1001L).contains("?"));
            WebViewActivity.toActivity(getContext(),url);
            try {
                mPresenter.collectData("Phone_use_renewal");
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        }else if(id == R.id.view_dlg_device_info_expand_service_open){//展开收起
            // The presenter tracks the expanded state and calls back setExpandServiceOpen.
            mPresenter.clickOpenExpandSevice();
        }
    }

    @Override
    public void restartApp() {
        // Finishes every activity on the stack before starting SplashActivity, so the app restarts
        // from its entry screen.
        ActivityStack.getInstance().finishAllActivity();
        SplashActivity.toActivity(context);
    }

    @Override
    public void setExpandService(List<UserDeviceExpandService> list) {
        if (expandServiceRvAdapter != null) {

            // A positive DeviceSystemExpireTime adds a synthetic entry at index 0 with ServerType
            // 2. A non-empty list passed in is changed in place. For example, two services plus an
            // expiry time give three rows.
            if (device.DeviceSystemInfo != null && device.DeviceSystemInfo.DeviceSystemExpireTime > 0) {
                UserDeviceExpandService userDeviceExpandService = new UserDeviceExpandService();
                DeviceExpandService deviceExpandService = new DeviceExpandService();
                deviceExpandService.ServerType = 2;
                deviceExpandService.EndTime = device.DeviceSystemInfo.DeviceSystemExpireTime;
                userDeviceExpandService.DeviceExpandService = deviceExpandService;
                if (Util.isCollectionEmpty(list)) {
                    list = new ArrayList<>();
                }
                list.add(0, userDeviceExpandService);
            }

            // An empty list hides the divider, the list and the toggle.
            if (!Util.isCollectionEmpty(list)) {
                view1.setVisibility(View.VISIBLE);
                rvExpandService.setVisibility(View.VISIBLE);
                ctvExpandOpen.setVisibility(View.VISIBLE);
                expandServiceRvAdapter.setList(list);
            } else {
                view1.setVisibility(View.GONE);
                rvExpandService.setVisibility(View.GONE);
                ctvExpandOpen.setVisibility(View.GONE);
            }

            // Every new data set starts collapsed.
            setExpandServiceOpen(false);
        }
    }

    @Override
    public void setExpandServiceOpen(boolean open) {
        ctvExpandOpen.setText(open ? "收起" : "查看全部");
        ctvExpandOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0, open ? R.drawable.icon_black_up : R.drawable.icon_black_down, 0);
        ctvExpandOpen.setDrawableTopSize(SizeUtils.dp2px(10), SizeUtils.dp2px(6));
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rvExpandService.getLayoutParams();
        ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) view1.getLayoutParams();
        // With more than two rows, the collapsed height is 143 dp for both the list and view1.
        // Expanded, the height is 45 dp per row plus 43, e.g. 4 rows give 223 dp. view1 keeps its
        // collapsed height when expanded.
        if (expandServiceRvAdapter.getData().size() > 2) {
            ctvExpandOpen.setVisibility(View.VISIBLE);
            viewExpandOpen.setVisibility(View.VISIBLE);
            if (open) {
                lp.height = SizeUtils.dp2px(45 * expandServiceRvAdapter.getData().size() + 43);
                rvExpandService.setLayoutParams(lp);
            } else {
                lp.height = SizeUtils.dp2px(143);
                lp1.height = SizeUtils.dp2px(143);
                rvExpandService.setLayoutParams(lp);
                view1.setLayoutParams(lp1);

            }
        } else if (expandServiceRvAdapter.getData().size() == 1 || expandServiceRvAdapter.getData().size() == 2) {
            ctvExpandOpen.setVisibility(View.GONE);
            viewExpandOpen.setVisibility(View.GONE);
            lp.height = SizeUtils.dp2px(45 * expandServiceRvAdapter.getData().size());
            rvExpandService.setPadding(0, 0, 0, 0);
            lp1.height = SizeUtils.dp2px(45 * expandServiceRvAdapter.getData().size());
            rvExpandService.setLayoutParams(lp);
            view1.setLayoutParams(lp1);
        }
    }

    @Override
    public void setFunctionList(List<RichBannerListBean> list) {
        // setList replaces the grid's data, so item clicks after this read the new ids.
        mAdapter.setList(list);
    }

    @Override
    public void setFunctionList2(List<RichBannerListBean> list) {
        mAdapter2.setList(list);
    }

    @Override
    public void setInfo(final UserMobileDevice device) {
        ivDefaultLogo.setVisibility(View.GONE);
        ivVip.setVisibility(View.GONE);
        // With a device the buy button is hidden and the VIP icon is chosen by ModelID.
        if(device != null){
            ivVip.setVisibility(View.VISIBLE);
            tvBuy.setVisibility(View.GONE);
            PreManager.getInstance().toSetVipIcon(getContext(),ivVip,device.ModelID);
            // 升级云机
            if(PreManager.getInstance().isAllowUpDate(device.ModelID)) {
                // Upgrade shows only when PreManager allows it for the model and GetType is not 4.
                tvUpDateDevice.setVisibility(device.GetType == 4?View.GONE:View.VISIBLE);
            }else{
                tvUpDateDevice.setVisibility(View.GONE);
            }

            // GetType 4 shows the authorization label and hides renew. Authorized devices of any
            // other GetType show tvMyAuthorization.
            tvAuthorizationDevice.setVisibility(device.GetType == 4?View.VISIBLE:View.GONE);
            tvRenew.setVisibility(device.GetType == 4?View.GONE:View.VISIBLE);
            tvMyAuthorization.setVisibility(device.IsAuthoriza && device.GetType != 4?View.VISIBLE:View.GONE);
            // The name and order id are only set when MobileDeviceInfo exists. Otherwise the
            // layout's default text remains.
            if(device.MobileDeviceInfo != null){
                tvName.setText(StringUtil.isBlank(device.MobileDeviceInfo.MobileName)?"":device.MobileDeviceInfo.MobileName);
                // The id is drawn in black with a blue copy label. Tapping the whole view copies
                // the id in onClick.
                String strOrderId = "<font color='#000000'>ID:" + device.DeviceOrderID + "</font>" +
                        "<font color='#5b7bfa'>" + " " + context.getString(R.string.copy)  + "</font>";

                tvOrderId.setText(Html.fromHtml(strOrderId));
            }
        }else{
            ivVip.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            // The icon is set, but ivVip stays hidden in this branch.
            PreManager.getInstance().toSetVipIcon(getContext(),ivVip,9L);
            tvName.setText(context.getString(R.string.app_name));
            tvOrderId.setText("——————");
            tvBuy.setVisibility(View.VISIBLE);
            tvRenew.setVisibility(View.GONE);
            tvUpDateDevice.setVisibility(View.GONE);

            ivDefaultLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMsgSyn(boolean isMsgSyn, UserMobileDevice device) {
        // The true path needs a device with MobileDeviceInfo that DeviceHelp.noJob accepts.
        // Otherwise it shows an operation_error toast and returns without dismissing.
        if(isMsgSyn){
            if(device == null){
                Toaster.show(LocalApplication.getInstance().getString(R.string.operation_error));
                return;
            }
            MobileDevice mobileDevice = device.MobileDeviceInfo;
            if(mobileDevice == null ||!DeviceHelp.noJob(mobileDevice)){
                Toaster.show(LocalApplication.getInstance().getString(R.string.operation_error));
                return;
            }
            Bundle bundle = new Bundle();
            ArrayList<UserMobileDevice> selectDevices = new ArrayList<>();
            selectDevices.add(device);
            // MsgSynAppActivity takes a device list under "selectDevices", so the single device is
            // wrapped.
            bundle.putParcelableArrayList("selectDevices",selectDevices);
            MsgSynAppActivity.toActivity(context,bundle);
        }else{
            // The false path opens the settings screen even when the device is null.
            MsgSynSetActivity.toActivity(context,device);
        }
        dismiss();
    }

    @Override
    public void showToast(String mes) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toAcInfo(AuthorizationListBean bean) {
        // Reached from the presenter after getAInfo for authorized devices.
        Bundle bundle = new Bundle();
        bundle.putParcelable("AuthorizationListBean", bean);
        MimeAcManagerInfoActivity.toActivity(context, bundle);
        dismiss();
    }

    @Override
    public void toVPNSet(UserMobileDevice deviceOrderId) {
        // Ignores the argument and passes the dialog's own device field and vpnIsConnect.
        VPNSetListActivity.toActivity(context,device,vpnIsConnect);
        dismiss();
    }

    @Override
    public void toVPNSetError() {
        // When the presenter cannot open VPN settings, the dialog just closes without a message.
        dismiss();
    }


}
