package app.jpeg;

/**
 * One TIFF directory entry: its field type and its value, a String for ASCII or an array of
 * Integer / Rational otherwise.
 */
public class IfdEntry {
    private final int type;
    private final Object value;

    public IfdEntry(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** Element [index] of an array value; the string itself for an ASCII value. */
    public Object getValue(int index) {
        if (value instanceof Object[]) {
            return ((Object[]) value)[index];
        }
        return value;
    }
}
