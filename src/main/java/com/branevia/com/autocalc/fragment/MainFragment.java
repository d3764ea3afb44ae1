package com.branevia.com.autocalc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.data.cfg.SpCfg;
import com.branevia.com.autocalc.core.AutoCalcInfiniteException;
import com.branevia.com.autocalc.widgets.AutofitLayout;
import com.evtedex.utils.SharedPreUtil;

import java.math.BigDecimal;
import java.util.List;

import app.calc.CalcEngine;

/**
 * The calculator page: an expression line and a result line over a key pad. The pad has a basic
 * and a scientific mode; "=" evaluates the expression with CalcEngine and shows the result, or the
 * error (division by zero, infinite result, invalid input); "=" after the app's mask code opens the
 * app instead. The settings menu of
 * JisuanqiMainActivity opens the full view, the function list, a typed-in expression and the steps
 * of the last calculation.
 */
public class MainFragment extends Fragment {

    public static final String MODE_BASIC = "Basic";
    public static final String MODE_SCIENTIFIC = "Scientific";
    public static final String ERROR_DIVISION_BY_ZERO = "Cannot divide by zero";
    public static final String ERROR_INFINITE = "Result is infinite";
    public static final String ERROR_INVALID = "Invalid input";
    public static final String ERROR_SYNTAX = "Syntax error";

    private static final String[][] BASIC_KEYS = {
            {"C", "(", ")", "÷"},
            {"7", "8", "9", "×"},
            {"4", "5", "6", "−"},
            {"1", "2", "3", "+"},
            {"0", ".", "⌫", "="},
    };
    private static final String[][] SCIENTIFIC_KEYS = {
            {"sin", "cos", "tan", "^"},
            {"ln", "log", "√", "!"},
            {"π", "e", "%", "DEG"},
    };
    private static final String[] FUNCTIONS = {
            "sin", "cos", "tan", "asin", "acos", "atan", "ln", "log", "sqrt", "abs"};

    /** Told the name of the pad mode whenever it is set. */
    public interface OnPadModeChangedListener {
        void onPadModeChanged(String padMode);
    }

    private final CalcEngine engine = new CalcEngine();
    private final StringBuilder expression = new StringBuilder();
    private OnPadModeChangedListener onPadModeChangedListener;
    private String padMode = MODE_BASIC;
    private boolean showingResult;
    private TextView expressionText;
    private TextView resultText;
    private LinearLayout padLayout;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    public void setOnPadModeChangedListener(OnPadModeChangedListener listener) {
        onPadModeChangedListener = listener;
    }

