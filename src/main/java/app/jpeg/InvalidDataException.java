/*
 * Checked exception for invalid input data, carrying only a message.
 */
package app.jpeg;

public class InvalidDataException extends ParseException2 {

    public InvalidDataException(String msg) {
        super(msg);
    }

}
