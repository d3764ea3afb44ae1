/*
 * Screen for choosing which apps sync messages and show content, with a do-not-disturb switch and
 * time range. It wires its views to a MsgSynAppPresenter and forwards back and commit clicks, DND
 * clicks, search actions and per-row check clicks to it, each passing a fast-click guard first. It
 * then renders what the presenter pushes back: the app list filtered by keyword, the two per-app
 * check maps, the DND state and the time text. initListener relies on the views and adapter
 * created in initView, and setList moves its work onto the UI thread.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.cmd.data.resp.CmdAppInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.resp.SyncMsgAppInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class MsgSynAppActivity extends LocalMVPActivity<MsgSynAppContract.Presenter, MsgSynAppContract.View>implements MsgSynAppContract.View, View.OnClickListener {
private ImageView ivBack;
private EditText etKeyword;
private RecyclerView recyclerView;
private TextView tvSelectCount;
private TextView tvCommit;
private MsgSynAppRvAdapter mAdapter;

private ImageView ivDNDCheck;
private LinearLayout llDndTime;
private View line;
private TextView tvDndTime;

@Override
public MsgSynAppContract.Presenter getPresenter() {
	// A new presenter is created on every call.
	return new MsgSynAppPresenter();
}

	public static void toActivity(Context context, Bundle bundle) {
		Intent intent = new Intent(context, MsgSynAppActivity.class);
		// The bundle becomes the intent extras that initData later hands to the presenter.
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
@Override
public int getLayoutId() {
	return R.layout.activity_msg_syn_app;
}


@Override
public MsgSynAppContract.View getMvpView() {
	return this;
}

@Override
public void initData() {
	// Extras are null if the activity was started without a bundle.
	mPresenter.init(getIntent().getExtras());
}

@Override
public void initListener() {
	ivBack.setOnClickListener(this);
	tvCommit.setOnClickListener(this);
	ivDNDCheck.setOnClickListener(this);
	tvDndTime.setOnClickListener(this);

	etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// IME_NULL covers the Enter key from a hardware keyboard; empty text sends an empty
			// keyword.
			if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
				String keyword = "";
				if(!TextUtils.isEmpty(v.getText().toString())){
					keyword = v.getText().toString();
				}
				mPresenter.setKeyword(keyword);
				KeyboardUtils.hideSoftInput(etKeyword);
				return true;
			}
			return false;
		}
	});
	// Both check icons are registered so that their taps reach the child-click listener with the
	// row position.
	mAdapter.addChildClickViewIds(R.id.iv_msg_syn_app_item_syn_check, R.id.iv_msg_syn_app_item_show_content_check);
	mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
		@Override
		public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

			if (FastClickUtils.IsFastClick()) {
				return;
			}

			switch(view.getId()){
				case R.id.iv_msg_syn_app_item_show_content_check:
					// The row item at the clicked position is passed, so the presenter toggles
					// that app.
					mPresenter.setItemShowContentCheck(mAdapter.getData().get(position));
					break;
				case R.id.iv_msg_syn_app_item_syn_check:
					mPresenter.setItemSynCheck(mAdapter.getData().get(position));
					break;
			}


		}
	});

}

@Override
public void initView() {
	super.initView();
	ivBack = findViewById(R.id.iv_activity_msg_syn_app_back);
	etKeyword = findViewById(R.id.et_activity_msg_syn_app_keyword);
	recyclerView = findViewById(R.id.rv_activity_msg_syn_app_list);
	tvSelectCount = findViewById(R.id.tv_activity_msg_syn_app_select_count);
	tvCommit = findViewById(R.id.tv_activity_msg_syn_app_commit);

	mAdapter = new MsgSynAppRvAdapter();
	recyclerView.setAdapter(mAdapter);

	ivDNDCheck = findViewById(R.id.iv_activity_msg_syn_app_dnd_check);
	llDndTime = findViewById(R.id.ll_activity_msg_syn_app_dnd_time);
	line = findViewById(R.id.view_activity_msg_syn_app_dnd_time_line);
	tvDndTime = findViewById(R.id.tv_activity_msg_syn_app_dnd_time);
}

@Override
public void onClick(View view) {

	if (FastClickUtils.IsFastClick()) {
		return;
	}

	switch(view.getId()){
		case R.id.iv_activity_msg_syn_app_back:
			finish();
			break;
		case R.id.iv_activity_msg_syn_app_dnd_check:
			mPresenter.toDndCheck();
			break;
		case R.id.tv_activity_msg_syn_app_commit:
			mPresenter.toCommit();
			break;
		case R.id.tv_activity_msg_syn_app_dnd_time:
			mPresenter.showDndDlg();
			break;
	}
}

@Override
public void setAdapterOpenSynMap(HashMap<String, CmdAppInfo> listMap) {
	// Only the sync map drives the count text, which is built as the selected label, the map size
	// and the count label.
	tvSelectCount.setText(LocalApplication.getInstance().getString(R.string.selected) + (listMap.size())+LocalApplication.getInstance().getString(R.string.count_));
	if(mAdapter != null){
		mAdapter.setAdapterOpenSynMap(listMap);
		// A full redraw is needed because the adapter reads the map on every bind.
		mAdapter.notifyDataSetChanged();
	}
}

@Override
public void setAdapterShowContentMap(HashMap<String, CmdAppInfo> listMap) {

	if(mAdapter != null){
		mAdapter.setAdapterShowContentMap(listMap);
		mAdapter.notifyDataSetChanged();
	}

}

@Override
public void setDNDCheck(boolean isCheck) {
	if(ivDNDCheck != null) {
		ivDNDCheck.setImageResource(isCheck ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
	}
	if(llDndTime != null){
		llDndTime.setVisibility(isCheck ? View.VISIBLE : View.GONE);
	}
	if(line != null){
		line.setVisibility(isCheck ? View.VISIBLE : View.GONE);
	}
}

@Override
public void setDNDTime(String time) {
	if(tvDndTime != null) {
		tvDndTime.setText(time);
	}
}

@Override
public void setDndInfo(SyncMsgAppInfo syncMsgAppInfo) {

	setDNDCheck(syncMsgAppInfo.IsOpen);

	// Both times are needed for a range; otherwise the unrestricted label is shown.
	if(!StringUtil.isBlank(syncMsgAppInfo.BeginTime) && !StringUtil.isBlank(syncMsgAppInfo.EndTime)){
		long beginTime = DateUtil.stringToLong(syncMsgAppInfo.BeginTime,"HH:mm");
		long endTime = DateUtil.stringToLong(syncMsgAppInfo.EndTime,"HH:mm");
		// 08:00 and 22:00 give "08:00-22:00", while 22:00 and 07:00 give the next-day form; equal
		// times also take the next-day form.
		if(beginTime < endTime){
			setDNDTime(syncMsgAppInfo.BeginTime + "-" + syncMsgAppInfo.EndTime);
		}else {
			setDNDTime(syncMsgAppInfo.BeginTime + "-次日" + syncMsgAppInfo.EndTime);
		}
	}else{
		setDNDTime("未限定");
	}
}

@Override
public void setList(LinkedHashMap<String, CmdAppInfo> appInfos, String keyword) {

	runOnUiThread(new Runnable() {
		@Override
		public void run() {
			if(mAdapter != null){
				// An empty map leaves the current rows untouched rather than clearing them.
				if(appInfos.size() > 0){
					if(mAdapter.getData() != null && mAdapter.getData().size() > 0){
						// Rows are removed from last to first so that each removal leaves the
						// remaining indexes unchanged.
						for(int i = mAdapter.getData().size() - 1; i >= 0; i--){
							mAdapter.removeAt(i);
						}
					}
					for(CmdAppInfo info : appInfos.values()){
						// Matching is a case-sensitive substring test on the name, and apps with
						// no name are left out whenever a keyword is set.
						if(StringUtil.isBlank(keyword) || (info.name != null && info.name.contains(keyword))){
							mAdapter.addData(info);
						}
					}
				}
			}
		}
	});
}

@Override
public void setSelectCount(int count) {

}

@Override
public void showDndDlg(String title,String beginTime,String endTime,String content) {
	MsgSynDndDlg dlg = new MsgSynDndDlg(this,title,beginTime,endTime,content, new MsgSynDndListener() {
		@Override
		public void setOk(int beginHour, int beginMinute, int endHour, int endMinute) {
			 // The dialog's chosen hours and minutes go straight to the presenter, which decides
			 // the text to show.
			 mPresenter.setDndTime(beginHour,beginMinute,endHour,endMinute);
		}
	});
	dlg.show();
}

@Override
public void toFinish() {
	finish();
}
}
