/*
 * Shows a user's device-transfer records in three independently paged lists (all, outgoing,
 * incoming), and only one list is visible at a time. Each list pairs a SmartRefreshLayout for
 * pull-to-refresh with a RecyclerView whose adapter's load-more module asks the presenter for
 * further pages. The presenter answers through setRecords, addRecords, setLoadComplete, setLoadEnd
 * and updateRecord, each keyed by a data type that adapterOf and refreshOf resolve to one list.
 * Every TradeDataModel is converted into a RecordItem that holds display text, a button mode and,
 * for pending trades, an elapsedRealtime deadline. While the screen is resumed, a main-thread loop
 * ticks every second: it rewrites the visible countdowns of the current tab and turns overdue
 * pending trades into expired ones through updateRecord, which trade-change events from the event
 * bus also drive.
 */
package com.almenia.android.ui.function.transfer;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.TradeDataModel;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import app.screen.AutoSizeHelper;

/**
 * 转移记录页。顶部三个 Tab：全部 / 转出 / 转入；
 * 每个 Tab 是独立的 RecyclerView + RecordAdapter + SmartRefreshLayout。切 Tab 时只显示对应列表并懒加载
 * （每个 Tab 首次选中时拉一次），各 Tab 的刷新与上拉加载各自维护。
 *
 * <p>约定：DataType 1=转入 / 2=转出 / 0=全部（对齐 {@link TransferRecordContract.Presenter#loadRecords}）。</p>
 */
