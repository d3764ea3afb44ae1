/*
 * Builds a list adapter that shows one clone template as seven label and value rows.
 * createEmptyTempates fills every value with a dash placeholder, while createTempateInfo derives
 * each value from a CloneTemplateInfo in the same row order. convert writes a row's label and
 * value into the two text views of the item layout. The info constructor and both setters replace
 * the whole data set with freshly built rows.
 */
package com.almenia.android.ui.function.clone;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.resp.CloneTemplateInfo;
import com.tencent.qcloud.tuicore.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import com.evtedex.utils.StringUtil;

public class CloneTemplateAdapter extends BaseQuickAdapter<CloneTemplateAdapter.CloneTemplateBean, BaseViewHolder> {

    public CloneTemplateAdapter(List<CloneTemplateBean> list) {
        super(R.layout.item_clone_template_info, list);
    }

    public CloneTemplateAdapter() {
        super(R.layout.item_clone_template_info, createEmptyTempates());
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CloneTemplateBean o) {
        baseViewHolder.setText(R.id.tv_clone_template_name, o.name);
        baseViewHolder.setText(R.id.tv_clone_template_name_desc, o.value);
    }

    /**
     * One display row: name holds the label text and value holds the text shown beside it.
     */
    public static class CloneTemplateBean {
        public String name;
        public String value;

        public CloneTemplateBean(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public CloneTemplateAdapter(CloneTemplateInfo info) {
        super(R.layout.item_clone_template_info);
        setNewInstance(createTempateInfo(info));
    }

    private static List<CloneTemplateBean> createEmptyTempates() {
        List<CloneTemplateBean> list = new ArrayList<>();
        list.add(new CloneTemplateBean("云机型号：", "— —"));
        list.add(new CloneTemplateBean("分辨率：", "— —"));
        list.add(new CloneTemplateBean("Android：", "— —"));
        list.add(new CloneTemplateBean("ROOT：", "— —"));
        list.add(new CloneTemplateBean("备份大小：", "— —"));
        list.add(new CloneTemplateBean("机型：", "— —"));
        list.add(new CloneTemplateBean("创建时间：", "— —"));
        return list;
    }

    private static List<CloneTemplateBean> createTempateInfo(CloneTemplateInfo info) {
        List<CloneTemplateBean> list = new ArrayList<>();
        // Each branch below adds exactly one row, so the result always has the same seven rows in
        // the same order as the placeholder list.
        list.add(new CloneTemplateBean("云机型号：", PreManager.getInstance().getModelIDName(info.ModelId)));
        if (info.VirtualWidth != 0 && info.VirtualHeight != 0) {
            list.add(new CloneTemplateBean("分辨率：", info.VirtualWidth + "x" + info.VirtualHeight));
        } else  if (info.SystemCode == 7) {
            list.add(new CloneTemplateBean("分辨率：", "720x1280"));
        } else {
            list.add(new CloneTemplateBean("分辨率：", "— —"));
        }
        list.add(new CloneTemplateBean("Android：", String.valueOf(info.SystemCode)));
        list.add(new CloneTemplateBean("ROOT：", info.IsRoot == 1 ? "是" : "否"));
        // A SpaceSize of 0 shows the no-limit label instead of a formatted size.
        list.add(new CloneTemplateBean("备份大小：", info.SpaceSize == 0 ? "不限制" : FileUtil.formatFileSize((long) info.SpaceSize)));
        if (!StringUtil.isEmpty(info.Vendor)) {
            list.add(new CloneTemplateBean("机型：", info.Vendor));
        } else {
            list.add(new CloneTemplateBean("机型：", "— —"));
        }
        // CreateTime is parsed with the TimeUtils default pattern and reformatted as
        // year.month.day.
        long timeStamp = TimeUtils.string2Millis(info.CreateTime);
        String timeStr = TimeUtils.millis2String(timeStamp, "yyyy.MM.dd");
        list.add(new CloneTemplateBean("创建时间：", timeStr));
        return list;
    }

    public void setCloneTemplateInfo(CloneTemplateInfo info) {
        setNewInstance(createTempateInfo(info));
    }

    public void setSelectedTemplate(CloneTemplateInfo info) {
        setNewInstance(createTempateInfo(info));
    }
}
