/*
 * Shows a looping carousel of ad images for AdInfo items and turns taps into navigation. The inner
 * adapter binds each item as a still image or a GIF depending on AdType. Page selection sets the
 * autoplay delay from that ad's PlayTime. A tap goes first to an optional outside listener, then
 * to a jump chosen by JumpType. The corner radius and center-inside flag are read at bind time, so
 * they should be set before data is supplied.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.model.UserManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;


public class MyAdBanner extends Banner<AdInfo,BannerImageAdapter<AdInfo>>
        implements OnPageChangeListener,OnBannerListener<AdInfo> {


    public MyAdBanner(Context context) {
        super(context);
        init();
    }

    public MyAdBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyAdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Binds one ad. AdType 1 loads a still image, which is rounded through ImageLoadManager when
     * mCorner is above 1, so 0 or 1 gives square corners. Any other AdType loads the URL as an
     * animated GIF. Load exceptions are only printed.
     */
    private final BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<AdInfo>(new ArrayList<>()) {
        @Override
        public void onBindView(final BannerImageHolder holder, AdInfo data, int position, int size) {
            try {
                if(data.AdType == 1){
                    if(imageCenterInside){
                        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                    if(mCorner > 1){
                        ImageLoadManager.getImageLoad().loadRoundImage(getContext(),holder.imageView,data.AdUrl,mCorner);
                    }else {
                        Glide.with(holder.itemView).load(data.AdUrl).into(holder.imageView);
                    }
                }else{
                    Glide.with(holder.itemView)
                            .asGif()
                            .load(data.AdUrl)
                            .into(holder.imageView);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shared by every constructor: installs the adapter and the rectangle indicator, and registers
     * this view as both the page listener and the click listener, so its own callbacks drive
     * timing and navigation.
     */
    private void init() {
        //图片加载自己实现
        setAdapter(bannerImageAdapter);
        //设置指示器
        setIndicator(new RectangleIndicator(getContext()));
        addOnPageChangeListener(this);
        //设置点击事件
        setOnBannerListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each ad sets its own display time. PlayTime is in seconds, so PlayTime 4 gives a 4000 ms
     * loop delay before autoplay is restarted.
     */
    @Override
    public void onPageSelected(int position) {
        AdInfo bean = (AdInfo) getAdapter().getData(position);
        if(bean!=null){
            setLoopTime(bean.PlayTime*1000);
            start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * The outside listener runs before any built-in jump. Navigation needs a non-blank JumpUrl:
     * JumpType 1 opens it outside the app, 2 opens it in the in-app web page, and 5 starts the
     * mini-game screen only for one fixed keyword. Other types do nothing.
     */
    @Override
    public void OnBannerClick(AdInfo data, int position) {
        if(data!=null){
            if(onAdClickListener!=null){
                onAdClickListener.onAdClick(data,position);//自由扩展
            }
        }
        if(data!=null&&!StringUtil.isBlank(data.JumpUrl)){
                switch (data.JumpType){
                    case 1://客服
                        toCustomService(data.JumpUrl);
                        break;
                    case 2://跳app内部的web
                        BaseReqInfo reqInfo = new WebViewReqInfo();
                        // The parameters from WebViewReqInfo are appended to the URL, and
                        // mapJsonForWeb is told whether the URL already contains "?", for example
                        // true for a URL ending in "?id=1".
                        toBuyWeb(data.JumpUrl+ reqInfo.mapJsonForWeb(data.JumpUrl.contains("?")));
                        break;
                    case 5://小游戏
                        if(!StringUtil.isBlank(data.JumpUrl)&&data.JumpUrl.equals("guaguayun")){
                            // Passes the current user's JWT token and user id from UserManager to
                            // the mini-game launcher.
                            GgYunHomeActivity.launch(getContext(), UserManager.getInstance().getJWTToken(),UserManager.getInstance().getUserId());
                        }
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Corner radius for still images; only values above 1 give rounded corners.
     */
    private int mCorner;
    public void setCorner(int corner) {
        this.mCorner = corner;
    }






    /**
     * Optional callback, called on every non-null tap before the built-in navigation.
     */
    private MyAdBanner.OnAdClickListener onAdClickListener;
    public void setOnAdClickListener(MyAdBanner.OnAdClickListener onAdClickListener) {
        this.onAdClickListener = onAdClickListener;
    }

    public interface OnAdClickListener {
        void onAdClick(AdInfo data, int position);
    }

    /**
     * 在应用内网页中打开链接
     * @param jumpUrl 链接地址
     */
    public void toBuyWeb(String jumpUrl) {
        // Blank links are ignored rather than opening an empty web page.
        if(StringUtil.isBlank(jumpUrl)){
            return;
        }
        WebViewActivity.toActivity(getContext(), jumpUrl);
    }


    /**
     * Opens the link through an ACTION_VIEW intent and lets the system pick a handler such as a
     * browser. Any exception, for example when no app handles the URI, is caught and reported with
     * a toast.
     */
    public void toCustomService(String kefuUrl) {
        if (StringUtil.isBlank(kefuUrl)) return;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);//action表明动作, 打开系统浏览器
            Uri content_url = Uri.parse(kefuUrl);   //地址
            intent.setData(content_url);  //设置data
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            e.printStackTrace();
        }
    }

    /**
     * When true, still images use CENTER_INSIDE. The flag is read at bind time, so it only applies
     * to items bound after it is set.
     */
    private boolean imageCenterInside = false;
    public void setImageCenterInside(boolean imageCenterInside) {
        this.imageCenterInside = imageCenterInside;
    }

}
