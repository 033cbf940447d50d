/*
 * Holds two fixed int id constants, referenced by name.
 */
package resources2;

public final class ResIdsGroupE {
    public static final int firstId = 2131427394;

    public static final int secondId = 2131427395;
}
