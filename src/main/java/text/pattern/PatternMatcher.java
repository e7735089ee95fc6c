package text.pattern;

/**
 * Matches a part of a pattern against the text of a {@link MatchInput}.
 */
interface PatternMatcher {
    /**
     * Matches from pos[0] towards limit (backwards when limit is below pos[0]) and moves pos[0]
     * past the match. Returns 0 on a mismatch, 1 on a partial match at the end of the text and 2
     * on a full match.
     */
    int matchSpan(MatchInput input, int[] pos, int limit, boolean atFirst);

    /**
     * Whether a match can start with the low byte ch.
     */
    boolean matchesChar(int ch);

    /**
     * The pattern source of this matcher.
     */
    String toPattern(boolean useIndex);
}
