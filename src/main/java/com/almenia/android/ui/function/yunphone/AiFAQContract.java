/*
 * Defines the presenter and view pair for a question-and-answer screen. The presenter is set up
 * with a Context, a GetQuestionsRespInfo and two device strings. It then responds to item clicks,
 * send, skip, finish and collection requests. The view renders QuestionData as a whole list, an
 * appended item or an item refreshed by position, shows tips, and supplies the typed keyword
 * through userKeyword.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.AiDeviceBean;
import com.almenia.data.bean.resp.GetQuestionsRespInfo;
import com.almenia.data.bean.resp.QuestionData;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface AiFAQContract  {
    abstract class Presenter extends BasePresenter<View>{

        public abstract void init(Context context, GetQuestionsRespInfo info, String mobileName, String MobileInfo);
        public abstract void clickType1Item(long deviceOrderId,long problemID,int aiFinish);//处理点击问题Item
        public abstract void clickType3EtItem(int position);//处理输入框问题Item
        public abstract void clickSend();//点击发送
        public abstract void faqFinish();
        public abstract void aiDeviceItem(AiDeviceBean bean, FAQCollcetCallBack callBack);
        public abstract void faqCollect(long deviceOrderId,String sign,String code,String createTime,String imgLink);//问题收集
        public abstract void skip() ;//跳过
    }

    interface View extends BaseView2 {

        void toFinish(QuestionData data);
        void showTip(String toastTip);
        void setList(List<QuestionData> list);
        void addItem(QuestionData bean);
        void refreshItem(int position, QuestionData bean);

        String userKeyword();

        void setInfo(GetQuestionsRespInfo info);
        /**
         * Takes a Runnable along with the text list; when it runs is left to the implementing
         * view.
         */
        void setTopText(List<String> topList,Runnable run);

        void refreshAiContent(int position,String code);

    }
}
