package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

/**
 * Contract pairing the security settings presenter with the screen it drives.
 */
public interface SecurityManagementActivityContract {

	abstract class Presenter extends BasePresenter<View> {
		/**
		 * Called from the activity's initData after views are bound.
		 */
		public abstract void init();


		/**
		 * 开启数字锁
		 *
		 */
		public abstract void toOpenNumSafeCode();

		/**
		 * 手势密码
		 */
		public abstract void toOpenHandSafeCode();

		/**
		 * 开启安全锁
		 */
		public abstract void toOpenSafeCode(boolean isNum);

		/**
		 * 返回
		 */
		public abstract void toBack();

		/**
		 * 跳过数字锁
		 */
		public abstract void toSkipNum();

		/**
		 * 保存数字锁
		 */
		public abstract void toSaveNumCode();

		/**
		 * 采集数据
		 *
		 */
		public abstract void collectData(String eventId);

		/**
		 * 设置第一次手势
		 */
		public abstract void toSetHand1Code(String pwd);

		/**
		 * 设置第二次手势
		 */
		public abstract void toSetHand2Code(String pwd);


		/**
		 * 设置第一次输入的数字密码
		 */
		public abstract void setVerificationCode1(String pwd);

		/**
		 * 设置第二次输入的数字密码
		 */
		public abstract void setVerificationCode2(String pwd);
	}

	/**
	 * Screen callbacks. toShowPage accepts pages 0, 1 and 2, and showHandStep accepts steps 1 and
	 * 2; other values change nothing.
	 */
	interface View extends BaseView2 {


		/**
		 * 显示或者隐藏设置手势安全提示
		 * @param show
		 */
		void showSetHandCode(boolean show);

		/**
		 * 显示设置手势到第几步
		 * @param step
		 */
		void showHandStep(int step);

		/**
		 *  显示或者隐藏设置数字提示
		 * @param show
		 */
		void showNumCode(boolean show);

		/**
		 * 选中手势
		 */
		void toCheckHandCode(boolean check);

		/**
		 * 选中数字锁
		 */

		void toCheckNumCode(boolean check);

		/**
		 * 显示或者隐藏安全锁
		 * @param open
		 */
		void toShowSafeCode(boolean open);

		/**
		 * 关闭页面
		 */
		void toFinish();


		/**
		 * 显示第几个页面
		 * @param showPage  0 是默认首页面   1是设置手势页面  2是设置数字密码页面
		 * @param showSkip 是否展示跳过按钮
		 */
		void toShowPage(int showPage, boolean showSkip);
	}
}
