/*
 * A full-screen settings dialog for picture quality, frame rate and resolution, built on an MVP
 * base class in which QualitySetPresenter holds the selection state and this class acts as the
 * view. initData hands the device info and ModelID to the presenter. The view methods (setQlist,
 * setFpsList, setResolutionView, switchQuality, setFps, toShowResolutionDlg) are the ones the
 * presenter can call back to fill and highlight the controls. User taps go the other way, into
 * presenter calls such as setQuality, setFps and toChangeResolution. A resolution change takes
 * effect only after a confirmation CommonDialog is committed, and switchResolution passes the
 * result to the host's QualitySetDialogListener.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.inf.QualitySetDialogListener;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.model.LanguageManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The view fields are null until initView runs, so initListener and every presenter callback
 * depend on initView having filled them first.
 */
public class QualitySetDialog extends MvpDialog<QualitySetContract.Presenter, QualitySetContract.View> implements QualitySetContract.View, View.OnClickListener {
    private QualitySetDialogListener listener;

    private TextView tvBack;
    private ImageView ivBack;
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private Context context;

    private TextView tvQuality0;
    private TextView tvQuality1;
    private TextView tvQuality2;
    private TextView tvQuality3;
    private TextView tvQuality4;
    private TextView tvResolution0;
    private TextView tvResolution1;
    private TextView tvResolution2;

    private TextView tvResolutionTitle;
    private FrameLayout flResolution;

    private TextView tvFpsTitle;
    private FrameLayout flFps;
    private View viewResolutionIndicator;

    private MagicIndicator magicIndicatorFps;
    private MagicIndicator magicIndicatorResolution;
    private TextView tvFpsTip;
    private MobileDevice mInfo;
    /**
     * Used in three places: it is passed to the presenter, it is the key for the resolution list
     * read from PreManager, and it is one of the conditions that blocks the fifth quality option.
     */
    private int ModelID;
    private boolean isHw;
    /**
     * width, height and MultiMode are the device's current settings, and setResolutionView matches
     * them against the stored resolution configs to pick the highlighted tab.
     */
    private int width;
    private int height;
    private int MultiMode;

    @Override
    public QualitySetContract.Presenter getPresenter() {
        // A new presenter instance is built on every call.
        return new QualitySetPresenter();
    }

    public QualitySetDialog(@NonNull Context context, MobileDevice mInfo,
                            int ModelID, int width, int height, int MultiMode,
                            boolean isHw, QualitySetDialogListener listener) {
        // The constructor only stores its arguments and sets the inherited full-screen flag; no
        // view work happens here.
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.context = context;
        this.mInfo = mInfo;
        this.ModelID = ModelID;
        this.width = width;
        this.height = height;
        this.MultiMode = MultiMode;
        this.isHw = isHw;
        //dialog全屏显示
        isFullDialog = true;

    }


