/*
 * Binds menu entries to grid cells by picking an icon from the entry's numeric type and writing
 * its name into the text view. The layout is fixed at construction: the small one by default, and
 * the big one for the quick grid.
 */
package com.almenia.android.ui.function.mime.taoxin;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.MimeServiceBean;

/**
 * 云设备菜单的RV的Adapter
 */
public class TaoxinMenuRvAdapter extends BaseQuickAdapter<MimeServiceBean, BaseViewHolder> {
    public static final int LAYOUT_BIG = R.layout.mime_tx_menu_item_big;
    public static final int LAYOUT_SMALL = R.layout.mime_tx_menu_item;
    /**
     * The no-argument form uses the same layout as LAYOUT_SMALL.
     */
    public TaoxinMenuRvAdapter() {
        this(R.layout.mime_tx_menu_item);
    }

    public TaoxinMenuRvAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MimeServiceBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_mime_tx_item_icon);
        // The codes match those built by TaoxinMimeMenuPresenter and handled in
        // TaoxinMimeMenuFragment.handleItemClick. A type with no case leaves the icon untouched,
        // so a recycled cell keeps whatever image it showed before.
        switch (item.type) {
            case 7:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_authorization_code);
                break;
            case 2:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_net_test);
                break;
            case 10:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_buy);
                break;
            case 13:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_renew);
                break;
            case 11:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_order);
                break;
            case 3:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_import_patch);
                break;
            case 6:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_change_line);
                break;
            case 1:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_redeem_code);
                break;
            case 8:
                // Only type 8 is loaded through Glide; every other listed type sets its drawable
                // directly.
                Glide.with(ivIcon)
                        .load(R.drawable.mime_tx_ic_share)
                        .into(ivIcon);
                break;
            case 15:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_cloud_transfer);
                break;
            case 14:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_extend_service);
                break;
            case 16:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_join_screen);
                break;
            case 17:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_auth_management);
                break;
            case 18:
                ivIcon.setImageResource(R.drawable.mime_tx_ic_cloud_manage);
                break;
            case 19:
                ivIcon.setImageResource(R.drawable.bg_mime_safe);
                break;
        }
        // The name is set for every item, whatever its type.
        helper.setText(R.id.tv_mime_tx_item_name, item.name);
    }
}
