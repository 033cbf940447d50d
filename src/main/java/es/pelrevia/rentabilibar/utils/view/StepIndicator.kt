/*
 * Three-step progress header inflated from view_step_indicator into this ConstraintLayout. Each
 * showXStep call hides the other two steps' views and shows the chosen step's views. Child views
 * are looked up by id through getCachedView. setup writes the same number into the second and
 * third steps' number labels.
 */
package es.pelrevia.rentabilibar.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R

class StepIndicator @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defaultStyle: Int = 0
): ConstraintLayout(context, attr, defaultStyle) {
    /**
     * Memoizes findViewById results by id to avoid repeated tree searches.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_step_indicator, this)
    }

    /**
     * getOrPut treats a stored null as absent, so an id that is not found is searched again on
     * every call.
     */
    fun getCachedView(viewId: Int): View? = viewCache.getOrPut(viewId) { findViewById(viewId) }

    fun setup(step: Int) {
        // The casts assume both number views are AppCompatTextView; any other view type throws
        // ClassCastException. For example, setup(2) puts "2" in both labels.
        getCachedView(ResourceIds.thirdStepNumber)?.let { (it as AppCompatTextView).text = step.toString() }
        getCachedView(ResourceIds.secondStepNumber)?.let { (it as AppCompatTextView).text = step.toString() }
    }

    /**
     * The first step shows an icon rather than a number label.
     */
    fun showFirstStep() {
        getCachedView(ResourceIds.thirdStepView)?.hide()
        getCachedView(ResourceIds.thirdStepNumber)?.hide()
        getCachedView(ResourceIds.secondStepView)?.hide()
        getCachedView(ResourceIds.secondStepNumber)?.hide()
        getCachedView(ResourceIds.firstStepView)?.show()
        getCachedView(ResourceIds.firstStepIcon)?.show()
    }

    fun showSecondStep() {
        getCachedView(ResourceIds.firstStepView)?.hide()
        getCachedView(ResourceIds.firstStepIcon)?.hide()
        getCachedView(ResourceIds.thirdStepView)?.hide()
        getCachedView(ResourceIds.thirdStepNumber)?.hide()
        getCachedView(ResourceIds.secondStepView)?.show()
        getCachedView(ResourceIds.secondStepNumber)?.show()
    }

    fun showThirdStep() {
        getCachedView(ResourceIds.secondStepView)?.hide()
        getCachedView(ResourceIds.secondStepNumber)?.hide()
        getCachedView(ResourceIds.firstStepView)?.hide()
        getCachedView(ResourceIds.firstStepIcon)?.hide()
        getCachedView(ResourceIds.thirdStepView)?.show()
        getCachedView(ResourceIds.thirdStepNumber)?.show()
    }
}
