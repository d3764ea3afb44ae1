/*
 * Runs a full-screen AI question-and-answer dialog whose conversation list is filled by
 * AiFAQPresenter through the AiFAQContract.View callbacks. The presenter adds, replaces and
 * streams items into the RecyclerView adapter, and adapter taps and send or skip clicks go back to
 * the presenter. refreshItem and refreshAiContent move their work onto the main thread through one
 * main-looper Handler, which also paces the character-by-character opening text. After item or
 * stream updates, the enclosing NestedScrollView is scrolled to the bottom on the next pre-draw
 * and again shortly after. The send button has three looks: grey, active, and a finish state that
 * also notifies the presenter.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.datastore.AppDataStore;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.CustomTextView;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.buildbean.AiDeviceBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.GetQuestionsRespInfo;
import com.almenia.data.bean.resp.QuestionData;
import com.almenia.data.model.UserManager;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * ai问答dlg
 */
public class AiFAQDlg extends MvpDialog<AiFAQContract.Presenter, AiFAQContract.View> implements AiFAQContract.View, View.OnClickListener {
    private TextView tvTip;
    private CustomTextView ctvSkip;
    private TextView tvTop;
    private View viewSend;
    private CustomTextView ctvSend;
    private NestedScrollView contentScrollView;
    private RecyclerView recyclerView;
    /**
     * Main-looper handler shared by the opening-text animation, the streamed AI text dispatch and
     * refreshItem's hop from other threads; dismiss removes the animation and stream runnables
     * from it.
     */
    private final Handler mTopTextHandler = new Handler(Looper.getMainLooper());
    private Runnable mTopTextRunnable;
    /**
     * Holds the single pending pre-draw listener so a new scroll request can remove the old one
     * before adding its own.
     */
    private ViewTreeObserver.OnPreDrawListener mScrollToBottomListener;
    /**
     * Second scroll pass posted 80 ms after the first; kept as one instance so removeCallbacks can
     * drop an earlier pending copy.
     */
    private final Runnable mScrollToBottomCorrection = () -> scrollContentToBottom();
    /**
     * Delay between characters of the opening text in setTopText; a 10-character tip shows its
     * first character at once and its last 450 ms later.
     */
    private static final long AI_CONTENT_REFRESH_INTERVAL_MS = 50L;
    private final Object mAiContentRefreshLock = new Object();
    /**
     * Latest streamed AI text, written by refreshAiContent and read when the posted runnable runs;
     * null after a cancel.
     */
    private String mPendingAiContent;
    /**
     * Adapter position of the pending streamed text; -1 after a cancel.
     */
    private int mPendingAiContentPosition = -1;
    private boolean mAiContentRefreshPosted;
    private final Runnable mAiContentRefreshRunnable = () -> dispatchAiContentRefresh();
    private Context mContext;
    private GetQuestionsRespInfo mInfo;
    private String batchCode;
    private String ReportGuid = "";//ai问答id 格式 用户id_时间
    private boolean isSkip;
    private AiFAQDlgListener listener;
    private AiFAQRvAdapter mAdapter;

    @Override
    public AiFAQContract.Presenter getPresenter() {
        return new AiFAQPresenter();
    }

    public AiFAQDlg(@NonNull Context context, GetQuestionsRespInfo info, String batchCode, boolean isSkip, AiFAQDlgListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.mContext = context;
        this.mInfo = info;
        this.batchCode = batchCode;
        this.isSkip = isSkip;
        this.listener = listener;

        // Built once per dialog instance from the current user id and creation time, then handed
        // to the presenter in initData, so the presenter gets one value for the whole life of this
        // dialog.
        this.ReportGuid = UserManager.getInstance().getUserId() + "_" +
                DateUtil.getStringDate(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back press and outside taps are ignored; the dialog closes only through dismiss, which
        // this class calls on skip, on the device path and in toFinish.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_ai_faq;
    }

    @Override
    public AiFAQContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Uses ctvSkip assigned in initView, so initView must have run first; then starts the
        // presenter with the data given to the constructor.
        ctvSkip.setVisibility(isSkip ? View.VISIBLE : View.GONE);
        mPresenter.init(mContext, mInfo, batchCode, ReportGuid);
    }

