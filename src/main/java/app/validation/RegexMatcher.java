package app.validation;

import java.util.regex.Pattern;

/**
 * A compiled regular expression that tests whole strings.
 */
public class RegexMatcher {
    private final Pattern pattern;

    /** Throws PatternSyntaxException when [pattern] is not a valid expression. */
    public RegexMatcher(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /** True only when the whole of [input] matches; a match of part of it is not enough. */
    public boolean matches(String input) {
        return pattern.matcher(input).matches();
    }
}
