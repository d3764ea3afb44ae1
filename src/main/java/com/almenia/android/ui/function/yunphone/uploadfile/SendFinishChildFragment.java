/*
 * Lists the sent files of a device order and lets the user delete or install them one at a time,
 * or in a batch-selection mode. The device and order IDs arrive as fragment arguments, and
 * initData reads them and passes them to the presenter's init, which fills the list through
 * setList and setAdapterIcons. Single deletes come back through removeItem. Batch mode and
 * selection live in the adapter, and the fragment forwards mode and count changes to an optional
 * OnBatchStateListener set by a host. Batch delete asks for confirmation first, while batch
 * install first checks the selection for an entry the adapter rejects.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.FastClickUtils;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 发送完成界面
 */
public class SendFinishChildFragment extends BaseMVPFragment<SendFinishChildFragmentContract.Presenter, SendFinishChildFragmentContract.View> implements SendFinishChildFragmentContract.View {
    private RecyclerView recyclerView;
    private SendFinishChildFragmentRvAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments bundle, and the presenter then receives 0;
     * DeviceOrderID below works the same way.
     */
    private long MobileDeviceID = 0;
    private long DeviceOrderID = 0;
    private static final String ARG_MOBILE_DEVICE_ID = "MobileDeviceID";
    private static final String ARG_DEVICE_ORDER_ID = "DeviceOrderID";

    @Override
    public SendFinishChildFragmentContract.Presenter getPresenter() {
        return new SendFinishChildFragmentPresenter();
    }

    /**
     * 创建Fragment实例
     */
    public static SendFinishChildFragment newInstance(long mobileDeviceId, long deviceOrderId) {
        // The framework keeps a fragment's arguments when it recreates the fragment, so initData
        // can read the IDs again.
        Bundle args = new Bundle();
        args.putLong(ARG_MOBILE_DEVICE_ID, mobileDeviceId);
        args.putLong(ARG_DEVICE_ORDER_ID, deviceOrderId);
        SendFinishChildFragment fragment = new SendFinishChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_finish_child;
    }

