/*
 * Shows the span between two picked dates as years, months and days, plus a total day count. Each
 * picker stores its date, refreshes its button and calls updateDiffResult, which makes the earlier
 * date min and the later max, then derives the parts from Calendar fields. Label strings are
 * loaded from resources in onViewCreated before initViews runs, and updateDiffResult reads them,
 * so that order must be kept. Dates on the same calendar day show a dedicated text instead of
 * numbers.
 */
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

public class DateDifferCalcFragment extends Fragment {

    /**
     * Both dates start at creation time, and no result is computed until one of the pickers fires.
     */
    public Date startDate = new Date();
    public Date endDate = new Date();
    public Button startDateButton;
    public Button endDateButton;
    public TextView resultText;
    public TimePickerView startPicker, endPicker;
    public Resources resources;

    /**
     * Labels filled by loadStrings and joined with the numbers in updateDiffResult.
     */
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
        // Two separate pickers, each showing only year, month and day, so each callback knows
        // which date it replaces.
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

    /**
     * Compares only the year and the day of year, so times of day play no part; both calendars use
     * the default time zone.
     */
    private static boolean isSameDay(Date first, Date second){
        Calendar firstCalendar = Calendar.getInstance();
        firstCalendar.setTime(first);
        Calendar secondCalendar = Calendar.getInstance();
        secondCalendar.setTime(second);
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
                && firstCalendar.get(Calendar.DAY_OF_YEAR) == secondCalendar.get(Calendar.DAY_OF_YEAR);
    }

    // Month is zero-based, as in Calendar.MONTH; -1 is the December before.
    private static int daysInMonth(int month, int year){
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so set yields midnight on the first of the month; a
        // month of -1 is accepted because Calendar is lenient by default.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public final void updateDiffResult(){
        Date min, max;
        min = new Date();
        max = new Date();
        // Two dates on the same calendar day take this branch whatever their times.
        if(isSameDay(this.startDate, this.endDate)){
            resultText.setText(sameDayText);
            return;
        }else{
            // The later date always becomes max, so the result is the same whichever picker holds
            // the earlier date.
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
        // Starts as the raw difference of the years and is lowered by one below when needed.
        int yearCount = maxYear - minYear;
        int totalDays = 0;


        // Always true after the ordering above. The loop adds 366 or 365 days for each year from
        // minYear through maxYear inclusive, using the Gregorian leap rule, and 12 months per
        // year; the month loops below subtract from these starting totals.
        if(minYear <= maxYear){
            for (int year = minYear; year <= maxYear; year++) {
                if((year % 4 == 0 && year % 100 != 0) || year%400==0){
                    totalDays = totalDays + 366;
                }else{
                    totalDays = totalDays + 365;
                }
                monthCount = monthCount + 12;
            }

            // yearCount drops by one when the end falls earlier in its year than the start.
            if(maxMonth < minMonth || (maxMonth == minMonth && maxDay < minDay)){
                yearCount = yearCount - 1;
            }


            // Same year: whole months from the start day, then the days left, counted in the month
            // before the end month (from its last day when the start day is past it). January 20
            // to March 10, 2023: 1 month and 8 + 10 = 18 days.
            if(minYear == maxYear){
                int middleDays = daysInMonth(maxMonth - 1, maxYear);
                int monthCount1 = maxMonth - minMonth - 1;
                int middleDays1 = 0;
                // 当前年比较
                middleDays1 = middleDays1 + Math.max(middleDays - minDay, 0);
                middleDays1 = middleDays1 + maxDay;
                // When the end day is not before the start day the last month is complete as well:
                // March 5 to May 9 gives 1 + 1 = 2 months and 9 - 5 = 4 days.
                if(maxDay >= minDay){
                    dayCount = maxDay - minDay;
                    monthCount1 = monthCount1 + 1;
                }else{
                    dayCount = middleDays1;
                }
                monthCount = monthCount1;
                totalDays = 0;
                // Replaces the year-loop total with the day-of-year difference: January 20 to
                // March 10, 2023 gives 69 - 20 = 49 days.
                totalDays = totalDays + maxCalendar.get(Calendar.DAY_OF_YEAR) - minCalendar.get(Calendar.DAY_OF_YEAR);
                // Net effect: totalDays equals the day-of-year difference.
                totalDays = totalDays - middleDays + middleDays;
            }else{
                // Different years: each pass takes one month from monthCount and removes from the
                // total one whole month of minYear before the start month, or minDay for the start
                // month itself. Trace for November 20, 2023 to February 10, 2024: 731 - 304 - 20 =
                // 407 days, 24 - 11 = 13 months, and dayCount gets 31 - 20 = 11 from January.
                for (int i = 0; i <= minMonth; i++) {
                    if(i == minMonth){
                        totalDays = totalDays - minDay;
                        dayCount = dayCount + Math.max(daysInMonth(maxMonth - 1, maxYear) - minDay, 0);
                    }else{
                        totalDays = totalDays - daysInMonth(i, minYear);
                    }
                    monthCount = monthCount - 1;
                }
                // Adds the end day, giving 11 + 10 = 21 days in the trace; when the end day is not
                // before the start day this is replaced by the plain day difference and one more
                // month is counted.
                dayCount = dayCount + maxDay;
                if(maxDay >= minDay){
                    dayCount = maxDay - minDay;
                    monthCount = monthCount + 1;
                }
                // Removes the days of the end month after maxDay and every later month of maxYear:
                // 407 - 19 - 306 = 82 days and 13 - 11 = 2 months in the trace.
                for (int i = maxMonth; i <= 11; i++) {
                    if(i == maxMonth){
                        totalDays = totalDays - (daysInMonth(i, maxYear) - maxDay);
                    }else{
                        totalDays = totalDays - daysInMonth(i, maxYear);
                    }


                    monthCount = monthCount - 1 ;
                }
                // Keeps only the months beyond whole years, since years are reported through
                // yearCount.
                monthCount = monthCount%12;

            }
        }

        // For a total of zero or less this prints to standard output and returns without touching
        // resultText, so the text shown before stays.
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
        resultTextBuilder.append(allText).append(" ").append(totalDays).append(" ").append(dayText);
        resultText.setText(resultTextBuilder);
    }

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
