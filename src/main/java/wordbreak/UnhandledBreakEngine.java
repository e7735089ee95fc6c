package wordbreak;

import text.pattern.CodePoints;
import properties.CharProperties;
import text.CharSet;

import java.text.CharacterIterator;

/**
 * This class simply detects and handles runs of "unhandled" (not handled by
 * another engine) characters
 */
public final class UnhandledBreakEngine implements BreakEngine {
    /**
     * Default constructor.
     */
    public UnhandledBreakEngine() {
    }

    /**
     * addCodePoint replaces this set rather than changing it in place, so a reader always sees a
     * complete set.
     */
    volatile CharSet unhandledChars = new CharSet();

    @Override
    public boolean handles(int c) {
        return unhandledChars.contains(c);
    }

    /*
     * Skips the run of unhandled characters at the current position without
     * adding any breaks.
     */
    @Override
    public int handleSegment(CharacterIterator text, int rangeStart, int rangeEnd, AbstractBreakEngine.BreakCollector collection, boolean reverse) {
        // A local copy keeps the loop on one set even if the field is replaced meanwhile.
        final CharSet uhc = unhandledChars;

        // Find and skip the unhandled run we are on.
        int c = CodePoints.nextCodePoint(text);
        // Stops at rangeEnd or at the first code point not in the set. No breaks are added and 0
        // is returned.
        while (text.getIndex() < rangeEnd && uhc.contains(c)) {
            CodePoints.skipCodePoint(text);
            c = CodePoints.nextCodePoint(text);
        }
        return 0;
    }

    /**
     * Add the given code point, together with all code points that share its
     * property 4106 value, to the set of unhandled characters
     *
     * @param given
     *            The code point to add to the unhandled character list
     */
    public void addCodePoint(int given) {
        CharSet needsAdding = unhandledChars;

        // Adds the given code point's whole property 4106 class at once, so a code point already
        // present needs no work.
        if (!needsAdding.contains(given)) {
            int value = CharProperties.getIntProperty(given, 4106);
            CharSet newSet = new CharSet();
            newSet.applyProperty(4106, value);
            newSet.addAll(needsAdding);
            unhandledChars = newSet;
        }
    }
}
