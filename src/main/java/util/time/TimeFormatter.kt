package util.time

import android.annotation.SuppressLint

object TimeFormatter {

    // Splits the value into whole minutes and the remaining units, shown as m:ss.
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatTime(time: Float): String {
        // Minutes are the truncated quotient and the seconds the truncated remainder, so 125.7
        // gives "2:05".
        return String.format(
            "%d:%02d",
            (time / 60).toInt(),
            (time % 60).toInt())
    }
}
