package widget

import android.content.Context
import android.widget.ImageView
import app.storage.DiskDataStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

/**
 * Loads remote images into views with Glide. The third argument of load is the corner radius the
 * callers pass (e.g. 150 for a round logo), the fourth the placeholder shown while loading and on
 * error; a scale type of 1 crops to fill the view, any other value fits the image inside it.
 * Glide keeps its own caches, so the context and the disk store the module hands over go unused.
 */
class ImageLoaderImpl(context: Context, diskDataStore: DiskDataStore) : ImageLoader {

    override fun load(imageView: ImageView, url: String?, radius: Int, placeholderResId: Int, scaleType: Int) {
        val request = Glide.with(imageView).load(url).placeholder(placeholderResId).error(placeholderResId)
        val scaled = if (scaleType == 1) request.centerCrop() else request.fitCenter()
        (if (radius > 0) scaled.transform(RoundedCorners(radius)) else scaled).into(imageView)
    }

    override fun loadCircular(imageView: ImageView, url: String?, placeholderResId: Int, errorResId: Int) {
        Glide.with(imageView).load(url).placeholder(placeholderResId).error(errorResId)
            .transform(CircleCrop()).into(imageView)
    }

    override fun loadWithCallback(imageView: ImageView, url: String?, placeholderResId: Int, onSuccess: () -> Unit) {
        Glide.with(imageView).load(url).placeholder(placeholderResId)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onSuccess()
                    return false
                }
            }).into(imageView)
    }

    override fun loadImpl(imageView: ImageView, url: String?, radius: Int, placeholderResId: Int, scaleType: Int) =
        load(imageView, url, radius, placeholderResId, scaleType)
}
