/*
 * Binds one grid cell per install-log entry of a batch, showing its DeviceOrderID and styling the
 * cell by InstallState. Cells are recycled, so the first bind of each cell saves its background,
 * text colors and side drawables in the frame's tag. Each later bind either applies the success or
 * failure look or puts that saved set back.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.InstallBatchLog;

import org.jetbrains.annotations.NotNull;

public class LoadRecordChildFragmentChildAdapter extends BaseQuickAdapter<InstallBatchLog, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, InstallBatchLog data) {
        FrameLayout frameLayout = holder.getView(R.id.fl_rv_fragment_load_record_item_pick_up_item_content);
        TextView textView = holder.getView(R.id.tv_rv_fragment_load_record_item_pick_up_item_content);
        textView.setText(data.DeviceOrderID+"");
        // Only states 1 and 2 apply styling. Any other state, including 0, which the presenter
        // treats as still installing, restores the views' styling from when the cell was first bound.
        Object[] defaults;
        // The snapshot holds the background, the text ColorStateList and the four compound
        // drawables in left, top, right, bottom order. Any Object[] already in the tag is read as
        // this snapshot.
        if (frameLayout.getTag() instanceof Object[]) {
            defaults = (Object[]) frameLayout.getTag();
        } else {
            defaults = new Object[]{frameLayout.getBackground(), textView.getTextColors(), textView.getCompoundDrawables()};
            frameLayout.setTag(defaults);
        }
        switch (data.InstallState) {
            case 1:
                //安装成功
                frameLayout.setBackground(getContext().getDrawable(R.drawable.bg_s_eaf1ff_c5));
                textView.setTextColor(Color.parseColor("#0289fa"));
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_installer_apk_ok);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first. Without them the icon has no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                //安装失败
                frameLayout.setBackground(getContext().getDrawable(R.drawable.bg_s_fff4e6_c5));
                textView.setTextColor(Color.parseColor("#ff8902"));
                Drawable drawable1 = getContext().getResources().getDrawable(R.drawable.icon_installer_apk_fail);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                textView.setCompoundDrawables(drawable1, null, null, null);

                break;
            default:
                frameLayout.setBackground((Drawable) defaults[0]);
                textView.setTextColor((ColorStateList) defaults[1]);
                Drawable[] drawables = (Drawable[]) defaults[2];
                // All four saved drawables are passed back, so any top, right or bottom drawable
                // the layout had is restored as well.
                textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
                break;
        }
    }
    /**
     * Each cell inflates this layout, and convert looks up the frame and text views in it by id.
     */
    public LoadRecordChildFragmentChildAdapter() {
        super(R.layout.rv_fragment_load_record_item_pick_up_item);
    }
}
