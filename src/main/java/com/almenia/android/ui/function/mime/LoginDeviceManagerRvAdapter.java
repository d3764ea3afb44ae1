/*
 * Binds one UserLoginDevice to the device-list item layout, showing name, code with city, last
 * login time, a current-device tag and a selection box; it also carries the load-more module that
 * paging relies on.
 */
package com.almenia.android.ui.function.mime;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.UserLoginDevice;

import java.text.SimpleDateFormat;

public class LoginDeviceManagerRvAdapter extends BaseQuickAdapter<UserLoginDevice, BaseViewHolder> implements LoadMoreModule {
    public LoginDeviceManagerRvAdapter(){
        super(R.layout.login_device_manager_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserLoginDevice item) {
        holder.setText(R.id.tv_login_device_manager_item_device_name,
                item.DeviceName);
        //设备Code和城市
        holder.setText(R.id.tv_login_device_manager_item_device_code_city,
                item.DeviceCode+ "  "+(StringUtil.isBlank(item.City)?"":item.City));

        // LastLoginTime is multiplied by 1000, so it is read as seconds and turned into
        // milliseconds before formatting as yyyy-MM-dd HH:mm:ss; the separator before the label is
        // a full-width space.
        holder.setText(R.id.tv_login_device_manager_item_time,
                DateUtil.getStringDate(item.LastLoginTime*1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) +"　"+ getContext().getString(R.string.last_logoin));
        // The current tag shows only when the row's DeviceCode equals ReqCfg.UniqueDeviceID; the
        // same test hides that row's checkbox, which otherwise shows only while the row is in edit
        // mode.
        holder.setVisible(R.id.tv_login_device_manager_item_current,item.DeviceCode.equals(ReqCfg.UniqueDeviceID));
        //如果是当前手机的ID不显示
        holder.setVisible(R.id.iv_login_device_manager_item_select,
                !item.DeviceCode.equals(ReqCfg.UniqueDeviceID)&&item.isEdit);

        //选中
        holder.setImageResource(R.id.iv_login_device_manager_item_select, item.isSelect?R.drawable.icon_check_box:R.drawable.icon_uncheck_box);
    }

}