    @Override
    public void initListener() {
        ctvSkip.setOnClickListener(this);
        viewSend.setOnClickListener(this);
        ctvSend.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvTip = findViewById(R.id.tv_dlg_ai_faq_tip);
        ctvSkip = findViewById(R.id.ctv_dlg_ai_faq_skip);
        tvTop = findViewById(R.id.tv_dlg_ai_faq_first);
        viewSend = findViewById(R.id.view_dlg_ai_faq_send);
        ctvSend = findViewById(R.id.ctv_dlg_ai_faq_send);
        contentScrollView = findViewById(R.id.nsv_dlg_ai_faq_content);
        recyclerView = findViewById(R.id.rv_dlg_ai_faq_list);
        // Adapter callbacks are forwarded to the presenter; type-3 item taps go through the same
        // clickType1Item call as type-1 taps.
        mAdapter = new AiFAQRvAdapter(new AiFAQRvAdapter.AiFAQCallBack() {
            @Override
            public void clickType1Item(long id, long ActionType, int position) {
                mPresenter.clickType1Item(id, ActionType, position);
            }

            @Override
            public void clickType3Item(long id, long ActionType, int position) {
                mPresenter.clickType1Item(id, ActionType, position);
            }

            @Override
            public void etFocus(int position) {
                mPresenter.clickType3EtItem(position);
                // Focusing the input switches the send button to its active look without entering
                // the finish state.
                setSendEnable(true, false);
            }

            @Override
            public void skipBuy(AiDeviceBean item) {
                mPresenter.aiDeviceItem(item, new FAQCollcetCallBack() {
                    @Override
                    public void toFinish() {
                        // Stores true under a per-user, per-batch key; the confirmed skip in
                        // onClick writes the same key, so both ways out record the batch alike.
                        AppDataStore.with(AppUtils.getAppPackageName()).put("sp_ad30_batch_code_" + UserManager.getInstance().getUserId() + "_" + batchCode, true);
                        dismiss();
                        BaseReqInfo info = new WebViewReqInfo();
                        // The base URL is checked for "?" so mapJsonForWeb is told whether a query
                        // string already exists before its parameters are appended.
                        String url = PreManager.getInstance().getAppOpenPageUrl(1000L) + (info.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?")));
                        WebViewActivity.toActivity(ActivityUtils.getTopActivity(), url, true);
                    }
                });
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_dlg_ai_faq_send:
            case R.id.view_dlg_ai_faq_send:
                // The send icon view and its text both trigger the same presenter send.
                mPresenter.clickSend();
                break;
            case R.id.ctv_dlg_ai_faq_skip:
                // Skip asks for confirmation first; the presenter skip, the stored flag and
                // dismiss happen only when clickSkip fires in AiFAQSkipDlg.
                AiFAQSkipDlg dlg = new AiFAQSkipDlg(mContext, new AiFAQSkipDlg.CallBack() {
                    @Override
                    public void clickSkip() {
                        mPresenter.skip();
                        AppDataStore.with(AppUtils.getAppPackageName()).put("sp_ad30_batch_code_" + UserManager.getInstance().getUserId() + "_" + batchCode, true);
                        dismiss();
                    }
                });
                dlg.show();
                break;
        }
    }

    /**
     * Left empty; the question data reaches the presenter through init instead.
     */
    @Override
    public void setInfo(GetQuestionsRespInfo info) {

    }

    @Override
    public void setList(List<QuestionData> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }

    @Override
    public void addItem(QuestionData questionData) {
        if (mAdapter != null) {
            mAdapter.addData(questionData);
        }
        // Example: a type-4 item with CallAi 2, or CallAi 1 once isAiMCPFinish is true, puts the
        // button in its finish state; any other item, including type 4 with CallAi 1 still
        // running, greys it out.
        boolean isSendEn = false;
        if (questionData.itemType == 4) {
            isSendEn = (questionData.CallAi == 1 && questionData.isAiMCPFinish) || questionData.CallAi == 2;
        }
        setSendEnable(false, isSendEn);
    }

    @Override
    public void refreshItem(int position, QuestionData questionData) {
        Handler refreshHandler = mTopTextHandler;
        // Calls from other threads are re-posted to the main thread and run again there with the
        // same arguments.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            refreshHandler.post(() -> refreshItem(position, questionData));
            return;
        }
        // Updates are dropped once the dialog is closed or when position falls outside the
        // adapter, e.g. position 5 with 5 items.
        if (!isShowing() || mAdapter == null || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        // RecyclerView does not allow adapter changes during a layout pass, so the update is
        // retried afterward on the view's own queue.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(() -> refreshItem(position, questionData));
            return;
        }
        // A queued streaming update is discarded first so it can't overwrite the full item set on
        // the next line.
        cancelPendingAiContentRefresh();
        mAdapter.setData(position, questionData);
        if (questionData.itemType == 4) {
            scrollToBottomAfterLayout();
        }
        // If any option in the item is checked, the send button turns active.
        if (!Util.isCollectionEmpty(questionData.Options)) {
            boolean isChecked = false;
            for (QuestionData item : questionData.Options) {
                if (item.isCheck) {
                    isChecked = true;
                }
            }
            if (isChecked) {
                setSendEnable(true, false);
            }
        }
        // A finished type-4 item puts the button in the finish state, which also calls faqFinish
        // on the presenter each time this runs.
        if (questionData.itemType == 4) {
            if (questionData.isAiMCPFinish) {
                setSendEnable(true, true);
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showTip(String tip) {
        if (tvTip != null) {
            tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
            tvTip.setText(tip);
        }
    }

    @Override
    public void setTopText(List<String> tipList, Runnable onEnd) {
        //先停止之前的流式动画
        stopTopTextStream();

        if (tvTop == null) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        // Hidden and cleared first so an empty tip list leaves no old text behind.
        tvTop.setVisibility(View.GONE);
        tvTop.setText("");
        String firstTip = firstValidContent(tipList);
        // With no view or no non-empty tip, onEnd runs at once so the caller's next step still
        // happens.
        if (TextUtils.isEmpty(firstTip)) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        tvTop.setVisibility(View.VISIBLE);
        final String finalFirstTip = firstTip;
        final Runnable finalOnEnd = onEnd;
        // One-element array so the anonymous Runnable can advance a counter captured from this
        // method.
        final int index[] = {0};
        mTopTextRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run shows one more character; the run that shows the whole tip also clears
                // mTopTextRunnable and calls onEnd. Example: "Hi" shows "H" synchronously, then
                // "Hi" 50 ms later followed by onEnd.
                if (index[0] < finalFirstTip.length()) {
                    index[0]++;
                    tvTop.setText(finalFirstTip.substring(0, index[0]));
                    if (index[0] < finalFirstTip.length()) {
                        //继续下个字符
                        mTopTextHandler.postDelayed(this, AI_CONTENT_REFRESH_INTERVAL_MS);
                        return;
                    }
                }
                //全部显示完毕，准备进入下一步
                mTopTextRunnable = null;
                if (finalOnEnd != null) {
                    finalOnEnd.run();
                }
            }
        };

        // The first step runs on the caller's thread; later steps run on the main thread via the
        // handler.
        mTopTextRunnable.run();
    }

    @Override
    public void refreshAiContent(int position, String content) {
        // Only the latest text and position are kept; each posted run reads whatever is stored
        // when it executes, so several calls before the main thread catches up all apply the
        // newest text.
        mPendingAiContent = content;
        mPendingAiContentPosition = position;
        mTopTextHandler.post(mAiContentRefreshRunnable);
    }

    private void dispatchAiContentRefresh() {
        mAdapter.updateStreamingAiContent(mPendingAiContentPosition, mPendingAiContent);
        scrollToBottomAfterLayout();
    }

    private void cancelPendingAiContentRefresh() {
        mTopTextHandler.removeCallbacks(mAiContentRefreshRunnable);
        synchronized (mAiContentRefreshLock) {
            mPendingAiContentPosition = -1;
            mPendingAiContent = null;
            mAiContentRefreshPosted = false;
        }
    }

    /**
     * Registers a one-shot pre-draw listener so the scroll happens after new content is laid out
     * but before the frame is drawn; any earlier pending listener is removed first.
     */
    private void scrollToBottomAfterLayout() {
        removeScrollToBottomListener();
        if (contentScrollView == null) {
            return;
        }
        mScrollToBottomListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                removeScrollToBottomListener();
                // Scrolls only when content extends below the viewport; returning true lets the
                // frame draw as usual.
                if (contentScrollView.canScrollVertically(1)) {
                    scrollToBottomBottom();
                }
                return true;
            }
        };
        contentScrollView.getViewTreeObserver().addOnPreDrawListener(mScrollToBottomListener);
    }

    private void removeScrollToBottomListener() {
        // ViewTreeObserver throws if used once it is no longer alive, so removal is skipped then;
        // the field is cleared in every case.
        if (contentScrollView != null && mScrollToBottomListener != null
                && contentScrollView.getViewTreeObserver().isAlive()) {
            contentScrollView.getViewTreeObserver().removeOnPreDrawListener(mScrollToBottomListener);
        }
        mScrollToBottomListener = null;
    }

    private void scrollToBottomBottom() {
        if (contentScrollView == null) {
            return;
        }
        // Scrolls now and again 80 ms later; removing the earlier pending correction first keeps
        // at most one queued.
        scrollContentToBottom();
        contentScrollView.removeCallbacks(mScrollToBottomCorrection);
        contentScrollView.postDelayed(mScrollToBottomCorrection, 80);
    }

    private void scrollContentToBottom() {
        if (contentScrollView == null || contentScrollView.getChildCount() == 0) {
            return;
        }
        // Scroll target is content height minus viewport height, clamped at 0: content 1800 px in
        // a 1200 px view scrolls to 600, content 1000 px stays at 0.
        int bottom = Math.max(0, contentScrollView.getChildAt(0).getHeight() - contentScrollView.getHeight());
        contentScrollView.scrollTo(0, bottom);
    }

    //停止正在进行的开场白流式动画
    private void stopTopTextStream() {
        if (mTopTextRunnable != null) {
            mTopTextHandler.removeCallbacks(mTopTextRunnable);
            mTopTextRunnable = null;
        }
    }

    //获取第一条非空开场白
    private String firstValidContent(List<String> list) {
        // Returns the first non-null, non-zero-length entry, e.g. ["", "Hi"] gives "Hi"; a null,
        // empty or all-empty list gives "". A string of spaces counts as valid because
        // TextUtils.isEmpty checks only length.
        if (!Util.isCollectionEmpty(list)) {
            for (String string : list) {
                if (!TextUtils.isEmpty(string)) {
                    return string;
                }
            }
        }
        return "";
    }

    @Override
    public void dismiss() {
        Log.e("wycai", "执行关闭1");
        // Pending animation steps, stream updates, the pre-draw listener and the delayed scroll
        // are removed before closing so they don't run against the closed dialog.
        stopTopTextStream();
        cancelPendingAiContentRefresh();
        removeScrollToBottomListener();
        if (contentScrollView != null) {
            contentScrollView.removeCallbacks(mScrollToBottomCorrection);
        }
        Log.e("wycai", "执行关闭2");
        super.dismiss();
    }

    /**
     * isCheck wins over isDoing: true gives the blue "开始体验" finish state and calls faqFinish;
     * otherwise isDoing picks blue or grey and the label returns to "发送".
     */
    private void setSendEnable(boolean isDoing, boolean isCheck) {
        if (isCheck) {
            viewSend.setBackgroundResource(R.drawable.bg_s_2267ff_c8);
            ctvSend.setTextColor(Color.parseColor("#ffffff"));
            ctvSend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_ai_faq_send_enable, 0);
            ctvSend.setText("开始体验");
            mPresenter.faqFinish();
        } else {
            if (isDoing) {
                viewSend.setBackgroundResource(R.drawable.bg_s_2267ff_c8);
                ctvSend.setTextColor(Color.parseColor("#ffffff"));
                ctvSend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_ai_faq_send_enable, 0);
            } else {
                viewSend.setBackgroundResource(R.drawable.bg_s_e6e6e6_c8);
                ctvSend.setTextColor(Color.parseColor("#818181"));
                ctvSend.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_ai_faq_send_unable, 0);
            }
            ctvSend.setText("发送");
        }
    }

    @Override
    public void toFinish(QuestionData questionData) {
        // The listener is optional; the dialog closes whether or not it is set.
        if (listener != null) {
            listener.setFinish(questionData);
        }
        dismiss();
    }

    @Override
    public String userKeyword() {
        // Reads the input from the last adapter item by view id; returns "" when that row has no
        // bound view with that id or its text is empty.
        EditText editText = (EditText) mAdapter.getViewByPosition(mAdapter.getData().size() - 1, R.id.et_item_ai_q2);
        return (editText != null && !TextUtils.isEmpty(editText.getText().toString())) ? editText.getText().toString() : "";
    }
}
