/*
 * Base fragment whose toast, showWait and dismissWait calls are posted to the host activity's UI
 * thread. It keeps one wait dialog reference, which onDestroyView clears.
 */
package com.evtedex.commcon.widget.base;

import com.evtedex.commcon.widget.dlg.WaitDialog;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseFragment;

public abstract  class LocalFragment extends BaseFragment {

    private WaitDialog mWaitDialog;

    public void showWait(){
        // getActivity() is used without a check, so these calls need the fragment to be attached
        // to an activity.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWaitDialog=WaitDialog.showDialog(getActivity());
            }
        });
    }

    public void dismissWait(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWaitDialog!=null) {
                    mWaitDialog.dismiss();
                    mWaitDialog=null;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the wait dialog once the view is gone, after super.onDestroyView.
        dismissWait();
    }

    /**
     * 显示toast
     */
    public void showToast(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

}
