/*
 * Draws a row of equal-size indicator views, one per page, and marks the current one through each
 * view's selected state so a selector background can style it. Size and margins come from XML
 * attributes at inflation, falling back to dimension resources. setItems then builds the children
 * or, when the count is unchanged, only moves the selection.
 */
package com.lib.base.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lib.base.R;

public class PagerButtomTabView extends LinearLayout {
    public int itemWidth;
    public int itemHeight;
    public int leftMargin;
    public int rightMargin;
    public int itemCount;
    /**
     * Construction from code skips initAttributes, which leaves size and margins at 0.
     */
    public PagerButtomTabView(Context context) {
        super(context);
    }

    public PagerButtomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PagerButtomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerButtomTabView);
        // getDimension returns pixels, and the int cast truncates any fraction.
        itemWidth = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_width,getResources().getDimension(R.dimen.dp20));
        itemHeight = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_height,getResources().getDimension(R.dimen.dp2));
        leftMargin = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_leftMargin,getResources().getDimension(R.dimen.dp2));
        rightMargin = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_rightMargin,getResources().getDimension(R.dimen.dp2));
        typedArray.recycle();
    }

    public void setItems(int count,int selectIndex,int bgResid){
        // itemCount starts at 0, so a first call with count 0 builds nothing. A new bgResid or
        // size is applied only when the count changes.
        if (itemCount!=count){
            removeAllViews();
            itemCount = count;
            for (int i = 0 ;i<count ;i++){
                View view = new View(getContext());
                LayoutParams layoutParams = new LayoutParams(itemWidth,itemHeight);
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = rightMargin;
                addView(view,layoutParams);
                view.setBackgroundResource(bgResid);
                // A selectIndex outside 0 to count-1 leaves every indicator unselected.
                view.setSelected(i==selectIndex);
            }
        }else {
            int childCount = getChildCount();
            for (int i = 0;i<childCount;i++){
                getChildAt(i).setSelected(i==selectIndex);
            }
        }
    }

}
