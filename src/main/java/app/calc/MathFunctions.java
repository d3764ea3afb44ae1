/*
 * Supplies calculator helpers: angle conversions rounded to the scale the shared CalcEngine
 * reports, a bounded running product, a pseudo-random long, and a logarithm computed in doubles.
 * The engine is read only for its scale, so the conversions need it set at construction.
 */
package app.calc;

import com.branevia.com.autocalc.core.AutoCalcInfiniteException;

import java.math.BigDecimal;
import java.util.Random;

public class MathFunctions {

    public CalcEngine engine;
    /**
     * Held as a double, so BigDecimal.valueOf goes through its shortest string form and the
     * conversions carry only double precision of pi.
     */
    public static double PI = 3.14159265358979323846;

    public MathFunctions(CalcEngine engine)
    {
        this.engine = engine;
    }

    public BigDecimal degreesToRadians(BigDecimal angleDegrees) {
        // radians = angleDegrees * PI / 180
        BigDecimal radian = angleDegrees.multiply(BigDecimal.valueOf(PI)).divide( BigDecimal.valueOf(180.0), engine.scale(), BigDecimal.ROUND_HALF_UP  );
        return radian;
    }

    public Long randomBetween(Long min, Long max) {
        Random r = new Random();
        // nextDouble lies in [0,1) and the cast truncates, so for min 10 and max 20 the result
        // runs from 10 to 19; a new Random is made on each call.
        return min + (long) (r.nextDouble() * (max - min));
    }

    // Multiplies 1 up to (but not including) x; large inputs are rejected
    public BigDecimal factorial(BigDecimal x) throws AutoCalcInfiniteException{
        // Inputs of 10000 or more throw before the loop; for x of 5 the loop multiplies 1·2·3·4 to
        // give 24, and any x of 1 or below returns 1.
        if(x.compareTo(BigDecimal.valueOf(10000)) >= 0)
            throw new AutoCalcInfiniteException();
        BigDecimal y = BigDecimal.valueOf(1);
        BigDecimal ONE = BigDecimal.valueOf(1);
        for (BigDecimal i = BigDecimal.valueOf(1); i.compareTo(x) < 0; i = i.add(ONE)) {
            y = y.multiply(i);
        }
        return y;
    }

    public BigDecimal radiansToDegrees(BigDecimal angleRadians) {
        // degrees = angleRadians * 180 / PI
        BigDecimal degree = angleRadians.multiply(BigDecimal.valueOf(180.0)).divide( BigDecimal.valueOf(PI), engine.scale(), BigDecimal.ROUND_HALF_UP  );
        return degree;
    }

    public BigDecimal logBase(BigDecimal value2, BigDecimal base2) {
        // The change-of-base ratio is taken in doubles, so for value 8 and base 2 it gives about
        // 3.0; NaN or infinite ratios make BigDecimal.valueOf throw NumberFormatException.
        double logBase2 = Math.log(value2.doubleValue()) / Math.log(base2.doubleValue());
        return BigDecimal.valueOf(logBase2);
    }
}
