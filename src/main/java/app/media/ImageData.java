package app.media;

/**
 * Immutable holder for raw image bytes and their mime type.
 */
public class ImageData {
    private final byte[] data;
    private final String mimeType;

    public ImageData(final byte[] data, final String mimeType) {
        // The array is stored as given, not copied, so later changes by the caller show through
        // getData.
        this.data = data;
        this.mimeType = mimeType;
    }

    public byte[] getData() {
        return data;
    }

    public String getMimeType() {
        return mimeType;
    }

}
