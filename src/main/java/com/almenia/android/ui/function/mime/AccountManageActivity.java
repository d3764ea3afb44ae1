/*
 * Lists selectable account entries in a RecyclerView and lets the user mark one as chosen.
 * initData asks the presenter to build the list, and the presenter pushes it back through setList.
 * Each tap on a row's check icon goes to chooseAccount with that row's position, which redraws the
 * list. The back icon closes the screen.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.android.data.bean.AccountBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class AccountManageActivity extends LocalMVPActivity<AccountManageActivityContract.Presenter,
        AccountManageActivityContract.View> implements AccountManageActivityContract.View, View.OnClickListener {


    private ImageView ivBack;
    private TextView tvNewAdd;
    private RecyclerView recyclerView;

    /**
     * Created in initView; initListener registers child clicks on it, so initView must run first.
     */
    private AccountManageActivityListRvAdapter adapter;
    @Override
    public AccountManageActivityContract.Presenter getPresenter() {
        return new AccountManageActivityPresenter();
    }


    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }


    @Override
    public AccountManageActivityContract.View getMvpView() {
        return this;
    }


    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_account_manage_back);
        tvNewAdd = findViewById(R.id.tv_activity_account_manage_add_account);
        recyclerView = findViewById(R.id.rv_activity_account_manage_list);
        adapter = new AccountManageActivityListRvAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvNewAdd.setOnClickListener(this);
        // Child views must be registered by id before BaseQuickAdapter reports their clicks to the
        // item-child listener.
        adapter.addChildClickViewIds(R.id.iv_activity_account_manage_item_check, R.id.iv_activity_account_manage_item_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_activity_account_manage_item_check) {
                    // position is the adapter position, which matches the presenter's list index
                    // because the adapter shows that list in the same order.
                    mPresenter.chooseAccount(position);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_account_manage_back) {
            finish();
        }
    }

    @Override
    public void setList(List<AccountBean> list, boolean isNew) {
        // The adapter is null until initView runs, so an earlier call is ignored.
        if (adapter != null) {
            // isNew is true for the first load from init and false for the refresh after a
            // selection; both calls pass the presenter's same list object.
            if (isNew) {
                adapter.setNewInstance(list);
            } else {
                adapter.setList(list);
            }
        }
    }


    @Override
    public void showToast(String msg) {

    }
}
