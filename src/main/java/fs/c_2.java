/*
 * Compares two chars for equality. Equal chars match at once; otherwise, when case is ignored,
 * they match if their upper-case forms are equal or the lower-case forms of those are equal.
 */
package fs;

class c_2 extends b_2 {
    public static final boolean d(char thisChar, char otherChar, boolean ignoreCase) {
        if (thisChar == otherChar) {
            return true;
        }
        // Without ignoreCase, only an exact char match counts.
        if (!ignoreCase) {
            return false;
        }
        char thisUpper = Character.toUpperCase(thisChar);
        char otherUpper = Character.toUpperCase(otherChar);
        // The lower-case check covers characters whose upper-case forms differ but whose
        // lower-case forms of those upper-case forms agree.
        return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper);
    }
}
