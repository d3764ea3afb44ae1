package app.calc;

import com.branevia.com.autocalc.core.AutoCalcInfiniteException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The calculator's math: evaluates a typed expression with the usual precedence (brackets, then
 * postfix ! and %, then ^ right to left, then sign, then * and /, then + and -), in BigDecimal.
 * Functions sin, cos, tan, asin, acos, atan (degrees or radians), ln, log, sqrt, abs; constants
 * π and e. Each operation done is kept as a calculation step.
 * A division by zero throws ArithmeticException, a result with no finite value
 * AutoCalcInfiniteException, a malformed expression IllegalArgumentException.
 */
public class CalcEngine {

    public static final String DIVISION_BY_ZERO = "Division by zero";

    private static final MathContext DISPLAY = new MathContext(15, RoundingMode.HALF_UP);
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private static final int MAX_POWER = 9999;

    private final MathFunctions math = new MathFunctions(this);
    private final List<String> steps = new ArrayList<>();
    private int scale = 20;
    private boolean degrees = true;
    private String text;
    private int pos;

    /** Digits kept after the point in divisions and conversions. */
    public int scale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public boolean isDegrees() {
        return degrees;
    }

    public void setDegrees(boolean degrees) {
        this.degrees = degrees;
    }

    /** The operations of the last evaluation, in the order they were done, e.g. "7 × 3 = 21". */
    public List<String> getSteps() {
        return new ArrayList<>(steps);
    }

