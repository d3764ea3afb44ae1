/*
 * Builds a clone template. The user names it, picks a source cloud device in
 * BatchSelectClonesActivity and ticks which content rows to keep, then confirms in a dialog that
 * calls the presenter's createModel. The presenter holds the selected device and the per-row save
 * choices. It calls back showDeviceModel and showResolution to add or remove optional rows, and
 * createModelSuccess to close the screen. Taps outside the focused text field hide the keyboard.
 */
package com.almenia.android.ui.function.clone;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lib.base.widget.adapter.DividerItemDecoration;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.databinding.ActivityCloneCreateModelBinding;
import com.almenia.android.ui.base.BindMVPActivity;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity;
import com.almenia.android.utils.PhoneStringUtils;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import app.screen.AutoSizeHelper;

import com.evtedex.utils.StringUtil;

public class CloneCreateModelActivity extends BindMVPActivity<CloneCreateModelPresenter, CloneCreateModelContract.View, ActivityCloneCreateModelBinding>
        implements CloneCreateModelContract.View, View.OnClickListener, CancelAdapt {

    private CloneCreateAdapter cloneCreateAdapter;

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A result is used only when it carries data, code 1002 and exactly one
     * device; anything else keeps the previous selection.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            int resultCode = result.getResultCode();
            if (resultCode == 1002) {
                Intent data = result.getData();
                ArrayList<UserMobileDevice> devices = data.getParcelableArrayListExtra("selectDevices");
                if (devices != null && devices.size() == 1) {
                    UserMobileDevice selectedDevice = devices.get(0);
                    // The presenter is updated before the UI so that isSelectDevice passes on the
                    // next createModel.
                    mPresenter.setSelectedDevice(selectedDevice);
                    updateSelectedDevice(selectedDevice);
                }
            }
        }
    });

    @Override
    public ActivityCloneCreateModelBinding getBinding() {
        return ActivityCloneCreateModelBinding.inflate(getLayoutInflater());
    }

    @Override
    public CloneCreateModelPresenter getPresenter() {
        return new CloneCreateModelPresenter();
    }

    /**
     * Checks run in order: empty name, then name pattern, then chosen device. The confirmation
     * dialog appears only when all of them pass, and nothing is sent until the user commits it.
     */
    private void createModel() {
        String modelName = binding.editCloneModelName.getText().toString().trim();
        if (StringUtil.isEmpty(modelName)) {
            showToast("请输入模板名称");
            return;
        }
        // The pattern allows CJK characters in U+4E00 to U+9FA5, ASCII letters, digits and
        // underscore, 2 to 10 characters in all: "ab_1" passes, while "a" and "ab-c" fail.
        if (!modelName.matches("^[\u4e00-\u9fa5a-zA-Z0-9_]{2,10}$")) {
            showToast("名称格式错误，仅支持中文、数字、字母和下划线，长度为2到20位");
            return;
        }

        // Also stops here when the presenter has not been created.
        if (mPresenter == null || !mPresenter.isSelectDevice()) {
            showToast("请先选择模板云机");
            return;
        }

        CommonDialog commonDialog = new CommonDialog(CloneCreateModelActivity.this, getString(R.string.device_clone_only_create_template), getString(R.string.device_clone_create_template_tip), false, new CommonDialogListener() {
            @Override
            public void commit() {
                // modelName was captured when the create button was tapped, so edits made while
                // the dialog is open are not used. The statistics event is logged even when the
                // presenter is null.
                if (mPresenter != null) {
                    mPresenter.createModel(modelName);
                }

                StatisticsManager.getInstance().toCollectUserData("Cloning_CreateTemplate_StartCreate");
            }

            @Override
            public void cancel() {

            }
        });
        commonDialog.show();
    }

    /*** 判断触摸位置是否在View的坐标范围内**@param event* @param left 左边距* @param top 上边距* @param right 右边距* @param bottom 下边距* @return true 在范围内,false 不在范围内*/
    private boolean isTouchInView(MotionEvent event, int left, int top, int right, int bottom) {
        //判断触摸位置是否在指定view的坐标范围内
        return event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom;
    }

    /**
     * On each ACTION_DOWN outside the focused EditText, the keyboard is hidden and focus cleared.
     * The event still goes to super, so the tap also reaches the view under it. Edges count as
     * outside because isTouchInView uses strict comparisons.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前拥有焦点的View
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                int[] location = new int[2];//获取属性对象的位置
                view.getLocationOnScreen(location);
                // Example: for a field at (40, 300) sized 600 by 100, a touch at y 450 lies past
                // the bottom at 400, so the keyboard is hidden.
                if (!isTouchInView(event, location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight())) {//如果触摸位置不是属性对象位置，则自动隐藏软键盘
                    KeyboardUtils.hideSoftInput(view);
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public CloneCreateModelContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        cloneCreateAdapter = new CloneCreateAdapter();
        // Rows in state 1 are locked; the others flip between 2 and 3. Because setState has
        // already written the new state, the boolean sent to the presenter is true when the row is
        // now in state 2. For example, row id 3 in state 3 becomes 2 and sends updateSaveState(3,
        // true).
        cloneCreateAdapter.setOnItemClickListener((adapter, view, position) -> {
            CloneCreateAdapter.Bean bean = cloneCreateAdapter.getItem(position);
            int state = bean.state;
            if (state != 1) {
                KeyboardUtils.hideSoftInput(view);
                cloneCreateAdapter.setState(position, bean.state == 2 ? 3 : 2);
                mPresenter.updateSaveState(bean.id, bean.state == 2);
            }
        });
        // Taps on the check icon go to the child listener, not the item listener. It applies the
        // same toggle but hides the keyboard even for locked rows.
        cloneCreateAdapter.addChildClickViewIds(R.id.iv_clone_device_content_check);
        cloneCreateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CloneCreateAdapter.Bean bean = cloneCreateAdapter.getItem(position);
            KeyboardUtils.hideSoftInput(view);

            int state = bean.state;
            if (state != 1) {
                cloneCreateAdapter.setState(position, bean.state == 2 ? 3 : 2);
                mPresenter.updateSaveState(bean.id, bean.state == 2);
            }
        });

        binding.recyclerCloneContentList.setAdapter(cloneCreateAdapter);
        binding.recyclerCloneContentList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(Color.parseColor("#E5E5E5"), 1, ConvertUtils.dp2px(14));
        binding.recyclerCloneContentList.addItemDecoration(decoration);
        //禁止recyclerview嵌套滚动
        binding.recyclerCloneContentList.setNestedScrollingEnabled(false);
        // 设置是否可以根据内容长度调整大小 重要
        binding.recyclerCloneContentList.setHasFixedSize(false);
        //去掉局部刷新的闪烁
        ((SimpleItemAnimator) binding.recyclerCloneContentList.getItemAnimator()).setSupportsChangeAnimations(false);

        // Done hides the keyboard and consumes the action; any other action returns false and gets
        // default handling.
        binding.editCloneModelName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(v);
                return true;
            }
            return false;
        });
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvDeviceCloneTemplateCreate.setOnClickListener(this);
        binding.layoutSelectDevice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_select_device) {
            // The current device ID goes into the picker's intent, and the picked device comes
            // back through activityResultLauncher.
            activityResultLauncher.launch(BatchSelectClonesActivity.getIntent(this, R.string.device_clone_select_model_phone, true, mPresenter.getSelectedDeviceID()));
            StatisticsManager.getInstance().toCollectUserData("Cloning_CreateTemplate_SelectePhone");
        } else if (id == R.id.tv_device_clone_template_create) {
            createModel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AutoSizeHelper.adaptActivity(this);
    }

    /**
     * Closes the screen once the presenter reports that the template was created.
     */
    @Override
    public void createModelSuccess() {
        finish();
    }

    @Override
    public void showDeviceModel(boolean show) {
        new StringBuilder().append("showResolution: ").append(show);
        // Posted to the UI thread, so the presenter may call this from any thread. The null check
        // skips calls that arrive before initData has built the adapter.
        runOnUiThread(() -> {
            if (cloneCreateAdapter != null) {
                if (show) {
                    // Row id 2 is appended in state 3, and adding it again is ignored by the
                    // adapter. removeData(2) does nothing when the row is absent. Optional rows
                    // appear in the order these calls arrive.
                    cloneCreateAdapter.addData(new CloneCreateAdapter.Bean("云机机型、厂商", 3, 2));
                } else {
                    cloneCreateAdapter.removeData(2);
                }
            }
        });
    }

    @Override
    public void showResolution(boolean show) {
        new StringBuilder().append("showResolution: ").append(show);
        runOnUiThread(() -> {
            if (cloneCreateAdapter != null) {
                if (show) {
                    // Same pattern as showDeviceModel, using row id 4.
                    cloneCreateAdapter.addData(new CloneCreateAdapter.Bean("分辨率", 3, 4));
                } else {
                    cloneCreateAdapter.removeData(4);
                }
            }
        });
    }

    /**
     * A non-null device fills the card with its VIP icon, display name, expiry time and a change
     * label; null restores the placeholder text and the grey arrow.
     */
    private void updateSelectedDevice(UserMobileDevice device) {
        if (device != null) {
            PreManager.getInstance().toSetVipIcon(this, binding.ivCloneCreateModel, device.ModelID);
            binding.ivCloneCreateModel.setVisibility(View.VISIBLE);
            if (device.MobileDeviceInfo != null) {
                // Falls back to DeviceOrderID when MobileName is empty, so an empty name with
                // order ID 1234 shows "1234".
                binding.tvCloneCreateDeviceName.setText(!StringUtil.isEmpty(device.MobileDeviceInfo.MobileName) ? device.MobileDeviceInfo.MobileName : String.valueOf(device.DeviceOrderID));
            } else {
                binding.tvCloneCreateDeviceName.setText(String.valueOf(device.DeviceOrderID));
            }
            //判断云机 有效期
            PhoneStringUtils.setDeviceTime(this, binding.tvCloneCreateDeviceTime, device.ExpireTime);
            binding.tvCloneCreateDeviceTime.setVisibility(View.VISIBLE);
            binding.tvCloneCreateArrow.setText(R.string.device_clone_change);
            binding.tvCloneCreateArrow.setTextColor(getResources().getColor(R.color.blue_0289fa));
            Drawable startIconDrawable = getResources().getDrawable(R.drawable.icon_clone_changed);
            // setCompoundDrawables draws only drawables whose bounds are set, so the bounds are
            // taken from the drawable's minimum size.
            startIconDrawable.setBounds(0, 0, startIconDrawable.getMinimumWidth(), startIconDrawable.getMinimumHeight());
            binding.tvCloneCreateArrow.setCompoundDrawables(null,null, startIconDrawable,null);

            // With no name typed yet, focus moves to the name field and the keyboard opens to
            // prompt for it.
            String name = binding.editCloneModelName.getText().toString();
            if (name.isEmpty()) {
                binding.editCloneModelName.requestFocus();
                KeyboardUtils.showSoftInput();
            }
        } else {
            binding.ivCloneCreateModel.setVisibility(View.GONE);
            binding.tvCloneCreateDeviceTime.setVisibility(View.GONE);
            binding.tvCloneCreateDeviceName.setText(R.string.device_clone_select_model_phone);
            binding.tvCloneCreateArrow.setText("");
            binding.tvCloneCreateArrow.setTextColor(getResources().getColor(R.color.text_989898));
            Drawable startIconDrawable = getResources().getDrawable(R.drawable.icon_clone_arrow);
            startIconDrawable.setBounds(0, 0, startIconDrawable.getMinimumWidth(), startIconDrawable.getMinimumHeight());
            binding.tvCloneCreateArrow.setCompoundDrawables(null,null, startIconDrawable,null);
        }
    }


}
