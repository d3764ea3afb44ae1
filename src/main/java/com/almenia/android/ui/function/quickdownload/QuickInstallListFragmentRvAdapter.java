/*
 * Binds each quick-install record to a row showing its name, install time, device label, a
 * circular icon, and an install-state text beside a styled details button. Icons come from one of
 * two sources: signed entries the presenter supplies through setIcons, kept in a map, or a URL
 * built from the record's icon field and a storage domain. The adapter also implements the
 * load-more module interface, so the fragment drives paging through it.
 */
package com.almenia.android.ui.function.quickdownload;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.renmedor.obs.ObsKeyUploadManager;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.QuickInstallInfo;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuickInstallListFragmentRvAdapter extends BaseQuickAdapter<QuickInstallInfo, BaseViewHolder>
        implements LoadMoreModule {

    public QuickInstallListFragmentRvAdapter() {
        // Every row uses this single item layout.
        super(R.layout.fragment_quick_install_record_child_item);
    }

    /**
     * Keyed by each entry's Key and looked up in convert by the record's icon file path; entries
     * build up across pages, and a later entry with the same key replaces the earlier one.
     */
    private final HashMap<String, SignFilePath> iconsBean = new HashMap<>();

    @Override
    public void convert(@NotNull BaseViewHolder holder, QuickInstallInfo quickUploadInfo) {
        // The name falls back to SearchContent, then to an empty string, when AppName is blank.
        holder.setText(R.id.tv_fragment_quick_install_record_item_name,
                StringUtil.isBlank(quickUploadInfo.AppName) ?
                        (StringUtil.isBlank(quickUploadInfo.SearchContent) ? "" : quickUploadInfo.SearchContent) :
                        quickUploadInfo.AppName);
        // InstallTime is in seconds and is converted to milliseconds, for example 1700000000
        // becomes 1700000000000.
        holder.setText(R.id.tv_fragment_quick_install_record_item_time, TimeUtils.millis2String(quickUploadInfo.InstallTime * 1000L));
        // An order ID of 0 gets a fixed label; otherwise the text is the model name, two spaces,
        // then the order ID.
        if (quickUploadInfo.DeviceOrderID == 0) {
            holder.setText(R.id.iv_fragment_quick_install_record_devices, "文件上传");
        } else {
            holder.setText(R.id.iv_fragment_quick_install_record_devices, PreManager.getInstance().getModelIDName(quickUploadInfo.ModelID) + "  " + quickUploadInfo.DeviceOrderID);
        }

        TextView state_2 = holder.getView(R.id.tv_fragment_quick_install_record_item_details);
        TextView state_3 = holder.getView(R.id.tv_fragment_quick_install_record_item_text);
        ImageView icon = holder.getView(R.id.iv_fragment_quick_install_record_item_cover);

        // Any exception while loading the icon is printed, and the row is left without a new image
        // request.
        try {
            String filePath = quickUploadInfo.getIconFilePath();
            // A signed URL is used only when the record has no IconUrl and a signed entry exists
            // for its path; every other case builds the URL from the record and the storage
            // domain.
            if (TextUtils.isEmpty(quickUploadInfo.IconUrl) && iconsBean.get(filePath) != null) {
                Glide.with(getContext()).load(iconsBean.get(filePath).FilePath)
                        .placeholder(R.drawable.icon_default_app_logo)
                        .circleCrop()
                        .into(icon);
            } else {
                String mUrl = quickUploadInfo.getIconUrl(ObsKeyUploadManager.getInstance().getS3Domain());
                Glide.with(getContext()).
                        load(mUrl).
                        placeholder(R.drawable.icon_default_app_logo)
                        .circleCrop()
                        .into(icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The details button has the same text in every state; only its background and text color
        // change.
        state_2.setText(getContext().getResources().getString(R.string.quick_upload_risk));
        if (quickUploadInfo.InstallState == 1) {
            state_2.setBackgroundResource(R.drawable.bg_s_d6d6d6_c13);
            state_2.setTextColor(getContext().getColor(R.color.quick_text_color));
            state_3.setText(getContext().getResources().getString(R.string.installing));
            state_3.setTextColor(getContext().getColor(R.color.quick_text_color));
        } else if (quickUploadInfo.InstallState == 2) {
            // State 2 alone gets the highlighted button with white text, matching the one state
            // the fragment acts on when tapped.
            state_2.setBackgroundResource(R.drawable.bg_s_5b7bfd_c13);
            state_2.setTextColor(getContext().getColor(R.color.white));
            state_3.setText("安装成功");
            state_3.setTextColor(getContext().getColor(R.color.risk_level_1));
        } else if (quickUploadInfo.InstallState == 3) {
            state_2.setBackgroundResource(R.drawable.bg_s_d6d6d6_c13);
            state_2.setTextColor(getContext().getColor(R.color.quick_text_color));
            state_3.setText("安装失败");
            state_3.setTextColor(getContext().getColor(R.color.risk_level_3));
        } else if (quickUploadInfo.InstallState == 4) {
            state_2.setBackgroundResource(R.drawable.bg_s_d6d6d6_c13);
            state_2.setTextColor(getContext().getColor(R.color.quick_text_color));
            state_3.setText("安装中断");
            state_3.setTextColor(getContext().getColor(R.color.risk_level_3));
        } else if (quickUploadInfo.InstallState == 5) {
            state_2.setBackgroundResource(R.drawable.bg_s_d6d6d6_c13);
            state_2.setTextColor(getContext().getColor(R.color.quick_text_color));
            state_3.setText("未安装");
            state_3.setTextColor(getContext().getColor(R.color.risk_level_2));
        } else {
            // Any state outside 1 to 5 is shown with a fixed fallback label.
            state_2.setBackgroundResource(R.drawable.bg_s_d6d6d6_c13);
            state_2.setTextColor(getContext().getColor(R.color.quick_text_color));
            state_3.setText("未知");
            state_3.setTextColor(getContext().getColor(R.color.risk_level_2));
        }
    }

    /**
     * Adds or overwrites entries without clearing older ones and without redrawing rows; rows pick
     * up the entries the next time they are bound.
     */
    public void setIcons(List<SignFilePath> mList) {
        for (SignFilePath sign : mList) {
            iconsBean.put(sign.Key, sign);
        }
    }
}
