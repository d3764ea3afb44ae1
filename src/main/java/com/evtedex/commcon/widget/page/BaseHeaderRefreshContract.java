/*
 * Pairs a presenter and view for a pull-to-refresh list with no paging: a pull calls refresh(),
 * the presenter pushes results back through showItems, showFinishRefresh, showLoadEmpty or
 * showLoadError, and taps reach itemClick by position.
 */
package com.evtedex.commcon.widget.page;

import android.content.Intent;
import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

public interface BaseHeaderRefreshContract {

    abstract class Presenter<V extends View> extends BasePresenter<V>{

        /**
         * Both initData overloads do nothing here, so a subclass overrides only the one matching
         * where its host gets arguments.
         */
        public void initData(Bundle param){
        }

        public  void initData(Intent param){
        }

        public abstract void itemClick(int position);

        public abstract void refresh();

    }

    interface View extends BaseView2 {
        void showItems(List list);

        void showFinishRefresh(boolean isAllList);

        void updateItem(int position);

        void deleteItem(int position);

        void addItem(Object info);

        void addItems(List list);

        public void showLoadEmpty();

        public void showLoadError();

    }
}
