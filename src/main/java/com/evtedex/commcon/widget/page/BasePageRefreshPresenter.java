/*
 * Loads a list page by page. refresh starts over with a new PageInfo, loadNext asks for the page
 * after mPage with the same size, and load hands the subclass's observable to mHttpTask together
 * with the two consumers below. loadSuccess then keeps the response's page info as the new mPage
 * and either replaces the shown list or appends to it.
 */
package com.evtedex.commcon.widget.page;

import io.reactivex.Observable;

import com.evtedex.api.HttpErrorHandler;
import com.evtedex.utils.Util;
import com.almenia.data.bean.page.PageInfo;
import com.almenia.data.bean.page.PageListResInfo;

import java.util.List;

import io.reactivex.functions.Consumer;

public abstract class BasePageRefreshPresenter<V extends BasePageRefreshContract.View> extends BasePageRefreshContract.Presenter<V> {

    protected PageInfo mPage;

    protected List mDatas;

    // 创建http
    public abstract Observable createHttpObservable(int pageIndex, int pageSize);


    @Override
    public void refresh() {
        PageInfo page = new PageInfo();
        mPage = page;
        load(page.pi, page.ps);
    }

    @Override
    public void loadNext() {
        // mPage is set only by refresh and loadSuccess, so loadNext before either of them does
        // nothing. For example, with mPage.pi at 2 the request is for page 3.
        if (mPage == null) {
            return;
        }
        load(mPage.pi + 1, mPage.ps);
    }

    public void load(int pageIndex, int pageSize) {
        mHttpTask.startTask(createHttpObservable(pageIndex, pageSize), new SuccessConsumer(), new ErrorConsumner());
    }

    public void loadSuccess(PageListResInfo info) {
        if (info == null || info.page == null) {
            return;
        }
        mPage = info.page;
        // Page 1 with an empty list and nothing shown yet shows the empty state. If three items
        // were already shown, an empty page 1 still replaces them with an empty list.
        if (mPage.pi == 1) {
            if (Util.isCollectionEmpty(info.list) && Util.isCollectionEmpty(mDatas)) {
                // 加载空界面展示
                mView.showLoadEmpty();
                return;
            }
            mDatas = info.list;
            mView.showItems(mDatas);
            mView.showFinishRefresh(mPage.ilp);
        } else {
            mView.addItems(info.list);
            mView.showFinishLoadMore(mPage.ilp);
        }
    }


    public class ErrorConsumner implements Consumer<Throwable> {

        @Override
        public void accept(Throwable e) throws Exception {
            mView.showToast(HttpErrorHandler.errorHandlerMsg(e));
            mView.showLoadError();
        }
    }

    public class SuccessConsumer implements Consumer<PageListResInfo> {

        @Override
        public void accept(PageListResInfo info) throws Exception {
            loadSuccess(info);
        }
    }
}
