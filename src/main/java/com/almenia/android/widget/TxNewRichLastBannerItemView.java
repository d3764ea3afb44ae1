/*
 * Shows a home-page card made of three parts: a top ad banner, a gallery of sales-package label
 * cards that can play video, and a looping row of intro icons. It is also the View for a presenter
 * that pushes banner data, navigation and dialog requests back through the contract methods. Home
 * data comes from UserManager's cached response, and initMainBanner binds it by object identity.
 * loadLabelGames then fetches each label's full game list through the presenter, caches it in
 * allGamesByLabel and merges it into the card row. boundHomeGamesResponse is shared state: it
 * marks the current session, so async game callbacks check it before writing. On attach the view
 * registers for events, binds, fetches and refreshes the presenter; on detach it stops playback
 * and unregisters.
 */
package com.almenia.android.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPView;
import com.lib.base.widget.dialog.LoadingDialogManager;
import com.lib.base.widget.VideoAdBannerHolder;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.mime.MsgActivity;
import com.almenia.android.ui.function.mime.SecurityManagementActivity;
import com.almenia.android.ui.function.privacy.PrivacySetActivity;
import com.almenia.android.ui.function.quickdownload.QuickInstallActivity;
import com.almenia.android.ui.function.search.AppToolActivity;
import com.almenia.android.ui.function.toolsbox.MsgSynSetActivity;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.DefaultTwoSystemActivity;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialog;
import com.almenia.android.ui.function.yunphone.YunPhoneFullScreenDialogListener;
import com.almenia.android.ui.function.yunphone.YunPhoneGetSuccessDialog;
import com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemActivity;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.android.ui.function.yunphone.txbanner.AlphaInPageTransformer;
import com.almenia.android.ui.function.yunphone.txbanner.BannerItemView;
import com.almenia.android.ui.function.yunphone.txbanner.GameMoreDialog;
import com.almenia.android.ui.function.yunphone.txbanner.MainBannerCardAdapter;
import com.almenia.android.ui.function.yunphone.txbanner.ModelCardImageDialog;
import com.almenia.android.ui.function.yunphone.txbanner.MyBanner;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.main.Ad16Dialog;
import com.almenia.android.ui.payment.NativePurchaseDialog;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.MainFunctionBean;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.HomeGamesRespInfo;
import com.almenia.data.bean.resp.IntroIconInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.QuickToolsBean;
import com.almenia.data.bean.resp.SalesGame;
import com.almenia.data.bean.resp.SalesPackageLabel;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays three roles: the contract View that the presenter drives, a BannerItemView whose host
 * forwards page visibility, and the click listener that dispatches the view ids handled in
 * onClick.
 */
public class TxNewRichLastBannerItemView extends BaseMVPView<TxNewRichBannerItemViewContract.Presenter, TxNewRichBannerItemViewContract.View> implements BannerItemView, View.OnClickListener, TxNewRichBannerItemViewContract.View {

    private static final int LAST_BANNER_AD_LOCATION = 21;

    /**
     * Later code casts this context to LifecycleOwner, Activity and FragmentActivity, so the view
     * must be built with a FragmentActivity context or those paths throw ClassCastException.
     */
    private final Context context;
    private MyAdBanner topBanner;
    private MyBanner<SalesPackageLabel, MainBannerCardAdapter> mainBanner;
    private MainBannerCardAdapter mainBannerAdapter;
    /**
     * Compared by reference, not by content. A new response object from UserManager triggers a
     * rebind, while the same object, even if mutated, is skipped. It also acts as the staleness
     * token that async game loads compare against before writing.
     */
    private HomeGamesRespInfo boundHomeGamesResponse;
    /** 按运营标签缓存的全部游戏，key = SalesPackageLabel.ID。 */
    private final Map<Long, List<com.almenia.data.bean.resp.SalesGame>> allGamesByLabel = new HashMap<>();
    /** 页面是否可见，与窗口挂载状态一起决定 banner 视频是否播放。 */
    private boolean pageVisible = true;
    private AutoLoopRecyclerView mRecyclerPayLabelInfos;
    /** 最后一个 banner 的视频广告视图。 */
    private VideoAdBannerHolder lastBannerAdVideoView;

    /**
     * The device build bean last passed to toRefreshSelfData or toBindData. setFunctionView case 8
     * and the iv_function6 click read it, and both treat null as "no device".
     */
    private TxAdDeviceBuildBean mItemBean;
    private ImageView ivRefreshTop;


    /**
     * Each constructor stores the context in its own field because the dialogs, activity launches
     * and lifecycle observers below all need it.
     */
    public TxNewRichLastBannerItemView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public TxNewRichBannerItemViewContract.Presenter getPresenter() {
        // Returns a new presenter on every call instead of a cached one. toRefreshSelfData also
        // builds one by hand when mPresenter is still null.
        return new TxNewRichBannerItemViewPresenter();
    }

    public TxNewRichLastBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TxNewRichLastBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void initMagicIndicator() {
    }


