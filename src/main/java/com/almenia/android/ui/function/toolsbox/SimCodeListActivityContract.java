/*
 * Pairs the SIM code list screen with its presenter: the view receives country or operator lists
 * and a close request, and the presenter loads, filters and resolves selections.
 */
package com.almenia.android.ui.function.toolsbox;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.Country;
import com.almenia.data.bean.resp.MobileOperator;

import java.util.List;

public interface SimCodeListActivityContract {
	interface View extends BaseView2 {
		void setInfo();
		/**
		 * setList0 carries countries for type 0, and setList1 carries operators for type 1.
		 */
		void setList0(List<Country> list);
		void setList1(List<MobileOperator> list);
		void finishActivity();
	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void getList(String keyword);
		public abstract void init(Bundle bundle);
		public abstract void onItemClick(Object data);
	}
}
