/*
 * A FrameLayout whose wrap_content height is replaced by an exact height of 9/16 of the width spec
 * size; any other height spec is passed through unchanged.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class  AspectRatioFrameLayout : FrameLayout {
    /**
     * Delegates with a default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Integer math truncates: a width of 1080 gives 1080 * 9 / 16 = 607.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A wrap_content height is forced to 16:9 of the measured width
        super.onMeasure(
            widthMeasureSpec,
            if (layoutParams.height == LayoutParams.WRAP_CONTENT)
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY)
            else
                heightMeasureSpec
        )
    }
}
