/*
 * Full-screen dialog that lists one app's areas so the user can pick one. The constructor copies
 * the areas and the selection map, initView builds the adapter, initData marks the rows and gives
 * the adapter the selection, and initListener wires the clicks. A row click leaves the local map
 * unchanged: it reports adds and removes through the listener and then closes, so the caller owns
 * the real selection. The back key and outside touches cannot cancel it; only the root and back
 * views dismiss it.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AreaServerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AppAreaSelectDialog extends MvpDialog<AppAreaSelectDialogContract.Presenter, AppAreaSelectDialogContract.View> implements
		AppAreaSelectDialogContract.View
		, View.OnClickListener {
	private AppAreaSelectDialogRvAdapter mAdpater;
	private List<AreaServerInfo> mList = new ArrayList<>();
	private HashMap<Long, AreaServerInfo> mSelectFiles = new HashMap<>();
	private RecyclerView recyclerView;
	private FrameLayout flRoot, flMain;
	private AppAreaSelectDialogListener listener;
	private ImageView ivBack;
	private TextView tvCommit;

	/**
	 * A null list or map leaves the dialog empty or with nothing checked. The collections are
	 * copies, but the AreaServerInfo objects inside them are still shared with the caller.
	 */
	public AppAreaSelectDialog(@NonNull Context context, List<AreaServerInfo> list, HashMap<Long, AreaServerInfo> map, AppAreaSelectDialogListener listener) {
		super(context, R.style.fullscreen_dialog);
		this.listener = listener;
		if (list != null) {
			mList.addAll(list);
		}

		if (map != null) {
			mSelectFiles.putAll(map);
		}

	}

	@Override
	public void doSomethingBeforeInitView() {
		super.doSomethingBeforeInitView();
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dlg_apparea_select;
	}

	@Override
	public AppAreaSelectDialogContract.Presenter getPresenter() {
		return new AppAreaSelectDialogPresenter();
	}

	@Override
	public AppAreaSelectDialogContract.View getMvpView() {
		return this;
	}

	@Override
	public void initData() {
		// setSelectMap runs before setNewInstance so the check marks are known when the rows are
		// drawn. The loop then sets isSelect true on index 0 and false on the rest, writing into
		// the shared objects.
		mAdpater.setSelectMap(mSelectFiles);
		if (mList != null && mList.size() > 0) {
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).isSelect = i == 0;
			}
		}
		mAdpater.setNewInstance(mList);

	}

	@Override
	public void initListener() {
		flRoot.setOnClickListener(this);
		flMain.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		tvCommit.setOnClickListener(this);
		mAdpater.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Finds the last row whose AreaID is in the copied selection, or keeps -1 if there
				// is none.
				int select = -1;
				for (int i = 0; i < mAdpater.getData().size(); i++) {
					if (mSelectFiles.containsKey(mAdpater.getData().get(i).AreaID)) {
						select = i;
					}
				}

				if (select >= 0) {
					// Clicking the checked row deselects it, and clicking any other row reports
					// the new area and then drops the old one. Example: with rows A and B and B
					// checked, clicking A gives add(A) at index 0 and then remove(B) at index 1.
					if (select == position) {
						listener.remove(mAdpater.getData().get(position).AreaID);
					} else {
						for (int i = 0; i < mAdpater.getData().size(); i++) {
							if (i == position) {
								listener.add(mAdpater.getData().get(i).AreaID, mAdpater.getData().get(position));
							}

							if (i == select) {
								listener.remove(mAdpater.getData().get(i).AreaID);
							}
						}
					}
				} else {
					// No area of this app was selected yet, so the clicked one is only added.
					listener.add(mAdpater.getData().get(position).AreaID, mAdpater.getData().get(position));
				}
				// Closing after each pick matters because mSelectFiles is not updated here; the
				// next dialog starts from whatever map the caller passes in.
				dismiss();
			}
		});
	}

	@Override
	public void initView() {
		flRoot = findViewById(R.id.fl_dlg_apparea_select_root);
		flMain = findViewById(R.id.fl_dlg_apparea_select_main);
		ivBack = findViewById(R.id.iv_dlg_apparea_select_back);
		tvCommit = findViewById(R.id.tv_dlg_apparea_select_toCommit);
		recyclerView = findViewById(R.id.rv_dlg_apparea_select_list);
		mAdpater = new AppAreaSelectDialogRvAdapter();
		recyclerView.setAdapter(mAdpater);
	}

	@Override
	public void setList(List<AreaServerInfo> list) {

	}

	@Override
	public void showWait() {

	}

	@Override
	public void dismissWait() {

	}

	@Override
	public void showToast(String msg) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.fl_dlg_apparea_select_root:
				dismiss();
				break;
			case R.id.iv_dlg_apparea_select_back:
				dismiss();
				break;
		}
	}
}
