/*
 * Presenter for the information screen. initData passes 10 to AdManager.getAdList and reads the
 * labels from PreManager, then pushes both lists to the view. setKeyword stores the keyword and
 * sends it to every page through setFilter. The collect methods forward analytics events to
 * StatisticsManager.
 */
package com.almenia.android.ui.function.information;

import com.base.statistics.StatisticsManager;
import com.almenia.ad.AdManager;
import com.almenia.android.PreManager;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.NewLabelClassify;

import java.util.List;

public class InformationPresenter extends InformationContract.Presenter {

    public String keyword = "";

    @Override
    public void collectData(String data) {
        StatisticsManager.getInstance().toCollectUserData(data);
    }
    @Override
    public void collectData(String data,String content) {
        StatisticsManager.getInstance().toCollectUserDataContent(data,content);
    }

    @Override
    public void collectAdData(String data,long adId) {
        StatisticsManager.getInstance().toCollectUserDataAD(data,adId);
    }

    @Override
    public void initData() {
        List<AdInfo> adList = AdManager.getInstance().getAdList(10);
        mView.setBannerList(adList);
        List<NewLabelClassify> labels = PreManager.getInstance().getLabelClassify();
        mView.setLabels(labels);
    }

    @Override
    public void tabClick(String name){
       try {
           // The tab title is mapped to an index, then to an event. An unmatched title leaves -1
           // and sends nothing. A null title throws in the string switch and is caught.
           int type = -1;
           switch (name){
               case "资讯":
                   type = 0;
                   break;
               case "公告":
                   type = 1;
                   break;
               case "攻略":
                   type = 2;
                   break;
               case "帮助":
                   type = 3;
                   break;
           }
           switch (type){
               case 0:
                   collectData("Information_news");
                   break;
               case 1:
                   collectData("Information_aannouncement");
                   break;
               case 2:
                   collectData("Information_guide");
                   break;
               case 3:
                   collectData("Information_guidelines");
                   break;
           }
       }catch (Exception e){

       }
    }

    @Override
    public void setKeyword(String key) {
        // The view passes the keyword to every tab page, and each one reloads from page 1.
        this.keyword = key;
        mView.setFilter(keyword);
    }
}
