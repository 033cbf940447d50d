/*
 * Offers two static helpers that forward to b_2's methods of the same names, and inherits c_2's
 * char comparison.
 */
package fs;

public final class a_2 extends c_2 {
    public static int a(int i) {
        return b_2.a(i);
    }

    public static boolean c(char c) {
        return b_2.c(c);
    }
}
