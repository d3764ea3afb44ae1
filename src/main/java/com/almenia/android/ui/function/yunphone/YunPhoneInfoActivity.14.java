package com.almenia.android.ui.function.yunphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.ui.function.yunphone.inf.ShareVoiceSelectListener;
import java.lang.ref.WeakReference;

public class YunPhoneInfoActivity
        extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View>
        implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {

    /**
     * 虚拟输入框
     */
    private FrameLayout dummyView;
    private InputMethodManager imm;


    /**
     * 分享语音的回调
     */
    public static class ShareVoiceSelectCallback implements ShareVoiceSelectListener {
        /**
         * The callback may outlive the activity, so it holds only a weak reference and does
         * nothing once the activity is gone or finishing.
         */
        private final WeakReference<YunPhoneInfoActivity> activityWeakReference;

        public ShareVoiceSelectCallback(YunPhoneInfoActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onVoiceModeSelect(boolean isCarryVoice, boolean isCarryMike) {
            YunPhoneInfoActivity activity = activityWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toSetShareVoiceMode(isCarryVoice, isCarryMike);
            }
        }
    }

    public class HomeButtonReceiver extends BroadcastReceiver {
        private HomeButtonReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Each of these close-dialog reasons, including a recents tap, is handled as
                // leaving to home.
                if ("homekey".equals(reason) || ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                        && "fs_gesture".equals(reason))) {
                    mPresenter.home();
                } else if ("recentapps".equalsIgnoreCase(reason)) {
                    mPresenter.home();
                }
            }
        }
    }

    public class MyOrientationEventListener extends OrientationEventListener {

        private static final int SENSOR_ANGLE = 10;

        private int current0rientation = 0;
        /**
         * 转动方向的方向计数器
         */
        private int rotateCount;

        /**
         * 转动方向的初始值
         */
        private final int InitOrientation = 2;


        public MyOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * 转动方向的方法
         */
        private void toRotateAction(int orientation) {
            // A new angle must be reported twice in a row before setRotate runs, which filters out
            // brief wobbles. For example, with the current angle at 0, a first 90 sets the count
            // to 2 and drops it to 1, so it returns. A second 90 drops the count to 0, so
            // setRotate(90) runs and the count resets to 2. While the angle holds steady,
            // setRotate then fires on every second reading.
            if (orientation != current0rientation) {//前后两个方向不一样
                rotateCount = InitOrientation;//计数器赋值Init
            }
            current0rientation = orientation;

            rotateCount--;//计数器减少
            if (rotateCount > 0) {// 大于0 不往下走
                return;
            }

            rotateCount = InitOrientation;//单次的Action 还原计数器

            //记录旋转值
            mPresenter.setRotate(orientation);
        }


        @Override
        public void onOrientationChanged(int orientation) {
            Log.e("wyc旋转了1", "onOrientationChanged: " + orientation);

            // When the device lies flat the angle is ORIENTATION_UNKNOWN. Without this return it
            // would fall into the outer else and be reported as 0.
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }

            // Any reading below 10 or above 350 counts as 0. The side bands are open intervals, so
            // 90 covers 81 to 99.
            if (orientation <= 360 - SENSOR_ANGLE && orientation >= SENSOR_ANGLE) {
                /*
                 * 90度限定 误差为 SENSOR_ANGLE 度
                 */
                if (orientation > 90 - SENSOR_ANGLE && orientation < 90 + SENSOR_ANGLE) {
                    toRotateAction(90);

                    /* 屏幕倒着过来
                     * 180 度限定 误差为 SENSOR_ANGLE 度
                     */
                } else if (orientation > 180 - SENSOR_ANGLE && orientation < 180 + SENSOR_ANGLE) {
                    toRotateAction(180);

                    /* 270度限定 误差为 SENSOR_ANGLE 度
                     */
                } else if (orientation > 270 - SENSOR_ANGLE && orientation < 270 + SENSOR_ANGLE) {
                    toRotateAction(270);
                } else {
                    // A reading between bands resets the debounce, so the next band hit starts
                    // counting again.
                    rotateCount = InitOrientation;
                }
            } else {
                // within SENSOR_ANGLE of 0 degrees
                toRotateAction(0);
            }
        }

    }

    public class CustomInputConnection extends BaseInputConnection {
        private StringBuilder inputText = new StringBuilder();

        public CustomInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // The buffer is cleared after every commit, so handleInputText receives only the text
            // just committed.
            inputText.append(text);
            handleInputText(inputText.toString());
            inputText.setLength(0);
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean performEditorAction(int actionCode) {
            if (actionCode == 6) { // EditorInfo.IME_ACTION_DONE
                handleInputTextCompleted(inputText.toString());
                inputText.setLength(0);
                imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
            }
            return super.performEditorAction(actionCode);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the delete key-down is consumed here. The matching key-up still goes to the
            // base class.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                handleDeleteEvent();
                return true;
            }
            return super.sendKeyEvent(event);
        }
    }
}
