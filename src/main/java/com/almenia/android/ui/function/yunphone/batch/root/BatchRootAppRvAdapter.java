/*
 * Binds one row per app in the app root list: its name, an icon decoded from a Base64 string or a
 * default logo, a check box drawn from a selection map keyed by package name, and a tag shown when
 * the app is marked as rooted.
 */
package com.almenia.android.ui.function.yunphone.batch.root;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.cmd.data.resp.CmdAppInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;

import java.util.HashMap;

public class BatchRootAppRvAdapter extends BaseQuickAdapter<CmdAppInfo, BaseViewHolder> {

    /**
     * A row shows as checked whenever its packageName is a key here, whatever value is stored
     * under it.
     */
    private HashMap<String, CmdAppInfo> selectApp;

    public BatchRootAppRvAdapter() {
        super(R.layout.fragment_batch_app_root_list_item);
        selectApp = new HashMap<>();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CmdAppInfo appInfo) {
        ImageView appIcon = helper.getView(R.id.iv_app_root_item_logo);
        helper.setText(R.id.iv_app_root_item_name, StringUtil.isBlank(appInfo.name) ? "" : appInfo.name);

        if(!StringUtil.isBlank(appInfo.icon)) {
            // The icon field holds Base64-encoded image bytes, decoded with default flags and then
            // turned into a bitmap.
            byte[] bytes = Base64.decode(appInfo.icon, Base64.DEFAULT);
            Bitmap icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            appIcon.setImageBitmap(icon);
        } else {
            appIcon.setImageResource(R.drawable.icon_default_app_logo);
        }
        ImageView checkBox = helper.getView(R.id.iv_app_root_item_check);
        CmdAppInfo selectItem = selectApp.get(appInfo.packageName);
        int drawable = selectItem == null ? R.drawable.icon_uncheck_box : R.drawable.icon_check_box;
        checkBox.setImageResource(drawable);

        helper.setVisible(R.id.tv_app_root_item_isroot,appInfo.isRoot);
    }

    /**
     * Replaces the selection with a copy of the given entries, so later edits to the caller's map
     * do not show here. Rows change only once they are rebound.
     */
    public void setAdapterMap(HashMap<String, CmdAppInfo> selectApp) {
        this.selectApp.clear();
        this.selectApp.putAll(selectApp);
    }
}
