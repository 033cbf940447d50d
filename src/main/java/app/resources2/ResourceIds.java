/*
 * Holds a single int resource identifier constant named layoutId.
 */
package app.resources2;

public final class ResourceIds {
    public static final int layoutId = 2131364370;
}
