/*
 * Static helpers that hand UTF-16 code point work straight to ICU's UTF16: reading the code point
 * at an offset, counting its chars, and appending one.
 */
package text.pattern;

import com.ibm.icu.text.UTF16;

/**
 * Code point helpers over UTF-16 text, from ICU.
 */
final class CodePoints {
    private CodePoints() {
    }

    static int codePointAt(String text, int offset) {
        return UTF16.charAt(text, offset);
    }

    static int charCount(int codePoint) {
        return UTF16.getCharCount(codePoint);
    }

    static StringBuffer append(StringBuffer target, int codePoint) {
        return UTF16.append(target, codePoint);
    }
}
