/*
 * Compound view that shows a title and exactly three steps, each with HTML-rendered text and an
 * image loaded through the ImageLoader the caller passes in.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ViewIds
import app.view.ext.asHtml

class StepsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.view_steps, this@StepsView, true)
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        findViewById<TextView>(ViewIds.stepsTitle).text = context.getString(titleRes)
    }

    /**
     * A null title clears the text.
     */
    fun setTitle(title: String?) {
        findViewById<TextView>(ViewIds.stepsTitle).text = title
    }

    /**
     * Reads only indexes 0 to 2. A list shorter than three throws IndexOutOfBoundsException, and
     * extra entries are ignored. Each pair's first value is the step text and its second is the
     * image source given to the loader.
     */
    fun bindSteps(steps: List<Pair<String, String>>, imageLoader: ImageLoader) {
        findViewById<TextView>(ViewIds.step1).text = steps[0].first.asHtml()
        findViewById<TextView>(ViewIds.step2).text = steps[1].first.asHtml()
        findViewById<TextView>(ViewIds.step3).text = steps[2].first.asHtml()
        imageLoader.load(findViewById(ViewIds.imageStep1), steps[0].second, 50)
        imageLoader.load(findViewById(ViewIds.imageStep2), steps[1].second, 50)
        imageLoader.load(findViewById(ViewIds.imageStep3), steps[2].second, 50)
    }
}
