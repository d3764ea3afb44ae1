/*
 * Batch environment-switch screen that reuses the batch device selection screen, configured
 * through extras carrying command type 39 and its title string resource.
 */
package com.almenia.android.ui.function.yunphone.batch.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.toast.Toaster;
import com.almenia.android.R;

/**
 * @desc：批量切换环境界面
 */
public class BatchSwitchEnvDevicesActivity extends BatchSelectDevicesActivity {


    public static void toActivity(Context mContext) {
        Intent intent = new Intent(mContext, BatchSwitchEnvDevicesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CommandType", 39);
        bundle.putInt("CommandTitle", R.string.batch_system_set_envoirnment);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    @Override
    public void commandSuccess() {
        // The toast says the switch is in progress, because success here only means the command
        // was accepted.
        Toaster.show("批量切换环境中...");
    }
}
