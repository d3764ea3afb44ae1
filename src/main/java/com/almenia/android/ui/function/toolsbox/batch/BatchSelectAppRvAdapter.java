/*
 * Binds each app to a row showing its name, its Base64-decoded icon or a default logo, and a
 * checkbox state taken from a private copy of the selection map. A permission label is updated
 * only after setNoPermissionSet has been called; until then rows keep the layout's default
 * visibility for it. The adapter never refreshes itself, so callers must notify it after changing
 * either input.
 */
package com.almenia.android.ui.function.toolsbox.batch;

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
import java.util.HashSet;

public class BatchSelectAppRvAdapter extends BaseQuickAdapter<CmdAppInfo, BaseViewHolder> {

    /**
     * Own copy of the selection, replaced as a whole by setAdapterMap.
     */
    private HashMap<String, CmdAppInfo> selectApp = new HashMap<>();
    private HashSet<String> noAllPermissionSet = new HashSet<>();
    private HashSet<String> allPermissionsSet = new HashSet<>();
    private boolean isSetPermission = false;

    public BatchSelectAppRvAdapter() {
        super(R.layout.activity_batch_select_app_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CmdAppInfo item) {
        ImageView ivBatchSelectAppItemCover = holder.getView(R.id.iv_batch_select_app_item_cover);

        holder.setText(R.id.tv_batch_select_app_item_name, StringUtil.isBlank(item.name)?"":item.name);
        if(!StringUtil.isBlank(item.icon)){
            // Flag 0 is Base64.DEFAULT; if bitmap decoding throws, the exception is swallowed and
            // the image view is not updated.
            byte[] decodedString = Base64.decode(item.icon, 0);
            try {
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ivBatchSelectAppItemCover.setImageBitmap(decodedByte);
            }catch (Exception ex){

            }
        }else{
            ivBatchSelectAppItemCover.setImageResource(R.drawable.icon_default_app_logo);
        }
        ImageView ivBatchSelectAppItemCheck = holder.getView(R.id.iv_batch_select_app_item_check);
        // A row is checked exactly when its package name is a key in the selection copy.
        ivBatchSelectAppItemCheck.setImageResource(selectApp.get(item.packageName) != null ? R.drawable.icon_check_box : R.drawable.icon_uncheck_box);
        if(isSetPermission){
            // The label shows only when the package is in the all-permissions set and not in the
            // no-permission set.
            holder.setVisible(R.id.tv_batch_select_app_item_permission_open,allPermissionsSet.contains(item.packageName) && !noAllPermissionSet.contains(item.packageName));
        }

    }


    public void setAdapterMap(HashMap<String, CmdAppInfo> selectApp){
        // Clearing then copying means later edits to the caller's map do not show until the next
        // call.
        this.selectApp.clear();//清理了
        this.selectApp.putAll(selectApp);
    }

    public void setNoPermissionSet(HashSet<String> noAllPermissionSet,HashSet<String> allPermissionsSet){
        // The sets are kept by reference, not copied, and the permission label is turned on from
        // now on.
        this.noAllPermissionSet = noAllPermissionSet;
        this.allPermissionsSet = allPermissionsSet;
        this.isSetPermission = true;
    }
}
