/*
 * Three break start kinds, each carrying a fixed int returned by getValue.
 */
package wordbreak;

enum BreakStartKind {
    kUWStart(0), kBWStart(6), kTWStart(9);

    private final int value;


    private BreakStartKind(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
