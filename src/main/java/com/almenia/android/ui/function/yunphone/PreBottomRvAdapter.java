/*
 * Binds each bottom-toolbar item to an icon and a label. The icon size depends on whether the item
 * is a batch item, and the drawable is picked by matching the item's name against a literal or a
 * string resource. Items whose name has an open state use isOpenBatch to choose between an open
 * and a closed drawable.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.PreBottomItemBean;

public class PreBottomRvAdapter extends BaseQuickAdapter<PreBottomItemBean, BaseViewHolder> {

    public PreBottomRvAdapter() {
        // Every row inflates the same item layout. Only the icon and the text change per item.
        super(R.layout.pre_bottom_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PreBottomItemBean preBottomItemBean) {
        ImageView imageView = holder.findView(R.id.iv_pre_bottom_item_logo);
        ViewGroup.LayoutParams lp =  imageView.getLayoutParams();
        // The size is set again on every bind because holders are recycled. For example, a batch
        // item gets 37×18 dp, and every other item gets 24×24 dp, converted to pixels.
        if (preBottomItemBean.isBatch){
            lp.width = ScreenUtil.dip2px(getContext(), 37);
            lp.height = ScreenUtil.dip2px(getContext(), 18);
        }else {
            lp.width = ScreenUtil.dip2px(getContext(), 24);
            lp.height = ScreenUtil.dip2px(getContext(), 24);
        }
        imageView.setLayoutParams(lp);
        // This first name is compared to a fixed literal rather than a string resource, so it
        // matches only that exact text whatever the locale. The name must be non-null, or equals
        // throws.
        if (preBottomItemBean.name.equals("批量操作")){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_batch_open :
                    R.drawable.icon_pre_bottom_batch_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_copy_id))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_batch_copyid_open :
                    R.drawable.icon_batch_copyid_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.files_upload))){
            // A few entries, such as this one, always use one drawable and ignore isOpenBatch.
            imageView.setImageResource(R.drawable.icon_pre_bottom_file_upload);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.root_))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_root_open : R.drawable.icon_pre_bottom_root_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_install))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_install_open : R.drawable.icon_pre_bottom_install_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_open))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_app_start_open : R.drawable.icon_pre_bottom_app_start_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_close))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_app_finish_open : R.drawable.icon_pre_bottom_app_finish_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_restart))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_restart_open : R.drawable.icon_pre_bottom_restart_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_reset))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_reset_open : R.drawable.icon_pre_bottom_reset_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_key_new))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_moni_open : R.drawable.icon_pre_bottom_moni_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_permission))){
            imageView.setImageResource(preBottomItemBean.isOpenBatch ? R.drawable.icon_pre_bottom_permission_open : R.drawable.icon_pre_bottom_permission_close);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.change_system))){
            imageView.setImageResource(R.drawable.icon_pre_bottom_change_system);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.batch_set_r))) {
            imageView.setImageResource(R.drawable.icon_pre_bottom_set_resoulation);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.msg_syn))) {
            imageView.setImageResource(R.drawable.icon_pre_bottom_msg_syn);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.system_set_envoirnment))) {
            imageView.setImageResource(R.drawable.icon_pre_set_environment);
        }else if (preBottomItemBean.name.equals(LocalApplication.getInstance().getString(R.string.clone_device_btn))) {
            // When no name matches, no drawable is set, so the icon keeps whatever the recycled
            // view last showed.
            imageView.setImageResource(R.drawable.icon_clone_device_qk);
        }
        // The label is set on every path, including when no icon matched.
        holder.setText(R.id.tv_pre_bottom_item_name,preBottomItemBean.name);
    }
}
