package app.common

import kotlin.math.max
import kotlin.math.min
import v.c0_2

// Index of the visible item whose visible fraction is the largest
fun getMostVisibleItemIndex(lazyListState: c0_2): Int {
  val lazyListLayoutInfo = lazyListState.r()

  val visibleItemsInfo = lazyListLayoutInfo.b()

  return if (visibleItemsInfo.isNotEmpty()) {
    var maxVisiblePx = 0f

    var currentIndex = 0
    var mostVisibleItemIndex = 0

    visibleItemsInfo.forEach {
      // The item's extent is clipped to the bounds from d() and e(). An item of 100px at offset
      // -40 shows 60px, which is 0.6.
      val visibleEnd = min(
        it.offset + it.size, lazyListLayoutInfo.d()
      )
      val visibleStart: Int = max(it.offset, lazyListLayoutInfo.e())

      val visiblePx = visibleEnd - visibleStart
      val visiblePercent: Float = (visiblePx / it.size.toFloat())

      // The strict > keeps the first item when two items tie.
      if (visiblePercent > maxVisiblePx) {
        maxVisiblePx = visiblePercent
        mostVisibleItemIndex = currentIndex
      }
      currentIndex++
    }

    // The loop index counts within the visible list, so o() is added to it.
    mostVisibleItemIndex + lazyListState.o()
  } else {
    lazyListState.o()
  }
}
