/*
 * Binds each detection record to a row showing app name and detection time; implementing
 * LoadMoreModule gives the adapter the load-more module the record screen uses for paging.
 */
package com.almenia.android.ui.function.risk;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DetectionInfo;

import org.jetbrains.annotations.NotNull;

public class AppRiskRecordRvAdapter extends BaseQuickAdapter<DetectionInfo, BaseViewHolder> implements LoadMoreModule {

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder,DetectionInfo simpleDetectionInfo) {
        // A blank name shows as empty text; DetectionTime is treated as seconds and multiplied by
        // 1000 before formatting, so 90 becomes 90000 milliseconds.
        baseViewHolder.setText(R.id.tv_app_risk_record_title,StringUtil.isBlank(simpleDetectionInfo.AppName) ? "":simpleDetectionInfo.AppName)
                .setText(R.id.tv_app_risk_record_time,
                        TimeUtils.millis2String(simpleDetectionInfo.DetectionTime*1000L));

    }

    public AppRiskRecordRvAdapter() {
        super(R.layout.item_app_risk_record);
    }
}
