/*
 * Binds each patch-history record to a list row: patch code and time are set directly, then
 * resolveStatus picks one of three states from the running and failed device lists, and convert
 * sets the status label and icon to match. Every bind first hides all optional views through
 * hideAll, so a recycled row never keeps views shown for an earlier record. The state binders then
 * reveal only what their state and the record's isOpen flag call for. Device id lists are shown in
 * nested four-column grids, each built by setupRecyclerView with a fresh child adapter.
 */
package com.almenia.android.ui.function.mime;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.Util;
import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;
import com.almenia.data.bean.resp.PatchPackage;

import java.util.List;

/**
 * 补丁历史列表Adapter
 */
public class PatchesHistoryListRvAdapter extends BaseQuickAdapter<PatchPackage, BaseViewHolder> implements LoadMoreModule {

    /**
     * Status codes returned by resolveStatus and switched on in convert; only their distinctness
     * matters, not their numeric order.
     */
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_PARTIAL_FAIL = 2;
    private static final int STATUS_ALL_SUCCESS = 1;
    /**
     * Number of failed devices shown while a partial-failure row is collapsed, which fills exactly
     * one line of the four-column grid.
     */
    private static final int MAX_COLLAPSED_FAIL_COUNT = 4;

    public PatchesHistoryListRvAdapter() {
        super(R.layout.activity_patches_history_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PatchPackage model) {
        holder.setText(R.id.tvPatchesCode, "补丁码:\n" + model.PatchCode);
        holder.setText(R.id.tvTime, model.CreateTime);

        int status = resolveStatus(model.RunningDevices, model.FailDevices);

        // A new wrapper is built on every bind and looks up the ten views again; it keeps no state
        // between binds.
        ViewHolder viewHolder = new ViewHolder(holder);
        // Must run before the switch: the binders below only ever set views to VISIBLE, so
        // skipping this would leave views showing from whatever record the recycled row held
        // before.
        hideAll(viewHolder);

        switch (status) {
            // A row that is still patching shows only the label and icon; no device grid, divider
            // or expand toggle is revealed.
            case STATUS_LOADING:
                viewHolder.ctvStatus.setText("正在打补丁");
                viewHolder.ctvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_patches_loading, 0, 0, 0);
                break;

            case STATUS_ALL_SUCCESS:
                viewHolder.ctvStatus.setText("导入成功");
                viewHolder.ctvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_patches_success, 0, 0, 0);

                // The grid is filled whatever isOpen is; bindSuccessState alone decides whether it
                // is visible.
                setupRecyclerView(viewHolder.rvSuccess, model.SuccessDevices, true);
                bindSuccessState(viewHolder, model.isOpen);
                break;

            case STATUS_PARTIAL_FAIL:
                viewHolder.ctvStatus.setText("部分失败");
                viewHolder.ctvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_patches_fail, 0, 0, 0);

