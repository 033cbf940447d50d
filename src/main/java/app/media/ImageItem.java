/*
 * Pairs a decoded Bitmap with the ImageSource it came from under a String id.
 */
package app.media;

import android.graphics.Bitmap;

import java.util.UUID;

public class ImageItem {
    private final String id;
    private final ImageSource source;
    private final Bitmap bitmap;

    public ImageItem(final ImageSource source, final Bitmap bitmap) {
        // Without an explicit id, a random UUID string is used, so two items from the same source
        // and bitmap differ in id.
        this(UUID.randomUUID().toString(), source, bitmap);
    }

    public ImageItem(final String id, final ImageSource source, final Bitmap bitmap) {
        this.id = id;
        this.source = source;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getId() {
        return id;
    }

    public ImageSource getSource() {
        return source;
    }
}
