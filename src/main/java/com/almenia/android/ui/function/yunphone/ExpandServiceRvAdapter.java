/*
 * Binds each UserDeviceExpandService row to the item layout. It picks a logo and display name from
 * the nested service's ServerType, then writes the end time as a formatted date followed by an
 * expiry suffix. When the item or its DeviceExpandService is null, both texts are set empty and
 * the logo is left as it was. Texts are always rewritten because RecyclerView reuses row views.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserDeviceExpandService;

import java.text.SimpleDateFormat;

public class ExpandServiceRvAdapter extends BaseQuickAdapter<UserDeviceExpandService, BaseViewHolder> {


    public ExpandServiceRvAdapter() {
        // The item layout must contain the logo, name and end-time views that convert writes to.
        super(R.layout.item_expand_service_item);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserDeviceExpandService item) {
        // Starts empty so a null item or null service still writes an empty name rather than
        // leaving a reused row's old text.
        String name = "";
        if (item!=null && item.DeviceExpandService!=null){
            switch (item.DeviceExpandService.ServerType){
                /**
                 * 同屏协助
                 */
                case 10:
                    helper.setImageResource(R.id.iv_expand_service_item_logo,R.drawable.ic_servertype10);
                    name ="同屏协助服务";
                    break;
                /**
                 * 画中画 = 11,
                 */
                case 11:
                    helper.setImageResource(R.id.iv_expand_service_item_logo,R.drawable.ic_servertype11);
                    name ="画中画服务";
                    break;
                /**
                 * 信息守护 = 12,
                 */
                case 12:
                    helper.setImageResource(R.id.iv_expand_service_item_logo,R.drawable.ic_servertype12);
                    name ="信息守护服务";
                    break;
                /**
                 * 真机数据 = 13,
                 */
                case 13:
                    helper.setImageResource(R.id.iv_expand_service_item_logo,R.drawable.ic_servertype13);
                    name ="真机数据服务";
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_expand_service_item_logo,R.drawable.ic_servertype2);
                    name ="多系统服务";
                    break;
                // Unknown types clear both the name and the logo.
                default:
                    helper.setImageDrawable(R.id.iv_expand_service_item_logo,null);
                    name ="";
                    break;
            }
        }
        helper.setText(R.id.tv_expand_service_item_name,name);
        if (item!=null && item.DeviceExpandService!=null){
            // EndTime is read as seconds and scaled to milliseconds. The 1000L literal makes the
            // product a long, so a large int EndTime cannot overflow (EndTime 1,700,000,000 gives
            // 1,700,000,000,000 ms). A new SimpleDateFormat is built on every bind and uses the
            // default locale and time zone.
            helper.setText(R.id.tv_expand_service_item_endtime,DateUtil.getStringDate(item.DeviceExpandService.EndTime*1000L,
                    new SimpleDateFormat("yyyy.MM.dd HH:mm"))+"到期");
        } else {
            // Clears the end time so a reused row does not keep the previous service's date.
            helper.setText(R.id.tv_expand_service_item_endtime,"");
        }
    }
}
