/*
 * Shows a searchable list of either countries or mobile operators and hands the user's pick to its
 * presenter. getPresenter creates the presenter, and initData feeds it the launch Intent's extras.
 * The presenter then pushes lists back through setList0 for countries or setList1 for operators,
 * and both feed the same adapter. Each edit of the keyword field asks the presenter for a freshly
 * filtered list. A row tap passes the raw adapter item to the presenter, which posts the choice
 * and closes the screen through finishActivity.
 */
package com.almenia.android.ui.function.toolsbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.data.bean.resp.Country;
import com.almenia.data.bean.resp.MobileOperator;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SimCodeListActivity extends LocalMVPActivity<SimCodeListActivityContract.Presenter, SimCodeListActivityContract.View>
        implements SimCodeListActivityContract.View, View.OnClickListener {

    public ImageView ivBack;
    public EditText etKeyword;
    public RecyclerView recyclerView;
    public SimCodeListRvAdapter mAdapter;

    @Override
    public SimCodeListActivityContract.Presenter getPresenter() {
        return new SimCodeListActivityPresenter();
    }

    /**
     * Copies the whole bundle onto the Intent as extras; the presenter reads the keys "type",
     * "CountryCode" and "OperatorCode" from them, so callers set those here.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent toIntent = new Intent(context, SimCodeListActivity.class);
        toIntent.putExtras(bundle);
        context.startActivity(toIntent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sim_code_list;
    }

    @Override
    public SimCodeListActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // init reads the bundle without a null check, so the launching Intent must carry extras,
        // which toActivity always attaches.
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Fires on every keystroke, so the list is refiltered per character; an empty field
            // makes the presenter reload the unfiltered list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = "";
                if (s != null && s.length() > 0) {
                    keyword = s.toString();
                }
                mPresenter.getList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item goes over as a plain Object; the presenter tells countries from
                // operators with instanceof.
                mPresenter.onItemClick(mAdapter.getData().get(position));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // initListener attaches listeners to ivBack, etKeyword and mAdapter, so these fields must
        // be assigned here first.
        ivBack = findViewById(R.id.iv_activity_sim_code_list_back);
        etKeyword = findViewById(R.id.et_activity_one_key_new_info_keyword);
        recyclerView = findViewById(R.id.rv_activity_sim_code_list);
        mAdapter = new SimCodeListRvAdapter();
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_sim_code_list_back:
                finish();
                break;
        }
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void setList0(List<Country> list) {
        // Skips the update while the adapter has not yet been created in initView.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    @Override
    public void setList1(List<MobileOperator> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }
}
