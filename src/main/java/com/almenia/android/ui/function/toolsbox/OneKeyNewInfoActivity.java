package com.almenia.android.ui.function.toolsbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.BaseActivity;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;
import com.almenia.data.bean.resp.PhoneParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 新机参数: shows the parameters of a scheme or store model (extra "PhoneParam") for the device
 * (extra "MobileDevice"); "edit" true opens a saved scheme, false a new one. The vendor comes from
 * the extra "Vendor" when the store passes one.
 */
public class OneKeyNewInfoActivity extends BaseActivity implements View.OnClickListener {

    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OneKeyNewInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_new_info;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.tran).init();
        findViewById(R.id.magic_indicator_one_key_new_info).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(extras);
        fragments.add(fragment);
        titles.add(getString(R.string.simulation_model));
        ViewPager viewPager = findViewById(R.id.vp_one_key_new_info);
        viewPager.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_activity_one_key_new_info_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_one_key_new_info_back) {
            finish();
        }
    }

    /**
     * The parameter page: each field of the PhoneParam in its row.
     */
    public static class InfoFragment extends Fragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_one_key_new_info, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            Bundle args = getArguments();
            PhoneParam param = args == null ? null : args.getParcelable("PhoneParam");
            if (param == null) {
                return;
            }
            String vendor = args.getString("Vendor");
            set(view, R.id.et_activity_one_key_new_info_scheme, param.SchemeName);
            set(view, R.id.et_activity_one_key_new_info_vendor, vendor == null || vendor.isEmpty() ? param.Vendor : vendor);
            set(view, R.id.et_activity_one_key_new_info_unit_type, param.PhoneModel);
            set(view, R.id.et_activity_one_key_new_info_serial, param.SerialNumber);
            set(view, R.id.et_activity_one_key_new_info_imei, param.IMEI);
            set(view, R.id.tv_activity_one_key_new_info_imsi, param.IMSI);
            set(view, R.id.et_activity_one_key_new_info_iccdi, param.ICCID);
            set(view, R.id.et_activity_one_key_new_info_mobile_number, param.PhoneNumber);
            set(view, R.id.et_activity_one_key_new_info_wifi_name, param.WIFI);
            set(view, R.id.tv_activity_one_key_new_info_oaid, param.OAID);
            set(view, R.id.tv_activity_one_key_new_info_country, param.CountryCode);
            set(view, R.id.tv_activity_one_key_new_info_operator, param.MobileName);
            set(view, R.id.tv_activity_one_key_new_info_systemversion, param.SystemVersion);
            view.findViewById(R.id.iv_activity_one_key_new_info_sim_check).setSelected(param.IsSIM);
        }

        private static void set(View root, int id, String text) {
            ((TextView) root.findViewById(id)).setText(text == null ? "" : text);
        }
    }
}
