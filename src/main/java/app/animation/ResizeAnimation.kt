/*
 * Animates a view's layout width or height from its current layout-params value toward a target
 * size, rewriting that dimension on each animation frame and requesting a new layout.
 */
package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(
    private val targetSize: Int,
    private val view: View,
    private val type: Dimension,
    duration: Long
) : Animation() {

    /**
     * Read once at construction, so later changes to the layout params do not move the start
     * point.
     */
    private val startSize: Int = when (type) {
        Dimension.WIDTH -> view.layoutParams.width
        Dimension.HEIGHT -> view.layoutParams.height
    }

    init {
        setDuration(duration)
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear in interpolated time: from 100 to 300 at 0.5 gives 100 + 100 = 200.
        val newSize: Int = startSize + ((targetSize - startSize) * interpolatedTime).toInt()
        when (type) {
            Dimension.WIDTH -> view.layoutParams.width = newSize
            Dimension.HEIGHT -> view.layoutParams.height = newSize
        }
        view.requestLayout()
    }

    enum class Dimension {
        WIDTH,
        HEIGHT
    }

}
