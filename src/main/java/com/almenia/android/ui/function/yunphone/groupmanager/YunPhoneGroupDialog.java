/*
 * Shows a full-screen dropdown of device groups with an "all devices" entry and a group-manager
 * link, and reports the user's choice through a YunPhoneGroupDialogListener before dismissing
 * itself. initView binds the views and creates the adapter, initListener wires the click handlers,
 * and initData asks the presenter for groups and places the card by screen proportions. Group
 * lists reach the adapter in one of two ways: directly through showDeviceGroup, or through
 * toBindData, which prepends a synthetic all-devices row and marks the current selection.
 * setGroupAnchor re-places the card on every layout of the root: under an anchor view when its
 * supplier returns true, otherwise at the default position.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.ScreenUtil;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.YunPhoneGroupFragmentRvAdapter;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneGroupDialogListener;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class YunPhoneGroupDialog extends MvpDialog<YunPhoneGroupDialogContract.Presenter, YunPhoneGroupDialogContract.View> implements View.OnClickListener, YunPhoneGroupDialogContract.View {

    private Context context;
    private YunPhoneGroupDialogListener listener;

    private FrameLayout flRoot;
    private CardView cardView;
    private RelativeLayout flMain;
    private TextView tvAllGroup;
    private MaxHeightRecyclerView recyclerView;
    private TextView tvGroupManager;

    /**
     * Device total shown in the all-devices label and used as the DeviceCount of the synthetic row
     * in toBindData.
     */
    private int DataCount;
    /**
     * Currently selected group; null means the all-devices row is the selected one.
     */
    private GroupInfo groupInfo;
    /**
     * Chooses the larger top offset (200/780 of screen height) over the smaller one (122/780)
     * whenever the card is placed by default.
     */
    private boolean isOpenCount;
    private YunPhoneGroupFragmentRvAdapter adapter;


    @Override
    public YunPhoneGroupDialogContract.Presenter getPresenter() {
        return new YunPhoneGroupDialogPresenter();
    }

    public YunPhoneGroupDialog(@NonNull Context context, int count, @Nullable GroupInfo groupInfo, boolean isOpenCount,
                               YunPhoneGroupDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.DataCount = count;
        this.groupInfo = groupInfo;
        this.isOpenCount = isOpenCount;
    }

    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Neither the back key nor an outside touch closes the dialog, so it closes only through
        // the dismiss calls in onClick and the item listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_yun_phone_group;
    }

    @Override
    public YunPhoneGroupDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // 请求数据
        mPresenter.getGroupList();

        // Margins scale with the screen. On 1080x2340 the left margin is 1080*6/360 = 18 px, and
        // the top is 2340*200/780 = 600 px when isOpenCount is true, else 2340*122/780 = 366 px.
        // Multiplying before dividing keeps integer precision.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        params.setMargins(ScreenUtil.getCurrentScreenWidth(context) * 6 / 360,
                isOpenCount ? ScreenUtil.getCurrentScreenHeight(context) * 200 / 780 :
                        ScreenUtil.getCurrentScreenHeight(context) * 122 / 780,
                0, 0);
        cardView.setLayoutParams(params);

        tvAllGroup.setText(getContext().getResources().getString(R.string.all_device) + "(" + DataCount + ")");
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain has no branch in onClick, so taps on it are consumed and do nothing.
        flMain.setOnClickListener(this);
        tvAllGroup.setOnClickListener(this);
        tvGroupManager.setOnClickListener(this);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // Position 0 is the all-devices row only when the rows were built by toBindData;
                // showDeviceGroup puts the raw list in place.
                if (position == 0) {
                    mPresenter.collectData("Phone_all_default");
                }

                // With a null listener the tap goes no further and the dialog stays open.
                if (listener != null) {
                    listener.itemClick(YunPhoneGroupDialog.this.adapter.getData().get(position));
                    listener.closeDilaog();
                    dismiss();
                }
            }
        });

    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_yun_phone_group_root);
        cardView = findViewById(R.id.cv_dlg_yun_phone_group);
        flMain = findViewById(R.id.rl_dlg_yun_phone_group_main);
        tvAllGroup = findViewById(R.id.tv_dlg_yun_phone_group_all);

        recyclerView = findViewById(R.id.rv_dlg_yun_phone_group_list);
        tvGroupManager = findViewById(R.id.tv_dlg_yun_phone_group_manger);

        // initListener and initData dereference the views and the adapter set here, so both depend
        // on this method running first.
        adapter = new YunPhoneGroupFragmentRvAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fl_dlg_yun_phone_group_root) {
            listener.closeDilaog();
            dismiss();

        } else if (i == R.id.tv_dlg_yun_phone_group_all) {
            listener.showAllDevice();
            listener.closeDilaog();
            dismiss();

        } else if (i == R.id.tv_dlg_yun_phone_group_manger) {
            // Catching here means a failure while recording the event still lets the listener
            // callbacks and the dismiss run.
            try {
                mPresenter.collectData("Phone_all_set");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.groupManagerClick();
                listener.closeDilaog();
                dismiss();
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void showDeviceGroup(List<GroupInfo> list) {
        if (adapter != null) {
            // Replaces the adapter's rows with the list as given, without the all-devices row that
            // toBindData adds.
            adapter.setNewInstance(list);
        }
    }

    /**
     * Builds the rows as the synthetic all-devices entry (ID -1000, count DataCount) followed by
     * the whole list. The entry is selected when groupInfo is null; otherwise the list item whose
     * ID matches groupInfo is selected.
     */
    public void toBindData(List<GroupInfo> list) {
        List<GroupInfo> rows = new ArrayList<>();
        //每次设置最新的选中ID
        GroupInfo allItem = new GroupInfo();
        allItem.ID = -1000L;
        allItem.DeviceCount = DataCount;
        allItem.Name = getContext().getResources().getString(R.string.all_device);
        //默认选中全部
        if (groupInfo == null) {
            allItem.isSelect = true;
        }
        rows.add(allItem);

        if (groupInfo != null) {
            for (GroupInfo item : list) {
                // Only the first matching ID is marked, and the flag is set on the caller's own
                // item. If no item matches, no row ends up selected.
                if (item.ID == groupInfo.ID) {
                    //需要设置当前选中项
                    item.isSelect = true;
                    rows.addAll(list);
                    adapter.setNewInstance(rows);
                    return;
                }
            }
        }
        rows.addAll(list);
        adapter.setNewInstance(rows);
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showWait() {
    }

    /**
     * Keeps the card placed on every layout pass of flRoot. When isClick returns false, the card
     * gets the default margins and a 400dp list cap; when it returns true, the card is pinned just
     * below the anchor and the list is sized to the space left.
     */
    public void setGroupAnchor(View anchor, BooleanSupplier isClick) {
        //分组监听root的变
        View.OnLayoutChangeListener onLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (!isClick.getAsBoolean()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
                int l = ScreenUtil.getCurrentScreenWidth(context) * 6 / 360;
                int t = isOpenCount ? ScreenUtil.getCurrentScreenHeight(context) * 200 / 780 :
                        ScreenUtil.getCurrentScreenHeight(context) * 122 / 780;
                // setLayoutParams triggers another layout, which fires this listener again, so
                // margins are only written when they differ; otherwise the listener would keep
                // re-laying out.
                if (params.leftMargin != l || params.topMargin != t) {
                    params.setMargins(l,
                            t,
                            0, 0);
                    cardView.setLayoutParams(params);
                }
                recyclerView.setMaxHeight(SizeUtils.dp2px(400));
                return;
            }

            int[] outRootLocation = new int[2];
            Rect rect = new Rect();
            int[] location = new int[2];
            flRoot.getLocationOnScreen(outRootLocation);
            anchor.getLocationOnScreen(location);
            anchor.getGlobalVisibleRect(rect);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();

            // Anchor bottom relative to the root. For example, an anchor at screen y 300 with a
            // visible height of 120, inside a root at screen y 80, gives t = 300 + 120 - 80 = 340.
            int t = location[1] + rect.height() - outRootLocation[1];
            if (t < 0) {
                //当分组超出屏幕边界，对position 进行修正
                t = 0;
            }
            int m = SizeUtils.dp2px(6);
            //根据位置设置样式
            if (params.topMargin != t || params.leftMargin != m || params.rightMargin != m) {
                params.setMargins(m,
                        t,
                        m, 0);
                cardView.setLayoutParams(params);
            }
            // The cap is the room below t minus the manager link and 16dp. With a root height of
            // 1800, t of 340, a link of 150 and a density of 3, that is 1800 - 340 - 150 - 48 =
            // 1262. Math.max keeps it at 1 or more.
            recyclerView.setMaxHeight(Math.max(1, flRoot.getHeight() - t - tvGroupManager.getHeight() - SizeUtils.dp2px(16)));
        };
        flRoot.addOnLayoutChangeListener(onLayoutChangeListener);
        //刚开始显示Dialog 视图还没有改变需要强制触发一次用于修正
        flRoot.post(() -> {
            // The listener body ignores these zero bounds and reads positions from the views
            // themselves.
            onLayoutChangeListener.onLayoutChange(flRoot, 0, 0, 0, 0, 0, 0, 0, 0);
        });
    }
}
