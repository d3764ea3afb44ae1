/*
 * Runs a scripted question-and-answer chat and reports each step. init stores the batch and report
 * identifiers, starts a rotating tip loop from position-1 bubbles, and shows the first question,
 * after any position-2 top texts. chatList holds the view's rows in the same order: itemType 0 is
 * a user answer, 1 a choice question, 3 a question with a free-text option, and 4 a terminal or AI
 * row. clickSend reads the last row, reports the selection or typed text through faqCollect, adds
 * an answer row, then loads either the next preset question or an AI reply from GetAppIntros.
 * Negative option ids -1 to -4 report skip, finish, final send and device choice, and unsubscribe
 * stops the tip loop.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.AiDeviceBean;
import com.almenia.data.bean.resp.Bubble;
import com.almenia.data.bean.resp.GetAppIntrosResInfo;
import com.almenia.data.bean.resp.GetQuestionsRespInfo;
import com.almenia.data.bean.resp.QuestionData;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AiFAQPresenter extends AiFAQContract.Presenter {
    /**
     * Holds the callback from the latest aiDeviceItem call. Each call replaces it, so a reply to
     * an earlier request notifies the newest callback.
     */
    private FAQCollcetCallBack faqCollcetCallBack2;
    /**
     * Set by init and sent with every report, together with ReportGuid.
     */
    private String BatchCode = "";
    private String ReportGuid = "";

    /**
     * Bound to the main looper so that tips reach the view on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mTips = new ArrayList<>();
    private final Random mRandom = new Random();

    /**
     * Position of the next tip to show. It wraps modulo the size of mTips.
     */
    private int mCurrentTipIndex;
    /**
     * Rows in view order. Adapter positions from the view index straight into this list, so rows
     * must be added here and in the view in step.
     */
    private List<QuestionData> chatList = new ArrayList<>();
    private GetQuestionsRespInfo mInfo;


    /**
     * Shows the current tip, advances the index and reposts itself. The delay is 5000 plus
     * nextInt(5001), so 5000 to 10000 ms. With three tips the order is 0, 1, 2, 0. The loop stops
     * once the view is gone or there are no tips.
     */
    private final Runnable mTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mView == null || mTips.isEmpty()) {
                return;
            }
            mView.showTip(mTips.get(mCurrentTipIndex));
            mCurrentTipIndex = (mCurrentTipIndex + 1) % mTips.size();
            long delay = 5000 + mRandom.nextInt(5001);
            mHandler.postDelayed(this, delay);
        }
    };

    @Override
    public void init(Context context, GetQuestionsRespInfo info, String batchCode, String reportGuid) {
        mInfo = info;
        BatchCode = batchCode;
        ReportGuid = reportGuid;
        // Cancels any pending tip before the list is rebuilt, so that a repeated init cannot run
        // two loops at once.
        mHandler.removeCallbacks(mTipRunnable);
        mTips.clear();
        mCurrentTipIndex = 0;
        // With null info the tips stay empty, and no question is shown or reported.
        if (info == null) return;


        List<String> topTexts = null;
        // Every position-1 bubble adds its contents to the tips in order. For position 2, only the
        // first non-null contents list is kept as top texts.
        if (!Util.isCollectionEmpty(info.Bubbles)) {
            for (Bubble bubble : info.Bubbles) {
                if (bubble == null) continue;
                if (bubble.Position == 1 && bubble.Contents != null) {
                    mTips.addAll(bubble.Contents);
                }

                if (bubble.Position == 2 && bubble.Contents != null) {
                    if (topTexts == null) topTexts = bubble.Contents;
                }
            }
            if (!mTips.isEmpty()) {
                // Calling run directly shows the first tip at once and schedules the next.
                mTipRunnable.run();
            }
        }

        //第一步添加
        QuestionData data = info.Question;
        if (!Util.isCollectionEmpty(topTexts)) {
            // When top texts exist, the first question is added only after the view calls back.
            // Otherwise it is added at once.
            mView.setTopText(topTexts, () -> addItem(data));
        } else {
            addItem(data);
        }
        //第一个数据上报
        if (data != null) {
            // The first question is reported by its id, with empty question and answer text.
            faqCollect(data.Id, "", "", batchCode, reportGuid);
        }
        if (!Util.isCollectionEmpty(UserManager.getInstance().getGetPromptsType(5))) {
            String firstAiTitle = UserManager.getInstance().getGetPromptsType(5).get(0);
        }
    }


    /**
     * 添加问答表格对象 type
     */
    private void addItem(QuestionData data) {
        //添加到表格
        if (data != null) {
            // A question with options becomes type 3 if any option has ActionType 3, the input
            // option, and type 1 otherwise. A question without options is added as the type-4
            // result of deepCopy.
            if (!Util.isCollectionEmpty(data.Options)) {
                //预留类型
                int type = 1;
                //判断是否是输入选项
                for (QuestionData op : data.Options) {
                    if (op.ActionType == 3) {
                        type = 3;
                        break;
                    }
                }

                data.itemType = type;
                chatList.add(data);
                mView.addItem(data);
            } else {
                MLog.d("最後一個數據", JsonUtil.toJson(data));
                QuestionData data1 = data.deepCopy();
                data1.itemType = 4;
                chatList.add(data1);
                mView.addItem(data1);
            }
        }
    }

    @Override
    public void skip() {
        // Option id -1 reports a skip.
        faqCollect(-1, "", "", BatchCode, ReportGuid);
    }

    @Override
    public void faqFinish() {
        // Option id -2 reports that the chat finished.
        faqCollect(-2, "", "", BatchCode, ReportGuid);
    }


    @Override
    public void aiDeviceItem(AiDeviceBean bean, FAQCollcetCallBack callBack) {
        // Without an HTTP task nothing is sent and the callback is never called. Otherwise
        // toFinish runs on both success and failure.
        if (mHttpTask != null) {
            faqCollcetCallBack2 = callBack;
            mHttpTask.startTask(HttpManager.getInstance().toQuestionAnswer(-4, bean.DeviceName, "", BatchCode, ReportGuid),
                    (BaseWrapperResInfo respInfo) -> {
                        if (faqCollcetCallBack2 != null) {
                            faqCollcetCallBack2.toFinish();
                        }

                        MLog.d("wyc", "toQuestionAnswer->" + JsonUtil.toJson(respInfo));
                    }, (Throwable e) -> {
                        if (faqCollcetCallBack2 != null) {
                            faqCollcetCallBack2.toFinish();
                        }
                        MLog.error("wyc", "toQuestionAnswer->error", e);
                    });
        }
    }


    @Override
    public void clickType1Item(long id, long optionId, int viewAdapterPosition) {
        // Checks only the options whose Id equals optionId and clears the rest, then redraws that
        // row.
        for (int i = 0; i < chatList.get(viewAdapterPosition).Options.size(); i++) {
            chatList.get(viewAdapterPosition).Options.get(i).isCheck = chatList.get(viewAdapterPosition).Options.get(i).Id == optionId;
        }
        //刷新
        mView.refreshItem(viewAdapterPosition, chatList.get(viewAdapterPosition));
    }

    @Override
    public void clickType3EtItem(int position) {
        // Clears every choice and typed keyword in the row at this position. Out-of-range
        // positions and rows without options are ignored, and the row is redrawn only if something
        // changed.
        if (position < 0 || position >= chatList.size()) {
            return;
        }
        QuestionData item = chatList.get(position);
        if (Util.isCollectionEmpty(item.Options)) {
            return;
        }
        boolean changed = false;
        for (QuestionData option : item.Options) {
            if (option.isCheck || !StringUtil.isBlank(option.keyword)) {
                option.isCheck = false;
                option.keyword = "";
                changed = true;
            }
        }
        if (changed) {
            mView.refreshItem(position, item);
        }
    }


    @Override
    public void clickSend() {
        if (Util.isCollectionEmpty(chatList)) return;
        QuestionData lastItem = chatList.get(chatList.size() - 1);
        // A type-0 last row is an answer already sent that is waiting for its next question, so
        // the tap is ignored.
        if (lastItem.itemType == 0) return;
        if (lastItem.itemType == 4) {
            // A terminal row that waits for AI blocks sending until aiReq sets isAiMCPFinish.
            // After that, option id -3 is reported and the view finishes.
            if (lastItem.CallAi == 1 && !lastItem.isAiMCPFinish) {
                Toaster.show("AI还在加载中...");
                return;
            }
            faqCollect(-3, "", "", BatchCode, ReportGuid);
            mView.toFinish(lastItem);
            return;
        }
        // A checked non-input option takes priority over typed text, and the first checked one
        // found is sent.
        if (!Util.isCollectionEmpty(lastItem.Options)) {
            for (QuestionData op : lastItem.Options) {
                if (op.ActionType != 3) {
                    if (op.isCheck) {
                        faqCollect(op.Id, lastItem.Title, op.Title, BatchCode, ReportGuid);
                        addAnswer(lastItem, op.Id, op.Title, false, op.CallAi == 1);
                        return;
                    }
                }
            }
        }
        // Otherwise the typed keyword is reported and answered once for each ActionType 3 option.
        // Blank text only shows a toast.
        String sendContent = mView.userKeyword();
        if (!StringUtil.isBlank(sendContent)) {
            if (!Util.isCollectionEmpty(lastItem.Options)) {
                for (QuestionData op : lastItem.Options) {
                    if (op.ActionType == 3) {
                        faqCollect(op.Id, lastItem.Title, sendContent, BatchCode, ReportGuid);
                        addAnswer(lastItem, op.Id, sendContent, true, op.CallAi == 1);
                    }
                }
            }
        } else {
            Toaster.show("请选择或者输入内容");
        }
    }

    /**
     * The AI path hands off to aiReq. The preset path adds each option whose id matches as the
     * next question, and addItem picks its type. If the previous question has no options, that
     * question object itself is appended as type 4.
     */
    private void loadNewItem(QuestionData lastItem, long optionId, String content, boolean useContent, boolean callAi) {
        MLog.d("loadNewItem", callAi ? "请求ai" : "加载预设");
        MLog.d("loadNewItem", "lastItem->" + JsonUtil.toJson(lastItem));
        if (callAi) {
            aiReq(content, lastItem, optionId);
        } else {
            if (!Util.isCollectionEmpty(lastItem.Options)) {
                for (QuestionData op : lastItem.Options) {
                    if (op.Id == optionId) {
                        addItem(op);
                    }
                }
            } else {
                //最後一個數據
                MLog.d("lastItem22->", JsonUtil.toJson(lastItem));
                QuestionData data = lastItem;
                data.itemType = 4;
                chatList.add(data);
                mView.addItem(data);
            }
        }
    }

    /**
     * Appends the chosen option as a loading type-4 row, then requests GetAppIntros with the
     * answer text. Both outcomes update the last row of chatList, so they rely on no row being
     * added after the AI row while the request runs.
     */
    private void aiReq(String content, QuestionData lastItem, long optionId) {
        MLog.d("wycaiReq", "lastitem->" + JsonUtil.toJson(lastItem));
        if (!Util.isCollectionEmpty(lastItem.Options)) {
            for (QuestionData op : lastItem.Options) {
                if (op.Id == optionId) {
                    op.isAiLoading = true;
                    op.itemType = 4;
                    chatList.add(op);
                    mView.addItem(op);
                }
            }
        }
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().GetAppIntros(content),
                    (GetAppIntrosResInfo respInfo) -> {
                        MLog.d("wyc", "GetAppIntros->" + JsonUtil.toJson(respInfo));

                        QuestionData question = chatList.get(chatList.size() - 1);
                        question.isAiLoading = false;
                        // Marking the request finished lets clickSend move past this row.
                        question.isAiMCPFinish = true;

                        // Only non-empty lists replace the row's fields, and a null response
                        // leaves the row unrefreshed.
                        if (respInfo != null) {
                            if (!Util.isCollectionEmpty(respInfo.AppIntros))
                                question.AppIntros = respInfo.AppIntros;
                            if (!Util.isCollectionEmpty(respInfo.AppTools))
                                question.AppTools = respInfo.AppTools;
                            if (!Util.isCollectionEmpty(respInfo.ExternalTools))
                                question.ExternalTools = respInfo.ExternalTools;
                            mView.refreshItem(chatList.size() - 1, question);
                        }
                    }, (Throwable e) -> {
                        MLog.error("wyc", "GetAppIntros->error", e);
                        // On failure the row is still marked finished, so the user is not blocked
                        // at clickSend.
                        QuestionData question = chatList.get(chatList.size() - 1);
                        question.isAiLoading = false;
                        question.isAiMCPFinish = true;
                        mView.refreshItem(chatList.size() - 1, question);
                    });
        }
    }

    private void addAnswer(QuestionData data, long optionId, String content, boolean isCheck, boolean callAi) {

        // The answer row goes into the list before the next question is loaded, so the view shows
        // the question, then the answer, then what follows.
        QuestionData destinationAnswer = new QuestionData();
        destinationAnswer.itemType = 0;
        destinationAnswer.FixedContent = content;
        data.hasAction = true;
        chatList.add(destinationAnswer);
        mView.setList(chatList);
        loadNewItem(data, optionId, content, isCheck, callAi);

    }


    @Override
    public void faqCollect(long optionId, String question, String answer, String BatchCode, String reportGuid) {
        // Reports are fire-and-forget: results and errors are only logged, and nothing is sent
        // without an HTTP task.
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().toQuestionAnswer(optionId, question, answer, BatchCode, reportGuid),
                    (BaseWrapperResInfo respInfo) -> {
                        MLog.d("wyc", "toQuestionAnswer->" + JsonUtil.toJson(respInfo));
                    }, (Throwable e) -> {
                        MLog.error("wyc", "toQuestionAnswer->error", e);
                    });
        }
    }

    @Override
    public void unsubscribe() {
        // 释放资源
        mHandler.removeCallbacks(mTipRunnable);
        // Removes the pending tip first, so that no tip is posted to the view after teardown.
        super.unsubscribe();
    }
}