    /**
     * Rebuilds the gallery from UserManager's current home response. It does nothing until
     * initView has found mainBanner, or when the response object is the one already bound. The
     * adapter is created and configured only once; later responses go through setDatas, so the
     * transformers and lifecycle observer are never added twice.
     */
    private void initMainBanner() {
        HomeGamesRespInfo homeData = UserManager.getInstance().getHomeGamesResponse();
        if (mainBanner == null) {
            return;
        }
        // 当数据没有变化时直接跳过
        if (homeData == boundHomeGamesResponse) {
            return;
        }
        // Assigned before the cache clear and the later loads. Callbacks from loads started for
        // the previous response then fail the identity check in loadLabelGames and are dropped.
        boundHomeGamesResponse = homeData;
        // Clearing forces loadLabelGames to fetch again for the new response instead of serving
        // lists cached under the same label IDs from the old one.
        allGamesByLabel.clear();
        List<SalesPackageLabel> salesPackageLabels = homeData == null ? null : homeData.SalesPackageLabels;
        if (!Util.isCollectionEmpty(salesPackageLabels)) {
            //处理游戏列表
            for (SalesPackageLabel tag : salesPackageLabels) {
                List<SalesGame> games = tag.HomeGames;
                if (!Util.isCollectionEmpty(games)) {
                    // Only a row with no selected game is changed; a row where the server or an
                    // earlier click already set isSelect keeps its choice. Example: [A, B, C] all
                    // unselected becomes A selected; [A, B*, C] is left as is.
                    boolean hasSelected = games.stream().anyMatch(g -> g.isSelect);
                    if (!hasSelected) {
                        // 默认选中第一个
                        games.get(0).isSelect = true;
                    }
                }
            }
            // When the adapter already exists, only the data is swapped, and the return skips the
            // one-time setup below.
            if (mainBannerAdapter != null) {
                mainBanner.setDatas(salesPackageLabels);
                return;
            }
            // The anonymous callbacks read the mainBannerAdapter field, which is assigned by the
            // time any of them can be called from a card.
            mainBannerAdapter = new MainBannerCardAdapter(getContext(), mainBanner.getViewPager2(), salesPackageLabels, new MainBannerCardAdapter.MainBannerCallBack() {
                @Override
                public void gameItemClick(int position, int positionItem) {
                    // Rejects positions outside the adapter's real item count before indexing into
                    // its data.
                    if (position < 0 || position >= mainBannerAdapter.getRealCount()) return;
                    SalesPackageLabel item = mainBannerAdapter.getData(position);
                    if (item == null || Util.isCollectionEmpty(item.HomeGames)) return;
                    // Radio-style selection. With 4 games and positionItem 2, only index 2 ends up
                    // true. A positionItem outside the row clears every flag.
                    for (int i = 0; i < item.HomeGames.size(); i++) {
                        SalesGame game = item.HomeGames.get(i);
                        game.isSelect = (i == positionItem);
                    }
                    if (mainBannerAdapter != null) mainBannerAdapter.refreshCard(position);
                }

                @Nullable
                @Override
                public List<SalesGame> getAllGames(long labelId) {
                    // Returns null while the label's full list is not loaded yet, or after a new
                    // response cleared the cache.
                    return allGamesByLabel.get(labelId);
                }

                @Override
                public void ctvGameMore(int position) {
                    if (position < 0 || position >= mainBannerAdapter.getRealCount()) return;
                    // Loads against the currently bound response with the dialog flag on. A cached
                    // list opens the dialog at once; otherwise the dialog opens when the fetch
                    // answers, unless the binding changed in between.
                    loadLabelGames(boundHomeGamesResponse, position, true);
                }

                @Override
                public void tvMoreClick(int position) {
                    // Reads UserManager's current response rather than the bound one, so the image
                    // can come from a newer response than the cards show.
                    HomeGamesRespInfo serverHomeGamesRespInfo = UserManager.getInstance().getHomeGamesResponse();
                    ModelCardImageDialog.show(context, serverHomeGamesRespInfo == null ? null : serverHomeGamesRespInfo.ModelCardImage);
                }

                @Override
                public void buyCurrent(int position) {
                    // The checks run in a fixed order: login, then a bound phone, then the
                    // position, then the package. A user who is not logged in is sent to login
                    // even for an invalid position.
                    UserInfo userInfo1 = UserManager.getInstance().getUserInfo();
                    if (userInfo1 == null) {
                        LoginActivity.toActivity(getContext());
                        return;
                    }
                    if (StringUtil.isBlank(userInfo1.MobilePhone)) {
                        BindPhoneActivity.toActivity(getContext());
                        return;
                    }
                    if (position < 0 || position >= mainBannerAdapter.getRealCount()) return;
                    SalesPackageLabel item = mainBannerAdapter.getData(position);
                    // A label without a SalePackage cannot be bought, so showPurchaseOptions is
                    // only reached with a non-null package.
                    if (item.SalePackage == null) {
                        Toaster.show(R.string.buy_no_packages);
                        return;
                    }
                    showPurchaseOptions(item);
                }

                @Override
                public void buyAll() {
                    // Builds the purchase web URL from the app route plus the request's parameter
                    // suffix. The boolean tells mapJsonForWeb whether routePath already has a '?'
                    // query part. toBuyWeb then applies the login and phone checks.
                    BaseReqInfo reqInfo = new WebViewReqInfo();
                    String routePath = PreManager.getInstance().getAppOpenPageUrl(1000L);
                    String finalUrl = routePath + reqInfo.mapJsonForWeb(routePath.contains("?"));
                    toBuyWeb(finalUrl, true);
                }
            });
            mainBanner.setAdapter(mainBannerAdapter);
            mainBanner.isAutoLoop(false);
            // Gallery mode with auto-loop off, so the user swipes cards by hand; the 25 and 0.88f
            // values are passed straight to the banner.
            mainBanner.setBannerGalleryMZ(25, 0.88f);
            mainBanner.addPageTransformer(new AlphaInPageTransformer());
            // 绑定宿主的生命周期
            mainBanner.addBannerLifecycleObserver((LifecycleOwner) context);
            // Needed here because every earlier sync ran while mainBannerAdapter was null and did
            // nothing, so the new adapter would otherwise start without a visibility state.
            syncBannerVideoVisibility();
        } else if (mainBannerAdapter != null) {
            mainBanner.setDatas(salesPackageLabels);
        }
    }

