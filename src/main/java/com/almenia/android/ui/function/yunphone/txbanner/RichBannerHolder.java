/*
 * Holder for a standard banner page; it looks up the item view once, when the holder is created,
 * so that binding can reach it through a field.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.android.R;
import com.almenia.android.widget.TxRichBannerItemView;

public class RichBannerHolder extends RecyclerView.ViewHolder {

    public TxRichBannerItemView richBannerItemView;

    public RichBannerHolder(@NonNull View itemView) {
        super(itemView);
        richBannerItemView = itemView.findViewById(R.id.tx_rich_banner_item_view);
    }
}
