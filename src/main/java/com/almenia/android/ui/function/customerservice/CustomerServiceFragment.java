/*
 * Fragment that shows a web page inside a swipe-refresh layout. initData asks the presenter for
 * the page, and the presenter builds the URL and calls loadWeb synchronously, which creates the
 * web view inside mSrfly. Resume, pause and view destruction are then forwarded to that web view.
 * Those lifecycle methods rely on loadWeb having run first, since mBridgeWebView is only set
 * there.
 */
package com.almenia.android.ui.function.customerservice;

import android.view.View;

import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;
import com.almenia.android.R;
import com.almenia.android.ui.web.CustomWebView;

public class CustomerServiceFragment extends
        BaseMVPFragment<CustomerServiceFragmentContract.Presenter, CustomerServiceFragmentContract.View>
        implements CustomerServiceFragmentContract.View, View.OnClickListener {

    /**
     * Tag
     */
    private final String TAG = CustomerServiceFragment.class.getSimpleName();
    private WebSwipeRefreshLayout mSrfly;
    private CustomWebView mBridgeWebView;

    @Override
    public CustomerServiceFragmentContract.Presenter getPresenter() {
        return new CustomerServiceFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    public CustomerServiceFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        // Must run before loadWeb, which passes mSrfly as the web view's container.
        mSrfly = (WebSwipeRefreshLayout) mContentView.findViewById(R.id.swrf_ly);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        //加载web页面
        mPresenter.loadWeb();
    }

    @Override
    public void loadWeb(String url) {
        // The error layout is passed so the web view can show it when the page fails to load.
        mBridgeWebView = CustomWebView.build(this,mSrfly, R.layout.web_error_page_zx, url, null);
        mBridgeWebView.setDefaultFontType();
    }

    @Override
    public void onResume() {
        mBridgeWebView.onResumeP();
        super.onResume();
    }

    @Override
    public void onPause() {
        mBridgeWebView.onPauseP();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mBridgeWebView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
