/*
 * Shows an attached popup listing background music items by name. Tapping one hands that item to
 * the caller's CallBack and dismisses the popup. The list is copied when the popup is built and
 * given to the adapter in onCreate.
 */
package com.almenia.android.ui.function.ai.man;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.R;
import com.almenia.data.bean.resp.BackgroundMusicBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AiAudioListPopup extends AttachPopupView {

    private Context context;
    private MaxHeightRecyclerView recyclerView;
    private AiAudioRvAdapter mAdapter;

    /**
     * Own copy of the list; a null or empty argument leaves it empty, and later changes to the
     * caller's list are not seen.
     */
    private List<BackgroundMusicBean> list = new ArrayList<>();
    private CallBack callBack;
    public AiAudioListPopup(@NonNull Context context, List<BackgroundMusicBean> list, CallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        if(list!=null&&list.size()>0){
            this.list.addAll(list);
        }
    }

    private void initListener() {
        // With no callBack, a tap only dismisses the popup.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(callBack!=null){
                    callBack.toSelect(mAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pp_ai_audio;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = (MaxHeightRecyclerView) findViewById(R.id.rv_pp_ai_audio);
        // The adapter must exist before initListener, which uses mAdapter.
        mAdapter = new AiAudioRvAdapter();
        recyclerView.setAdapter(mAdapter);
        initListener();
        mAdapter.setList(list);
    }

    @Override
    public void onDestroy() {
        // Exceptions from the base onDestroy are caught and printed so closing the popup does not
        // crash.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the tapped item; called before the popup dismisses.
     */
    public interface CallBack{
        void toSelect(BackgroundMusicBean voiceBean);
    }
}
