package drawables

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper

/**
 * Wraps a drawable so that it is drawn within the wrapper's own bounds, the ones a compound
 * drawable gets from setCompoundDrawables.
 */
class RelativeDrawableWrapper(drawable: Drawable) : DrawableWrapper(drawable)
