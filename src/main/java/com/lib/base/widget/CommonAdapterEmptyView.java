/*
 * Empty-state view for adapters. It inflates a fixed layout into itself and fills in its icon and,
 * optionally, its message.
 */
package com.lib.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.evtedex.utils.StringUtil;
import com.lib.base.R;

public class CommonAdapterEmptyView extends FrameLayout {
    public CommonAdapterEmptyView(Context context, @DrawableRes int imageId) {
        super(context);
        initViews(context);
        // initViews must run first, since iconView is only assigned there.
        iconView.setImageResource(imageId);
    }

    public CommonAdapterEmptyView(Context context, @DrawableRes int imageId, String msg) {
        super(context);
        initViews(context);
        iconView.setImageResource(imageId);
        // A blank message leaves the layout's own text in place instead of clearing it.
        if (!StringUtil.isBlank(msg)) {
            messageView.setText(msg);
        }
    }

    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's content under this FrameLayout,
        // and the lookups below search that content.
        View view = inflater.inflate(R.layout.common_adapter_empty_layout, this);
        iconView = view.findViewById(R.id.common_adapter_empty_icon_iv);
        messageView = view.findViewById(R.id.common_adapter_empty_tv);
        onViewInflated();
    }

    public final void onViewInflated() {

    }

    public Context context;
    public ImageView iconView;
    public TextView messageView;
}
