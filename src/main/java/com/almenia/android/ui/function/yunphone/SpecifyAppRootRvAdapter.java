/*
 * Binds each CmdAppInfo to a list row: the app icon is decoded from a Base64 string, then the name
 * is shown, then a checkbox image that reflects isRoot.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.base.cmd.data.resp.CmdAppInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;

import org.jetbrains.annotations.NotNull;

public class SpecifyAppRootRvAdapter extends BaseQuickAdapter<CmdAppInfo, BaseViewHolder> {


    public SpecifyAppRootRvAdapter() {
        // Every row uses a single item layout.
        super(R.layout.dlg_specify_app_root_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CmdAppInfo cmdAppInfo) {
        ImageView iv_logo = baseViewHolder.getView(R.id.iv_dlg_specify_app_root_item_logo);
        // A blank icon string falls back to the default logo. Otherwise the text is decoded with
        // Base64.DEFAULT, and if the bytes are not an image, decodeByteArray returns null and the
        // row shows no icon.
        if (!StringUtil.isBlank(cmdAppInfo.icon)) {
            byte[] decode = Base64.decode(cmdAppInfo.icon,Base64.DEFAULT);
            iv_logo.setImageBitmap(BitmapFactory.decodeByteArray(decode,0,decode.length));
        }else{
            iv_logo.setImageResource(R.drawable.icon_default_app_logo);
        }
        // A blank or null name is shown as empty text.
        String name = "";
        if (!StringUtil.isBlank(cmdAppInfo.name)) {
            name = cmdAppInfo.name;
        }
        baseViewHolder.setText(R.id.tv_dlg_specify_app_root_item_name,name);
        ImageView iv_check = baseViewHolder.getView(R.id.iv_dlg_specify_app_root_item_check);
        // Only isRoot drives the check icon; isChanage is never displayed.
        if (cmdAppInfo.isRoot) {
            iv_check.setImageResource(R.drawable.icon_check_box);
        }else{
            iv_check.setImageResource(R.drawable.icon_uncheck_box);
        }
    }
}
