/*
 * Shows clone progress for a set of phones as a summary line with a progress bar, plus two lists
 * splitting phones still cloning from phones that are done. The phone list and an int arrive
 * through fragment arguments. initData hands them to the presenter, which calls back
 * setUserCloneState and updateClonePhoneState. Both lists use the same adapter type, each with its
 * own instance kept for the fragment's life.
 */
package com.almenia.android.ui.function.clone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almenia.android.databinding.FragmentInCloningBinding;
import com.almenia.android.ui.base.BindMVPFragment;
import com.almenia.data.bean.resp.UserClonePhone;

import java.util.ArrayList;

public class CloningPhoneFragment extends BindMVPFragment<CloningPhonePresenter, CloningPhoneContract.View, FragmentInCloningBinding> implements CloningPhoneContract.View {

    private final CloningStateAdpater cloningStateAdpater = new CloningStateAdpater();
    private final CloningStateAdpater clonedStateAdpater = new CloningStateAdpater();

    public CloningPhoneFragment() {
    }


    @Override
    public FragmentInCloningBinding getBinding() {
        return FragmentInCloningBinding.inflate(getLayoutInflater());
    }

    @Override
    public CloningPhonePresenter getPresenter() {
        return new CloningPhonePresenter();
    }

    /**
     * The int is stored under the key CloningCount, which initData reads back as backupState.
     */
    public static CloningPhoneFragment newInstance(ArrayList<UserClonePhone> clonePhones, int backupState) {

        Bundle args = new Bundle();
        args.putParcelableArrayList("userClonePhones", clonePhones);
        args.putInt("CloningCount", backupState);
        CloningPhoneFragment fragment = new CloningPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CloningPhoneContract.View getMvpView() {
        return this;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Without arguments, the presenter receives a null list and state 0.
        ArrayList<UserClonePhone> clonePhones = null;
        if (getArguments() != null) {
            clonePhones = getArguments().getParcelableArrayList("userClonePhones");
        }
        int backupState = 0;
        if (getArguments() != null) {
            backupState = getArguments().getInt("CloningCount");
        }
        mPresenter.initData(clonePhones, backupState);
        binding.recyclerInCloningDevices.setNestedScrollingEnabled(false);
        binding.recyclerInCloningDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerInClonedDevices.setNestedScrollingEnabled(false);
        binding.recyclerInClonedDevices.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerInCloningDevices.setAdapter(cloningStateAdpater);
        binding.recyclerInClonedDevices.setAdapter(clonedStateAdpater);

    }

    @Override
    public void setUserCloneState(int i, ArrayList<UserClonePhone> userClonePhones) {
        // Phones with ReloadState 1 count as still cloning; all others count as done.
        int total = userClonePhones.size();
        int cloning = 0;
        for (UserClonePhone userClonePhone : userClonePhones) {
            if (userClonePhone.ReloadState == 1) {
                cloning++;
            }
        }
        // Example: 5 phones with 2 in ReloadState 1 give 3 done, text 3/5 and progress 60. If
        // every phone is in state 1, done is 0.
        if (total > cloning) {
            cloning = total - cloning;
        } else {
            cloning = 0;
        }
        binding.tvInCloning.setText("复制中…已完成 " + cloning + "/" + total + "台");
        // Skipped for an empty list to avoid dividing by zero. Integer division floors the result,
        // so 1 of 3 gives 33.
        if (total > 0) {
            binding.barInCloning.setProgress(cloning * 100 / total);
        }
    }

    @Override
    public void updateClonePhoneState(ArrayList<UserClonePhone> cloningBeans, ArrayList<UserClonePhone> clonedBeans) {
        // An empty list hides its group but leaves the adapter's previous items in place, while a
        // non-empty list replaces the adapter's data.
        if (!cloningBeans.isEmpty()) {
            cloningStateAdpater.setNewInstance(cloningBeans);
            binding.groupInCloningDevices.setVisibility(View.VISIBLE);
        } else {
            binding.groupInCloningDevices.setVisibility(View.GONE);
        }
        if (!clonedBeans.isEmpty()) {
            clonedStateAdpater.setNewInstance(clonedBeans);
            binding.groupInClonedDevices.setVisibility(View.VISIBLE);
        } else {
            binding.groupInClonedDevices.setVisibility(View.GONE);
        }
    }
}
