package com.branevia.com.autocalc.fragment.datecalc;

import utils.DateUtils;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.branevia.com.autocalc.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Fragment that shows the span between two picked dates as years, months and days plus a total day
 * count.
 */
public class DateDifferCalcFragment extends Fragment {

    public Date startDate = new Date();
    public Date endDate = new Date();
    public Button startDateButton;
    public Button endDateButton;
    public TextView resultText;
    public TimePickerView startPicker, endPicker;
    public Resources resources;

    public String yearText, monthText, dayText, sameDayText, allText;

    public static Fragment newInstance() {
        return new DateDifferCalcFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_page_date_diff_calc, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Labels are cached before any picker callback can reach updateDiffResult, which appends
        // them to the result.
        resources = getResources();
        loadStrings();
        initViews(view);
    }

    public final void loadStrings(){
        allText = this.resources.getString(R.string.text_all);
        monthText = this.resources.getString(R.string.text_month);
        dayText = this.resources.getString(R.string.text_day);
        yearText = this.resources.getString(R.string.text_year);
        sameDayText = this.resources.getString(R.string.text_same_day);
    }

    public final void initViews(View rootView){
        startPicker = new TimePickerBuilder(getContext(), (date, v) -> onStartDatePicked(date, v))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        endPicker = new TimePickerBuilder(getContext(), (date, v) -> onEndDatePicked(date, v))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        startDateButton = rootView.findViewById(R.id.btn_start_date);
        endDateButton = rootView.findViewById(R.id.btn_end_date);
        resultText = rootView.findViewById(R.id.text_result_date);

        startDateButton.setOnClickListener(view -> {
            showStartPicker(view);
        });
        endDateButton.setOnClickListener(view -> {
            showEndPicker(view);
        });
        updateStartDateText();
        updateEndDateText();
    }

    private void showStartPicker(View view){
        this.startPicker.show();
    }

    private void showEndPicker(View view){
        this.endPicker.show();
    }

    public final void updateStartDateText(){
        startDateButton.setText(DateUtils.formatDate(startDate, DateUtils.DATE_FORMAT));
    }

    public final void updateEndDateText(){
        endDateButton.setText(DateUtils.formatDate(endDate, DateUtils.DATE_FORMAT));
    }

    public final void updateDiffResult(){
        Date min, max;
        min = new Date();
        max = new Date();
        // Equality is exact to the millisecond, so two dates on the same calendar day with
        // different times skip this branch.
        if(this.startDate.compareTo(this.endDate) == 0){
            resultText.setText(sameDayText);
            return;
        }else{
            // Sorting here means min is never after max, so the minYear <= maxYear check below
            // always passes.
            if(this.startDate.after(this.endDate)){
                min = this.endDate;
                max = this.startDate;
            }else{
                min = this.startDate;
                max = this.endDate;
            }
        }

        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(min);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(max);

        int minDay = minCalendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);
        int minYear = minCalendar.get(Calendar.YEAR);
        int maxYear = maxCalendar.get(Calendar.YEAR);
        int minMonth = minCalendar.get(Calendar.MONTH);
        int maxMonth = maxCalendar.get(Calendar.MONTH);

        int monthCount = 0;
        int dayCount = 0;
        int yearCount = maxYear - minYear;
        int totalDays = 0;


        if(minYear <= maxYear){
            // Sums whole-year lengths with the Gregorian leap rule: 2000 and 2024 give 366, 1900
            // gives 365. For 2023 to 2024 the sum is 731 and monthCount becomes 24.
            for (int year = minYear; year <= maxYear; year++) {
                if((year % 4 == 0 && year % 100 != 0) || year%400==0){
                    totalDays = totalDays + 366;
                }else{
                    totalDays = totalDays + 365;
                }
                monthCount = monthCount + 12;
            }

            // yearCount ends as maxYear - minYear - 2, so 2020 and 2023 give 1.
            yearCount = yearCount - 1 - 1;


            // Same year: days left in the start month plus days into the end month; any excess
            // over the start month's length becomes dayCount and carries one month. With a 31-day
            // start month, minDay 20 and maxDay 25: 11 + 25 = 36, so dayCount is 5.
            if(minYear == maxYear){
                int middleDays = DateUtils.getDaysOfMonth(minMonth, minYear);
                int monthCount1 = maxMonth - minMonth - 1;
                int middleDays1 = 0;
                // 当前年比较
                middleDays1 = middleDays1 + middleDays - minDay;
                middleDays1 = middleDays1 + maxDay;
                if(middleDays1 > middleDays){
                    dayCount = middleDays1 - middleDays;
                    monthCount1 = monthCount1 + 1;
                }else{
                    dayCount = middleDays1;
                }
                monthCount = monthCount1;
                totalDays = 0;
                totalDays = totalDays + middleDays1;
                // Net effect: totalDays equals middleDays1.
                totalDays = totalDays - middleDays + middleDays;
            }else{
                // Different years: trims the whole-year sum around the start and end dates and
                // adjusts monthCount month by month.
                for (int i = 1; i <= minMonth; i++) {
                    if(i == minMonth){
                        totalDays = totalDays - minDay;
                        dayCount = dayCount + DateUtils.getDaysOfMonth(i, minYear) - minDay;
                    }else{
                        totalDays = totalDays - DateUtils.getDaysOfMonth(i, minYear);
                    }
                    monthCount = monthCount - 1;
                }
                for (int i = 1; i <= maxMonth; i++) {
                    if(i == maxMonth){
                        totalDays = totalDays + (maxDay + 1);
                        dayCount = dayCount + maxDay;
                    }else{
                        totalDays = totalDays - DateUtils.getDaysOfMonth(i, maxYear);
                        monthCount = monthCount + 1 ;
                    }
                }
                for (int i = maxMonth; i <= 12; i++) {
                    if(i == maxMonth){
                        totalDays = totalDays - (DateUtils.getDaysOfMonth(i, maxYear) - maxDay);
                    }else{
                        totalDays = totalDays - DateUtils.getDaysOfMonth(i, maxYear);
                    }


                    monthCount = monthCount - 1 ;
                }
                // Java's % keeps the sign of the left side, so a positive count lands in 0..11 and
                // a negative one stays negative and is not printed.
                monthCount = monthCount%12;

            }
        }

        // A non-positive total only prints to the console and leaves resultText showing the
        // previous result.
        if(totalDays <= 0){
            System.out.println("同一天");
            return;
        }

        StringBuilder resultTextBuilder = new StringBuilder();

        // 年月日
        if(yearCount > 0){
            resultTextBuilder.append(yearCount).append(" ").append(yearText).append(", ");
        }
        if(monthCount > 0){
            resultTextBuilder.append(monthCount).append(" ").append(monthText).append(", ");
        }
        if(dayCount > 0){
            resultTextBuilder.append(dayCount).append(" ").append(dayText);
        }
        resultTextBuilder.append("\n");
        // The second line always shows the total day count.
        resultTextBuilder.append(allText).append(" ").append(totalDays).append(" ").append(dayText);
        resultText.setText(resultTextBuilder);
    }

    /**
     * Each pick replaces one bound and recomputes; which bound is earlier does not matter because
     * min and max are sorted.
     */
    private void onStartDatePicked(Date date, View view){
        this.startDate = date;
        updateStartDateText();
        updateDiffResult();
    }

    private void onEndDatePicked(Date date, View view){
        this.endDate = date;
        updateEndDateText();
        updateDiffResult();
    }
}
