/*
 * Holds three fixed int id constants, referenced by name.
 */
package resources2;

public final class ResIdsGroupB {
    public static final int firstId = 2131100741;

    public static final int secondId = 2131100746;

    public static final int thirdId = 2131100747;
}
