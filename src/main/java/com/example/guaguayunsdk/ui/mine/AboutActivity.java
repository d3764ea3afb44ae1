/*
 * Shows the about screen, whose three rows each open a configured web page and whose back button
 * closes the activity. initView finds the views, and initListener then attaches this activity as
 * their click listener, so initView must run first or the fields are still null. onClick picks the
 * page by comparing the clicked view's id.
 */
package com.example.guaguayunsdk.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalActivity;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.req.WebViewReqInfo;

import com.evtedex.commcon.config.AppPageUrlConfig;

public class AboutActivity extends LocalActivity implements View.OnClickListener {
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
    public RelativeLayout privateLayout,serviceLayout,exceptionsLayout;
    public TextView titleView;
    public ImageView backButton;


    /**
     * Builds the address as the configured URL for the page code plus the query string from a
     * WebViewReqInfo carrying the channel name, and uses titleNmae as the page title.
     */
    public final void openWebPage(int type, String titleNmae) {
        String webType=AppPageUrlConfig.getInstance().getPageUrl(type);
        BaseReqInfo baseReqInfo=new WebViewReqInfo();
        baseReqInfo.ChannelName = ChannelNameCofig.GGyunChange;
        GuaGuaWebViewActivity.toActivity(this, webType+baseReqInfo.mapJsonForWeb(webType.contains("?")),titleNmae);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        titleView.setText("关于我们");
    }

    @Override
    public void initListener() {

        privateLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        exceptionsLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        privateLayout=findViewById(R.id.private_lay);
        serviceLayout=findViewById(R.id.service_lay);
        titleView=findViewById(R.id.title_name);
        backButton=findViewById(R.id.back_img_btn);
        exceptionsLayout=findViewById(R.id.exceptions_lay);
    }

    @Override
    public void onClick(View v) {
        // Each row passes its own page code to openWebPage together with the title text shown
        // there.
        if (v.getId()==privateLayout.getId()){
            openWebPage(7002,"隐私政策");
        }else if (v.getId()==serviceLayout.getId()){
            openWebPage(7001,"服务协议");
        }else if (v.getId()==exceptionsLayout.getId()){
            openWebPage(7003,"免责声明");
        }else if (v.getId()==backButton.getId()){
            finish();
        }

    }
}
