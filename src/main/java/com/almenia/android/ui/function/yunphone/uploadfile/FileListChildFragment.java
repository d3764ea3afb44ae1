/*
 * Lets the user browse local files and upload them, in one of two modes. The first is a
 * folder-by-folder listing whose rows are maps. The second is a flat list of FileTypeListBean for
 * one chosen file type, which can be extended page by page. The presenter drives both: initData
 * asks it for the type chips and the listing of the base folder, and it pushes results back
 * through the View callbacks here. Every user action (search, type chip, opening a folder, going
 * up, upload) is forwarded back to the presenter. initListener and the View callbacks dereference
 * the views and adapters that initView creates, so initView has to have run first.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.GetFilesUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.data.bean.resp.FileTypeInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class FileListChildFragment extends BaseMVPFragment<FileListChildFragmentContract.Presenter, FileListChildFragmentContract.View> implements FileListChildFragmentContract.View,View.OnClickListener {

    private EditText etKeyword;
    private TextView tvCurrentType;
    private TextView tvMoreType;
    private RecyclerView rvType;
    private FrameLayout flTop;
    private ImageView ivBack;
    private TextView tvFileName;
    private RecyclerView recyclerView;
    /**
     * Folder-listing rows; the code here reads the map keys fIsDir, fPath, fName, FileType and
     * fSizeByte.
     */
    private FileListChildRvAdapter adapter;
    private ImageView ivBackTop;
    /**
     * Flat list for one file type; setTypeListBottom and showAllList swap its visibility against
     * recyclerView, so only one list is shown at a time.
     */
    private RecyclerView rvTypeList;
    private AppBarLayout appBarLayout;
    /**
     * Type chips shown in a four-column grid; its current position is what the chip highlight
     * follows.
     */
    private FileTypeRvAdapter typeAdapter;

    /**
     * Backs rvTypeList; setTypeListBottom replaces its data and addList appends to it.
     */
    private FileTypeListRvAdapter typeListRvAdapter;

    @Override
    public FileListChildFragmentContract.Presenter getPresenter() {
        return new FileListChildFragmentPresenter();
    }

    @Override
    public void addList(List<FileTypeListBean> data) {
        // Appends a further page to the flat list, unlike setTypeListBottom, which replaces its
        // whole content.
        typeListRvAdapter.addData(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_list_child;
    }

    @Override
    public FileListChildFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Each presenter call here can fail only at getFileList, whose IOException is printed and
        // otherwise ignored, so the screen then stays empty.
        try {
            mPresenter.init();
            mPresenter.getTypeList();
            // Browsing always starts at the base path given by GetFilesUtils, and
            // getParentFileList later climbs back toward it.
            mPresenter.getFileList(GetFilesUtils.getInstance().getBasePath());
            // Shifts the back-to-top button 70dp to the right at start; the scroll listeners below
            // later use 120dp for the same parked position and 0 for shown.
            ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(), 70f)).setDuration(100).start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        ivBackTop.setOnClickListener(this);
        // Slides the back-to-top button out by 120dp while the list is moving in any way. Once it
        // is idle, the button stays out if the list is at its top (canScrollVertically(-1) false)
        // and slides back to 0 otherwise. The button therefore shows only when the list has
        // stopped away from the top.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (!recyclerView.canScrollVertically(-1)){
                        ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(),120f)).setDuration(500).start();
                    }else{
                        ivBackTop.animate().translationX(0f).setDuration(500).start();
                    }
                }else{
                    ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(),120f)).setDuration(500).start();
                }
            }
        });
        // Same rule for the flat type list; both listeners move the one shared button, so
        // whichever list last changed scroll state decides where it sits.
        rvTypeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    if (!recyclerView.canScrollVertically(-1)){
                        ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(),120f)).setDuration(500).start();
                    }else{
                        ivBackTop.animate().translationX(0f).setDuration(500).start();
                    }
                }else{
                    ivBackTop.animate().translationX(ScreenUtil.dip2px(getContext(),120f)).setDuration(500).start();
                }
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field reloads the unfiltered list at once, while typing text starts
                // no query until the search key is pressed.
                if (StringUtil.isBlank(s)){
                    mPresenter.getList("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed (true); any other action returns
                // false so the system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text is sent as "", the same no-filter value used when the field is
                    // cleared.
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        mPresenter.getList(v.getText().toString());
                    }else{
                        mPresenter.getList("");
                    }
                    KeyboardUtils.hideSoftInput(etKeyword);
                    return true;
                }
                return false;
            }
        });
        tvMoreType.setOnClickListener(this);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Updates the label and the chosen position, then redraws every chip so the old
                // chip loses its highlight. It then asks the presenter for that type, passing the
                // current keyword or "" when the field is empty.
                tvCurrentType.setText(typeAdapter.getData().get(position).ShowName);
                typeAdapter.setCurrentPos(position);
                typeAdapter.notifyDataSetChanged();
                mPresenter.toSetTypeClick(typeAdapter.getData().get(position),!TextUtils.isEmpty(etKeyword.getText().toString())?etKeyword.getText().toString():"");
            }
        });
        ivBack.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // A folder row opens that folder by its fPath; a file row only logs, because
                    // files are uploaded through their own button instead.
                    if (FileListChildFragment.this.adapter.getData().get(position).get("fIsDir").equals(true)) {
                        mPresenter.getFileList(FileListChildFragment.this.adapter.getData().get(position).get("fPath").toString());
                    }
                    else {
                        //表示点击了文件
                        MLog.d("file","文件点击");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs after every row tap, folder or file; any exception is discarded so it
                // cannot disturb the navigation above.
                try {
                    mPresenter.collectData("Box_upload_switch");
                } catch (Exception ignored) {
                }
            }
        });
        // The child-click listener below fires only for view ids registered here, so the upload
        // button must be added first.
        adapter.addChildClickViewIds(R.id.tv_fragment_list_child_list_item_upload);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Drops a tap that FastClickUtils reports as too quick, so one burst of taps
                // starts a single upload.
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_fragment_list_child_list_item_upload) {
                    // Builds the upload from the row map; fSizeByte is cast to Long and unboxed
                    // into the long size parameter.
                    mPresenter.toUpload(FileListChildFragment.this.adapter.getData().get(position).get("fPath").toString(),FileListChildFragment.this.adapter.getData().get(position).get("fName").toString(),FileListChildFragment.this.adapter.getData().get(position).get("FileType").toString(),(Long) FileListChildFragment.this.adapter.getData().get(position).get("fSizeByte"));

                }
            }
        });
        typeListRvAdapter.addChildClickViewIds(R.id.tv_file_type_list_item_upload);
        typeListRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_file_type_list_item_upload) {
                    // Same upload call as the folder list, here taking the values from the bean's
                    // fields.
                    mPresenter.toUpload(typeListRvAdapter.getData().get(position).path,typeListRvAdapter.getData().get(position).name,typeListRvAdapter.getData().get(position).fileType,typeListRvAdapter.getData().get(position).size);

                }
            }
        });
    }

    @Override
    public void initView() {
        etKeyword = mContentView.findViewById(R.id.et_fragment_file_list_child_key);
        tvCurrentType = mContentView.findViewById(R.id.tv_fragment_file_list_child_current_type);
        tvMoreType = mContentView.findViewById(R.id.tv_fragment_file_list_child_type_more);
        rvType = mContentView.findViewById(R.id.rv_fragment_file_list_child_type);
        // Four chips per row, with vertical scrolling switched off inside the grid; how much of it
        // shows is set only by the height from setFileTypeOpen.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvType.setLayoutManager(layoutManager);
        typeAdapter = new FileTypeRvAdapter();
        rvType.setAdapter(typeAdapter);
        flTop = mContentView.findViewById(R.id.fl_fragment_file_list_child_top);
        ivBack = mContentView.findViewById(R.id.iv_fragment_file_list_child_back);
        tvFileName = mContentView.findViewById(R.id.tv_fragment_file_list_child_file_name);
        recyclerView = mContentView.findViewById(R.id.rv_fragment_file_list_child_list);
        adapter = new FileListChildRvAdapter();
        recyclerView.setAdapter(adapter);

        rvTypeList = mContentView.findViewById(R.id.rv_fragment_file_list_child_typelist);
        appBarLayout = mContentView.findViewById(R.id.appbar_fragment_file_list_child);
        ivBackTop = mContentView.findViewById(R.id.iv_fragment_file_list_child_back_top);

        typeListRvAdapter = new FileTypeListRvAdapter();
        rvTypeList.setAdapter(typeListRvAdapter);
    }



    @Override
    public void onClick(View v) {
        // One handler serves the back icon, the more-types toggle and back-to-top; a quick repeat
        // tap on any of them is dropped.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_fragment_file_list_child_back) {
            mPresenter.getParentFileList();
        }
        else if (v.getId() == R.id.tv_fragment_file_list_child_type_more) {
            mPresenter.changeTypeOpen();
        }
        else if (v.getId() == R.id.iv_fragment_file_list_child_back_top) {
            // Expands the app bar first so the header is back in view, then scrolls whichever list
            // is currently visible to its top.
            appBarLayout.setExpanded(true);
            if (rvTypeList.getVisibility() == View.VISIBLE) {
                rvTypeList.smoothScrollToPosition(0);
            }
            else {
                recyclerView.smoothScrollToPosition(0);
            }
        }

    }

    @Override
    public void requestManageStoragePermission() {
        // Opens the system screen for all-files access; nothing here waits for or checks the
        // user's choice.
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void setFileTypeOpen(boolean isOpen) {
        if (isOpen) {
            tvMoreType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_close_black_sanjiao, 0);
        }
        else {
            tvMoreType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_open_black_sanjiao, 0);
        }
        // The cast requires rvType's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvType.getLayoutParams();
        // Closed shows a fixed 99dp band of chips; open lets the grid grow to fit all of them.
        layoutParams.height = isOpen ? ViewGroup.LayoutParams.WRAP_CONTENT : ScreenUtil.dip2px(getContext(), 99f);
        rvType.setLayoutParams(layoutParams);
    }

    @Override
    public void setList(List<Map<String, Object>> list, boolean getFile, String name, boolean isTopFile) {
        // The top bar with back icon and folder name is hidden at the root folder, where there is
        // nowhere to go up to.
        if (isTopFile) {
            flTop.setVisibility(View.GONE);
        }
        else {
            flTop.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            // getFile picks setNewInstance and otherwise setList; either way the rows shown are
            // replaced.
            if (getFile) {
                adapter.setNewInstance(list);
            }
            else {
                adapter.setList(list);
            }

        }
        if (tvFileName != null) {
            tvFileName.setText(name);
        }

    }

    @Override
    public void setLoadComplete() {
        // Ends the current load-more round so the adapter can ask for the next page.
        typeListRvAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void setLoadEnd() {
        // Turns load-more off once the presenter reports that no pages are left.
        typeListRvAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    public void setTypeList(List<FileTypeInfo> TypeList, int pos) {
        // The position is set before the data so that the chips bound by setList already carry the
        // right highlight.
        typeAdapter.setCurrentPos(pos);
        typeAdapter.setList(TypeList);
    }

    @Override
    public void setTypeListBottom(List<FileTypeListBean> list) {
        // Hides the folder list and its top bar, then shows the flat type list filled with this
        // data.
        recyclerView.setVisibility(View.GONE);
        flTop.setVisibility(View.GONE);
        rvTypeList.setVisibility(View.VISIBLE);
        typeListRvAdapter.setList(list);
    }

    @Override
    public void showAllList() {
        // Reverses setTypeListBottom and shows the top bar whether or not the current folder is
        // the root.
        recyclerView.setVisibility(View.VISIBLE);
        flTop.setVisibility(View.VISIBLE);
        rvTypeList.setVisibility(View.GONE);
    }

    @Override
    public void showToastLoading() {
        Toaster.show(getResources().getString(R.string.file_loading));
    }

    @Override
    public void showToastSpaceCountNot() {
        Toaster.show(getResources().getString(R.string.upload_count_not_enough));
    }

    @Override
    public void showToastSpaceNot() {
        Toaster.show(getResources().getString(R.string.upload_space_not_enough));
    }

    @Override
    public void showToastUploadSuccessful() {
    }

    @Override
    public void toHideKeyboard() {
        // Guarded because the presenter may call this before initView has found the field.
        if (etKeyword != null) {
            KeyboardUtils.hideSoftInput(etKeyword);
        }
    }
}
