/*
 * Binds one UserMobileDevice row of the patch-import list: model icon, name, and a status label
 * with an optional checkbox. Rows go down one of three paths. A non-zero JobState with HealthState
 * other than 5 shows a job label and hides the checkbox. HealthState 5 shows the malfunction
 * label. Anything else shows the checkbox from isSelect plus the import-status label. A last block
 * then reworks rows with JobState 1001–1003, taking the checkbox from selectIds instead.
 */
package com.almenia.android.ui.function.mime;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.HashSet;
import java.util.Set;

public class PatchImportDeviceRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> {
    /**
     * Holds whatever set setSelectIds last passed in, by reference, so later changes to that set
     * show on the next bind.
     */
    private Set<Long> selectIds = new HashSet<>();
    public PatchImportDeviceRvAdapter() {
        super(R.layout.importing_patches_device_item);
    }

    public void setSelectIds(Set<Long> selectIds) {
        this.selectIds = selectIds;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserMobileDevice userMobileDevice) {
        ImageView ivSelect = (ImageView) baseViewHolder.getView(R.id.iv_importing_patches_device_select);//选择状态
        ImageView ivVipLogo = (ImageView) baseViewHolder.getView(R.id.iv_importing_patches_device_vip_logo);//云机类型图标
        TextView tvLoading = (TextView) baseViewHolder.getView(R.id.tv_importing_patches_device_loading);//加载
        //------------------------------------------------------------------------------------------
        PreManager.getInstance().toSetVipIcon(getContext(), ivVipLogo, userMobileDevice.ModelID);
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        // Falls back to an empty name when MobileDeviceInfo is null or its name is blank.
        baseViewHolder.setText(R.id.tv_importing_patches_device_name, mobileDevice != null && !StringUtil.isBlank(userMobileDevice.MobileDeviceInfo.MobileName) ? userMobileDevice.MobileDeviceInfo.MobileName : "");//手机名称
        // Cleared first because row views are reused; each path below sets its own text.
        tvLoading.setText("");
        // For example, JobState 0 with HealthState 1 goes to the selectable path, while JobState 3
        // with HealthState 5 goes to the malfunction path.
        if (userMobileDevice.MobileDeviceInfo.JobState != 0 && userMobileDevice.MobileDeviceInfo.HealthState != 5) {//不能操作
            ivSelect.setVisibility(View.INVISIBLE);
            tvLoading.setTextColor(Color.parseColor("#252525"));
            // Job codes are grouped onto shared labels. Codes not listed here, and 0, leave the
            // label empty.
            switch (userMobileDevice.MobileDeviceInfo.JobState) {
                case -1:
                case 5:
                    tvLoading.setText(getContext().getResources().getString(R.string.malfunction));
                    break;
                case 0:
                    tvLoading.setText("");
                    break;
                case 6:
                case 9:
                case 17:
                    tvLoading.setText(getContext().getResources().getString(R.string.reseting));
                    break;
                case 10:
                case 12:
                case 14:
                case 18:
                    tvLoading.setText(getContext().getResources().getString(R.string.info_coyping));
                    break;
                case 11:
                case 13:
                case 15:
                case 19:
                    tvLoading.setText(getContext().getResources().getString(R.string.info_restoring));
                    break;
                case 28:
                    tvLoading.setText(getContext().getResources().getString(R.string.change_system_actionging));
                    break;
                case 38:
                    tvLoading.setText(getContext().getResources().getString(R.string.change_intelligent_agents));
                    break;
                case 39:
                    tvLoading.setText(getContext().getResources().getString(R.string.system_set_envoirnment));
                    break;
                case 27:
                    tvLoading.setText(getContext().getResources().getString(R.string.vpn_setting2));
                    break;
                case 3:
                case 8:
                case 16://重启中
                    tvLoading.setText(getContext().getResources().getString(R.string.restarting));
                    break;
                default:
                    tvLoading.setText("");
                    break;
            }
        } else if (userMobileDevice.MobileDeviceInfo.HealthState == 5) {
            ivSelect.setVisibility(View.INVISIBLE);
            tvLoading.setTextColor(Color.parseColor("#252525"));
            tvLoading.setText(getContext().getResources().getString(R.string.malfunction));
        } else {
            ivSelect.setVisibility(View.VISIBLE);
            // In this path the checkbox follows the item's isSelect flag.
            ivSelect.setImageResource(userMobileDevice.isSelect ? R.drawable.icon_check_box : R.drawable.icon_uncheck_box);//选择状态
            // Only statuses 1, 2 and 3 set a label; any other value leaves it empty.
            switch (userMobileDevice.importPatchStatus) {
                case 1:
                    tvLoading.setText(getContext().getResources().getString(R.string.patch_importing));
                    tvLoading.setTextColor(Color.parseColor("#252525"));
                    break;
                case 2:
                    tvLoading.setText(getContext().getResources().getString(R.string.success));
                    tvLoading.setTextColor(Color.parseColor("#38c500"));
                    break;
                case 3:
                    tvLoading.setText(getContext().getResources().getString(R.string.import_fail));
                    tvLoading.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
        }

        //1001、1002、1003 状态都可以选择
        int jobState = userMobileDevice.MobileDeviceInfo.JobState;
        // JobState 1001–1003 is non-zero, so such rows first went down the first path and got a
        // hidden checkbox with an empty default label. This block makes them selectable again. For
        // example, JobState 1002 with HealthState 1 ends with a visible checkbox that is checked
        // when its DeviceOrderID is in selectIds.
        if (userMobileDevice.MobileDeviceInfo.HealthState != 5 && (jobState == 1001 || jobState == 1002 || jobState == 1003)) {
            ivSelect.setVisibility(View.VISIBLE);
            try {
                ivSelect.setImageResource(selectIds.contains(userMobileDevice.MobileDeviceInfo.DeviceOrderID) ? R.drawable.icon_check_box : R.drawable.icon_uncheck_box);
            } catch (Exception e) {

            }
            // Clears any job label before the import-status label is applied.
            tvLoading.setText("");
            switch (userMobileDevice.importPatchStatus) {
                case 1:
                    tvLoading.setText(getContext().getResources().getString(R.string.patch_importing));
                    tvLoading.setTextColor(Color.parseColor("#252525"));
                    break;
                case 2:
                    tvLoading.setText(getContext().getResources().getString(R.string.success));
                    tvLoading.setTextColor(Color.parseColor("#38c500"));
                    break;
                case 3:
                    tvLoading.setText(getContext().getResources().getString(R.string.import_fail));
                    tvLoading.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
        }

    }
}
