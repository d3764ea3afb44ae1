/*
 * Loads the whole list with one request per refresh. refresh() starts the subclass's observable on
 * mHttpTask, and the two inner consumers pass the result to loadSuccess or report the error to the
 * view.
 */
package com.evtedex.commcon.widget.page;

import io.reactivex.Observable;

import com.evtedex.api.HttpErrorHandler;
import com.evtedex.utils.Util;

import java.util.List;

import io.reactivex.functions.Consumer;

public abstract class BaseHeaderRefreshPresenter<V extends BaseHeaderRefreshContract.View> extends BaseHeaderRefreshContract.Presenter<V> {


    protected List mDatas;

    public abstract Observable createHttpObservable();

    /**
     * Calls showLoadEmpty only when both the new list and mDatas count as empty. An empty result
     * after an earlier non-empty load replaces mDatas instead and is shown as the item list.
     */
    public void loadSuccess(List datas) {
        if (Util.isCollectionEmpty(datas) && Util.isCollectionEmpty(mDatas)) {
            mView.showLoadEmpty();
            return;
        }
        mDatas = datas;
        mView.showItems(mDatas);
        mView.showFinishRefresh(true);

    }

    @Override
    public void refresh() {
        mHttpTask.startTask(createHttpObservable(), new SuccessConsumer(), new ErrorConsumner());
    }

    public class SuccessConsumer implements Consumer<List> {

        @Override
        public void accept(List list) throws Exception {
            loadSuccess(list);
        }
    }

    public class ErrorConsumner implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) throws Exception {
            // Shows a message derived from the throwable, then ends the refresh as failed.
            mView.showToast(HttpErrorHandler.errorHandlerMsg(throwable));
            mView.showLoadError();
        }
    }
}
