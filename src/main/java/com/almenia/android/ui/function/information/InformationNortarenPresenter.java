/*
 * Builds the fixed quick-start help list locally, with no network request. It creates five
 * entries, each pairing a string-resource title with a help-page URL that differs only in its id
 * parameter. It then delivers them to the attached view in one setList call.
 */
package com.almenia.android.ui.function.information;

import com.almenia.android.R;
import com.almenia.data.bean.buildbean.InformationNortarenItemBean;

import java.util.ArrayList;
import java.util.List;

public class InformationNortarenPresenter extends InformationNortarenContract.Presenter {
    @Override
    public void initData() {
        List<InformationNortarenItemBean> mList = new ArrayList<>();
        InformationNortarenItemBean itemBean0 = new InformationNortarenItemBean();
        // title holds a string resource id, not text; the adapter resolves it when binding the
        // row.
        itemBean0.title = R.string.information_nortaren_item0;
        // The URL already has a query, which is why the fragment's click handler asks
        // mapJsonForWeb to join with the existing query.
        itemBean0.url = "https://www.phonehelp.example/help.html?id=2";
        mList.add(itemBean0);
        InformationNortarenItemBean itemBean1 = new InformationNortarenItemBean();
        itemBean1.title = R.string.information_nortaren_item1;
        itemBean1.url = "https://www.phonehelp.example/help.html?id=3";
        mList.add(itemBean1);
        InformationNortarenItemBean itemBean2 = new InformationNortarenItemBean();
        itemBean2.title = R.string.information_nortaren_item2;
        itemBean2.url = "https://www.phonehelp.example/help.html?id=6";
        mList.add(itemBean2);
        InformationNortarenItemBean itemBean3 = new InformationNortarenItemBean();
        itemBean3.title = R.string.information_nortaren_item3;
        itemBean3.url = "https://www.phonehelp.example/help.html?id=7";
        mList.add(itemBean3);
        InformationNortarenItemBean itemBean4 = new InformationNortarenItemBean();
        itemBean4.title = R.string.information_nortaren_item4;
        itemBean4.url = "https://www.phonehelp.example/help.html?id=8";
        mList.add(itemBean4);
        // Assumes the view is attached; the whole list is replaced in one call rather than item by
        // item.
        mView.setList(mList);
    }
}
