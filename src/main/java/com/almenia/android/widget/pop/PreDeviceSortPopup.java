/*
 * Attached popup that sets how the pre-application device list is sorted, with one direction
 * (ascending or descending) and one field (create time, name or finish time). onCreate binds five
 * option views, reads the saved choices from a data store named after the app package and marks
 * them. Each tap changes one choice, saves both, re-marks the options and asks PreDataModel to
 * reload the phone list, so every new popup opens with the last choices.
 */
package com.almenia.android.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtedex.utils.datastore.AppDataStore;
import com.lxj.xpopup.core.AttachPopupView;
import com.almenia.android.R;
import com.almenia.android.model.PreDataModel;
import com.almenia.android.widget.CustomTextView;
import com.blankj.utilcode.util.AppUtils;

/**
 * 预申设备列表排序筛选弹窗
 * 支持两层筛选：升序/降序 + 排序类型（创建时间/名字/结束时间）
 */
public class PreDeviceSortPopup extends AttachPopupView implements View.OnClickListener {

    //region 常量定义
    public static final int SORT_ASC = 0;
    /**
     * Direction and field sit in separate fields and keys, so SORT_DESC and SORT_TYPE_CREATE_TIME
     * both being 1 does not clash.
     */
    public static final int SORT_DESC = 1;
    public static final int SORT_TYPE_CREATE_TIME = 1;
    public static final int SORT_TYPE_NAME = 2;
    public static final int SORT_TYPE_FINISH_TIME = 3;
    /**
     * Renaming these keys makes saved choices unreadable, so they fall back to ascending by finish
     * time.
     */
    private static final String SP_KEY_SORT = "pre_device_sort";
    private static final String SP_KEY_SORT_TYPE = "pre_device_sort_type";
    //endregion

    //region 配置常量
    private static final int COLOR_SELECTED = Color.parseColor("#0289fa");
    private static final int COLOR_NORMAL = Color.parseColor("#000000");
    //endregion

    //region 成员变量
    private final Context context;

    private CustomTextView tvSortASC;
    private CustomTextView tvSortDESC;
    private CustomTextView tvSortOrderFinishTime;
    private CustomTextView tvSortOrderName;
    private CustomTextView tvSortOrderCreate;

    private int currentSort = SORT_ASC;
    private int currentSortType = SORT_TYPE_FINISH_TIME;
    //endregion

    //region 构造方法
    public PreDeviceSortPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    //endregion

    //region 生命周期
    @Override
    public int getImplLayoutId() {
        return R.layout.pp_pre_device_sort;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views are bound before loading, and loading comes before updateSortUI, so the saved
        // choices are marked instead of the field defaults.
        initViews(this);
        loadSortConfigFromSP();
        updateSortUI();
    }
    //endregion

    //region 初始化
    private void initViews(View root) {
        tvSortASC = root.findViewById(R.id.tv_sort_asc);
        tvSortDESC = root.findViewById(R.id.tv_sort_desc);
        tvSortOrderFinishTime = root.findViewById(R.id.tv_order_finish_time);
        tvSortOrderName = root.findViewById(R.id.tv_order_name);
        tvSortOrderCreate = root.findViewById(R.id.tv_order_create);

        tvSortASC.setOnClickListener(this);
        tvSortDESC.setOnClickListener(this);
        tvSortOrderFinishTime.setOnClickListener(this);
        tvSortOrderName.setOnClickListener(this);
        tvSortOrderCreate.setOnClickListener(this);
    }
    //endregion

    //region 配置加载与保存
    private void loadSortConfigFromSP() {
        AppDataStore.NamespaceStore store = AppDataStore.with(AppUtils.getAppPackageName());
        // A missing key yields its default, so on a first run the popup shows ascending by finish
        // time.
        currentSort = store.getInt(SP_KEY_SORT, SORT_ASC);
        currentSortType = store.getInt(SP_KEY_SORT_TYPE, SORT_TYPE_FINISH_TIME);
    }

    private void saveSortConfig() {
        AppDataStore.with(AppUtils.getAppPackageName()).put(SP_KEY_SORT, currentSort);
        AppDataStore.with(AppUtils.getAppPackageName()).put(SP_KEY_SORT_TYPE, currentSortType);
    }
    //endregion

    //region UI 更新
    private void updateSortUI() {
        // Clearing all five first leaves exactly one direction and one field marked; a stored
        // value outside the constants leaves that group with nothing marked.
        resetAllSortViews();

        //region 升序降序选中样式
        switch (currentSort) {
            case SORT_DESC:
                setSelectedSortView(tvSortDESC);
                break;
            case SORT_ASC:
                setSelectedSortView(tvSortASC);
                break;
        }
        //endregion

        //region 排序类型选中样式
        switch (currentSortType) {
            case SORT_TYPE_NAME:
                setSelectedSortView(tvSortOrderName);
                break;
            case SORT_TYPE_CREATE_TIME:
                setSelectedSortView(tvSortOrderCreate);
                break;
            case SORT_TYPE_FINISH_TIME:
                setSelectedSortView(tvSortOrderFinishTime);
                break;
        }
        //endregion
    }

    /**
     * 重置所有选项为未选中样式
     */
    private void resetAllSortViews() {
        resetSortView(tvSortASC);
        resetSortView(tvSortDESC);
        resetSortView(tvSortOrderFinishTime);
        resetSortView(tvSortOrderName);
        resetSortView(tvSortOrderCreate);
    }

    /**
     * 重置单个选项为未选中样式
     */
    private void resetSortView(CustomTextView view) {
        view.setTextColor(COLOR_NORMAL);
        // Passing zero for all four slots removes any compound drawable, which clears the check
        // icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    //endregion

    //region 选中状态设置
    /**
     * 设置选中样式（蓝色文字 + 勾选图标）
     */
    private void setSelectedSortView(CustomTextView view) {
        view.setTextColor(COLOR_SELECTED);
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_sort_check, 0);
    }
    //endregion

    //region 事件处理
    @Override
    public void onClick(View view) {
        // Direction options set currentSort and field options set currentSortType; any other view
        // returns before saving or reloading.
        if (view == tvSortASC)           currentSort = SORT_ASC;
        else if (view == tvSortDESC)     currentSort = SORT_DESC;
        else if (view == tvSortOrderFinishTime)   currentSortType = SORT_TYPE_FINISH_TIME;
        else if (view == tvSortOrderName)        currentSortType = SORT_TYPE_NAME;
        else if (view == tvSortOrderCreate)      currentSortType = SORT_TYPE_CREATE_TIME;
        else return;

        // Saving on every tap keeps the choice even if the popup is dismissed right away; nothing
        // here dismisses it, so both groups can be changed in turn.
        saveSortConfig();
        updateSortUI();
        refreshListData();
    }

    /**
     * 刷新列表数据以应用新的排序
     */
    private void refreshListData() {
        // The sort choices are not passed in; only the fixed arguments 1 and -1 go to
        // getPhoneList.
        PreDataModel.getInstance().getPhoneList(1, -1);
    }
    //endregion
}
