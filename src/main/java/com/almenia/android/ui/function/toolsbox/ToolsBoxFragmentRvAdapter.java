/*
 * Binds each ToolsBoxBean to one fragment_tools_box_item row, showing Res as the icon and str as
 * the label text.
 */
package com.almenia.android.ui.function.toolsbox;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.android.data.bean.ToolsBoxBean;

import org.jetbrains.annotations.NotNull;

public class ToolsBoxFragmentRvAdapter extends BaseQuickAdapter<ToolsBoxBean, BaseViewHolder> {

	public ToolsBoxFragmentRvAdapter() {
		super(R.layout.fragment_tools_box_item);
	}

	@Override
	public void convert(@NotNull BaseViewHolder baseViewHolder, ToolsBoxBean model) {
		ImageView iv_fragment_tools_box_item_icon = baseViewHolder.getView(R.id.iv_fragment_tools_box_item_icon);
		// Res goes straight to setImageResource, so it must hold a drawable resource id; str is
		// shown as it is.
		iv_fragment_tools_box_item_icon.setImageResource(model.Res);
		baseViewHolder.setText(R.id.tv_fragment_tools_box_item_text, model.str);
	}
}
