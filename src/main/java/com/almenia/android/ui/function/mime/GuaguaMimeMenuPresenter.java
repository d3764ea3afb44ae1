/*
 * Builds the two menu lists for the "mime" screen and hands them to the view. init fills the left
 * list and then the right list, taking each label from the application's localized strings. Some
 * entries are added only when a cloud feature flag is on, when a stored open-page URL exists, or
 * depending on the build flavor. The order of the add calls is the order the view receives, and
 * each entry is told apart by its type number. collectData only forwards a URL to the statistics
 * singleton.
 */
package com.almenia.android.ui.function.mime;

import com.base.statistics.StatisticsManager;
import com.evtedex.utils.StringUtil;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.data.bean.buildbean.MimeServiceBean;

import java.util.ArrayList;
import java.util.List;

public class GuaguaMimeMenuPresenter extends GuaguaMimeMenuContract.Presenter {

    /**
     * These lists are kept as fields and reused across init calls, and the same list objects are
     * passed to the view every time.
     */
    private List<MimeServiceBean> listLeft = new ArrayList<>();
    private List<MimeServiceBean> listRight = new ArrayList<>();

    @Override
    public void collectData(String url) {
        StatisticsManager.getInstance().toCollectUserData(url);
    }

    @Override
    public void init() {

        // Clearing first makes init repeatable, so calling it twice gives the same entries rather
        // than duplicates.
        listLeft.clear();
        listRight.clear();

        MimeServiceBean mimeServiceBean1 = new MimeServiceBean();
        mimeServiceBean1.type = 10;
        mimeServiceBean1.name = LocalApplication.getInstance().getResources().getString(R.string.buy_cloud_phone);
        listLeft.add(mimeServiceBean1);

        MimeServiceBean mimeServiceBean2 = new MimeServiceBean();
        mimeServiceBean2.type = 11;
        mimeServiceBean2.name = LocalApplication.getInstance().getResources().getString(R.string.mime_str2);
        listLeft.add(mimeServiceBean2);

        //授权码
        MimeServiceBean mimeServiceBean3 = new MimeServiceBean();
        mimeServiceBean3.type = 7;
        mimeServiceBean3.name = LocalApplication.getInstance().getResources().getString(R.string.authorization_code);
        // The bean is built either way but is added only when the flag is enabled. With every
        // optional entry off, the left list still holds its two fixed entries.
        if (CloudFeatureUtils.isEnabled(CloudFeature.AUTHORIZATION_CODE)) {
            listLeft.add(mimeServiceBean3);
        }

        // The recharge entry depends on a stored open-page URL for id 1005 and is skipped whenever
        // isBlank reports that URL blank.
        String url = PreManager.getInstance().getAppOpenPageUrl(1005L);
        if (!StringUtil.isBlank(url)) {
            MimeServiceBean mimeServiceBean0 = new MimeServiceBean();
            mimeServiceBean0.type = 1;
            mimeServiceBean0.name = LocalApplication.getInstance().getResources().getString(R.string.pre_pay_rechange);
            listLeft.add(mimeServiceBean0);
        }
        mView.setListDataLeft(listLeft);

        MimeServiceBean mimeServiceBean4 = new MimeServiceBean();
        mimeServiceBean4.type = 9;
        mimeServiceBean4.name = LocalApplication.getInstance().getResources().getString(R.string.privacy_set);
        // Privacy settings is the only entry the right list always gets.
        listRight.add(mimeServiceBean4);

        //切换线路
        MimeServiceBean mimeServiceBean5 = new MimeServiceBean();
        mimeServiceBean5.type = 6;
        mimeServiceBean5.name = LocalApplication.getInstance().getResources().getString(R.string.change_line);
        if (CloudFeatureUtils.isEnabled(CloudFeature.CHANGE_LINE)) {
            listRight.add(mimeServiceBean5);
        }

        //导入补丁
        MimeServiceBean mimeServiceBean9 = new MimeServiceBean();
        mimeServiceBean9.type = 3;
        mimeServiceBean9.name = LocalApplication.getInstance().getResources().getString(R.string.importing_patches);
        if (CloudFeatureUtils.isEnabled(CloudFeature.IMPORT_PATCH)) {
            listRight.add(mimeServiceBean9);
        }
        // The Nortaren flavor gets the language entry instead of share. The Kpygn flavor gets
        // neither.
        if (FlavorUtils.isNortaren()) {
            MimeServiceBean mimeServiceBean10 = new MimeServiceBean();
            mimeServiceBean10.type = 12;
            mimeServiceBean10.name = LocalApplication.getInstance().getResources().getString(R.string.language_set);
            listRight.add(mimeServiceBean10);
        } else if (!FlavorUtils.isKpygn()) {
            MimeServiceBean mimeServiceBean6 = new MimeServiceBean();
            mimeServiceBean6.type = 8;
            mimeServiceBean6.name = LocalApplication.getInstance().getResources().getString(R.string.share);
            listRight.add(mimeServiceBean6);
        }

        mView.setListDataRight(listRight);

    }
}
