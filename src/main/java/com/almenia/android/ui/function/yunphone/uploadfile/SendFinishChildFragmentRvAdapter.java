/*
 * Binds finished-upload files to rows and keeps a batch-selection state over them. Selection is
 * held as a set of UserFileID values, not positions. getSelectedItems rebuilds the selection by
 * walking the current data, so IDs no longer present are ignored but stay in the set. Every
 * selection change ends in notifyCountChanged, which reports the count and whether any selected
 * file fails isInstallable. Signed icon URLs given to setIcons are cached by key and looked up by
 * each app row's icon path while binding.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 完成上传列表Adapter
 */
public class SendFinishChildFragmentRvAdapter extends BaseQuickAdapter<FileInfoResp, BaseViewHolder> {

    //记录图标bean
    private HashMap<String, SignFilePath> iconsBean = new HashMap<>();

    public SendFinishChildFragmentRvAdapter() {
        // Every row uses this one item layout.
        super(R.layout.fragment_send_finish_child_item);
    }

    /** 批量模式 */
    private boolean isBatchMode = false;

    /** 已选中的文件ID集合 */
    private final Set<Long> selectedIds = new HashSet<>();

    /** 选中变化监听 */
    private OnSelectedCountChangedListener countListener;

    /**
     * 选中状态变化监听器
     */
    public interface OnSelectedCountChangedListener {
        /**
         * @param count            当前已选数量
         * @param hasNonInstallable 选中项中是否存在不可安装文件
         */
        void onSelectedCountChanged(int count, boolean hasNonInstallable);
    }

    // ───────────────────────────── 批量模式 Public API ─────────────────────────────

    /**
     * 设置批量模式，退出时自动清空已选
     */
    public void setBatchMode(boolean batch) {
        // Entering batch mode keeps any earlier selection; leaving it clears the set and reports
        // zero. The full redraw then shows or hides the checkboxes.
        this.isBatchMode = batch;
        if (!batch) {
            selectedIds.clear();
            notifyCountChanged();
        }
        notifyDataSetChanged();
    }

    public boolean isBatchMode() {
        return isBatchMode;
    }

    public void setOnSelectedCountChangedListener(OnSelectedCountChangedListener listener) {
        this.countListener = listener;
    }

