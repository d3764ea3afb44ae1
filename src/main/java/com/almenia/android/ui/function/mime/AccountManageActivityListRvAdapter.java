package com.almenia.android.ui.function.mime;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.android.data.bean.AccountBean;

import org.jetbrains.annotations.NotNull;

/**
 * Binds each AccountBean to one row of activity_account_manage_item, showing its name and a check
 * icon whose drawable depends on whether the account is selected.
 */
public class AccountManageActivityListRvAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {


    public AccountManageActivityListRvAdapter() {
        super(R.layout.activity_account_manage_item);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, AccountBean item) {
        ImageView view = holder.getView(R.id.iv_activity_account_manage_item_check);
        // Rows are recycled, so both states must set an image; otherwise a reused row could keep a
        // stale check.
        view.setImageResource(item.isSelect ? R.drawable.icon_login_check : R.drawable.bg_s_de_c4);

        holder.setText(R.id.iv_activity_account_manage_item_name, item.name);
    }
}
