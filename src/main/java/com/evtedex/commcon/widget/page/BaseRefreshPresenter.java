/*
 * Runs one request per refresh: the subclass's observable goes to mHttpTask. A non-null result
 * first closes the refresh as successful and is then passed to loadSuccess; a null result shows
 * the empty state. An error shows a toast and then the error state.
 */
package com.evtedex.commcon.widget.page;

import io.reactivex.Observable;

import com.evtedex.api.HttpErrorHandler;

import io.reactivex.functions.Consumer;

public abstract class BaseRefreshPresenter<V extends BaseRefreshContract.View> extends BaseRefreshContract.Presenter<V> {
    public abstract Observable createHttpObservable();

    public abstract void loadSuccess(Object o);

    @Override
    public void refresh() {
        mHttpTask.startTask(createHttpObservable(), new SuccessConsumer(), new ErrorConsumner());
    }

    public class SuccessConsumer implements Consumer<Object> {

        @Override
        public void accept(Object o) throws Exception {
            if (o != null) {
                mView.showLoadSuccess();
                loadSuccess(o);
            } else {
                mView.showLoadEmpty();
            }
        }
    }
    public class  ErrorConsumner implements Consumer<Throwable> {

        @Override
        public void accept(Throwable e) throws Exception {
            // The toast text comes from HttpErrorHandler, before showLoadError ends the refresh as
            // failed.
            mView.showToast(HttpErrorHandler.errorHandlerMsg(e));
            mView.showLoadError();
        }
    }
}