public class TransferRecordActivity extends LocalMVPActivity<TransferRecordContract.Presenter, TransferRecordContract.View>
        implements TransferRecordContract.View {

    /**
     * 懒加载：三个 Tab 各自记录是否已拉取过（首次选中时拉）。
     */
    private final boolean[] mTabRequested = new boolean[3];
    /**
     * 当前选中的 Tab：0=全部 / 1=转出 / 2=转入
     */
    private int mCurrentTab = TAB_ALL;

    /**
     * 按钮模式：取消 / 拒绝+接收 / 详情
     */
    private static final int BTN_CANCEL = 0;
    /**
     * These values line up with RecordItem.type (0 outgoing, 1 incoming). convertTradeModel
     * assigns buttonMode = type for pending trades, so an outgoing pending row gets BTN_CANCEL and
     * an incoming one gets BTN_ACCEPT. Renumbering these breaks that mapping.
     */
    private static final int BTN_ACCEPT = 1;
    private static final int BTN_DETAIL = 2;
    /**
     * Tab 索引
     */
    private static final int TAB_ALL = 0;
    /**
     * Tab order differs from data-type order: TAB_OUT is 1 but its data type is DT_OUT = 2, and
     * TAB_IN is 2 with DT_IN = 1. Always convert through dataTypeOfTab rather than using a tab
     * index as a data type. The tab indices also index mTabRequested, so they must stay within
     * 0..2.
     */
    private static final int TAB_OUT = 1;
    private static final int TAB_IN = 2;
    /**
     * 列表数据类型（对应 Presenter 的 DataType）
     */
    private static final int DT_ALL = 0;
    /**
     * These are the keys the presenter passes back to setRecords, addRecords, setLoadComplete and
     * setLoadEnd. Any unknown value falls back to the "all" list in adapterOf, refreshOf and rvOf.
     */
    private static final int DT_IN = 1;
    private static final int DT_OUT = 2;

    private ImageView ivBack;
    private TextView tvTabAll;
    private TextView tvTabOut;
    private TextView tvTabIn;
    /**
     * Each tab has one refresh layout, one list and one adapter. initList wires each triple with
     * the same data type, and selectTab shows or hides the three sets together.
     */
    private SmartRefreshLayout mRefreshAll;
    private SmartRefreshLayout mRefreshOut;
    private SmartRefreshLayout mRefreshIn;
    private RecyclerView mRvAll;
    private RecyclerView mRvOut;
    private RecyclerView mRvIn;
    private RecordAdapter mAdapterAll;
    private RecordAdapter mAdapterOut;
    private RecordAdapter mAdapterIn;

    // region View / Adapter

    private final Handler mCountdownHandler = new Handler(Looper.getMainLooper());

    /**
     * 每条记录的展示态：类型 / 状态文案 / 模式 / 接收方 / 云ID文案 / 时间字符串
     */
    public static class RecordItem {
        /**
         * 0 means outgoing, where the current user started the trade; any other value means
         * incoming. Both the adapter's badge and convertTradeModel rely on this.
         */
        public int type;
        public String statusText = "";
        /**
         * Parsed with Color.parseColor at bind time, so it must stay a valid color string.
         */
        public String statusColor = "#000000";   // 终止类为灰色 #7B7B7B
        /**
         * An empty string also hides the countdown. tickVisibleCountdown overwrites this field
         * every second for rows that are on screen.
         */
        public String remainTime;                // null 则隐藏
        /**
         * Holds one of BTN_CANCEL, BTN_ACCEPT or BTN_DETAIL. Any other value hides all four
         * buttons in convert.
         */
        public int buttonMode = BTN_DETAIL;
        public String receiver = "";
        public String cloudId = "";
        public String time = "";

        /**
         * 关联的原始 TradeData，列表项点击、确认弹窗与按 Id 定位更新都用到。
         */
        public TradeDataModel tradeData;

        /**
         * 由 tradeData.ExpireCountDown 换算成的本地 elapsedRealtime 结束时间，不随系统时间调整。0 表示没有倒计时。
         */
        public long remainEndElapsed;

        /**
         * Fills only the display fields. Callers must set tradeData and remainEndElapsed
         * afterwards, as convertTradeModel does; otherwise the row cannot open details, confirm
         * actions, be matched by Id or count down.
         */
        public static RecordItem create(int type, String statusText, String statusColor, String remainTime,
                                        int buttonMode, String receiver, String cloudId, String time) {
            RecordItem it = new RecordItem();
            it.type = type;
            it.statusText = statusText;
            it.statusColor = statusColor;
            it.remainTime = remainTime;
            it.buttonMode = buttonMode;
            it.receiver = receiver;
            it.cloudId = cloudId;
            it.time = time;
            return it;
        }
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule available for the paging set up
     * in initList. A separate instance per tab keeps pages appended to one list out of the others.
     */
    public static class RecordAdapter extends BaseQuickAdapter<RecordItem, BaseViewHolder> implements LoadMoreModule {
        public RecordAdapter() {
            super(R.layout.item_transfer_record);
            // 按钮（取消 / 拒绝 / 接收 / 查看详情）都要响应点击，开子 view 点击监听
            addChildClickViewIds(
                    R.id.tv_record_btn_cancel,
                    R.id.tv_record_btn_reject,
                    R.id.tv_record_btn_accept,
                    R.id.tv_record_btn_detail
            );
        }

        /**
         * Binds a row purely from the RecordItem fields. notifyItemChanged reruns it after
         * updateInAdapter replaces an item, but the per-second countdown bypasses it and writes
         * the countdown TextView directly.
         */
        @Override
        public void convert(@NonNull BaseViewHolder holder, RecordItem item) {
            // 类型 badge：0 = 转出，其他 = 转入
            TextView tvBadge = holder.getView(R.id.tv_record_badge);
            boolean isOut = item.type == 0;
            tvBadge.setText(isOut ? "转出云手机" : "转入云手机");
            tvBadge.setBackgroundResource(isOut ? R.drawable.bg_tx_record_badge_out_c4 : R.drawable.bg_tx_record_badge_in_c4);
            tvBadge.setTextColor(Color.parseColor(isOut ? "#0073FF" : "#009139"));

            // 状态 + 色
            TextView tvStatus = holder.getView(R.id.tv_record_status);
            tvStatus.setText(item.statusText);
            tvStatus.setTextColor(Color.parseColor(item.statusColor));

            // 倒计时（无则隐藏）
            TextView tvCountdown = holder.getView(R.id.tv_record_countdown);
            if (item.remainTime != null && item.remainTime.length() > 0) {
                tvCountdown.setVisibility(View.VISIBLE);
                tvCountdown.setText(item.remainTime);
            } else {
                tvCountdown.setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_record_receiver, item.receiver);
            holder.setText(R.id.tv_record_cloud_id, item.cloudId);
            holder.setText(R.id.tv_record_time, item.time);

            // 按钮区：按 buttonMode 切换显隐
            TextView cancel = holder.getView(R.id.tv_record_btn_cancel);
            TextView reject = holder.getView(R.id.tv_record_btn_reject);
            TextView accept = holder.getView(R.id.tv_record_btn_accept);
            TextView detail = holder.getView(R.id.tv_record_btn_detail);
            // Exactly one button group is visible for each of the three known modes. For
            // BTN_ACCEPT both reject and accept show, while cancel and detail stay gone.
            cancel.setVisibility(item.buttonMode == BTN_CANCEL ? View.VISIBLE : View.GONE);
            // 拒绝/接收成对出现
            reject.setVisibility(item.buttonMode == BTN_ACCEPT ? View.VISIBLE : View.GONE);
            accept.setVisibility(item.buttonMode == BTN_ACCEPT ? View.VISIBLE : View.GONE);
            detail.setVisibility(item.buttonMode == BTN_DETAIL ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * RecyclerView 卡片之间的间距：除第一项外，在顶部留出间距
     */
    public static class RecordSpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spacing in pixels, passed in by initList as 10dp converted with SizeUtils.
         */
        private final int mSpace;

        public RecordSpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Position 0 gets no top offset, so the list starts flush and every later card is
            // pushed down by mSpace. A view being removed can report NO_POSITION (-1), which also
            // gets no offset.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = mSpace;
            }
        }
    }

    // endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public TransferRecordContract.Presenter getPresenter() {
        return new TransferRecordPresenter();
    }

    @Override
    public TransferRecordContract.View getMvpView() {
        return this;
    }

    @Override
    public Resources getResources() {
        // Every resource lookup schedules AutoSizeHelper to adapt the returned Resources on the
        // main thread. Activity.runOnUiThread runs the task at once when already on that thread,
        // so on the UI thread the adaptation finishes before the second super.getResources()
        // returns.
        Resources resources = super.getResources();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutoSizeHelper.adaptResources(TransferRecordActivity.this, resources);
            }
        });
        return super.getResources();
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_record_back);
        tvTabAll = findViewById(R.id.tv_record_tab_all);
        tvTabOut = findViewById(R.id.tv_record_tab_out);
        tvTabIn = findViewById(R.id.tv_record_tab_in);
        mRefreshAll = findViewById(R.id.srl_record_all);
        mRefreshOut = findViewById(R.id.srl_record_out);
        mRefreshIn = findViewById(R.id.srl_record_in);
        mRvAll = findViewById(R.id.rv_record_list_all);
        mRvOut = findViewById(R.id.rv_record_list_out);
        mRvIn = findViewById(R.id.rv_record_list_in);

        // 每个 Tab 独立 Adapter，分页互不干扰
        mAdapterAll = new RecordAdapter();
        mAdapterOut = new RecordAdapter();
        mAdapterIn = new RecordAdapter();
        initList(mRefreshAll, mRvAll, mAdapterAll, DT_ALL);
        initList(mRefreshOut, mRvOut, mAdapterOut, DT_OUT);
        initList(mRefreshIn, mRvIn, mAdapterIn, DT_IN);
    }

    @Override
    public void initData() {
        // Marking the all tab as requested before selectTab(TAB_ALL) stops selectTab from calling
        // loadRecords for it here, so this path issues no first load for that tab beyond whatever
        // init() does. The out and in tabs still load lazily on first selection.
        mTabRequested[TAB_ALL] = true;
        mPresenter.init();
        selectTab(TAB_ALL);
    }

    /**
     * 初始化某个 Tab 的独立列表：RecyclerView + RecordAdapter + SmartRefreshLayout。
     *
     * @param dataType {@link TransferRecordContract.Presenter} 的数据类型（DT_ALL / DT_IN / DT_OUT）
     */
    private void initList(SmartRefreshLayout refresh, RecyclerView rv, RecordAdapter adapter, int dataType) {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(llm);
        // initList runs once per list from initView, so each list gets exactly one spacing
        // decoration. Calling it again would stack another decoration.
        rv.addItemDecoration(new RecordSpaceItemDecoration(SizeUtils.dp2px(10f)));
        rv.setAdapter(adapter);

        // 卡片点击：跳转详情页
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View v, int position) {
                // The row is looked up in this list's own captured adapter rather than the generic
                // adapter argument, so it always comes from the tab that was tapped.
                RecordItem item = adapter.getItem(position);
                if (item != null) {
                    goDetail(item);
                }
            }
        });
        // 各按钮点击：取消转出 / 拒绝转入 / 接收转入 / 查看详情
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View v, int position) {
                RecordItem item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = v.getId();
                // The action codes 0, 1 and 2 are the same codes showActionConfirm passes to the
                // dialog and switches on when the user confirms.
                if (id == R.id.tv_record_btn_cancel) {
                    // 取消转出：二次确认
                    showActionConfirm(0, item);
                } else if (id == R.id.tv_record_btn_reject) {
                    // 拒绝转入：二次确认
                    showActionConfirm(1, item);
                } else if (id == R.id.tv_record_btn_accept) {
                    // 接收转入：二次确认
                    showActionConfirm(2, item);
                } else if (id == R.id.tv_record_btn_detail) {
                    goDetail(item);
                }
            }
        });

        // 加载更多：各列表各自向 Presenter.loadNextPage(dataType)
        adapter.getLoadMoreModule().setPreLoadNumber(3);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // dataType is captured per list, so a load-more on the out list always asks for
                // DT_OUT pages.
                mPresenter.loadNextPage(dataType);
            }
        });

        // 下拉刷新：重新调用 loadRecords(dataType)
        refresh.setRefreshHeader(new ClassicsHeader(this));
        // The layout's own footer loading is turned off, so paging comes only from the adapter's
        // load-more module and the layout handles just pull-to-refresh.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header stays expanded until setRecords calls finishRefresh for the same data
                // type.
                mPresenter.loadRecords(dataType);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 订阅 Event 总线
        Event.register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops trade-change events from reaching this
        // activity once it is being torn down. It pairs with the registration in onCreate.
        Event.unregister(this);
        super.onDestroy();
    }

    // region Event 订阅

    /**
     * 交易记录发生变化时，更新各列表中对应的 item。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeRecordChanged(Event.TradeRecordChanged event) {
        // The subscription delivers on the main thread, so updateRecord can touch the adapters
        // directly. Events without a model are ignored.
        if (event == null || event.tradeDataModel == null) {
            return;
        }
        updateRecord(event.tradeDataModel);
    }

    /**
     * 每秒刷新当前可见项的倒计时，并把已到期的"等待确认"项切为到期取消。
     */
    private final Runnable mCountdownTick = new Runnable() {
        @Override
        public void run() {
            // Ticks first, then reposts itself, so the loop continues until onPause removes it.
            // Each tick starts at least one second after the previous tick ended.
            tickVisibleCountdown();
            mCountdownHandler.postDelayed(this, 1000L);
        }
    };

    /**
     * 数据 type → RecordAdapter 映射（0 全部 / 1 转入 / 2 转出）
     */
    private RecordAdapter adapterOf(int dataType) {
        // Unknown data types fall through to the "all" adapter. The result is null only if
        // initView has not yet assigned the fields.
        switch (dataType) {
            case DT_IN:
                return mAdapterIn;
            case DT_OUT:
                return mAdapterOut;
            case DT_ALL:
            default:
                return mAdapterAll;
        }
    }

    /**
     * 数据 type → SmartRefreshLayout 映射
     */
    private SmartRefreshLayout refreshOf(int dataType) {
        switch (dataType) {
            case DT_IN:
                return mRefreshIn;
            case DT_OUT:
                return mRefreshOut;
            case DT_ALL:
            default:
                return mRefreshAll;
        }
    }

    /**
     * 数据 type → RecyclerView 映射（倒计时只刷当前可见 RV）
     */
    private RecyclerView rvOf(int dataType) {
        switch (dataType) {
            case DT_IN:
                return mRvIn;
            case DT_OUT:
                return mRvOut;
            case DT_ALL:
            default:
                return mRvAll;
        }
    }

    /**
     * 切换 Tab：更新 Tab 样式，并联动切换 RecyclerView + SmartRefreshLayout 的可见性。
     * 懒加载：首次选中时向 Presenter 发 {@link TransferRecordContract.Presenter#loadRecords}。
     */
    private void selectTab(int tab) {
        // tickVisibleCountdown reads mCurrentTab to pick the list to refresh, so it is set before
        // the tick at the end of this method.
        mCurrentTab = tab;
        // Tab 样式：选中项用 c6 背景 + 白字，未选中无背景黑字
        tvTabAll.setBackgroundResource(tab == TAB_ALL ? R.drawable.bg_tx_record_tab_selected_c6 : 0);
        tvTabAll.setTextColor(tab == TAB_ALL ? 0xFFFFFFFF : 0xFF000000);
        tvTabOut.setBackgroundResource(tab == TAB_OUT ? R.drawable.bg_tx_record_tab_selected_c6 : 0);
        tvTabOut.setTextColor(tab == TAB_OUT ? 0xFFFFFFFF : 0xFF000000);
        tvTabIn.setBackgroundResource(tab == TAB_IN ? R.drawable.bg_tx_record_tab_selected_c6 : 0);
        tvTabIn.setTextColor(tab == TAB_IN ? 0xFFFFFFFF : 0xFF000000);

        // 三组 RecyclerView + SmartRefreshLayout 的显示/隐藏统一处理
        mRvAll.setVisibility(tab == TAB_ALL ? View.VISIBLE : View.GONE);
        mRefreshAll.setVisibility(tab == TAB_ALL ? View.VISIBLE : View.GONE);
        mRvOut.setVisibility(tab == TAB_OUT ? View.VISIBLE : View.GONE);
        mRefreshOut.setVisibility(tab == TAB_OUT ? View.VISIBLE : View.GONE);
        mRvIn.setVisibility(tab == TAB_IN ? View.VISIBLE : View.GONE);
        mRefreshIn.setVisibility(tab == TAB_IN ? View.VISIBLE : View.GONE);

        // 懒加载：首次选中时向 Presenter 拉这个 Tab 的记录
        if (!mTabRequested[tab]) {
            mTabRequested[tab] = true;
            mPresenter.loadRecords(dataTypeOfTab(tab));
        }
        // 切 Tab 后立即刷新当前可见 item 的倒计时
        tickVisibleCountdown();
    }

    /**
     * Tab 索引 → {@link TransferRecordContract.Presenter#loadRecords} 接受的 DataType
     */
    private static int dataTypeOfTab(int tab) {
        // Example: tab 1 (TAB_OUT) returns DT_OUT, which is 2; tab 2 (TAB_IN) returns DT_IN, which
        // is 1; any other index gives DT_ALL.
        switch (tab) {
            case TAB_IN:
                return DT_IN;
            case TAB_OUT:
                return DT_OUT;
            case TAB_ALL:
            default:
                return DT_ALL;
        }
    }

    @Override
    public void initListener() {
        // Tapping the tab that is already selected calls selectTab again. That restyles and
        // reticks, but fetches nothing because the tab's flag is already set.
        tvTabAll.setOnClickListener(v -> selectTab(TAB_ALL));
        tvTabOut.setOnClickListener(v -> selectTab(TAB_OUT));
        tvTabIn.setOnClickListener(v -> selectTab(TAB_IN));
        // 点标题栏返回
        findViewById(R.id.rl_record_title_bar).setOnClickListener(v -> finish());
    }

    /**
     * 把剩余秒数格式化为"剩余 HH:MM:SS"，负数按 0 处理。
     */
    private static String formatRemainForTick(int sec) {
        // Unlike formatRemain, zero and negative values still produce text, so a visible countdown
        // reads all zeros rather than disappearing. Example: 3725 seconds gives 3725/3600 = 1
        // hour, 125/60 = 2 minutes and 5 seconds, shown as 01:02:05. Hours are not capped at 24,
        // so 90000 seconds shows 25.
        if (sec < 0) sec = 0;
        return String.format(Locale.CHINA, "剩余%02d:%02d:%02d",
                sec / 3600, (sec % 3600) / 60, sec % 60);
    }

    /**
     * 点列表项或"查看详情"：跳转详情页 TransferDetailActivity，
     * 状态映射：1 → 0，2 → 1，3 → 2，其他 → 3。
     */
    private void goDetail(RecordItem item) {
        // Rows without a trade model cannot open details. TradeState 4, 5 and any unknown state
        // all fall into detail status 3.
        if (item == null || item.tradeData == null) {
            return;
        }
        int detailStatus;
        switch (item.tradeData.TradeState) {
            case 1:
                detailStatus = 0;
                break;
            case 2:
                detailStatus = 1;
                break;
            case 3:
                detailStatus = 2;
                break;
            default:
                detailStatus = 3;
                break;
        }
        Intent intent = new Intent(this, TransferDetailActivity.class);
        intent.putExtra("extra_trade", item.tradeData);
        intent.putExtra("extra_status", detailStatus);
        // The deadline is only sent for rows that have one. As an elapsedRealtime value, it is
        // comparable only with SystemClock.elapsedRealtime during the same device boot.
        if (item.remainEndElapsed > 0) {
            intent.putExtra("extra_remain_end_elapsed", item.remainEndElapsed);
        }
        startActivity(intent);
    }

    /**
     * 弹出二次确认弹窗，确认后按按钮类型调用 Presenter 对应的操作。
     *
     * @param actionType 0 取消转出 / 1 拒绝转入 / 2 接收转入
     * @param item       当前点的那行
     */
    private void showActionConfirm(int actionType, RecordItem item) {
        if (item == null || item.tradeData == null) {
            return;
        }
        // preset receives the same action code that the positive callback later switches on.
        TransferConfirmDialog dlg = new TransferConfirmDialog(this);
        dlg.preset(actionType);
        dlg.setOnButtonClickListener(new TransferConfirmDialog.OnButtonClickListener() {
            @Override
            public void onPositive() {
                if (mPresenter == null || item.tradeData == null) {
                    return;
                }
                switch (actionType) {
                    case 0:
                        // Cancel sends the trade model on its own; reject and accept both go
                        // through respondTransfer, with false and true respectively.
                        mPresenter.cancelTransfer(item.tradeData);
                        break;
                    case 1:
                        mPresenter.respondTransfer(item.tradeData, false);
                        break;
                    case 2:
                        mPresenter.respondTransfer(item.tradeData, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNegative() {
                // 取消：不做处理
            }
        });
        dlg.show();
    }

    /**
     * 把本地时间已过 {@code remainEndElapsed} 的"等待确认"项切为到期取消（TradeState=5），
     * 重算 RecordItem 并刷新 UI。
     */
    private void sweepExpired(RecordAdapter a) {
        // The clock is read once, so every row in this sweep is judged against the same instant.
        long nowElapsed = SystemClock.elapsedRealtime();
        List<TradeDataModel> toCancel = null;
        for (RecordItem it : a.getData()) {
            if (it == null || it.tradeData == null) {
                continue;
            }
            if (it.tradeData.TradeState != 1) {
                continue;
            }
            // Only pending trades with a deadline at or before now qualify. A pending trade whose
            // ExpireCountDown was zero or negative got a deadline equal to its conversion time, so
            // the next sweep catches it.
            if (it.remainEndElapsed > 0 && it.remainEndElapsed <= nowElapsed) {
                if (toCancel == null) {
                    toCancel = new ArrayList<>();
                }
                toCancel.add(it.tradeData);
            }
        }
        // The list is allocated lazily, so a sweep that finds nothing allocates nothing.
        // Replacements happen only after the scan of the adapter data has finished.
        if (toCancel == null) {
            return;
        }
        // updateRecord 会重算该项并替换三个列表中的对应 item
        for (TradeDataModel td : toCancel) {
            // Changes the model in place before updateRecord rebuilds the row from it. With state
            // 5, the rebuilt item has remainEndElapsed 0, no countdown text and the detail button,
            // and it replaces the matching row in all three lists. Each expired trade also posts
            // its own RefreshMainDevice event.
            td.TradeState = 5;
            updateRecord(td);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any pending tick before posting keeps a single chain of ticks running. The
        // first tick runs immediately rather than after one second.
        mCountdownHandler.removeCallbacks(mCountdownTick);
        mCountdownHandler.post(mCountdownTick);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop while paused. Deadlines are elapsedRealtime values, so trades that
        // expired during the pause are swept on the first tick after resume.
        mCountdownHandler.removeCallbacks(mCountdownTick);
    }

    /**
     * 每秒执行一次的倒计时循环体：
     * <ol>
     *   <li>先通过 {@link #sweepExpired} 把已到期的"等待确认"项切为 TradeState=5。</li>
     *   <li>再扫当前可见 item 重算剩余文案，并局部刷新对应 ViewHolder 的倒计时 TextView。</li>
     * </ol>
     * 只扫当前 Tab 的可见 RV。
     */
    private void tickVisibleCountdown() {
        int tab = mCurrentTab;
        int dataType = dataTypeOfTab(tab);
        RecyclerView rv = rvOf(dataType);
        RecordAdapter a = adapterOf(dataType);
        // With no list or an empty adapter there is nothing to sweep or draw, so sweepExpired is
        // also skipped.
        if (rv == null || a == null || a.getItemCount() <= 0) {
            return;
        }

        // 0) 先处理到期的"等待确认"项
        sweepExpired(a);

        // 1) 再扫可见项更新剩余文案
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int first = llm.findFirstVisibleItemPosition();
        int last = llm.findLastVisibleItemPosition();
        // Both positions are -1 when no row is laid out. That case and an inverted range stop the
        // scan.
        if (first < 0 || last < first) {
            return;
        }
        long nowElapsed = SystemClock.elapsedRealtime();
        for (int i = first; i <= last; i++) {
            RecordItem it = a.getItemOrNull(i);
            if (it == null || it.remainEndElapsed <= 0) {
                continue;
            }
            // 剩余 = 结束时间 - now，(毫秒 + 999)/1000 向上取整
            int sec = (int) (((it.remainEndElapsed - nowElapsed) + 999) / 1000);
            if (sec <= 0) {
                // 非等待确认项标记为 0，下次扫描跳过；等待确认项保留结束时间，由下次 sweepExpired 切为到期取消
                if (it.tradeData == null || it.tradeData.TradeState != 1) {
                    it.remainEndElapsed = 0;
                }
                sec = 0;
            }
            String text = formatRemainForTick(sec);
            // Storing the text in the item means a later rebind through convert shows the latest
            // value instead of the one computed at conversion.
            it.remainTime = text;
            // Only the text is set here; visibility stays whatever convert chose. Rows without a
            // laid-out holder get no direct update and show the stored remainTime when bound.
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            if (vh instanceof BaseViewHolder) {
                ((BaseViewHolder) vh).setText(R.id.tv_record_countdown, text);
            }
        }
    }

    /**
     * 按 Id 定位，把新的 RecordItem 写进 Adapter 并刷新该项
     */
    private static void updateInAdapter(RecordAdapter a, TradeDataModel tradeData, RecordItem localItem) {
        if (a == null) {
            return;
        }
        // Edits the adapter's backing list directly and notifies just that position. Only the
        // first row with the same Id is replaced, and a trade absent from this list is not added.
        List<RecordItem> list = a.getData();
        for (int i = 0; i < list.size(); i++) {
            RecordItem it = list.get(i);
            if (it != null && it.tradeData != null && it.tradeData.Id == tradeData.Id) {
                // The same RecordItem instance is placed into every list that holds the trade.
                // Per-second edits to its remainTime and remainEndElapsed are therefore seen in
                // all three lists.
                list.set(i, localItem);
                a.notifyItemChanged(i);
                return;
            }
        }
    }

    // endregion

    @Override
    public void setRecords(int dataType, List<TradeDataModel> list) {
        RecordAdapter a = adapterOf(dataType);
        if (a == null) {
            return;
        }
        // setList replaces the whole list, so this path serves first loads and pull-to-refresh. A
        // null list from the presenter becomes an empty list through convertList.
        a.setList(convertList(list));
        // 开启加载更多
        a.getLoadMoreModule().setEnableLoadMore(true);
        // 数据变化后主动触发一次倒计时刷新
        tickVisibleCountdown();
        SmartRefreshLayout refresh = refreshOf(dataType);
        if (refresh != null) {
            // This is where the pull-to-refresh started in initList ends. It is also called after
            // a lazy first load, when no refresh is in progress.
            refresh.finishRefresh(true);  // 下拉刷新完成收起 header
        }
    }

    @Override
    public void addRecords(int dataType, List<TradeDataModel> list) {
        RecordAdapter a = adapterOf(dataType);
        if (a == null) {
            return;
        }
        // A null or empty page changes nothing, not even the load-more state, so ending the paging
        // depends on setLoadEnd being called.
        if (list != null && !list.isEmpty()) {
            a.addData(convertList(list));
            a.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setLoadComplete(int dataType) {
        RecordAdapter a = adapterOf(dataType);
        if (a != null) {
            a.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setLoadEnd(int dataType) {
        RecordAdapter a = adapterOf(dataType);
        if (a != null) {
            // Passing true ends paging and hides the end-of-data footer instead of showing it.
            a.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    @Override
    public void updateRecord(TradeDataModel tradeData) {
        if (tradeData == null) {
            return;
        }
        // One conversion serves all three lists, and a row is replaced only where a trade with the
        // same Id already exists. RefreshMainDevice is posted on every call, even when no list
        // held the trade.
        RecordItem localItem = convertTradeModel(tradeData, UserManager.getInstance().getUserId());
        updateInAdapter(mAdapterAll, tradeData, localItem);
        updateInAdapter(mAdapterOut, tradeData, localItem);
        updateInAdapter(mAdapterIn, tradeData, localItem);
        Event.post(new Event.RefreshMainDevice());
    }

    /**
     * 剩余秒数 ≤ 0 时返回 null，列表隐藏倒计时。
     */
    private static String formatRemain(int sec) {
        // Returns null for zero or negative seconds so convert hides the countdown, whereas
        // formatRemainForTick keeps showing zeros.
        if (sec <= 0) {
            return null;
        }
        int h = sec / 3600;
        int m = (sec % 3600) / 60;
        int s = sec % 60;
        return String.format(Locale.CHINA, "剩余%02d:%02d:%02d", h, m, s);
    }

    // region 数据转换

    /**
     * 把一批 {@link TradeDataModel} 映射成 adapter 用的 {@link RecordItem} 列表。
     */
    private static List<RecordItem> convertList(List<TradeDataModel> raw) {
        // Null models inside the batch are skipped, so the result can be shorter than the input.
        // The user ID is read once per batch.
        List<RecordItem> out = new ArrayList<>();
        if (raw == null) {
            return out;
        }
        long me = UserManager.getInstance().getUserId();
        for (TradeDataModel td : raw) {
            if (td == null) {
                continue;
            }
            out.add(convertTradeModel(td, me));
        }
        return out;
    }

    /**
     * 把一条 TradeData 映射成 RecordItem（状态文案 + 按钮模式 + 倒计时）：
     * <ul>
     *   <li>类型：发起方是当前用户 → 转出(0)，否则 → 转入(1)。</li>
     *   <li>按 TradeState 决定状态：1 等待确认 / 2 拒绝接收 / 3 成功 / 4 取消转移 / 5 到期取消 / 其他未知。</li>
     *   <li>等待确认时按钮模式随类型（转出可取消、转入可拒绝/接收），并记录倒计时结束时间；其余状态只显示详情按钮。</li>
     * </ul>
     */
    private static RecordItem convertTradeModel(TradeDataModel td, long me) {
        // 发起方是当前用户则为转出，否则为转入
        int type = td.TradeUserId == me ? 0 : 1;
        String statusText;
        String statusColor = "#000000";
        int buttonMode = BTN_DETAIL;
        String countdown = null;
        long remainEndElapsed = 0;
        switch (td.TradeState) {
            case 1:
                // 等待确认：区分自己是否为接收方
                statusText = td.RecUserId == UserManager.getInstance().getUserId() ? "等待确认" : "等待对方确认";
                // Example: an ExpireCountDown of 90 gives countdown text for 00:01:30 and a
                // deadline 90000 ms past the current elapsedRealtime. A value of 0 or less gives
                // no text and a deadline equal to now, which the next sweep turns into state 5.
                countdown = formatRemain(td.ExpireCountDown);
                remainEndElapsed = SystemClock.elapsedRealtime() + Math.max(td.ExpireCountDown, 0) * 1000L;
                // Relies on type matching BTN_CANCEL (0) for outgoing and BTN_ACCEPT (1) for
                // incoming.
                buttonMode = type;
                break;
            case 2:
                statusText = "拒绝接收";
                statusColor = "#7B7B7B";
                break;
            case 3:
                // Success text depends on direction: outgoing rows read as transferred out,
                // incoming rows as received.
                statusText = type == 0 ? "已转出" : "已接收";
                break;
            case 4:
                statusText = "取消转移";
                statusColor = "#7B7B7B";
                break;
            case 5:
                statusText = "到期取消";
                statusColor = "#7B7B7B";
                break;
            default:
                statusText = "未知状态";
                statusColor = "#7B7B7B";
                break;
        }
        // Both labels are built for every state, from the raw receiver ID and device order ID.
        String receiver = "接收方用户ID：" + td.RecUserId;
        String cloudId = "云机ID:" + td.DeviceOrderId;
        // A null trade time becomes an empty string, so the text view is never given null.
        String time = td.TradeTime != null ? td.TradeTime : "";
        RecordItem out = RecordItem.create(type, statusText, statusColor, countdown, buttonMode, receiver, cloudId, time);
        out.tradeData = td;
        out.remainEndElapsed = remainEndElapsed;
        return out;
    }

    // endregion
}
