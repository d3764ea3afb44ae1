/*
 * Binds cloud-device cards in a grid whose card size follows the column count or an explicit pixel
 * width. Batch mode and the shared set of selected ids are passed to each card's view, which draws
 * the device. A payload lets callers resize the cards already on screen without rebinding their
 * data.
 */
package com.almenia.android.ui.function.yunphone;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.R;
import com.almenia.android.ui.main.adaptive.GroupPaneLayout;
import com.almenia.android.widget.TxPreItemView;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.HashSet;
import java.util.List;

public class PreDeviceRvAdapter extends BaseQuickAdapter<UserMobileDevice, BaseViewHolder> implements LoadMoreModule {

    /**
     * Matched by identity through payloads.contains, so callers must pass this exact instance.
     */
    public static final Object PAYLOAD_CARD_SIZE = new Object();

    /**
     * Columns per row. It feeds both the GroupPaneLayout size formulas and each card's binding.
     */
    private int count = 2;

    private boolean isBatchAction = false;

    /**
     * Replaced by reference in setSelectLong, so the caller and the cards share the same set.
     */
    private HashSet<Long> selectId = new HashSet<>();
    private int adaptiveCardWidth = 0;

    public PreDeviceRvAdapter() {
        super(R.layout.pre_devices_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserMobileDevice userMobileDevice) {
        applyCardSize(baseViewHolder);
        TxPreItemView txPreItemView = baseViewHolder.getView(R.id.tx_pre_item_view);
        txPreItemView.toBindData(userMobileDevice, count, isBatchAction,selectId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 仅调整布局尺寸，不走 convert
        if (payloads.contains(PAYLOAD_CARD_SIZE)) {
            applyCardSize(holder);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    private void applyCardSize(BaseViewHolder baseViewHolder) {
        TxPreItemView txPreItemView = baseViewHolder.getView(R.id.tx_pre_item_view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) txPreItemView.getLayoutParams();
        // First the size is computed from dp for the current count. A positive adaptiveCardWidth
        // then overrides both dimensions, with the height derived from that width and the count.
        layoutParams.width = ScreenUtil.dip2px(getContext(), GroupPaneLayout.cardWidthDp(count));
        layoutParams.height = ScreenUtil.dip2px(getContext(), GroupPaneLayout.cardHeightDp(count));
        if (adaptiveCardWidth > 0) {
            layoutParams.width = adaptiveCardWidth;
            layoutParams.height = GroupPaneLayout.cardHeight(adaptiveCardWidth, count);
        }
        txPreItemView.setLayoutParams(layoutParams);
    }

    /** 设置卡片实际宽度（像素），大于 0 时覆盖按 dp 计算的尺寸 */
    public void setAdaptiveCardWidth(int widthPx) {
        // Like the other setters, this stores the value without notifying the list. Cards change
        // only on their next bind or on a PAYLOAD_CARD_SIZE update.
        this.adaptiveCardWidth = widthPx;
    }

    public void setBatchAction(boolean batchAction) {
        isBatchAction = batchAction;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelectLong(HashSet<Long> selectId){
        this.selectId = selectId;
    }

}
