package text.util;

import com.ibm.icu.impl.Utility;

/**
 * Writes pattern source text, quoting and escaping as ICU's rule syntax does.
 */
public final class PatternFormat {
    private PatternFormat() {
    }

    /**
     * Appends n in the given radix, with at least minDigits digits.
     */
    public static StringBuffer appendNumber(StringBuffer result, int n, int radix, int minDigits) {
        return Utility.appendNumber(result, n, radix, minDigits);
    }

    /**
     * Appends the code point c (or, for -1, flushes quoteBuf) to rule. Characters waiting to be
     * quoted are kept in quoteBuf between calls.
     */
    public static void appendRuleChar(StringBuffer rule, int c, boolean isLiteral, boolean escapeUnprintable, StringBuffer quoteBuf) {
        StringBuilder ruleText = new StringBuilder(rule);
        StringBuilder quoteText = new StringBuilder(quoteBuf);
        Utility.appendToRule(ruleText, c, isLiteral, escapeUnprintable, quoteText);
        copyBack(ruleText, rule);
        copyBack(quoteText, quoteBuf);
    }

    /**
     * Appends every character of text as {@link #appendRuleChar} does.
     */
    public static void appendRuleText(StringBuffer rule, String text, boolean isLiteral, boolean escapeUnprintable, StringBuffer quoteBuf) {
        StringBuilder ruleText = new StringBuilder(rule);
        StringBuilder quoteText = new StringBuilder(quoteBuf);
        Utility.appendToRule(ruleText, text, isLiteral, escapeUnprintable, quoteText);
        copyBack(ruleText, rule);
        copyBack(quoteText, quoteBuf);
    }

    private static void copyBack(StringBuilder from, StringBuffer to) {
        to.setLength(0);
        to.append(from);
    }
}