    /**
     * Moves the resolution tab highlight to pos and redraws the tabs. setResolutionView passes -1
     * when no config matches. Any IndexOutOfBoundsException from the navigator is caught and
     * printed, so a position the tab list cannot hold does not crash the dialog.
     */
    private void setResolutionPos(int pos) {

        try {
            if (magicIndicatorResolution != null) {
                CommonNavigator commonNavigator = (CommonNavigator) magicIndicatorResolution.getNavigator();
                if (commonNavigator != null) {
                    commonNavigator.onPageSelected(pos);
                    commonNavigator.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        // Casting context to Activity requires the dialog to be built with an Activity context.
        // The ImmersionBar state tied to this dialog is released before the window goes away.
        ImmersionBar.destroy((Activity) context, this);
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Reads the orientation so the AutoSize design size can match it: 780x360 dp in landscape,
        // 360x780 dp in portrait. Without this, layouts would be scaled against the wrong axis.
        final Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        final int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        // The back key and outside touches cannot close the dialog. It closes only through the
        // root area or the back controls handled in onClick, and those paths also notify the
        // listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Chooses the landscape or portrait layout from the current orientation and sets the
        // matching AutoSize design size again before that layout is inflated.
        final Configuration mConfiguration = context.getResources().getConfiguration(); //获取设置的配置信息
        final int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            MLog.e("dialog", "YunPhoneClipboardDialog横屏");
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            SkipEmptyActivity.toActivity(context);
            return R.layout.dlg_quality_set_land;
        }
        MLog.e("dialog", "YunPhoneClipboardDialog竖屏");
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_quality_set;
    }

    @Override
    public QualitySetContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Starts the presenter with the device info and ModelID. The presenter then fills the
        // controls through this class's view methods.
        mPresenter.init(mInfo, ModelID);
    }

    @Override
    public void initListener() {
        // flRoot closes the dialog when tapped. flMain gets a listener that onClick ignores, which
        // makes it consume taps inside the panel so they do not reach flRoot and close the dialog.
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvQuality0.setOnClickListener(this);
        tvQuality1.setOnClickListener(this);
        tvQuality2.setOnClickListener(this);
        tvQuality3.setOnClickListener(this);
        tvQuality4.setOnClickListener(this);
        tvResolution0.setOnClickListener(this);
        tvResolution1.setOnClickListener(this);
        tvResolution2.setOnClickListener(this);
    }

    /**
     * Builds the frame-rate tab bar from mDataList. With adjust mode on, the tabs share the bar's
     * width evenly. A tap sends the tab's position in mDataList to mPresenter.setFps, and setFps
     * on this view later moves the highlight.
     */
    public void initMagic(List<String> mDataList) {
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so getTitleView is never asked for an index.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#ffffff"));//底部线颜色
                indicator.setYOffset(UIUtil.dip2px(context, 0.0));//距离下方距离
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));//圆角半径
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Unselected titles are drawn in semi-transparent white and the selected one in
                // solid white, both in bold 14.
                simplePagerTitleView.setNormalColor(Color.parseColor("#7fffffff"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.setFps(index);
                    }
                });
                return simplePagerTitleView;
            }

        });
        commonNavigator.setAdjustMode(true);
        magicIndicatorFps.setNavigator(commonNavigator);
    }

    /**
     * Builds the resolution tab bar in the same style as initMagic. A tap does not change the
     * selection directly: it first asks for confirmation, because applying a new resolution
     * restarts the device according to the dialog text resources.
     */
    public void initMagicResolution(List<String> mDataList) {
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor("#ffffff"));//底部线颜色
                indicator.setYOffset(UIUtil.dip2px(context, 0.0));//距离下方距离
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));//圆角半径
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#7fffffff"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the resolution that is already current does nothing, so no
                        // confirmation appears.
                        int currentResolution = mPresenter.getCurrentResolution();
                        if (currentResolution == index) {
                            return;
                        }
                        Resources resources = context.getResources();
                        String title = resources.getString(R.string.restart_phone);
                        String content = resources.getString(R.string.restart_dlg_content);
                        CommonDialog commonDialog = new CommonDialog(context, title, content, false, new CommonDialogListener() {
                            @Override
                            public void cancel() {
                                //取消
                            }

                            @Override
                            public void commit() {
                                // Repeated commit taps that FastClickUtils reports as too fast are
                                // dropped, so setResolution is not sent twice. Cancelling leaves
                                // the current resolution as it was.
                                if (FastClickUtils.IsFastClick()) {
                                    return;
                                }
                                if (mPresenter != null) {
                                    mPresenter.setResolution(index);
                                }
                            }
                        });
                        commonDialog.show();
                    }
                });
                return simplePagerTitleView;
            }

        });
        commonNavigator.setAdjustMode(true);
        magicIndicatorResolution.setNavigator(commonNavigator);
    }


    @Override
    public void initView() {
        // Looks up every control in whichever layout getLayoutId chose. Both layouts must
        // therefore contain all of these ids, or the field stays null and later calls fail.
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_quality_set_root);
        flMain = (FrameLayout) findViewById(R.id.fl_dlg_quality_set_main);
        tvBack = (TextView) findViewById(R.id.tv_dlg_quality_set_title_back);
        ivBack = (ImageView) findViewById(R.id.iv_dlg_quality_set_back);
        tvQuality0 = (TextView) findViewById(R.id.tv_dlg_quality_set_quality0);
        tvQuality1 = (TextView) findViewById(R.id.tv_dlg_quality_set_quality1);
        tvQuality2 = (TextView) findViewById(R.id.tv_dlg_quality_set_quality2);
        tvQuality3 = (TextView) findViewById(R.id.tv_dlg_quality_set_quality3);
        tvQuality4 = (TextView) findViewById(R.id.tv_dlg_quality_set_quality4);
        tvResolutionTitle = (TextView) findViewById(R.id.tv_resolution_title);
        flResolution = (FrameLayout) findViewById(R.id.fl_resolution);
        tvResolution0 = (TextView) findViewById(R.id.tv_dlg_quality_set_resolution0);
        tvResolution1 = (TextView) findViewById(R.id.tv_dlg_quality_set_resolution1);
        tvResolution2 = (TextView) findViewById(R.id.tv_dlg_quality_set_resolution2);
        tvFpsTitle = (TextView) findViewById(R.id.tv_fps_title);
        flFps = (FrameLayout) findViewById(R.id.fl_fps);
        viewResolutionIndicator = findViewById(R.id.view_dlg_quality_set_resolution_indicator);
        magicIndicatorFps = (MagicIndicator) findViewById(R.id.magic_indicator_quality_set_fps);
        magicIndicatorResolution = (MagicIndicator) findViewById(R.id.magic_indicator_resolution);
        tvFpsTip = (TextView) findViewById(R.id.tv_fps_tip);
    }

    @Override
    public void onClick(View v) {
        // The three close controls notify the listener before dismissing. Quality buttons 0 to 3
        // pass their position straight to the presenter.
        int id = v.getId();
        switch (id) {
            case R.id.fl_dlg_quality_set_root:
            case R.id.tv_dlg_quality_set_title_back:
            case R.id.iv_dlg_quality_set_back:
                listener.dismiss();
                dismiss();
                break;
            case R.id.tv_dlg_quality_set_quality0:
                mPresenter.setQuality(0);
                break;
            case R.id.tv_dlg_quality_set_quality1:
                mPresenter.setQuality(1);
                break;
            case R.id.tv_dlg_quality_set_quality2:
                mPresenter.setQuality(2);
                break;
            case R.id.tv_dlg_quality_set_quality3:
                mPresenter.setQuality(3);
                break;
            case R.id.tv_dlg_quality_set_quality4:
                // When ModelID is 4 or 1, or isHw is true, the fifth quality option is not sent to
                // the presenter and a toast is shown instead.
                if (ModelID == 4 || ModelID == 1 || isHw) {
                    Toaster.show("功能正在开发中，目前只支持T30或者T50设备");
                } else
                    mPresenter.setQuality(4);
                break;
            case R.id.tv_dlg_quality_set_resolution0:
                // Resolution buttons go through the presenter's toChangeResolution, unlike the tab
                // clicks in initMagicResolution, which open the confirmation themselves.
                mPresenter.toChangeResolution(0);
                break;
            case R.id.tv_dlg_quality_set_resolution1:
                mPresenter.toChangeResolution(1);
                break;
            case R.id.tv_dlg_quality_set_resolution2:
                mPresenter.toChangeResolution(2);
                break;

        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        MLog.e("dialog", "回调contentChanged");

        // After the content is set, the window width is widened to the full default display width
        // so the dialog spans the screen.
        WindowManager wm = ((Activity) context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setFps(int position) {
        try {
            if (magicIndicatorFps != null) {
                CommonNavigator commonNavigator = (CommonNavigator) magicIndicatorFps.getNavigator();
                if (commonNavigator != null) {
                    commonNavigator.onPageSelected(position);
                    commonNavigator.getAdapter().notifyDataSetChanged();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFpsList(List<FpsBuildBean> fpSbui ) {
        // The frame-rate section is hidden first and shown again only when the list has entries,
        // so a null or empty list leaves it hidden.
        tvFpsTitle.setVisibility(View.GONE);
        flFps.setVisibility(View.GONE);
        if (fpSbui != null && fpSbui.size() > 0) {
            tvFpsTitle.setVisibility(View.VISIBLE);
            flFps.setVisibility(View.VISIBLE);
            List<String> fpList = new ArrayList<>();
            for (FpsBuildBean fpsBuildBean : fpSbui) {
                // For each bean, the name in the app's current language is chosen, with English
                // names used for any unlisted language, and blank names are skipped. For example,
                // three beans with one blank English name give two tabs when the language is
                // English.
                switch (LanguageManager.getInstance().getLocalStr(BaseApplication.context())) {
                    case "简体中文":
                        if (!StringUtil.isBlank( fpsBuildBean.name ))
                            fpList.add(String.valueOf( fpsBuildBean.name));
                        break;
                    case "English":
                        if (!StringUtil.isBlank( fpsBuildBean.nameen ))
                            fpList.add(String.valueOf(  fpsBuildBean.nameen));
                        break;
                    case "繁体中文":
                        if (!StringUtil.isBlank( fpsBuildBean.nametw))
                            fpList.add(String.valueOf( fpsBuildBean.nametw));
                        break;
                    default:
                       if (!StringUtil.isBlank( fpsBuildBean.nameen ))
                            fpList.add(String.valueOf(fpsBuildBean.nameen));
                }
            }
            // The tab indices passed to setFps are positions in fpList, the filtered list, not in
            // fpSbui.
            initMagic(fpList);
        }
    }

    @Override
    public void setFpsTip(String name) {
        if (!StringUtil.isBlank(name)) {
            tvFpsTip.setVisibility(View.GONE);
            tvFpsTip.setText(name);
        } else {
            tvFpsTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQlist(List<BitrateInfoItem> qlist) {
        // Labels and shows one button per list entry, up to five. For example, a list of size 3
        // shows and names tvQuality0 to tvQuality2. Buttons beyond the list size keep the
        // visibility from the layout, and a null list changes nothing.
        if (qlist != null) {
            if (qlist.size() > 0) {
                tvQuality0.setVisibility(View.VISIBLE);
                tvQuality0.setText(qlist.get(0).name);
            }
            if (qlist.size() > 1) {
                tvQuality1.setVisibility(View.VISIBLE);
                tvQuality1.setText(qlist.get(1).name);
            }
            if (qlist.size() > 2) {
                tvQuality2.setVisibility(View.VISIBLE);
                tvQuality2.setText(qlist.get(2).name);
            }
            if (qlist.size() > 3) {
                tvQuality3.setVisibility(View.VISIBLE);
                tvQuality3.setText(qlist.get(3).name);
            }
            if (qlist.size() > 4) {
                tvQuality4.setVisibility(View.VISIBLE);
                tvQuality4.setText(qlist.get(4).name);
            }
        }
    }

    @Override
    public void setResolutionView(int currentResolution) {
        try {
            // Fetches the resolution configs stored for ModelID and collects their display names,
            // which become the tabs. Any exception during this work is caught and printed, leaving
            // the dialog open.
            tvResolutionTitle.setVisibility(View.GONE);
            flResolution.setVisibility(View.GONE);
            List<PhonereSolutionconfigs> buildBeans = PreManager.getInstance().
                    getResolutionListModel(ModelID);
            List<String> resolutonNames = new ArrayList<>();
            if (!Util.isCollectionEmpty(buildBeans)) {
                for (PhonereSolutionconfigs bean : buildBeans) {
                    resolutonNames.add(bean.ResolutionName);
                }
            }
            if (resolutonNames.size() > 0) {
                flResolution.setVisibility(View.GONE);
                tvResolutionTitle.setVisibility(View.GONE);


            }
            // The navigator is built even when the list is empty, so setResolutionPos always has a
            // navigator to work with.
            initMagicResolution(resolutonNames);
            //初始化分辨率
            if (buildBeans != null && buildBeans.size() > 0) {
                for (int i = 0; i < buildBeans.size(); i++) {
                    // A config matches if its hardware size equals the current width and height in
                    // either orientation and its MultiMode matches. For example, with width 1080
                    // and height 1920, a config with HardwareWidth 1920 and HardwareHeight 1080
                    // matches through the swapped test.
                    if ((buildBeans.get(i).HardwareHeight == height && buildBeans.get(i).HardwareWidth == width && buildBeans.get(i).MultiMode == MultiMode) ||
                            (buildBeans.get(i).HardwareHeight == width && buildBeans.get(i).HardwareWidth == height && buildBeans.get(i).MultiMode == MultiMode)) {
                        // The first matching index becomes both the highlighted tab and the
                        // presenter's current resolution. The early return keeps the fallback
                        // below from running.
                        setResolutionPos(i);
                        mPresenter.setCurrentResolution(i);
                        return;
                    }
                }
            }
            // With no match, the highlight and the presenter state are both set to -1. Any tap
            // then differs from the current value, so it opens the confirmation.
            setResolutionPos(-1);
            mPresenter.setCurrentResolution(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void switchQuality(int qualityID) {
        // Exactly one quality button gets the outlined background and the other four are cleared.
        // An ID outside 0 to 4 changes nothing.
        switch (qualityID) {
            case 0:
                tvQuality0.setBackgroundResource(R.drawable.bg_s_42000000_c13_line_s_0052d9_w1);
                tvQuality1.setBackgroundColor(Color.TRANSPARENT);
                tvQuality2.setBackgroundColor(Color.TRANSPARENT);
                tvQuality3.setBackgroundColor(Color.TRANSPARENT);
                tvQuality4.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 1:
                tvQuality0.setBackgroundColor(Color.TRANSPARENT);
                tvQuality1.setBackgroundResource(R.drawable.bg_s_42000000_c13_line_s_0052d9_w1);
                tvQuality2.setBackgroundColor(Color.TRANSPARENT);
                tvQuality3.setBackgroundColor(Color.TRANSPARENT);
                tvQuality4.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 2:
                tvQuality0.setBackgroundColor(Color.TRANSPARENT);
                tvQuality1.setBackgroundColor(Color.TRANSPARENT);
                tvQuality2.setBackgroundResource(R.drawable.bg_s_42000000_c13_line_s_0052d9_w1);
                tvQuality3.setBackgroundColor(Color.TRANSPARENT);
                tvQuality4.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 3:
                tvQuality0.setBackgroundColor(Color.TRANSPARENT);
                tvQuality1.setBackgroundColor(Color.TRANSPARENT);
                tvQuality2.setBackgroundColor(Color.TRANSPARENT);
                tvQuality3.setBackgroundResource(R.drawable.bg_s_42000000_c13_line_s_0052d9_w1);
                tvQuality4.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 4:
                tvQuality0.setBackgroundColor(Color.TRANSPARENT);
                tvQuality1.setBackgroundColor(Color.TRANSPARENT);
                tvQuality2.setBackgroundColor(Color.TRANSPARENT);
                tvQuality3.setBackgroundColor(Color.TRANSPARENT);
                tvQuality4.setBackgroundResource(R.drawable.bg_s_42000000_c13_line_s_0052d9_w1);
                break;
        }
    }

    @Override
    public void switchResolution(int resolutionID) {
        // Forwards the chosen resolution index to the host, which applies it outside this dialog.
        listener.toChangeResolution(resolutionID);
    }

    @Override
    public void toShowResolutionDlg(int position) {
        // Shows the same restart confirmation as a resolution tab tap. Only commit, after the
        // fast-click check and while the presenter exists, passes position to setResolution, and
        // cancel does nothing.
        Resources resources = context.getResources();
        String title = resources.getString(R.string.restart_phone);
        String content = resources.getString(R.string.restart_dlg_content);
        CommonDialog commonDialog = new CommonDialog(context, title, content, false, new CommonDialogListener() {
            @Override
            public void cancel() {
                //取消
            }

            @Override
            public void commit() {
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.setResolution(position);
                }
            }
        });
        commonDialog.show();
    }
}
