/*
 * Holds one fixed int id constant, referenced by name.
 */
package resources2;

public final class ResIdsGroupC {
    public static final int firstId = 2131166090;
}
