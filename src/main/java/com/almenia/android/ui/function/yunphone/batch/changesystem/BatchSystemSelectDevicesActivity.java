/*
 * Device picker opened when the system-change screen had no devices. It reuses
 * BatchSelectDevicesActivity, tags the launch with command type 30 and the batch change title, and
 * asks for confirmation before the inherited presenter sends the command.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.batch.select.BatchSelectDevicesActivity;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;

public class BatchSystemSelectDevicesActivity  extends BatchSelectDevicesActivity {

    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BatchSystemSelectDevicesActivity.class);
        // Writes into the caller's bundle, so it carries these keys together with the ImageSeries
        // set by BatchSystemActivity.
        bundle.putInt("CommandType",30);
        bundle.putInt("CommandTitle", R.string.batch_change_system);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void commandSuccess() {
        showToast("批量切换系统中...");
    }

    @Override
    public void commit() {

        Dialog dialog = new TwoSystemChangeConfirmDlg(this, new TwoSystemChangeConfirmDlgListener() {
            @Override
            public void ok() {
                // Only the dialog's ok path commits; closing it any other way sends nothing.
                mPresenter.toCommit();
            }
        });
        dialog.show();
        GroupFlowFoldObserver.bindDialog(dialog,this);
    }
}
