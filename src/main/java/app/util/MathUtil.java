/*
 * Divides two longs and rounds toward positive infinity: 7 and 2 give 4, and -7 and 2 give -3; a
 * zero divisor throws ArithmeticException.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {
    public static int divideCeil(long dividend, long divisor) throws ArithmeticException {
        var dividendDecimal = new BigDecimal(dividend);
        var divisorDecimal = new BigDecimal(divisor);

        return (int) Math.ceil(dividendDecimal.divide(divisorDecimal, RoundingMode.CEILING).doubleValue());
    }
}
