/*
 * Binds each banner card from a SalesPackageLabel and decides which single card may play video.
 * onBindView resets the spec labels and then shows them from the extend items, formats the price
 * with sized spans, trims the home games into a horizontal list, and picks the first selected
 * game's BigImageUrl as the card's media. Playback is driven through updateVideoPlayback, which
 * the page callback, bind, attach and setPageVisible all call; it pauses unless the page is
 * visible, the pager is attached and scrolling is idle, and otherwise posts playCurrentCard, which
 * plays only the holder at pager.getCurrentItem(). One TailBannerVideoPlayer and its mute state
 * are shared by every card. Click callbacks report positions converted to real data indices
 * through getRealPosition.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.android.widget.AdMediaView;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.TailBannerVideoPlayer;
import com.almenia.data.bean.resp.SalePackageLabelExtend;
import com.almenia.data.bean.resp.SalesGame;
import com.almenia.data.bean.resp.SalesPackageInfo;
import com.almenia.data.bean.resp.SalesPackageLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 主界面轮播卡片适配器。
 *
 * <p>负责单个 Banner 卡片的静态信息展示、图片加载、游戏列表绑定，以及视频
 * 封面/播放状态管理；这里只决定当前页可以播放哪个卡片视频。</p>
 */
public class MainBannerCardAdapter extends MyBaseBannerAdapter<SalesPackageLabel, MainBannerCardAdapter.Holder> {
    /** 存在更多游戏时，卡片横向列表展示的游戏数量。 */
    public static final int CARD_GAME_SIZE = 4;

