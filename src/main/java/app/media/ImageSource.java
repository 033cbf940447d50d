package app.media;

import android.net.Uri;

import java.util.Locale;

/**
 * Auxiliary information to read an image that is not directly included in the standard exif format
 */
public class ImageSource {

    /**
     * Where to find the image
     */
    private final Uri uri;

    /**
     * The image mimetype
     */
    private final String mimeType;

    /**
     * The image orientation
     */
    private final il.Orientation orientation;

    /**
     * Fields are kept as passed with no null checks; toString prints null for any that are
     * missing.
     */
    public ImageSource(final Uri uri, final String mimeType, final il.Orientation orientation) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.orientation = orientation;
    }

    public Uri getUri() {
        return uri;
    }

    public il.Orientation getOrientation() {
        return orientation;
    }

    @Override
    public String toString() {
        // Locale.US keeps the text the same on every device.
        return String.format(Locale.US, "%s[uri=%s, mimetype=%s, orientation=%s]",
                getClass().getSimpleName(), uri, mimeType, orientation);
    }
}
