package com.almenia.android.ui.function.mime;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.MimeServiceBean;

/**
 * Menu entries of the "mine" screen (GuaguaMimeMenuFragment): icon by type, name as text.
 * Type codes are those of GuaguaMimeMenuPresenter.
 */
public class MimeRvAdapter extends BaseQuickAdapter<MimeServiceBean, BaseViewHolder> {

    public MimeRvAdapter() {
        super(R.layout.mime_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MimeServiceBean item) {
        helper.setText(R.id.iv_mime_item_text, item.name);
        ImageView ivIcon = helper.getView(R.id.iv_mime_item_icon);
        switch (item.type) {
            case 1:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_redeem_code);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_import_patch);
                break;
            case 6:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_change_line);
                break;
            case 7:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_authorization_code);
                break;
            case 8:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_share);
                break;
            case 10:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_buy);
                break;
            case 11:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_order);
                break;
            default:
                break;
        }
    }
}
