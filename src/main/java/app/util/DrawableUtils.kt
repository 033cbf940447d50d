/*
 * Helpers for loading and converting drawables: finding a MIME type by extension, loading
 * resources, building a night-mode cache key, detecting vectors, and rasterising a drawable to a
 * bitmap. The bitmap conversion reuses a matching bitmap when it can. Otherwise it scales the
 * drawable's intrinsic size by a factor chosen with Coil's Scale and draws into a new bitmap.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import coil.size.Scale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The MIME type for the extension of a file name or path (the text after its last dot, lower
 * case), or null when there is no extension or the platform doesn't know it.
 */
fun MimeTypeMap.mimeTypeFromExtension(path: String?): String? {
    if (path.isNullOrBlank()) return null
    // The default of "" covers paths with no dot. "photos/IMG.JPG" gives "jpg" and
    // "archive.tar.gz" gives "gz".
    val extension = path.substringAfterLast('.', "").lowercase()
    if (extension.isEmpty()) return null
    return getMimeTypeFromExtension(extension)
}

/** A drawable of this app's resources, vectors included. */
fun Context.loadDrawable(id: Int): Drawable =
    AppCompatResources.getDrawable(this, id) ?: error("Invalid resource ID: $id")

/** A drawable of another package's resources. */
fun Context.loadDrawable(resources: Resources, id: Int): Drawable =
    ResourcesCompat.getDrawable(resources, id, theme) ?: error("Invalid resource ID: $id")

/**
 * The part of a configuration that changes how resources look (day or night), for cache keys of
 * resource images.
 */
fun configurationKey(configuration: Configuration): Int =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

val Drawable.isVector: Boolean
    get() = this is VectorDrawable || this is VectorDrawableCompat

object BitmapConverter {
    private const val DEFAULT_SIZE = 512

    /**
     * Draws the drawable into a new bitmap of the requested size: FILL covers the whole size, FIT
     * fits inside it, keeping the drawable's aspect ratio. A drawable without an intrinsic size is
     * taken as 512 px.
     */
    fun toBitmap(drawable: Drawable, width: Int, height: Int, scale: Scale, config: Bitmap.Config): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // This returns the drawable's own bitmap, not a copy, when config and size already
            // match.
            if (bitmap.config == config && bitmap.width == width && bitmap.height == height) return bitmap
        }
        // Shape and colour drawables report -1 for their intrinsic size, so they get the fallback.
        val srcWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: DEFAULT_SIZE
        val srcHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: DEFAULT_SIZE
        val widthPercent = width.toDouble() / srcWidth
        val heightPercent = height.toDouble() / srcHeight
        // For a 100x50 source and a 200x200 request, the factors are 2 and 4. FILL uses 4 and
        // gives 400x200, while FIT uses 2 and gives 200x100. The result therefore does not have to
        // equal the requested size.
        val multiplier = when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
        // The value is kept at 1 or more because createBitmap rejects a zero width or height.
        val bitmapWidth = (multiplier * srcWidth).roundToInt().coerceAtLeast(1)
        val bitmapHeight = (multiplier * srcHeight).roundToInt().coerceAtLeast(1)

        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config)
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
        drawable.draw(Canvas(bitmap))
        // The original bounds are restored because the drawable may also be drawn elsewhere.
        drawable.bounds = oldBounds
        return bitmap
    }
}
