/*
 * Builds the user-center service entries from the configured page URL list and passes them to the
 * view. Entries follow the order of pageInfos, and only page codes 6001 to 6004 with a non-empty
 * configured URL produce one. An about entry is always added last, after which showServiceList is
 * called.
 */
package com.example.guaguayunsdk.ui.mine;

import com.example.guaguayunsdk.bean.MineServiceBean;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.resp.AppOpenPageUrlInfo;

import java.util.ArrayList;
import java.util.List;

import com.evtedex.commcon.config.AppPageUrlConfig;

public class MinePresenterImpl extends MineContract.MinePresenter {
    public List<AppOpenPageUrlInfo> pageInfos;

    /**
     * Not cleared between calls, so each loadServices call adds to the entries already present,
     * including another about entry.
     */
    public final List<MineServiceBean> services = new ArrayList<>();

    @Override
    public void loadServices() {
        pageInfos = AppPageUrlConfig.getInstance().getPageUrlInfos();
        if (!(pageInfos == null || pageInfos.isEmpty())) {
            for (AppOpenPageUrlInfo pageInfo : pageInfos) {
                // PageCode is cast to int; other codes fall through the switch and are skipped,
                // and a code listed twice gives two entries.
                switch ((int) pageInfo.PageCode) {
                    case 6001:
                        // The URL is looked up again by code; an empty URL gives no entry.
                        if (!AppPageUrlConfig.getInstance().getPageUrl(6001).isEmpty()) {
                            MineServiceBean mineServiceBean = new MineServiceBean();
                            // serviceUrl gets the label and serviceName the URL, which is how
                            // MineFrament reads them.
                            mineServiceBean.serviceUrl = "购买记录";
                            mineServiceBean.serviceName = AppPageUrlConfig.getInstance().getPageUrl(6001);
                            mineServiceBean.serviceId = R.drawable.buy_img;
                            services.add(mineServiceBean);
                        }
                        break;
                    case 6002:
                        if (!AppPageUrlConfig.getInstance().getPageUrl(6002).isEmpty()) {
                            MineServiceBean mineServiceBean = new MineServiceBean();
                            mineServiceBean.serviceUrl = "站内信";
                            mineServiceBean.serviceName = AppPageUrlConfig.getInstance().getPageUrl(6002);
                            mineServiceBean.serviceId = R.drawable.stat_img;
                            services.add(mineServiceBean);
                        }
                        break;
                    case 6003:
                        if (!AppPageUrlConfig.getInstance().getPageUrl(6003).isEmpty()) {
                            MineServiceBean mineServiceBean = new MineServiceBean();
                            mineServiceBean.serviceUrl = "激活码";
                            mineServiceBean.serviceId = R.drawable.acvi_code;
                            mineServiceBean.serviceName = AppPageUrlConfig.getInstance().getPageUrl(6003);
                            services.add(mineServiceBean);
                        }
                        break;
                    case 6004:
                        if (!AppPageUrlConfig.getInstance().getPageUrl(6004).isEmpty()) {
                            MineServiceBean mineServiceBean = new MineServiceBean();
                            mineServiceBean.serviceUrl = "客服";
                            mineServiceBean.serviceId = R.drawable.service_img;
                            mineServiceBean.serviceName = AppPageUrlConfig.getInstance().getPageUrl(6004);
                            services.add(mineServiceBean);
                        }
                        break;
                }
            }
        }
        // Added even when pageInfos is null or empty, so the list always has at least this entry;
        // it has no serviceName, and MineFrament routes it by its label.
        MineServiceBean aboutMine = new MineServiceBean();
        aboutMine.serviceUrl = "关于我们";
        aboutMine.serviceId = R.drawable.about_img;
        services.add(aboutMine);
        mView.showServiceList(services);
    }
}
