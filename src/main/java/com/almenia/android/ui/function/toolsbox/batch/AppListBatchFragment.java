/*
 * Lists apps for batch selection by area and forwards user actions to AppListBatchPresenter.
 * initData loads the list and the search key reloads it by keyword. A row click toggles the app's
 * only area, or opens AppAreaSelectDialog when the app has several. The selection lives in the
 * presenter, which pushes its map back through setAdapterSelect so the adapter can redraw the
 * check marks.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AppInfo;
import com.almenia.data.bean.resp.AreaServerInfo;

import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AppListBatchFragment extends BaseMVPFragment<AppListBatchContract
		.Presenter, AppListBatchContract.View> implements AppListBatchContract.View {
    private AppListBatchRvAdapter mAdapter;
    private RecyclerView recyclerView;
    private EditText etKeyword;
	@Override
	public AppListBatchContract.Presenter getPresenter() {
		return new AppListBatchPresenter();
	}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_list_batch;
    }

    @Override
    public AppListBatchContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The first load uses an empty keyword, the same value that a cleared search sends.
        mPresenter.getList("");
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Routes by area count: null or empty Areas shows a not-found toast, exactly one
                // area is toggled directly as index 0, and more than one opens the dialog.
                // Example: an app with three areas goes to toShowAreaDialog(i).
                if (mAdapter.getData().get(i) != null){
                    if (mAdapter.getData().get(i).Areas == null){
                        Toaster.show(R.string.sevice_no_found);
                    }else if (mAdapter.getData().get(i).Areas.size() == 0){
                        Toaster.show(R.string.sevice_no_found);
                    }else if (mAdapter.getData().get(i).Areas.size() == 1){
                        mPresenter.onItemClick(i,0);
                    }else {
                        mPresenter.toShowAreaDialog(i);
					}
                }else {
                    mPresenter.toShowAreaDialog(i);
                }

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled, and it returns true to consume the event;
                // other actions return false and get the default handling. Any text, even empty,
                // triggers a reload, and the keyboard is hidden afterwards.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(textView.getText().toString())){
                        mPresenter.getList(textView.getText().toString());
                    }else {
                        mPresenter.getList("");
                    }
                    KeyboardUtils.hideSoftInput(etKeyword);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        etKeyword = mContentView.findViewById(R.id.et_fragment_app_list_batch);
        recyclerView = mContentView.findViewById(R.id.rv_fragment_app_list_batch);
        mAdapter = new AppListBatchRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }


	@Override
    public void setAdapterSelect(HashMap<Long, AreaServerInfo> selectFiles) {
        // The adapter exists only after initView, so calls made before that are dropped.
        // notifyDataSetChanged is needed because setSelectMap changes only the id list.
        if (mAdapter != null){
            mAdapter.setSelectMap(selectFiles);
            mAdapter.notifyDataSetChanged();
        }
    }

	@Override
    public void setList(List<AppInfo> list,boolean isFrist) {
        if (mAdapter != null){
            // The first response replaces the adapter data with setNewInstance; later ones go
            // through setList.
            if (isFrist){
                mAdapter.setNewInstance(list);
            }else {
                mAdapter.setList(list);
            }
        }
    }

    @Override
    public void toShowAreaDialog(AppInfo appInfo, HashMap<Long, AreaServerInfo> selectFiles) {

        // The dialog gets the app's areas and the presenter's current map. Its add and remove
        // callbacks go straight to the presenter, which updates the map and redraws this list.
        new AppAreaSelectDialog(getActivity(), appInfo.Areas, selectFiles, new AppAreaSelectDialogListener() {
            @Override
            public void add(long id, AreaServerInfo info) {
                mPresenter.addAreaId(id,info);
            }

            @Override
            public void remove(long id) {
                mPresenter.removeAreaId(id);
            }
        }).show();
    }


}
