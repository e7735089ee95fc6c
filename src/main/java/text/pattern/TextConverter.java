package text.pattern;

import com.ibm.icu.text.Transliterator;

/**
 * Converts text with the ICU transliterator of a system id, for example "Fullwidth-Halfwidth".
 */
public final class TextConverter {
    private final Transliterator transliterator;

    private TextConverter(Transliterator transliterator) {
        this.transliterator = transliterator;
    }

    /**
     * Throws IllegalArgumentException when ICU has no transliterator with this id.
     */
    public static TextConverter getInstance(String id) {
        return new TextConverter(Transliterator.getInstance(id));
    }

    public String convert(String text) {
        return transliterator.transliterate(text);
    }
}