    @Override
    public SendFinishChildFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            MobileDeviceID = bundle.getLong(ARG_MOBILE_DEVICE_ID);
            DeviceOrderID = bundle.getLong(ARG_DEVICE_ORDER_ID);
        }
        mPresenter.init(MobileDeviceID, DeviceOrderID);
    }

    @Override
    public void initListener() {
        // Uses the adapter built in initView, so initView must have run first.
        adapter.addChildClickViewIds(R.id.iv_fragment_send_finish_child_item_del, R.id.tv_fragment_send_finish_child_item_install);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // When FastClickUtils.IsFastClick() reports true, the tap is dropped before any
                // presenter call.
                if (FastClickUtils.IsFastClick()) return;
                switch (view.getId()) {
                    case R.id.iv_fragment_send_finish_child_item_del:
                        //删除
                        mPresenter.toDelItem(SendFinishChildFragment.this.adapter.getData().get(position),position);
                        break;
                    case R.id.tv_fragment_send_finish_child_item_install:
                        //安装
                        mPresenter.toInstallItem(SendFinishChildFragment.this.adapter.getData().get(position),position);
                        break;
                }
            }
        });

        // 普通点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 如果处于批量模式，点击切换选择状态
                if (SendFinishChildFragment.this.adapter.isBatchMode()) {
                    SendFinishChildFragment.this.adapter.toggleSelection(position);
                }
            }
        });

        // 监听选中数量变化
        adapter.setOnSelectedCountChangedListener(new SendFinishChildFragmentRvAdapter.OnSelectedCountChangedListener() {
            @Override
            public void onSelectedCountChanged(int selectedCount, boolean isAllSelected) {
                // The host listener is optional, so each forward checks it first.
                if (batchStateListener != null) {
                    batchStateListener.onSelectedCountChanged(selectedCount, isAllSelected);
                }
            }
        });
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_fragment_send_finish_child_list);
        adapter = new SendFinishChildFragmentRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void removeItem(FileInfoResp data) {
        if (adapter != null) {
            // Scans from the end and removes only the first match by UserFileID, which is the last
            // matching row. refreshSelectedCount runs even when nothing matched.
            for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                if (adapter.getData().get(i).UserFileID == data.UserFileID) {
                    adapter.removeAt(i);
                    break;
                }
            }
            adapter.refreshSelectedCount();
        }
    }

    @Override
    public void setAdapterIcons(List<SignFilePath> icons) {
        if (adapter != null) {
            adapter.setIcons(icons);

        }
    }

    @Override
    public void setList(List<FileInfoResp> list, boolean bool) {
        //移除State为2的文件
        for (Iterator<FileInfoResp> iterator = list.iterator(); iterator.hasNext();) {
            FileInfoResp item = iterator.next();
            if (item.State == 2) {
                iterator.remove(); // 安全移除当前项
            }
        }
        adapter.setNewInstance(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToastUploadSuccessful() {

    }

    @Override
    public void toSelectDeviceActivity(FileInfoResp fileInfoResp) {
        // Opens AllRestartSetActivity with the file as a Parcelable under FileInfoResp and the int
        // 999 under type.
        Bundle mBundel = new Bundle();
        mBundel.putInt("type", 999);
        mBundel.putParcelable("FileInfoResp", fileInfoResp);
        AllRestartSetActivity.toActivity(getActivity(), mBundel);
    }

    public void enterBatchMode() {
        if (adapter != null) {
            adapter.setBatchMode(true);
        }
        // The host is told only after the adapter has switched mode.
        if (batchStateListener != null) {
            batchStateListener.onBatchModeChanged(true);
        }
    }

    /**
     * 退出批量模式
     */
    public void exitBatchMode() {
        if (adapter != null) {
            adapter.setBatchMode(false);
        }
        if (batchStateListener != null) {
            // The count is reset to 0 before the mode change is reported, so a host that updates
            // both sees an empty selection first.
            batchStateListener.onSelectedCountChanged(0, false);
            batchStateListener.onBatchModeChanged(false);
        }
    }

    /**
     * 批量删除
     */
    public void doBatchDelete() {

        // Read before the dialog opens, so commit deletes this captured list, not whatever is
        // selected when the user confirms.
        List<FileInfoResp> selectedItems = adapter.getSelectedItems();
        if (selectedItems.isEmpty()) {
            Toaster.show(getResources().getString(R.string.select_file_first));
            return;
        }

        CommonDialog2 commonDialog2 = new CommonDialog2(getContext(), getResources().getString(R.string.confirm_delete_title) + "\n"+ getResources().getString(R.string.confirm_delete_message)
                , getResources().getString(R.string.cancel), getResources().getString(R.string.continue_), false, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                mPresenter.toDelItems(selectedItems);
            }
        });
        commonDialog2.show();


    }
    /**
     * 批量安装
     */
    public void doBatchInstall() {
        //获取选中的文件
        List<FileInfoResp> selectedItems = adapter.getSelectedItems();
        // 检查是否有选中的文件
        if (selectedItems.isEmpty()) {
            Toaster.show(getResources().getString(R.string.please_select_apk));
            return;
        }
        // 取第一个无效选中项的位置
        int firstInvalidIndex = adapter.getFirstInvalidSelectedPosition();
        if (firstInvalidIndex >= 0) {
            FileInfoResp item = adapter.getData().get(firstInvalidIndex);
            Toaster.show(getResources().getString(R.string.not_installable_file, item.FileName));
            recyclerView.smoothScrollToPosition(firstInvalidIndex);
            return;
        }
        // 执行批量安装逻辑

        mPresenter.toInstallItems(selectedItems);

    }


    public void selectAll() {
        if (adapter != null) {
            // selectAll and invertSelect call the same adapter method and differ only in this
            // flag.
            adapter.selectAllOrInvert(true);
        }


    }

    public void invertSelect() {
        if (adapter != null) {
            adapter.selectAllOrInvert(false);
        }
    }

    /**
     * Host callbacks: mode changes come from enterBatchMode and exitBatchMode, and counts come
     * from the adapter and from exitBatchMode.
     */
    public interface OnBatchStateListener {
        void onBatchModeChanged(boolean isBatchMode);
        void onSelectedCountChanged(int selectedCount, boolean isAllSelected);
    }

    /**
     * Null until setOnBatchStateListener is called, and every use checks it first.
     */
    private OnBatchStateListener batchStateListener;

    public void setOnBatchStateListener(OnBatchStateListener listener) {
        this.batchStateListener = listener;
    }

}
