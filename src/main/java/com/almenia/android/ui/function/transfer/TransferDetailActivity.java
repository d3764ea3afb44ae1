/*
 * Shows one device-transfer record and lets the current user act on it while it is waiting. With a
 * TradeDataModel extra, initData passes the record to the presenter, whose init calls showDetail.
 * showDetail maps TradeState to one of four UI statuses, works out the seconds left, then calls
 * applyStatus, which sets the icon and texts and starts a one-second countdown on the main-thread
 * handler. With only a status code, applyStatus runs with no record, so the buttons may show but
 * tapping them opens no dialog. Accept, reject and cancel go through a confirm dialog to the
 * presenter, which calls showDetail again after a successful reply.
 */
package com.almenia.android.ui.function.transfer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.data.bean.resp.TradeDataModel;
import com.almenia.data.model.UserManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 转移详情页（按状态切换显示）
 */
public class TransferDetailActivity extends LocalMVPActivity<TransferDetailContract.Presenter, TransferDetailContract.View>
    implements TransferDetailContract.View{

    /**
     * UI statuses, not server TradeState values: showDetail maps TradeState 2 to REJECTED, 3 to
     * SUCCESS, 4 and 5 to CANCELLED, and 1 or any other value to WAIT.
     */
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_REJECTED = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_CANCELLED = 3;

    public static final String EXTRA_STATUS = "extra_status";
    /**
     * Optional countdown end, read in initData as a SystemClock.elapsedRealtime value; neither
     * start method puts it, so it is then 0, which means unused.
     */
    public static final String EXTRA_REMAIN_END_ELAPSED = "extra_remain_end_elapsed";
    public static final String EXTRA_TRADE = "extra_trade";

    private ImageView ivBack;
    private ImageView ivStatusIcon;
    private TextView tvStatus;
    private TextView tvPill;
    private TextView tvValue1;
    private TextView tvValue2;
    private TextView tvValue3;
    private TextView tvValue4;
    private TextView tvValue5;
    private TextView tvLabel6;
    private TextView tvValue6;
    private TextView tvFactoryValue;
    private TextView tvServiceNone;
    private RecyclerView rvServiceList;
    private ServiceAdapter mServiceAdapter;
    private TextView tvBtnReject;
    private TextView tvBtnAccept;
    private TextView tvBtnCancel;
    private View llButtons;

    /**
     * Countdown state: mRemainSeconds is whole seconds left, mExpireAtMillis is a wall-clock
     * expiry parsed from ExpireTime, and mRemainEndElapsed is a monotonic end time; 0 in either of
     * the last two means that source is not in use.
     */
    private int mStatus = STATUS_WAIT;
    private int mRemainSeconds = 0;
    private long mExpireAtMillis = 0L;
    private long mRemainEndElapsed = 0L;
    private TradeDataModel mTradeData;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick recomputes the seconds left from the first usable source (elapsed end, then
     * wall-clock expiry), so delays between posts do not add up; only the plain decrement fallback
     * can drift. It stops without rescheduling once mRemainSeconds is not positive.
     */
    private final Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRemainSeconds > 0) {
                if (mRemainEndElapsed > 0L) {
                    mRemainSeconds = remainSecondsFromElapsed();
                } else if (mExpireAtMillis > 0L) {
                    mRemainSeconds = remainSecondsFromExpireAt();
                } else {
                    mRemainSeconds--;
                }
                // At zero the expiry handler runs and no further tick is posted.
                if (mRemainSeconds <= 0) {
                    onCountdownExpired();
                    return;
                }
                String countdownText = formatCountdown(mRemainSeconds) + " 后自动拒绝";
                tvPill.setText(countdownText);
                tvValue6.setText(countdownText);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public TransferDetailContract.Presenter getPresenter() {
        return new TransferDetailPresenter();
    }

    
    /**
     * 以状态码启动转移详情页
     */
    public static void start(Context context, int status) {
        // Opens the page without a record, so only the status visuals are driven and the action
        // buttons have nothing to act on.
        Intent intent = new Intent(context, TransferDetailActivity.class);
        intent.putExtra(EXTRA_STATUS, status);
        context.startActivity(intent);
    }

    /**
     * 以真实转移记录启动转移详情页
     */
    public static void start(Context context, @NonNull TradeDataModel tradeData) {
        Intent intent = new Intent(context, TransferDetailActivity.class);
        intent.putExtra(EXTRA_TRADE, tradeData);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    public void initData() {
        // mRemainEndElapsed must be read before init, because the presenter calls showDetail right
        // away and showDetail reads it.
        mTradeData = getIntent().getParcelableExtra(EXTRA_TRADE);
        mRemainEndElapsed = getIntent().getLongExtra(EXTRA_REMAIN_END_ELAPSED, 0L);
        if (mTradeData != null) {
            mPresenter.init(mTradeData);
        } else {
            // No record: the status comes from the extra, defaulting to WAIT; mRemainSeconds is
            // still 0, so the pill shows 00:00:00 and no countdown is scheduled.
            mStatus = getIntent().getIntExtra(EXTRA_STATUS, STATUS_WAIT);
            applyStatus(mStatus);
        }
    }

    @Override
    public TransferDetailContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_detail_back);
        ivStatusIcon = findViewById(R.id.iv_detail_status_icon);
        tvStatus = findViewById(R.id.tv_detail_status);
        tvPill = findViewById(R.id.tv_detail_pill);
        tvValue1 = findViewById(R.id.tv_detail_value1);
        tvValue2 = findViewById(R.id.tv_detail_value2);
        tvValue3 = findViewById(R.id.tv_detail_value3);
        tvValue4 = findViewById(R.id.tv_detail_value4);
        tvValue5 = findViewById(R.id.tv_detail_value5);
        tvLabel6 = findViewById(R.id.tv_detail_label6);
        tvValue6 = findViewById(R.id.tv_detail_value6);
        tvFactoryValue = findViewById(R.id.tv_detail_factory_value);
        tvServiceNone = findViewById(R.id.tv_detail_service_none);
        rvServiceList = findViewById(R.id.rv_detail_service_list);
        tvBtnReject = findViewById(R.id.tv_detail_btn_reject);
        tvBtnAccept = findViewById(R.id.tv_detail_btn_accept);
        tvBtnCancel = findViewById(R.id.tv_detail_btn_cancel);
        llButtons = findViewById(R.id.ll_detail_buttons);
        rvServiceList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the service list does not scroll on its own inside the
        // page.
        rvServiceList.setNestedScrollingEnabled(false);
        mServiceAdapter = new ServiceAdapter();
        rvServiceList.setAdapter(mServiceAdapter);
    }

    @Override
    public void initListener() {
        // The whole title bar closes the page; ivBack gets no listener of its own.
        findViewById(R.id.rl_detail_title_bar).setOnClickListener(v -> finish());
        // Copies the order number currently shown in tvValue1.
        findViewById(R.id.tv_detail_copy).setOnClickListener(v -> onCopyClick());
        tvBtnReject.setOnClickListener(v -> onReject());
        tvBtnAccept.setOnClickListener(v -> onAccept());
        tvBtnCancel.setOnClickListener(v -> onCancelTransfer());
    }

    /**
     * 根据状态码配置页面内容
     */
    private void applyStatus(int status) {
        mStatus = status;
        // Only WAIT shows the countdown; an unknown code falls into the WAIT branch of the switch
        // below.
        boolean countdownVisible = status == STATUS_WAIT;
        switch (status) {
            case STATUS_REJECTED:
                ivStatusIcon.setImageResource(R.drawable.ic_tx_detail_status_reject);
                tvStatus.setText("拒绝接收");
                break;
            case STATUS_SUCCESS:
                ivStatusIcon.setImageResource(R.drawable.ic_tx_detail_status_success);
                tvStatus.setText("成功转移");
                break;
            case STATUS_CANCELLED:
                ivStatusIcon.setImageResource(R.drawable.ic_tx_detail_status_cancel);
                tvStatus.setText("取消转移");
                break;
            case STATUS_WAIT:
            default:
                ivStatusIcon.setImageResource(R.drawable.ic_tx_detail_status_wait);
                tvStatus.setText("等待接收");
                break;
        }

        // INVISIBLE rather than GONE keeps the pill's space in the layout.
        tvPill.setVisibility(countdownVisible ? View.VISIBLE : View.INVISIBLE);
        if (countdownVisible) {
            // Uses the current mRemainSeconds, so callers must set it first, as showDetail does.
            tvPill.setText(formatCountdown(mRemainSeconds) + " 后自动拒绝");
        }

        if (countdownVisible) {
            tvLabel6.setText("失效剩余时间");
            tvValue6.setText(formatCountdown(mRemainSeconds) + " 后自动拒绝");
        } else {
            switch (status) {
                case STATUS_REJECTED:
                    tvLabel6.setText("拒绝接收时间");
                    tvValue6.setText(mTradeData != null && mTradeData.RecTime != null ? mTradeData.RecTime : "");
                    break;
                case STATUS_SUCCESS:
                    tvLabel6.setText("接收时间");
                    tvValue6.setText(mTradeData != null && mTradeData.RecTime != null ? mTradeData.RecTime : "");
                    break;
                case STATUS_CANCELLED:
                // For cancelled records the time shown is RecTime when it is non-empty, otherwise
                // TradeTime, otherwise an empty string.
                default:
                    tvLabel6.setText("取消接收时间");
                    String recTime = mTradeData != null ? mTradeData.RecTime : null;
                    tvValue6.setText(recTime != null && !recTime.isEmpty()
                        ? recTime : (mTradeData != null && mTradeData.TradeTime != null ? mTradeData.TradeTime : ""));
                    break;
            }
        }

        // Button visibility is set here only when there is no record; with a record, showDetail
        // sets the buttons after this method returns.
        if (mTradeData == null) {
            llButtons.setVisibility(countdownVisible ? View.VISIBLE : View.GONE);
        }

        // Removing first means repeated calls, such as one per showDetail, never leave two tick
        // chains running.
        mHandler.removeCallbacks(mCountdownRunnable);
        if (countdownVisible && mRemainSeconds > 0) {
            mHandler.postDelayed(mCountdownRunnable, 1000);
        }
    }

    /**
     * 格式化剩余秒数为 HH:MM:SS
     */
    private static String formatCountdown(int seconds) {
        // Negative input shows as 00:00:00. Example: 3725 s gives 1 h, 2 min, 5 s, so "01:02:05";
        // hours are not capped, so 90000 s gives "25:00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        int second = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Parses ExpireTime strictly as "yyyy-MM-dd HH:mm:ss" in the device's default time zone; null,
     * empty or unparseable input returns 0, which callers treat as no known expiry.
     */
    private static long parseExpireAtMillis(String expireTime) {
        if (expireTime == null || expireTime.length() == 0) {
            return 0L;
        }
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            dateFormat.setLenient(false);
            Date date = dateFormat.parse(expireTime);
            return date != null ? date.getTime() : 0L;
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Returns -1 when no end is set, 0 once it has passed, and otherwise the seconds left rounded
     * up: 1500 ms gives (1500 + 999) / 1000 = 2, so the display never reads zero while time is
     * left.
     */
    private int remainSecondsFromElapsed() {
        if (mRemainEndElapsed <= 0L) {
            return -1;
        }
        long remainMillis = mRemainEndElapsed - SystemClock.elapsedRealtime();
        if (remainMillis <= 0L) {
            return 0;
        }
        return (int) ((remainMillis + 999L) / 1000L);
    }

    /**
     * Same result rules as remainSecondsFromElapsed, but measured against the wall clock.
     */
    private int remainSecondsFromExpireAt() {
        if (mExpireAtMillis <= 0L) {
            return -1;
        }
        long remainMillis = mExpireAtMillis - System.currentTimeMillis();
        if (remainMillis <= 0L) {
            return 0;
        }
        return (int) ((remainMillis + 999L) / 1000L);
    }

    private void onCountdownExpired() {
        mHandler.removeCallbacks(mCountdownRunnable);
        // Both sources are cleared; a later showDetail parses ExpireTime again anyway.
        mRemainEndElapsed = 0L;
        mExpireAtMillis = 0L;
        // Only a waiting record (TradeState 1) is switched to 5, which showDetail renders as
        // cancelled. This change is local to the page; nothing here calls the presenter.
        if (mTradeData == null || mTradeData.TradeState != 1) {
            return;
        }
        mTradeData.TradeState = 5;
        showDetail(mTradeData);
    }

    private void onCopyClick() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("order", tvValue1.getText().toString()));
        }
        ToastUtils.showShort("已复制");
    }

    private void onReject() {
        // Dialog types: 1 reject, 2 accept, 0 cancel, matched in onPositive below.
        showActionConfirm(1);
    }

    private void onAccept() {
        showActionConfirm(2);
    }

    private void onCancelTransfer() {
        showActionConfirm(0);
    }

    private void showActionConfirm(int dialogType) {
        // Needs a record; a page opened by status code alone shows no dialog.
        if (mPresenter == null || mTradeData == null) {
            return;
        }
        TransferConfirmDialog dialog = new TransferConfirmDialog(this);
        dialog.preset(dialogType);
        dialog.setOnButtonClickListener(new TransferConfirmDialog.OnButtonClickListener() {
            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                if (mPresenter == null || mTradeData == null) {
                    return;
                }
                switch (dialogType) {
                    case 1:
                        mPresenter.respondTransfer(mTradeData, false);
                        break;
                    case 2:
                        mPresenter.respondTransfer(mTradeData, true);
                        break;
                    case 0:
                        mPresenter.cancelTransfer(mTradeData);
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so none runs after the page is destroyed.
        mHandler.removeCallbacks(mCountdownRunnable);
    }

    @Override
    public void showDetail(TradeDataModel data) {
        if (data == null) {
            return;
        }
        mTradeData = data;
        tvValue1.setText(String.valueOf(data.OrderNumber));
        tvValue2.setText(String.valueOf(data.TradeUserId));
        tvValue3.setText(String.valueOf(data.RecUserId));
        tvValue4.setText(String.valueOf(data.DeviceOrderId));
        tvValue5.setText(data.TradeTime != null ? data.TradeTime : "");
        // Reset value 1 shows 是; any other value shows 否.
        tvFactoryValue.setText(data.Reset == 1 ? "是" : "否");

        int uiStatus;
        switch (data.TradeState) {
            case 2: // 拒绝接收
                uiStatus = STATUS_REJECTED;
                break;
            case 3: // 成功转移
                uiStatus = STATUS_SUCCESS;
                break;
            case 4: // 取消接收
            case 5: // 自动拒绝
                uiStatus = STATUS_CANCELLED;
                break;
            case 1: // 等待接收
            default:
                uiStatus = STATUS_WAIT;
                break;
        }

        // Prefers the monotonic end passed in the intent; failing that, it parses ExpireTime and
        // measures against the wall clock, where -1 means neither source is usable.
        int remainSeconds = mRemainEndElapsed > 0L ? remainSecondsFromElapsed() : -1;
        if (remainSeconds < 0) {
            mExpireAtMillis = parseExpireAtMillis(data.ExpireTime);
            remainSeconds = remainSecondsFromExpireAt();
        }
        // ExpireCountDown caps the result. Example: with ExpireCountDown 600 and ExpireTime 630 s
        // ahead, 630 > 600, so 600 is used and both sources are cleared, leaving the runnable to
        // decrement; with ExpireTime 300 s ahead, 300 is used and tracked by wall clock.
        if (remainSeconds < 0 || remainSeconds > Math.max(data.ExpireCountDown, 0)) {
            mRemainSeconds = Math.max(data.ExpireCountDown, 0);
            mExpireAtMillis = 0L;
            mRemainEndElapsed = 0L;
        } else {
            mRemainSeconds = remainSeconds;
        }
        // A waiting record with no time left is treated as auto-rejected (5) here and shown as
        // cancelled.
        if (data.TradeState == 1 && mRemainSeconds <= 0) {
            data.TradeState = 5;
            uiStatus = STATUS_CANCELLED;
            mExpireAtMillis = 0L;
            mRemainEndElapsed = 0L;
        }
        applyStatus(uiStatus);

        // A null service list counts as empty, which shows the placeholder and hides the list.
        List<String> servers = data.ServerNames != null ? data.ServerNames : new ArrayList<>();
        boolean hasServices = !servers.isEmpty();
        mServiceAdapter.setList(hasServices ? servers : new ArrayList<>());
        tvServiceNone.setVisibility(hasServices ? View.GONE : View.VISIBLE);
        rvServiceList.setVisibility(hasServices ? View.VISIBLE : View.GONE);

        // The sender, matched by TradeUserId against the logged-in user, sees only cancel; the
        // receiver sees accept and reject; outside WAIT the whole button row is hidden.
        boolean isSender = data.TradeUserId == UserManager.getInstance().getUserId();
        llButtons.setVisibility(uiStatus == STATUS_WAIT ? View.VISIBLE : View.GONE);
        tvBtnReject.setVisibility(uiStatus == STATUS_WAIT && !isSender ? View.VISIBLE : View.GONE);
        tvBtnAccept.setVisibility(uiStatus == STATUS_WAIT && !isSender ? View.VISIBLE : View.GONE);
        tvBtnCancel.setVisibility(uiStatus == STATUS_WAIT && isSender ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showServices(List<String> services) {
        // Replaces the adapter's list directly without changing the placeholder or list
        // visibility.
        mServiceAdapter.setList(services);
    }

    /**
     * 转移详情页服务列表 Adapter
     */
    public static class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Each row uses item_transfer_detail_service, and convert puts the service name into its
         * one text view.
         */
        public ServiceAdapter() {
            super(R.layout.item_transfer_detail_service);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String name) {
            holder.setText(R.id.tv_detail_service_name, name);
        }
    }
}
