/*
 * Presents the batch tools menu and routes each tapped entry to its screen. The presenter builds
 * the entries in init and returns them through setData. A tap reads the entry's title and switches
 * on it, usually launching a target activity with a numeric "type" extra and logging a statistics
 * key through collectData. File upload first checks storage access and then opens
 * UpLoadFileDialog. The callbacks of dialogListener go back through the presenter, which builds a
 * web URL and returns it to toBuyWeb.
 */
package com.almenia.android.ui.function.toolsbox;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.data.bean.ToolsBoxBean;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.common.CommonCboxDialog;
import com.almenia.android.ui.function.toolsbox.batch.BatchInstallApkActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchOpenCloseAppActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchResolutionSelectActivity;
import com.almenia.android.ui.function.toolsbox.inf.OrderOrRenewDialogListener;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity;
import com.almenia.android.ui.function.yunphone.restartset.AllRootActivity;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.web.WebViewActivity;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

public class ToolsBoxFragment extends BaseMVPFragment<ToolsBoxFragmentContract.Presenter, ToolsBoxFragmentContract.View>
		implements ToolsBoxFragmentContract.View, View.OnClickListener {

	private RecyclerView recyclerView;
	private ToolsBoxFragmentRvAdapter adapter;

	/**
	 * Passed to OrderOrRenewDialog in showBuyDialog; each choice is forwarded unchanged to the
	 * presenter.
	 */
	private OrderOrRenewDialogListener dialogListener = new OrderOrRenewDialogListener() {
		@Override
		public void toBuy() {
			mPresenter.toBuy();
		}
		@Override
		public void toRenew() {
			mPresenter.toRenew();
		}
		@Override
		public void toUpdate() {
			mPresenter.toUpdate();
		}
	};


	@Override
	public ToolsBoxFragmentContract.Presenter getPresenter() {
		return new ToolsBoxFragmentPresenter();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_tools_box;
	}

	@Override
	public ToolsBoxFragmentContract.View getMvpView() {
		return this;
	}

	@Override
	public void initData() {
		mPresenter.init();
	}

	@Override
	public void initListener() {
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Dispatch is by the displayed title, so these case labels must stay identical to
				// strDataCN in ToolsBoxFragmentPresenter; a title with no matching label falls
				// through the switch and does nothing.
				String title = ToolsBoxFragment.this.adapter.getData().get(position).str;
				switch (title) {
					case "批量重启": {
						Bundle bundle = new Bundle();
						// AllRestartSetActivity is launched for three entries, which differ only
						// in the type value: 0 here, 1 and 7 below.
						bundle.putInt("type", 0);
						AllRestartSetActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_restart");
						break;
					}
					case "批量重置": {
						Bundle bundle = new Bundle();
						bundle.putInt("type", 1);
						AllRestartSetActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_reset");
						break;
					}
					case "Root": {

						Bundle bundle = new Bundle();
						bundle.putInt("type", 9);
						AllRootActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_root");
						break;
					}
					case "消息同步": {
						MsgSynSetActivity.toActivity(getActivity());
						mPresenter.collectData("Box_message");
						break;
					}
					case "文件上传": {
						// From Android 11 (API 30) broad file access needs the all-files-access
						// grant, while older versions use the runtime WRITE_EXTERNAL_STORAGE
						// permission.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							if(android.os.Environment.isExternalStorageManager()){
								showFileDialog();
							}else{
								BaseContranst.fileMobileDeviceID=0;
								BaseContranst.fileDeviceOrderID=0;
								Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
								intent.setData(Uri.parse("package:" + BaseApplication.context().getPackageName()));
								// Opens the system screen that grants this package all-files
								// access under request code 1024; the upload dialog is not opened
								// on this path.
								startActivityForResult(intent, 1024);
							}
						}else {
							// Both denial callbacks are empty, so the dialog appears only once the
							// permission is granted.
							PermissionRequester2.requestPermissions(getActivity(), new PermissionCallback() {
								@Override
								public void requestPermissionsSuccess() {
									showFileDialog();
								}

								@Override
								public void denyPermission(@NonNull String[] permission) {

								}

								@Override
								public void denyNotRemindPermission(@NonNull String[] permission) {

								}
							}, Manifest.permission.WRITE_EXTERNAL_STORAGE);
						}
						break;
					}
					case "批量启动": {
						Bundle bundle = new Bundle();
						bundle.putInt("type", 4);
						BatchOpenCloseAppActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_launch");
						break;
					}
					case "批量关闭": {
						Bundle bundle = new Bundle();
						bundle.putInt("type", 5);
						BatchOpenCloseAppActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_close");
						break;
					}
					case "批量安装": {
						// Batch install passes an empty bundle and logs no statistics key, unlike
						// the other launches.
						BatchInstallApkActivity.toActivity(getActivity(), new Bundle());
						break;
					}
					case "批量模拟": {
						Bundle bundle = new Bundle();
						bundle.putInt("type", 7);
						AllRestartSetActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_imitate");
						break;
					}
					case "批量权限": {
						Bundle bundle = new Bundle();
						bundle.putInt("type", 8);
						BatchOpenCloseAppActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_permissions");
						break;
					}
					case "批量设置分辨率": {
						Bundle bundle = new Bundle();
						bundle.putInt("type", 12);
						BatchResolutionSelectActivity.toActivity(getActivity(), bundle);
						mPresenter.collectData("Box_resolution");
						break;
					}
				}
			}
		});
	}

	private void uploadFile() {
		// Shows the dialog at once if the user already confirmed the hint or PreManager says no
		// hint is needed; otherwise confirming stores the flag, so the hint is skipped from then
		// on.
		boolean sp_is_upload_hint = SharedPreUtil.getBoolean(getContext(), "sp_is_upload_hint", false);
		if (sp_is_upload_hint || !PreManager.getInstance().isUploadFileHint()) {
			showFileDialog();
		} else {
			CommonCboxDialog.showDialog(getContext())
					.binData(getContext().getString(R.string.upload_hint), getContext().getString(R.string.upload_cancel), getContext().getString(R.string.upload_sure), new CommonCboxDialog.HintCallBack() {
						@Override
						public void cancle() {
						}

						@Override
						public void sure() {
							SharedPreUtil.put(getContext(), "sp_is_upload_hint", true);
							showFileDialog();
						}
					});

		}
	}

	private void showFileDialog() {
		// The cast requires the fragment's context to be a FragmentActivity, and Box_upload is
		// logged each time this dialog opens.
		UpLoadFileDialog fileDialog = new UpLoadFileDialog(getContext(), 0, 0);
		fileDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), UpLoadFileDialog.class.getName());
		mPresenter.collectData("Box_upload");
	}

	@Override
	public void initView() {
		recyclerView = mContentView.findViewById(R.id.rv_fragment_tools_box);
		adapter = new ToolsBoxFragmentRvAdapter();
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void setData(List<ToolsBoxBean> list, boolean isNew) {
		// With isNew the adapter takes this list object itself through setNewInstance; otherwise
		// setList swaps its contents in.
		if(isNew){
			adapter.setNewInstance(list);
		}else {
			adapter.setList(list);
		}
	}

	@Override
	public void setIsBuy(boolean isBuy) {

	}

	@Override
	public void showBuyDialog() {
			new OrderOrRenewDialog(getContext(), dialogListener).show();
	}

	@Override
	public void toBuyWeb(String url) {
		WebViewActivity.toActivity(getContext(), url);
	}

}
