/*
 * Supplies a fixed Version, building a new object on each getVersion call.
 */
package support.lang;

final class CurrentVersion
{
    public static final CurrentVersion INSTANCE = new CurrentVersion();

    private CurrentVersion()
    {
    }

    public static final Version getVersion()
    {
        return new Version(1, 8, 20);
    }
}
