/*
 * Shows a screen laid out by activity_app_shake_mark whose back button finishes it; its data and
 * view setup hooks are empty, and toActivity starts it from a given context.
 */
package com.almenia.android.ui.function.privacy;

import android.content.Context;
import android.content.Intent;

import com.lib.base.mvp.page.BaseActivity;
import com.almenia.android.R;

public class ShakeMarkActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
    }

    @Override
    public void initView() {

    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ShakeMarkActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_shake_mark;
    }
}
