/*
 * Draws a pager tab title made of an optional icon followed by one line of text, centred as a
 * block in the view. Each frame paints the unchecked icon and normal-colour text, then clips a
 * horizontal band and repaints the checked icon and selected-colour text over it, so the selected
 * look sweeps across during a page swipe. onEnter and onLeave set the band's width and anchor
 * side; onSelected and onDeselected do nothing, so the look comes only from these progress calls.
 * onMeasure sizes the view from the text bounds and icon size, and the getContent* methods report
 * the content box.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 支持图标和文字，并带有裁剪动画的PagerTitleView
 */
public class IconClipPagerTitleView extends View implements IMeasurablePagerTitleView {

    /**
     * Default sizes in dp; the constructor converts them to pixels with UIUtil.dip2px.
     */
    private static final int DEFAULT_TEXT_SIZE_DP = 16;
    private static final int DEFAULT_ICON_WIDTH_DP = 18;
    private static final int DEFAULT_ICON_GAP_DP = 4;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Filled only by measureTextBounds during onMeasure, so getContentWidth, onDraw and
     * getContentLeft/Right use the text width from the last measure pass.
     */
    private final Rect mTextBounds = new Rect();

    /**
     * Both colours stay 0 until setTextColor or setSelectedTextColor is called.
     */
    private int mNormalColor;
    private int mSelectedColor;
    private String mText = "";

    private Drawable mCheckIcon;
    private Drawable mUncheckIcon;
    private int mIconWidth;
    private int mIconHeight;
    /**
     * 0 means the icon height follows the drawable's aspect ratio; a positive value overrides it
     * in updateIconHeight.
     */
    private int mFixedIconHeight;
    private int mIconTextGap;

    /**
     * Fraction, from 0 to 1, of the view width in which the selected layer is shown.
     */
    private float mClipPercent;
    /**
     * True anchors the selected band at the left edge; false anchors it at the right edge.
     */
    private boolean mLeftToRight;

