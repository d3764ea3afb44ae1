/*
 * Single-layout adapter for a list of detection summaries, one DetectionAbstractInfo per row. Each
 * row shows the name, then one of two things: a project count in 12sp text when isCount is set, or
 * an 18sp risk label. For the risk label, RiskLevel 99 shows as high risk and every other value as
 * safe. The row background comes from the resource ID in DetectionRes.
 */
package com.almenia.android.ui.function.risk;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DetectionAbstractInfo;

import org.jetbrains.annotations.NotNull;

public class AppRiskDetailRvAdapter extends BaseQuickAdapter<DetectionAbstractInfo, BaseViewHolder> {

    @Override
    public void convert(@NotNull BaseViewHolder holder, DetectionAbstractInfo mData) {
        // A blank name is shown as empty text.
        holder.setText(R.id.tv_app_risk_detail_list_title, !StringUtil.isBlank(mData.DetectionName) ? mData.DetectionName : "");
        //检测数量
        TextView tvContent = (TextView) holder.getView(R.id.tv_app_risk_detail_list_level);
        // Size, text and colour are set in every branch, so a recycled TextView never keeps the
        // style of its previous row.
        if (mData.isCount) { //统计项目
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvContent.setText("共检测" + mData.DetectionCount + "项目");
            tvContent.setTextColor(getContext().getColor(R.color.black));
        } else {
            //风险等级 RiskLevel 99为高危，其余显示安全
            if (mData.RiskLevel == 99) { //高危
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvContent.setText("高危");
                tvContent.setTextColor(getContext().getColor(R.color.risk_level_3));
            } else {
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvContent.setText("安全");
                tvContent.setTextColor(getContext().getColor(R.color.risk_level_1));
            }
        }
        //根据检测结果替换背景
        holder.setBackgroundResource(R.id.tv_app_risk_detail_list_content, mData.DetectionRes);

    }

    public AppRiskDetailRvAdapter() {
        super(R.layout.item_app_risk_detail_list);
    }
}
