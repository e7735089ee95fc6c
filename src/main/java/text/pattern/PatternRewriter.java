package text.pattern;

/**
 * Replaces a matched range of a {@link MatchInput}.
 */
interface PatternRewriter {
    /**
     * Replaces input[start, end) and returns the length of the text put in its place. A rewriter
     * that places the cursor writes it to cursor[0].
     */
    int rewriteMatch(MatchInput input, int start, int end, int[] cursor);

    /**
     * The pattern source of this rewriter.
     */
    String groupRef(boolean useIndex);
}
