package com.almenia.android.ui.function.toolsbox.batch;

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

/**
 * Draws each app with its name, icon and two check marks taken from the presenter's maps.
 */
public class MsgSynAppRvAdapter extends BaseQuickAdapter<CmdAppInfo, BaseViewHolder> {

    private HashMap<String,CmdAppInfo> openSynMap = new HashMap<>();//已开启App消息同步
    private HashMap<String,CmdAppInfo> showContentMap = new HashMap<>();//已开启App显示详细内容
    /**
     * Entries are copied, so later changes to the presenter's map only appear after this is called
     * again.
     */
    public void setAdapterOpenSynMap(HashMap<String,CmdAppInfo> openSynMap) {
        this.openSynMap.clear();
        this.openSynMap.putAll(openSynMap);
    }
    public void setAdapterShowContentMap(HashMap<String,CmdAppInfo> showContentMap) {
        this.showContentMap.clear();
        this.showContentMap.putAll(showContentMap);
    }

    public MsgSynAppRvAdapter() {
        super(R.layout.msg_syn_app_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CmdAppInfo item) {
        ImageView cover = holder.getView(R.id.iv_msg_syn_app_item_cover);
        holder.setText(R.id.tv_msg_syn_app_item_name, !StringUtil.isBlank(item.name) ? item.name : "");
        if (!StringUtil.isBlank(item.icon)) {
            // The icon is Base64 image bytes and is decoded on every bind. If the bytes are not an
            // image, decodeByteArray returns null and the image is cleared.
            byte[] decode = Base64.decode(item.icon, Base64.DEFAULT);
            cover.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        } else {
            cover.setImageResource(R.drawable.icon_default_app_logo);
        }
        ((ImageView)holder.getView(R.id.iv_msg_syn_app_item_syn_check)).setImageResource(openSynMap.get(item.packageName) != null ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
        ((ImageView)holder.getView(R.id.iv_msg_syn_app_item_show_content_check)).setImageResource(showContentMap.get(item.packageName) != null ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
    }
}
