/*
 * Binds each share entry to a mime_share_item row: it picks the logo from the entry's ShareType
 * and shows the entry's name. Codes 1, 2, 4 and 0 map to icon_share_wx, icon_share_pyq,
 * icon_share_qq and icon_share_copy_link.
 */
package com.almenia.android.ui.function.mime;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.ShareBuildBean;

public class MimeShareRvAdapter extends BaseQuickAdapter<ShareBuildBean, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder vbase, ShareBuildBean item) {
        ImageView iv =vbase.getView(R.id.iv_mime_share_item_logo);
        // Codes other than these four set no image; the name is still set below.
        switch (item.ShareType){
            case 1:
                iv.setImageResource(R.drawable.icon_share_wx);
                break;
            case 2:
                iv.setImageResource(R.drawable.icon_share_pyq);
                break;
            case 4:
                iv.setImageResource(R.drawable.icon_share_qq);
                break;
            case 0:
                iv.setImageResource(R.drawable.icon_share_copy_link);
                break;
        }
        vbase.setText(R.id.tv_mime_share_item_name,item.name);
    }

    public MimeShareRvAdapter() {
        super(R.layout.mime_share_item);
    }
}
