/*
 * Attached popup listing deduction ticket texts: the constructor copies a non-empty list into its
 * own list, and onCreate binds the RecyclerView, attaches a TicketRvAdapter and hands it that
 * copy.
 */
package com.almenia.android.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 抵扣劵列表
 */
public class TicketPopup extends AttachPopupView {

    private List<String> list = new ArrayList<>();

    private RecyclerView recyclerView;
    private Context context;

    private TicketRvAdapter mAdapter;


    public TicketPopup(@NonNull Context context, List<String> list) {
        super(context);
        this.context = context;
        // A null or empty argument leaves the popup's own list empty, so the popup shows no rows.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pp_ticket;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_pp_login_record);
        mAdapter = new TicketRvAdapter();
        recyclerView.setAdapter(mAdapter);
        initListener();
        mAdapter.setList(list);
    }

    private void initListener() {}


}
