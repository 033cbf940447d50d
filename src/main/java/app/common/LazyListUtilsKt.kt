package app.common

import kotlin.math.max
import kotlin.math.min
import androidx.compose.foundation.lazy.LazyListState

// Index of the visible item whose visible fraction is the largest
fun getMostVisibleItemIndex(lazyListState: LazyListState): Int {
  val lazyListLayoutInfo = lazyListState.layoutInfo

  val visibleItemsInfo = lazyListLayoutInfo.visibleItemsInfo

  return if (visibleItemsInfo.isNotEmpty()) {
    var maxVisiblePx = 0f

    var currentIndex = 0
    var mostVisibleItemIndex = 0

    visibleItemsInfo.forEach {
      // The item's extent is clipped to the viewport end and start offsets. An item of 100px at offset
      // -40 shows 60px, which is 0.6.
      val visibleEnd = min(
        it.offset + it.size, lazyListLayoutInfo.viewportEndOffset
      )
      val visibleStart: Int = max(it.offset, lazyListLayoutInfo.viewportStartOffset)

      val visiblePx = visibleEnd - visibleStart
      val visiblePercent: Float = (visiblePx / it.size.toFloat())

      // The strict > keeps the first item when two items tie.
      if (visiblePercent > maxVisiblePx) {
        maxVisiblePx = visiblePercent
        mostVisibleItemIndex = currentIndex
      }
      currentIndex++
    }

    // The loop index counts within the visible list, so the first visible index is added to it.
    mostVisibleItemIndex + lazyListState.firstVisibleItemIndex
  } else {
    lazyListState.firstVisibleItemIndex
  }
}
