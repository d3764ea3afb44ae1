/*
 * Lists the user's clone templates and lets the user select, rename, delete or create them. The
 * template count from the launching intent goes to the presenter in initData. The presenter's
 * initData runs again on every onResume, so the screen re-initialises after returning from
 * template creation. List, count and per-template updates arrive through the view methods. Only
 * templates whose BackupExecState is 2 can be selected or renamed. Selecting one checks its row
 * and, after a 200 ms delay, finishes with result code 1001 and the template in
 * "selected_template_info".
 */
package com.almenia.android.ui.function.clone;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.statistics.StatisticsManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.StringUtil;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.databinding.ActivityCloneSelectModelBinding;
import com.almenia.android.ui.base.BindMVPActivity;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.data.bean.resp.CloneTemplateInfo;

import java.util.List;

import app.screen.AutoSizeHelper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class CloneSelectModelActivity extends BindMVPActivity<CloneSelectModelContract.Presenter,
        CloneSelectModelContract.View, ActivityCloneSelectModelBinding> implements CloneSelectModelContract.View, View.OnClickListener {

    /**
     * A single adapter for the whole activity life. It is attached to the list only when
     * setCloneTemplateList receives items.
     */
    private final CloneSelectModelAdapter cloneSelectModelAdapter = new CloneSelectModelAdapter();
    /**
     * Runs the delayed return after a selection. Its pending callbacks are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    public ActivityCloneSelectModelBinding getBinding() {
        return ActivityCloneSelectModelBinding.inflate(getLayoutInflater());
    }

    @Override
    public CloneSelectModelContract.Presenter getPresenter() {
        return new CloneSelectModelPresenter();
    }

    @Override
    public CloneSelectModelContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the caller sent no count.
        int templateCount = getIntent().getIntExtra("clone_template_count", 0);
        mPresenter.setCloneTempCount(templateCount);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvDeviceCloneTemplateCreate.setOnClickListener(this);
        binding.tvDeviceCloneTemplateCreate2.setOnClickListener(this);

        // Tapping a row follows the same path as tapping its select icon.
        cloneSelectModelAdapter.setOnItemClickListener((adapter, view, position) -> {
            CloneTemplateInfo modelInfo = cloneSelectModelAdapter.getItem(position);
            onCloneTemplateClick(modelInfo, position);
        });

        // These view IDs must be registered, or onItemChildClick never fires for them.
        cloneSelectModelAdapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_clone_device_model_name,
                R.id.iv_clone_select_template, R.id.iv_clone_device_model_change_name);
        cloneSelectModelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_delete) { // 删除
                    CloneTemplateInfo modelInfo = cloneSelectModelAdapter.getItem(position);
                    doDeletateTemplate(modelInfo);
                } else if(view.getId() == R.id.tv_clone_device_model_name || view.getId() == R.id.iv_clone_device_model_change_name){ // 改名

                    CloneTemplateInfo modelInfo = cloneSelectModelAdapter.getItem(position);
                    changedModelName(modelInfo);
                } else if (view.getId() == R.id.iv_clone_select_template) { // 选择
                    CloneTemplateInfo modelInfo = cloneSelectModelAdapter.getItem(position);
                    onCloneTemplateClick(modelInfo, position);
                }
            }
        });
    }

    private void changedModelName(CloneTemplateInfo modelInfo) {
        // Any state other than 2 ignores the rename tap without feedback. The dialog opens with
        // the current name filled in.
        if(modelInfo != null && modelInfo.BackupExecState == 2){
            // 弹出改名弹窗
            ChangeNameDialog nameDialog = new ChangeNameDialog(this,
                    modelInfo.TemplateName,
                    LocalApplication.getInstance().getString(R.string.change_name));
            nameDialog.show();
            nameDialog.setOnNameConfirmListener(newName -> {
                if (mPresenter != null) {
                    // A blank entry is not sent. The current name is submitted instead.
                    if (StringUtil.isBlank(newName)) {
                        mPresenter.toChangeName(modelInfo, modelInfo.TemplateName);
                    }else {
                        mPresenter.toChangeName(modelInfo, newName);
                    }
                }
            });
        }
    }

    /**
     * The delete runs only after the user confirms in the dialog. The analytics event is logged
     * after the presenter call.
     */
    private void doDeletateTemplate(CloneTemplateInfo modelInfo) {
        //删除提示
        CommonDialog commonDialog = new CommonDialog(this, getString(R.string.device_clone_template_delete),
                getString(R.string.device_clone_template_delete_tips), true, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                if (mPresenter != null) {
                    mPresenter.deleteTemplate(modelInfo);
                }
                StatisticsManager.getInstance().toCollectUserData("Cloning_TemplateList_Delete");
            }
        });
        commonDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_device_clone_template_create: // 创建模板
            case R.id.tv_device_clone_template_create2:
                // When the presenter reports the template limit reached, a toast is shown and the
                // create screen does not open.
                if (mPresenter != null && mPresenter.isCloneTemplateFull()) {
                    showToast(LocalApplication.getInstance().getString(R.string.device_clone_template_full));
                    return;
                }
                Intent intent = new Intent(this, CloneCreateModelActivity.class);
                // Opened without waiting for a result. Control returns through onResume, which
                // reruns the presenter's initData.
                startActivity(intent);

                StatisticsManager.getInstance().toCollectUserData("Cloning_TemplateList_Create");
                break;
        }
    }

    @Override
    public void setCloneTempCount(int currentCount, int maxCount) {
        // For example, currentCount 3 and maxCount 5 show "模板数量3/5".
        binding.tvDeviceCloneTemplateCount.setText("模板数量" + currentCount + "/" + maxCount);
    }

    @Override
    public void setCloneTemplateList(List<CloneTemplateInfo> modelInfoList) {
        // A null or empty list shows the empty layout instead of the list.
        if (modelInfoList != null && !modelInfoList.isEmpty()) {
            binding.layoutNoModel.setVisibility(View.GONE);
            binding.layoutHasModel.setVisibility(View.VISIBLE);

            cloneSelectModelAdapter.setNewInstance(modelInfoList);
            // Pre-checks the template the caller already had. The ID is 0 when the caller sent
            // none.
            long selectedId = getIntent().getLongExtra("selected_template_id", 0);
            cloneSelectModelAdapter.setCheckId(selectedId);
            binding.recyclerCloneDeviceList.setAdapter(cloneSelectModelAdapter);
            binding.recyclerCloneDeviceList.setLayoutManager(new LinearLayoutManager(this));
        } else {
            binding.layoutNoModel.setVisibility(View.VISIBLE);
            binding.layoutHasModel.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCloningTemplate(List<CloneTemplateInfo> cloningTemplates){
        // Passes the in-progress templates to the adapter, which redraws them.
        cloneSelectModelAdapter.updateCloningTemplate(cloningTemplates);
    }

    @Override
    public void updateTemplate(CloneTemplateInfo cloningTemplate) {
        if(cloneSelectModelAdapter != null){
            cloneSelectModelAdapter.updateItem(cloningTemplate);
        }
    }

    //删除成功 刷新列表
    @Override
    public void deleteTemplate(CloneTemplateInfo cloneTemplateInfo) {
        // Removes the deleted item from the adapter. When the last one goes, the screen switches
        // to the empty layout. The count label is not changed here.
        cloneSelectModelAdapter.remove(cloneTemplateInfo);

        if (cloneSelectModelAdapter.getData().isEmpty()) {
            binding.layoutNoModel.setVisibility(View.VISIBLE);
            binding.layoutHasModel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, after initData has stored the template count.
        mPresenter.initData();
        AutoSizeHelper.adaptActivity(this);
    }

    private void onCloneTemplateClick(CloneTemplateInfo templateInfo, int position) {
        // States other than 2 do nothing. Otherwise the row is checked and redrawn, then the
        // screen closes 200 ms later.
        if (templateInfo != null && templateInfo.BackupExecState == 2) {
            // 选中后延时返回所选模板
            cloneSelectModelAdapter.setCheckId(templateInfo.ID);
            cloneSelectModelAdapter.notifyItemChanged(position);
            StatisticsManager.getInstance().toCollectUserData("Cloning_TemplateList_Selected");
            mHandler.postDelayed(() -> {
                Intent intent = new Intent();
                intent.putExtra("selected_template_info", templateInfo);
                // 1001 is the code the clone fragment's result callback handles as a template
                // choice.
                setResult(1001, intent);
                finish();
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed return so setResult and finish cannot run after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
