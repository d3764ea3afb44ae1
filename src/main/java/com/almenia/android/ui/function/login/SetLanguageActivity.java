/*
 * Language picker screen. The presenter builds the language entries with the current language
 * marked, and the activity shows them in a RecyclerView. Item taps move the selection. The save
 * button makes the presenter persist the chosen name and call setLanguage, which applies the
 * locale and closes the screen. initView creates the adapter, which both initListener and the list
 * callbacks rely on.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.data.bean.LanguageBean;
import com.almenia.android.login.R;
import com.almenia.data.model.LanguageManager;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 语言设置页面
 *
 */
public class SetLanguageActivity extends LocalMVPActivity<SetLanguageActivityContract.Presenter, SetLanguageActivityContract.View> implements SetLanguageActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private TextView tvSave;
    private SetLanguageRvAdapter adapter;

    @Override
    public SetLanguageActivityContract.Presenter getPresenter() {
        return new SetLanguageActivityPresenter();
    }

    public static void toActivity(Context context){
        Intent intent=new Intent(context,SetLanguageActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_language;
    }

    @Override
    public SetLanguageActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Fills the list; the presenter answers through setList with isNew true.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The adapter position is used directly as the index into the presenter's list.
                mPresenter.chooseLanguage(i);
            }
        });
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_set_language_back);
        recyclerView = findViewById(R.id.rv_activity_set_language_list);
        tvSave = findViewById(R.id.tv_activity_set_language_to_save);
        adapter = new SetLanguageRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_activity_set_language_back) {
            finish();
        } else if (i == R.id.tv_activity_set_language_to_save) {
            mPresenter.saveLanguage();
        }
    }

    @Override
    public void setLanguage(String lan) {
        // Applies the locale held by LanguageManager rather than the lan argument. Passing true
        // asks LanguageUtils to relaunch the app so the new language takes effect.
        LanguageUtils.applyLanguage(LanguageManager.getInstance().getLocal(),true);
        finish();
    }

    @Override
    public void setList(List<LanguageBean> list, boolean isNew) {
        if(adapter!=null){
            // isNew marks the first load; later refreshes after a selection change pass false.
            if(isNew){
                adapter.setNewInstance(list);
            }else {
                adapter.setList(list);
            }
        }
    }

    @Override
    public void showToast(String lan) {
        Toaster.show(getResources().getString(R.string.language_switch_to)+lan);
    }
}
