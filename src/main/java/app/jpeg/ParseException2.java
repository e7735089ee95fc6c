/*
 * Checked exception carrying a message; base of InvalidDataException.
 */
package app.jpeg;

public class ParseException2 extends Exception {

    public ParseException2(String message) {
        super(message);
    }

}
