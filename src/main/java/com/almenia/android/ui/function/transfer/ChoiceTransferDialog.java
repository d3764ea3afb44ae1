/*
 * Shows a full-screen, searchable, grouped list of cloud phones, lets the user pick one, and
 * returns it and its extended services through OnConfirmListener. The presenter loads the eligible
 * devices and hands them to setGroupList. That method keeps the full list in mAllGroups, matches
 * any preset selection against it, and applies the current keyword. applyKeyword builds the
 * filtered groups that the adapter shows. Selection state lives in selectedItem, mSelectIds and
 * mSelectedGroupPos, and selectChild and the filter keep these three in step. On confirm, services
 * that were already loaded are passed on at once; otherwise the presenter fetches them and
 * setExtraData delivers them and closes the dialog.
 */
package com.almenia.android.ui.function.transfer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.batch.select.BatchSelectDevicesRvAdapter;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.UserDeviceExtendedService;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Description: 选择转移云机弹窗
 * <p>搜索框 + 分组设备列表（{@link BatchSelectDevicesRvAdapter}），底部一个「确定」按钮。</p>
 * <p>点击设备项即作为转移目标（单选）；支持按订单号 / 云机名称搜索。
 * 点「确定」通过 {@link OnConfirmListener} 回传选中的云机及其扩展服务。</p>
 */
