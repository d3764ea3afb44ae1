/*
 * Builds one row of a settings list from the item_privacy layout and appends it to a given parent.
 * The constructor inflates the row and hides every optional part. addItem then fills the title and
 * tip, shows the controls for one ItemState, styles the row for its position in a group, adds it
 * to the parent and fires the callback with type -1 so the owner can load the initial state. Every
 * user action goes back through the single Callback: 0 or 1 for a toggle the user pressed, 2 for
 * the arrow row, start time or reset button, and 3 for the end time.
 */
package com.almenia.android.ui.function.privacy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.almenia.android.R;

public class ItemPrivacyView implements CompoundButton.OnCheckedChangeListener {
    private TextView mTvArrow;
    private ViewGroup mViewGroup;
    private TextView mTvTitle;
    private TextView mTvTip;
    private View mViewLine;
    private ViewGroup mViewGroupTime;
    private TextView mTvTimeStart;
    private TextView mTvTimeEnd;
    private ToggleButton mToggleSwitch;
    private TextView mBtnResetPsd;
    /**
     * May be null; every listener checks it, and for TIME rows the time click listeners are not
     * set at all when it is null.
     */
    private Callback mCallbackR;
    private View itemView;

    /**
     * 不使用点击事件
     *
     * @param mRootView
     */
    public ItemPrivacyView(ViewGroup mRootView) {
        this(mRootView, null);
    }

    /**
     * 初始化时间
     * @param timeStart
     * @param timeEnd
     */
    private ItemPrivacyView setTime(String timeStart, String timeEnd) {
        // An empty or null string leaves the current text as it is rather than clearing it.
        if(!TextUtils.isEmpty(timeStart)) {
            mTvTimeStart.setText(timeStart);
        }
        if(!TextUtils.isEmpty(timeEnd)) {
            mTvTimeEnd.setText(timeEnd);
        }
        return this;
    }

    public ItemPrivacyView(ViewGroup mRootView, Callback mCallback) {
        mViewGroup = mRootView;
        mCallbackR = mCallback;
        initView();
    }

    public enum PositionState {
        TOP, MIDDLE, BOTTOM
    }

    public enum ItemState {
        NONE, ARROW, SWITCH, TIME, FEIGN
    }

    //初始化时间
    public ItemPrivacyView setTime(int sHour, int sMin, int eHour, int eMin) {
        // Pads single digits with a leading zero, so setTime(9, 5, 22, 30) shows 09:05 and 22:30.
        // Values are not range checked.
        String sT = (sHour < 10 ? "0" : "") + sHour + ":" + (sMin < 10 ? "0" : "") + sMin;
        String eT = (eHour < 10 ? "0" : "") + eHour + ":" + (eMin < 10 ? "0" : "") + eMin;
        mTvTimeStart.setText(sT);
        mTvTimeEnd.setText(eT);
        return this;
    }

    private void hideAllStateView() {
        mViewLine.setVisibility(View.GONE);
        mViewGroupTime.setVisibility(View.GONE);
        mToggleSwitch.setVisibility(View.GONE);
        mBtnResetPsd.setVisibility(View.GONE);
        mTvArrow.setVisibility(View.GONE);
    }

    private void initView() {
        // Inflated without a parent, so the row's layout params are built in addItem instead.
        itemView = LayoutInflater.from(mViewGroup.getContext()).inflate(R.layout.item_privacy, null);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvTip = itemView.findViewById(R.id.tv_tip);
        mViewLine = itemView.findViewById(R.id.view_line);
        mViewGroupTime = itemView.findViewById(R.id.view_group_time);
        mTvTimeStart = itemView.findViewById(R.id.tv_time_start);
        mTvTimeEnd = itemView.findViewById(R.id.tv_time_end);
        mToggleSwitch = itemView.findViewById(R.id.toggle_switch);
        mBtnResetPsd = itemView.findViewById(R.id.btn_reset_psd);
        mTvArrow = itemView.findViewById(R.id.tv_arrow);
        // Every state view starts hidden; addItem only turns on the ones its ItemState needs and
        // never hides them again.
        hideAllStateView();
    }

