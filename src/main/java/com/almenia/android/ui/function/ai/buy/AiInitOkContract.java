/*
 * Declares the MVP contract for the AI setup-finished screen: the presenter supplies a title,
 * content text and a commit countdown value.
 */
package com.almenia.android.ui.function.ai.buy;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

/**
 * 描述: ai初始化完成页面
 **/
public interface AiInitOkContract {
  interface View extends BaseView2 {

    //设置内容
    void setInfo(String title,String content);
    void setCommitCutDown(int commitCutDown);

  }

  abstract class Presenter extends BasePresenter<AiInitOkContract.View>  {
    public abstract void getInfo();
    public abstract void collectData(String key);
  }
}
