/*
 * Defines the presenter and view for a pull-to-refresh list with paging. refresh() reloads from
 * the start, loadNext() asks for the following page, and the view answers with item updates plus
 * showFinishRefresh or showFinishLoadMore, where true means no further pages exist.
 */
package com.evtedex.commcon.widget.page;

import android.content.Intent;
import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

public interface BasePageRefreshContract {
    abstract class Presenter<V extends View> extends BasePresenter<V> {

        public void initData(Bundle param) {
        }

        public void initData(Intent param) {
        }

        public abstract void itemClick(int position);

        /**
         * Triggered from the adapter's load-more module when the list nears its end.
         */
        public abstract void loadNext();

        public abstract void refresh();

    }

    interface View extends BaseView2 {
        void showItems(List list);

        void showFinishRefresh(boolean isAllList);

        void showFinishLoadMore(boolean isAllList);

        void updateItem(int position);

        void deleteItem(int position);

        void addItem(Object info);

        void addItems(List list);

        public void showLoadEmpty();

        public void showLoadError();

    }
}
