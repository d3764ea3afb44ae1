/*
 * Binds one LoginInfo row of the login log, picking an icon from LoginSource and filling account,
 * time and city, with the city hidden for one build flavor; it also carries the load-more module
 * the list pages with.
 */
package com.almenia.android.ui.function.mime;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.resp.LoginInfo;

import org.jetbrains.annotations.NotNull;

public class LoginLogListRvAdapter extends BaseQuickAdapter<LoginInfo, BaseViewHolder> implements LoadMoreModule {
    public LoginLogListRvAdapter() {
        super(R.layout.activity_login_log_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LoginInfo item) {
        ImageView imageView = holder.getView(R.id.iv_activity_login_log_list_item_login_type);

        // Sources 1, 2 and 3 choose the web, phone and PC icons. Any other value sets no image, so
        // a recycled view keeps the icon of the row it showed before.
        switch (item.LoginSource) {
            case 1:
                //网站
                imageView.setImageResource(R.drawable.icon_login_log_net);
                break;
            case 2:
                //App
                imageView.setImageResource(R.drawable.icon_login_log_phone);

                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_login_log_pc);
                break;
        }
        holder.setText(R.id.iv_activity_login_log_list_item_device_name, item.LoginAccount);
        holder.setText(R.id.iv_activity_login_log_list_item_time, item.LoginTime);
        // A blank city, or the literal text null, is shown as an empty string.
        holder.setText(R.id.iv_activity_login_log_list_item_address,
                (StringUtil.isBlank(item.City) || item.City.equals("null")) ? "" : item.City);
        // When FlavorUtils.isKpyhw is true the address view is hidden after its text is set; it is
        // not made visible again for that flavor.
        if (FlavorUtils.isKpyhw()) {
            holder.setVisible(R.id.iv_activity_login_log_list_item_address, false);
        }
    }

}
