/*
 * Shows a centered dialog that lists network lines and lets the user pick one and confirm it.
 * initView connects a RecyclerView to a ChooseLineAdapter and sets up the click handlers. initData
 * then fills that adapter from the app's line configs, or from two built-in entries when there are
 * none, and preselects a line. The preselected line is the id saved under
 * "sp_last_connect_line_type" if that id is still listed, otherwise the first line. Tapping an
 * item only moves the adapter's selection; confirm writes the chosen id back to the same
 * preference, reports it to the LineChangeListener and closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.SharedPreUtil;
import com.example.guaguayunsdk.adpter.ChooseLineAdapter;
import com.guaguayun.sdk.R;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.data.bean.resp.LineConfigInfo;

import java.util.ArrayList;
import java.util.List;

import com.evtedex.commcon.config.AppPageUrlConfig;

/**
 * 选择线路配置弹窗
 */
public class ChooseLineDialog extends BaseDialog {

    public RecyclerView recyclerView;
    public TextView changeButton;
    public ImageView backImage;
    public ChooseLineAdapter lineAdapter;
    public LineChangeListener listener;
    /**
     * Kept for the LinearLayoutManager and for the SharedPreUtil reads and writes.
     */
    public Context context;

    public ChooseLineDialog(Context context, LineChangeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_line_view;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_lines);
        changeButton = findViewById(R.id.change_btn);
        backImage = findViewById(R.id.back_img);
        
        // initData relies on lineAdapter being created here, so it cannot run usefully before
        // initView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        lineAdapter = new ChooseLineAdapter();
        recyclerView.setAdapter(lineAdapter);
        
        // 设置点击事件
        lineAdapter.setOnItemClickListener(this::onLineItemClick);
        changeButton.setOnClickListener(this::onConfirmClick);
        backImage.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData() {
        // 获取可用的线路列表
        List<LineConfigInfo> lines = AppPageUrlConfig.getInstance().getLineConfigs();
        // A null or empty config list is replaced by two entries with ids 1 and 2, so lines is
        // never empty and the lines.get(0) calls below cannot fail.
        if (lines == null || lines.isEmpty()) {
            // 如果没有线路配置,使用默认配置
            lines = new ArrayList<>();
            LineConfigInfo defaultLine1 = new LineConfigInfo();
            defaultLine1.Id = 1;
            defaultLine1.Name = "北方节点";
            lines.add(defaultLine1);
            
            LineConfigInfo defaultLine2 = new LineConfigInfo();
            defaultLine2.Id = 2;
            defaultLine2.Name = "南方节点";
            lines.add(defaultLine2);
        }
        
        // The list goes to the adapter first; every branch below then picks exactly one selected
        // id from this same list.
        lineAdapter.setNewInstance(lines);
        
        // 获取上次连接的线路类型
        int lastLineType = SharedPreUtil.getInt(context, "sp_last_connect_line_type");
        
        // 如果有上次连接的线路,默认选中
        if (lastLineType > 0) {
            // 验证上次连接的线路是否还在可用列表中
            boolean isValidLine = false;
            // Linear scan by Id, stopping at the first match. With ids {1,2}, a stored 2 is
            // selected, while a stored 3 falls back to id 1.
            for (LineConfigInfo line : lines) {
                if (line.Id == lastLineType) {
                    isValidLine = true;
                    break;
                }
            }
            
            if (isValidLine) {
                lineAdapter.setSelectedLineId(lastLineType);
            } else {
                // 如果上次连接的线路已不可用,默认选中第一条
                lineAdapter.setSelectedLineId(lines.get(0).Id);
            }
        } else {
            // 默认选中第一条线路
            lineAdapter.setSelectedLineId(lines.get(0).Id);
        }
    }

    @Override
    public void initListener() {
        // 监听已在 initView 中设置
    }

    /**
     * 线路项点击事件
     */
    private void onLineItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is mapped back to its item and null-checked before the selection
        // changes; nothing is saved until confirm.
        LineConfigInfo selectedLine = lineAdapter.getItem(position);
        if (selectedLine != null) {
            lineAdapter.setSelectedLineId(selectedLine.Id);
        }
    }

    /**
     * 确认切换按钮点击事件
     */
    private void onConfirmClick(View view) {
        LineConfigInfo selectedLine = lineAdapter.getSelectedLine();
        // With no selection or no listener, nothing is stored and the dialog stays open.
        if (selectedLine != null && listener != null) {
            // 保存选择的线路
            SharedPreUtil.put(context, "sp_last_connect_line_type", selectedLine.Id);
            
            // 通知监听器线路已切换
            listener.onLineChanged(selectedLine.Id);
            
            // 关闭弹窗
            dismiss();
        }
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window cancels the dialog without saving or notifying anything.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Runs on every show: it centers the window at full width and content height, and replaces
        // the default window background with a transparent one so only the layout's own background
        // shows.
        super.show();
        // 设置弹窗大小和位置
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            // 设置背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
