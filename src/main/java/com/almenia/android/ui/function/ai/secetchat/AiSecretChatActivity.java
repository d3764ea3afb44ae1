/*
 * Screen for one device's AI encrypted-chat settings: it binds its views, then passes the launch
 * extras to the presenter, which loads the config and sends it back through setInfo. Clicks on the
 * toggle, intro and settings icons go to the presenter along with a statistics event id. The
 * presenter answers through the View callbacks: setIsAIEncryChat, showIntro, showTypeDlg and
 * toFinish. The banner is started and stopped with onStart and onStop and destroyed in onDestroy.
 * The view fields stay null until initView assigns them, so listeners and setInfo depend on it
 * having run first.
 */
package com.almenia.android.ui.function.ai.secetchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupPosition;
import com.almenia.android.R;
import com.almenia.android.ui.function.ai.secetchat.dlg.AiChatTypeDlg;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.pop.TipsPopup;
import com.almenia.data.bean.resp.AIScript;
import com.almenia.data.bean.resp.GetAIEncryChatConfigReqInfoResInfo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class AiSecretChatActivity extends LocalMVPActivity<AiSecretContract.Presenter, AiSecretContract.View> implements AiSecretContract.View, View.OnClickListener {

    /**
     * Image carousel of URL strings, filled from the config's RotatingImgList in setInfo and
     * driven by the activity lifecycle methods below.
     */
    private Banner<String, BannerImageAdapter<String>> banner;
    private ImageView ivBack;
    private ImageView ivIntro;
    private TextView tvContent;
    private ImageView ivOpenAll;
    private ImageView ivChatSet;
    private TextView tvOpen1;
    private TextView tvOpen2;
    private TextView tvOpen1Intro;
    private TextView tvOpen2Intro;
    private FrameLayout flFunction;

    /**
     * Creates a fresh presenter instance on every call.
     */
    @Override
    public AiSecretContract.Presenter getPresenter() {
        return new AiSecretPresenter();
    }

    /**
     * Callers must put a UserMobileDevice parcelable under the key userMobileDevice in the bundle.
     * Without it the presenter never requests the config, so the screen stays empty and most
     * actions do nothing.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AiSecretChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_secret_chat;
    }

    @Override
    public AiSecretContract.View getMvpView() {
        return this;
    }

    /**
     * Hands the launch extras to the presenter, which starts the config request.
     */
    @Override
    public void initData() {
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivIntro.setOnClickListener(this);
        ivOpenAll.setOnClickListener(this);
        ivChatSet.setOnClickListener(this);

        tvOpen1.setOnClickListener(this);
        tvOpen2.setOnClickListener(this);

        tvOpen1Intro.setOnClickListener(this);
        tvOpen2Intro.setOnClickListener(this);
    }

    /**
     * Sets a transparent status bar with dark icons, binds the views and gives the banner an
     * adapter over an empty list. The real image URLs arrive later through setInfo.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.tran)
                .init();

        ivBack = (ImageView) findViewById(R.id.iv_activity_ai_secret_chat_back);
        ivIntro = (ImageView) findViewById(R.id.iv_activity_ai_secret_chat_intro);
        banner = (Banner<String, BannerImageAdapter<String>>) findViewById(R.id.banner_activity_ai_secret_chat);
        tvContent = (TextView) findViewById(R.id.iv_activity_ai_secret_chat_content);
        ivOpenAll = (ImageView) findViewById(R.id.iv_activity_ai_secret_chat_open_all);
        ivChatSet = (ImageView) findViewById(R.id.iv_activity_ai_secret_chat_set);

        tvOpen1 = (TextView) findViewById(R.id.tv_activity_ai_secret_chat_open1);
        tvOpen2 = (TextView) findViewById(R.id.tv_activity_ai_secret_chat_open2);
        tvOpen1Intro = (TextView) findViewById(R.id.tv_activity_ai_secret_chat_open1_pop);
        tvOpen2Intro = (TextView) findViewById(R.id.tv_activity_ai_secret_chat_open2_pop);
        flFunction = (FrameLayout) findViewById(R.id.fl_activity_ai_secret_chat_function);


        // Lets the banner follow this activity's lifecycle as well as the explicit start and stop
        // calls below.
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(new BannerImageAdapter<String>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Exceptions thrown while starting a load, such as from Glide.with, are printed
                // rather than propagated, so one bad item does not crash the carousel.
                try {
                    Glide.with(holder.itemView)
                            .load(data)
                            .transform(new CenterCrop())
                            .into(holder.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Routes clicks by view id. Each presenter-backed action also records a statistics event with
     * a fixed id, right after the call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows a tips popup anchored to the function area and placed above it. It is
            // destroyed when dismissed and closes on a touch outside it.
            case R.id.tv_activity_ai_secret_chat_open1_pop:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .atView(flFunction)
                        .dismissOnTouchOutside(true)
                        .popupPosition(PopupPosition.Top)
                        .asCustom(new TipsPopup(this, "提示文字提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字" +
                                "提示文字"))
                        .show();
                break;

            case R.id.iv_activity_ai_secret_chat_back:
                finish();
                break;

            // The presenter opens the usage description only if a non-blank UseDesc is already
            // loaded. The event is recorded either way.
            case R.id.iv_activity_ai_secret_chat_intro:
                mPresenter.showIntro();
                mPresenter.collectData("AIwhisper_instructions");
                break;

            // Asks the presenter to flip the encrypted-chat switch. The icon changes only after
            // the server confirms.
            case R.id.iv_activity_ai_secret_chat_open_all:
                mPresenter.toAllSwitch();
                mPresenter.collectData("AIwhisper_toggle");
                break;

            // Shows the script-type dialog, or a toast if the config has not loaded yet.
            case R.id.iv_activity_ai_secret_chat_set:
                mPresenter.showTypeDlg();
                mPresenter.collectData("AIwhisper_settings");
                break;
            default:
                break;
        }
    }

    /**
     * The null checks in these lifecycle methods guard against a banner that initView has not
     * bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stop();
        }
    }


    /**
     * Applies the loaded config: the toggle icon from IsAIEncryChat, the banner images when the
     * list is non-empty, and the description text. A null info leaves the screen unchanged.
     */
    @Override
    public void setInfo(GetAIEncryChatConfigReqInfoResInfo info) {
        if (info != null) {
            ivOpenAll.setImageResource(info.IsAIEncryChat ? R.drawable.icon_ai_secret_chat_open : R.drawable.icon_ai_secret_chat_close);

            if (!Util.isCollectionEmpty(info.RotatingImgList)) {
                banner.setDatas(info.RotatingImgList);
                // AppRotatingSecond is in seconds and the banner takes milliseconds, so 3 becomes
                // 3000. Zero or a negative value keeps the banner's current interval.
                if (info.AppRotatingSecond > 0) {
                    banner.setLoopTime(info.AppRotatingSecond * 1000);
                }
            }

            // A blank or null FunctionInfo clears the text instead of showing whitespace.
            tvContent.setText(!StringUtil.isBlank(info.FunctionInfo) ? info.FunctionInfo : "");
        }
    }

    /**
     * Called after a successful toggle to redraw the switch icon.
     */
    @Override
    public void setIsAIEncryChat(boolean isAIEncryChat) {
        ivOpenAll.setImageResource(isAIEncryChat ? R.drawable.icon_ai_secret_chat_open : R.drawable.icon_ai_secret_chat_close);
    }

    /**
     * Opens the usage description in a web view activity.
     */
    @Override
    public void showIntro(String useDesc) {
        WebViewActivity.toActivity(this, useDesc);
    }

    /**
     * Opens the dialog preselected with the current script type and expiry. On confirm the chosen
     * pair goes back to the presenter, which skips the request if nothing changed. The dialog
     * constructor takes its arguments in a different order from this method's parameters.
     */
    @Override
    public void showTypeDlg(List<AIScript> aiScriptList, int scriptType, List<Integer> msgExpireSecondList, int msgExpireSecond) {
        new AiChatTypeDlg(this, scriptType, aiScriptList, msgExpireSecond, msgExpireSecondList, new AiChatTypeDlg.AiChatTypeDlgCallBack() {
            @Override
            public void ok(int type, int msgEpireSecond) {
                mPresenter.changeScriptType(type, msgEpireSecond);
            }
        }).show();
    }

    /**
     * Called by the presenter when the config request fails, closing the screen.
     */
    @Override
    public void toFinish() {
        finish();
    }
}
