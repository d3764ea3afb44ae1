/*
 * Shows a network check screen with the carrier, the connection type, the public IP and a button
 * that rates latency to the cloud phone's WebRTC address. initView must bind the views before
 * initData and initListener use them. initData fills in the carrier and type locally, then asks
 * the presenter for the IP. The presenter's callbacks write back through setIp and
 * setOperatorName, so the carrier text set here can later be replaced by the presenter's value.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import com.blankj.utilcode.util.NetworkUtils;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.PreManager;
import com.almenia.android.R;

public class NetTestActivity extends LocalMVPActivity<NetTestActivityContract.Presenter, NetTestActivityContract.View> implements NetTestActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvCarrierInformation;
    private TextView tvTypeOfNetwork;
    private TextView tvIpAddress;
    private TextView tvContent;
    private TextView tvStartTesting;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, NetTestActivity.class));
    }

    @Override
    public NetTestActivityContract.Presenter getPresenter() {
        return new NetTestActivityPresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_test;
    }

    @Override
    public NetTestActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // A blank operator name falls back to the placeholder text.
        tvCarrierInformation.setText(StringUtil.isBlank(NetworkUtils.getNetworkOperatorName())?"未知": NetworkUtils.getNetworkOperatorName());
        // The network type is labelled by its kind; no connection or an unknown type shows "未知".
        tvTypeOfNetwork.setText(networkTypeLabel(NetworkUtils.getNetworkType()));
        mPresenter.getNetIp();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvStartTesting.setOnClickListener(this);

    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_activity_net_test_back);
        tvCarrierInformation = (TextView) findViewById(R.id.tv_activity_net_test_carrier_information);
        tvTypeOfNetwork = (TextView) findViewById(R.id.tv_activity_net_test_type_of_network);
        tvIpAddress = (TextView) findViewById(R.id.tv_activity_net_test_ip_address);
        tvContent = (TextView) findViewById(R.id.tv_activity_net_test_content);
        tvStartTesting = (TextView) findViewById(R.id.tv_activity_net_test_start_testing);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_net_test_back) {
            finish();
        } else if (id == R.id.tv_activity_net_test_start_testing) {
            // With no stored WebRTC IP there is nothing to ping, so a toast is shown and the
            // presenter is not called.
            if (StringUtil.isBlank(PreManager.getInstance().getWebRtcIp())) {
                Toaster.show(R.string.cloud_phone_ip_not_find);
                return;
            }
            mPresenter.toTestIp();
        }
    }

    @Override
    public void setOperatorName(String operatorName) {
        tvCarrierInformation.setText(operatorName);
    }

    @Override
    public void setIp(String ip) {
        tvIpAddress.setText(ip);
    }

    /**
     * Strips the NETWORK_ prefix from the enum constant name and lower-cases the rest with
     * Locale.ROOT, so the result does not depend on the device language. For example, NETWORK_4G
     * gives 4g and NETWORK_WIFI gives wifi.
     */
    private static String networkTypeLabel(NetworkUtils.NetworkType type) {
        if (type == NetworkUtils.NetworkType.NETWORK_NO || type == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
            return "未知";
        }
        return type.name().substring("NETWORK_".length()).toLowerCase(Locale.ROOT);
    }
}
