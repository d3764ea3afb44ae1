/*
 * Mine menu fragment with two grids of service entries whose lists come from the presenter. A tap
 * checks login first: logged-out users are sent to the login page, and logged-in users are routed
 * by the entry's numeric type to a local activity or to a page offered by the cloud service
 * registry. Most routes then record a statistics action through the presenter. Entries whose type
 * matches no case do nothing.
 */
package com.almenia.android.ui.function.mime;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.login.SetLanguageActivity;
import com.almenia.android.ui.function.privacy.PrivacySetActivity;
import com.almenia.cloud.service.CloudPage;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudPageRequest;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.buildbean.MimeServiceBean;
import com.almenia.data.model.UserManager;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GuaguaMimeMenuFragment extends BaseMVPFragment<GuaguaMimeMenuContract.Presenter, GuaguaMimeMenuContract.View>
        implements GuaguaMimeMenuContract.View {

    private RecyclerView rvLeft;

    private RecyclerView rvRight;


    private MimeRvAdapter rvLeftAdapter;

    private MimeRvAdapter rvRightAdapter;


    @Override
    public GuaguaMimeMenuContract.Presenter getPresenter() {
        return new GuaguaMimeMenuPresenter();
    }

    /**
     * 统计数据
     */
    private void collectSafely(String action) {
        // Any exception from collectData is printed and dropped, so a statistics failure never
        // undoes or blocks the navigation that already happened before this call.
        try {
            mPresenter.collectData(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the page provider registered for the GUAGUA product and returns false when none is
     * registered, otherwise whatever openPage returns for a request built from the page and 0L.
     * Callers ignore the result, so the action is still recorded when no page opens.
     */
    private boolean openCloudPage(CloudPage page) {
        CloudPageProvider provider = ServiceRegistry.getInstance()
                .find(CloudProduct.GUAGUA, CloudPageProvider.class);
        if (provider == null) {
            return false;
        }
        return provider.openPage(getActivity(), new CloudPageRequest(page, 0L));
    }

    private void toSecurityManagement() {
        PrivacySetActivity.toActivity(getActivity());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mime_menu_guagua;
    }


    @Override
    public GuaguaMimeMenuContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();

    }

    @Override
    public void initListener() {
        rvLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull android.view.View view, int i) {
                // Login is checked at tap time, so a logged-out user reaches no entry and is sent
                // to the login page instead.
                if(UserManager.getInstance().isLogin()){
                    // The type is read from the adapter's current data at the tapped index; the
                    // left grid handles 1, 7, 10 and 11, e.g. type 10 opens the purchase page and
                    // records Mine_buy.
                    int type = rvLeftAdapter.getData().get(i).type;
                    switch (type) {
                        case 1: //兑换码
                            openCloudPage(CloudPage.REDEEM_CODE);
                            collectSafely("Mine_voucher");
                            break;
                        case 7: //授权码
                            AuthorizationCodeActivity.toActivity(getActivity());
                            collectSafely("Mine_authorize");
                            break;
                        case 10: //购买
                            openCloudPage(CloudPage.PURCHASE);
                            collectSafely("Mine_buy");
                            break;
                        case 11: //我的订单
                            openCloudPage(CloudPage.ORDERS);
                            collectSafely("Mine_order");
                            break;
                        default:
                            break;
                    }
                }else{
                    LoginActivity.toActivity(getActivity());
                }
            }
        });

        rvRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull android.view.View view, int i) {
                if(UserManager.getInstance().isLogin()){
                    // The right grid handles 3, 6, 8, 9 and 12; type 12 opens language settings
                    // without recording an action.
                    int type = rvRightAdapter.getData().get(i).type;
                    switch (type) {
                        case 3:
                            ImportingPatchesActivity.toActivity(getActivity());
                            collectSafely("Mine_import");
                            break;
                        case 6:
                            openCloudPage(CloudPage.CHANGE_LINE);
                            collectSafely("Mine_link");
                            break;
                        case 8:
                            openCloudPage(CloudPage.SHARE);
                            collectSafely("Mine_promotion");
                            break;
                        case 9://安全管理
                            toSecurityManagement();
                            collectSafely("Mine_secure");
                            break;
                        case 12: //语言
                            SetLanguageActivity.toActivity(getActivity());
                            break;
                        default:
                            break;
                    }
                }else{
                    LoginActivity.toActivity(getActivity());
                }
            }
        });
    }

    @Override
    public void initView() {
        // Both grids use the same adapter class, but each has its own instance so clicks read the
        // matching list.
        rvLeft = mContentView.findViewById(R.id.rv_mine_top_left);
        rvRight = mContentView.findViewById(R.id.rv_mine_top_right);
        rvLeftAdapter = new MimeRvAdapter();
        rvLeft.setAdapter(rvLeftAdapter);
        rvRightAdapter = new MimeRvAdapter();
        rvRight.setAdapter(rvRightAdapter);
    }

    @Override
    public void setListDataLeft(List<MimeServiceBean> list) {
        // A list delivered before initView has created the adapter is dropped rather than kept.
        if (rvLeftAdapter != null) {
            rvLeftAdapter.setList(list);
        }
    }

    @Override
    public void setListDataRight(List<MimeServiceBean> list) {
        if (rvRightAdapter != null) {
            rvRightAdapter.setList(list);
        }
    }
}