public class ChoiceTransferDialog extends MvpDialog<ChoiceTransferContract.Presenter, ChoiceTransferContract.View>
        implements ChoiceTransferContract.View {


    @Override
    public ChoiceTransferContract.Presenter getPresenter() {
        return new ChoiceTransferPresenter();
    }

    /**
     * 确认回调：回传用户选中的云机及其扩展服务。
     */
    public interface OnConfirmListener {
        /**
         * 用户点击确定按钮时的回调（选中项非空）。注意：此时尚未设置扩展服务，扩展服务会在
         * {@link #setExtraData(List)} 中回调。
         *
         * @param device 选中的设备
         */
        void onConfirm(UserMobileDevice device);


        /**
         * 设置扩展服务
         *
         * @param services 选中设备的扩展服务
         */
        void setExtraData(List<UserDeviceExtendedService> services);
    }

    private View ivClose;
    private RecyclerView rvList;
    private TextView tvConfirm;
    private EditText etSearch;
    private TextView tvEmpty;

    private BatchSelectDevicesRvAdapter mGroupAdapter;
    /** 全量（不做搜索过滤）的可转移设备分组列表。 */
    private final List<NewGroupManagerListBean> mAllGroups = new ArrayList<>();
    /** 当前搜索关键字（已去除首尾空白）。 */
    private String mKeyword = "";

    private ChoiceTransferDialog.OnConfirmListener confirmListener;

    /** 当前选中的云机。 */
    private UserMobileDevice selectedItem;

    /**
     * 当前选中设备的扩展服务。
     * <p>为 null 时，点击确定会先拉取扩展服务再回调给调用方。</p>
     */
    private List<UserDeviceExtendedService> selectedServices;

    /**
     * 已选中设备的订单 ID，单选下最多 1 个。
     */
    private final Set<Long> mSelectIds = new HashSet<>();


    public ChoiceTransferDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog);
    }


    /**
     * Call this before the group list arrives. setGroupList is where the preset device is matched
     * against the loaded devices and marked selected. selectedServices is left null here, so
     * confirming later fetches the services.
     */
    public ChoiceTransferDialog bindData(UserMobileDevice selected, ChoiceTransferDialog.OnConfirmListener listener) {
        this.selectedItem = selected;
        this.confirmListener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_choice_transfer;
    }

    @Override
    public ChoiceTransferContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        ivClose = findViewById(R.id.iv_dlg_choice_transfer_close);
        rvList = findViewById(R.id.rv_dlg_choice_transfer_list);
        tvConfirm = findViewById(R.id.tv_dlg_choice_transfer_confirm);
        etSearch = findViewById(R.id.et_dlg_choice_transfer_search);
        tvEmpty = findViewById(R.id.tv_dlg_choice_transfer_empty);

        // 点击根布局关闭弹窗。
        findViewById(R.id.fl_dlg_choice_transfer_root).setOnClickListener(v -> ChoiceTransferDialog.this.dismiss());

        // 分组设备列表适配器（组头 + 设备子项）。
        mGroupAdapter = new BatchSelectDevicesRvAdapter(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the per-group setData refreshes from expand toggles and selection
        // redraw in place without change animations.
        rvList.setItemAnimator(null);
        rvList.setAdapter(mGroupAdapter);
    }

    @Override
    public void initData() {
        // Starts the device load. The result comes back asynchronously through setGroupList, or an
        // empty list on failure.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(v -> ChoiceTransferDialog.this.dismiss());

        // onConfirm fires first. The services follow through setExtraData, either at once when
        // they are cached or after a network load.
        tvConfirm.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(etSearch);
            if (selectedItem == null) {
                showToast("请选择一台云机");
                return ;
            }
            if (confirmListener != null) {
                confirmListener.onConfirm(selectedItem);
                List<UserDeviceExtendedService> services = selectedServices;

                if (services != null){
                    confirmListener.setExtraData(services);
                    dismiss();
                }else {
                    // needDismiss is true, so the presenter's answer goes to this dialog's
                    // setExtraData. That method stores the services, forwards them to the listener
                    // and dismisses. On a failed request it receives null, which becomes an empty
                    // list.
                    mPresenter.loadExpandServices(orderIdOf(selectedItem),true);
                }
            }
        });

        // 搜索：按输入实时过滤设备列表。
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the list. A null Editable is treated as an empty keyword,
                // which shows all groups.
                applyKeyword(s == null ? "" : s.toString());
            }
        });
        // 键盘搜索键直接收起键盘即可。
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                return true;
            }
            return false;
        });

        // 组头展开/收起：点击切换该组展开状态。
        mGroupAdapter.addChildClickViewIds(R.id.vg_activity_all_restart_set);
        mGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                    @NonNull BaseQuickAdapter adapter,
                    @NonNull View view,
                    int position
            ) {
                if (view.getId() != R.id.vg_activity_all_restart_set) {
                    return;
                }
                List<NewGroupManagerListBean> data = mGroupAdapter.getData();
                if (position < 0 || position >= data.size()) {
                    return;
                }
                NewGroupManagerListBean item = data.get(position);
                if (item == null) {
                    return;
                }
                // With no keyword this bean is the original in mAllGroups, so the toggle persists.
                // During a search it is a copy made by applyKeyword, which the next filter pass
                // rebuilds already open.
                item.isOpen = !item.isOpen;
                mGroupAdapter.setData(position, item);
            }
        });

        // 设备项点击：单选。
        mGroupAdapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                // Both positions are positions in the adapter's currently displayed, possibly
                // filtered, data.
                selectChild(groupPosition, childPosition);
            }
        });
    }

    @Override
    public void showWait() {
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> groupList) {
        // 以变量持有原始全量分组数据，并按当前搜索关键字重新过滤后展示。
        List<NewGroupManagerListBean> normalizedGroups = groupList == null ? new ArrayList<>() : groupList;

        mAllGroups.clear();
        mAllGroups.addAll(normalizedGroups);
        // The previous selection ids and group index refer to the old list, so they are reset
        // before the preset device is looked up again.
        mSelectIds.clear();
        mSelectedGroupPos = -1;
        // 回填初始选中的设备到列表选中态。
        if (selectedItem != null) {
            boolean found = false;
            for (int i = 0; i < mAllGroups.size() && !found; i++) {
                NewGroupManagerListBean group = mAllGroups.get(i);
                if (group == null || group.userMobileDeviceList == null) {
                    continue;
                }
                for (UserMobileDevice device : group.userMobileDeviceList) {
                    if (isSameDevice(device, selectedItem)) {
                        // The loaded instance replaces the preset object, so later order-id reads
                        // use the MobileDeviceInfo.DeviceOrderID the presenter normalized.
                        selectedItem = device;
                        long id = orderIdOf(device);
                        // A device whose order id is 0 or negative stays in selectedItem only, and
                        // mSelectIds is left empty for it.
                        if (id > 0) {
                            mSelectIds.add(id);
                        }
                        mSelectedGroupPos = i;
                        found = true;
                        break;
                    }
                }
            }
            // 初始选中项已不在可转移列表中，清空选中，避免确定后误转移该设备。
            if (!found) {
                selectedItem = null;
            }
        }

        // When nothing is preselected, the first group that has devices is expanded. Otherwise the
        // group holding the preset device is expanded, using the index i from the same mAllGroups
        // loop.
        if (mSelectedGroupPos < 0 ) {
            // 默认展开第一个有设备列表的分组。
            for (NewGroupManagerListBean group : mAllGroups) {
                if (group != null && group.userMobileDeviceList != null && !group.userMobileDeviceList.isEmpty()) {
                    group.isOpen = true;
                    break;
                }
            }
        }else {
            mAllGroups.get(mSelectedGroupPos).isOpen = true;
        }
        // The current keyword is reapplied, so a list that arrives mid-search stays filtered. This
        // also recomputes mSelectedGroupPos in display positions.
        applyKeyword(mKeyword);
        // The toast appears only when there are no groups at all. Groups that exist but hold no
        // eligible devices show as empty headers without it.
        if (mAllGroups.isEmpty()) {
            showToast("暂无可用云机，请先购买符合条件的云机");
        }

    }

    /**
     * 按关键字过滤设备列表并刷新列表。搜索词为空时展示全量分组；
     * 否则仅保留设备名称或订单号包含关键字的设备，并剔除其下已无匹配设备的分组。
     */
    private void applyKeyword(String keyword) {
        // The keyword is trimmed and lowercased with Locale.ROOT, so name matching ignores case.
        // Order ids are digits, so lowercasing does not affect them.
        mKeyword = keyword == null ? "" : keyword.trim();
        String kw = mKeyword.toLowerCase(Locale.ROOT);
        List<NewGroupManagerListBean> displayGroups = new ArrayList<>();
        for (NewGroupManagerListBean g : mAllGroups) {
            if (g == null) {
                continue;
            }
            if (kw.isEmpty()) {
                displayGroups.add(g);
                continue;
            }
            List<UserMobileDevice> matched = new ArrayList<>();
            if (g.userMobileDeviceList != null) {
                for (UserMobileDevice d : g.userMobileDeviceList) {
                    if (matchKeyword(d, kw)) {
                        matched.add(d);
                    }
                }
            }
            if (matched.isEmpty()) {
                continue;
            }
            // Filtered groups are new beans, so mAllGroups keeps its full device lists, while
            // groupInfo is shared by reference. For example, devices named "Alpha" and "Beta" with
            // keyword "al" give a copy holding only Alpha.
            NewGroupManagerListBean copy = new NewGroupManagerListBean();
            copy.groupInfo = g.groupInfo;
            copy.userMobileDeviceList = matched;
            // 搜索结果默认展开，便于直接看到命中的设备。
            copy.isOpen = true;
            copy.isSelect = g.isSelect;
            displayGroups.add(copy);
        }
        // 同步选中项在当前展示分组中的下标。
        mSelectedGroupPos = -1;
        for (int i = 0; i < displayGroups.size() && mSelectedGroupPos < 0; i++) {
            List<UserMobileDevice> list = displayGroups.get(i).userMobileDeviceList;
            if (list == null) {
                continue;
            }
            for (UserMobileDevice d : list) {
                if (isSameDevice(d, selectedItem)) {
                    mSelectedGroupPos = i;
                    break;
                }
            }
        }
        // 刷新前把已选中的设备 id 同步到适配器，保证切换搜索时选中态正确回显。
        mGroupAdapter.setSelectIds(mSelectIds);
        mGroupAdapter.setList(displayGroups);
        if (tvEmpty != null) {
            // The empty label appears only for a search with no hits. An empty full list is
            // reported by the toast in setGroupList instead.
            tvEmpty.setVisibility((!mKeyword.isEmpty() && displayGroups.isEmpty()) ? View.VISIBLE : View.GONE);
        }
    }

    /** 当前选中项所属分组下标（单选，唯一）；-1 表示无选中。 */
    private int mSelectedGroupPos = -1;

    /**
     * 点击某个设备：单选逻辑——同一台已选中则取消，否则切换为唯一选中。
     */
    private void selectChild(int groupPosition, int childPosition) {
        // Bounds and nulls are checked against the adapter's live data, because positions from a
        // click may be stale after a re-filter.
        List<NewGroupManagerListBean> displayGroups = mGroupAdapter.getData();
        if (groupPosition < 0 || groupPosition >= displayGroups.size()) {
            return;
        }
        NewGroupManagerListBean group = displayGroups.get(groupPosition);
        if (group == null || group.userMobileDeviceList == null) {
            return;
        }
        if (childPosition < 0 || childPosition >= group.userMobileDeviceList.size()) {
            return;
        }
        UserMobileDevice device = group.userMobileDeviceList.get(childPosition);
        if (device == null || device.MobileDeviceInfo == null) {
            return;
        }

        // The old group index is kept so the previously selected group can be redrawn without its
        // highlight.
        int prevGroupPos = mSelectedGroupPos;
        // Tapping the selected device clears the selection. selectedServices is kept, but confirm
        // requires a selection, and the next new pick resets it.
        if (isSameDevice(device, selectedItem)) {
            // 点已选中的那台：取消选中。
            selectedItem = null;
            mSelectIds.clear();
            mSelectedGroupPos = -1;
        } else {
            // 点未选中的：切换为唯一选中项（旧选中项被替换）。
            selectedItem = device;
            // Cached services belong to the previous device, so they are cleared and confirm will
            // fetch services for this one.
            selectedServices = null;
            mSelectIds.clear();
            long id = orderIdOf(device);
            if (id > 0) {
                mSelectIds.add(id);
            }
            mSelectedGroupPos = groupPosition;
        }

        // 把最新的选中 id 同步给适配器。
        mGroupAdapter.setSelectIds(mSelectIds);
        // 仅刷新受影响的组（旧选中组与当前组）。
        if (prevGroupPos >= 0 && prevGroupPos != groupPosition
                && prevGroupPos < displayGroups.size()) {
            mGroupAdapter.setData(prevGroupPos, displayGroups.get(prevGroupPos));
        }
        mGroupAdapter.setData(groupPosition, group);
    }

    /**
     * 判断两台设备是否为同一台（订单 ID 优先，否则比较设备 ID）。
     */
    private static boolean isSameDevice(UserMobileDevice a, UserMobileDevice b) {
        if (a == null || b == null) {
            return false;
        }
        // The outer DeviceOrderID is compared only when both are positive. With a = 5 and b = 0 it
        // falls through to the MobileDeviceID comparison, and null MobileDeviceInfo on either side
        // gives false.
        if (a.DeviceOrderID > 0 && b.DeviceOrderID > 0) {
            return a.DeviceOrderID == b.DeviceOrderID;
        }
        return a.MobileDeviceInfo != null
                && b.MobileDeviceInfo != null
                && a.MobileDeviceInfo.MobileDeviceID == b.MobileDeviceInfo.MobileDeviceID;
    }

    /**
     * 取设备的订单 ID：优先内层模型 {@code MobileDeviceInfo.DeviceOrderID}，缺失则取外层的 {@code DeviceOrderID}。
     */
    private static long orderIdOf(UserMobileDevice device) {
        if (device == null) {
            return 0;
        }
        // For example, inner 0 and outer 77 gives 77, while inner 42 gives 42 whatever the outer
        // value is. A null device gives 0, which callers treat as having no id.
        if (device.MobileDeviceInfo != null && device.MobileDeviceInfo.DeviceOrderID > 0) {
            return device.MobileDeviceInfo.DeviceOrderID;
        }
        return device.DeviceOrderID;
    }

    /**
     * 判断设备是否命中小写关键字：订单号或云机名称包含关键字即命中。
     */
    private static boolean matchKeyword(UserMobileDevice device, String keyword) {
        if (device == null || TextUtils.isEmpty(keyword)) {
            return false;
        }
        long orderId = orderIdOf(device);
        // The keyword arrives already lowercased. For example, order id 123456 with "345" matches
        // through the id. A name "Phone-A" with "ne-a" matches through the lowercased name.
        if (orderId > 0 && String.valueOf(orderId).contains(keyword)) {
            return true;
        }
        String name = device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileName : null;
        return !TextUtils.isEmpty(name) && name.toLowerCase(Locale.ROOT).contains(keyword);
    }

    @Override
    public void setExtraData(List<UserDeviceExtendedService> extraData, boolean needDismiss) {
        // A null list, from a failed load, is turned into an empty list, so the listener receives
        // a non-null list from this path.
        if (extraData == null) {
            extraData = new ArrayList<>();
        }
        selectedServices = extraData;
        if (confirmListener != null){
            confirmListener.setExtraData(selectedServices);
        }
        if (needDismiss){
            dismiss();
        }
    }
}
