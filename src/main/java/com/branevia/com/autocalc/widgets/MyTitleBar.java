/*
 * A title bar view that inflates its own layout into itself and shows a left icon, a title, and a
 * right-hand area that is either text or an icon. The constructor calls initViews, which finds the
 * four child views and only then applies the XML attributes, because applyAttributes writes to
 * those views. Callers attach click handlers through the three setters after construction.
 */
package com.branevia.com.autocalc.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branevia.com.autocalc.R;

public class MyTitleBar extends ConstraintLayout {

    public Button leftIconButton;
    public TextView titleText;
    public TextView rightText;
    public Button rightIconButton;

    public void setTitle(String title){
        this.titleText.setText(title);
    }

    public void setTitle(CharSequence title){
        this.titleText.setText(title);
    }

    /**
     * Only this two-argument constructor is declared, so the bar is meant to be created from a
     * layout with attributes.
     */
    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, attrs);
    }

    public void applyAttributes(Context context, AttributeSet attrs){
        // 提取属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        String title = a.getString(R.styleable.MyTitleBar_title);
        // A missing icon falls back to the back or more drawable; a missing string comes back
        // null, which leaves that text empty.
        int leftIcon = a.getResourceId(R.styleable.MyTitleBar_left_icon, R.drawable.ic_back);
        int rightIcon = a.getResourceId(R.styleable.MyTitleBar_right_icon, R.drawable.ic_more);
        String rightText = a.getString(R.styleable.MyTitleBar_right_text);
        int titleBarType = a.getInt(R.styleable.MyTitleBar_titlebar_type, 10);
        a.recycle();
        // 设置属性
        this.titleText.setText(title);
        this.leftIconButton.setBackgroundResource(leftIcon);
        this.rightText.setText(rightText);
        this.rightIconButton.setBackgroundResource(rightIcon);
        // 类型
        if(titleBarType == 10){
            this.rightIconButton.setVisibility(GONE);
            this.rightText.setVisibility(VISIBLE);
        }else if(titleBarType == 11){
            this.rightText.setVisibility(GONE);
            this.rightIconButton.setVisibility(VISIBLE);
        }else{
            this.rightText.setVisibility(GONE);
            this.rightIconButton.setVisibility(VISIBLE);
        }
    }

    public final void initViews(Context context, AttributeSet attrs){
        // Passing this as the root attaches the inflated views to the bar itself, so the lookups
        // below search the bar's own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        leftIconButton = rootView.findViewById(R.id.btn_back);
        titleText = rootView.findViewById(R.id.text_title);
        rightText = rootView.findViewById(R.id.text_more);
        rightIconButton = rootView.findViewById(R.id.btn_more);
        // 应用属性
        this.applyAttributes(context, attrs);
    }

    /**
     * Each of these setters replaces any listener set earlier on the same view.
     */
    public void setLeftIconOnClickListener(OnClickListener l){
        this.leftIconButton.setOnClickListener(l);
    }

    public void setRightIconOnClickListener(OnClickListener l){
        this.rightIconButton.setOnClickListener(l);
    }

    public void setRightTextOnClickListener(OnClickListener l){
        this.rightText.setOnClickListener(l);
    }
}