                setupRecyclerView(viewHolder.rvSuccess, model.SuccessDevices, true);
                // Both grids get their full lists here; when collapsed, bindPartialFailState then
                // replaces the fail grid's list with a trimmed one, so these calls must come
                // first.
                setupRecyclerView(viewHolder.rvFail, model.FailDevices, false);
                bindPartialFailState(viewHolder, model.isOpen, model.FailDevices);
                break;
        }
    }

    // ==================== 状态解析 ====================

    private int resolveStatus(List<Long> runningDevices, List<Long> failDevices) {
        // Running devices take priority, so a record with any running device counts as loading
        // even if some have failed. Example: running empty and fail [7, 9] gives
        // STATUS_PARTIAL_FAIL; running and fail both empty gives STATUS_ALL_SUCCESS.
        if (!Util.isCollectionEmpty(runningDevices)) {
            return STATUS_LOADING;
        }
        if (!Util.isCollectionEmpty(failDevices)) {
            return STATUS_PARTIAL_FAIL;
        }
        return STATUS_ALL_SUCCESS;
    }

    private void bindSuccessState(ViewHolder holder, boolean isOpen) {
        // A collapsed success row shows only the divider and the toggle; the success grid and its
        // labels appear only when isOpen is true.
        holder.line2.setVisibility(View.VISIBLE);
        holder.tvAllOpen.setVisibility(View.VISIBLE);
        if (isOpen) {
            setVisibility(View.VISIBLE, holder.rvSuccess, holder.tvSuccessText, holder.tvSuccessCopy);
            holder.tvAllOpen.setText("收起");
        } else {
            holder.tvAllOpen.setText("查看全部");
        }
    }

    private void bindPartialFailState(ViewHolder holder, boolean isOpen, List<Long> failDevices) {
        holder.line1.setVisibility(View.VISIBLE);
        holder.tvAllOpen.setVisibility(View.VISIBLE);

        // An expanded row shows both grids with their full lists, as filled in convert.
        if (isOpen) {
            setVisibility(View.VISIBLE, holder.line2, holder.tvFailText, holder.tvFailCopy, holder.tvSuccessText, holder.tvSuccessCopy, holder.rvFail, holder.rvSuccess);
            holder.tvAllOpen.setText("收起");
        } else {
            holder.rvFail.setVisibility(View.VISIBLE);
            // Example: six failed ids [11, 12, 13, 14, 15, 16] are shown as [11, 12, 13, 14];
            // three ids are shown unchanged.
            List<Long> displayFailDevices = failDevices.size() > MAX_COLLAPSED_FAIL_COUNT ? failDevices.subList(0, MAX_COLLAPSED_FAIL_COUNT) : failDevices;

            // The cast holds because setupRecyclerView put a PatchesHistoryChildListRvAdapter on
            // rvFail earlier in the same convert call.
            PatchesHistoryChildListRvAdapter failAdapter = (PatchesHistoryChildListRvAdapter) holder.rvFail.getAdapter();
            failAdapter.setList(displayFailDevices);
            holder.tvAllOpen.setText("查看全部");
        }
    }

    // ==================== 工具方法 ====================

    private void hideAll(ViewHolder holder) {
        setVisibility(View.GONE, holder.line1, holder.line2, holder.tvFailText, holder.tvFailCopy, holder.tvSuccessText, holder.tvSuccessCopy, holder.rvFail, holder.rvSuccess, holder.tvAllOpen);
    }

    private void setVisibility(int visibility, View... views) {
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView, List<Long> devices, boolean isSuccess) {
        // A new layout manager and adapter replace whatever the recycled row had; isSuccess tells
        // the child adapter which of the two lists it is showing.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        PatchesHistoryChildListRvAdapter adapter = new PatchesHistoryChildListRvAdapter(isSuccess);
        recyclerView.setAdapter(adapter);
        adapter.setList(devices);
    }

    // ==================== ViewHolder ====================

    public static class ViewHolder {
        final CustomTextView ctvStatus;
        final View line1, line2;
        final TextView tvFailText, tvFailCopy;
        final TextView tvSuccessText, tvSuccessCopy;
        final RecyclerView rvFail, rvSuccess;
        final TextView tvAllOpen;

        /**
         * Each field maps to one view id in activity_patches_history_item; note that tvAllOpen
         * comes from the id tvOpenAll.
         */
        public ViewHolder(BaseViewHolder holder) {
            ctvStatus = holder.getView(R.id.ctvStatus);
            line1 = holder.getView(R.id.viewLine);
            line2 = holder.getView(R.id.viewLine2);
            tvFailText = holder.getView(R.id.tvFailText);
            tvFailCopy = holder.getView(R.id.tvFailCopy);
            tvSuccessText = holder.getView(R.id.tvSuccessText);
            tvSuccessCopy = holder.getView(R.id.tvSuccessCopy);
            rvFail = holder.getView(R.id.rvFail);
            rvSuccess = holder.getView(R.id.rvSuccess);
            tvAllOpen = holder.getView(R.id.tvOpenAll);
        }
    }
}
