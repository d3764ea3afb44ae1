/*
 * Lets the user choose a clone template and one or more target devices, then confirm to start
 * cloning. Both pickers are opened through a single activity-result launcher, and the result code
 * tells the callback which picker returned. Each choice is passed to the presenter, which keeps
 * the selection and calls onSetupCompleted once a template and at least one device are set; that
 * call enables the start button. Device picking is refused until a template exists, because the
 * device picker is filtered by the template's model ID and system code. Confirming the start
 * dialog submits the job, and switchToCloning then hands control back to the host
 * ClonePhoneActivity.
 */
package com.almenia.android.ui.function.clone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.statistics.StatisticsManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.almenia.android.R;
import com.almenia.android.databinding.FragmentCloneSelectDeviceBinding;
import com.almenia.android.ui.base.BindMVPFragment;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity;
import com.almenia.android.utils.SpanUtils;
import com.almenia.data.bean.resp.CloneTemplateInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.stream.Collectors;

import kotlin.Pair;

public class ClonePhoneFragment extends BindMVPFragment<ClonePhoneContract.Presenter, ClonePhoneContract.View, FragmentCloneSelectDeviceBinding>
        implements ClonePhoneContract.View, View.OnClickListener {
    /**
     * Shows the devices returned by the device picker. It is created in initData, so it is null
     * until then.
     */
    private CloneDeviceAdapter deviceAdapter;
    /**
     * Shows the chosen template in a two-column grid. Tapping any item reopens the template
     * picker.
     */
    private CloneTemplateAdapter templateAdapter;

    /**
     * The launcher is registered when the field is initialised. AndroidX requires registration
     * before the fragment starts, and both pickers share this one launcher.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A picker closed without a result intent, for example by going back, returns no
                // data. The current selection then stays as it was.
                if (result.getData() != null) {
                    // 1001 is the code CloneSelectModelActivity sets when a template row is
                    // picked.
                    if (result.getResultCode() == 1001) { // 选择克隆模板
                        CloneTemplateInfo templateInfo = result.getData().getParcelableExtra("selected_template_info");
                        if (templateInfo != null) {
                            // The presenter is updated first. If devices were already chosen, this
                            // call can fire onSetupCompleted and enable the start button.
                            mPresenter.setSelectedTemplate(templateInfo);
                            // Replaces the placeholder set in initData with the chosen template's
                            // name.
                            SpanUtils.setKeywordColor(binding.tvCloneTemplateName, "模板名称：",
                                    new Pair<>(templateInfo.TemplateName, R.color.text_252525));
                            templateAdapter.setSelectedTemplate(templateInfo);
                        }
                    } else if (result.getResultCode() == 1002) { // 选择克隆设备
                        ArrayList<UserMobileDevice> deviceInfos = result.getData().getParcelableArrayListExtra("selectDevices");
                        if (deviceInfos != null && !deviceInfos.isEmpty()) {
                            // Maps each picked device to its DeviceOrderID, keeping list order.
                            // For example, three devices give three IDs, with index i of the ID
                            // list matching index i of deviceInfos.
                            ArrayList<Long> deviceIds = deviceInfos.stream()
                                    .map(deviceInfo -> deviceInfo.DeviceOrderID) // 参数为流中的每个元素
                                    .collect(Collectors.toCollection(ArrayList::new)); // 将映射后的流收集为列表
                            
                            // The ID list is what the clone request sends. The device objects are
                            // kept so the presenter can tag them after a successful start.
                            mPresenter.setSelectedDevices(deviceIds, deviceInfos);
                            // setNewInstance replaces the adapter's data with this same list
                            // object; it does not append. The presenter also holds this list, so
                            // later edits to the devices show in both places.
                            deviceAdapter.setNewInstance(deviceInfos);
                            if (!deviceInfos.isEmpty()) { // 有选中的设备
                                // Hides the empty-selection prompt once real devices are listed.
                                binding.viewCloneEmptyDevice.tvItemCloneSelectDevice.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
    );

    /**
     * Creates the fragment with an empty argument bundle; no parameters are passed.
     */
    public static ClonePhoneFragment newInstance() {
        Bundle args = new Bundle();
        ClonePhoneFragment fragment = new ClonePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentCloneSelectDeviceBinding getBinding() {
        return FragmentCloneSelectDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public ClonePhoneContract.Presenter getPresenter() {
        return new ClonePhonePresenter();
    }

    @Override
    public ClonePhoneContract.View getMvpView() {
        return this;
    }

    /**
     * Sets a placeholder template label and a two-column template grid. Devices go in a flexbox
     * that lays items left to right and wraps. The start button stays disabled until the presenter
     * reports that setup is complete.
     */
    @Override
    public void initData() {
        SpanUtils.setKeywordColor(binding.tvCloneTemplateName, "模板名称：", new Pair<>("请选择克隆模板", R.color.text_252525));
        binding.recyclerCloneDeviceDetails.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerCloneDeviceDetails.setAdapter(templateAdapter = new CloneTemplateAdapter());
        templateAdapter.setOnItemClickListener((adapter, view, position) -> doSelectModel());

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.recyclerCloneDevices.setLayoutManager(layoutManager);
        binding.recyclerCloneDevices.setAdapter(deviceAdapter = new CloneDeviceAdapter());
        cloneDeviceEnabled(false);
        // 引导
        if (getActivity() != null) {
            // The host must be a ClonePhoneActivity, which also supplies the guide text.
            binding.tvCloneGuideInfo1.setText(((ClonePhoneActivity)getActivity()).getCloneFunctionIntroduce());
        }
    }

    /**
     * The disabled state uses a grey background, grey text and a hidden tip. The enabled state
     * uses a blue background and white text and shows the tip. setEnabled also blocks clicks, so
     * startCloneDevice cannot run while the button is disabled.
     */
    private void cloneDeviceEnabled(boolean enabled) {
        if (!enabled) {
            binding.tvCloneDeviceStart.setBackgroundResource(R.drawable.bg_s_d6d6d6_c13);
            binding.tvCloneDeviceStart.setTextColor(getResources().getColor(R.color.text_989898));
        } else {
            binding.tvCloneDeviceStart.setBackgroundResource(R.drawable.bg_s_0289fa_c12);
            binding.tvCloneDeviceStart.setTextColor(getResources().getColor(R.color.white));
        }
        binding.tvSelectedDeviceTip.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.tvCloneDeviceStart.setEnabled(enabled);
    }

    @Override
    public void initListener() {
        binding.tvCloneSelectTemplate.setOnClickListener(this);
        binding.tvCloneSelectTemplateSize.setOnClickListener(this);
        binding.layoutSelectDevice.setOnClickListener(this);
        binding.tvCloneDeviceStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clone_select_template: // 选择模板
                doSelectModel();
                break;
            // The batch-select label and the device area both open the same device picker.
            case R.id.tv_clone_select_template_size: // 批量选择设备
            case R.id.layout_select_device:
                doSelectDevices();
                break;
            case R.id.tv_clone_device_start: // 开始克隆
                startCloneDevice();
                break;
        }
    }

    /**
     * Cloning starts only from the dialog's commit. Cancel does nothing, and the analytics event
     * is logged after the presenter call.
     */
    private void startCloneDevice() {
        new CommonDialog(getActivity(), getString(R.string.device_clone_template_start), getString(R.string.device_clone_start_tip), false, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                if (mPresenter != null) {
                    mPresenter.startCloneDevice();
                }
                StatisticsManager.getInstance().toCollectUserData("Cloning_StartCloning");
            }
        }).show();
    }

    /**
     * Sends the current template ID so the picker can pre-check it. The ID is 0 when none is
     * chosen. Also sends the host's template count, which is 0 if the fragment is detached.
     */
    private void doSelectModel() {
        Intent intent = new Intent(getContext(), CloneSelectModelActivity.class);
        intent.putExtra("selected_template_id", mPresenter.getSelectedTemplateId());
        intent.putExtra("clone_template_count", getActivity() != null ? ((ClonePhoneActivity)getActivity()).getCloneTemplateCount() : 0);
        activityResultLauncher.launch(intent);
        StatisticsManager.getInstance().toCollectUserData("Cloning_SelectTemplate");
    }

    private void doSelectDevices() {
        // getSelectedTemplateId returns 0 when no template is set. The user is then told to choose
        // one, and no picker opens.
        if (mPresenter.getSelectedTemplateId() == 0) {
            showToast(getString(R.string.device_clone_select_model_phone));
            return;
        }
        String tips = "";
        if (getActivity() != null) {
            tips = ((ClonePhoneActivity)getActivity()).getCloneCountTip();
        }
        // The device picker is limited to the template's model ID and system code. The hint text
        // comes from the host and is empty when the fragment is detached.
        Intent intent = BatchSelectClonesActivity.getIntent(getContext(), R.string.device_clone_select_model_phone,
                false, mPresenter.getSelectedModelID(), mPresenter.getSelectedSystemCode(), tips);
        activityResultLauncher.launch(intent);
        StatisticsManager.getInstance().toCollectUserData("Cloning_SelectPhone");
    }

    @Override
    public void onSetupCompleted() {
        cloneDeviceEnabled(true);
    }

    @Override
    public void ChooseCloneTemplate() {

    }

    @Override
    public void switchToCloning() {
        if (getActivity() != null) {
            ((ClonePhoneActivity)getActivity()).switchToCloning();
        }
    }
}
