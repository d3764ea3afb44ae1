/*
 * Binds each authorization record to one list row, showing the device order ID, the authorization
 * type, a status label and a time line, and supports load-more paging through LoadMoreModule.
 */
package com.almenia.android.ui.function.mime;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.DateUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AuthorizationListBean;

import java.text.SimpleDateFormat;

public class MimeAcManagerRvAdapter extends BaseQuickAdapter<AuthorizationListBean, BaseViewHolder> implements LoadMoreModule {


    public MimeAcManagerRvAdapter() {
        super(R.layout.activity_mime_ac_manager_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AuthorizationListBean item) {
        baseViewHolder.setText(R.id.tv_mime_ac_manager_item_orderid,
                (LocalApplication.getInstance().getString(R.string.device_)) + "ID：" + item.DeviceOrderID
        );
        // Type 1 shows the code-authorization label; any other value shows the user-code label.
        baseViewHolder.setText(R.id.tv_mime_ac_manager_item_authorization_type,
                (LocalApplication.getInstance().getString(R.string.ac_type) + "：") + (item.AuthorizationType == 1 ? getContext().getResources().getString(R.string.code_authorization) : getContext().getResources().getString(R.string.user_code_authorization)));
        TextView tv_mime_ac_manager_item_status = (TextView) baseViewHolder.getView(R.id.tv_mime_ac_manager_item_status);
        // The stored time is multiplied by 1000L, treating it as seconds and producing
        // milliseconds in long arithmetic so the product cannot overflow an int.
        baseViewHolder.setText(R.id.tv_mime_ac_manager_item_time, LocalApplication.getInstance().getString(R.string.ac_code_endtime)+"："+DateUtil.getStringDate(item.ExpirateTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // States 1 to 4 map to unused, used, cancelled and timed out; for any other value no case
        // matches and setText is not called on the status view.
        switch (item.State) {
            case 1:
                tv_mime_ac_manager_item_status.setText(LocalApplication.getInstance().getString(R.string._status)+"："+getContext().getString(R.string.un_use));
                break;
            case 2:
                tv_mime_ac_manager_item_status.setText(LocalApplication.getInstance().getString(R.string._status)+"："+getContext().getString(R.string.has_use));
                break;
            case 3:
                tv_mime_ac_manager_item_status.setText(LocalApplication.getInstance().getString(R.string._status)+"："+getContext().getString(R.string.cancel));
                break;
            case 4:
                tv_mime_ac_manager_item_status.setText(LocalApplication.getInstance().getString(R.string._status)+"："+getContext().getString(R.string.has_timeout));
                break;
        }

        // A cancelled record (state 3) overwrites the end-time line set above with its cancel
        // time, so the row shows only one of the two times.
        if (item.State == 3) {
            baseViewHolder.setText(R.id.tv_mime_ac_manager_item_time, LocalApplication.getInstance().getString(R.string.ac_cancel_time) +"："+ DateUtil.getStringDate(item.CancelTime * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }

    }

}
