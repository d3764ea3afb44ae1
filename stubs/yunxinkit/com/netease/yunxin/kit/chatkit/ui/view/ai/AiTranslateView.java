/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui.view.ai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AiTranslateView extends FrameLayout {
    public AiTranslateView(Context context) {
        super(context);
    }

    public AiTranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
