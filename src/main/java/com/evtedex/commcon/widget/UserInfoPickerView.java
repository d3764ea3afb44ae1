/*
 * Date and time picker dialog assembled from a PickerOptions object. initView either inflates the
 * built-in layout, with submit and cancel buttons and a title styled from the options, or inflates
 * the custom layout N and hands it to f. Either way, it then wraps the R.id.timepicker container
 * in a UserInfoWheelTime and configures it. mPickerOptions is shared state:
 * initDefaultSelectedDate and setDate write u, and setTime reads it. Submit parses the wheel's
 * current text and passes the resulting Date to b, cancel forwards the click to c, and both then
 * dismiss the dialog.
 */
package com.evtedex.commcon.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.evtedex.commcon.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class UserInfoPickerView extends BasePickerView implements View.OnClickListener
{

    /**
     * Tags let the single onClick handler tell the two buttons apart.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private UserInfoWheelTime wheelTime;

    public UserInfoPickerView(com.bigkoo.pickerview.configure.PickerOptions pickerOptions)
    {
        // initView reads mPickerOptions throughout, so the field must be assigned before initView
        // is called.
        super(pickerOptions.Q);
        mPickerOptions = pickerOptions;
        initView(pickerOptions.Q);
    }

    private void initView(Context context)
    {
        setDialogOutSideCancelable();
        initViews();

        initAnim();
        // With no f set, the built-in layout is used; otherwise the custom layout N is inflated
        // and passed to f.a, and no button listeners are set here.
        if (mPickerOptions.f == null)
        {
            LayoutInflater.from(context).inflate(R.layout.userinfo_pickerview_time, contentContainer);
            // -----确定和取消按钮
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            btnSubmit.setTypeface(Typeface.DEFAULT_BOLD);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnCancel.setTypeface(Typeface.DEFAULT_BOLD);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // TextUtils.isEmpty treats both null and "" as unset, so either one falls back to the
            // pickerview_submit string; the cancel label and the title follow the same rule.
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.R_2) ? context.getResources().getString
                    (R.string.pickerview_submit) : mPickerOptions.R_2);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.S) ? context.getResources().getString
                    (R.string.pickerview_cancel) : mPickerOptions.S);
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.T) ? "" : mPickerOptions.T);
            btnSubmit.setTextColor(mPickerOptions.U);
            btnCancel.setTextColor(mPickerOptions.V);
            tvTitle.setTextColor(mPickerOptions.W);
            rv_topbar.setBackgroundColor(mPickerOptions.Y);
            // Both buttons share the text size Z, while the title uses a0.
            btnSubmit.setTextSize(mPickerOptions.Z);
            btnCancel.setTextSize(mPickerOptions.Z);
            tvTitle.setTextSize(mPickerOptions.a0);


        } else
        {
            mPickerOptions.f.a(LayoutInflater.from(context).inflate(mPickerOptions.N, contentContainer));
        }
        // ----时间转轮
        final LinearLayout timepickerView = (LinearLayout) findViewById(R.id.timepicker);
        timepickerView.setBackgroundColor(mPickerOptions.X);
        initWheelTime(timepickerView);
    }

    /**
     * 初始化自定义控件
     *
     * @param timepickerView
     */
    private void initWheelTime(LinearLayout timepickerView)
    {
        wheelTime = new UserInfoWheelTime(timepickerView, mPickerOptions.t, mPickerOptions.P, mPickerOptions
                .b0);
        // The change callback is installed only when d is set. Each wheel change parses the wheel
        // text, and if parsing fails the exception is printed and d is not called for that change.
        if (mPickerOptions.d != null)
        {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback()
            {
                @Override
                public void onTimeSelectChanged()
                {
                    try
                    {
                        Date date = WheelTime.t.parse(wheelTime.getTime());
                        mPickerOptions.d.a(date);
                    } catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }

        wheelTime.setLunarMode(mPickerOptions.A);
        // 设置年份
        if (mPickerOptions.x != 0 && mPickerOptions.y != 0 && mPickerOptions.x <= mPickerOptions.y)
        {
            setRange();
        }
        // 设置日期
        if (mPickerOptions.v != null && mPickerOptions.w != null)
        {
            // With both v and w set, v later than w throws. The 1900 and 2100 year checks below
            // run only when exactly one bound is set; year 1900 itself passes, because the test is
            // < 1900.
            if (mPickerOptions.v.getTimeInMillis() > mPickerOptions.w.getTimeInMillis())
            {
                throw new IllegalArgumentException(
                        "startDate can't be later than endDate");
            } else
            {
                setRangDate();
            }
        } else if (mPickerOptions.v != null)
        {
            if (mPickerOptions.v.get(Calendar.YEAR) < 1900)
            {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else
            {
                setRangDate();
            }
        } else if (mPickerOptions.w != null)
        {
            if (mPickerOptions.w.get(Calendar.YEAR) > 2100)
            {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else
            {
                setRangDate();
            }
        } else
        {
            // With neither bound set, setRangDate still runs with two nulls, and
            // initDefaultSelectedDate then leaves u untouched.
            setRangDate();
        }
        // 设置时间
        setTime();
        wheelTime.setLabels(mPickerOptions.B, mPickerOptions.C, mPickerOptions.D,
                mPickerOptions.E, mPickerOptions.F, mPickerOptions.G);
        wheelTime.setTextXOffset(mPickerOptions.H,
                mPickerOptions.I, mPickerOptions.J,
                mPickerOptions.K, mPickerOptions.L,
                mPickerOptions.M);
        wheelTime.setItemsVisible(mPickerOptions.m0);
        wheelTime.setAlphaGradient(mPickerOptions.n0);
        setOutSideCancelable(mPickerOptions.i0);
        wheelTime.setCyclic(mPickerOptions.z);
        wheelTime.setDividerColor(mPickerOptions.e0);
        wheelTime.setDividerType(mPickerOptions.l0);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.g0);
        wheelTime.setTextColorOut(mPickerOptions.c0);
        wheelTime.setTextColorCenter(mPickerOptions.d0);
        wheelTime.isCenterLabel(mPickerOptions.j0);
    }

    /**
     * 根据起止日期确定默认选中的日期
     */
    private void initDefaultSelectedDate()
    {
        // With both bounds set, u is kept if it lies within v..w inclusive and otherwise becomes
        // v; for v = Jan 1 and w = Dec 31, u = Feb 1 is kept and a null u becomes Jan 1. With only
        // one bound set, u is replaced by that bound even if it was already set. The assignment
        // shares the same Calendar instance rather than copying it.
        if (mPickerOptions.v != null && mPickerOptions.w != null)
        {
            // 未设置选中日期或选中日期超出范围时，选中起始日期
            if (mPickerOptions.u == null || mPickerOptions.u.getTimeInMillis() < mPickerOptions.v.getTimeInMillis()
                    || mPickerOptions.u.getTimeInMillis() > mPickerOptions.w.getTimeInMillis())
            {
                mPickerOptions.u = mPickerOptions.v;
            }
        } else if (mPickerOptions.v != null)
        {
            mPickerOptions.u = mPickerOptions.v;
        } else if (mPickerOptions.w != null)
        {
            mPickerOptions.u = mPickerOptions.w;
        }
    }

    private void setRangDate()
    {
        wheelTime.setRangDate(mPickerOptions.v, mPickerOptions.w);
        initDefaultSelectedDate();
    }

    private void setRange()
    {
        wheelTime.setStartYear(mPickerOptions.x);
        wheelTime.setEndYear(mPickerOptions.y);
    }

    /**
     * Uses the current clock time when u is null, otherwise u's fields. Month is Calendar's
     * zero-based value, so December reaches setPicker as 11.
     */
    private void setTime()
    {
        int year, month, day, hours, minute, seconds;

        Calendar calendar = Calendar.getInstance();

        if (mPickerOptions.u == null)
        {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else
        {
            year = mPickerOptions.u.get(Calendar.YEAR);
            month = mPickerOptions.u.get(Calendar.MONTH);
            day = mPickerOptions.u.get(Calendar.DAY_OF_MONTH);
            hours = mPickerOptions.u.get(Calendar.HOUR_OF_DAY);
            minute = mPickerOptions.u.get(Calendar.MINUTE);
            seconds = mPickerOptions.u.get(Calendar.SECOND);
        }

        wheelTime.setPicker(year, month, day, hours, minute, seconds);
    }

    @Override
    public boolean isDialog()
    {
        return mPickerOptions.h0;
    }

    @Override
    public void onClick(View v)
    {
        // Only the two built-in buttons register this listener, and whichever one is pressed, the
        // dialog is dismissed after its action.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT))
        {
            returnData();
        } else if (tag.equals(TAG_CANCEL))
        {
            if (mPickerOptions.c != null)
            {
                mPickerOptions.c.onClick(v);
            }
        }
        dismiss();
    }

    /**
     * 返回数据
     */
    public void returnData()
    {
        // Nothing happens when b is unset. If parsing the wheel text fails, the error is printed,
        // b is not called, and onClick still dismisses the dialog.
        if (mPickerOptions.b != null)
        {
            try
            {
                Date date = WheelTime.t.parse(wheelTime.getTime());
                mPickerOptions.b.a(date, clickView);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置日期
     *
     * @param date 日历日期。
     *             NOTE: 月份计数从零开始，因此十二月为11日
     */
    public void setDate(Calendar date)
    {
        // Stores the caller's Calendar instance and moves the wheels to it at once; unlike the
        // initial setup, this does not check it against v and w.
        mPickerOptions.u = date;
        setTime();
    }

    public void setTitleText(String text)
    {
        // A custom layout may have no tvTitle, hence the null check.
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if (tvTitle != null)
            tvTitle.setText(text);
    }

    public boolean isLunarCalendar()
    {
        return wheelTime.isLunarMode();
    }

    /**
     * Reads the current selection as a date before switching modes, then reapplies the labels and
     * moves the wheels back to that same date, so the selection survives the switch. If parsing
     * throws, the exception happens before setLunarMode, and the mode stays unchanged.
     */
    public void setLunarCalendar(boolean lunar)
    {
        try
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(WheelTime.t.parse(wheelTime.getTime()));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int seconds = calendar.get(Calendar.SECOND);
            wheelTime.setLunarMode(lunar);
            wheelTime.setLabels(mPickerOptions.B, mPickerOptions.C, mPickerOptions.D,
                    mPickerOptions.E, mPickerOptions.F, mPickerOptions.G);
            wheelTime.setPicker(year, month, day, hours, minute, seconds);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
    }
}
