/*
 * Full-screen dialog that lists device groups in a card placed in proportion to the screen size,
 * with an all-devices entry and a group-management entry. It serves as both the MVP view and the
 * click listener. initView builds the adapter; initData asks the presenter for groups, places the
 * card and labels the all-devices text with deviceCount. Group data reaches the adapter through
 * showDeviceGroup or toBindData. Each choice is reported through GroupSelectListener, followed by
 * closeDilaog and dismiss. Back and outside-touch cancel are off, so tapping the root area is the
 * way to close without choosing.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.ScreenUtil;
import com.example.guaguayunsdk.adpter.YunPhoneGroupFragmentRvAdapter;
import com.guaguayun.sdk.R;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GroupSelectDialog extends MvpDialog<GroupContract.GroupPresenter, GroupContract.GroupView> implements GroupContract.GroupView, View.OnClickListener {

    public RelativeLayout mainLayout;
    public FrameLayout rootLayout;
    public final Context context;
    public YunPhoneGroupFragmentRvAdapter adapter;
    public final GroupSelectListener listener;
    public TextView allDeviceText;
    public TextView managerText;
    public MaxHeightRecyclerView groupList;
    /**
     * Count shown in the all-devices label and given to the all-devices row that toBindData
     * creates.
     */
    public int deviceCount;
    /**
     * When null, toBindData marks its all-devices row as selected; otherwise it marks the group
     * with the same ID.
     */
    public final GroupInfo selectGroupInfo;//选中分组
    public final boolean showAll;
    public CardView cardView;

    public GroupSelectDialog(@NonNull Context context, int count, @Nullable GroupInfo groupInfo, boolean showAll, GroupSelectListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.deviceCount = count;
        this.selectGroupInfo = groupInfo;
        this.showAll = showAll;

    }


    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_yun_phone_group;
    }

    @Override
    public GroupContract.GroupView getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.getGroupList();
        // Margins are scaled from a 360 by 780 reference, multiplying before dividing. For
        // example, a width of 1080 gives 1080*6/360 = 18 px and a height of 2340 gives 2340*70/780
        // = 210 px.
        int leftMargin = ScreenUtil.getCurrentScreenWidth(context) * 6 / 360;
        int topMargin = ScreenUtil.getCurrentScreenHeight(context) * 70 / 780;

        // 更新 cardview 的位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.setMargins(leftMargin, topMargin, 0, 0);
        cardView.setLayoutParams(layoutParams);

        allDeviceText.setText(getContext().getResources().getString(R.string.all_device) + "(" + deviceCount + ")");

    }

    @Override
    public void initListener() {
        rootLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        allDeviceText.setOnClickListener(this);
        managerText.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 also records the "Phone_all_default" event; that is where toBindData
                // places its all-devices row.
                if (position == 0) {
                    mPresenter.collectData("Phone_all_default");
                }
                if (listener != null) {
                    // The group is read from the adapter's current data at the clicked position,
                    // before the listener is told to close.
                    listener.itemClick(GroupSelectDialog.this.adapter.getData().get(position));
                    listener.closeDilaog();
                    dismiss();
                }
            }
        });
    }

    public final int getStatusBarHeight(Context context) {
        // Finds the platform dimension by name; the method returns 0 when the identifier does not
        // resolve.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.fl_dlg_yun_phone_group_root);
        cardView = findViewById(R.id.cv_dlg_yun_phone_group);
        mainLayout = findViewById(R.id.rl_dlg_yun_phone_group_main);
        allDeviceText = findViewById(R.id.tv_dlg_yun_phone_group_all);
        groupList = findViewById(R.id.rv_dlg_yun_phone_group_list);
        managerText = findViewById(R.id.tv_dlg_yun_phone_group_manger);
        adapter = new YunPhoneGroupFragmentRvAdapter();
        groupList.setAdapter(adapter);
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public GroupContract.GroupPresenter getPresenter() {
        // A new presenter instance is built on every call.
        return new GroupPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the background outside the card closes the dialog without choosing anything.
        if (id == R.id.fl_dlg_yun_phone_group_root) {
            listener.closeDilaog();
            dismiss();
        } else if (id == R.id.rl_dlg_yun_phone_group_main) {

        } else if (id == R.id.tv_dlg_yun_phone_group_all) {
            listener.showAllDevice();
            listener.closeDilaog();
            dismiss();

        } else if (id == R.id.tv_dlg_yun_phone_group_manger) {
            // A failure while recording the event is caught, so the listener calls below still
            // run.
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

    /**
     * Builds the adapter list with an extra first row: ID 0, the all_device name and deviceCount.
     * Example: with selectGroupInfo ID 7 and data IDs [3, 7], the result is [all, 3, 7] with 7
     * marked selected. The isSelect flag is set on the caller's own GroupInfo object.
     */
    public void toBindData(List<GroupInfo> data) {
        List<GroupInfo> result = new ArrayList<>();
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.ID = 0L;
        groupInfo.DeviceCount = deviceCount;
        groupInfo.Name = getContext().getResources().getString(R.string.all_device);
        if (selectGroupInfo == null) {
            groupInfo.isSelect = true;
        }
        result.add(groupInfo);
        if (selectGroupInfo != null) {
            for (GroupInfo group : data) {
                if (group.ID == selectGroupInfo.ID) {
                    group.isSelect = true;
                    // Only the first group with a matching ID is marked.
                    break;
                }
            }
        }
        result.addAll(data);
        adapter.setNewInstance(result);
    }


    @Override
    public void showDeviceGroup(List<GroupInfo> data) {
        // The presenter's list is passed to the adapter unchanged; only toBindData adds the
        // all-devices row.
        if (adapter != null) {
            adapter.setNewInstance(data);
        }
    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }
}
