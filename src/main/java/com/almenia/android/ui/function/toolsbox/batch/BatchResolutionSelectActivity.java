/*
 * Screen for choosing devices in batch, grouped under tabs built from a model map, before opening
 * a batch resolution or batch system change screen. It is a passive view: the presenter is created
 * in getPresenter and started in initData with the launch extras. The presenter then pushes tabs
 * through initMagic, group rows through setGroupList and setItemData, and the count and title
 * through the other setters. Taps on tabs, group rows, check icons, child items, select-all and
 * next go to the presenter, and another screen opens only via toNextResolutionActivity or
 * toChangeSystemActivity.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemActivity;
import com.almenia.android.ui.function.yunphone.inf.AllRestartSetRvAdapterChildItemClickListener;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetRvAdapter;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.ModelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * @ Describe 设置手机分辨率--选择手机页面
 */
public class BatchResolutionSelectActivity extends LocalMVPActivity<BatchResolutionSelectContract.Presenter, BatchResolutionSelectContract.View>
        implements BatchResolutionSelectContract.View,View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;



    private MagicIndicator magicIndicator;

    private TextView tvAllSelect;

    private RecyclerView recyclerView;
    private TextView tvSelectCount;
    private TextView tvNext;
    /** 数据适配器 */
    private AllRestartSetRvAdapter adapter;

    /**
     * 设置默认Presenter
     */
    @Override
    public BatchResolutionSelectContract.Presenter getPresenter() {
        return new BatchResolutionSelectPresenter();
    }

    /**
     * Starts this screen with the given extras; the whole bundle is later handed to the
     * presenter's init, so it must carry whatever that method reads.
     */
    public static void toActivity(Context context, Bundle bundle){
        Intent intent=new Intent(context,BatchResolutionSelectActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Sets the AutoSize design canvas to 360 by 780 dp before the layout id is returned, so
        // the density conversion done in getResources scales against that size.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.activity_batch_resolution_select;
    }

    @Override
    public BatchResolutionSelectContract.View getMvpView() {
        return this;
    }




    @Override
    public Resources getResources() {
        // Each call converts global density for this resources object; on the UI thread
        // runOnUiThread runs the conversion at once, while from any other thread it is only posted
        // and may run after the caller has used the returned resources.
        Resources res = super.getResources();
        runOnUiThread(new Runnable() {
            public void run() {
                AutoSizeCompat.autoConvertDensityOfGlobal(res);
            }
        });
        return super.getResources();
    }

    @Override
    public void initData() {
        // The launch extras go straight to the presenter, which fills the screen through the View
        // methods of the contract.
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        // All three views share onClick, which dispatches on the view id.
        ivBack.setOnClickListener(this);
        tvAllSelect.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        //RecyclerView item中子View的点击事件
        adapter.addChildClickViewIds(R.id.vg_activity_all_restart_set, R.id.iv_activity_all_restart_set_item_select);
        // Only the two ids registered just above reach this listener: a tap on the group body
        // toggles its fold state here, while a tap on the group check icon is decided by the
        // presenter.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.vg_activity_all_restart_set: {
                        // The open flag lives on the bean itself, so the fold state survives
                        // rebinding; setData with the same bean at the same position redraws just
                        // that row.
                        if (BatchResolutionSelectActivity.this.adapter.getData().get(position).isOpen) {
                            BatchResolutionSelectActivity.this.adapter.getData().get(position).isOpen = false;
                        } else {
                            BatchResolutionSelectActivity.this.adapter.getData().get(position).isOpen = true;
                        }
                        BatchResolutionSelectActivity.this.adapter.setData(position, BatchResolutionSelectActivity.this.adapter.getData().get(position));
                        break;
                    }
                    case R.id.iv_activity_all_restart_set_item_select: {
                        mPresenter.toChangeGroupSelectStatus(position);
                        break;
                    }
                }
            }
        });

        // Taps inside a group's child rows arrive with both indexes, for example group 1 and child
        // 0, and are passed unchanged to the presenter.
        adapter.setMyChildItemClickListener(new AllRestartSetRvAdapterChildItemClickListener() {
            @Override
            public void childItemClick(int groupPosition, int childPosition) {
                mPresenter.toChangeChildStatus(groupPosition,childPosition);
            }
        });
    }

    /**
     * 初始化 MagicIndicator
     */
    @Override
    public void initMagic(SortedMap<Long, ModelInfo> mDataList) {
        // Rebuilds the whole tab strip on each call; tabs follow the map's ascending key order.
        magicIndicator.setBackgroundResource(R.drawable.bg_s_3fffffff_c9);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null map gives zero tabs, so no title view is requested and the loop below
                // never walks a null map.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The white rounded indicator is sized from the dp34 and dp104 dimensions, the
                // latter also being each title's minimum width, so the bar covers one title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp34));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp104));
                indicator.setRoundRadius((float) UIUtil.dip2px(context, 6.0));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ClipPagerTitleView colorTransitionPagerTitleView = new ClipPagerTitleView(context);
                // A sorted map has no index access, so the title is found by walking its values:
                // for tab i = 2 the loop stops on the third value, and if i is past the end the
                // title stays empty.
                String groupName = "";
                int position = 0;
                for (ModelInfo modelInfo : mDataList.values()){
                    position ++;
                    if (position == i + 1){
                        groupName = modelInfo.GroupName;
                        break;
                    }
                }

                colorTransitionPagerTitleView.setText(groupName);
                colorTransitionPagerTitleView.setTextSize((float) UIUtil.dip2px(context, 14.0));
                colorTransitionPagerTitleView.setTextColor(Color.parseColor("#2f383d"));
                colorTransitionPagerTitleView.setClipColor(Color.parseColor("#0289fa"));

                WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                manager.getDefaultDisplay().getWidth();
                colorTransitionPagerTitleView.setMinimumWidth((int) context.getResources().getDimension(R.dimen.dp104));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click only reports the tab index; the indicator itself moves only
                        // when setModelIDType is called.
                        mPresenter.clicktab(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        // Adjust mode spreads the titles over the full width instead of letting them scroll, and
        // with follow-touch off the indicator jumps to a tab rather than tracking a drag.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setEnablePivotScroll(true);
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();

        ivBack = findViewById(R.id.iv_activity_br_back);
        tvTitle = findViewById(R.id.tv_activity_br_title);
        magicIndicator = findViewById(R.id.magic_indicator_activity_br);
        tvAllSelect = findViewById(R.id.tv_activity_br_all_select);
        recyclerView = findViewById(R.id.rv_activity_br_group_list);
        tvSelectCount = findViewById(R.id.tv_activity_br_select_count);
        tvNext = findViewById(R.id.tv_activity_br_next);

        // The adapter is created here, so initListener and the setters that use it depend on
        // initView having run; setGroupList and setItemData check for a null adapter, the other
        // setters do not.
        adapter = new AllRestartSetRvAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_br_back:{
                finish();
                break;
            }
            case R.id.tv_activity_br_all_select:{
                mPresenter.setGroupAllSelect();
                break;
            }
            case R.id.tv_activity_br_next:{
                // The presenter's current selection is checked first, so an empty selection shows
                // the hint instead of calling toNext.
                Set<Long> selectIds = mPresenter.selectIds();
                if(selectIds.size()>0){
                    mPresenter.toNext();
                }else {
                    Toaster.show(getResources().getString(R.string.please_choose_host));
                }
                break;
            }
        }
    }

    @Override
    public void setAdapterSelectIds(Set<Long> selectIds) {
        adapter.setSelectIds(selectIds);
    }

    @Override
    public void setGroupList(List<NewGroupManagerListBean> dataList) {
        if(adapter!=null) {
            // setList replaces the whole list, while setItemData below swaps one row in place.
            adapter.setList(dataList);
        }
    }

    @Override
    public void setItemData(int position, NewGroupManagerListBean bean) {
        if(adapter!=null) {
            adapter.setData(position,bean);
        }
    }

    @Override
    public void setModelIDType(int modelIDType) {
        magicIndicator.setVisibility(View.VISIBLE);
        try {
            if (magicIndicator != null){
                CommonNavigator commonNavigator = (CommonNavigator) magicIndicator.getNavigator();
                if (commonNavigator != null){
                    // The value is used as a tab index: onPageSelected moves the indicator there
                    // and the adapter refresh rebuilds the titles; an IndexOutOfBoundsException
                    // from this is caught and only logged.
                    commonNavigator.onPageSelected(modelIDType);
                    commonNavigator.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setQuality(int Quality) {

    }

    @Override
    public void setSelectCount(int seslectCount) {
        // Three runs in the same blue are joined and parsed as HTML: with a count of 5 the text
        // reads the selected label, then 5, then the ard string.
        String countStr = "<font color='#5578fd'>"+getResources().getString(R.string.selected)+"</font>" +
                "<font color='#5578fd'>"+seslectCount+"</font>"+"<font color='#5578fd'>"+getResources().getString(R.string.ard)+"</font>";
        tvSelectCount.setText(Html.fromHtml(countStr));
    }

    @Override
    public void setType(int type) {
        switch (type){
            // 12 shows the batch resolution title and 14 the batch system change title; any other
            // value leaves the title as the layout set it.
            case 12:{
                tvTitle.setText(R.string.batch_resolution);
                break;
            }
            case 14:{
                tvTitle.setText(R.string.batch_change_system);
                break;
            }
        }
    }

    @Override
    public void showToastPleaseSelect() {
        // Shows the same hint as the empty-selection checks in onClick and the navigation methods,
        // for the presenter to raise on its own.
        Toaster.show(getString(R.string.please_choose_host));
    }

    @Override
    public void toChangeSystemActivity(ArrayList<MobileDevice> selectDevices, ArrayList<DeviceSystemImageListBean> systemList) {
        // An empty device list shows the same hint as an empty selection, so the next screen is
        // never opened with nothing to act on.
        if(selectDevices.size()==0){
            Toaster.show(getResources().getString(R.string.please_choose_host));
        }else {
            Bundle bundle = new Bundle();
            // Both lists are stored as parcelable array lists under fixed keys, which requires
            // MobileDevice and DeviceSystemImageListBean to be Parcelable.
            bundle.putParcelableArrayList("selectDevices",selectDevices);
            bundle.putParcelableArrayList("systemList",systemList);
            BatchSystemActivity.toActivity(this,bundle);
        }
    }

    @Override
    public void toFinish() {
        finish();
    }

    @Override
    public void toNextResolutionActivity(ArrayList<MobileDevice> selectDevice, long modelID) {

        // Same empty check as toChangeSystemActivity, applied before the resolution screen is
        // opened.
        if(selectDevice.size()==0){
            Toaster.show(getResources().getString(R.string.please_choose_host));
        }else {
            Bundle bundle = new Bundle();
            // The chosen model id travels in the same bundle as the devices, under the modelID
            // key.
            bundle.putLong("modelID",modelID);
            bundle.putParcelableArrayList("selectDevices",selectDevice);
            BatchResolutionActivity.toActivity(this,bundle);
        }
    }
}
