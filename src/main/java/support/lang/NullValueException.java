/*
 * NullPointerException subtype, built with or without a message text.
 */
package support.lang;

public class NullValueException extends NullPointerException {
    public NullValueException() {
        super();
    }

    public NullValueException(String s) {
        super(s);
    }
}
