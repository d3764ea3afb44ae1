/*
 * Shows the system root tab: a status line plus open and close buttons whose visibility follows
 * the root state set by the host activity. Button taps go to a BatchRootCallBack supplied through
 * setCallBack rather than to this fragment's own presenter. setDeviceIsRoot has to be called
 * before initData runs, because initData reads the stored value when it runs.
 */
package com.almenia.android.ui.function.yunphone.batch.root;

import android.view.View;
import android.widget.TextView;

import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;

public class BatchSysRootFragment extends BaseMVPFragment<BatchSysRootContract.Presenter, BatchSysRootContract.View>
        implements BatchSysRootContract.View, View.OnClickListener {

    private TextView tvRootStatus;
    private TextView tvClose;
    private TextView tvOpen;
    private BatchRootCallBack callBack;
    private int deviceIsRoot = 0;//0 为多台设备状态未知、1为已root，2为未root

    @Override
    public BatchSysRootContract.Presenter getPresenter() {
        return new BatchSysRootPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_batch_sys_root;
    }

    @Override
    public BatchSysRootContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // 0 hides the status and shows both buttons. 1 shows the opened status and only the close
        // button. 2 shows the not-opened status and only the open button. Any other value leaves
        // the layout's defaults.
        switch (deviceIsRoot) {
            case 0:
                tvRootStatus.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                tvOpen.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvRootStatus.setVisibility(View.VISIBLE);
                tvRootStatus.setText("系统root状态：已开启");
                tvClose.setVisibility(View.VISIBLE);
                tvOpen.setVisibility(View.GONE);
                break;
            case 2:
                tvRootStatus.setVisibility(View.VISIBLE);
                tvRootStatus.setText("系统root状态：未开启");
                tvClose.setVisibility(View.GONE);
                tvOpen.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initListener() {
        tvClose.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvRootStatus = mContentView.findViewById(R.id.tv_fragment_batch_sys_root_status);
        tvClose = mContentView.findViewById(R.id.tv_fragment_batch_sys_root_close);
        tvOpen = mContentView.findViewById(R.id.tv_fragment_batch_sys_root_open);
    }

    public void setCallBack(BatchRootCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setView1() {
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback refers to the host activity, so it is dropped along with the view. Taps
        // that arrive after that are ignored by the null checks in onClick.
        this.callBack = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_batch_sys_root_close:
                if(callBack != null) {
                    callBack.clickSystemClose();
                }
                break;
            case R.id.tv_fragment_batch_sys_root_open:
                if(callBack != null) {
                    callBack.clickSystemOpen();
                }
                break;
        }
    }

    /**
     * Only stores the value; the visible state changes the next time initData runs.
     */
    public void setDeviceIsRoot(int deviceIsRoot) {
        this.deviceIsRoot = deviceIsRoot;
    }
}
