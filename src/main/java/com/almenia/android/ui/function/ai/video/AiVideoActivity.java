/*
 * Hosts the AI video screen: a ViewPager with one titled page holding an AiVideoFragment, built
 * for the order id read from the launching Intent. initView finds the views and starts the storage
 * or media permission request. initData then needs the viewPager that initView found, builds the
 * adapter and asks the presenter to load data. The back icon finishes the activity. Permission
 * results re-run the request only while a denied permission can still be asked for.
 */
package com.almenia.android.ui.function.ai.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AiVideoActivity extends LocalMVPActivity<AiVideoContract.Presenter,AiVideoContract.View> implements AiVideoContract.View, View.OnClickListener{

    private ImageView ivBack;
    private MagicIndicator magicIndicator;


    //tab数据
    private List<String> tabList=new ArrayList<>();
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonFragmentViewPagerAdapter vpAdapter;
    private long mOrderid;
    /**
     * Stores the id under "DeverOrderId", the same key initData reads back, so both strings must
     * stay identical.
     */
    public static void toActivity(Context context,long id){
        Intent intent =  new Intent(context,AiVideoActivity.class);
        intent.putExtra("DeverOrderId",id);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_video;
    }

    @Override
    public AiVideoContract.View getMvpView() {
        return this;
    }


    @Override
    public void setInfo() {

    }

    @Override
    public void initData() {
        // Falls back to 0 when the Intent carries no id, and that 0 is passed on to the fragment.
        mOrderid=getIntent().getLongExtra("DeverOrderId",0);
        tabList.add("忆动光影");
        // The fragment gets the id through its constructor and later hands it to its own presenter
        // as the device id.
        AiVideoFragment aiVideoFragment = new AiVideoFragment(mOrderid);
        fragments.add(aiVideoFragment);
        // fragments and tabList are index-aligned: tab 0 shows the title at tabList[0] and the
        // fragment at fragments[0].
        vpAdapter=new CommonFragmentViewPagerAdapter(getSupportFragmentManager(),fragments,tabList);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(vpAdapter);
        // Runs after the adapter is attached, so the page exists before the presenter starts work.
        mPresenter.initData();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ivBack = findViewById(R.id.iv_activity_ai_video_back);
        magicIndicator = findViewById(R.id.magic_indicator_ai_video);

        viewPager = findViewById(R.id.vp_ai_video);
        // Permissions are requested while the views are set up, before any data is loaded.
        requestPermissions();
    }

    @Override
    public AiVideoContract.Presenter getPresenter() {
        return new AiVideoPresenter();
    }

    /**
     * Builds a tab strip bound to viewPager. Each title is drawn over a rounded 40dp-tall
     * translucent bar, and tapping a title switches the pager to that index.
     */
    private void initMagicIndicator(){
        magicIndicator.setBackgroundResource(R.drawable.bg_s_59ffffff_c8);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 40));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp163));
                indicator.setRoundRadius(UIUtil.dip2px(context,8));
                indicator.setYOffset(UIUtil.dip2px(context,4));
                indicator.setColors(Color.parseColor("#8cffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView title = new ClipPagerTitleView(context);
                title.setText(tabList.get(index));
                title.setTextColor(Color.parseColor("#cc000000"));
                title.setClipColor(Color.parseColor("#000000"));
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                // Spreads the titles evenly across the screen: with one tab on a 1080-px-wide
                // display, each title gets a 1080-px minimum width.
                title.setMinimumWidth(width /tabList.size());
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        // Adjust mode makes the navigator share its width among the titles instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator position in step with the pager's swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_activity_ai_video_back:
                finish();
                break;
        }
    }

    /**
     * Lets onRequestPermissionsResult pick out the results of this activity's own requests.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 100;
    private static String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Returns false at the first permission not granted. A null context or null array counts as
     * all granted.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void requestPermissions() {
        // On Android 13 and above, asks for the three granular media read permissions on every
        // call. Older versions ask for storage read and write only when at least one is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest. permission. READ_MEDIA_AUDIO},REQUEST_CODE_PERMISSIONS);
        }else {
            if(! hasPermissions( this,REQUIRED_PERMISSIONS)){
                ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }
    }

    /**
     * True when some denied entry still shows a rationale, meaning the user has not chosen never
     * to be asked again. The loop stops at the shorter of the two arrays.
     */
    private boolean canAskAgain(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied entry that may still be asked for re-runs the whole request. An empty grantResults array leaves
        // granted true and asks nothing more.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }

            if (!granted && canAskAgain(permissions, grantResults)) {
                requestPermissions();
            }
        }
    }
}
