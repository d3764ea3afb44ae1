/*
 * Lays out a row of equal-size indicator views with the same mechanics as PagerButtomTabView. It
 * reads that view's styleable attributes, so one set of XML attributes configures both. setItems
 * creates the children with the given background when the count changes and otherwise just moves
 * the selected state. createTabView returns a new RelativeLayout with no children.
 */
package com.lib.base.widget.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lib.base.R;

public class PagerTabView extends LinearLayout {
    public int itemWidth;
    public int itemHeight;
    public int leftMargin;
    public int rightMargin;
    public int itemCount;
    /**
     * Without an AttributeSet the size and margin fields stay 0, so the indicators created later
     * have zero size.
     */
    public PagerTabView(Context context) {
        super(context);
    }

    public PagerTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PagerTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerButtomTabView);
        // Attribute values are pixels truncated to int; each default comes from the dp20 or dp2
        // dimension resource.
        itemWidth = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_width,getResources().getDimension(R.dimen.dp20));
        itemHeight = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_height,getResources().getDimension(R.dimen.dp2));
        leftMargin = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_leftMargin,getResources().getDimension(R.dimen.dp2));
        rightMargin = (int) typedArray.getDimension(R.styleable.PagerButtomTabView_rightMargin,getResources().getDimension(R.dimen.dp2));
        typedArray.recycle();
    }

    public void setItems(int count,int selectIndex,int bgResid){
        // A rebuild happens only on a count change. Going from 3 to 4 recreates all four views,
        // while a later call with 4 and index 2 only reselects.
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
                view.setSelected(i==selectIndex);
            }
        }else {
            int childCount = getChildCount();
            for (int i = 0;i<childCount;i++){
                // Selection is matched against the actual children, so an index out of range
                // deselects every one.
                getChildAt(i).setSelected(i==selectIndex);
            }
        }
    }
    public final View createTabView(){
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        new TextView(getContext());
        return relativeLayout;
    }
}
