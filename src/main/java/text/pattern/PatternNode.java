/*
 * Writes a replacement string over matched text and can place a cursor. Each code point of
 * patternText either stands for itself or, through the resolver, for a nested PatternRewriter such
 * as a captured group. rewriteMatch splices the result over the matched range and, when a cursor
 * offset was given, stores the new cursor in traversePos. The changed flag records whether the
 * last rewrite met any nested rewriter, so later calls can fall back to a plain replace. groupRef
 * turns the node back into rule text, marking the cursor with '|' and offsets outside the text
 * with '@'.
 */
package text.pattern;

import text.util.PatternFormat;

class PatternNode implements PatternRewriter {
    private String patternText;
    private boolean addToStart;
    /**
     * Cursor offset in chars of patternText; a negative value reaches back before the match and a
     * value past the text's length reaches forward after it.
     */
    private int addTo;
    private final PatternSyntax.Resolver resolver;
    /**
     * Selects the slow path; it starts true and stays true after a rewrite only if patternText
     * contained a nested rewriter.
     */
    private boolean changed;

    /**
     * Without a cursor, rewriteMatch leaves traversePos untouched.
     */
    public PatternNode(String patternText, PatternSyntax.Resolver resolver) {
        this.patternText = patternText;
        this.addTo = 0;
        this.addToStart = false;
        this.resolver = resolver;
        this.changed = true;
    }

    public PatternNode(String patternText, int addTo, PatternSyntax.Resolver resolver) {
        this.patternText = patternText;
        this.addTo = addTo;
        this.addToStart = true;
        this.resolver = resolver;
        this.changed = true;
    }

