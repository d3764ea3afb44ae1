/*
 * User-center fragment that shows the user's name and id above a four-column grid of service
 * entries. initView builds the grid and its adapter, initListener attaches the item click handler
 * to that adapter, and initData asks MinePresenterImpl for the entries. The presenter answers
 * through showServiceList, which fills the grid and the user fields. A tap opens AboutActivity for
 * the about entry and a web page for every other entry.
 */
package com.example.guaguayunsdk.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.guaguayunsdk.adpter.MineServiceAdapter;
import com.example.guaguayunsdk.bean.MineServiceBean;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.guaguayun.sdk.R;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.model.GuaGuaUserManager;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class MineFrament extends BaseMVPFragment<MineContract.MinePresenter, MineContract.MineView> implements MineContract.MineView {

    public TextView userNameView;
    public TextView userIdView;
    public RecyclerView serviceRecyclerView;
    public MineServiceAdapter serviceAdapter;


    @Override
    public void dismissWait() {

    }

    @Override
    public MineContract.MinePresenter getPresenter() {
        // A new presenter instance is built each time this is called.
        return new MinePresenterImpl();
    }

    @Override
    public MineContract.MineView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_center;
    }

    @Override
    public void initData() {
        mPresenter.loadServices();
    }

    @Override
    public void initListener() {
        // serviceAdapter must already exist, so initView has to run before this.
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In these entries serviceUrl holds the display label, not a URL; the about entry
                // is found by its label text, and equals throws if an entry's label is null.
                if (serviceAdapter.getData().get(position).serviceUrl.equals("关于我们")){
                    AboutActivity.start(getContext());
                }else {
                    // serviceName carries the page URL set by the presenter, and the label is used
                    // as the page title.
                    String webTypes=serviceAdapter.getData().get(position).serviceName;
                    BaseReqInfo baseReqInfo=new WebViewReqInfo();
                    baseReqInfo.ChannelName = ChannelNameCofig.GGyunChange;
                    GuaGuaWebViewActivity.toActivity(getContext(), webTypes+baseReqInfo.mapJsonForWeb(webTypes.contains("?")),serviceAdapter.getData().get(position).serviceUrl);
                }
            }
        });
    }

    @Override
    public void initView() {
        userNameView=mContentView.findViewById(R.id.user_name);
        userIdView=mContentView.findViewById(R.id.user_id);
        serviceRecyclerView=mContentView.findViewById(R.id.orther_service_rv);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),4);
        serviceRecyclerView.setLayoutManager(gridLayoutManager);
        serviceAdapter=new MineServiceAdapter();
        serviceRecyclerView.setAdapter(serviceAdapter);

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showDialog(String title, String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void showServiceList(List<MineServiceBean> services) {
        // Replaces the grid data; the name and id are read from GuaGuaUserManager at this point,
        // not when the view is created.
        serviceAdapter.setList(services);
        userNameView.setText(GuaGuaUserManager.getInstance().getUserName());
        userIdView.setText("id:"+GuaGuaUserManager.getInstance().getUserId());
    }

}
