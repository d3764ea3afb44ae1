package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by Maven Central): the popup's
 * layout (getImplLayoutId) shown in a real PopupWindow, beside its anchor view or in the middle of
 * the activity, with the onCreate / onShow / onDismiss / onDestroy steps the subclasses override.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow window;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupInfo.isRequestFocus);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(popupInfo.dismissOnTouchOutside);
        window.setOnDismissListener(() -> {
            onDismiss();
            if (popupInfo.isDestroyOnDismiss) {
                onDestroy();
                created = false;
                removeAllViews();
            }
        });
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int yOffset = popupInfo.offsetY;
            if (popupInfo.popupPosition == PopupPosition.Top) {
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                yOffset = -(anchor.getHeight() + getMeasuredHeight()) - popupInfo.offsetY;
            }
            window.showAsDropDown(anchor, popupInfo.offsetX, yOffset);
        } else {
            Activity activity = findActivity(getContext());
            View root = activity != null ? activity.getWindow().getDecorView() : getRootView();
            window.showAtLocation(root, Gravity.CENTER, popupInfo.offsetX, popupInfo.offsetY);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
