/*
 * Shows AIChatUserBean entries in an attached popup with a height-capped list. A tap hands the
 * chosen entry to the caller's CallBack and then closes the popup. The entries are fixed when the
 * popup is built.
 */
package com.almenia.android.ui.function.ai.man;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AIChatUserBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AiManListPopup extends AttachPopupView {
    private Context context;
    private MaxHeightRecyclerView recyclerView;

    private CallBack callBack;
    private AiManRvAdapter mAdapter;

    private List<AIChatUserBean> list = new ArrayList<>();

    /**
     * Entries are copied into the popup's own list, so null or empty input leaves the popup empty.
     */
    public AiManListPopup(@NonNull Context context, List<AIChatUserBean> list,CallBack cb) {
        super(context);
        this.context = context;
        this.callBack = cb;
        if (list!=null&&list.size()>0){
            this.list.addAll(list);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pp_ai_man;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_pp_ai_main);
        // The adapter is attached and its click listener set before the data is handed over with
        // setList.
        mAdapter = new AiManRvAdapter();
        recyclerView.setAdapter(mAdapter);
        initListener();
        mAdapter.setList(list);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (callBack!=null){
                    // The callback is optional; the popup closes on every tap either way.
                    callBack.toSelect(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Exceptions from the base teardown are printed and swallowed, so destroying the popup
        // does not throw.
        try {
            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public interface CallBack{
        void toSelect(AIChatUserBean bean);
    }
}
