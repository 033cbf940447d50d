/*
 * Shows a time picker limited to half-hour steps within optional minimum and maximum times.
 * Construction hooks the inner picker's change events to this dialog by reflection. Each change is
 * then checked against the limits, and the picker is set to the new time if accepted or back to
 * the last accepted one, with the title showing that time.
 */
package app.ui2

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import java.text.DateFormat
import java.util.Calendar

class RestrictedTimePickerDialog(
    context: Context,
    themeResId: Int,
    listener: TimePickerDialog.OnTimeSetListener?,
    hour: Int,
    minute: Int,
    is24HourView: Boolean
) : TimePickerDialog(context, listener, hour, minute, is24HourView) {
    private val calendar = Calendar.getInstance()
    private val dateFormat: DateFormat
    /**
     * Defaults of -1 and 25 lie outside 0 to 23, so until the setters run no hour is blocked.
     */
    private var minHour = -1
    private var minMinute = -1
    private var maxHour = 25
    private var maxMinute = 25
    /**
     * Last accepted time, restored into the picker whenever a change is rejected.
     */
    private var hour: Int
    private var minute: Int

    init {
        this.hour = hour
        this.minute = minute
        this.dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        try {
            val superclass = RestrictedTimePickerDialog::class.java
                .superclass
            // Reads the superclass's private mTimePicker field so this dialog receives its time
            // changes; the three lookup failures are caught and ignored, so construction still
            // completes.
            val mTimePickerField = superclass!!.getDeclaredField("mTimePicker")
            mTimePickerField.isAccessible = true
            val mTimePicker = mTimePickerField[this] as TimePicker
            mTimePicker.setOnTimeChangedListener(this)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }
    }

    private fun updateTitle(view: TimePicker, hour: Int, minute: Int) {
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        val title = dateFormat.format(calendar.time)
        setTitle(title)
    }

    fun setMaxTime(hour: Int, minute: Int) {
        maxHour = hour
        maxMinute = minute
    }

    fun setMinTime(hour: Int, minute: Int) {
        minHour = hour
        minMinute = minute
    }

    /**
     * Example with limits 09:00 to 17:00: 18:30 fails the max check and 09:15 fails the half-hour
     * check, so both snap back to the stored time.
     */
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        var validTime = true

        // With equal min and max time, anything but midnight is rejected.
        if (minHour == maxHour && minMinute == maxMinute && !(hourOfDay == 0 && minute == 0)) validTime =
            false

        // Allow for only these increments of time:
        if (!validTime || !(minute == 0 || minute == 30)) validTime = false
        // Unless maxHour is the special value 30, both limits are checked here (a maxHour still at
        // its default of 25 lets any hour pass). Midnight is always accepted, even below the minimum.
        if (maxHour != 30) {
            if (hourOfDay == 0 && minute == 0) {
                validTime = true
            } else if (hourOfDay < minHour || hourOfDay == minHour && minute < minMinute) validTime =
                false
            if (hourOfDay > maxHour || hourOfDay == maxHour && minute > maxMinute) validTime = false
        } else if (maxHour == 30) {
            // Hours from minHour to 23 and from -1 to 5 are not checked further
            if (!(minHour <= hourOfDay && hourOfDay < 24) && hourOfDay !in 5 downTo -1) {
                // Example with minHour 22: 12:00 lands here and is rejected, while 23:30 and 03:00
                // skip this block.
                if (6 <= hourOfDay && hourOfDay <= minHour || hourOfDay == minHour && minute < minMinute) validTime =
                    false
                if (hourOfDay == 5 && minute > maxMinute) {
                    validTime = false
                }
            }

            // if minHour is set to 0
            if (minHour == 0 && hourOfDay > 5) {
                validTime = false
            }
        }
        if (validTime) {
            this.hour = hourOfDay
            this.minute = minute
        }
        // Runs on acceptance too, so the picker and title always show the stored time.
        updateTime(this.hour, this.minute)
        updateTitle(view, this.hour, this.minute)
    }
}