    public String getPadMode() {
        return padMode;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(12);
        root.setPadding(padding, padding, padding, padding);

        expressionText = new TextView(context);
        expressionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        expressionText.setGravity(Gravity.END);
        expressionText.setSingleLine(true);
        resultText = new TextView(context);
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        resultText.setTypeface(Typeface.DEFAULT_BOLD);
        resultText.setGravity(Gravity.END);
        resultText.setSingleLine(true);
        root.addView(autofit(context, expressionText));
        root.addView(autofit(context, resultText));

        padLayout = new LinearLayout(context);
        padLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(padLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPadMode(padMode);
        updateDisplay("");
    }

    private AutofitLayout autofit(Context context, TextView textView) {
        AutofitLayout layout = new AutofitLayout(context);
        layout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private void setPadMode(String mode) {
        padMode = mode;
        padLayout.removeAllViews();
        if (MODE_SCIENTIFIC.equals(mode)) {
            addKeys(SCIENTIFIC_KEYS);
        }
        addKeys(BASIC_KEYS);
        if (onPadModeChangedListener != null) {
            onPadModeChangedListener.onPadModeChanged(mode);
        }
    }

    private void addKeys(String[][] rows) {
        Context context = padLayout.getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(rows[0].length);
        for (String[] row : rows) {
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setTag(key);
                button.setAllCaps(false);
                button.setOnClickListener(v -> onKey(key));
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                params.height = 0;
                grid.addView(button, params);
            }
        }
        padLayout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, rows.length));
    }

    /** A key of the pad: digits, operators and functions go into the expression. */
    public void onKey(String key) {
        switch (key) {
            case "C":
                expression.setLength(0);
                showingResult = false;
                updateDisplay("");
                return;
            case "⌫":
                if (showingResult) {
                    showingResult = false;
                } else if (expression.length() > 0) {
                    expression.setLength(expression.length() - 1);
                }
                updateDisplay("");
                return;
            case "=":
                if (isMaskCode()) {
                    openApp();
                    return;
                }
                calculate();
                return;
            case "DEG":
            case "RAD":
                engine.setDegrees(!engine.isDegrees());
                View toggle = padLayout.findViewWithTag(key);
                if (toggle instanceof Button) {
                    String now = engine.isDegrees() ? "DEG" : "RAD";
                    ((Button) toggle).setText(now);
                    toggle.setTag(now);
                    toggle.setOnClickListener(v -> onKey(now));
                }
                return;
            default:
                break;
        }
        if (showingResult) {
            // After a result an operator goes on from it, anything else starts a new expression.
            showingResult = false;
            if (!isOperator(key)) {
                expression.setLength(0);
            }
        }
        if (key.equals("√") || isFunction(key)) {
            expression.append(key).append('(');
        } else {
            expression.append(key);
        }
        updateDisplay("");
    }

    /** The app disguised as this calculator is opened by typing its mask code (set on AppMaskActivity) and "=". */
    private boolean isMaskCode() {
        String code = SharedPreUtil.getString(requireContext(), SpCfg.SP_APP_MASK_PWD, "");
        return !code.isEmpty() && code.contentEquals(expression);
    }

    /** Opens the app's start and closes the calculator. */
    private void openApp() {
        startActivity(new Intent(requireContext(), SplashActivity.class));
        requireActivity().finish();
    }

    private static boolean isOperator(String key) {
        return "+−×÷^!%".contains(key);
    }

    private static boolean isFunction(String key) {
        for (String f : FUNCTIONS) {
            if (f.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Evaluates the expression; the result line shows the value or the error. */
    public void calculate() {
        if (expression.length() == 0) {
            return;
        }
        String result;
        try {
            BigDecimal value = engine.evaluate(expression.toString());
            result = CalcEngine.format(value);
            showingResult = true;
        } catch (AutoCalcInfiniteException e) {
            result = ERROR_INFINITE;
        } catch (ArithmeticException e) {
            result = CalcEngine.DIVISION_BY_ZERO.equals(e.getMessage()) ? ERROR_DIVISION_BY_ZERO : ERROR_INVALID;
        } catch (IllegalArgumentException e) {
            result = ERROR_SYNTAX;
        }
        updateDisplay(result);
    }

    private void updateDisplay(String result) {
        if (expressionText == null) {
            return;
        }
        expressionText.setText(expression);
        resultText.setText(result);
    }

    public String getExpression() {
        return expression.toString();
    }

    public String getResult() {
        return resultText == null ? "" : resultText.getText().toString();
    }

    public void showPadModeMenu() {
        PopupMenu menu = new PopupMenu(requireContext(), resultText);
        menu.getMenu().add(MODE_BASIC);
        menu.getMenu().add(MODE_SCIENTIFIC);
        menu.setOnMenuItemClickListener(item -> {
            setPadMode(item.getTitle().toString());
            return true;
        });
        menu.show();
    }

    /** Shows the whole expression and its result, wrapped, in a dialog. */
    public void showFull() {
        TextView full = new TextView(requireContext());
        full.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        full.setPadding(dp(20), dp(20), dp(20), dp(20));
        String result = getResult();
        full.setText(TextUtils.isEmpty(result) ? expression : expression + "\n= " + result);
        new AlertDialog.Builder(requireContext()).setView(full).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Lists the functions; the one picked goes into the expression. */
    public void showFunctions() {
        new AlertDialog.Builder(requireContext())
                .setItems(FUNCTIONS, (dialog, which) -> onKey(FUNCTIONS[which]))
                .show();
    }

    /** Lets an expression be typed in whole; it is calculated on OK. */
    public void showCustomInput() {
        EditText input = new EditText(requireContext());
        input.setText(expression);
        new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    expression.setLength(0);
                    expression.append(input.getText().toString().trim());
                    showingResult = false;
                    calculate();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shows the operations of the last calculation, one a line, in the order they were done. */
    public void showCalcStep() {
        List<String> steps = engine.getSteps();
        new AlertDialog.Builder(requireContext())
                .setMessage(steps.isEmpty() ? "-" : TextUtils.join("\n", steps))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public List<String> getCalcSteps() {
        return engine.getSteps();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
