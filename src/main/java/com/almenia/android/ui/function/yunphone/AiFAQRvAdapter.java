/*
 * Drives a chat-style FAQ list whose rows use one of four layouts chosen by QuestionData.itemType:
 * an asked question (0), a two-column option grid (1), a three-column option grid with an optional
 * search box (3), and an AI answer card (4). Each nested RecyclerView keeps its adapter and layout
 * manager across rebinds through the get*Adapter and ensure*LayoutManager helpers, so a rebind
 * only swaps the data. Option, focus and device clicks go to AiFAQCallBack with the question id,
 * the option id and the row's current position. Streaming text comes in through
 * updateStreamingAiContent, which marks the notify with a payload so onBindViewHolder can rewrite
 * only the answer text. The loading animation's runnable is kept as a view tag, and bind, attach,
 * detach and recycle start or stop it.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;
import com.almenia.data.bean.buildbean.AIDevicesJson;
import com.almenia.data.bean.buildbean.AiDeviceBean;
import com.almenia.data.bean.resp.QuestionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
public class AiFAQRvAdapter extends BaseMultiItemQuickAdapter<QuestionData, BaseViewHolder> {

    /**
     * Delay between loading-text frames; with four frames, one full cycle of the ellipsis takes 4
     * × 300 = 1200 ms.
     */
    private static final long LOADING_TEXT_INTERVAL_MS = 300L;
    /**
     * Frames for startLoadingTextAnimation; they differ only in having zero to three trailing
     * dots, so cycling them animates an ellipsis.
     */
    private static final List<String> LOADING_TEXTS = Arrays.asList(
        "正在解析，请等待8-10秒",
        "正在解析，请等待8-10秒.",
        "正在解析，请等待8-10秒..",
        "正在解析，请等待8-10秒..."
    );

    /**
     * Sends each row to the binder for its itemType; the case numbers must match the types
     * registered in the constructor, and any other value binds nothing here.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, QuestionData questionData) {
        switch (questionData.itemType) {
            case 0 -> setAskView(holder, questionData);
            case 1 -> setQuestionView1(holder, questionData);
            case 3 -> setQuestionView3(holder, questionData);
            case 4 -> setQuestionView4(holder, questionData);
        }
    }

    /**
     * The position is bounds-checked, so a stale notify for a removed row is ignored. A streaming
     * payload on a type-4 row skips convert, so nested adapters and the loading state are not
     * rebuilt for each chunk; the hidden sections return only on a later bind without a payload,
     * which runs setQuestionView4.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        boolean hasStreamingUpdate = payloads.contains(PAYLOAD_STREAMING_UPDATE);
        QuestionData item = position >= 0 && position < getData().size() ? getData().get(position) : null;
        if (item == null) {
            return;
        }

        // 流式更新时只刷新 AI 回复文本，其余区域先隐藏
        if (hasStreamingUpdate && item.itemType == 4) {
            // Description already holds the text that updateStreamingAiContent stored just before
            // it called notify.
            TextView tvContent = holder.getView(R.id.tv_item_ai_q4_child_item_ai_content);
            tvContent.setText(item.Description);
            holder.setGone(R.id.tv_item_ai_q4_child_item_no_error_ai_fix_content, true);
            holder.setGone(R.id.tv_item_ai_q4_child_item_title1, true);
            holder.setGone(R.id.tv_item_ai_q4_child_item_title2, true);
            holder.setGone(R.id.tv_item_ai_q4_child_item_title3, true);
            holder.setGone(R.id.tv_item_ai_q4_child_item_title4, true);
            holder.setGone(R.id.rv_item_ai_q4_app_list, true);
            holder.setGone(R.id.rv_item_ai_q4_tools_list, true);
            holder.setGone(R.id.rv_item_ai_q4_device_list, true);
            holder.setGone(R.id.tv_item_ai_q4_child_item_content4, true);
            return;
        }

        if (hasStreamingUpdate) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Detaching removed the pending frame runnable, so a type-4 row that comes back with its
     * loading view still visible needs a new chain. Stopping first clears any old tag, so only one
     * chain ever runs.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == 4) {
            CustomTextView ctvLoad = holder.getView(R.id.tvLoading);
            if (ctvLoad.getVisibility() == android.view.View.VISIBLE) {
                stopLoadingTextAnimation(ctvLoad);
                startLoadingTextAnimation(ctvLoad);
            }
        }
    }

    /**
     * Removes the queued frame so the runnable stops posting while the row is off screen; this
     * happens before super.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (holder.getItemViewType() == 4) {
            CustomTextView ctvLoad = holder.getView(R.id.tvLoading);
            stopLoadingTextAnimation(ctvLoad);
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Stops the animation so a holder reused for another item does not keep cycling the previous
     * item's loading text.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        if (holder.getItemViewType() == 4) {
            CustomTextView ctvLoad = holder.getView(R.id.tvLoading);
            stopLoadingTextAnimation(ctvLoad);
        }
        super.onViewRecycled(holder);
    }

    /**
     * May be null; every call site checks for null before calling it.
     */
    private AiFAQCallBack callBack;

    /**
     * Each itemType number here must agree with convert and with the getItemViewType() == 4 checks
     * in the attach, detach and recycle hooks.
     */
    public AiFAQRvAdapter(AiFAQCallBack callBack) {
        super();
        this.callBack = callBack;
        addItemType(0, R.layout.item_ai_ask);
        addItemType(1, R.layout.item_ai_q1);
        addItemType(3, R.layout.item_ai_q3);
        addItemType(4, R.layout.item_ai_q4);
    }


    private void setAskView(BaseViewHolder holder, QuestionData item){
        holder.setText(R.id.tvQuestion, item.FixedContent);


    }

    /**
     * Replaces the manager only when it is not a grid or has a different span count. For example,
     * a holder that already has a two-span grid and is asked for two keeps it, while a request for
     * three gets a new GridLayoutManager(3).
     */
    private void ensureGridLayoutManager(RecyclerView rv, int spanCount) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)
                || ((GridLayoutManager) layoutManager).getSpanCount() != spanCount) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        }
    }

    /**
     * The row at absolute adapter position 0 shows Title and every other row shows Description.
     * Options are shown only while hasAction is false. The click listener is set again on each
     * bind and holds this item, so a click reports the item's position as it is at click time
     * (getItemPosition), not at bind time.
     */
    private void setQuestionView1(BaseViewHolder holder, QuestionData item) {
        if (holder.getAbsoluteAdapterPosition() == 0){
            holder.setText(R.id.tv_item_ai_q1_title, item.Title);
        }else {
            holder.setText(R.id.tv_item_ai_q1_title, item.Description);
        }
        RecyclerView rv = holder.getView(R.id.rv_item_ai_q1_list);
        if (!item.hasAction) {
            rv.setVisibility(View.VISIBLE);
            ensureGridLayoutManager(rv, 2);
            AiFAQType1RvAdapter adapter = getType1Adapter(rv);
            // A null Options becomes an empty list, so a reused nested adapter does not keep
            // showing the previous item's options.
            adapter.setList(item.Options != null ? item.Options : new ArrayList<>());
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                if (callBack != null && position >= 0 && position < adapter.getData().size()) {
                    QuestionData data = adapter.getData().get(position);
                    if (data != null) {
                        callBack.clickType1Item(item.Id, data.Id, getItemPosition(item));
                    }
                }
            });
        } else {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Options with ActionType 1 or 2 fill a three-column grid, and an ActionType 3 option shows
     * the search box with its Title as the hint. If several options have ActionType 3, the last
     * one's title becomes the hint. Null options are skipped. Once hasAction is true, only the
     * title remains.
     */
    private void setQuestionView3(BaseViewHolder holder, QuestionData item) {
        TextView tv = holder.getView(R.id.tv_item_ai_q2_title);
        RecyclerView rv = holder.getView(R.id.rv_item_ai_q2_list);
        EditText etSearch = holder.getView(R.id.et_item_ai_q2);
        tv.setText(item.Description);
        if (!item.hasAction) {
            rv.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.VISIBLE);
            ensureGridLayoutManager(rv, 3);
            AiFAQType3RvAdapter adapter = getType3Adapter(rv);
            // The search box stays hidden unless the loop below finds an ActionType 3 option.
            etSearch.setVisibility(View.GONE);
            List<QuestionData> dataList = new ArrayList<>();
            if (!Util.isCollectionEmpty(item.Options)) {
                for (QuestionData qData : item.Options) {
                    if (qData == null) {
                        continue;
                    }
                    if (qData.ActionType == 1 || qData.ActionType == 2) {
                        dataList.add(qData);
                    }
                    if (qData.ActionType == 3) {
                        etSearch.setVisibility(View.VISIBLE);
                        etSearch.setHint(qData.Title);
                    }
                }
            }

            // Gaining focus reports the item's current position through etFocus; losing focus
            // reports nothing.
            etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (callBack != null) {
                            callBack.etFocus(getItemPosition(item));
                        }
                    }

                }
            });

            adapter.setList(dataList);
            // Before reporting the choice, a click empties and unfocuses the search box and hides
            // the soft keyboard. The bounds check guards against a position outside the nested
            // adapter's current data.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> clickedAdapter, @NonNull View view, int position) {
                    etSearch.setText("");
                    etSearch.clearFocus();
                    KeyboardUtils.hideSoftInput(etSearch);
                    if (callBack != null && position >= 0 && position < adapter.getData().size()) {
                        QuestionData data = adapter.getData().get(position);
                        if (data != null) {
                            callBack.clickType3Item(item.Id, data.Id, getItemPosition(item));
                        }
                    }
                }
            });
        } else {
            rv.setVisibility(View.GONE);
            etSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Stops any animation left on this holder before choosing a state. With CallAi 1, a loading
     * item shows only the animation. Otherwise it shows the AI text, the app list and the tool
     * list, and after isAiMCPFinish also the device list, the Content1 section and the
     * FixedContent fallback. Any other CallAi value shows FixedContent, the device list and
     * Content1 without the AI text.
     */
    private void setQuestionView4(BaseViewHolder holder, QuestionData item) {
        CustomTextView ctvLoad = holder.getView(R.id.tvLoading);
        // Stopping first means a rebind never leaves two frame chains on the same view.
        stopLoadingTextAnimation(ctvLoad);
        TextView tvAiContent = holder.getView(R.id.tv_item_ai_q4_child_item_ai_content);
        TextView tvNoErrorAiFixContent = holder.getView(R.id.tv_item_ai_q4_child_item_no_error_ai_fix_content);
        LinearLayout llItemAiQ4Main = holder.getView(R.id.ll_item_ai_q4_main);
        TextView tvTitle1 = holder.getView(R.id.tv_item_ai_q4_child_item_title1);
        TextView tvTitle2 = holder.getView(R.id.tv_item_ai_q4_child_item_title2);
        TextView tvTitle3 = holder.getView(R.id.tv_item_ai_q4_child_item_title3);
        TextView tvTitle4 = holder.getView(R.id.tv_item_ai_q4_child_item_title4);
        TextView tvContent4 = holder.getView(R.id.tv_item_ai_q4_child_item_content4);
        RecyclerView rvApp = holder.getView(R.id.rv_item_ai_q4_app_list);
        RecyclerView rvTools = holder.getView(R.id.rv_item_ai_q4_tools_list);
        RecyclerView rvDevice = holder.getView(R.id.rv_item_ai_q4_device_list);


        if (item.CallAi == 1) {
            tvNoErrorAiFixContent.setVisibility(View.GONE);
            if (item.isAiLoading) {
                ctvLoad.setVisibility(View.VISIBLE);
                llItemAiQ4Main.setVisibility(View.GONE);
                startLoadingTextAnimation(ctvLoad);
            } else {
                ctvLoad.setVisibility(View.GONE);
                llItemAiQ4Main.setVisibility(View.VISIBLE);
                tvAiContent.setVisibility(View.VISIBLE);
                tvAiContent.setText(item.Description);
                tvTitle1.setVisibility(View.GONE);
                rvApp.setVisibility(View.GONE);

                // The app header and list appear only when AppIntros has entries; otherwise both
                // stay hidden from the defaults just above.
                if (!Util.isCollectionEmpty(item.AppIntros)) {
                    tvTitle1.setVisibility(View.VISIBLE);
                    rvApp.setVisibility(View.VISIBLE);
                    AiFAQType4AppRvAdapter appAdapter = getAppAdapter(rvApp);
                    appAdapter.setList(item.AppIntros);
                }
                tvTitle2.setVisibility(View.GONE);
                rvTools.setVisibility(View.GONE);
                // Joins AppTools and then ExternalTools into one list. For example, two app tools
                // and one external tool give three rows in that order.
                List toolList = new ArrayList<>();
                if (!Util.isCollectionEmpty(item.AppTools)) {
                    toolList.addAll(item.AppTools);
                }
                if (!Util.isCollectionEmpty(item.ExternalTools)) {
                    toolList.addAll(item.ExternalTools);
                }
                if (!Util.isCollectionEmpty(toolList)) {
                    tvTitle2.setVisibility(View.VISIBLE);
                    rvTools.setVisibility(View.VISIBLE);
                    AiFAQType4ToolRvAdapter toolAdapter = getToolAdapter(rvTools);
                    toolAdapter.setList(toolList);
                }

                tvTitle3.setVisibility(View.GONE);
                rvDevice.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvContent4.setVisibility(View.GONE);
                // The device list, the Content1 section and the FixedContent fallback are
                // considered only after isAiMCPFinish is set.
                if (item.isAiMCPFinish) {
                    tvTitle3.setVisibility(View.GONE);
                    rvDevice.setVisibility(View.GONE);
                    // When Description is exactly the query-failed text, the AI text is hidden and
                    // FixedContent, if not blank, takes its place.
                    if (!StringUtil.isBlank(item.Description) && item.Description.equals("查询失败")) {
                        tvAiContent.setVisibility(View.GONE);
                        if (!StringUtil.isBlank(item.FixedContent)) {
                            tvNoErrorAiFixContent.setVisibility(View.VISIBLE);
                            tvNoErrorAiFixContent.setText(item.FixedContent);
                        }
                    }

                    // toolList starts with AppTools, so this holds exactly when both AppTools and
                    // ExternalTools are empty; the AI text is then replaced by FixedContent when
                    // that is not blank.
                    if (Util.isCollectionEmpty(item.AppTools) && Util.isCollectionEmpty(toolList)) {
                        tvAiContent.setVisibility(View.GONE);
                        if (!StringUtil.isBlank(item.FixedContent)) {
                            tvNoErrorAiFixContent.setVisibility(View.VISIBLE);
                            tvNoErrorAiFixContent.setText(item.FixedContent);
                        }
                    }

                    // ExpandData is parsed as JSON into AIDevicesJson. The device section appears
                    // only when parsing returns an object with a non-empty Device list; a null
                    // result leaves it hidden.
                    if (!StringUtil.isBlank(item.ExpandData)) {
                        AIDevicesJson devicesJson = JsonUtil.parsData(item.ExpandData, AIDevicesJson.class);
                        if (devicesJson != null && !Util.isCollectionEmpty(devicesJson.Device)) {
                            tvTitle3.setVisibility(View.VISIBLE);
                            rvDevice.setVisibility(View.VISIBLE);
                            AiFAQType4DeviceRvAdapter deviceAdapter = getDeviceAdapter(rvDevice);
                            deviceAdapter.setList(devicesJson.Device);
                        }
                    }

                    tvTitle4.setVisibility(View.GONE);
                    tvContent4.setVisibility(View.GONE);
                    // The Content1 header and text are shown together and only when Content1 is
                    // not blank.
                    if (!StringUtil.isBlank(item.Content1)) {
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvContent4.setVisibility(View.VISIBLE);
                        tvContent4.setText(item.Content1);
                    }
                }
            }
        } else {
            // This path never shows the AI text or the app and tool lists; only FixedContent,
            // devices and Content1 can appear.
            ctvLoad.setVisibility(View.GONE);
            llItemAiQ4Main.setVisibility(View.VISIBLE);
            tvAiContent.setVisibility(View.GONE);
            tvTitle1.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.GONE);
            rvApp.setVisibility(View.GONE);
            rvTools.setVisibility(View.GONE);
            tvTitle3.setVisibility(View.GONE);
            rvDevice.setVisibility(View.GONE);
            tvNoErrorAiFixContent.setVisibility(View.GONE);

            if (!StringUtil.isBlank(item.FixedContent)) {
                tvNoErrorAiFixContent.setVisibility(View.VISIBLE);
                tvNoErrorAiFixContent.setText(item.FixedContent);
            }

            if (!StringUtil.isBlank(item.ExpandData)) {
                AIDevicesJson devicesJson = JsonUtil.parsData(item.ExpandData, AIDevicesJson.class);
                if (devicesJson != null && !Util.isCollectionEmpty(devicesJson.Device)) {
                    tvTitle3.setVisibility(View.VISIBLE);
                    rvDevice.setVisibility(View.VISIBLE);
                    AiFAQType4DeviceRvAdapter deviceAdapter = getDeviceAdapter(rvDevice);
                    deviceAdapter.setList(devicesJson.Device);
                }
            }

            tvTitle4.setVisibility(View.GONE);
            tvContent4.setVisibility(View.GONE);
            if (!StringUtil.isBlank(item.Content1)) {
                tvTitle4.setVisibility(View.VISIBLE);
                tvContent4.setVisibility(View.VISIBLE);
                tvContent4.setText(item.Content1);
            }
        }
    }

    /**
     * Reuses the list's existing app adapter when there is one, so rebinding only swaps its data.
     */
    private AiFAQType4AppRvAdapter getAppAdapter(RecyclerView rv) {
        ensureLinearLayoutManager(rv);
        if (rv.getAdapter() instanceof AiFAQType4AppRvAdapter) {
            return (AiFAQType4AppRvAdapter) rv.getAdapter();
        }
        AiFAQType4AppRvAdapter adapter = new AiFAQType4AppRvAdapter();
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Reuses or creates the device adapter, then sets its click listener again on every call. The
     * listener reads the adapter's data at click time and passes the tapped AiDeviceBean to
     * skipBuy.
     */
    private AiFAQType4DeviceRvAdapter getDeviceAdapter(RecyclerView rv) {
        ensureLinearLayoutManager(rv);
        AiFAQType4DeviceRvAdapter deviceAdapter;
        if (rv.getAdapter() instanceof AiFAQType4DeviceRvAdapter) {
            deviceAdapter = (AiFAQType4DeviceRvAdapter) rv.getAdapter();
        } else {
            deviceAdapter = new AiFAQType4DeviceRvAdapter(false);
            rv.setAdapter(deviceAdapter);
        }
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (callBack == null || position < 0 || position >= deviceAdapter.getData().size()) {
                    return;
                }
                AiDeviceBean data = deviceAdapter.getData().get(position);
                if (data != null) {
                    callBack.skipBuy(data);
                }
            }
        });
        return deviceAdapter;
    }

    private AiFAQType4ToolRvAdapter getToolAdapter(RecyclerView rv) {
        ensureLinearLayoutManager(rv);
        if (rv.getAdapter() instanceof AiFAQType4ToolRvAdapter) {
            return (AiFAQType4ToolRvAdapter) rv.getAdapter();
        }
        AiFAQType4ToolRvAdapter adapter = new AiFAQType4ToolRvAdapter();
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so a list that already has a grid manager
     * keeps it.
     */
    private void ensureLinearLayoutManager(RecyclerView rv) {
        if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Reuses the grid's existing option adapter; setQuestionView1 sets the layout manager
     * separately.
     */
    private AiFAQType1RvAdapter getType1Adapter(RecyclerView rv) {
        if (rv.getAdapter() instanceof AiFAQType1RvAdapter) {
            return (AiFAQType1RvAdapter) rv.getAdapter();
        }
        AiFAQType1RvAdapter adapter = new AiFAQType1RvAdapter();
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * Same reuse rule as getType1Adapter, for the three-column option grid.
     */
    private AiFAQType3RvAdapter getType3Adapter(RecyclerView rv) {
        if (rv.getAdapter() instanceof AiFAQType3RvAdapter) {
            return (AiFAQType3RvAdapter) rv.getAdapter();
        }
        AiFAQType3RvAdapter adapter = new AiFAQType3RvAdapter();
        rv.setAdapter(adapter);
        return adapter;
    }

    /**
     * The marker passed by updateStreamingAiContent; onBindViewHolder finds it with contains,
     * which compares by equals.
     */
    private static final String PAYLOAD_STREAMING_UPDATE = "STREAMING_UPDATE";

    /**
     * Shows frame 0 at once, then posts a runnable every 300 ms that shows frames 1, 2, 3, 0 and
     * so on. The runnable stores itself in the view tag and stops reposting when the tag no longer
     * points to it or the view is not visible. This ends an older chain even if one of its posts
     * is already queued.
     */
    private void startLoadingTextAnimation(CustomTextView ctvLoad) {
        ctvLoad.setText(LOADING_TEXTS.get(0));
        // 循环切换加载文字，直到视图不可见或任务被替换
        Runnable r = new Runnable() {
            private int textIndex = 1;
            @Override
            public void run() {
                if (ctvLoad.getTag(R.id.tag_ai_loading_text_runnable) == this
                        && ctvLoad.getVisibility() == android.view.View.VISIBLE) {
                    ctvLoad.setText(LOADING_TEXTS.get(textIndex));
                    // The index wraps modulo the frame count: after frame 3, (3 + 1) % 4 gives 0.
                    textIndex = (textIndex + 1) % LOADING_TEXTS.size();
                    ctvLoad.postDelayed(this, LOADING_TEXT_INTERVAL_MS);
                }
            }
        };
        ctvLoad.setTag(R.id.tag_ai_loading_text_runnable, r);
        ctvLoad.postDelayed(r, LOADING_TEXT_INTERVAL_MS);
    }

    /**
     * Does nothing when no runnable tag is present; otherwise it cancels the queued post and
     * clears the tag, so the run check also fails for any copy already running.
     */
    private void stopLoadingTextAnimation(CustomTextView ctvLoad) {
        Object tag = ctvLoad.getTag(R.id.tag_ai_loading_text_runnable);
        if (tag instanceof Runnable) {
            ctvLoad.removeCallbacks((Runnable) tag);
            ctvLoad.setTag(R.id.tag_ai_loading_text_runnable, null);
        }
    }

    /**
     * Ignores positions out of range and null items. Otherwise it changes Description on the item
     * in place and sends a payload notify, which the type-4 path in onBindViewHolder handles by
     * updating only the text.
     */
    public void updateStreamingAiContent(int position, String content) {
        if (position < 0 || position >= getData().size()) {
            return;
        }
        QuestionData item = getData().get(position);
        if (item == null) {
            return;
        }
        item.Description = content;
        notifyItemChanged(position, PAYLOAD_STREAMING_UPDATE);
    }


    /**
     * The ids are the Id fields of the parent question and of the chosen option; position is the
     * parent row's current index from getItemPosition.
     */
    public interface AiFAQCallBack {
        void clickType1Item(long questionId, long optionId, int position);

        void clickType3Item(long questionId, long optionId, int position);

        void etFocus(int position);

        void skipBuy(AiDeviceBean device);
    }
}
