/*
 * Lets the user create or edit one VPN server entry: name, address, port, account, password, DNS
 * list, DNS-exempt flag and service type. initData reads the entry and the classification list
 * from the launching Intent and hands them to the presenter. The presenter fills in defaults and
 * calls showVPNInfo, which populates the fields and builds the type popup. The popup and the
 * presenter share one UserVPNInfo object, so a picked type ends up in what is saved. Saving
 * validates the text fields here, and then the presenter sends the request. On success,
 * showSaveSuccess returns the server's list to the caller through setResult and closes the screen.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.UserVPNInfo;
import com.almenia.data.bean.resp.VpnClassifyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 编辑vpn
 */
public class VPNSetEditActivity extends LocalMVPActivity<VPNSetEditContract.Presenter,VPNSetEditContract.View>
implements VPNSetEditContract.View, View.OnClickListener {


    private ImageView ivBack;
    private EditText textServiceName;
    private EditText textServiceAddress;
    private EditText textServicePort;
    private EditText textServiceUser;
    private EditText textServicePwd;
    private EditText textDns;
    private ImageView ivExemptDns;
    private TextView tvVPNEditSave;
    private TextView tvServiceType;
    /**
     * Created only in showVPNInfo, so it stays null until the presenter has delivered data, and
     * showServiceTypeView does nothing before then.
     */
    private PopupWindow popupServiceType;
    /**
     * The row containers open the keyboard when tapped, flServiceType anchors the type popup, and
     * flSave is hidden while the soft keyboard is shown.
     */
    private FrameLayout flSave,flServiceName,flServiceAddress,flServicePort,flServiceType,flServicePwd,flServiceUser;


    @Override
    public VPNSetEditContract.Presenter getPresenter() {
        return new VPNSetEditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vpn_set_edit;
    }

    @Override
    public VPNSetEditContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

        // Both extras are keyed by the simple class name, matching toActivity. A missing entry
        // comes back null, which the presenter treats as a new VPN.
        UserVPNInfo userVPNInfo = (UserVPNInfo) getIntent().getParcelableExtra(UserVPNInfo.class.getSimpleName());
        List<VpnClassifyInfo> list = getIntent().getParcelableArrayListExtra(VpnClassifyInfo.class.getSimpleName());

        // getVPNInfo calls showVPNInfo back synchronously, so the views bound in initView must
        // already be assigned when this runs.
        mPresenter.getVPNInfo(userVPNInfo,list);

        // Limits the service name to 12 characters. An insertion is dropped entirely, not
        // truncated, when it would pass 12 or when it contains any character outside the pattern.
        // For example, with 10 characters present, pasting 3 gives 13 and nothing is inserted.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            //检查当前输入长度
            int inputLength = dest.length() - (dend - dstart);
            //当输入长度达到12时，不能继续输入
            if (inputLength >= 12) {
                return "";
            }
            // Accepts only digits, ASCII letters, the middle dot, the vertical bar and CJK
            // ideographs. A deletion has an empty source, which fails the match and returns "".
            // That is the same empty replacement a deletion already makes, so deleting still
            // works.
            String speChat = "[0-9a-zA-Z·|\u4e00-\u9fa5]+";
            Pattern pattern = Pattern.compile(speChat);

            //判断输入长度和输入内容。
            if (inputLength + source.toString().length() > 12) {
                return "";
            }
            if (!pattern.matcher(source.toString()).matches()) {
                return "";
            }
            return null;
        };
        // Installed after showVPNInfo has already set the stored name, so a loaded name is neither
        // cut nor checked by this filter.
        textServiceName.setFilters(new InputFilter[]{inputFilter});
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvVPNEditSave.setOnClickListener(this);
        tvServiceType.setOnClickListener(this);
        flServiceName.setOnClickListener(this);
        flServiceAddress.setOnClickListener(this);
        flServicePort.setOnClickListener(this);
        flServicePwd.setOnClickListener(this);
        flServiceUser.setOnClickListener(this);
        ivExemptDns.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The keyboard listener posts the keyboard state as an event and hides the save bar while
        // the soft keyboard is shown, restoring it when the keyboard closes.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.tran)
                .fitsSystemWindows(true)
                .keyboardMode(32)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        Event.post(new Event.ChatYTran(isPopup));
                        flSave.setVisibility(isPopup ? View.GONE : View.VISIBLE);
                    }
                }).fitsSystemWindows(true)
                .init();

        ivBack = findViewById(R.id.iv_activity_vpn_set_edit_back);
        textServiceName = findViewById(R.id.tv_activity_vpn_set_edit_service_name);
        textServiceAddress = findViewById(R.id.tv_activity_vpn_set_edit_service_address);
        textServicePort = findViewById(R.id.tv_activity_vpn_set_edit_service_port);
        textServiceUser = findViewById(R.id.tv_activity_vpn_set_edit_service_user);
        textServicePwd = findViewById(R.id.tv_activity_vpn_set_edit_service_pwd);
        textDns = findViewById(R.id.tv_activity_vpn_set_edit_dns);
        ivExemptDns = findViewById(R.id.iv_activity_vpn_set_exempt_dns);
        tvVPNEditSave = findViewById(R.id.tv_activity_vpn_set_edit_save);
        tvServiceType = findViewById(R.id.tv_activity_vpn_set_edit_service_type);
        flSave = findViewById(R.id.fl_activity_vpn_set_edit_save);
        flServiceName = findViewById(R.id.fl_activity_vpn_set_edit_service_name);
        flServiceAddress = findViewById(R.id.fl_activity_vpn_set_edit_service_address);
        flServicePort = findViewById(R.id.fl_activity_vpn_set_edit_service_port);
        flServiceType = findViewById(R.id.fl_activity_vpn_set_edit_service_type);
        flServicePwd = findViewById(R.id.fl_activity_vpn_set_edit_service_pwd);
        flServiceUser = findViewById(R.id.fl_activity_vpn_set_edit_service_user);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_vpn_set_edit_back:
                finish();
                break;
            case R.id.tv_activity_vpn_set_edit_service_type:
                showServiceTypeView();
                break;
            case R.id.tv_activity_vpn_set_edit_save:
                //被保存修改VPN
                doSaveVPN();
                break;
            case R.id.fl_activity_vpn_set_edit_service_name:
            case R.id.fl_activity_vpn_set_edit_service_address:
            case R.id.fl_activity_vpn_set_edit_service_pwd:
            case R.id.fl_activity_vpn_set_edit_service_user:
            case R.id.fl_activity_vpn_set_edit_service_port:
                // Requests focus on the tapped row container and opens the soft keyboard.
                v.requestFocus();
                KeyboardUtils.showSoftInput();
                break;
            case R.id.iv_activity_vpn_set_exempt_dns:
                //更新DNS的选中
                int isExeptDns = mPresenter.updateDnsExempt();
                ivExemptDns.setImageResource(isExeptDns==1?
                        R.drawable.icon_sim_check:R.drawable.icon_sim_uncheck);
                break;
        }
    }

    /**
     * Checks run in field order and stop at the first failure with a toast. The name needs at
     * least 2 characters after trimming, and address and port must be non-empty. User and password
     * may be empty, and DNS is passed to StringUtil.isValidDNS only when non-empty. The port is
     * not checked as a number here.
     */
    private void doSaveVPN(){
        String name = textServiceName.getText().toString().trim();
        if (TextUtils.isEmpty(name) || name.length()<=1){
            Toaster.show(R.string.vpn_set_input_sever_name_tips);
            return;
        }

        String address = textServiceAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            Toaster.show(R.string.vpn_set_input_sever_address);
            return;
        }

        String port = textServicePort.getText().toString().trim();
        if (TextUtils.isEmpty(port)){
            Toaster.show(R.string.vpn_set_input_sever_port);
            return;
        }
        String user = textServiceUser.getText().toString().trim();

        String pwd = textServicePwd.getText().toString().trim();

        String dns = textDns.getText().toString().trim();
        if (!TextUtils.isEmpty(dns) && !StringUtil.isValidDNS(dns)){
            Toaster.show(R.string.vpn_set_input_dns_error);
            return;
        }
        mPresenter.doSaveVPN(name,address,port,user,pwd,dns);
    }


    /**
     * 初始化服务类型菜单
     */
    private void initServiceTypeView(UserVPNInfo vpnInfo,List<VpnClassifyInfo> vpnClassifyInfos){

        View view = LayoutInflater.from(this).inflate(R.layout.view_vpn_service_type, null);

        popupServiceType = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = view.findViewById(R.id.fl_activity_vpn_set_edit_service_type_recycler);
        VPNServiceTypeAdapter adapter = new VPNServiceTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(vpnClassifyInfos);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Writes into the same UserVPNInfo the presenter holds, so the chosen ID is what
                // doSaveVPN sends. The name is only shown; the entry's ClassifyName is left
                // unchanged.
                vpnInfo.Classify = adapter.getData().get(i).ID;
                tvServiceType.setText(adapter.getData().get(i).Name);
                popupServiceType.dismiss();
            }
        });

        // Being outside-touchable and focusable lets a tap outside the popup or the back key
        // dismiss it.
        popupServiceType.setOutsideTouchable(true);
        popupServiceType.setFocusable(true);
    }

    private void showServiceTypeView(){
        if (popupServiceType != null){
            // Drops below the type row, shifted 16 pixels upward.
            popupServiceType.showAsDropDown(flServiceType,0,-16, Gravity.CENTER);
        }
    }


    @Override
    public void showVPNInfo(UserVPNInfo vpnInfo, List<VpnClassifyInfo> vpnClassifyInfos) {
        textServiceName.setText(vpnInfo.Name);
        textServiceAddress.setText(vpnInfo.Address);
        textServicePort.setText(vpnInfo.Prot);
        textServiceUser.setText(vpnInfo.Account);
        textServicePwd.setText(vpnInfo.Password);
        tvServiceType.setText(vpnInfo.ClassifyName);
        List<String> dnsList = vpnInfo.DNS;
        if (dnsList!=null){
            // The DNS list is shown comma-joined, the same separator doSaveVPN splits on. A null
            // list leaves the field empty.
            textDns.setText(TextUtils.join(",",dnsList));
        }
        ivExemptDns.setImageResource(vpnInfo.IsExemptDNS==1?
                R.drawable.icon_sim_check:R.drawable.icon_sim_uncheck);

        // Builds a new popup on each call, replacing any earlier one.
        initServiceTypeView(vpnInfo,vpnClassifyInfos);
    }

    /**
     * 保存VPN结果
     */
    @Override
    public void showSaveSuccess(List<UserVPNInfo> vpnInfo) {

        //保存成功，返回给主界面，用于更新数据
        Intent intent = new Intent();
        // The caller, which started this screen with request code 1, receives result code 1 and
        // the list under UserVPNInfo's simple name. The cast requires the response list to be an
        // ArrayList.
        intent.putParcelableArrayListExtra(UserVPNInfo.class.getSimpleName(), (ArrayList<? extends Parcelable>) vpnInfo);
        setResult(1,intent);
        finish();
    }

    /**
     * A null vpnInfo puts no entry extra in the Intent, which opens the screen in create mode. Any
     * list passed in must be an ArrayList for the cast.
     */
    public static void toActivity(Activity context, UserVPNInfo vpnInfo, List<VpnClassifyInfo> vpnClassifyInfos){
        Intent intent = new Intent(context, VPNSetEditActivity.class);
        if (vpnInfo != null){
            intent.putExtra(UserVPNInfo.class.getSimpleName(),vpnInfo);
        }
        if (vpnClassifyInfos != null){
            intent.putParcelableArrayListExtra(VpnClassifyInfo.class.getSimpleName(),
                    (ArrayList<? extends Parcelable>) vpnClassifyInfos);
        }

        context.startActivityForResult(intent,1);
    }
}
