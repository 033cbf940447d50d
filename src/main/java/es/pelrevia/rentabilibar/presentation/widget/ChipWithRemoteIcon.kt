/*
 * Shows a Material chip whose icon is fetched from a URL through Glide, and stops starting new
 * loads once the hosting AppCompatActivity reports ON_DESTROY. The init block registers a
 * lifecycle observer that sets the destroyed flag. loadIcon checks that flag before it starts a
 * request, then routes a loaded image, a cleared load or a failure into chipIcon.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import es.pelrevia.rentabilibar.R

class ChipWithRemoteIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.google.android.material.chip.Chip(context, attrs, defStyleAttr) {
    /**
     * Set only by the lifecycle observer. It stays false when the context is not an
     * AppCompatActivity, because the safe cast then registers no observer.
     */
    private var destroyed: Boolean = false
    init {
        // Stop loading icons once the hosting activity is destroyed
        (context as? AppCompatActivity)?.lifecycle?.addObserver(object : androidx.lifecycle.LifecycleObserver {
            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
            @Suppress("UNUSED")
            fun onDestroy() {
                destroyed = true
            }
        })
    }

    /**
     * Returns the chip itself through apply so calls can be chained. Images are requested at a 200
     * by 200 target size.
     */
    fun loadIcon(iconUrl: String) = apply {
        if (!destroyed) {
            Glide.with(context).load(iconUrl).into(object : CustomTarget<Drawable>(200, 200) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    chipIcon = resource
                }

                // Called when Glide clears the target. The placeholder may be null, which removes
                // the icon.
                override fun onLoadCleared(placeholder: Drawable?) {
                    chipIcon = placeholder
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // On failure a bundled drawable is shown, and the error drawable Glide passes
                    // in is ignored.
                    chipIcon = ContextCompat.getDrawable(context, R.drawable.iconos_precargaimagen)
                }
            })
        }
    }
}
