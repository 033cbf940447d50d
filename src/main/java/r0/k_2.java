/*
 * Holds two fixed int constants, a and b, referenced by name.
 */
package r0;

public final class k_2 {
    public static final int a = 2132017492;

    public static final int b = 2132017529;
}
