/*
 * Banner adapter that picks between two item layouts and tells each bound page whether it is
 * currently visible. A page counts as visible only when the parent page is visible and its
 * position equals the selected position. Bound holders are kept with their positions in a weak
 * map, so a change of selection or parent visibility is pushed to every live holder at once.
 * Holders the banner drops can still be garbage-collected.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almenia.android.R;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyNewRichBannerAdapter extends BannerAdapter<TxAdDeviceBuildBean, RichNewBannerHolder> {

    /**
     * Holder to the position it was last bound at; put replaces the position when a holder is
     * rebound.
     */
    private final Map<RichNewBannerHolder, Integer> boundHolders = new WeakHashMap<>();
    private boolean parentPageVisible = true;
    /**
     * Starts at 0, so the first page counts as visible until the banner reports a selection.
     */
    private int selectedPosition;

    @Override
    public RichNewBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // View type 1 (an entry whose device has isAdd set) gets the last-item layout; all others
        // get the standard one.
        if (viewType == 1) {
            return new RichNewBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_rich_last_banner_item, parent, false));
        } else {
            return new RichNewBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_rich_banner_item, parent, false));
        }
    }

    @Override
    public void onBindView(RichNewBannerHolder holder, TxAdDeviceBuildBean buildBean, int position, int pageCount) {
        boundHolders.put(holder, position);
        holder.richBannerItemView.toBindData(buildBean);
        holder.richBannerItemView.setPageVisible(isPageVisible(position));
    }

    public MyNewRichBannerAdapter(List<TxAdDeviceBuildBean> buildBeanList) {
        super(buildBeanList);

    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a null device falls back to type 0.
        if (mDatas == null || mDatas.get(position).userMobileDevice == null){
            return 0;
        } else {
            if (mDatas.get(position).userMobileDevice.isAdd) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    public void setParentPageVisible(boolean parentPageVisible) {
        this.parentPageVisible = parentPageVisible;
        updatePageVisibility();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        updatePageVisibility();
    }

    private boolean isPageVisible(int position) {
        // Example: with selected position 2 and the parent visible, only position 2 gets true;
        // hiding the parent turns every page false.
        return parentPageVisible && position == selectedPosition;
    }

    private void updatePageVisibility() {
        for (Map.Entry<RichNewBannerHolder, Integer> entry : boundHolders.entrySet()) {
            entry.getKey().richBannerItemView.setPageVisible(isPageVisible(entry.getValue()));
        }
    }
}
