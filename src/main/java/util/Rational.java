package util;

/**
 * A TIFF RATIONAL or SRATIONAL value: numerator over denominator, kept as read.
 */
public class Rational {
    public final int numerator;
    public final int denominator;

    public Rational(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }
}
