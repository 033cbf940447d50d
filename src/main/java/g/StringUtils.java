/*
 * Holds static text helpers only; the private constructor keeps the class from being instantiated.
 */
package g;

import java.util.Locale;

/**
 * Text helpers for labels shown in pickers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The text with its first character in upper case: "enero 2024" gives "Enero 2024"; null and
     * empty text come back unchanged.
     */
    public static String capitalizeFirst(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // The device's default locale decides the upper-casing, so locale rules such as the
        // Turkish dotted i apply; the rest of the text keeps its case.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
