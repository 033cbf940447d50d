/*
 * Holds a single int resource id constant.
 */
package resources;

public final class ResourceIds
{

    public static final int resourceId = 2131230865;
}
