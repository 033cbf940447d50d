/*
 * Immutable; equals and hashCode are Object's, so two Versions with the same numbers are not
 * equal.
 */
package support.lang;

/**
 * A major.minor.patch version, as CurrentVersion reports it; prints as "1.8.20".
 */
public final class Version {

    private final int major;
    private final int minor;
    private final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    @Override
    public String toString() {
        // No padding is added: Version(2, 0, 5) prints "2.0.5".
        return major + "." + minor + "." + patch;
    }
}
