/*
 * Fetches android.resource URIs: the factory accepts only that scheme, and fetch finds the
 * Resources of the owning package, reads the resource's file path and guesses a MIME type from it.
 * XML resources are loaded as drawables, and vector drawables are turned into a bitmap at the
 * requested size. Any other resource is opened as a raw stream and tagged with its package, id and
 * density. A malformed URI fails with an IllegalStateException.
 */
package app.image

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import coil.decode.DataSource
import coil.decode.ResourceMetadata
import coil.decode.ImageSource
import coil.ImageLoader
import app.request.RequestContext
import app.util.BitmapConverter
import app.util.isVector
import app.util.loadDrawable
import app.util.mimeTypeFromExtension
import okio.buffer
import okio.source

internal class ResourceFetcher(
    private val uri: Uri,
    private val options: RequestContext
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // The authority names the package, and a null or blank authority is rejected.
        val pkg = uri.authority
            ?.takeIf { it.isNotBlank() }
            ?: invalidUri(uri)

        // The resource id is the last path segment.
        val id = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: invalidUri(uri)
        val context = options.context
        val resources = when (pkg) {
            context.packageName -> {
                context.resources
            }
            else -> {
                val pm = context.packageManager
                // Resources of another package come from the package manager, which throws if that
                // package is not installed.
                pm.getResourcesForApplication(pkg)
            }
        }

        val value = TypedValue()
        // Passing true follows references, so value.string holds the final file path, such as
        // res/drawable/icon.xml.
        resources.getValue(id, value, true)
        val path = value.string
        // Only the part from the last slash on is passed, for example "/icon.xml".
        val mimeType = MimeTypeMap.getSingleton().mimeTypeFromExtension(
            path.substring(
                path.lastIndexOf(
                    '/'
                )
            )
        )
        return when (mimeType) {
            XML_MEDIA_TYPE -> {

                // Load an XML drawable resource.
                var drawable = when (pkg) {
                    context.packageName -> {
                        context.loadDrawable(id)
                    }
                    else -> {
                        context.loadDrawable(resources, id)

                    }
                }
                val isVector = drawable.isVector
                // A vector is drawn to a bitmap at the requested width, height, scale and config,
                // and isSampled reports that this resize happened.
                if (isVector) {
                    drawable =
                        BitmapDrawable(context.resources, BitmapConverter.toBitmap(drawable, options.width, options.height, options.scale, options.config))
                }

                DrawableResult(
                    drawable = drawable,
                    isSampled = isVector,
                    dataSource = DataSource.DISK
                )
            }
            else -> {

                // Load a bitmap resource.
                val typedValue = TypedValue()
                val source = resources.openRawResource(id, typedValue).source().buffer()
                // The density that openRawResource wrote into typedValue is kept with the package
                // and id.
                val options = ResourceMetadata(pkg, id, typedValue.density)

                val result = ImageSource(source, context, options)
                ImageSourceResult(result, mimeType, DataSource.DISK)
            }
        }

    }

    private fun invalidUri(uri: Uri): Nothing = error("Invalid android.resource URI: $uri")

    class Factory : Fetcher.Factory<Uri> {
        private fun Uri.isAndroidResource() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE

        override fun create(data: Uri, options: RequestContext, imageLoader: ImageLoader): Fetcher? {
            // Returns null for any scheme other than android.resource.
            return if (!data.isAndroidResource()) null else ResourceFetcher(data, options)
        }
    }

    companion object {
        private const val XML_MEDIA_TYPE = "text/xml"
    }
}