    /**
     * @param positionState 位置状态  top、middle、bottom
     * @param itemState     item状态   none、箭头、开关、时间、伪装
     * @param resTitle
     * @param resTip
     * @return
     */
    public ItemPrivacyView addItem(PositionState positionState, ItemState itemState, int resTitle, int resTip) {
        // A resource id of 0 or less means no text and empties the field.
        if (resTitle > 0) {
            mTvTitle.setText(resTitle);
        } else {
            mTvTitle.setText("");
        }

        if (resTip > 0) {
            mTvTip.setText(resTip);
        } else {
            mTvTip.setText("");
        }
        if (itemState != ItemState.NONE) {
            if (itemState == ItemState.ARROW) {
                mTvArrow.setVisibility(View.VISIBLE);
                // The whole row is clickable for ARROW items and reports type 2.
                itemView.setOnClickListener(v -> {
                    if (mCallbackR != null) {
                        mCallbackR.click(this, 2);
                    }
                });
            } else if (itemState == ItemState.SWITCH) {
                mToggleSwitch.setVisibility(View.VISIBLE);
                // Toggle changes are reported through onCheckedChanged below.
                mToggleSwitch.setOnCheckedChangeListener(this);
            } else if (itemState == ItemState.TIME) {
                mToggleSwitch.setVisibility(View.VISIBLE);
                mViewGroupTime.setVisibility(View.VISIBLE);
                mToggleSwitch.setOnCheckedChangeListener(this);
                if (mCallbackR != null) {
                    mTvTimeStart.setOnClickListener(v -> mCallbackR.click(this, 2));
                    // The end time reports 3 so the owner can tell it apart from the start time,
                    // which reports 2.
                    mTvTimeEnd.setOnClickListener(v -> mCallbackR.click(ItemPrivacyView.this, 3));
                }
            } else if (itemState == ItemState.FEIGN) {
                mToggleSwitch.setVisibility(View.VISIBLE);
                mBtnResetPsd.setVisibility(View.VISIBLE);
                mToggleSwitch.setOnCheckedChangeListener(this);
                mBtnResetPsd.setOnClickListener(v -> {
                    if (mCallbackR != null) {
                        mCallbackR.click(ItemPrivacyView.this, 2);
                    }
                });
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The dimension is truncated to whole pixels by the int cast.
        params.leftMargin = (int) mViewGroup.getContext().getResources().getDimension(R.dimen.dp17);
        params.rightMargin = (int) mViewGroup.getContext().getResources().getDimension(R.dimen.dp17);
        // TOP and BOTTOM each use their own background drawable, and TOP makes the title bold.
        // MIDDLE gets a plain white background. BOTTOM adds a bottom margin and sets the divider
        // to INVISIBLE, so the divider takes space but is not drawn.
        if (positionState == PositionState.TOP) {
            itemView.setBackgroundResource(R.drawable.bg_ct12_s_ffffff);
            mViewLine.setVisibility(View.VISIBLE);
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else if (positionState == PositionState.MIDDLE) {
            itemView.setBackgroundColor(Color.WHITE);
            mViewLine.setVisibility(View.VISIBLE);
        } else if (positionState == PositionState.BOTTOM) {
            itemView.setBackgroundResource(R.drawable.bg_cb12_s_ffffff);
            params.bottomMargin = (int) (mViewGroup.getContext().getResources().getDimension(R.dimen.dp16));
            mViewLine.setVisibility(View.INVISIBLE);
        }
        // The same itemView is added on every call, so addItem may be called only once per
        // instance; a second call would add a view that already has a parent.
        mViewGroup.addView(itemView, params);
        // Fires type -1 once the row is in the parent.
        initUIData();
        return this;
    }

    //设置开关状态
    public ItemPrivacyView checkToggle(boolean isOpen) {
        // Because onCheckedChanged only reports pressed buttons, setting the state from code does
        // not trigger the callback.
        mToggleSwitch.setChecked(isOpen);
        return this;
    }

    //设置view是否可见
    public ItemPrivacyView setVisible(boolean isVisible) {
        itemView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 是否显示重置密码
     *
     * @param isShow
     */
    public ItemPrivacyView showResetPwd(boolean isShow) {
        // INVISIBLE rather than GONE keeps the button's space in the row.
        mBtnResetPsd.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Lets the owner fire the callback with any type, as PrivacySetActivity does with 1 after its
     * mask password check.
     */
    public void callback(int isOpen) {
        if (mCallbackR != null) {
            mCallbackR.click(this, isOpen);
        }
    }

    public ItemPrivacyView setArrowTv(String text) {
        mTvArrow.setText(text);
        return this;
    }

    /**
     * 是否可用
     *
     * @param isEnable
     **/
    public ItemPrivacyView enableView(boolean isEnable) {
        // Dims the title, tip and times to half opacity and disables the times and the toggle; the
        // arrow and the reset button are left unchanged.
        mTvTitle.setAlpha(isEnable ? 1 : 0.5F);
        mTvTip.setAlpha(isEnable ? 1 : 0.5F);
        mTvTimeStart.setEnabled(isEnable);
        mTvTimeStart.setAlpha(isEnable ? 1 : 0.5F);

        mTvTimeEnd.setEnabled(isEnable);
        mTvTimeEnd.setAlpha(isEnable ? 1 : 0.5F);
        mToggleSwitch.setEnabled(isEnable);
        return this;
    }

    public Context getContext() {
        return mViewGroup.getContext();
    }

    /**
     * 隐藏提示文本
     */
    public ItemPrivacyView hideTipText() {
        mTvTip.setVisibility(View.GONE);
        return this;
    }

    public void initUIData() {
        callback(-1);
    }

    public interface Callback {
        /**
         * @param type -1 初始化回调  1 开关状态
         */
        void click(ItemPrivacyView itemPrivacyView, int type);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out changes made from code, such as checkToggle, so only a user's tap
        // reaches the callback.
        if (mCallbackR != null && buttonView.isPressed()) {
            mCallbackR.click(ItemPrivacyView.this, isChecked ? 1 : 0);
        }
    }
}
