/*
 * Shows one clone template's contents in a two-column grid and turns a click on any cell into a
 * single callback with no arguments. The owning row calls setData on every bind, which swaps the
 * template in the adapter and replaces the listener. Detaching from the window drops both
 * references.
 */
package com.almenia.android.ui.function.clone;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almenia.data.bean.resp.CloneTemplateInfo;

public class CloneTemplateRecyclerView extends RecyclerView {



    private CloneTemplateAdapter adapter;

    private CloneTemplateInfo data;

    public OnClickListener clickListener;

    public CloneTemplateRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public CloneTemplateRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CloneTemplateRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        adapter = new CloneTemplateAdapter();
        setAdapter(adapter);
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The item position is ignored, so every cell reports the same click.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null){
                clickListener.onClick();
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After a reattach, clicks do nothing until setData runs again.
        clickListener = null;
        data = null;
    }

    /**
     * Runs on every bind of a recycled row, so the latest row's template and listener overwrite
     * the previous ones.
     */
    public void setData(CloneTemplateInfo cloneTemplateInfo,OnClickListener clickListener) {
        this.data = cloneTemplateInfo;
        adapter.setCloneTemplateInfo(cloneTemplateInfo);
        this.clickListener = clickListener;
    }


    public interface OnClickListener {
        void onClick();
    }
}