    @Override
    public int rewriteMatch(MatchInput input, int matchStart, int matchEnd2, int[] traversePos) {
        int origSize = 0;
        int startPos = 0;
        // Fast path: the previous rewrite found no nested rewriters, so the text goes in verbatim
        // and the cursor offset is addTo itself.
        if (!changed) {
            input.replace(matchStart, matchEnd2, patternText);
            origSize = patternText.length();
            startPos = addTo;
        } else {
            StringBuffer fragBuf = new StringBuffer();
            changed = false;
            // Assembly happens past the current end of input, so indices below fillerPos, such as
            // spans captured by GroupNode, stay valid while nested rewriters copy from them.
            int fillerPos = input.length();
            int nextLen = 0;
            int caret = fillerPos;
            // the replacement is built past the end of the text, after one code point of context
            if (matchStart > 0) {
                // The code point before the match is copied ahead of the work area as context, and
                // a surrogate pair is copied whole because charCount returns 2 for it.
                int prevCharPos = matchStart - 1;
                int prevCp = input.codePointAt(prevCharPos);
                int mendPos = matchStart - CodePoints.charCount(prevCp);
                input.copy(mendPos, matchStart, fillerPos);
                caret += CodePoints.charCount(prevCp);
            } else {
                input.replace(caret, caret, "\uFFFF");
                caret++;
            }
            int startBuf = caret; // start of the built replacement
            for (int i = 0; i < patternText.length(); ) {
                // When the cursor offset lands on this code point, its position in the built text
                // is caret plus the literals still held in fragBuf, minus startBuf.
                if (i == addTo) {
                    startPos = caret + fragBuf.length() - startBuf;
                }
                int cp = CodePoints.codePointAt(patternText, i);
                i += CodePoints.charCount(cp);
                // Before the last code point is handled, the code point after the match is copied
                // at caret as trailing context; later inserts at caret push it forward, so it
                // stays behind the built text.
                if (i == patternText.length()) {
                    // copy the code point following the match as trailing context
                    nextLen = CodePoints.charCount(input.codePointAt(matchEnd2));
                    input.copy(matchEnd2, matchEnd2 + nextLen, caret);
                }
                // Literal code points collect in fragBuf. Before a nested rewriter runs, the
                // buffered literals are written out so its output lands after them. The rewriter
                // gets an empty range at caret and returns how many chars it inserted.
                PatternRewriter rep = resolver.lookupReplacer(cp);
                if (rep == null) {
                    CodePoints.append(fragBuf, cp);
                } else {
                    changed = true;
                    if (fragBuf.length() > 0) {
                        input.replace(caret, caret, fragBuf.toString());
                        caret += fragBuf.length();
                        fragBuf.setLength(0);
                    }
                    int advance = rep.rewriteMatch(input, caret, caret, traversePos);
                    caret += advance;
                }
            }
            if (fragBuf.length() > 0) {
                input.replace(caret, caret, fragBuf.toString());
                caret += fragBuf.length();
            }
            // A cursor just after the last code point is never reached inside the loop, so it is
            // set here to the full built length.
            if (patternText.length() == addTo) {
                startPos = caret - startBuf;
            }
            origSize = caret - startBuf;
            // Copying the built text to matchStart shifts everything after it by origSize, which
            // is why both deletions below add origSize to their bounds.
            input.copy(startBuf, caret, matchStart);
            // remove the scratch area, then the original match
            input.replace(fillerPos + origSize, caret + nextLen + origSize, "");
            input.replace(matchStart + origSize, matchEnd2 + origSize, "");
        }
        if (addToStart) {
            // A negative offset steps back one code point per unit while text remains before the
            // match; units left over once the start is reached are added arithmetically. E.g.
            // addTo -2 at matchStart 4 with single-char code points gives 2.
            if (addTo < 0) {
                int apparentPos = addTo;
                for (; apparentPos < 0 && matchStart > 0; apparentPos++) {
                    int prevCharPos = matchStart - 1;
                    int prevCp = input.codePointAt(prevCharPos);
                    int mendPos = matchStart - CodePoints.charCount(prevCp);
                    matchStart = mendPos;
                }
                startPos = matchStart + apparentPos;
            } else if (addTo > patternText.length()) {
                int apparentPos = matchStart + origSize;
                int indexBack = addTo - patternText.length();
                for (; indexBack > 0 && apparentPos < input.length(); indexBack--) {
                    int nextCp = input.codePointAt(apparentPos);
                    int advance = CodePoints.charCount(nextCp);
                    apparentPos += advance;
                }
                startPos = apparentPos + indexBack;
            } else {
                // Otherwise the offset inside the replacement is made absolute; e.g. addTo 1 at
                // matchStart 4 gives 5.
                startPos = matchStart + startPos;
            }
            traversePos[0] = startPos;
        }
        return origSize;
    }

    @Override
    public String groupRef(boolean addGroups) {
        StringBuffer sb = new StringBuffer();
        StringBuffer extraBuf = new StringBuffer();
        int startPos = addTo;
        if (addToStart && startPos < 0) {
            while (startPos++ < 0) {
                PatternFormat.appendRuleChar(sb, '@', true, addGroups, extraBuf);
            }
        }
        for (int i = 0; i < patternText.length(); i++) {
            if (addToStart && i == startPos) {
                PatternFormat.appendRuleChar(sb, '|', true, addGroups, extraBuf);
            }
            char ch = patternText.charAt(i);
            PatternRewriter repl = resolver.lookupReplacer(ch);
            if (repl == null) {
                PatternFormat.appendRuleChar(sb, ch, false, addGroups, extraBuf);
            } else {
                PatternFormat.appendRuleText(sb, new StringBuffer(" ").append(repl.groupRef(addGroups)).append(' ').toString(), true, addGroups, extraBuf);
            }
        }
        if (addToStart && startPos > patternText.length()) {
            for (int indexBack = startPos - patternText.length(); indexBack > 0; indexBack--) {
                PatternFormat.appendRuleChar(sb, '@', true, addGroups, extraBuf);
            }
            PatternFormat.appendRuleChar(sb, '|', true, addGroups, extraBuf);
        }
        // The closing call with -1 lets PatternFormat finish any text still held in extraBuf.
        PatternFormat.appendRuleChar(sb, -1, true, addGroups, extraBuf);
        return sb.toString();
    }
}
