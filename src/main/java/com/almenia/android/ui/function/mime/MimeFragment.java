/*
 * Builds the user's personal page: a login-dependent header with nickname and ID, a message list
 * with a red-point indicator, an ad banner, and a menu fragment supplied by the currently selected
 * cloud product. The presenter feeds data in through the View callbacks, while the fragment itself
 * follows the product selection held in an activity-scoped ViewModel. Service lookups go through
 * ServiceRegistry keyed by product, so a product change re-renders the menu, re-reads the header
 * ID and re-applies the last red-point state. renderMenu and the click listeners use the views
 * bound in initView.
 */
package com.almenia.android.ui.function.mime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.router.CloudBackgroundLoader;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.main.cloud.CloudProductSelectionController;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.android.widget.MyAdBanner;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.cloud.service.CloudMineMenuProvider;
import com.almenia.cloud.service.CloudPage;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudPageRequest;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.CloudUserProvider;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

import java.util.List;

import com.lib.base.stack.ActivityStack;

public class MimeFragment extends BaseMVPFragment<MimeFragmentContract.Presenter, MimeFragmentContract.View>
        implements MimeFragmentContract.View, View.OnClickListener {

    private static final String TAG = "MimeFragment";

    private FrameLayout flRoot;
    private ImageView ivBg;
    private ImageView ivClearSp;
    private TextView tvBottomMsgTip;
    private ImageView ivMsg;
    private TextView tvMsgRedCount;

    private TextView tvName;
    private TextView tvID;
    private ImageView ivIDCopy;
    private TextView tvUnLogin;
    private ImageView ivSet;
    private FrameLayout flMenuContainer;

    private TextView tvMsgMore;
    private MaxHeightRecyclerView rvMsg;

    private MyAdBanner banner;
    private MimeMsgRvAdapter mMsgRvAdapter;

    /**
     * ID shown in the header; copying uses this value so the clipboard matches what the user sees.
     * Stays 0 until refreshHeaderUserId runs for a logged-in user.
     */
    private long displayedUserId = 0L;
    /**
     * Last red-point flag from the presenter, kept so it can be re-checked against the feature
     * switch after a product change.
     */
    private boolean lastMsgRedPointState = false;

    /**
     * Product whose menu is currently shown; compared by reference to skip redundant re-renders.
     */
    private CloudProduct renderedProduct;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MimeFragmentContract.Presenter getPresenter() {
        return new MimeFragmentPresenter();
    }

    @Override
    public MimeFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
        renderedProduct = UserManager.getInstance().getLastCloudProduct();
        renderMenu(renderedProduct);
        // The ViewModel is taken from the activity, so any fragment reading it from the same
        // activity sees the same selection, while the observer follows this fragment's lifecycle.
        new ViewModelProvider(requireActivity()).get(CloudProductSelectionController.class).getState().observe(this, state -> {
            // A null state, or the same product object as the one already rendered, leaves
            // everything as it is.
            if (state == null || state.getCurrentProduct() == renderedProduct) return;
            renderedProduct = state.getCurrentProduct();
            renderMenu(renderedProduct);
            refreshHeaderUserId();
            applyMsgRedPoint(lastMsgRedPointState);
        });
    }

    @Override
    public void initListener() {
        ivClearSp.setOnClickListener(this);
        ivMsg.setOnClickListener(this);
        tvName.setOnClickListener(this);
        ivIDCopy.setOnClickListener(this);
        tvUnLogin.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        tvMsgMore.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = mContentView.findViewById(R.id.fl_mime_root);
        ivBg = mContentView.findViewById(R.id.iv_mime_bg);
        // Makes the background image visible; its content is loaded later through setBg.
        applyBackgroundMode();
        ivClearSp = mContentView.findViewById(R.id.iv_fragment_mime_clear_sp);
        ivClearSp.setVisibility(View.GONE);

        ivMsg = mContentView.findViewById(R.id.iv_mime_msg);
        tvMsgRedCount = mContentView.findViewById(R.id.tv_fragment_mime_msg_count);
        tvBottomMsgTip = mContentView.findViewById(R.id.tv_fragment_mime_msg_tip);

        tvName = mContentView.findViewById(R.id.tv_fragment_mime_name);
        tvID = mContentView.findViewById(R.id.tv_fragment_mime_id);
        ivIDCopy = mContentView.findViewById(R.id.iv_fragment_mime_copy);
        tvUnLogin = mContentView.findViewById(R.id.tv_fragment_mime_unlogin);
        ivSet = mContentView.findViewById(R.id.iv_mime_set);
        flMenuContainer = mContentView.findViewById(R.id.fl_mime_menu_container);
        banner = mContentView.findViewById(R.id.banner_mine);
        banner.addBannerLifecycleObserver(this);
        banner.setOnAdClickListener(new MyAdBanner.OnAdClickListener() {
            @Override
            public void onAdClick(AdInfo data, int viewId) {
                // Clicks without ad data are not reported.
                if (data != null) {
                    mPresenter.collectAdData("Mine_Banner", data.AdID);
                }
            }
        });

        tvMsgMore = mContentView.findViewById(R.id.tv_mime_msg_more);
        rvMsg = mContentView.findViewById(R.id.mrv_mime_msg_list);
        mMsgRvAdapter = new MimeMsgRvAdapter();
        rvMsg.setAdapter(mMsgRvAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the page becomes visible again while the user still lacks safe power, the
        // presenter is asked to update it.
        if (!hidden && !UserManager.getInstance().hasSafePower()) {
            if (mPresenter != null) {
                mPresenter.updateSafePower();
            }
        }
    }


    @Override
    public void onStart() {
        // Playback runs only while the fragment is started; onStop pauses it and onDestroyView
        // releases the banner.
        super.onStart();

        if (banner != null) {
            //开始轮播
            banner.start();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void setBannerData(List<AdInfo> adInfos) {

        // The loop interval comes from the first ad only: PlayTime is multiplied by 1000, so
        // PlayTime 5 gives 5000. With no ads the banner becomes INVISIBLE, which keeps its space
        // in the layout, unlike GONE.
        if (adInfos != null && adInfos.size() > 0) {
            banner.setDatas(adInfos);
            banner.setLoopTime(adInfos.get(0).PlayTime * 1000);
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mime_msg:
                //消息
                if (UserManager.getInstance().isLogin()) {
                    openCloudPage();
                } else {
                    LoginActivity.toActivity(getActivity());
                }
                // The analytics call is wrapped so a failure while reporting cannot break the
                // click handling that already ran.
                try {
                    mPresenter.collectData("Mine_news");
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case R.id.iv_mime_set: //点击设置
                SetActivity.toActivity(getActivity());
                mPresenter.collectData("Mine_set");
                break;

            case R.id.tv_fragment_mime_name: //昵称
                String mNickName = "";
                // A blank nickname is shown as an empty string in the dialog.
                if (!StringUtil.isBlank(UserManager.getInstance().getUserInfo().NickName)) {
                    mNickName = UserManager.getInstance().getUserInfo().NickName;
                }
                ChangeNameDialog dialog = new ChangeNameDialog(getContext(), mNickName, LocalApplication.getInstance().getString(R.string.change_nick));
                dialog.show();
                //设置监听
                dialog.setOnNameConfirmListener(newName -> {
                    // Blank names from the dialog are ignored, and nothing is sent once the
                    // presenter is gone.
                    if (mPresenter != null && !StringUtil.isBlank(newName)) {
                        mPresenter.toChangeName(newName);
                    }
                });
                break;
            case R.id.iv_fragment_mime_copy:
                // Copies displayedUserId, the value currently in the header, not a freshly read
                // ID.
                mPresenter.copyID(displayedUserId);
                break;
            case R.id.tv_fragment_mime_unlogin:
                LoginActivity.toActivity(getActivity());
                break;

        }

    }


    @Override
    public void setUserInfo(UserInfo userInfo) {
        // Switches the header to its logged-in layout before filling it; setUserInfoUnLogin does
        // the reverse.
        tvUnLogin.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        tvID.setVisibility(View.VISIBLE);
        ivIDCopy.setVisibility(View.VISIBLE);

        //昵称
        if (tvName != null) {
            String mNickName = "";
            if (!StringUtil.isBlank(userInfo.NickName)) {
                mNickName = userInfo.NickName;
            }
            tvName.setText(mNickName);
        }
        if (tvID != null) {
            // The ID comes from the current product's user provider, not from userInfo.
            refreshHeaderUserId();
        }
        // Once the header is filled, the presenter's getProp is called for further data.
        mPresenter.getProp();
    }


    @Override
    public void setUserInfoUnLogin() {
        tvUnLogin.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.GONE);
        tvID.setVisibility(View.GONE);
        ivIDCopy.setVisibility(View.GONE);
    }


    @Override
    public void setMsgList(List<MsgInfo> list) {
        if (mMsgRvAdapter != null) {
            mMsgRvAdapter.setList(list);
        }
    }

    @Override
    public void showMsgRedPoint(boolean isShowRedPoint, MsgInfo msgInfo) {
        // Stored before applying so a later product change can re-evaluate it.
        lastMsgRedPointState = isShowRedPoint;
        applyMsgRedPoint(isShowRedPoint);
    }


    /**
     * Hands ivBg and the model ID to CloudBackgroundLoader, which picks and loads the image.
     */
    public void setBg(long modelId) {
        CloudBackgroundLoader.loadCurrentModelBackground(ivBg, modelId);
    }

    @Override
    public void toWeb(String mWebUrl, boolean goneTitle) {
        //进入web
        //如果没有电话就代表未登录
        if (UserManager.getInstance().getUserInfo() != null && (UserManager.getInstance().getUserInfo() == null || (!StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)))) {
            WebViewActivity.toActivity(getContext(), mWebUrl, goneTitle);
        } else {
            LoginActivity.toActivity(getContext());
        }
    }

    @Override
    public void toLoginActivity() {

        LoginActivity.toActivity(getActivity());
        ActivityStack.getInstance().finishActivity(LoginActivity.class);

    }

    @Override
    public void toSetNick(String nick) {
        if (tvName != null) {
            tvName.setText(nick);
        }
    }


    private void applyBackgroundMode() {
        ivBg.setVisibility(View.VISIBLE);
    }

    private void applyMsgRedPoint(boolean isShowRedPoint) {
        // The indicator needs both the presenter's flag and the MSG_RED_POINT feature; the count
        // badge and the bottom tip always share one visibility.
        boolean visible = isShowRedPoint && CloudFeatureUtils.isEnabled(CloudFeature.MSG_RED_POINT);
        tvMsgRedCount.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvBottomMsgTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void openCloudPage() {
        CloudProduct product = UserManager.getInstance().getLastCloudProduct();
        CloudPageProvider pageProvider = ServiceRegistry.getInstance().find(product, CloudPageProvider.class);
        // If find yields no provider for the last product, the click opens nothing.
        if (pageProvider == null) return;
        pageProvider.openPage(getActivity(), new CloudPageRequest(CloudPage.MESSAGES, 0L));
    }

    private void refreshHeaderUserId() {
        // Skipped while logged out, so displayedUserId keeps its previous value.
        if (!UserManager.getInstance().isLogin() || tvID == null) return;
        CloudProduct product = UserManager.getInstance().getLastCloudProduct();
        CloudUserProvider userProvider = ServiceRegistry.getInstance().require(product, CloudUserProvider.class);
        // The ID shown depends on the last cloud product, so a product switch can change it; the
        // observer in initData calls this again for that reason.
        displayedUserId = userProvider.getUserId();
        tvID.setText("ID:" + displayedUserId);
        MLog.d(TAG, "刷新我的页头部用户 ID：product=" + product + ", userId=" + displayedUserId);
    }

    private void renderMenu(CloudProduct product) {
        CloudMineMenuProvider p = ServiceRegistry.getInstance().find(product, CloudMineMenuProvider.class);
        Fragment menu = p != null ? p.createMenuFragment() : null;
        // No provider, or no fragment from it, hides the container instead of leaving an empty
        // area.
        if (menu == null || flMenuContainer == null) {
            flMenuContainer.setVisibility(View.GONE);
            return;
        }
        flMenuContainer.setVisibility(View.VISIBLE);
        // Replacing rather than adding keeps one menu fragment in the container per render;
        // commitAllowingStateLoss lets the commit proceed even after state has been saved, at the
        // cost that the change may be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_mime_menu_container, menu)
                .commitAllowingStateLoss();
    }
}
