/*
 * Shows the configured lines in a list, lets the user pick one and hands the choice to the user
 * manager on Save. initData reads the list from the page config singleton and preselects the
 * stored line, or the first entry if that line is gone. It builds the adapter, which then holds
 * the selection until Save or Cancel. On Save, onClick stores the adapter's selected id, shows a
 * toast, passes the id to the listener and dismisses. Back presses and outside touches do not
 * close the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.guaguayunsdk.adpter.LineConfigInfoRvAdapter;
import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.data.bean.resp.LineConfigInfo;
import com.almenia.data.model.GuaGuaUserManager;

import java.util.List;

import com.evtedex.commcon.config.AppPageUrlConfig;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 更换线路弹窗
 */

public class ChangeLineDialog2 extends BaseDialog implements View.OnClickListener {

    public FrameLayout rootLayout;

    public LinearLayout mainLayout;

    public RecyclerView recyclerView;

    public TextView cancelView;

    public TextView saveView;

    /**
     * Stays null when initData dismisses on an empty list, which is why the Save branch checks it
     * before reading the selection.
     */
    public LineConfigInfoRvAdapter adapter;
    /**
     * May be null; each call site checks it first.
     */
    public final LineChangeListener listener;
    
    
    public ChangeLineDialog2(@NonNull Context context,LineChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gg_change_line;
    }

    @Override
    public void initData() {
        // A null or empty list closes the dialog at once, so no adapter is built and Save would
        // only dismiss.
        List<LineConfigInfo> list = AppPageUrlConfig.getInstance().getLineConfigList();
        if(list == null||list.isEmpty()){
            dismiss();
            return;
        }
        // If the stored id is not in the list, the first entry is preselected: stored 7 with list
        // ids 3 and 5 gives 3. Nothing is stored until Save.
        int chooseLineId = GuaGuaUserManager.getInstance().getChooseLine();
        boolean isContainChooseId = false;
        for(LineConfigInfo device: list){
            if(device.Id == chooseLineId){
                isContainChooseId = true;
                break;
            }
        }

        if(!isContainChooseId) {
            chooseLineId = list.get(0).Id;
        }
        adapter = new LineConfigInfoRvAdapter(list,chooseLineId);
        // recyclerView is assigned in initView, so initView must have run before this.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //添加监听
        adapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is used because the parameter named adapter shadows it;
                // tapping only moves the adapter's selection and stores nothing.
                LineConfigInfo selectedLineInfo = ChangeLineDialog2.this.adapter.getData().get(position);
                ChangeLineDialog2.this.adapter.setSelectedLineId(selectedLineInfo.Id);
            }
        });
    }
    
    
    @Override
    public void initListener() {
        rootLayout.setOnClickListener(this);
        // onClick has no branch for this id, so taps on the panel do nothing instead of falling
        // through to the root layout's dismiss.
        mainLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.fl_gg_change_line_root);
        mainLayout = findViewById(R.id.ll_gg_change_line_main);
        recyclerView = findViewById(R.id.rv_gg_change_line);
        cancelView = findViewById(R.id.tv_gg_change_line_cancel);
        saveView = findViewById(R.id.tv_gg_change_line_save);
    }

    @Override
    public void onClick(View v) {
        int  viewId = v.getId();
        if(viewId == R.id.fl_gg_change_line_root||viewId == R.id.tv_gg_change_line_cancel){
            dismiss();
        }else if(viewId == R.id.tv_gg_change_line_save){
            // With no adapter or no data, Save skips storing, the toast and the callback, but
            // still dismisses.
            if(adapter != null&&adapter.getData() != null && !adapter.getData().isEmpty()){
                GuaGuaUserManager.getInstance().setChooseLine(adapter.getSelectedLineId());
                ToastUtils.showShort(R.string.save_line_success);
                if(listener != null){
                    listener.onLineChanged(adapter.getSelectedLineId());
                }
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside touches cannot cancel, so only the root layout, Cancel and Save close
        // it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
}
