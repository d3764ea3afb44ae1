/*
 * Binds each TxAdDeviceBuildBean row by passing it to the TxSimpleItemView in the row layout,
 * which does all the drawing.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.android.widget.TxSimpleItemView;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;

public class YunPhoneTxSimpleListRvAdapter extends BaseQuickAdapter<TxAdDeviceBuildBean, BaseViewHolder> implements LoadMoreModule {

    public YunPhoneTxSimpleListRvAdapter() {
        super(R.layout.main_phone_list_tx_simple_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TxAdDeviceBuildBean txAdDeviceBuildBean) {
      // The view is looked up by id on every bind, and toBindData receives the item for that
      // position.
      TxSimpleItemView txSimpleItemView =  baseViewHolder.getView(R.id.tx_simple_list_item_view);
      txSimpleItemView.toBindData(txAdDeviceBuildBean);
    }
}
