/*
 * Activity that hosts the clone phone screens in R.id.content. Its presenter loads the template
 * config and then the user's clone list. setUserCloneState then adds the cloning-in-progress
 * fragment when any phone is cloning, or the start-clone fragment when none is. Fragments read the
 * config through the getters here, which return empty values until the presenter's config has
 * loaded.
 */
package com.almenia.android.ui.function.clone;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.almenia.android.R;
import com.almenia.android.databinding.ActivityClonePhoneBinding;
import com.almenia.android.ui.base.BindMVPActivity;
import com.almenia.data.bean.resp.UserClonePhone;

import java.util.ArrayList;

/**
 * 克隆手机Activity
 */
public class ClonePhoneActivity extends BindMVPActivity<ClonePhoneActivityPresenter, CloningPhoneContract.View, ActivityClonePhoneBinding> implements CloningPhoneContract.View, View.OnClickListener {

    @Override
    public ActivityClonePhoneBinding getBinding() {
        return ActivityClonePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public ClonePhoneActivityPresenter getPresenter() {
        return new ClonePhoneActivityPresenter();
    }

    /**
     * 跳转
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ClonePhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Joins the tip text, the day total taken from the clone list reply and the daily limit taken
     * from the config. For example, a total of 3 and a limit of 5 give the tip followed by "3/5".
     */
    public String getCloneCountTip() {
        if (mPresenter != null && mPresenter.mCloneTemplateConfigRespInfo != null) {
            return getString(R.string.clone_device_count_tip) + mPresenter.UserDayCloneTotal + "/" + mPresenter.mCloneTemplateConfigRespInfo.UserDayCloneLimit;
        }

        return "";
    }


    public String getCloneFunctionIntroduce() {
        if (mPresenter != null && mPresenter.mCloneTemplateConfigRespInfo != null) {
            return mPresenter.mCloneTemplateConfigRespInfo.CloneFunctionIntroduce;
        }

        return "";
    }

    /**
     * Returns 0 before the config has loaded.
     */
    public int getCloneTemplateCount() {
        if (mPresenter != null && mPresenter.mCloneTemplateConfigRespInfo != null) {
            return mPresenter.mCloneTemplateConfigRespInfo.UserTemmplateLimit;
        }

        return 0;
    }

    @Override
    public CloningPhoneContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Sets dark status bar icons, fits the system windows and uses a transparent status bar
        // color.
        ImmersionBar with = ImmersionBar.with(this);
        ImmersionBar immersionBar2 = with.statusBarDarkFont(true);
        immersionBar2.fitsSystemWindows(true).statusBarColor(R.color.tran).init();
    }

    @Override
    public void updateClonePhoneState(ArrayList<UserClonePhone> userClonePhones, ArrayList<UserClonePhone> reloadUserClonePhones) {

    }

    @Override
    public void setUserCloneState(int currNum, ArrayList<UserClonePhone> userClonePhones) {
        // currNum is the number of phones with ReloadState 1. Any positive count opens the cloning
        // view with that list.
        if (currNum > 0){
            //显示克隆中界面
            FragmentUtils.add(getSupportFragmentManager(), CloningPhoneFragment.newInstance(userClonePhones, currNum), R.id.content);
        }else {
            //显示克隆手机界面
            FragmentUtils.add(getSupportFragmentManager(), ClonePhoneFragment.newInstance(), R.id.content);
        }

    }

    public void switchToCloning() {

        //切换到克隆中界面
        FragmentUtils.replace(getSupportFragmentManager(), CloningPhoneFragment.newInstance(null, 0), R.id.content);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {

            finish();
        }
    }
}
