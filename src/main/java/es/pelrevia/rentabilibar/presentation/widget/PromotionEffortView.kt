/*
 * A compound view that inflates its own layout in init, then lets a caller configure an image and
 * two text lines through callbacks and show or hide an optional warning icon. Child lookups go
 * through a per-view map, so each id is searched once. When attached, the view sizes itself with
 * LinearLayout weight, so it expects a LinearLayout parent.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R.id as ResourceIds

class PromotionEffortView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_promotion_effort, this, true)
    }

    /**
     * Only found views are cached. When findViewById returns null, the non-local return skips the
     * map write, so a later call searches again.
     */
    private fun findCachedViewById(id: Int): View? =
        viewCache.getOrPut(id) { findViewById(id) ?: return null }

    fun setupViews(
        imageSetup: (ImageView) -> Unit,
        firstTextSetup: (TextView) -> Unit,
        secondTextSetup: (TextView) -> Unit,
        showWarning: Boolean
    ) {
        // The image and both text casts are non-null, so a missing id throws here. The warning
        // icon below uses a nullable cast and is simply skipped when absent.
        val image = findCachedViewById(ResourceIds.imagePromotionEffort) as ImageView
        imageSetup(image)

        val firstText = findCachedViewById(ResourceIds.textFirstLine) as TextView
        firstTextSetup(firstText)

        val secondText = findCachedViewById(ResourceIds.textSecondLine) as TextView
        secondTextSetup(secondText)
        val warning = findCachedViewById(ResourceIds.imageWarning) as ImageView?
        if (showWarning) warning?.show() else warning?.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Take an equal share of the parent row's width
        (layoutParams as LinearLayout.LayoutParams).apply {
            weight = 1f
            // Width 0 with weight 1 makes the parent split its width among weighted siblings. The
            // cast throws if the parent's params are not LinearLayout.LayoutParams.
            width = 0
        }
        // Needed so the changed params take effect in the next layout pass.
        requestLayout()
    }
}
