/*
 * Resolves an image URL through a stored transcoder template and loads the result into an
 * ImageView with Glide. Each public load method calls resolveUrl first and then attaches its own
 * Glide options: crop and rounding, circle crop, placeholder, or a completion listener.
 */
package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.storage.DiskDataStore
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation

class GlideImageLoader(
    context: Context,
    diskDataStore: DiskDataStore
) : ImageLoader {

    /**
     * The application context keeps requests on the application's lifecycle, not an activity's.
     */
    private var requestManager: RequestManager = Glide.with(context.applicationContext)
    private var displayMetrics: DisplayMetrics = context.applicationContext.resources.displayMetrics
    /**
     * Read once at construction, so a template stored later is not picked up by this instance.
     */
    private val transcoderKey: String? = diskDataStore.getString("key_transcoder")


    // Fills the transcoder template with screen width, requested width, density and source URL.
    private fun replacePlaceholders(transcoderKey: String, width: Int, resizedWidth: Int, density: Float, url: String): String {
        // The URL goes in last so sequences inside it are not replaced; template w=%w&d=%d&u=%s
        // with width 1080 and density 2.75 gives w=1080&d=2.0&u= plus the URL.
        return transcoderKey
            .replace("%w", width.toString())
            .replace("%rw", resizedWidth.toString())
            .replace("%d", density.toString())
            .replace("%s", url)
    }

    /**
     * Returns null only when url is null, which makes each load method skip Glide entirely and
     * leave the ImageView as it was.
     */
    private fun resolveUrl(url: String?, size: Int): String? {
        val safeUrl: String = url ?: return null
        // Full screen width in pixels; the caller's size becomes resizedWidth.
        val width: Int = displayMetrics.widthPixels
        val resizedWidth: Int = size
        // Density is capped at 2.
        val density: Float = if (displayMetrics.density > 2) {
            2f
        } else {
            displayMetrics.density
        }
        var transcodeUrl: String
        try {
            transcodeUrl = replacePlaceholders(transcoderKey!!, width, resizedWidth, density, safeUrl)
        } catch (e: Exception) {
            // If substitution throws (or no template is stored), the raw URL is used so the image
            // can still be requested.
            transcodeUrl = safeUrl
        }
        return transcodeUrl
    }


    /**
     * Crops to fill first and then rounds corners by radius pixels, so the corners sit on the
     * cropped bounds; size only shapes the URL.
     */
    override fun load(image: ImageView, url: String?, size: Int, radius: Int, type: Int) {
        val resolved : String? = resolveUrl(url, size)
        resolved?.let {
            requestManager.load(it)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
                .into(image)
        }

    }

    /**
     * Both option sets are merged: the placeholder shows while loading, then the result is cut to
     * a circle.
     */
    override fun loadCircular(image: ImageView, url: String?, size: Int, placeholder: Int) {
        val resolved : String? = resolveUrl(url, size)
        resolved?.let {
            requestManager.load(it)
                .apply(RequestOptions().placeholder(placeholder))
                .apply(RequestOptions().circleCrop())
                .into(image)
        }
    }

    /**
     * Uses a fixed placeholder; the callback fires on success or failure, but never when url is
     * null because no request starts.
     */
    override fun loadWithCallback(image: ImageView, url: String?, size: Int, callback: () -> Unit) {

        val resolved : String? = resolveUrl(url, size)
        resolved?.let {
            requestManager.load(it)
                .listener(CallbackListener(callback))
                .apply(RequestOptions().placeholder(R.drawable.iconos_precargaimagen))
                .into(image)
        }
    }


    /**
     * Unlike load, applies only corner rounding with no center crop before it, and shows the given
     * placeholder while loading.
     */
    override fun loadImpl(image: ImageView, url: String?, size: Int, placeholder: Int, radius: Int) {

        val resolved : String? = resolveUrl(url, size)
        resolved?.let {
            requestManager.load(it)
                .apply(RequestOptions().placeholder(placeholder).transform(RoundedCorners(radius)))
                .into(image)
        }
    }


    // Invokes the callback once loading finishes, whether it succeeded or failed.
    class CallbackListener(
        private val callback: () -> Unit
    ) : RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            callback()
            // Returning false lets Glide still deliver the image to the target; true would mean
            // the listener consumed the event.
            return false
        }

        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            callback()
            return false
        }

    }


}
