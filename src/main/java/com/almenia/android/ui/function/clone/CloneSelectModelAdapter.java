/*
 * Binds clone templates to list rows and keeps each row's look in step with the template's backup
 * state. State 1 shows an in-progress label and a progress bar, state 3 shows a red failure label,
 * and any other state shows the template's grid plus a select icon. The checked template is held
 * as a single ID that convert compares against, so a new check appears only after rows are
 * rebound. updateCloningTemplate and updateItem merge fresh copies into the list by matching ID. A
 * state 2 copy is applied only after a 2000 ms delay posted to the main thread.
 */
package com.almenia.android.ui.function.clone;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.base.widget.roundprogress.CloneProgressBar;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.CloneTemplateInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class CloneSelectModelAdapter extends BaseQuickAdapter<CloneTemplateInfo, BaseViewHolder> {

    /**
     * -1 means nothing is selected; it matches a row only if some template's ID is -1.
     */
    private long checkedId = -1;
    /**
     * Bound to the main looper so the delayed row updates run on the UI thread, where
     * notifyItemChanged is called.
     */
    private Handler mHandler;

    public CloneSelectModelAdapter() {
        super(R.layout.item_clone_device_model);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CloneTemplateInfo cloneTemplateInfo) {
        holder.setText(R.id.tv_clone_device_model_name, cloneTemplateInfo.TemplateName);
        // State 1 means the template is still being created: the rename and select icons are
        // hidden, and the progress group replaces the finished group.
        if (cloneTemplateInfo.BackupExecState == 1) {
            holder.setVisible(R.id.iv_clone_select_template, false);
            holder.setText(R.id.tv_clone_select_template, "创建中...");
            holder.setText(R.id.tv_backuping_size, "创建模板中，可退至后台等待完成");
            holder.setTextColor(R.id.tv_clone_select_template, Color.parseColor("#0289fa"));
            holder.setVisible(R.id.tv_clone_select_template, true);
            holder.setGone(R.id.group_backuping, false);
            holder.setGone(R.id.group_backuped, true);
            holder.setVisible(R.id.iv_clone_device_model_change_name, false);

            CloneProgressBar mProgressBar = holder.getView(R.id.pb_backuping);
            // isQuickToFull is set by updateCloningTemplate when a state 2 copy arrives, so a
            // redraw during the 2000 ms hold calls resume rather than start for the same ID.
            if (!cloneTemplateInfo.isQuickToFull) {
                mProgressBar.startCloneProgress(cloneTemplateInfo.ID);
            } else {
                mProgressBar.resumeCloneProgress(cloneTemplateInfo.ID);
            }
        } else {
            holder.setVisible(R.id.group_backuping, false);
            holder.setVisible(R.id.group_backuped, true);
            holder.setVisible(R.id.iv_clone_select_template, false);
            CloneTemplateRecyclerView recyclerView = holder.getView(R.id.recycler_device_model);
            // A click on any cell of the nested grid is routed to this row's select icon, so it
            // runs whatever click handling is attached to that icon.
            recyclerView.setData(cloneTemplateInfo, () -> {
                View itemView = holder.findView(R.id.iv_clone_select_template);
                if (itemView != null) {
                    itemView.callOnClick();
                }
            });
            // State 3 means creation failed, shown as a red label with no select or rename icon.
            if (cloneTemplateInfo.BackupExecState == 3) {
                holder.setVisible(R.id.iv_clone_select_template, false);
                holder.setText(R.id.tv_clone_select_template, "创建失败");
                holder.setTextColor(R.id.tv_clone_select_template, Color.parseColor("#ff0808"));
                holder.setVisible(R.id.tv_clone_select_template, true);
                holder.setVisible(R.id.iv_clone_device_model_change_name, false);
            } else {
                holder.setVisible(R.id.iv_clone_device_model_change_name, true);
                holder.setVisible(R.id.tv_clone_select_template, false);
                holder.setVisible(R.id.iv_clone_select_template, true);
                // The icon shows as checked only when this row's ID equals checkedId.
                holder.setImageResource(R.id.iv_clone_select_template, checkedId == cloneTemplateInfo.ID ? R.drawable.icon_clone_check_2 : R.drawable.chat_unselected_icon);
            }

        }
    }


    /**
     * Only stores the ID and redraws nothing, so the icon changes only when rows are rebound.
     */
    public void setCheckId(long id) {
        this.checkedId = id;
    }

    public void updateCloningTemplate(List<CloneTemplateInfo> cloneTemplateInfos) {
        new StringBuilder().append("updateCloningTemplate size: ").append(cloneTemplateInfos.size());
        for (CloneTemplateInfo cloneTemplateInfo : cloneTemplateInfos) {
            // Linear search by ID: only the first matching row is updated, and an incoming entry
            // with no match is ignored.
            for (int i = 0; i < getData().size(); i++) {
                if (cloneTemplateInfo.ID == getData().get(i).ID) {
                    final int finalI = i;
                    // On state 2 the row keeps its old data for 2000 ms with isQuickToFull set.
                    // After that the new info replaces it and the main device list is told to
                    // refresh. The delayed write looks the row up again by ID, not by position.
                    if (cloneTemplateInfo.BackupExecState == 2) {
                        // Example: a state 2 copy for ID 7 matching row 3 flags the old row 3
                        // object, and the bar resumes on ID 7. After 2000 ms, updateItem swaps in
                        // the new copy, which is then drawn through the finished branch.
                        getData().get(finalI).isQuickToFull = true;
                        notifyItemChanged(finalI);
                        mHandler.postDelayed(() -> {
                            updateItem(cloneTemplateInfo);
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                        }, 2000L);
                        break;
                    }
                    // Any state other than 2 replaces the row's object at once.
                    getData().set(finalI, cloneTemplateInfo);
                    notifyItemChanged(finalI);
                    break;
                }
            }
        }
    }


    /**
     * Replaces the first row with the same ID and does nothing when none matches, for example if
     * the row is gone by the time the delayed call runs.
     */
    public void updateItem(CloneTemplateInfo cloneTemplateInfo) {
        for (int i = 0; i < getData().size(); i++) {
            if (cloneTemplateInfo.ID == getData().get(i).ID) {
                getData().set(i, cloneTemplateInfo);
                notifyItemChanged(i);
                break;
            }
        }
    }

}
