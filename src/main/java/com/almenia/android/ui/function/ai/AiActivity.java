package com.almenia.android.ui.function.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.ai.buy.AiBuyNewActivity;
import com.almenia.android.ui.function.ai.man.AiManActivity;
import com.almenia.android.ui.function.ai.pic.AiPicActivity;
import com.almenia.android.ui.function.ai.secetchat.AiSecretChatActivity;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * Hub screen with four AI entries. Each entry shows only when the device model supports its
 * function code. Opening one passes the same device on under "userMobileDevice".
 */
public class AiActivity extends LocalMVPActivity<AiContract.Presenter, AiContract.View>
        implements AiContract.View, View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivPic;
    private ImageView ivSecretChat;
    private ImageView ivBuy;
    private ImageView ivChat;

    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AiActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public AiContract.Presenter getPresenter() {
        return new AiPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai;
    }

    @Override
    public AiContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The extras must carry the device under "userMobileDevice". The presenter reads it and
        // then calls setInfo to decide which entries are visible.
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivBuy.setOnClickListener(this);
        ivChat.setOnClickListener(this);
        ivPic.setOnClickListener(this);
        ivSecretChat.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_ai_back);
        ivBuy = findViewById(R.id.iv_ai_buy);
        ivChat = findViewById(R.id.iv_ai_chat);
        ivPic = findViewById(R.id.iv_ai_pic);
        ivSecretChat = findViewById(R.id.iv_ai_secret_chat);
        animLogo(ivChat);

        animLogo(ivBuy);
        animLogo(ivPic);
        animLogo(ivSecretChat);
    }

    private void animLogo(ImageView iv) {

        // Offsets are pixels relative to the view. X stays fixed and only Y moves, by up to 10 px.
        TranslateAnimation animation = new TranslateAnimation(iv.getWidth(), iv.getWidth(), iv.getHeight()
                , iv.getHeight() + 10);
        // The sine makes Y swing between height-10 and height+10 px. Six cycles in 10000 ms is
        // about one bob every 1.67 s.
        animation.setInterpolator(new CycleInterpolator(6));//重复次数
        animation.setRepeatCount(Animation.INFINITE);//无限重复
        animation.setDuration(10000);
        iv.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The presenter may refuse an entry with a toast. The statistics tag is still recorded
        // either way.
        switch (v.getId()) {
            case R.id.iv_activity_ai_back:
                finish();
                break;
            case R.id.iv_ai_buy:
                mPresenter.toAiBuy();
                mPresenter.collectData("shopping");
                break;
            case R.id.iv_ai_chat:
                mPresenter.toAiMan();
                mPresenter.collectData("MetaHuman");
                break;
            case R.id.iv_ai_pic:
                mPresenter.toAiPic();
                mPresenter.collectData("AIvideo");
                break;
            case R.id.iv_ai_secret_chat:
                mPresenter.toAiSecret();
                mPresenter.collectData("AIwhisper");
                break;
            default:
                break;
        }
    }

    /**
     * Called by the presenter only after its checks pass. The device is forwarded under the same
     * key this screen receives it by.
     */
    @Override
    public void toAiBuy(UserMobileDevice info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userMobileDevice", info);
        AiBuyNewActivity.toActivity(this, bundle);
    }

    @Override
    public void toAiMan(UserMobileDevice info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userMobileDevice", info);
        AiManActivity.toActivity(this, bundle);
    }

    @Override
    public void toAiPic(UserMobileDevice info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userMobileDevice", info);
        AiPicActivity.toActivity(this, bundle);
    }

    @Override
    public void toAiSecret(UserMobileDevice info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userMobileDevice", info);
        AiSecretChatActivity.toActivity(this, bundle);
    }

    /**
     * The codes map to entries: 100101 chat, 100102 pic, 100103 buy, 100104 secret chat.
     * Unsupported entries are GONE, so they take no space.
     */
    @Override
    public void setInfo(long id) {

        if (PreManager.getInstance().getModelIdFunction(id, "100103")) {
            ivBuy.setVisibility(View.VISIBLE);
        } else {
            ivBuy.setVisibility(View.GONE);
        }
        if (PreManager.getInstance().getModelIdFunction(id, "100101")) {
            ivChat.setVisibility(View.VISIBLE);
        } else {
            ivChat.setVisibility(View.GONE);
        }
        if (PreManager.getInstance().getModelIdFunction(id, "100102")) {
            ivPic.setVisibility(View.VISIBLE);
        } else {
            ivPic.setVisibility(View.GONE);
        }
        if (PreManager.getInstance().getModelIdFunction(id, "100104")) {
            ivSecretChat.setVisibility(View.VISIBLE);
        } else {
            ivSecretChat.setVisibility(View.GONE);
        }
    }
}