    public IconClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, DEFAULT_TEXT_SIZE_DP));
        // The icon starts square, because updateIconHeight does not run until an icon or a size is
        // set.
        mIconWidth = mIconHeight = UIUtil.dip2px(context, DEFAULT_ICON_WIDTH_DP);
        mIconTextGap = UIUtil.dip2px(context, DEFAULT_ICON_GAP_DP);
    }

    /**
     * 设置普通状态的文字颜色
     */
    public void setTextColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    /**
     * 设置文本大小（px）
     */
    public void setTextSize(float textSize) {
        mPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    /**
     * 设置图标资源，支持选中 / 未选中两个状态。
     */
    public void setIconRes(@DrawableRes int checkIconRes, @DrawableRes int uncheckIconRes) {
        mCheckIcon = loadIcon(checkIconRes);
        mUncheckIcon = loadIcon(uncheckIconRes);
        updateIconHeight();
        requestLayout();
        invalidate();
    }

    /**
     * 设置图标宽度（px），高度按图标原始比例计算。
     */
    public void setIconWidth(int widthPx) {
        // Negative widths clamp to 0, and clearing the fixed height brings back the aspect-ratio
        // height; for example 36 px wide with a 24x12 drawable gives 36*12/24 = 18 px.
        mIconWidth = Math.max(0, widthPx);
        mFixedIconHeight = 0;
        updateIconHeight();
        requestLayout();
        invalidate();
    }

    /**
     * 设置图标宽高（px）。当高度与原始比例不一致时，图片会被拉伸绘制。
     */
    public void setIconSize(int widthPx, int heightPx) {
        mIconWidth = Math.max(0, widthPx);
        // A height of 0 falls back to the aspect-ratio height computed from widthPx.
        mFixedIconHeight = Math.max(0, heightPx);
        updateIconHeight();
        requestLayout();
        invalidate();
    }

    public void setIconSizeDp(float widthDp, float heightDp) {
        setIconSize(UIUtil.dip2px(getContext(), widthDp),
                UIUtil.dip2px(getContext(), heightDp));
    }

    public void setIconTextGap(int gapPx) {
        // Not clamped, and counted in the layout only while at least one icon is set.
        mIconTextGap = gapPx;
        requestLayout();
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The leaving tab keeps the selected band on the opposite side. For example, leavePercent
        // 0.25 with leftToRight true gives clip 0.75 anchored right, so the selected layer covers
        // the right 75% of the width.
        mLeftToRight = !leftToRight;
        mClipPercent = 1.0f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // For example, enterPercent 0.4 with leftToRight true shows the selected layer over the
        // left 40% of the width.
        mLeftToRight = leftToRight;
        mClipPercent = enterPercent;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text bounds must be refreshed first, because getContentWidth reads them.
        measureTextBounds();
        int contentWidth = getContentWidth() + getPaddingLeft() + getPaddingRight();
        // Height uses the tight glyph bounds of the current text, whereas getContentTop/Bottom use
        // the font's full top-to-bottom metrics.
        int contentHeight = Math.max(mTextBounds.height(), mIconHeight) + getPaddingTop() + getPaddingBottom();
        int width = resolveSize(contentWidth, widthMeasureSpec);
        int height = resolveSize(contentHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public int getContentLeft() {
        int contentWidth = getContentWidth();
        // Centres the content width in the whole view width, ignoring padding, and adds getLeft()
        // so the result is in parent coordinates.
        return getLeft() + (getWidth() - contentWidth) / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        float contentHeight = Math.max(textHeight, mIconHeight);
        // Centres the larger of the font-metrics height and the icon height; the value is relative
        // to this view's own top.
        return (int) (getHeight() / 2 - contentHeight / 2.0f);
    }

    @Override
    public int getContentRight() {
        int contentWidth = getContentWidth();
        return getLeft() + (getWidth() + contentWidth) / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        float contentHeight = Math.max(textHeight, mIconHeight);
        return (int) (getHeight() / 2 + contentHeight / 2.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int contentWidth = getContentWidth();
        // Centres the icon-plus-text block inside the padded area.
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
        int iconTop = (getHeight() - mIconHeight) / 2;
        int textLeft = left + getIconSpace();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centres the span between the font's top and bottom on the view. For example, height 40,
        // top -15, bottom 4 gives (40-4+15)/2 = 25, so the glyphs span y 10 to 29.
        int textBaseline = (int) ((getHeight() - metrics.bottom - metrics.top) / 2f);

        // The base layer is drawn without a clip, so it shows wherever the selected band does not
        // cover it.
        drawIcon(canvas, mUncheckIcon, left, iconTop);
        mPaint.setColor(mNormalColor);
        canvas.drawText(mText, textLeft, textBaseline, mPaint);

        // The save lets restoreToCount drop the clip, so it does not affect later drawing on this
        // canvas.
        int checkpoint = canvas.save();
        if (mLeftToRight) {
            // The clip spans the full view width, padding included; a clip percent of 0 gives an
            // empty rect, so only the base layer shows.
            canvas.clipRect(0, 0, getWidth() * mClipPercent, getHeight());
        } else {
            canvas.clipRect(getWidth() * (1.0f - mClipPercent), 0, getWidth(), getHeight());
        }
        drawIcon(canvas, mCheckIcon, left, iconTop);
        mPaint.setColor(mSelectedColor);
        canvas.drawText(mText, textLeft, textBaseline, mPaint);
        canvas.restoreToCount(checkpoint);
    }

    public void setText(String text) {
        // Null becomes an empty string, so measureTextBounds and drawText never receive null.
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public float getTextSize() {
        return mPaint.getTextSize();
    }

    public int getIconWidth() {
        return mIconWidth;
    }

    public int getIconHeight() {
        return mIconHeight;
    }

    private void measureTextBounds() {
        // Empty text gives a zero-width bound, so the content width is the icon space alone.
        if (TextUtils.isEmpty(mText)) {
            mTextBounds.setEmpty();
            return;
        }
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
    }

    private int getContentWidth() {
        return getIconSpace() + mTextBounds.width();
    }

    private int getIconSpace() {
        // Space is reserved when either icon is set, even if the other is null.
        boolean hasIcon = mCheckIcon != null || mUncheckIcon != null;
        return hasIcon ? (mIconWidth + mIconTextGap) : 0;
    }

    private Drawable loadIcon(@DrawableRes int resId) {
        // A resource id of 0 means no icon for that state.
        if (resId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(getContext(), resId);
    }

    private void updateIconHeight() {
        if (mFixedIconHeight > 0) {
            mIconHeight = mFixedIconHeight;
            return;
        }
        // The checked icon's proportions take precedence over the unchecked one's.
        Drawable drawable = mCheckIcon != null ? mCheckIcon : mUncheckIcon;
        int intrinsicWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, so they fall back to a square icon.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            mIconHeight = mIconWidth;
            return;
        }
        // Rounding can give 0, for example when the width is 0, so the height is kept at least 1.
        mIconHeight = Math.max(1, Math.round((float) mIconWidth * intrinsicHeight / intrinsicWidth));
    }

    private void drawIcon(Canvas canvas, Drawable drawable, int left, int top) {
        if (drawable == null) {
            return;
        }
        // Bounds are reset on every draw, stretching the drawable to mIconWidth by mIconHeight at
        // the given position.
        drawable.setBounds(left, top, left + mIconWidth, top + mIconHeight);
        drawable.draw(canvas);
    }
}
