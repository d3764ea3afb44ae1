/*
 * Shows a caller-supplied game list as a five-column grid inside a full-screen mask dialog. The
 * static show helper checks for a live Activity and a non-empty list before building the dialog.
 * onCreate wires the adapter so that tapping an item passes that game to the optional listener and
 * then dismisses the dialog. After layout it caps the list height so that long lists scroll. Taps
 * on the transparent root or the close button dismiss the dialog, while taps on the card itself
 * are swallowed.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.bean.resp.SalesGame;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 * 全部游戏弹窗：
 * - 5 列 grid
 * - 列表高度 ≤ MAX_CARD_HEIGHT_RATIO × 屏高 - title bar 高（剩余区域由 root 透明层点击收起）
 * - 点卡片：回调 listener + dismiss
 *
 * 弹窗本身不发请求，数据由调用方透传。
 */
public class GameMoreDialog extends Dialog {

    private static final int SPAN_COUNT = 5;
    private static final float MAX_CARD_HEIGHT_RATIO = 0.8f;
    /** 弹窗 title bar 高 44dp。 */
    private static final int TITLE_BAR_HEIGHT_DP = 44;

    /**
     * The same list backs both the adapter and the click handler, so a click position indexes
     * directly into it.
     */
    private final List<SalesGame> mGames;
    private final OnGameSelectedListener mListener;

    public interface OnGameSelectedListener {
        void onGameSelected(SalesGame g);
    }

    public GameMoreDialog(@NonNull Context context,
                          @NonNull List<SalesGame> games,
                          @Nullable OnGameSelectedListener listener) {
        super(context, R.style.full_mask_dialog);
        this.mGames = games;
        this.mListener = listener;
    }

    /** 帮助：调用方直接传 Activity / 任意 Context + 数据即弹。 */
    public static void show(@Nullable Context context,
                            @Nullable List<SalesGame> games,
                            @Nullable OnGameSelectedListener listener) {
        // instanceof also rejects a null context, so a non-Activity or missing context silently
        // shows nothing.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        // Showing a dialog on a finishing or destroyed activity can fail with a window token
        // error.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // A null or empty list shows a toast instead of an empty dialog.
        if (Util.isCollectionEmpty(games)) {
            Toaster.show("暂无游戏");
            return;
        }
        new GameMoreDialog(activity, games, listener).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_game_more);
        setCanceledOnTouchOutside(true);

        // 遮罩弹窗的窗口设置
        MaskDialogWindow.apply(this);

        View root = findViewById(R.id.fl_game_more_root);
        View card = findViewById(R.id.fl_game_more_container);
        View btnClose = findViewById(R.id.iv_game_more_close);
        RecyclerView rv = findViewById(R.id.rv_game_more);

        rv.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        GameAdapter adapter = new GameAdapter(mGames);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            // The listener is optional, but the dialog is dismissed after any item tap either way.
            if (mListener != null) mListener.onGameSelected(mGames.get(position));
            dismiss();
        });

        // Item 增多后 RecyclerView 自然增高，超过上限时手动给 RV 设固定高度走滚动。
        // 在布局完成后判断一次，超出就锁定。
        clampListHeight(rv);

        // 点空白（透明区）收起
        root.setOnClickListener(v -> dismiss());
        // 吞掉卡片点击，不冒泡到 root 触发关闭
        card.setOnClickListener(v -> { });
        btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * RV 高度封顶：用 {@code MAX_CARD_HEIGHT_RATIO} × 屏高 - title bar 高度 作为列表上限。
     */
    private void clampListHeight(@NonNull RecyclerView rv) {
        // Posting defers the check until after layout. Read immediately, getHeight would still be
        // 0 and the cap would never apply.
        rv.post(() -> {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int maxCard = (int) (dm.heightPixels * MAX_CARD_HEIGHT_RATIO);
            int titleH = (int) (TITLE_BAR_HEIGHT_DP * dm.density + 0.5f);
            // For example, heightPixels 2000 and density 3 give maxCard 1600, titleH 132 and
            // maxList 1468.
            int maxList = maxCard - titleH;
            // The list is only ever shrunk, never grown. A list 1200 tall stays as it is, while
            // one 1800 tall is set to 1468. A non-positive limit is ignored.
            if (maxList <= 0 || rv.getHeight() <= maxList) return;
            ViewGroup.LayoutParams lp = rv.getLayoutParams();
            // Once a fixed height is set, the RecyclerView scrolls its overflow instead of
            // growing.
            lp.height = maxList;
            rv.setLayoutParams(lp);
        });
    }

    /** 内部 Adapter：dlg_game_more_item.xml。 */
    public static final class GameAdapter extends BaseQuickAdapter<SalesGame, BaseViewHolder> {

        /** logo 圆角（dp）。 */
        private static final int COVER_CORNER_DP = 8;

        public GameAdapter(@Nullable List<SalesGame> data) {
            super(R.layout.dlg_game_more_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder h, SalesGame g) {
            ImageView cover = h.getView(R.id.ivCover);
            loadCover(cover, g.ImageUrl);
            // 通过 isSubscript 控制角标显示
            h.setVisible(R.id.tvAiFreeTip, g.isSubscript);
            h.setText(R.id.tvName, g.GameName);
        }

        /**
         * 加载封面：地址为空时显示默认图标，否则按原地址加载并做圆角处理。
         */
        private void loadCover(@NonNull ImageView iv, @Nullable String url) {
            // A blank URL clears any pending Glide request on the view and shows the default logo.
            if (StringUtil.isBlank(url)) {
                // Item views are recycled, so without clearing, an older load still in flight
                // could land after the default icon and show the wrong cover.
                Glide.with(iv.getContext()).clear(iv);
                iv.setImageResource(R.drawable.icon_default_app_logo);
                return;
            }
            try {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // image. COVER_CORNER_DP is converted to pixels.
                Glide.with(iv.getContext())
                        .load(url)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(SizeUtils.dp2px(COVER_CORNER_DP))
                        )
                        .into(iv);
            } catch (Exception e) {
                // A failed load is only logged, and the view keeps whatever image it already had.
                MLog.d("wycCover", "->" + e);
            }
        }
    }
}
