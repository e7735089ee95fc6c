/*
 * Checks the Kotlin top-level functions isHttpUrl and normalizeForSearch with sample strings.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextUtilsTest {

    @Test
    public void onlyHttpAndHttpsUrlsPass() {
        assertTrue(TextUtilsKtKt.isHttpUrl("https://example.com/a?b=c"));
        assertTrue(TextUtilsKtKt.isHttpUrl("http://"));
        assertFalse(TextUtilsKtKt.isHttpUrl("ftp://example.com"));
        assertFalse(TextUtilsKtKt.isHttpUrl("https://example.com/a b"));   // no spaces
        // A leading space fails, so the input is not trimmed before matching.
        assertFalse(TextUtilsKtKt.isHttpUrl(" https://example.com"));
    }

    @Test
    public void searchTextIsKatakanaHalfWidthLowerCaseAndTrimmed() {
        // Hiragana and katakana become half-width katakana, full-width letters and digits become
        // half-width lower case, and the outer spaces are dropped while the inner one stays.
        assertEquals("ｶﾀｶﾅ abc1", TextUtilsKtKt.normalizeForSearch(" かたカナ ＡＢＣ１ "));
    }
}
