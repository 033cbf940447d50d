/*
 * Thin helpers over InputStream that turn checked IOExceptions into RuntimeExceptions, plus
 * openStream, which opens a content Uri and reports the buffered stream through a Promise.
 */
package app.io;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import promise.DefaultPromise;
import promise.Promise;

/**
 * Utility functions to work with {@link InputStream}.
 */
public class StreamHelper {
    public int available(final InputStream stream) {
        try {
            return stream.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void close(final InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens an input stream.
     */
    public Promise<InputStream> openStream(final ContentResolver contentResolver, final Uri uri) {
        // The promise is settled before it is returned, so callers get an already succeeded or
        // failed result, and only FileNotFoundException is routed to fail.
        final DefaultPromise<InputStream> promise = DefaultPromise.create();

        try {
            final InputStream inputStream = contentResolver.openInputStream(uri);

            if (inputStream == null) {
                throw new FileNotFoundException();
            }

            // Buffering gives the stream mark support, which reset depends on, and the caller owns
            // closing it.
            promise.succeed(new BufferedInputStream(inputStream));
        } catch (FileNotFoundException e) {
            promise.fail(e);
        }

        return promise;
    }

    public void reset(final InputStream stream) {
        try {
            stream.reset();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
