/*
 * Shows three grids of menu entries (quick, common and more), fills them from the presenter, and
 * routes a tap on any entry through one handler keyed by the entry's type. A tap first requires
 * login, then a bound phone for some types. Only then does it open a screen, a cloud page from the
 * registry or a web page, and record a statistics label for most types. toWeb applies the same
 * login and phone checks before opening the web view.
 */
package com.almenia.android.ui.function.mime.taoxin;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.StringUtil;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.mime.AuthorizationCodeActivity;
import com.almenia.android.ui.function.mime.ImportingPatchesActivity;
import com.almenia.android.ui.function.mime.MimeAcManagerActivity;
import com.almenia.android.ui.function.mime.NetTestActivity;
import com.almenia.android.ui.function.privacy.PrivacySetActivity;
import com.almenia.android.ui.function.sharejoin.SharedJoinActivity;
import com.almenia.android.ui.function.toolsbox.MsgSynSetActivity;
import com.almenia.android.ui.function.transfer.YunPhoneTransferActivity;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.cloud.service.CloudPage;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudPageRequest;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.buildbean.MimeServiceBean;
import com.almenia.data.model.UserManager;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 云设备菜单Fragment
 */
public class TaoxinMimeMenuFragment extends BaseMVPFragment<TaoxinMimeMenuContract.Presenter, TaoxinMimeMenuContract.View>
        implements TaoxinMimeMenuContract.View {
    /**
     * Each grid has its own adapter, and the quick one uses the big cell layout.
     */
    private RecyclerView rvQuick;
    private TaoxinMenuRvAdapter rvQuickAdapter;
    private RecyclerView rvCommon;
    private TaoxinMenuRvAdapter rvCommonAdapter;
    private RecyclerView rvMore;
    private TaoxinMenuRvAdapter rvMoreAdapter;

    @Override
    public TaoxinMimeMenuContract.Presenter getPresenter() {
        return new TaoxinMimeMenuPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mime_menu_taoxin;
    }

    @Override
    public TaoxinMimeMenuContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter fills all three lists in this call and passes them back through
        // setQuickData, setCommonData and setMoreData.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        // Relies on initView having created the adapters. Each listener looks up the tapped
        // entry's type by position in its own adapter's data.
        rvQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleItemClick(rvQuickAdapter.getData().get(position).type);
            }
        });
        rvCommonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleItemClick(rvCommonAdapter.getData().get(position).type);
            }
        });
        rvMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                handleItemClick(rvMoreAdapter.getData().get(position).type);
            }
        });
    }

    @Override
    public void initView() {
        rvQuick = mContentView.findViewById(R.id.rv_mime_tx_quick);
        rvCommon = mContentView.findViewById(R.id.rv_mime_tx_common);
        rvMore = mContentView.findViewById(R.id.rv_mime_tx_more);
        rvQuickAdapter = new TaoxinMenuRvAdapter(TaoxinMenuRvAdapter.LAYOUT_BIG);
        rvQuick.setAdapter(rvQuickAdapter);
        rvCommonAdapter = new TaoxinMenuRvAdapter();
        rvCommon.setAdapter(rvCommonAdapter);
        rvMoreAdapter = new TaoxinMenuRvAdapter();
        rvMore.setAdapter(rvMoreAdapter);

        // The decorations use span 4 for the quick grid and 5 for the others. With the presenter's
        // 4 quick entries lastRowStart is 0, so none get spacing; with 9 common entries it is 4,
        // so positions 0 to 3 do.
        int rowSpacingPx = getResources().getDimensionPixelSize(R.dimen.mime_tx_menu_row_spacing);
        rvQuick.addItemDecoration(new TaoxinMenuItemDecoration(rowSpacingPx, 4));
        rvCommon.addItemDecoration(new TaoxinMenuItemDecoration(rowSpacingPx, 5));
        rvMore.addItemDecoration(new TaoxinMenuItemDecoration(rowSpacingPx, 5));

    }

    @Override
    public void setCommonData(List<MimeServiceBean> lists) {
        // The null check means data that arrives before initView is dropped without a crash.
        if (rvCommonAdapter != null) {
            rvCommonAdapter.setList(lists);
        }
    }

    @Override
    public void setMoreData(List<MimeServiceBean> lists) {
        if (rvMoreAdapter != null) {
            rvMoreAdapter.setList(lists);
        }
    }

    @Override
    public void setQuickData(List<MimeServiceBean> lists) {
        if (rvQuickAdapter != null) {
            rvQuickAdapter.setList(lists);
        }
    }

    @Override
    public void toWeb(String url, boolean isShowTitleBar) {
        // Logged-in users without a phone number go to phone binding instead of the page. Anyone
        // not logged in, or with no stored user info, goes to login.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            if (StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone)) {
                BindPhoneActivity.toActivity(getContext());
                return;
            }
            WebViewActivity.toActivity(getContext(), url, isShowTitleBar);
        } else {
            LoginActivity.toActivity(getContext());
        }
    }

    private void handleItemClick(int mimeServiceCode) {
        // Login is checked before the phone, so a logged-out user is always sent to login, even
        // for types that need a phone.
        if (!UserManager.getInstance().isLogin()) {
            LoginActivity.toActivity(getActivity());
            return;
        }
        // isPhoneBound is false when user info is missing, so such users are sent to binding for
        // the types listed in needPhoneVerify.
        if (needPhoneVerify(mimeServiceCode) && !isPhoneBound()) {
            BindPhoneActivity.toActivity(getActivity());
            return;
        }
        // Codes with no case, such as 4, 5, 9 or 12, do nothing. Types 2, 13, 17 and 18 record no
        // statistics label.
        switch (mimeServiceCode) {
            case 1: {
                openCloudPage(CloudPage.REDEEM_CODE);
                // The result of openCloudPage is ignored, so the label is recorded even when no
                // provider is registered and nothing opens.
                collectSafely("Mine_voucher");
                break;
            }
            case 2:
                NetTestActivity.toActivity(getActivity());
                break;
            case 3:
                ImportingPatchesActivity.toActivity(getActivity());
                collectSafely("Mine_import");
                break;
            case 6: {
                openCloudPage(CloudPage.CHANGE_LINE);
                collectSafely("Mine_link");
                break;
            }
            case 7:
                AuthorizationCodeActivity.toActivity(getActivity());
                collectSafely("Mine_authorize");
                break;
            case 8: {
                openCloudPage(CloudPage.SHARE);
                collectSafely("Mine_promotion");
                break;
            }
            case 10: {
                openCloudPage(CloudPage.PURCHASE);
                collectSafely("Mine_buy");
                break;
            }
            case 11: {
                openCloudPage(CloudPage.ORDERS);
                collectSafely("Mine_order");
                break;
            }
            case 13: {
                openCloudPage(CloudPage.RENEW);
                break;
            }
            case 14:
                // The presenter builds the URL and calls back toWeb, where the login and phone
                // checks run again.
                mPresenter.toExtendService();
                collectSafely("Mine_ExtendedServices");
                break;
            case 15: {
                // Unlike the other screens, this one is started directly from the fragment's
                // context rather than through a helper.
                Intent intent = new Intent(getContext(), YunPhoneTransferActivity.class);
                getContext().startActivity(intent);
                collectSafely("Mine_Transfer");
                break;
            }
            case 16:
                SharedJoinActivity.toActivity(getActivity());
                collectSafely("Mine_JoinCollaboration");
                break;
            case 17:
                MimeAcManagerActivity.toActivity(getActivity());
                break;
            case 18:
                MsgSynSetActivity.toActivity(getActivity());
                break;
            case 19:
                PrivacySetActivity.toActivity(getActivity());
                collectSafely("Mine_secure");
                break;
            default:
                break;
        }
    }


    /**
     * 服务需要验证手机号
     *
     * @return bool
     */
    private boolean needPhoneVerify(int mimeServiceCode) {
        // Types 7, 8, 10, 11, 13, 14, 15, 16 and 17 require a bound phone; types 1, 2, 3, 6, 18
        // and 19 do not.
        if (mimeServiceCode == 10
                || mimeServiceCode == 13
                || mimeServiceCode == 14
                || mimeServiceCode == 11
                || mimeServiceCode == 7
                || mimeServiceCode == 15
                || mimeServiceCode == 16
                || mimeServiceCode == 17
                || mimeServiceCode == 8) {
            return true;
        }
        return false;
    }

    private boolean isPhoneBound() {
        // False when user info is missing or when StringUtil.isBlank reports its phone number
        // blank.
        return UserManager.getInstance().getUserInfo() != null
                && !StringUtil.isBlank(UserManager.getInstance().getUserInfo().MobilePhone);
    }

    private boolean openCloudPage(CloudPage page) {
        // Looks up the page provider registered for CloudProduct.TAOXIN; when none is registered
        // it returns false and opens nothing.
        CloudPageProvider provider = ServiceRegistry.getInstance().find(CloudProduct.TAOXIN, CloudPageProvider.class);
        if (provider == null) {
            return false;
        }
        // Every page request passes 0L as its second argument.
        return provider.openPage(getActivity(), new CloudPageRequest(page, 0L));
    }

    private void collectSafely(String eventName) {
        // Exceptions from the statistics call are caught and printed, so a failed record cannot
        // break tap handling, which has already navigated by this point.
        try {
            mPresenter.collectData(eventName);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


}
