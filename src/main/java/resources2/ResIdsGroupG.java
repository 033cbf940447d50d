/*
 * Holds two fixed int id constants, referenced by name.
 */
package resources2;

public final class ResIdsGroupG {
    public static final int firstId = 2131951711;

    public static final int secondId = 2131951712;
}
