/*
 * Base for page-state view providers: it keeps the context and the page's content view for
 * subclasses, and supplies addView, which attaches a state view to a parent and stretches it to
 * fill that parent, centered.
 */
package com.evtedex.commcon.widget.pageload;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


public abstract class BaseLoadViewImp implements DevicesPresenterImpl {
    // 上下文
    protected Context mContext;
    // 根布局
    protected View mContentView;

    /**
     * Both values are stored as given, without null checks; subclasses read the protected fields
     * directly.
     */
    public BaseLoadViewImp(Context context, View rootView) {
        mContext = context;
        mContentView = rootView;
    }

    /**
     * 添加布局到父布局中
     *
     * @param addView    要添加的布局
     * @param parentView 父布局
     */
    public void addView(View addView, View parentView) {
        // A null parent makes the call a no-op, and the view stays unattached.
        if (parentView != null) {
            //如果是相对布局
            if (parentView instanceof RelativeLayout) {
                ((RelativeLayout) parentView).addView(addView);
                // The params are copied only after the view is added. The parent's addView
                // supplies default params when the view had none, so getLayoutParams is not null
                // here.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        addView.getLayoutParams());
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                addView.setLayoutParams(params);
            } else if (parentView instanceof LinearLayout) {// 若父布局为线性布局，则宽高需要按照以下处理
                //如果是线性布局
                ((LinearLayout) parentView).addView(addView);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        addView.getLayoutParams());
                params1.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params1.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params1.gravity = Gravity.CENTER;
                addView.setLayoutParams(params1);
            } else if (parentView instanceof FrameLayout) {
                //如果是帧布局
                ((FrameLayout) parentView).addView(addView);
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                        addView.getLayoutParams());
                params1.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params1.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params1.gravity = Gravity.CENTER;
                addView.setLayoutParams(params1);
            } else {
                // The instanceof checks run in this order, so a subclass such as RadioGroup takes
                // the LinearLayout branch. Any other parent type throws before anything is added.
                throw new IllegalArgumentException("ParentView must be a RelativeLayout or LinearLayout!!!");
            }

        }
    }
}
