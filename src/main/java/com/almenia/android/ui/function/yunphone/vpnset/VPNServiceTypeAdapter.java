/*
 * Fills one list row with a VPN classification entry, showing only its Name. The edit screen uses
 * it for its service-type popup and reads the ID and Name back when a row is tapped.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.VpnClassifyInfo;

public class VPNServiceTypeAdapter extends BaseQuickAdapter<VpnClassifyInfo, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, VpnClassifyInfo vpnClassifyInfo) {
        baseViewHolder.setText(R.id.tv_activity_vpn_set_service_type_name,vpnClassifyInfo.Name);
    }


    public VPNServiceTypeAdapter(){
        super(R.layout.item_vpn_service_type);
    }
}