    /** 将页面可见性转发给 banner 的视频。 */
    @Override
    public void setPageVisible(boolean visible) {
        // Stored so that later syncs triggered by attach or window visibility still respect the
        // page state, not only this call.
        pageVisible = visible;
        if (lastBannerAdVideoView != null) {
            lastBannerAdVideoView.setPageVisible(visible);
        }
        syncBannerVideoVisibility();
    }

    /**
     * 将页面可见性与窗口挂载/可见状态合并后下发给 MainBannerCardAdapter。
     */
    private void syncBannerVideoVisibility() {
        // All three conditions must hold. Example: page visible and attached, but window
        // visibility GONE, gives false and the adapter's video pauses.
        boolean hostVisible = pageVisible && isAttachedToWindow() && getWindowVisibility() == VISIBLE;
        if (mainBannerAdapter != null) {
            mainBannerAdapter.setPageVisible(hostVisible);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Order matters. initMainBanner sets boundHomeGamesResponse, which loadLabelGames reads;
        // called the other way round, the first attach would fetch nothing. Exceptions from the
        // refresh are logged, and a failed bind leaves the previous state in place.
        super.onAttachedToWindow();
        // Runs after super so isAttachedToWindow already reports true when the combined visibility
        // is worked out.
        syncBannerVideoVisibility();
        // Paired with Event.unregister in onDetachedFromWindow, so HomeGamesUpdated is delivered
        // only while the view is attached.
        Event.register(this);
        initMainBanner();
        loadLabelGames();
        // mItemBean may still be null on the first attach; toRefreshSelfData handles that by
        // passing model 0 to setDefaultBg.
        try {
            toRefreshSelfData(mItemBean);
        } catch (Exception e) {
            MLog.error("TxNewRichLastBannerItemView", e);
        }
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Going to the background or coming back changes window visibility, so video playback is
        // re-evaluated here.
        syncBannerVideoVisibility();
    }

    @Override
    public void onDetachedFromWindow() {
        // Playback is hidden and released, but the adapter itself is kept. On reattach with an
        // unchanged response, initMainBanner returns early, the same adapter is reused, and the
        // sync in onAttachedToWindow resumes it.
        if (mainBannerAdapter != null) {
            mainBannerAdapter.setPageVisible(false);
            mainBannerAdapter.releasePlayback();
        }
        Event.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Delivered on the main thread because it touches views. It rebinds first, so the following
     * load reads the new binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeGamesUpdated(Event.HomeGamesUpdated event) {
        initMainBanner();
        loadLabelGames();
    }

    /**
     * Starts a non-dialog load for every label of the bound response. Labels already in the cache
     * return at once, so calling this again only fetches the lists that are still missing.
     */
    private void loadLabelGames() {
        HomeGamesRespInfo data = boundHomeGamesResponse;
        if (data == null || Util.isCollectionEmpty(data.SalesPackageLabels)) return;
        for (int i = 0; i < data.SalesPackageLabels.size(); i++) {
            loadLabelGames(data, i, false);
        }
    }

    /**
     * Precondition: position is a valid index into requestBinding.SalesPackageLabels. The label's
     * ID is the cache key, and requestBinding is captured so the callback can tell whether its
     * data is stale.
     */
    private void loadLabelGames(HomeGamesRespInfo requestBinding, int position, boolean openDialogAfterLoad) {
        SalesPackageLabel tag = requestBinding.SalesPackageLabels.get(position);
        List<SalesGame> cached = allGamesByLabel.get(tag.ID);
        if (cached != null) {
            if (openDialogAfterLoad) {
                showLabelGames(tag.ID, cached);
            }
            return;
        }
        mPresenter.getLabelGames(tag.ID, games -> {
            // 页面已刷新或重新绑定后，丢弃过期的游戏回调，避免把旧标签数据写进新会话。
            if (boundHomeGamesResponse != requestBinding) return;
            // An empty list is cached too, so a label with no games is not fetched again; the
            // dialog path then shows the empty-list toast.
            allGamesByLabel.put(tag.ID, games);
            fillGameRow(tag, games);
            // The position still matches the right card because the identity check above proved
            // the binding has not changed since the request.
            mainBannerAdapter.refreshCard(position);
            if (openDialogAfterLoad) {
                showLabelGames(tag.ID, games);
            }
        });
    }

    /**
     * Merges the full list into the card row only when it has 1 to 5 games; an empty list or one
     * larger than 5 leaves the row untouched. Example: row [A, B] with full list [A, B, C] becomes
     * [A, B, C], keeping the existing order and selection.
     */
    private void fillGameRow(SalesPackageLabel tag, List<SalesGame> allGames) {
        if (allGames.isEmpty() || allGames.size() > 5) {
            return;
        }
        if (Util.isCollectionEmpty(tag.HomeGames)) {
            // A new list, so later add and remove calls on the row do not change the cached list.
            // The game objects are shared, though, so isSelect flags are seen in both the row and
            // the dialog list.
            tag.HomeGames = new ArrayList<>(allGames);
            tag.HomeGames.get(0).isSelect = true;
            return;
        }
        for (SalesGame game : allGames) {
            if (indexOfGame(tag.HomeGames, game.ID) < 0) {
                tag.HomeGames.add(game);
            }
        }
    }

    /** 弹框展示标签下的全部游戏，选中后刷新对应的卡片。 */
    private void showLabelGames(long labelId, List<SalesGame> games) {
        // A null or empty list shows a toast instead of opening an empty dialog.
        if (Util.isCollectionEmpty(games)) {
            Toaster.show("\u6682\u65e0\u6e38\u620f"); // 暂无游戏
            return;
        }
        GameMoreDialog.show(context, games, game -> {
            // Reads the binding when the user picks a game, not when the dialog opened. If the
            // response was replaced meanwhile, the pick applies to the label with the same ID in
            // the new response, or is skipped when selectHomeGame returns -1.
            HomeGamesRespInfo data = boundHomeGamesResponse;
            if (data == null) return;
            int position = selectHomeGame(data.SalesPackageLabels, labelId, game);
            if (position != -1) mainBannerAdapter.refreshCard(position);
        });
    }

    /**
     * Linear scan by game ID that returns the first match. Null entries are skipped, and -1 is
     * returned for a null list or when no game matches.
     */
    private static int indexOfGame(@Nullable List<SalesGame> games, long gameId) {
        if (games == null) return -1;
        for (int i = 0; i < games.size(); i++) {
            SalesGame g = games.get(i);
            if (g != null && g.ID == gameId) return i;
        }
        return -1;
    }

    /**
     * 在指定标签的游戏列表中选中该游戏：不在列表中或位于第 4 个之后时移到第一个位置，
     * 然后只将该游戏标记为 isSelect=true，其余为 false。
     * @return 标签的索引位置，未找到时返回 -1。
     */
    public static int selectHomeGame(@Nullable List<SalesPackageLabel> labels, long labelId, @Nullable SalesGame game) {
        // Only the first label with a matching ID is changed; later labels sharing that ID are
        // left alone.
        if (labels == null || game == null) return -1;
        for (int i = 0; i < labels.size(); i++) {
            SalesPackageLabel tag = labels.get(i);
            if (tag == null || tag.ID != labelId) continue;
            selectGameOnCard(tag, game);
            return i;
        }
        return -1;
    }

    /**
     * Example: row [A, B, C, D, E] and pick E (index 4) gives [E, A, B, C, D] with E selected.
     * Pick C (index 2) keeps the order and selects C. Pick a new game F gives [F, A, B, C, D, E],
     * so the row grows by one.
     */
    private static void selectGameOnCard(SalesPackageLabel tag, SalesGame game) {
        // A label with no row yet gets an empty one, so a picked game always has a place to go.
        if (tag.HomeGames == null) tag.HomeGames = new ArrayList<>();
        int index = indexOfGame(tag.HomeGames, game.ID);
        if (index < 0) {
            tag.HomeGames.add(0, game);
            index = 0;
        } else if (index >= 4) {
            final SalesGame existing = tag.HomeGames.remove(index);
            tag.HomeGames.add(0, existing);
            index = 0;
        }
        for (int i = 0; i < tag.HomeGames.size(); i++) {
            SalesGame g = tag.HomeGames.get(i);
            if (g != null) g.isSelect = (i == index);
        }
    }


    @Override
    public void initView() {
        // initListener dereferences ivRefreshTop and topBanner, so it depends on these lookups
        // having already run.
        topBanner = mContentView.findViewById(R.id.top_banner);
        topBanner.addBannerLifecycleObserver((LifecycleOwner) context);
        topBanner.setImageCenterInside(true);
        mainBanner = mContentView.findViewById(R.id.main_banner);
        ivRefreshTop = mContentView.findViewById(R.id.ivRefreshTop);
        initMagicIndicator();
        mRecyclerPayLabelInfos = mContentView.findViewById(R.id.recycler_last_pay_label_info);
    }


    @Override
    public void initData() {

    }


    @Override
    public void initListener() {
        ivRefreshTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The true argument asks PreManager to reload the home games from the top-right
                // refresh icon.
                PreManager.getInstance().getHomeGames(true);
            }
        });
        topBanner.setOnBannerListener((data, position) -> {
            // The clicked ad data is handed to the presenter, which decides where to jump.
            mPresenter.bannerToJump(data);
        });

    }

    @Override
    public void refreshview() {

    }


    @Override
    public void setTopPing(PingInfo pingInfo) {

    }

    @Override
    public void showToast(String msg) {
        Toaster.show(msg);
    }


    @Override
    public int getLayoutId() {
        // Sets the global AutoSizeConfig design size as a side effect. toRefreshSelfData sets the
        // same 360 by 780 dp values again.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.tx_new_rich_last_banner_view;
    }


    @Override
    public TxNewRichBannerItemViewContract.View getMvpView() {
        return this;
    }


    @Override
    public void onClick(View view) {
        // Analytics calls in these cases sit in empty catch blocks, so a failure there never stops
        // the action that follows.
        switch (view.getId()) {
            case R.id.fl_yun_phone_rich_banner_list_item_search:
            case R.id.tv_notice:
                mPresenter.toNoticeClick();
                break;
            case R.id.iv_device_info:
                try {
                    mPresenter.collectData("Phone_use");
                } catch (Exception e) {
                }
                // These two flavors show a buy-device toast instead of posting the device-info
                // event.
                if (FlavorUtils.isKpygn() || FlavorUtils.isNortaren()) {
                    Toaster.show(LocalApplication.getInstance().getString(com.almenia.android.R.string.please_buy_device));
                } else {
                    //显示设备信息
                    EventBus.getDefault().post(new Event.toShowDeviceInfoDlg(null, false));
                }
                break;
            case R.id.iv_last_pay_menu:
                toPayMenu();
                break;
            case R.id.iv_shot_screen:
                try {
                    mPresenter.collectData("Phone_preview");
                } catch (Exception e) {
                }
                //预览
                List<AdInfo> adInfoList16 = AdManager.getInstance().getAdList(16);
                // With no ad at location 16, the toast is shown and return, not break, ends
                // onClick. Otherwise only the first ad in the list is previewed.
                if (Util.isCollectionEmpty(adInfoList16)) {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_device));
                    return;
                }
                AdInfo adInfo = adInfoList16.get(0);
                Ad16Dialog ad16Dialog = new Ad16Dialog(getContext(), adInfo);
                ad16Dialog.show();

                break;
            case R.id.layout_last_pay_btn:
                // Paying requires a logged-in user; anyone else is sent to login first.
                if (UserManager.getInstance().isLogin()) {
                    //去支付
                    toPay();
                } else {
                    LoginActivity.toActivity(context);
                }
                break;
            case R.id.tv_last_pay_other: //其他套餐
                if (mPresenter != null) {
                    mPresenter.collectData("phone_adv_buyother_android");
                    mPresenter.toBuy();
                }
                break;
            // Each function icon passes its own index, 0 to 8, to the presenter together with the
            // clicked view.
            case R.id.iv_function0:
                mPresenter.toFunctionAction(0, view);
                break;
            case R.id.iv_function1:
                mPresenter.toFunctionAction(1, view);
                break;
            case R.id.iv_function2:
                mPresenter.toFunctionAction(2, view);
                break;
            case R.id.iv_function3:
                mPresenter.toFunctionAction(3, view);
                break;
            case R.id.iv_function4:
                mPresenter.toFunctionAction(4, view);
                break;
            case R.id.iv_function5:
                mPresenter.toFunctionAction(5, view);
                break;
            case R.id.iv_function6:
                // Function 6 is blocked with the buy-device toast when the bound device is flagged
                // isAdd.
                if (mItemBean != null && mItemBean.userMobileDevice != null && mItemBean.userMobileDevice.isAdd) {
                    Toaster.show(LocalApplication.getInstance().getString(com.almenia.android.R.string.please_buy_device));
                    return;
                }
                mPresenter.toFunctionAction(6, view);
                break;
            case R.id.iv_function7:
                mPresenter.toFunctionAction(7, view);
                break;
            case R.id.iv_function8:
                mPresenter.toFunctionAction(8, view);
                break;
        }
    }


    @Override
    public void setFunctionList1(List<MainFunctionBean> modelList) {
    }

    @Override
    public void setSvga(boolean isShow) {
        if (isShow) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(com.almenia.android.R.drawable.icon_zw_default);
            FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(
                    ScreenUtil.dip2px(BaseApplication.context(), 80.0f), ScreenUtil.dip2px(BaseApplication.context(), 80.0f));
            imageView.setLayoutParams(imageViewParams);
        }
    }

    private void resetFunctionView() {


    }

    /** 按工具类型设置功能按钮的图标。 */
    private void setFunctionView(QuickToolsBean bean, ImageView view) {
        // Tool types without a case leave the view's image unchanged.
        switch (bean.ToolType) {
            case 1:
                view.setImageResource(R.drawable.bg_function_file_upload);
                break;
            case 2:
                view.setImageResource(R.drawable.bg_function_model);
                break;
            case 3:
                view.setImageResource(R.drawable.ic_last_banner_refresh);
                break;
            case 4:
                view.setImageResource(R.drawable.bg_function_install_test);
                break;
            case 5:
                view.setImageResource(R.drawable.bg_function_lock_screen);
                break;
            case 6:
                view.setImageResource(R.drawable.bg_function_msg_syn);
                break;
            case 7:
                view.setImageResource(R.drawable.bg_function_change_devices);
                break;
            case 8: {
                // 显示当前正在使用的系统图标
                view.setVisibility(GONE);
                UserMobileDevice device = mItemBean != null ? mItemBean.userMobileDevice : null;
                DeviceSystemInfoBean systemInfo = device != null ? device.DeviceSystemInfo : null;
                if (systemInfo != null && !Util.isCollectionEmpty(systemInfo.DeviceSystemImageList)) {
                    for (DeviceSystemImageListBean item : systemInfo.DeviceSystemImageList) {
                        // The first item in use decides the icon. Series 7, 10, 13 and 14 have
                        // drawables; any other series makes the view visible with whatever image
                        // it already had.
                        if (!item.IsUseImage) {
                            continue;
                        }
                        view.setVisibility(VISIBLE);
                        MLog.d("\u8bbe\u7f6e\u5f53\u524d\u7cfb\u7edf\u56fe\u6807", "1");
                        if (item.ImageSeries == 7L) {
                            view.setImageResource(R.drawable.bg_two_system7);
                        } else if (item.ImageSeries == 10L) {
                            view.setImageResource(R.drawable.bg_two_system10);
                        } else if (item.ImageSeries == 13L) {
                            view.setImageResource(R.drawable.bg_two_system13);
                        } else if (item.ImageSeries == 14L) {
                            view.setImageResource(R.drawable.bg_two_system14);
                        }
                        break;
                    }
                    break;
                }
                // Fallback only when there is no system image list: show the default icon if the
                // device is flagged isAdd or the bean carries an ad. Because && binds tighter than
                // ||, adInfo alone is enough.
                if (mItemBean != null && (device != null && device.isAdd || mItemBean.adInfo != null)) {
                    view.setVisibility(VISIBLE);
                    view.setImageResource(R.drawable.icon_two_system_default);
                }
                break;
            }
            case 9:
                view.setImageResource(R.drawable.ic_last_banner_privacy);
                break;
            case 10:
                view.setImageResource(R.drawable.bg_function_ai);
                break;
            case 11:
                view.setImageResource(R.drawable.bg_function_key_new);
                break;
            case 12:
                view.setImageResource(R.drawable.ic_last_banner_apptool);
                break;
            default:
                break;
        }
    }

    /**
     * 购买套餐
     */

    private void toPay() {
        // Analytics first, with failures swallowed, and then the buy flow only when a presenter
        // exists.
        try {
            mPresenter.collectData("Phone_activate");
        } catch (Exception e) {

        }
        if (mPresenter != null) {
            mPresenter.toBuy();
        }
    }

    /**
     * 显示购买选项弹窗
     */
    private void showPurchaseOptions(SalesPackageLabel modelItem) {
        // The caller must have checked SalePackage for null. The dialog gets the package ID and
        // the label ID, on the activity resolved from the stored context.
        Activity activity = ActivityUtils.getActivityByContext(context);
        NativePurchaseDialog dialog = new NativePurchaseDialog(
                activity,
                modelItem.SalePackage.ID,
                modelItem.ID
        );
        dialog.show();
    }

    private void toPayMenu() {
    }

    private void goIn() {
    }

    @Override
    public void goInClick() {
    }


    /**
     * Binds a device bean and refreshes presenter data. mItemBean is assigned only after bindData
     * and getBanner, so if either throws, the old bean stays in place for the callers that catch
     * the error.
     */
    private void toRefreshSelfData(TxAdDeviceBuildBean mItemBean) {
        if (mPresenter == null) {
            // Presenter wiring by hand, in this order: create it, attach this view, then
            // subscribe.
            mPresenter = new TxNewRichBannerItemViewPresenter();
            mPresenter.setView(this);
            mPresenter.subscribe();
        }
        mPresenter.bindData(mItemBean);
        mPresenter.getBanner();
        //设置屏幕适配的设计尺寸
        AutoSizeConfig.getInstance()
                .setDesignWidthInDp(360)
                .setDesignHeightInDp(780);
        this.mItemBean = mItemBean;
        if (mItemBean != null && mItemBean.userMobileDevice != null) {
            // Uses the device's ModelID when a device is present, and 0 otherwise.
            this.setDefaultBg(mItemBean.userMobileDevice.ModelID);
        } else {
            this.setDefaultBg(0);
        }
        this.mPresenter.initFunction1();
        invalidate();
    }

    private void setDefaultBg(long modelId) {
    }

    @Override
    public void setFileUpLoad(TxAdDeviceBuildBean toolBean) {
        // Opens the upload dialog for the bound device, or with IDs 0 and 0 when there is no
        // device. On Android 11 and up it needs all-files access; without it, the settings screen
        // is opened with request code 1024 and this call returns without showing a dialog.
        if (toolBean == null) {
            return;
        }
        if (toolBean.userMobileDevice == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    showFileDialog(0, 0);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                    intent.setData(uri);
                    ((Activity) context).startActivityForResult(intent, 1024);
                }
            } else {
                //低于Android 11 存储权限申请方式
                PermissionRequester2.requestPermissions(getContext(), new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        showFileDialog(0, 0);
                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {
                        Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {
                        Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            UserMobileDevice userMobileDevice = toolBean.userMobileDevice;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (userMobileDevice.MobileDeviceInfo != null) {
                        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
                        showFileDialog(mobileDeviceInfo.MobileDeviceID, mobileDeviceInfo.DeviceOrderID);
                    } else {
                        showFileDialog(0, 0);
                    }
                } else {

                    if (userMobileDevice.MobileDeviceInfo != null) {
                        MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
                        // The device IDs are stored in static fields before leaving for the
                        // settings screen, because this call returns without a dialog and the IDs
                        // must be read again after the user comes back.
                        BaseContranst.fileMobileDeviceID = mobileDeviceInfo.MobileDeviceID;
                        BaseContranst.fileDeviceOrderID = mobileDeviceInfo.DeviceOrderID;
                    }
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                    intent.setData(uri);
                    ((Activity) context).startActivityForResult(intent, 1024);
                }
            } else {
                //低于Android 11 存储权限申请方式
                PermissionRequester2.requestPermissions(getContext(), new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        if (userMobileDevice.MobileDeviceInfo != null) {
                            MobileDevice mobileDeviceInfo = userMobileDevice.MobileDeviceInfo;
                            showFileDialog(mobileDeviceInfo.MobileDeviceID, mobileDeviceInfo.DeviceOrderID);
                        } else {
                            showFileDialog(0, 0);
                        }
                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {
                        Toaster.show(context.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {
                        Toaster.show(context.getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void setMsgSyn(boolean isShow, UserMobileDevice mobileDevice) {
    }

    @Override
    public void setFunctionList(List<QuickToolsBean> functionList) {
        resetFunctionView();
        MLog.d("TAG", "setFunctionList: " + functionList.size());
    }


    private void showFileDialog(long id, long masterId) {
        // The stored context must be a FragmentActivity for its fragment manager. Analytics runs
        // after the dialog is shown, and a failure there is only logged.
        new UpLoadFileDialog(getContext(), id, masterId).show(((FragmentActivity) context).getSupportFragmentManager(), UpLoadFileDialog.class.getName());
        try {
            mPresenter.collectData("Phone_use_upload");
        } catch (Exception e) {
            MLog.error("TxNewRichLastBannerItemView", e);
        }
    }


    @Override
    public void setBannerData(List<AdInfo> adInfoList) {

    }


    @Override
    public void goInSetScreenPwd() {
        goIn();
    }

    /**
     * @param url 网页链接
     */
    @Override
    public void toBuyWeb(String url, boolean toPay) {
        // A blank URL is ignored. A user who is not logged in goes to login; a logged-in user with
        // a phone opens the web page; any other case, including missing user info, goes to phone
        // binding. The toPay flag is passed through unchanged.
        if (StringUtil.isBlank(url)) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.toActivity(context);
        } else if (UserManager.getInstance().getUserInfo() != null && !StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
            WebViewActivity.toActivity(getContext(), url, toPay);
        } else {
            BindPhoneActivity.toActivity(getContext());
        }
    }

    /**
     * @param url 网页链接
     */
    @Override
    public void toCustomService(String url) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        // Opens the URL in an external handler. Any failure, such as no activity able to view it,
        // shows a toast and logs the error instead of crashing.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            MLog.error("TxNewRichLastBannerItemView", e);
        }

    }

    /**
     * @param url 网页链接
     */
    @Override
    public void toOutPath(String url) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Same as toCustomService but started from getContext() instead of the stored context
            // field.
            getContext().startActivity(intent);
        } catch (Exception e) {
            Toaster.show("链接异常");
            MLog.error("TxNewRichLastBannerItemView", e);
        }

    }

    /**
     * @param url 网页链接
     */
    @Override
    public void toInPath(String url) {
        if (StringUtil.isBlank(url)) {
            return;
        }
        // Opens the in-app web view with no login or phone check, unlike toBuyWeb.
        WebViewActivity.toActivity(getContext(), url);

    }


    @Override
    public void showFullScreen(UserMobileDevice userMobileDevice, boolean showLock, Object o, int curentCounter, int maxCounter) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YunPhoneFullScreenDialog yunPhoneFullScreenDialog = new YunPhoneFullScreenDialog(getContext(), userMobileDevice, showLock, o, curentCounter, maxCounter, new YunPhoneFullScreenDialogListener() {
                    @Override
                    public void exit() {

                    }

                    @Override
                    public void goin() {
                        // Choosing to go in from the full-screen dialog is routed to goInClick.
                        goInClick();
                    }
                });
                yunPhoneFullScreenDialog.show();
            }
        });
    }


    @Override
    public void showChooseDialog(List<PhonereSolutionconfigs> solutionconfigs) {

    }

    @Override
    public void toChangeDevice(UserMobileDevice mobileDevice) {
    }

    @Override
    public void showCover(String url) {

    }

    @Override
    public void showCover(byte[] bytes) {
    }

    @Override
    public void showGetNewEventDlg() {
        new YunPhoneGetSuccessDialog(context).show();
    }

    @Override
    public void showTwoSysNoticeDlg() {
        TwoSystemNoticeDlg twoSystemNoticeDlg = new TwoSystemNoticeDlg(context, new TwoSystemNoticeDlgListener() {
            @Override
            public void ok() {
                if (mPresenter != null) {
                    // Confirming the notice asks the presenter to show the system dialog, and does
                    // nothing when no presenter exists yet.
                    mPresenter.showSystemDlg();
                }
            }
        });
        twoSystemNoticeDlg.show();
    }

    @Override
    public void toDefaultTwoSystem() {
        TwoSystemNoticeDlg twoSystemNoticeDlg = new TwoSystemNoticeDlg(getContext(), new TwoSystemNoticeDlgListener() {
            @Override
            public void ok() {
                // The same notice dialog type, but confirming opens the default system activity
                // instead of calling back into the presenter.
                DefaultTwoSystemActivity.toActivity(getContext());
            }
        });
        twoSystemNoticeDlg.show();
    }

    @Override
    public void toGgYun() {
        // Passes the current JWT token and user ID from UserManager to the launched activity.
        GgYunHomeActivity.launch(context, UserManager.getInstance().getJWTToken(), UserManager.getInstance().getUserId());
    }

    @Override
    public void showNoDeviceDefaultAdView(List<AdInfo> tops) {
        // Before initView, or with an empty list, the banner keeps whatever ads it already has.
        if (topBanner == null) {
            return;
        }
        if (Util.isCollectionEmpty(tops)) {
            return;
        }
        MLog.i("wyc", "topBanner->" + JsonUtil.toJson(tops));
        // The first ad's PlayTime in seconds sets the loop time for all ads. Example: PlayTime 5
        // gives 5000 ms.
        topBanner.setLoopTime(tops.get(0).PlayTime * 1000L);
        topBanner.setDatas(tops);
        topBanner.setBackgroundResource(R.drawable.trans_bg);
    }

    @Override
    public void showNoDeviceDefaultPayView(List<AdInfo> bottoms, List<IntroIconInfo> introIconInfos) {
        MLog.d("wyc", JsonUtil.toJson(introIconInfos));
        // For the channel matched here, intro entries whose IntroInfo is "ROOT" are removed from
        // the caller's list. The loop runs backwards so a removal does not shift entries not yet
        // visited. Example: [ROOT, X, ROOT] becomes [ROOT, X], then [X].
        if (ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
            for (int i = introIconInfos.size() - 1; i >= 0; i--) {
                if (introIconInfos.get(i).IntroInfo.equals("ROOT")) {
                    introIconInfos.remove(i);
                }
            }
        }
        // Each intro entry is shown as one image loaded from its IconUrl into the looping row.
        mRecyclerPayLabelInfos.setAutoLoopAdapter(new AutoLoopRecyclerView.AutoLoopQuickAdapter<IntroIconInfo>(R.layout.item_rich_last_pay_label_info, introIconInfos, false) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, IntroIconInfo data) {
                ImageView ivContent = holder.getView(R.id.iv_content);
                ImageLoadManager.getImageLoad().loadImage(getContext(), ivContent, data.IconUrl);
            }
        }, false);
        if (lastBannerAdVideoView != null) {
            lastBannerAdVideoView.refresh();
        }
    }


    /**
     * 跳转到快速安装页面
     */
    @Override
    public void toQuickInstall() {
        // The guard keeps a null context from reaching the activity launcher.
        if (context != null) {
            QuickInstallActivity.toActivity(context);
        }
    }

    /**
     * Exceptions are logged, and a failed refresh keeps the previous binding.
     */
    @Override
    public void toRefresh(TxAdDeviceBuildBean bindData) {
        try {
            toRefreshSelfData(bindData);
        } catch (Exception e) {
            MLog.error("TxNewRichLastBannerItemView", e);
        }
    }

    @Override
    public void showNotice(String notice) {

    }


    @Override
    public void showSwicthEnvDialog() {
    }

    @Override
    public void toLoginActivity() {
        LoginActivity.toActivity(getContext());
    }

    @Override
    public void toMoni(UserMobileDevice mobileDevice) {
    }

    @Override
    public void toAiActvivity(UserMobileDevice mobileDevice) {
    }

    @Override
    public void toProtocolWeb(String title, String path) {
        ContractInfoActivity.toActivity(getContext(), title, path);
    }

    @Override
    public void toWebWithTitle(String title, String path, boolean hideMiniTitle, boolean closeWeb) {
        // Unlike toBuyWeb, this opens the page when there is no user info at all. Only a user
        // whose info has a blank phone is sent to phone binding.
        if (UserManager.getInstance().getUserInfo() == null || !StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
            WebViewActivity.toActivity(getContext(), title, path, hideMiniTitle, closeWeb);
        } else {
            BindPhoneActivity.toActivity(getContext());
        }
    }

    /**
     * 打开 VPN 设置
     */
    @Override
    public void toVPNSet(UserMobileDevice mobileDevice) {
        // Passes the presenter's current VPN connection state to the settings screen.
        VPNSetListActivity.toActivity(context, mobileDevice, mPresenter.isVpnConnect());
    }

    @Override
    public void showVPNState(int state) {
    }

    /**
     * 显示加载中
     */
    @Override
    public void showWait() {
        // Uses the shared LoadingDialogManager; dismissWait closes it without needing a context.
        LoadingDialogManager.getInstance().showLoading(context);
    }

    @Override
    public void toKeyNew() {
    }


    @Override
    public void toClonePhone() {
    }

    @Override
    public void toCloseDlg() {
    }

    /**
     * 隐藏加载
     */
    @Override
    public void dismissWait() {
        LoadingDialogManager.getInstance().dismissLoading();
    }


    @Override
    public void toMsgList() {
        // Any failure while starting the message screen is logged rather than thrown.
        try {
            MsgActivity.toActivity(getContext());
        } catch (Exception e) {
            MLog.error("TxNewRichLastBannerItemView", e);
        }
    }


    @Override
    public void toShowChooseSystemDlg(List<DeviceSystemImageListBean> deviceList) {

    }

    @Override
    public void toBindData(TxAdDeviceBuildBean bindData) {
        // Assigned before the refresh, so even if toRefreshSelfData throws, mItemBean already
        // holds the new bean. toRefresh, by contrast, keeps the old one in that case.
        this.mItemBean = bindData;
        try {
            toRefreshSelfData(mItemBean);
        } catch (Exception e) {
            MLog.error("TxNewRichLastBannerItemView", e);
        }
    }


    @Override
    public void toChangeSystem(Bundle bundle) {
        if (context != null) {
            // Passes the bundle through unchanged, guarded against a null context.
            BatchSystemActivity.toActivity(context, bundle);
        }
    }


    @Override
    public void toBatchMsgSyn() {
        MsgSynSetActivity.toActivity(getContext());
    }

    @Override
    public void toSecurityManagement() {
        SecurityManagementActivity.toActivity(context);
    }

    @Override
    public void toPrivacySetActivity() {
        PrivacySetActivity.toActivity(context);
    }


    @Override
    public void toAppTools() {
        // toAppTools and toSearchActivity both open the same AppToolActivity.
        AppToolActivity.toActivity(context);
    }

    @Override
    public void toSearchActivity() {
        AppToolActivity.toActivity(context);
    }
}