    /**
     * Counted from current data, not the set size, so stale IDs are excluded.
     */
    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    /**
     * 返回当前选中的 FileInfoResp 列表
     */
    public List<FileInfoResp> getSelectedItems() {
        // Result follows adapter data order, not the order of selection.
        List<FileInfoResp> selected = new ArrayList<>();
        List<FileInfoResp> data = getData();
        for (FileInfoResp item : data) {
            if (selectedIds.contains(item.UserFileID)) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * 全选或反选
     */
    public void selectAllOrInvert(boolean all) {
        List<FileInfoResp> data = getData();
        for (FileInfoResp item : data) {
            // all=true adds every ID; all=false flips each item. Example: three items with one
            // selected become the other two selected.
            if (all) {
                selectedIds.add(item.UserFileID);
            } else {
                if (selectedIds.contains(item.UserFileID)) {
                    selectedIds.remove(item.UserFileID);
                } else {
                    selectedIds.add(item.UserFileID);
                }
            }
        }
        notifyDataSetChanged();
        notifyCountChanged();
    }

    /**
     * 切换指定位置的勾选状态
     */
    public void toggleSelection(int position) {
        // The position must be a valid index into the data, or get throws.
        FileInfoResp item = getData().get(position);
        if (selectedIds.contains(item.UserFileID)) {
            selectedIds.remove(item.UserFileID);
        } else {
            selectedIds.add(item.UserFileID);
        }
        notifyDataSetChanged();
        notifyCountChanged();
    }

    /**
     * 是否是可安装文件（APK / XAPK）
     */
    public static boolean isInstallable(FileInfoResp item) {
        // Plain case-sensitive suffix test on FileName only, so "a.APK" returns false. It ignores
        // FileType, unlike the install check in convert.
        if (item == null) return false;
        String fn = item.FileName;
        return fn.endsWith("apk") || fn.endsWith("xapk");
    }

    private void notifyCountChanged() {
        // Without a listener nothing is computed; the scan stops at the first non-installable
        // file.
        if (countListener != null) {
            List<FileInfoResp> selected = getSelectedItems();
            boolean hasInvalid = false;
            for (FileInfoResp item : selected) {
                if (!isInstallable(item)) {
                    hasInvalid = true;
                    break;
                }
            }
            countListener.onSelectedCountChanged(getSelectedCount(), hasInvalid);
        }
    }

    /**
     * 返回第一个不可安装且已勾选的文件在列表中的位置，无则返回 -1
     */
    public int getFirstInvalidSelectedPosition() {
        // Scans in data order and returns the lowest matching index, or -1 if the selection holds
        // only installable files or is empty.
        List<FileInfoResp> data = getData();
        for (int i = 0; i < data.size(); i++) {
            FileInfoResp item = data.get(i);
            if (selectedIds.contains(item.UserFileID) && !isInstallable(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 触发计数回调
     */
    public void refreshSelectedCount() {
        notifyCountChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FileInfoResp bean) {
        // Rows are recycled, so every visible property is set on each bind rather than only when
        // it changes.
        final ImageView ivCover = helper.getView(R.id.iv_fragment_send_finish_child_item_cover);

        // A blank name is shown as empty and also fails the suffix tests below.
        String fileName = !StringUtil.isBlank(bean.FileName) ? bean.FileName : "";
        helper.setText(R.id.tv_fragment_send_finish_child_item_name, fileName);

        TextView installBtn = (TextView) helper.getView(R.id.tv_fragment_send_finish_child_item_install);
        ImageView delBtn = helper.getView(R.id.iv_fragment_send_finish_child_item_del);
        CheckBox cbCheck = helper.getView(R.id.cb_fragment_send_finish_child_item_check);

        // checkbox 状态
        cbCheck.setChecked(selectedIds.contains(bean.UserFileID));
        cbCheck.setVisibility(isBatchMode ? View.VISIBLE : View.GONE);

        // 删除图标：批量模式下隐藏
        delBtn.setVisibility(isBatchMode ? View.GONE : View.VISIBLE);

        // 安装按钮：批量模式下隐藏
        boolean isInstall = fileName.endsWith("apk") || fileName.endsWith("xapk")
                || bean.FileType.equals("apk") || bean.FileType.equals("xapk");
        // INVISIBLE keeps the button's space, so row layout does not shift between modes.
        installBtn.setVisibility(!isBatchMode && isInstall ? View.VISIBLE : View.INVISIBLE);

        // Reset first so a recycled holder never keeps the previous row's cover.
        ivCover.setVisibility(View.INVISIBLE);
        if (isInstall) {
            ivCover.setVisibility(View.VISIBLE);
            //如果是应用类型
            SignFilePath signFilePath = iconsBean.get(bean.getIconFilePath());
            if (signFilePath != null) {
                Log.e("加载应用图片", signFilePath.FilePath);
                try {
                    Glide.with(getContext()).load(signFilePath.FilePath)
                            .placeholder(R.drawable.icon_default_app_logo)
                            .circleCrop().into(ivCover);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Cancels any Glide load still pending on the recycled view, so the previous row's
                // icon cannot land on this row.
                Glide.with(getContext()).clear(ivCover);
                ivCover.setImageResource(R.drawable.icon_default_app_logo);
            }
        } else {
            ivCover.setImageResource(R.drawable.icon_file_common);
            ivCover.setVisibility(View.VISIBLE);
        }
    }

    //设置图标
    public void setIcons(List<SignFilePath> signFilePaths) {
        // Entries are added or overwritten by Key and never removed; nothing is redrawn here, so
        // rows already bound keep their old image until rebound.
        for (SignFilePath sign : signFilePaths) {
            iconsBean.put(sign.Key, sign);
        }
    }
}
