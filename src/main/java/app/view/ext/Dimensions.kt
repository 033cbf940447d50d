package app.view.ext

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to pixels on this device: 16.dp */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
