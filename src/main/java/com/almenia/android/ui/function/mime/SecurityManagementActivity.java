/*
 * Hosts the security settings screen and its two setup sub-pages as the passive view of an MVP
 * pair, leaving lock logic to the presenter. Taps, gesture lines and digit entry are forwarded to
 * mPresenter. The presenter drives the screen back through contract callbacks such as toShowPage,
 * showHandStep and the check setters. One layout holds three panels (main scroll list, gesture
 * frame, numeric code block), and toShowPage switches which one is visible.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.restartset.AllRootActivity;
import com.almenia.android.widget.LockScreenViewCallBack;
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;
import com.almenia.data.bean.base.ReqCfg;

/**
 * Plays three roles: contract view for presenter callbacks, single click handler for every
 * tappable row, and finish listener for both digit inputs.
 */
public class SecurityManagementActivity extends LocalMVPActivity<SecurityManagementActivityContract.Presenter, SecurityManagementActivityContract.View>
		implements SecurityManagementActivityContract.View, View.OnClickListener, VerificationCodeView.OnCodeFinishListener {

	private ImageView ivBack;//返回
	private TextView tvTitle;//标题
	private TextView tvSkip;//跳过
	private NestedScrollView nestedScrollViewMain;
	private ImageView ivOpenLock;
	private LinearLayout llSafeLockContainer;
	private ImageView ivOpenHandLock;
	private ImageView ivOpenNumLock;
	private FrameLayout flResetSafeLock;//重置安全锁
	private FrameLayout flHideDeviceManager;//隐藏设备
	private FrameLayout flSafeCodeManager;//安全锁定管理
	private FrameLayout flAppMask;//应用马甲管理
	private FrameLayout flHomePreviewManagement;//主页面预览管理
	private FrameLayout flHandCodeSet;//手势设置
	private TextView tvHandCodeSetTitle;//手势设置
	/**
	 * First gesture pad creates the pattern and the second confirms it; showHandStep makes only
	 * one of them visible at a time.
	 */
	private LockScreenViewGroup lockScreenViewGroup1;
	private LockScreenViewGroup lockScreenViewGroup2;
	private LinearLayout llNumCode;
	/**
	 * Two digit-entry fields, first entry and confirmation; onComplete and onTextChange tell them
	 * apart by reference.
	 */
	private VerificationCodeView verificationCodeView1;
	private VerificationCodeView verificationCodeView2;
	private TextView tvNumCodeSave;
	@Override
	public SecurityManagementActivityContract.Presenter getPresenter() {
		// Returns a new presenter instance on every call.
		return new SecurityManagementActivityPresenter();
	}

	@Override
	public SecurityManagementActivityContract.View getMvpView() {
		return this;
	}


	/**
	 * Launches with a bare intent carrying no extras.
	 */
	public static void toActivity(Context context){
		context.startActivity(new Intent(context,SecurityManagementActivity.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_security_management;
	}

	@Override
	public void initData() {
		// The app-mask row is hidden for one distribution channel; equals is called on
		// ReqCfg.ChannelName, so that value must be non-null here.
		if (ReqCfg.ChannelName.equals("xiaomi")){
			flAppMask.setVisibility(View.GONE);
		}
		// Presenter setup runs only after the views are bound and the channel check is done.
		mPresenter.init();
	}



	@Override
	public void initListener() {
		ivBack.setOnClickListener(this);
		tvSkip.setOnClickListener(this);
		ivOpenLock.setOnClickListener(this);
		ivOpenHandLock.setOnClickListener(this);
		ivOpenNumLock.setOnClickListener(this);
		flResetSafeLock.setOnClickListener(this);
		flHideDeviceManager.setOnClickListener(this);
		flSafeCodeManager.setOnClickListener(this);
		tvNumCodeSave.setOnClickListener(this);
		verificationCodeView1.setOnCodeFinishListener(this);
		verificationCodeView2.setOnCodeFinishListener(this);
		flAppMask.setOnClickListener(this);
		flHomePreviewManagement.setOnClickListener(this);
		lockScreenViewGroup1.toSetCallBack(new LockScreenViewCallBack() {
			@Override
			public void userLine(String s) {
				// Blank lines are ignored with no reset. The line is split on commas, and two or
				// fewer parts count as too short, so "3,5" is rejected and "3,5,7" is accepted.
				if (!StringUtil.isBlank(s)){
					if (s.split("[,]").length <= 2) {
						Toaster.show(R.string.password_too_short);
						lockScreenViewGroup1.resetView();
					} else {
						// Both pads are cleared before the first pattern is handed on, so the
						// confirmation pad starts empty.
						lockScreenViewGroup1.resetView();
						lockScreenViewGroup2.resetView();
						mPresenter.toSetHand1Code(s);
					}
				}
			}
		});
		lockScreenViewGroup2.toSetCallBack(new LockScreenViewCallBack() {
			@Override
			public void userLine(String s) {
				// Uses the same length rule as the first pad, but only this pad is reset before
				// the confirmation goes to the presenter.
				if (!StringUtil.isBlank(s)){
					if (s.split("[,]").length <= 2) {
						Toaster.show(R.string.password_too_short);
						lockScreenViewGroup2.resetView();
					} else {
						lockScreenViewGroup2.resetView();
						mPresenter.toSetHand2Code(s);
					}
				}
			}
		});
	}

	@Override
	public void initView() {
		// initListener and initData dereference the fields bound here, so they depend on this
		// having run first.
		super.initView();
		ivBack = findViewById(R.id.iv_activity_security_management_back);
		tvTitle = findViewById(R.id.tv_activity_security_management_title);
		tvSkip = findViewById(R.id.tv_activity_security_management_skip);
		nestedScrollViewMain = findViewById(R.id.nsl_main);
		ivOpenLock = findViewById(R.id.iv_open_safe_code);
		llSafeLockContainer = findViewById(R.id.ll_safe_lock_container);
		ivOpenHandLock = findViewById(R.id.iv_open_hand_safe_code);
		ivOpenNumLock = findViewById(R.id.iv_open_num_safe_code);
		flResetSafeLock = findViewById(R.id.fl_reset_num_safe_lock);
		flHideDeviceManager = findViewById(R.id.fl_hide_device_manager);
		flSafeCodeManager = findViewById(R.id.fl_safe_code_manager);
		flHomePreviewManagement = findViewById(R.id.fl_home_preview_management);
		flAppMask = findViewById(R.id.fl_app_mask);
		flHandCodeSet = findViewById(R.id.fl_hand_code);
		tvHandCodeSetTitle = findViewById(R.id.tv_hand_code_title);
		lockScreenViewGroup1 = findViewById(R.id.lock_hand_code1);
		lockScreenViewGroup2 = findViewById(R.id.lock_hand_code2);
		llNumCode = findViewById(R.id.ll_num_code);
		verificationCodeView1 = findViewById(R.id.vc_code1);
		verificationCodeView2 = findViewById(R.id.vc_code2);
		tvNumCodeSave = findViewById(R.id.tv_num_code_save);
	}

	@Override
	public void onClick(View v) {
		// When FastClickUtils reports a rapid repeat, the whole click is dropped before any branch
		// runs.
		if (FastClickUtils.IsFastClick()){
			return;
		}
		final int id = v.getId();
		if (id == R.id.iv_open_safe_code){
			//开关锁屏
			mPresenter.toOpenSafeCode(false);

			// The analytics event is sent after the action, and any exception is printed and
			// swallowed, so a reporting failure cannot undo or block the toggle; the other
			// branches follow the same pattern.
			try {
				mPresenter.collectData("Mine_secure_switch");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.tv_activity_security_management_skip){
			//跳过
			mPresenter.toSkipNum();
		}else if (id == R.id.iv_activity_security_management_back){
			//返回
			mPresenter.toBack();
		}else if (id == R.id.iv_open_hand_safe_code){
			//开关手势
			mPresenter.toOpenHandSafeCode();

			try {
				mPresenter.collectData("Mine_secure_gesture");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.iv_open_num_safe_code){
			//开关数字锁
			mPresenter.toOpenNumSafeCode();

			try {
				mPresenter.collectData("Mine_secure_figure");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.tv_num_code_save){
			//保存密码
			mPresenter.toSaveNumCode();
		}else if (id == R.id.fl_app_mask){
			//应用马甲
			AppMaskActivity.toActivity(this);

			try {
				mPresenter.collectData("Mine_secure_pretend");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.fl_hide_device_manager){
			//隐藏设备
			Bundle arg = new Bundle();
			// Opens the same activity as the lock-management row, told apart only by this type
			// value (10 here, 11 there).
			arg.putInt("type",10);
			AllRootActivity.toActivity(this, arg);

			try {
				mPresenter.collectData("Mine_secure_hide");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.fl_safe_code_manager){
			//安全锁管理
			Bundle arg = new Bundle();
			// The type is 11 here, against 10 for the hide-device row.
			arg.putInt("type",11);
			AllRootActivity.toActivity(this, arg);

			try {
				mPresenter.collectData("Mine_secure_select");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.fl_reset_num_safe_lock){
			//重置密码
			ResetSafeCodeActivity.toActivity(this);

			try {
				mPresenter.collectData("Mine_secure_resetting");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (id == R.id.fl_home_preview_management){
			//主页面预览管理
			PreviewManagementActivity.toActivity(this);

			try {
				mPresenter.collectData("Mine_secure_preview");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void showSetHandCode(boolean show) {

	}

	@Override
	public void showHandStep(int step) {
		// Steps other than 1 and 2 leave the pads unchanged. INVISIBLE keeps the hidden pad's
		// space, so the visible pad does not shift between steps.
		if (step == 1){
			tvHandCodeSetTitle.setText(R.string.please_create_hand_code);
			lockScreenViewGroup1.setVisibility(View.VISIBLE);
			lockScreenViewGroup2.setVisibility(View.INVISIBLE);
		}else if (step == 2){
			tvHandCodeSetTitle.setText(R.string.please_confirm_hand_code);
			lockScreenViewGroup1.setVisibility(View.INVISIBLE);
			lockScreenViewGroup2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showNumCode(boolean show) {

	}

	@Override
	public void toCheckHandCode(boolean check) {
		// The toggle state is shown only by swapping between the checked and unchecked icons.
		ivOpenHandLock.setImageResource(check ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
	}

	@Override
	public void toCheckNumCode(boolean check) {
		ivOpenNumLock.setImageResource(check ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
	}

	@Override
	public void toShowSafeCode(boolean open) {
		// Closing hides the whole lock-options container with GONE, which removes its space from
		// the scroll list.
		ivOpenLock.setImageResource(open ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
		llSafeLockContainer.setVisibility(open ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onComplete(View view, String pwd) {
		// Identity comparison picks the slot; any other view is ignored.
		if (view == verificationCodeView1){
			mPresenter.setVerificationCode1(pwd);
		}else if (view == verificationCodeView2){
			mPresenter.setVerificationCode2(pwd);
		}
	}
	/**
	 * Every partial change is forwarded as well, so the presenter's copy also tracks deletions,
	 * not just full entries.
	 */
	@Override
	public void onTextChange(View view, String pwd) {
		if (view == verificationCodeView1){
			mPresenter.setVerificationCode1(pwd);
		}else if (view == verificationCodeView2){
			mPresenter.setVerificationCode2(pwd);
		}
	}

	@Override
 	public void toFinish() {
		finish();
	}

	@Override
	public void toShowPage(int showPage, boolean showSkip) {
		// Page 0 clears both digit fields, so a half-typed code is not shown when the numeric page
		// opens again.
		if (showPage == 0){
			tvTitle.setText(R.string.security_management);
			nestedScrollViewMain.setVisibility(View.VISIBLE);
			flHandCodeSet.setVisibility(View.INVISIBLE);
			llNumCode.setVisibility(View.GONE);
			tvSkip.setVisibility(View.GONE);
			verificationCodeView1.setEmpty();
			verificationCodeView2.setEmpty();
		}else if (showPage == 1){

			// The gesture page always starts at step 1 with the skip button hidden.
			tvTitle.setText(R.string.create_hand_code);
			nestedScrollViewMain.setVisibility(View.GONE);
			flHandCodeSet.setVisibility(View.VISIBLE);
			llNumCode.setVisibility(View.GONE);
			showHandStep(1);
			tvSkip.setVisibility(View.GONE);
		}else if (showPage == 2) {
			tvTitle.setText(R.string.set_num_code);
			nestedScrollViewMain.setVisibility(View.GONE);
			flHandCodeSet.setVisibility(View.INVISIBLE);
			llNumCode.setVisibility(View.VISIBLE);
			// Focus and keyboard go to the first field, where entry starts.
			verificationCodeView1.toShowKeyboard();
			tvSkip.setVisibility(showSkip ? View.VISIBLE  : View.GONE);
			// Offering skip also switches the safe lock on through the presenter, passing true
			// where the main toggle passes false.
			if (showSkip){
				mPresenter.toOpenSafeCode(true);
			}
		}
	}

	//2次返回键
	private long touchTime = 0;
	/**
	 * touchTime starts at 0, so the first back press is always more than 2000 ms later and only
	 * records its time. A second press within 2000 ms calls toBack: presses at t and t+1500 leave
	 * the screen, while t and t+2500 just restart the window.
	 */
	private long waitTime = 2000;
	//当再按一次退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every back key-down is consumed by returning true, so the default back handling never
		// runs from here; all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK &&event.getAction() == KeyEvent.ACTION_DOWN) {
			long currentTime = System.currentTimeMillis();
			if ((currentTime - touchTime) >= waitTime) {
				touchTime = currentTime;
			} else {
				if (mPresenter != null) {
					mPresenter.toBack();
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
