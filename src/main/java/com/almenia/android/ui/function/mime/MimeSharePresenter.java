/*
 * Builds the fixed list of share entries, each a ShareType code with a label from string
 * resources, and passes it to the view. The codes 1, 2, 4 and 0 are the ones MimeShareDialog and
 * MimeShareRvAdapter switch on, and the order they are added in is the order shown.
 */
package com.almenia.android.ui.function.mime;

import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.ShareBuildBean;

import java.util.ArrayList;
import java.util.List;

public class MimeSharePresenter extends MimeShareContract.Presenter {

    /**
     * Kept as a field and appended to by init.
     */
    private List<ShareBuildBean> list = new ArrayList<>();
    @Override
    public void init() {
        ShareBuildBean bean = new ShareBuildBean();
        bean.ShareType = 1;
        bean.name = LocalApplication.getInstance().getResources().getString(R.string.wx_);
        list.add(bean);

        ShareBuildBean bean2 = new ShareBuildBean();
        bean2.ShareType = 2;
        bean2.name = LocalApplication.getInstance().getResources().getString(R.string.pyq_);
        list.add(bean2);

        ShareBuildBean bean3 = new ShareBuildBean();
        bean3.ShareType = 4;
        bean3.name = LocalApplication.getInstance().getResources().getString(R.string.qq_);
        list.add(bean3);

        ShareBuildBean bean4 = new ShareBuildBean();
        bean4.ShareType = 0;
        bean4.name = LocalApplication.getInstance().getResources().getString(R.string.copy_link);
        list.add(bean4);

        mView.setList(list);
    }
}
