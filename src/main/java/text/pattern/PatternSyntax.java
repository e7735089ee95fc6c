package text.pattern;

/**
 * The parsed pattern rules.
 */
final class PatternSyntax {
    private PatternSyntax() {
    }

    /**
     * Maps the placeholder characters of a rule to the nested matchers and rewriters they stand
     * for; both return null for a plain character.
     */
    interface Resolver {
        PatternMatcher lookupMatcher(int ch);

        PatternRewriter lookupReplacer(int ch);
    }
}
