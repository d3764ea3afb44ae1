/*
 * Lets the user pick a start date and type day, month and year amounts, then shows that date moved
 * forward or back by them. Each text watcher parses its field into one offset field in
 * onTextChanged and calls updateResult in afterTextChanged, so the offset is stored before the
 * result is recomputed. The two radio buttons set isAdd and uncheck each other. Picking a date
 * replaces startDate, refreshes the button label and recomputes. The views and the picker are
 * created in initViews, which runs from onViewCreated, so every handler relies on it having run
 * first.
 */
package com.branevia.com.autocalc.fragment.datecalc;

import utils.DateUtils;
import utils.StringUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.branevia.com.autocalc.R;

import java.util.Calendar;
import java.util.Date;

public class DateAddSubCalcFragment extends Fragment {

    /**
     * Starts as the moment the fragment is created, so results are measured from now until a date
     * is picked.
     */
    public Date startDate = new Date();
    public int dayOffset = 0;
    public int monthOffset = 0;
    public int yearOffset = 0;
    /**
     * True adds the offsets and false subtracts them; all three offsets share this one sign.
     */
    public boolean isAdd = true;
    public TextView resultDateText;
    public Button startDateButton;
    public RadioButton subRadio;
    public RadioButton addRadio;
    public TimePickerView picker;

    public static Fragment newInstance() {
        return new DateAddSubCalcFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_page_date_addsub_calc, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    public final void initViews(View rootView){
        // Of the six picker columns only the first three, year, month and day, are enabled, so the
        // user picks a date and no time.
        picker = new TimePickerBuilder(getContext(), (date, v) -> onDatePicked(date, v))
                .setType(new boolean[]{true, true, true, false, false, false}).build();
        startDateButton = rootView.findViewById(R.id.btn_start_date);
        startDateButton.setOnClickListener(view -> {
           showPicker(view);
        });
        resultDateText = rootView.findViewById(R.id.text_result_date);
        subRadio = rootView.findViewById(R.id.radio_sub);
        addRadio = rootView.findViewById(R.id.radio_add);
        EditText dayEditText = rootView.findViewById(R.id.edit_day);
        EditText monthEditText = rootView.findViewById(R.id.edit_month);
        EditText yearEditText = rootView.findViewById(R.id.edit_year);
        dayEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or non-numeric text resets the offset to 0, and so does a number too large
                // for int, through the catch; clearing a field removes its effect on the result.
                if(!StringUtils.isEmpty(s) && StringUtils.isNumber(s)){
                    try {
                        dayOffset = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        dayOffset = 0;
                    }
                }else{
                    dayOffset = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged has stored the new offset, so the recomputation sees
                // the current text.
                updateResult();
            }
        });
        monthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils.isEmpty(s) && StringUtils.isNumber(s)){
                    try {
                        monthOffset = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        monthOffset = 0;
                    }
                }else{
                    monthOffset = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateResult();
            }
        });
        yearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!StringUtils.isEmpty(s) && StringUtils.isNumber(s)){
                    try {
                        yearOffset = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        yearOffset = 0;
                    }
                }else{
                    yearOffset = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateResult();
            }
        });

        // The radios are handled by hand: each click sets isAdd and unchecks the other radio
        // before recomputing.
        addRadio.setOnClickListener(view -> {
            onAddSelected(view);
        });
        subRadio.setOnClickListener(view -> {
            onSubSelected(view);
        });

        rootView.findViewById(R.id.btn_clear).setOnClickListener(view -> {
            clearInputs(yearEditText, monthEditText, dayEditText, view);
        });

        // Labels the button with the initial start date; the result text keeps its layout value
        // until the first change.
        updateStartDateText();
    }

    private void showPicker(View view){
        this.picker.show();
    }

    private void onSubSelected(View view){
        this.isAdd = false;
        this.addRadio.setChecked(false);
        updateResult();
    }

    public final void updateStartDateText(){
        startDateButton.setText(DateUtils.formatDate(startDate, DateUtils.DATE_FORMAT));
    }

    private void onAddSelected(View view){
        this.isAdd = true;
        this.subRadio.setChecked(false);
        updateResult();
    }

    /**
     * Setting each field to empty fires its watcher, which zeroes that offset and recomputes; the
     * last call repeats this with all three at 0, so the result shows the start date itself.
     */
    private void clearInputs(EditText yearEditText, EditText monthEditText, EditText dayEditText, View view){
        yearEditText.setText("");
        monthEditText.setText("");
        dayEditText.setText("");
        updateResult();
    }

    /**
     * Applies days first, then months, then years, to a Calendar copy of startDate, using negated
     * offsets when subtracting. The order matters at month ends: from January 30, 2023, adding 1
     * day and 1 month gives January 31 and then February 28, because Calendar clamps the day,
     * while months first would give February 28 and then March 1.
     */
    public final void updateResult(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_YEAR, isAdd ? dayOffset : -dayOffset);
        calendar.add(Calendar.MONTH,isAdd ? monthOffset : -monthOffset);
        calendar.add(Calendar.YEAR, isAdd?yearOffset : -yearOffset);
        resultDateText.setText(DateUtils.formatDate(calendar.getTime(), DateUtils.DATE_FORMAT));
    }

    /**
     * Called by the picker with the chosen date; the label is refreshed before the result so both
     * show the new date.
     */
    private void onDatePicked(Date selectedDate, View v){
        this.startDate = selectedDate;
        updateStartDateText();
        updateResult();
    }
}
