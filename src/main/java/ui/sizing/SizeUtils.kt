/*
 * Converts packed Long layout constraints into an IntSize, using Int.MIN_VALUE for an unbounded
 * side, and reads a Glide request's override dimensions, returning null unless both pass
 * isValidDimension.
 */
package ui.sizing

import com.bumptech.glide.RequestBuilder
import ui.size.IntSize
import ui.size.isValidDimension
import ui.unit.LayoutConstraints

fun Long.toIntSize(): IntSize {
    val width = if (LayoutConstraints.hasBoundedWidth(this)) {
        LayoutConstraints.maxWidth(this)
    } else {
        Int.MIN_VALUE
    }
    val height = if (LayoutConstraints.hasBoundedHeight(this)) {
        LayoutConstraints.maxHeight(this)
    } else {
        Int.MIN_VALUE
    }
    return IntSize(width, height)
}

fun RequestBuilder<out Any>.hasFiniteSize(): Boolean {
    return isValidDimension(overrideWidth) && isValidDimension(overrideHeight)
}

fun RequestBuilder<out Any>.toIntSizeOrNull(): IntSize? =
    if (hasFiniteSize()) IntSize(overrideWidth, overrideHeight) else null
