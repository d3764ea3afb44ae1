/*
 * Renders mixed Country and MobileOperator items in one row layout, writing the country name or
 * operator name into the row's name view.
 */
package com.almenia.android.ui.function.toolsbox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.Country;
import com.almenia.data.bean.resp.MobileOperator;

public class SimCodeListRvAdapter extends BaseQuickAdapter<Object ,BaseViewHolder> {

	public SimCodeListRvAdapter() {
		super(R.layout.sim_code_list_item);
	}

	@Override
	public void convert(@NonNull BaseViewHolder holder, Object o) {

		// Any other item type gets an empty name instead of failing on a cast.
		holder.setText(R.id.tv_sim_code_list_item_name,o instanceof Country
				?((Country)o).CountryName
				:o instanceof MobileOperator
				?((MobileOperator)o).OperatorName:"");
	}
}
