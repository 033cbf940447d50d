/*
 * Container view that only inflates the video player layout into itself. It keeps no state and
 * adds no behaviour of its own.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R

class VideoPlayer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Empty, but it gives the class a companion that extension functions can attach to.
     */
    companion object {}

    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.view_video_player, this@VideoPlayer, true)
        }
    }
}
