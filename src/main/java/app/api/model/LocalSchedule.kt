/*
 * Holds a weekly schedule read from JSON by Gson, with one nullable list of time intervals per
 * weekday; toIntervals turns one such day into LocalHourModel entries holding "HH:mm" start and
 * end strings.
 */
package app.api.model

import app.model4.LocalHourModel
import com.google.gson.annotations.SerializedName as JsonName

data class LocalSchedule(
        @field:JsonName("lunes")
        val lunes: List<List<Int>>?,
        @field:JsonName("martes")
        val martes: List<List<Int>>?,
        @field:JsonName("miercoles")
        val miercoles: List<List<Int>>?,
        @field:JsonName("jueves")
        val jueves: List<List<Int>>?,
        @field:JsonName("viernes")
        val viernes: List<List<Int>>?,
        @field:JsonName("sabado")
        val sabado: List<List<Int>>?,
        @field:JsonName("domingo")
        val domingo: List<List<Int>>?
) {
    /**
     * Pads values below 10 with a zero, so 7 becomes "07" and 15 stays "15".
     */
    private fun formatTwoDigits(n: Int): String {
        return if (n < 10) "0$n" else "$n"
    }

    // Each entry holds start hour, start minute, end hour and end minute.
    fun toIntervals(data: List<List<Int>>?): ArrayList<LocalHourModel> {
        val intervals = ArrayList<LocalHourModel>()
        // A null day gives an empty list, not null.
        data?.let {
            // Each inner list needs at least four elements or indexing throws; for example [9, 5,
            // 18, 30] becomes "09:05" to "18:30".
            val newIntervals = data.map { LocalHourModel("${formatTwoDigits(it[0])}:${formatTwoDigits(it[1])}", "${formatTwoDigits(it[2])}:${formatTwoDigits(it[3])}") }
            intervals.addAll(newIntervals)
        }
        return intervals
    }
}
