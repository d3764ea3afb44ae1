/*
 * Binds each UserVPNInfo to one row of the list. It fills in the name, styles the row by
 * VpnScheme, shows a selection checkbox only in manage mode, and shows a status icon that depends
 * on isRunState. Views are recycled, so every branch sets each view's state explicitly.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserVPNInfo;

public class VPNSetListAdapter extends BaseQuickAdapter<UserVPNInfo, BaseViewHolder> {

    /**
     * Read only inside convert, so a change shows only on rows bound after it is set.
     */
    private boolean isManage;

    public VPNSetListAdapter() {
        super(R.layout.activity_vpn_set_list_item);
    }

    public void setManage(boolean manage) {
        isManage = manage;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserVPNInfo userVPNInfo) {
        TextView tvVPNName = baseViewHolder.getView(R.id.tv_activity_vpn_set_list_item_name);
        ImageView ivVPNSelect = baseViewHolder.getView(R.id.iv_activity_vpn_set_list_item_select);
        ImageView ivVPNChoose = baseViewHolder.getView(R.id.iv_activity_vpn_set_list_select_state);
        TextView tvVPNChange = baseViewHolder.getView(R.id.tv_activity_vpn_set_list_item_change_text);
        tvVPNName.setText(userVPNInfo.Name);
        // Scheme 2 rows get no edit button and use another background, and their checkbox stays
        // hidden even in manage mode. The status icon hidden here is set again by the isRunState
        // block below, so a scheme 2 row in state 1 or 2 still shows it.
        if (userVPNInfo.VpnScheme == 2) {
            baseViewHolder.setVisible(R.id.iv_activity_vpn_set_list_item_change_set,false);
            baseViewHolder.setBackgroundResource(R.id.ff_activity_vpn_set_list_bg,R.drawable.bg_s_d3e5f7_c6);
            ivVPNChoose.setVisibility(View.GONE);
            ivVPNSelect.setVisibility(View.GONE);
        } else {
            baseViewHolder.setVisible(R.id.iv_activity_vpn_set_list_item_change_set,true);
            baseViewHolder.setBackgroundResource(R.id.ff_activity_vpn_set_list_bg,R.drawable.bg_s_fff_c6);
            if (isManage) {
                ivVPNSelect.setVisibility(View.VISIBLE);
            } else {
                ivVPNSelect.setVisibility(View.GONE);
            }
            // The checkbox image is set even while the box is hidden. That way it is already
            // correct when manage mode makes it visible on the next bind.
            if (userVPNInfo.isSelect) {
                ivVPNSelect.setImageResource(R.drawable.icon_check_box);
            } else {
                ivVPNSelect.setImageResource(R.drawable.icon_uncheck_box);
            }
        }
        // State 1 shows a static icon and the change text, state 2 shows a spinning icon with no
        // text, and any other value hides the icon.
        int isRunState = userVPNInfo.isRunState;
        if (isRunState == 1) {
            ivVPNChoose.setImageResource(R.drawable.icon_select_phone);
            ivVPNChoose.setVisibility(View.VISIBLE);
            // The animation is cleared because this recycled view may have been spinning for a
            // state 2 row before.
            ivVPNChoose.clearAnimation();
            tvVPNChange.setText(R.string.vpn_set_change_text);
        } else if (isRunState == 2) {
            ivVPNChoose.setImageResource(R.drawable.icon_main_refresh_list);
            ivVPNChoose.setVisibility(View.VISIBLE);
            // A fresh rotation animation is loaded on every bind of a state 2 row.
            Animation connectAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.circle_rotate_vpn);
            ivVPNChoose.startAnimation(connectAnimation);
            tvVPNChange.setText("");
        } else {
            ivVPNChoose.clearAnimation();
            ivVPNChoose.setVisibility(View.GONE);
            tvVPNChange.setText("");
        }
    }
}
