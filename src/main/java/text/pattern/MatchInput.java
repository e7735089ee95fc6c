package text.pattern;

/**
 * Editable text that patterns are matched against and rewritten in.
 */
interface MatchInput {
    int length();

    char charAt(int offset);

    /**
     * The code point at offset, joining a surrogate pair.
     */
    int codePointAt(int offset);

    /**
     * Replaces [start, limit) with text.
     */
    void replace(int start, int limit, String text);

    /**
     * Copies [start, limit) to dest, keeping the original.
     */
    void copy(int start, int limit, int dest);
}
