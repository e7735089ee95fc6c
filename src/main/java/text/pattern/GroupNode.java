/*
 * Captures a group while a pattern is matched and replays it while text is rewritten. matchSpan
 * walks a literal whose characters either stand for themselves or, through the resolver, for
 * nested matchers, and records the matched span in startPos and endPos. rewriteMatch later splices
 * that recorded span into the output. The span is state shared between the two calls, so a match
 * must run before a rewrite, and resetPositions clears it between uses. toPattern and groupRef
 * render the node back as pattern text or as a $-reference.
 */
package text.pattern;

import text.util.PatternFormat;

class GroupNode implements PatternMatcher, PatternRewriter {
    /**
     * Both positions start at -1, meaning nothing is captured yet; while they stay there,
     * rewriteMatch inserts nothing.
     */
    public GroupNode(String literal, int groupIndex, PatternSyntax.Resolver resolver) {
        this.resolver = resolver;
        this.literal = literal;
        this.endPos = -1;
        this.startPos = -1;
        this.groupIndex = groupIndex;
    }

    /**
     * Uses literal[startIndex, endIndex) as the node's literal; substring throws if the bounds
     * fall outside the string.
     */
    public GroupNode(String literal, int startIndex, int endIndex, int groupIndex, PatternSyntax.Resolver resolver) {
        this(literal.substring(startIndex, endIndex), groupIndex, resolver);
    }

    @Override
    public int rewriteMatch(MatchInput input, int start, int end, int[] out) {
        int matchLen = 0;
        if (startPos >= 0 && startPos != endPos) {
            input.copy(startPos, endPos, end);
            matchLen = endPos - startPos;
        }
        input.replace(start, end, "");
        return matchLen;
    }

    @Override
    public String groupRef(boolean isGroup) {
        StringBuffer buf = new StringBuffer();
        buf.append('$');
        PatternFormat.appendNumber(buf, groupIndex, 10, 1);
        return buf.toString();
    }

    /**
     * Must run before the node is reused, since the backward branch of matchSpan records a span
     * only while startPos is still negative.
     */
    public void resetPositions() {
        endPos = -1;
        startPos = -1;
    }

    @Override
    public String toPattern(boolean useIndex) {
        StringBuffer sb = new StringBuffer();
        StringBuffer pending = new StringBuffer();
        if (groupIndex > 0) {
            sb.append('(');
        }
        for (int i = 0, n = literal.length(); i < n; i++) {
            char ch = literal.charAt(i);
            PatternMatcher matcher = resolver.lookupMatcher(ch);
            if (matcher == null) {
                PatternFormat.appendRuleChar(sb, ch, false, useIndex, pending);
            } else {
                PatternFormat.appendRuleText(sb, matcher.toPattern(useIndex), true, useIndex, pending);
            }
        }
        if (groupIndex > 0) {
            sb.append(')');
        }
        PatternFormat.appendRuleChar(sb, -1, true, useIndex, pending);
        return sb.toString();
    }

    /* returns 0 on a mismatch, 1 on a partial match and 2 on a full match */
    @Override
    public int matchSpan(MatchInput input, int pos[], int limit, boolean atFirst) {
        // Works on a one-element copy, so pos advances only on a full match; on a mismatch or a
        // partial result pos keeps its old value even if nested matchers moved the copy.
        int carryPos[] = new int[1];
        carryPos[0] = pos[0];
        // A limit below the position selects backward matching: the position moves left and must
        // stay above limit for every plain character.
        if (limit < carryPos[0]) {
            /* match backwards, starting from the last character of the literal */
            for (int i = literal.length() - 1; i >= 0; i--) {
                char ch = literal.charAt(i);
                PatternMatcher matcher = resolver.lookupMatcher(ch);
                if (matcher == null) {
                    if (carryPos[0] <= limit || ch != input.charAt(carryPos[0])) {
                        return 0;
                    }
                    carryPos[0]--;
                } else {
                    int result = matcher.matchSpan(input, carryPos, limit, atFirst);
                    if (result != 2) {
                        return result;
                    }
                }
            }
            // Records a span only if none is recorded yet; the position ends one before the first
            // matched char, hence +1 on both ends. E.g. pos 5, limit 2 and literal "ab" with
            // input[4]='a' and input[5]='b' leave the position at 3, giving startPos 4 and endPos
            // 6.
            if (startPos < 0) {
                startPos = carryPos[0] + 1;
                endPos = pos[0] + 1;
            }
        } else {
            for (int i = 0; i < literal.length(); i++) {
                // With atFirst set, reaching limit before the literal is consumed and before any
                // mismatch returns 1 instead of 0.
                if (atFirst && carryPos[0] == limit) {
                    return 1;
                }
                char ch = literal.charAt(i);
                PatternMatcher matcher = resolver.lookupMatcher(ch);
                if (matcher == null) {
                    if (carryPos[0] >= limit || ch != input.charAt(carryPos[0])) {
                        return 0;
                    }
                    carryPos[0]++;
                } else {
                    int result = matcher.matchSpan(input, carryPos, limit, atFirst);
                    if (result != 2) {
                        return result;
                    }
                }
            }
            // Forward matches always overwrite the span, unlike the backward branch; e.g. "ab"
            // matched from 3 gives startPos 3 and endPos 5.
            startPos = pos[0];
            endPos = carryPos[0];
        }
        pos[0] = carryPos[0];
        return 2;
    }

    @Override
    public boolean matchesChar(int ch) {
        boolean fits = true;
        if (literal.length() == 0) {
            return true;
        }
        int firstChar = CodePoints.codePointAt(literal, 0);
        PatternMatcher matcher = resolver.lookupMatcher(firstChar);
        if (matcher == null) {
            int modCp = (firstChar & 255);
            if (modCp != ch) {
                fits = false;
            }
        } else {
            fits = matcher.matchesChar(ch);
        }
        return fits;
    }

    /* resolves characters that stand for nested matchers */
    private final PatternSyntax.Resolver resolver;
    /**
     * Pattern characters; each stands for itself unless the resolver maps it to a nested matcher.
     */
    private String literal;
    /**
     * The captured span as the half-open range [startPos, endPos) of input indices; -1 in both
     * means nothing is captured.
     */
    private int startPos, endPos;
    /**
     * The number written after '$' by groupRef; zero or less leaves toPattern without parentheses.
     */
    private int groupIndex;
}
