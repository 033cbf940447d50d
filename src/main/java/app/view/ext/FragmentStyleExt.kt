/*
 * Colour and font lookups through this fragment's context. requireContext throws while the
 * fragment is detached, so call them only while it is attached. color and typeface are shorter
 * aliases.
 */
package app.view.ext

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.github.inflationx.calligraphy3.TypefaceUtils

/** A colour resource's value in this fragment's context (the charts take plain colour ints). */
fun Fragment.getAppColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun Fragment.color(@ColorRes colorRes: Int): Int = getAppColor(colorRes)

/** A font from the app's assets, e.g. "fonts/Pelrevia-Bold.ttf", cached by the calligraphy loader. */
fun Fragment.getFont(assetPath: String): Typeface = TypefaceUtils.load(requireContext().assets, assetPath)

fun Fragment.typeface(assetPath: String): Typeface = getFont(assetPath)
