package app.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.PatternSyntaxException;
import org.junit.Test;

public class RegexMatcherTest {

    @Test
    public void matchesOnlyTheWholeString() {
        RegexMatcher matcher = new RegexMatcher("[a-z]{4,8}");
        assertTrue(matcher.matches("abcd"));
        assertTrue(matcher.matches("abcdefgh"));
        assertFalse(matcher.matches("abc"));        // one short of the minimum
        assertFalse(matcher.matches("abcdefghi"));  // one past the maximum
        assertFalse(matcher.matches("abcd1"));      // a matching part is not enough
    }

    @Test(expected = PatternSyntaxException.class)
    public void anInvalidPatternIsRefused() {
        new RegexMatcher("[a-z");
    }
}