    public BigDecimal evaluate(String expression) throws AutoCalcInfiniteException {
        steps.clear();
        text = normalize(expression);
        pos = 0;
        if (text.isEmpty()) {
            throw new IllegalArgumentException("Empty expression");
        }
        BigDecimal result = expr();
        if (pos < text.length()) {
            throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "'");
        }
        return result;
    }

    /** A result as the display shows it: 15 significant digits, no trailing zeros. */
    public static String format(BigDecimal value) {
        BigDecimal v = value.round(DISPLAY).stripTrailingZeros();
        if (v.signum() == 0) {
            return "0";
        }
        int exponent = v.precision() - v.scale() - 1;
        return exponent >= -6 && exponent < 15 ? v.toPlainString() : v.toString();
    }

    private static String normalize(String s) {
        return s.replace(" ", "").replace('×', '*').replace('÷', '/').replace('−', '-')
                .replace("√", "sqrt");
    }

    private BigDecimal expr() throws AutoCalcInfiniteException {
        BigDecimal value = term();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            if (op != '+' && op != '-') {
                break;
            }
            pos++;
            BigDecimal right = term();
            BigDecimal result = op == '+' ? value.add(right) : value.subtract(right);
            step(value, op == '+' ? "+" : "−", right, result);
            value = result;
        }
        return value;
    }

    private BigDecimal term() throws AutoCalcInfiniteException {
        BigDecimal value = unary();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            boolean implicit = op == '(' || op == 'π' || Character.isLetter(op);
            if (op != '*' && op != '/' && !implicit) {
                break;
            }
            if (!implicit) {
                pos++;
            }
            BigDecimal right = unary();
            BigDecimal result;
            if (op == '/') {
                if (right.signum() == 0) {
                    throw new ArithmeticException(DIVISION_BY_ZERO);
                }
                result = value.divide(right, scale, RoundingMode.HALF_UP).stripTrailingZeros();
                step(value, "÷", right, result);
            } else {
                result = value.multiply(right);
                step(value, "×", right, result);
            }
            value = result;
        }
        return value;
    }

    private BigDecimal unary() throws AutoCalcInfiniteException {
        if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
            boolean negative = text.charAt(pos++) == '-';
            BigDecimal value = unary();
            return negative ? value.negate() : value;
        }
        return power();
    }

    private BigDecimal power() throws AutoCalcInfiniteException {
        BigDecimal base = postfix();
        if (pos < text.length() && text.charAt(pos) == '^') {
            pos++;
            BigDecimal exponent = unary();
            BigDecimal result = pow(base, exponent);
            step(base, "^", exponent, result);
            return result;
        }
        return base;
    }

    private BigDecimal postfix() throws AutoCalcInfiniteException {
        BigDecimal value = primary();
        while (pos < text.length()) {
            char op = text.charAt(pos);
            if (op == '!') {
                pos++;
                if (value.signum() < 0 || value.stripTrailingZeros().scale() > 0) {
                    throw new IllegalArgumentException("Factorial of " + format(value));
                }
                // MathFunctions.factorial multiplies up to but not including its argument.
                BigDecimal result = math.factorial(value.add(BigDecimal.ONE));
                steps.add(format(value) + "! = " + format(result));
                value = result;
            } else if (op == '%') {
                pos++;
                BigDecimal result = value.divide(HUNDRED);
                steps.add(format(value) + "% = " + format(result));
                value = result;
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal primary() throws AutoCalcInfiniteException {
        if (pos >= text.length()) {
            throw new IllegalArgumentException("Incomplete expression");
        }
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            BigDecimal value = expr();
            expect(')');
            return value;
        }
        if (c == 'π') {
            pos++;
            return BigDecimal.valueOf(Math.PI);
        }
        if (Character.isDigit(c) || c == '.') {
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            try {
                return new BigDecimal(text.substring(start, pos));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Bad number " + text.substring(start, pos));
            }
        }
        if (Character.isLetter(c)) {
            int start = pos;
            while (pos < text.length() && Character.isLetter(text.charAt(pos))) {
                pos++;
            }
            String name = text.substring(start, pos);
            if (name.equals("e")) {
                return BigDecimal.valueOf(Math.E);
            }
            if (name.equals("pi")) {
                return BigDecimal.valueOf(Math.PI);
            }
            expect('(');
            BigDecimal arg = expr();
            expect(')');
            BigDecimal result = function(name, arg);
            steps.add(name + "(" + format(arg) + ") = " + format(result));
            return result;
        }
        throw new IllegalArgumentException("Unexpected '" + c + "'");
    }

    private BigDecimal function(String name, BigDecimal x) throws AutoCalcInfiniteException {
        switch (name) {
            case "sin":
                return finite(Math.sin(angle(x).doubleValue()));
            case "cos":
                return finite(Math.cos(angle(x).doubleValue()));
            case "tan":
                return finite(Math.tan(angle(x).doubleValue()));
            case "asin":
                return fromAngle(finite(Math.asin(x.doubleValue())));
            case "acos":
                return fromAngle(finite(Math.acos(x.doubleValue())));
            case "atan":
                return fromAngle(finite(Math.atan(x.doubleValue())));
            case "ln":
                return finite(Math.log(positive(x).doubleValue()));
            case "log":
                return math.logBase(positive(x), BigDecimal.TEN);
            case "sqrt":
                if (x.signum() < 0) {
                    throw new ArithmeticException("Invalid input");
                }
                return finite(Math.sqrt(x.doubleValue()));
            case "abs":
                return x.abs();
            default:
                throw new IllegalArgumentException("Unknown function " + name);
        }
    }

    private BigDecimal angle(BigDecimal x) {
        return degrees ? math.degreesToRadians(x) : x;
    }

    private BigDecimal fromAngle(BigDecimal radians) {
        return degrees ? math.radiansToDegrees(radians) : radians;
    }

    /** The logarithm of 0 is minus infinity; of a negative number it has no value. */
    private static BigDecimal positive(BigDecimal x) throws AutoCalcInfiniteException {
        if (x.signum() == 0) {
            throw new AutoCalcInfiniteException();
        }
        if (x.signum() < 0) {
            throw new ArithmeticException("Invalid input");
        }
        return x;
    }

    private BigDecimal pow(BigDecimal base, BigDecimal exponent) throws AutoCalcInfiniteException {
        BigDecimal e = exponent.stripTrailingZeros();
        if (e.scale() <= 0 && e.abs().compareTo(BigDecimal.valueOf(MAX_POWER)) <= 0) {
            int n = e.intValue();
            if (n >= 0) {
                return base.pow(n);
            }
            if (base.signum() == 0) {
                throw new ArithmeticException(DIVISION_BY_ZERO);
            }
            return BigDecimal.ONE.divide(base.pow(-n), scale, RoundingMode.HALF_UP).stripTrailingZeros();
        }
        if (base.signum() == 0 && exponent.signum() < 0) {
            throw new ArithmeticException(DIVISION_BY_ZERO);
        }
        return finite(Math.pow(base.doubleValue(), exponent.doubleValue()));
    }

    private static BigDecimal finite(double value) throws AutoCalcInfiniteException {
        if (Double.isInfinite(value)) {
            throw new AutoCalcInfiniteException();
        }
        if (Double.isNaN(value)) {
            throw new ArithmeticException("Invalid input");
        }
        return BigDecimal.valueOf(value);
    }

    private void expect(char c) {
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw new IllegalArgumentException("Missing '" + c + "'");
        }
        pos++;
    }

    private void step(BigDecimal left, String op, BigDecimal right, BigDecimal result) {
        steps.add(format(left) + " " + op + " " + format(right) + " = " + format(result));
    }
}