    /**
     * Fallback in safeContext when a view's own context is null.
     */
    private Context context;
    /**
     * One player shared by all cards; its callback refreshes the covers of the cards currently on
     * screen.
     */
    private final TailBannerVideoPlayer videoPlayer;
    private final ViewPager2 pager;
    /**
     * Kept as one instance so removeCallbacks can cancel a pending post before a new one is
     * queued; a new lambda each time could not be removed.
     */
    private final Runnable updatePlayback = () -> playCurrentCard();
    /**
     * Selection and scroll-state changes both re-evaluate playback: while dragging or settling the
     * state is not idle, so the video pauses, and returning to idle posts playCurrentCard again.
     */
    private final ViewPager2.OnPageChangeCallback playbackPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateVideoPlayback();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            updateVideoPlayback();
        }
    };

    private MainBannerCallBack callBack;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is
     * null, forEachAttachedCard and playCurrentCard do nothing.
     */
    private RecyclerView mAttachedRecyclerView;
    /** 只有页面可见时才允许发起视频播放。 */
    private boolean mPageVisible;
    /**
     * The single sizes apply only when there is neither a corner mark nor an old price; every size
     * is passed to AbsoluteSizeSpan as dp.
     */
    private final static int PRICE_SINGLE_MAIN_SIZE_DP = 22;
    private final static int PRICE_SINGLE_UNIT_SIZE_DP = 12;
    private final static int PRICE_MAIN_SIZE_DP = 18;
    private final static int PRICE_UNIT_SIZE_DP = 10;
    private final static int PRICE_SUFFIX_SIZE_DP = 9;
    private final static int PRICE_OLD_MAIN_SIZE_DP = 9;
    private final static int PRICE_OLD_LABEL_SIZE_DP = 9;
    private static final int IV_BG2_CORNER_DP = 14;

    /**
     * 不显示“更多”入口时一页轮播允许展示的游戏图标上限。
     *
     * <p>游戏总数不超过此值时直接展示全部；超过时只展示 {@link #CARD_GAME_SIZE} 个并显示“更多”入口。</p>
     */
    public static final int MAX_GAMES_WITHOUT_MORE = 5;

    /**
     * A corner value of 0 skips the rounded-corner transformation.
     */
    private void loadImage(@NonNull ImageView imageView, @Nullable String url) {
        loadImage(imageView, url, 0);
    }

    /**
     * 加载卡片装饰图；topCornerDp 大于 0 时对顶部做圆角裁剪。
     */
    private void loadImage(@NonNull ImageView imageView, @Nullable String url, int topCornerDp) {
        // Returns before any request is made, so the view keeps whatever drawable it already had.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = safeContext(imageView);
        try {
            RequestBuilder<Drawable> request = Glide.with(context).load(url);
            if (topCornerDp > 0) {
                // Converts dp to px, rounding to nearest: 14 dp at density 3.0 gives 42 + 0.5,
                // truncated to 42 px.
                int radiusPx = (int) (topCornerDp * imageView.getResources().getDisplayMetrics().density + 0.5f);
                // Rounds only the top two corners, with no margin.
                request = request.apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(
                                radiusPx,
                                0,
                                RoundedCornersTransformation.CornerType.TOP)));
            }
            request.into(imageView);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindView(Holder holder, SalesPackageLabel mSalesPackageLabel, int position, int size) {
        // 先隐藏标签类扩展信息，再按后端扩展项逐项显示，避免复用 holder 时残留旧数据。
        holder.ctvCPU.setVisibility(View.GONE);
        holder.ctvMemory.setVisibility(View.GONE);
        holder.ctvSD.setVisibility(View.GONE);
        // When several extends share a type, the last one wins. A type-18 extend with no image
        // hides ivBg2 but keeps its space (INVISIBLE). If no type-18 extend exists, ivBg2 stays
        // hidden (INVISIBLE).
        holder.ivBg2.setVisibility(View.INVISIBLE);
        // Expects SalePackageLabelExtends to be non-null; each matching extend overwrites the text
        // set by an earlier one of the same type.
        for (SalePackageLabelExtend mSalePackageLabelExtend : mSalesPackageLabel.SalePackageLabelExtends) {
            if (mSalePackageLabelExtend.ExtendType == 14) {
                holder.ctvCPU.setVisibility(View.VISIBLE);
                holder.ctvCPU.setText(mSalePackageLabelExtend.ExtendContent);
            }
            if (mSalePackageLabelExtend.ExtendType == 15) {
                holder.ctvMemory.setVisibility(View.VISIBLE);
                holder.ctvMemory.setText(mSalePackageLabelExtend.ExtendContent);
            }
            if (mSalePackageLabelExtend.ExtendType == 16) {
                holder.ctvSD.setVisibility(View.VISIBLE);
                holder.ctvSD.setText(mSalePackageLabelExtend.ExtendContent);
            }
            if (mSalePackageLabelExtend.ExtendType == 18) {
                boolean hasVideoCover = !TextUtils.isEmpty(mSalePackageLabelExtend.ImageUrl);
                holder.ivBg2.setVisibility(hasVideoCover ? View.VISIBLE : View.INVISIBLE);
                if (hasVideoCover) {
                    // Loaded without corner rounding, since this overload passes 0.
                    loadImage(holder.ivBg2, mSalePackageLabelExtend.ImageUrl);
                }
            }
        }
        // If bindPrice throws, for example on a null SalePackage or a non-ConstraintLayout parent,
        // the card falls back to an empty price and no corner mark or old price.
        try {
            bindPrice(holder, mSalesPackageLabel.SalePackage);
        } catch (Exception e) {
            holder.tvCornermark.setVisibility(View.GONE);
            holder.tvPriceOld.setVisibility(View.GONE);
            holder.tvPriceNew.setText("");
            MLog.d("cardPrice", "->" + e);
        }
        // The full list is looked up by the label ID; a null result is treated as having more
        // games.
        List<SalesGame> allGames = callBack.getAllGames(mSalesPackageLabel.ID);
        // Example: 7 games gives hasMoreGames true, so 4 are shown plus the more entry; 5 games
        // gives false, so up to 5 are shown and the entry is hidden.
        boolean hasMoreGames = allGames == null || allGames.size() > MAX_GAMES_WITHOUT_MORE;
        int realGameCount = hasMoreGames ? CARD_GAME_SIZE : MAX_GAMES_WITHOUT_MORE;
        List<SalesGame> gameList = new ArrayList<>();
        // The cap comes from the full list, but the games shown come from HomeGames, copied into a
        // new list so the adapter does not hold a view of the label's list.
        int homeGamesSize = mSalesPackageLabel.HomeGames == null ? 0 : mSalesPackageLabel.HomeGames.size();
        if (homeGamesSize > 0) {
            gameList.addAll(mSalesPackageLabel.HomeGames.subList(0, Math.min(homeGamesSize, realGameCount)));
        }
        holder.ctvGameMore.setVisibility(hasMoreGames ? View.VISIBLE : View.GONE);

        String imageUrl = null;
        // The first selected game among those shown supplies the card media; if none is selected,
        // imageUrl stays null.
        for (SalesGame gameName : gameList) {
            if (gameName.isSelect) {
                imageUrl = gameName.BigImageUrl;
                break;
            }
        }

        // Blank strings become null, so whitespace and missing URLs compare equal and both mean no
        // media.
        String adMediaUrl = StringUtil.isBlank(imageUrl) ? null : imageUrl;
        // Detaches the player only when the media changes, so rebinding a card with the same URL
        // keeps its video running.
        if (!TextUtils.equals(holder.ivAD.getMediaUrl(), adMediaUrl)) {
            videoPlayer.detachFrom(holder.ivAD);
        }
        holder.ivAD.setMediaUrl(adMediaUrl);
        // 声音状态是全局控制，绑定时将新建/复用卡片立即同步为当前开关状态。
        bindAdMute(holder);
        // The rebound card may be the current page, so playback is re-evaluated.
        updateVideoPlayback();
        MLog.d("cardAD", "->" + imageUrl);


        // A new adapter and layout manager are made on every bind, built from this card's trimmed
        // game list.
        SalesGamesRvAdapter mRvSalesGamesAdapter = new SalesGamesRvAdapter(gameList);
        //RecyclerView设置横向布局。
        holder.rvGames.setLayoutManager(new LinearLayoutManager(safeContext(holder.rvGames), LinearLayoutManager.HORIZONTAL, false));
        //RecyclerView设置Adapter。
        holder.rvGames.setAdapter(mRvSalesGamesAdapter);

        //RecyclerView添加item点击监听。
        mRvSalesGamesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int gamePosition) {
                // 列表项点击坐标属于当前 holder，轮播回调需要真实数据位置。
                if (callBack != null) callBack.gameItemClick(realPositionOf(holder), gamePosition);
            }
        });

        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 通过 holder 当前位置换算出真实数据位置。
                if (callBack != null) callBack.tvMoreClick(realPositionOf(holder));
            }
        });

        holder.ctvGameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 通过 holder 当前位置换算出真实数据位置。
                if (callBack != null) callBack.ctvGameMore(realPositionOf(holder));
            }
        });

        holder.viewPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 通过 holder 当前位置换算出真实数据位置。
                if (callBack != null) callBack.buyCurrent(realPositionOf(holder));
            }
        });
        holder.ivAllDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does not depend on the card, so no position is passed.
                if (callBack != null) callBack.buyAll();
            }
        });
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_banner, parent, false));
        // 全局静音按钮既作用于已播放卡片的播放器，也需要刷新所有可见卡片图标。
        holder.ivAdMute.setOnClickListener(view -> {
            videoPlayer.toggleMute();
            forEachAttachedCard(this::bindAdMute);
        });
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull Holder holder) {
        super.onViewAttachedToWindow(holder);
        // The cover may be stale after detach, and the mute state may have changed while the card
        // was off screen.
        holder.ivAD.refreshVideoCover();
        bindAdMute(holder);
        updateVideoPlayback();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull Holder holder) {
        // Detaches before super so the shared player stops rendering into a view that is leaving
        // the window.
        videoPlayer.detachFrom(holder.ivAD);
        super.onViewDetachedFromWindow(holder);
    }

    public MainBannerCardAdapter(Context context, ViewPager2 pager, List<SalesPackageLabel> data, MainBannerCallBack mainBannerCallBack) {
        super(data);
        this.videoPlayer = new TailBannerVideoPlayer(this::refreshVideoCovers);
        this.pager = pager;
        this.context = context;
        this.callBack = mainBannerCallBack;
    }

    /**
     * 将卡片 holder 的绝对位置换算为对应的真实数据下标。
     */
    private int realPositionOf(@NonNull RecyclerView.ViewHolder holder) {
        // Absolute positions count the looped copies; getRealPosition maps one back to an index in
        // the data list.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        return adapterPosition == RecyclerView.NO_POSITION ? RecyclerView.NO_POSITION : getRealPosition(adapterPosition);
    }

    /**
     * 获得可以安全用于图片加载的 Context。
     *
     * <p>如果当前控件的 Context 为空，则使用外层传入的 context，再退回到应用 Context。</p>
     */
    @NonNull
    private Context safeContext(@NonNull View view) {
        // Order: the view's context, then the constructor context, then the application context.
        Context viewContext = view.getContext();
        if (viewContext != null) {
            return viewContext;
        }
        if (context != null) {
            return context;
        }
        return BaseApplication.context();
    }

    /**
     * 设置“单位、价格”在同一个 TextView 中同时展示，并分别使用不同字号。
     */
    private void setNewPriceText(@NonNull TextView textView, @Nullable String price, boolean singleDigitPrice) {
        // Example: price "19.9" with singleDigitPrice true yields "¥" at 12 dp followed by "19.9"
        // at 22 dp.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendSized(builder, "¥", singleDigitPrice ? PRICE_SINGLE_UNIT_SIZE_DP : PRICE_UNIT_SIZE_DP, false);
        appendSized(builder, price, singleDigitPrice ? PRICE_SINGLE_MAIN_SIZE_DP : PRICE_MAIN_SIZE_DP, false);
        textView.setText(builder);
    }

    private void setOldPriceText(@NonNull TextView textView, @Nullable String oldPrice) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendSized(builder, oldPrice, PRICE_OLD_MAIN_SIZE_DP, true);
        textView.setText(builder);
    }

    /**
     * Empty or null values add nothing, so a null price leaves only the currency sign.
     */
    private static void appendSized(@NonNull SpannableStringBuilder builder,
                                    @Nullable String value,
                                    int sizeDp,
                                    boolean strikethrough) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The span covers only the text just appended, and EXCLUSIVE_EXCLUSIVE keeps later appends
        // from taking this size.
        int start = builder.length();
        builder.append(value);
        int end = builder.length();
        // 字号按 dp 设置。
        builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (strikethrough) {
            builder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 同步当前卡片的声音按钮状态。
     *
     * <p>新卡片如果可见但不允许播放视频，也必须显示声音按钮，因此这里不跟随
     * 视频播放状态，只跟随视频播放器的全局 mute 状态。</p>
     */
    private void bindAdMute(@NonNull Holder holder) {
        // The button shows only when the card's media URL counts as a video, whatever the playback
        // state.
        boolean videoCard = AdMediaView.isVideoUrl(holder.ivAD.getMediaUrl());
        holder.ivAdMute.setVisibility(videoCard ? View.VISIBLE : View.GONE);
        if (!videoCard) {
            return;
        }
        boolean muted = videoPlayer.isMuted();
        holder.ivAdMute.setImageResource(muted ? R.drawable.ic_ad_mute : R.drawable.ic_ad_unmute);
        holder.ivAdMute.setContentDescription(muted ? "开启所有视频声音" : "关闭所有视频声音");
    }

    private void bindPrice(@NonNull Holder holder, @NonNull SalesPackageInfo salesPackage) {
        // 角标与旧价都是可选展示信息，也影响新价的位置和字号。
        boolean hasCornerTag = !StringUtil.isBlank(salesPackage.Cornermark);
        // The old price shows only when ShowPrice is strictly greater than Price; equal values
        // hide it.
        boolean showOldPrice = salesPackage.ShowPrice > salesPackage.Price;
        holder.tvCornermark.setVisibility(hasCornerTag ? View.VISIBLE : View.GONE);
        holder.tvCornermark.setText(salesPackage.Cornermark);
        // The cast needs a ConstraintLayout parent; a ClassCastException here is caught in
        // onBindView.
        ConstraintLayout.LayoutParams newPriceLayout = (ConstraintLayout.LayoutParams) holder.tvPriceNew.getLayoutParams();
        // 有角标时现价上方留出间距。
        newPriceLayout.topMargin = hasCornerTag ? holder.tvPriceNew.getResources().getDimensionPixelSize(R.dimen.dp8) : 0;
        holder.tvPriceNew.setLayoutParams(newPriceLayout);
        setNewPriceText(
                holder.tvPriceNew,
                String.valueOf(salesPackage.Price / 100.0),
                !hasCornerTag && !showOldPrice
        );
        holder.tvPriceOld.setVisibility(showOldPrice ? View.VISIBLE : View.GONE);
        if (showOldPrice) {
            // Example: ShowPrice 2990 is rendered as "￥29.9" with a strikethrough at 9 dp.
            setOldPriceText(holder.tvPriceOld, "￥" + salesPackage.ShowPrice / 100.0);
        }
    }

    /**
     * 对当前 RecyclerView 中已经挂载的卡片执行局部操作。
     *
     * <p>视频封面刷新和声音按钮刷新都只需要处理屏幕内卡片，无需全表 notify。</p>
     */
    private void forEachAttachedCard(Consumer<Holder> action) {
        if (mAttachedRecyclerView == null) {
            return;
        }
        // Covers only the child views laid out now, cached side pages included; each child is cast
        // to Holder.
        for (int i = 0; i < mAttachedRecyclerView.getChildCount(); i++) {
            View child = mAttachedRecyclerView.getChildAt(i);
            action.accept((Holder) mAttachedRecyclerView.getChildViewHolder(child));
        }
    }

    /**
     * 只让当前真实可见页播放视频；ViewPager2 可能保留左右缓存页，所以不能播放所有可见卡片。
     */
    private void playCurrentCard() {
        if (mAttachedRecyclerView == null) {
            return;
        }
        // getCurrentItem is an adapter position that includes looped copies, which matches how
        // holders are indexed.
        RecyclerView.ViewHolder currentHolder = mAttachedRecyclerView
                .findViewHolderForAdapterPosition(pager.getCurrentItem());
        if (currentHolder instanceof Holder) {
            videoPlayer.playFor(((Holder) currentHolder).ivAD);
        } else {
            // If the current page has no laid-out holder yet, nothing plays.
            videoPlayer.pauseAndDetach();
        }
    }

    private void refreshVideoCovers() {
        forEachAttachedCard(card -> card.ivAD.refreshVideoCover());
    }

    private void updateVideoPlayback() {
        // Cancels any earlier post so at most one playCurrentCard is pending.
        pager.removeCallbacks(updatePlayback);
        // Any one of these conditions pauses the video immediately instead of waiting for the
        // post.
        if (!mPageVisible || !pager.isAttachedToWindow() || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            videoPlayer.pauseAndDetach();
            return;
        }
        // 新 item 的 holder 创建和绑定可能晚于页面选中回调发生，因此延迟到队列末端再播放。
        pager.post(updatePlayback);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mAttachedRecyclerView = recyclerView;
        // The page callback is registered only while attached, and onDetachedFromRecyclerView
        // removes it.
        pager.registerOnPageChangeCallback(playbackPageCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregisters before releasing so no page event can post playback after the player is
        // released.
        pager.unregisterOnPageChangeCallback(playbackPageCallback);
        releasePlayback();
        mAttachedRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** 页面可见性变化时调用，用于恢复或暂停视频。 */
    public void setPageVisible(boolean visible) {
        // mPageVisible starts false, so no video plays until this is called with true.
        mPageVisible = visible;
        updateVideoPlayback();
    }

    public void releasePlayback() {
        pager.removeCallbacks(updatePlayback);
        // Removes the pending post first so it cannot reach the player after release.
        videoPlayer.release();
    }

    /**
     * 按真实卡片位置刷新对应的 ViewHolder。
     *
     * <p>无限轮播会把同一张卡片映射到多个 adapter 位置，这里将这些位置全部
     * 刷新，避免左右缓存页和当前页数据不同步。</p>
     */
    public void refreshCard(int realPosition) {
        // Out-of-range real positions are ignored.
        if (realPosition < 0 || realPosition >= getRealCount()) {
            return;
        }
        int itemCount = getItemCount();
        // Scans every adapter position because one card may appear at several looped positions;
        // each match is notified so cached side pages stay in step.
        for (int adapterPosition = 0; adapterPosition < itemCount; adapterPosition++) {
            if (getRealPosition(adapterPosition) == realPosition) {
                notifyItemChanged(adapterPosition);
            }
        }
    }

    /**
     * The position arguments are real data indices from realPositionOf, or NO_POSITION for a
     * removed holder.
     */
    public interface MainBannerCallBack {
        /**
         * 点击卡片价格区域时回调。
         */
        void buyCurrent(int position);

        /**
         * 点击 ivAllDevices 时回调。
         */
        void buyAll();

        /**
         * 点击游戏列表项时回调。
         *
         * @param cardPosition 卡片坐标
         * @param gamePosition 游戏坐标
         */
        void gameItemClick(int cardPosition, int gamePosition);

        /**
         * 点击游戏列表区域【更多】时回调。
         */
        void tvMoreClick(int position);

        /**
         * 展示完整游戏列表时回调。
         */
        void ctvGameMore(int position);

        /**
         * 返回一张卡片可展示的全部游戏。
         *
         * <p>卡片横向列表只展示部分游戏；“更多”面板仍需要拿到完整列表。</p>
         */
        @Nullable
        List<SalesGame> getAllGames(long customPlanID);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Private, but the enclosing adapter reads these fields directly.
         */
        private final CustomTextView ctvCPU, ctvMemory, ctvSD;
        public final ImageView ivBg2;
        public final ImageView ivAllDevices;
        public final AdMediaView ivAD;
        public final ImageView ivAdMute;
        public final TextView tvMore;
        public final CustomTextView ctvGameMore;
        private final RecyclerView rvGames;
        // 整组价格区域都可点击购买。
        public final View viewPrice;
        public final TextView tvCornermark;
        public final TextView tvPriceOld;
        public final TextView tvPriceNew;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            ivBg2 = itemView.findViewById(R.id.ivBg2);
            ctvCPU = itemView.findViewById(R.id.ctvCPU);
            ctvMemory = itemView.findViewById(R.id.ctvMemory);
            ctvSD = itemView.findViewById(R.id.ctvSD);
            rvGames = itemView.findViewById(R.id.rvGames);
            ivAD = itemView.findViewById(R.id.ivAD);
            ivAdMute = itemView.findViewById(R.id.ivAdMute);
            tvMore = itemView.findViewById(R.id.tvMore);
            ctvGameMore = itemView.findViewById(R.id.ctvGameMore);
            viewPrice = itemView.findViewById(R.id.viewPrice);
            ivAllDevices = itemView.findViewById(R.id.ivAllDevices);
            tvCornermark = itemView.findViewById(R.id.tvCornermark);
            tvPriceOld = itemView.findViewById(R.id.tvPriceOld);
            tvPriceNew = itemView.findViewById(R.id.tvPriceNew);
        }
    }
}
