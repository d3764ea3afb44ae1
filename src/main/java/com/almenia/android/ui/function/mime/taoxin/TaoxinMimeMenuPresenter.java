/*
 * Builds the menu entries for the three grids, each with a type code and a name resolved from a
 * string resource, and pushes them to the view in one init pass. Some common entries appear only
 * when a cloud feature is enabled or a page URL is configured. It also builds the extended-service
 * URL for the view to open.
 */
package com.almenia.android.ui.function.mime.taoxin;

import com.base.statistics.StatisticsManager;
import com.evtedex.utils.StringUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.buildbean.MimeServiceBean;
import com.almenia.data.bean.req.WebViewReqInfo;

import java.util.ArrayList;
import java.util.List;

public class TaoxinMimeMenuPresenter extends TaoxinMimeMenuContract.Presenter {
    //快捷区
    private List<MimeServiceBean> listQuick = new ArrayList<>();
    //常用设置
    private List<MimeServiceBean> listCommon = new ArrayList<>();
    //更多设置
    private List<MimeServiceBean> listMore = new ArrayList<>();


    /**
     * The name argument is a string resource id, resolved when the bean is created.
     */
    private MimeServiceBean createBean(int type, int name) {
        MimeServiceBean bean = new MimeServiceBean();
        bean.type = type;
        bean.name = LocalApplication.getInstance().getResources().getString(name);
        return bean;
    }

    @Override
    public void collectData(String label) {
        StatisticsManager.getInstance().toCollectUserData(label);
    }

    @Override
    public void init() {
        // The three list fields are reused across calls, so clearing them first keeps a repeated
        // init from duplicating entries; the same list objects are handed to the view each time.
        listQuick.clear();
        listCommon.clear();
        listMore.clear();
        listQuick.add(createBean(10, R.string.buy_cloud_phone));
        listQuick.add(createBean(13, R.string.renew_cloud_phone));
        listQuick.add(createBean(14, R.string.mime_tx_extend_service));
        listQuick.add(createBean(11, R.string.mime_str2));

        // With every condition false, the common list holds five entries (types 15 to 19); with
        // all true it holds nine, in the order added.
        if (CloudFeatureUtils.isEnabled(CloudFeature.AUTHORIZATION_CODE)) {
            listCommon.add(createBean(7, R.string.authorization_code));
        }
        // Type 1 is added only when the URL under key 1005 is not blank.
        if (!StringUtil.isBlank(PreManager.getInstance().getAppOpenPageUrl(1005L))) {
            listCommon.add(createBean(1, R.string.pre_pay_rechange));
        }
        if (CloudFeatureUtils.isEnabled(CloudFeature.IMPORT_PATCH)) {
            listCommon.add(createBean(3, R.string.importing_patches));
        }
        if (CloudFeatureUtils.isEnabled(CloudFeature.CHANGE_LINE)) {
            listCommon.add(createBean(6, R.string.change_line));
        }
        listCommon.add(createBean(15, R.string.mime_tx_cloud_transfer));
        listCommon.add(createBean(16, R.string.mime_tx_join_same_screen));
        listCommon.add(createBean(17, R.string.authorization_manager));
        listCommon.add(createBean(18, R.string.cloud_phone_setting));
        listCommon.add(createBean(19, R.string.privacy_set));
        listMore.add(createBean(8, R.string.share_price));
        mView.setQuickData(listQuick);
        mView.setCommonData(listCommon);
        mView.setMoreData(listMore);
    }

    @Override
    public void toExtendService() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(1012L);
        url += baseReqInfo.mapJsonForWeb(url.contains("?"));
        // Passing false asks toWeb to open the page without a title bar.
        mView.toWeb(url, false);
    }
}
