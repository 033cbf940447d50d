package ui.sizing

import com.bumptech.glide.m_2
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

fun m_2<out Any>.hasFiniteSize(): Boolean {
    return isValidDimension(u()) && isValidDimension(t())
}

fun m_2<out Any>.toIntSizeOrNull(): IntSize? =
    if (hasFiniteSize()) IntSize(u(), t()) else null
