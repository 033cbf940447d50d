/*
 * Shows a filter screen over a list of points movements passed in through the launching Intent,
 * and returns the filtered list with recomputed totals. onCreate calls initViews, which restores
 * the previously applied PointsFilterModel into the type radios, status chips, date radios,
 * custom-month spinners and points range slider; clicking a type radio recomputes which status
 * chips and slider bounds are shown. On done, buildFilterModel reads the widget state back into a
 * new model, filterPoints applies the type, status, date and slider criteria in that order, and
 * applyFilters returns both the model and a rebuilt PointModel as the activity result. Both Intent
 * extras are re-read on every access, so they are the shared source of truth, while the fields
 * only carry the custom date choice and the last built filters.
 */
package es.pelrevia.rentabilibar.presentation.points

import app.common.today
import app.common.toEpoch
import app.common.parseMonthYearToLastDay
import app.common.parseMonthYear
import app.common.parseDateOrNull
import app.common.formatApiDate
import app.common.firstDayOfYear
import app.common.monthsAgo
import app.common.isBetween
import app.common.formatMonthYear
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.slider.RangeSlider
import app.binding.PointsFilterBinding
import app.model4.PointModel
import app.model4.PointsFilterModel
import app.model4.PointsListModel
import app.model4.RangeModel
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class PointsFilterActivity : HiltPointsFilterActivity() {
    private lateinit var binding: PointsFilterBinding
    /**
     * Written and read only inside buildFilterModel, which overwrites both on every call.
     */
    private var dateFilter: PointsFilterModel.DateFilter? = null
    private var sliderFilter: PointsFilterModel.SliderFilter? = null
    /**
     * Set by the custom spinners' listeners and stay null until a spinner reports a selection. The
     * start is the beginning of the chosen month and the end is that month's last day.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Stored into the custom DateFilter so restoreDateSpinners can reselect the same rows later.
     * These initial values are used only if no spinner selection callback has run.
     */
    private var startSpinnerPosition: Int = 2
    private var endSpinnerPosition: Int = 3

    /**
     * Expects exactly two thumbs, as applySliderFilter and resetSlider always set them. toInt
     * truncates toward zero, so a thumb at 12.7 is shown as 12.
     */
    private fun updateSliderLabel(slider: RangeSlider) {
        val rangeValues = slider.values
        val minValue = rangeValues[0]
        val maxValue = rangeValues[1]
        binding.rangePointsFilterSubtitle.text =
            "desde ${minValue.toInt()} hasta ${maxValue.toInt()} puntos"
    }

    override fun getLayoutResId(): Int = R.layout.activity_points_filter

    private fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationOnClickListener { finish() }
            setTitle(R.string.toolbarTitle_points)
        }
    }

    /**
     * pointsType 0 restores redeemed and 1 restores earned. Any other value, including the null
     * type of the default model, takes the else branch and returns early, so the stored slider
     * values below are applied only for types 0 and 1.
     */
    private fun restoreFilters() {
        val model = getFiltersModel()
        val restoreSlider = model.sliderFilter
        // Missing slider fields fall back to 0, which makes an absent slider look like the
        // all-zero default checked further down.
        val enabled = restoreSlider?.enabled
        val minVal = restoreSlider?.minValue ?: 0
        val maxVal = restoreSlider?.maxValue ?: 0
        val selectedStart = restoreSlider?.selectedFrom ?: 0
        val selectedEnd = restoreSlider?.selectedTo ?: 0
        when (model.pointsType) {
            0 -> {
                binding.radioPointsRedeemed.isChecked = true
                updateStatusRadios()
            }

            1 -> {
                binding.radioPointsEarned.isChecked = true
                // The earned type has no status filter, so any checked chip is cleared and the
                // status group is hidden.
                binding.statusFilterRadio.clearCheck()
                setStatusFilterVisible(false)
            }

            else -> {
                val points = getPointsList()
                // Only the size of this list is checked, so the ordering has no effect on which
                // branch runs.
                val sortedPoints = points.pointsList?.map {
                    it.points
                }?.filterNotNull()?.sortedWith(IntDescComparator()) ?: emptyList()
                // A range needs at least two non-null point values. With one or none, the slider
                // is hidden.
                if (sortedPoints.size > 1) {
                    setSliderVisible(true)
                    updateSliderRange()
                } else {
                    setSliderVisible(false)
                }
                return
            }
        }

        // Matches exactly the disabled all-zero SliderFilter that getFiltersModel and
        // buildFilterModel produce for an untouched slider. Anything else is reapplied; for
        // example, stored (true, 10, 200, 40, 120) restores bounds 10..200 with the thumbs at 40
        // and 120.
        if (minVal == 0 && maxVal == 0 && selectedStart == 0 && selectedEnd == 0 && enabled == false) {
            setSliderVisible(false)
        } else {
            applySliderFilter(
                PointsFilterModel.SliderFilter(
                    enabled,
                    minVal,
                    maxVal,
                    selectedStart,
                    selectedEnd
                )
            )
        }
    }

    /**
     * Statuses are collected from every movement, whatever the chosen type. The whole group is
     * hidden when none exist and is shown as soon as one chip matches. The chip for the stored
     * status is rechecked, but no chip is ever unchecked here.
     */
    private fun updateStatusRadios() {
        val statusList = getPointsList().pointsList?.map {
            it.status
        }?.filterNotNull()

        if (statusList.isNullOrEmpty()) {
            setStatusFilterVisible(visible = false)
        }

        // Read once from the stored model, so the captured value is used for all eight chips
        // below.
        val selectedStatus = getFiltersModel().statusFilter?.status

        fun bindStatusRadio(status: Int, chip: Chip) {
            if (statusList != null && status in statusList) {
                setStatusFilterVisible(visible = true)
                chip.visibility = View.VISIBLE

                if (selectedStatus == status) {
                    chip.isChecked = true
                }
            } else {
                chip.visibility = View.GONE
            }
        }

        // These status codes must stay in step with the chip-to-code mapping in buildFilterModel,
        // or a restored status would check the wrong chip.
        bindStatusRadio(0, binding.radioStatusNew)
        bindStatusRadio(1, binding.radioStatusPreparation)
        bindStatusRadio(2, binding.radioStatusTransit)
        bindStatusRadio(3, binding.radioStatusDelivered)
        bindStatusRadio(4, binding.radioStatusIncidents)
        bindStatusRadio(5, binding.radioStatusError)
        bindStatusRadio(6, binding.radioStatusCanceled)
        bindStatusRadio(7, binding.radioStatusNotAvailable)
    }

    /**
     * Shows or hides the slider together with its title, subtitle and separator, so these views
     * never get out of step.
     */
    private fun setSliderVisible(visible: Boolean) {
        if (visible) {
            ViewVisibility.show(binding.pointsSlider)
            ViewVisibility.show(binding.rangePointsFilterTitle)
            ViewVisibility.show(binding.rangePointsFilterSubtitle)
            ViewVisibility.show(binding.viewSeparatorCustomDates)
        } else {
            ViewVisibility.hide(binding.pointsSlider)
            ViewVisibility.hide(binding.rangePointsFilterTitle)
            ViewVisibility.hide(binding.rangePointsFilterSubtitle)
            ViewVisibility.hide(binding.viewSeparatorCustomDates)
        }
    }

    /**
     * Unchecks the type, status and date radio groups. onCreate calls this before initViews, so
     * only restored values end up checked.
     */
    private fun clearSelections() {
        with(binding) {
            pointsFilterRadio.clearCheck()
            statusFilterRadio.clearCheck()
            rangeDatesFilterRadio.clearCheck()
        }
    }

    /**
     * Puts the thumbs back on the bounds. buildFilterModel then records a disabled slider, and
     * countActiveFilters does not count it.
     */
    private fun resetSlider() {
        binding.pointsSlider.values = listOf(binding.pointsSlider.valueFrom, binding.pointsSlider.valueTo)
    }

    /**
     * Row 0 is the earliest month in the start list and the latest month in the end list, so this
     * selects the widest range.
     */
    private fun resetSpinners() {
        with(binding) {
            spinnerStartCustomDate.setSelection(0)
            spinnerEndCustomDate.setSelection(0)
        }
    }

    private fun setupDateSpinners() {
        // A movement with a missing or unparseable date counts as the current moment, which can
        // stretch the month range up to now.
        val dates = getPointsList().pointsList?.map {
            it.date?.let { date -> parseDateOrNull(date) } ?: Date()
        }?.sorted()

        val startDate = dates?.firstOrNull()
        val endDate = dates?.lastOrNull()

        // The start spinner lists months in ascending order and the end spinner in descending
        // order. For movements dated mid-January and early March, the start list is Jan, Feb, Mar
        // and the end list is Mar, Feb, Jan.
        val months = getMonthsBetween(startDate, endDate).sorted()
        val reversedMonths = months.sortedDescending()

        // The listeners index into these same lists, so a position reported by a spinner always
        // matches the row shown in its adapter.
        val startFormatted = months.map { it.formatMonthYear() }.filterNotNull()
        val endFormatted = reversedMonths.map { it.formatMonthYear() }.filterNotNull()

        val startAdapter = ArrayAdapter(
            this,
            R.layout.row_spinner_dropdown_v2,
            startFormatted.map { it.capitalize() }
        )
        startAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerStartCustomDate.adapter = startAdapter
        binding.spinnerStartCustomDate.setSelection(0)
        binding.spinnerStartCustomDate.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                this@PointsFilterActivity.startDate = (startFormatted[position]).parseMonthYear()
                startSpinnerPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        val endAdapter = ArrayAdapter(
            this,
            R.layout.row_spinner_dropdown_v2,
            endFormatted.map { it.capitalize() }
        )
        endAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerEndCustomDate.adapter = endAdapter
        binding.spinnerEndCustomDate.setSelection(0)
        binding.spinnerEndCustomDate.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Uses the last day of the month, so every movement in the chosen end month falls
                // inside the range.
                this@PointsFilterActivity.endDate = (endFormatted[position]).parseMonthYearToLastDay()
                endSpinnerPosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Steps month by month from the first day of startDate's month and stops at the first month
     * start after endDate. For 20 Jan to 5 Mar this gives 1 Jan, 1 Feb and 1 Mar. A null start
     * returns an empty list; in setupDateSpinners the end is non-null whenever the start is, since
     * both come from the same list.
     */
    private fun getMonthsBetween(startDate: Date?, endDate: Date?): List<Date> {
        val result = mutableListOf<Date>()
        val cal = Calendar.getInstance()
        cal.time = startDate ?: return result
        // The time of day from startDate is kept; only the day is moved to the first of the month.
        cal.set(Calendar.DAY_OF_MONTH, 1)

        while (!cal.time.after(endDate)) {
            result.add(cal.time)
            cal.add(Calendar.MONTH, 1)
        }

        return result
    }

    /**
     * Each fixed-range radio only hides the custom spinners. Its range is read later from the
     * checked state in buildFilterModel.
     */
    private fun setupDateRadioListeners() {
        with(binding) {
            radioRangeDatesLastMonth.setOnClickListener { onDateRangeOneClick(it) }
            radioRangeDatesThreeMonths.setOnClickListener { onDateRangeTwoClick(it) }
            radioRangeDatesSixMonths.setOnClickListener { onDateRangeThreeClick(it) }
            radioRangeDatesTwelveMonths.setOnClickListener { onDateRangeFourClick(it) }
            radioRangeDatesCustom.setOnClickListener {
                onCustomRangeClick(
                    it
                )
            }
        }
    }

    private fun onDateRangeOneClick(view: View) {
        setCustomDateVisible(false)
    }

    private fun onDateRangeTwoClick(view: View) {
        setCustomDateVisible(false)
    }

    private fun onDateRangeThreeClick(view: View) {
        setCustomDateVisible(false)
    }

    private fun onDateRangeFourClick(view: View) {
        setCustomDateVisible(false)
    }

    /**
     * Checking the custom radio rebuilds both spinner adapters through restoreDateSpinners and
     * reselects the stored positions.
     */
    private fun onCustomRangeClick(view: View) {
        if (binding.radioRangeDatesCustom.isChecked) {
            setCustomDateVisible(true)
            restoreDateSpinners()
        } else {
            setCustomDateVisible(false)
        }
    }

    /**
     * enabled is captured once from the stored model when the listeners are set up. Later slider
     * moves do not update it.
     */
    private fun setupTypeRadioListeners() {
        val filterSliderState = getFiltersModel().sliderFilter
        val enabled = filterSliderState?.enabled
        with(binding) {
            radioPointsRedeemed.setOnClickListener { onNegativePointsClick(enabled, it) }
            radioPointsEarned.setOnClickListener { onPositivePointsClick(enabled, it) }
        }
    }

    /**
     * A movement counts as redeemed when the text form of its points contains a minus sign. Null
     * points print as "null" and so count as earned.
     */
    private fun onNegativePointsClick(enabled: Boolean?, view: View) {
        // Re-shows the status chips, because selecting earned hides them.
        updateStatusRadios()
        val negativePoints = getPointsList().pointsList?.filter {
            it.points.toString().contains("-")
        }?.filterNotNull() ?: emptyList()

        if (negativePoints.size <= 1) {
            setSliderVisible(visible = false)
        } else {
            setSliderVisible(visible = true)

            // The bounds are magnitudes. For points -10, -50 and -200, the max -10 gives minVal 10
            // and the min -200 gives maxVal 200.
            val minVal = -(negativePoints.maxOfOrNull { it.points ?: 0 } ?: 0)
            val maxVal = -(negativePoints.minOfOrNull { it.points ?: 0 } ?: 0)

            applySliderFilter(
                PointsFilterModel.SliderFilter(
                    enabled,
                    minVal,
                    maxVal,
                    minVal,
                    maxVal
                )
            )
        }
    }

    /**
     * Selecting earned clears and hides the status chips, so buildFilterModel sees no checked
     * status for this type.
     */
    private fun onPositivePointsClick(enabled: Boolean?, view: View) {
        clearStatusChips()
        binding.statusFilterRadio.clearCheck()
        setStatusFilterVisible(visible = false)
        val positivePoints = getPointsList().pointsList?.filter {
            !it.points.toString().contains("-")
        }?.filterNotNull() ?: emptyList()

        if (positivePoints.size <= 1) {
            setSliderVisible(visible = false)
        } else {
            setSliderVisible(visible = true)

            // minBy and maxBy return the items themselves. If the chosen item has null points, the
            // bound becomes null and applySliderFilter falls back to 0 or 100.
            val minVal = positivePoints.minByOrNull { it.points ?: 0 }?.points
            val maxVal = positivePoints.maxByOrNull { it.points ?: 0 }?.points

            applySliderFilter(
                PointsFilterModel.SliderFilter(
                    enabled,
                    minVal,
                    maxVal,
                    minVal,
                    maxVal
                )
            )
        }
    }

    /**
     * Hides the slider only when the bounds are equal and enabled is explicitly false; a null
     * enabled still shows it. Missing values default to 0..100 for the bounds and 0 for the
     * selection.
     */
    private fun applySliderFilter(filter: PointsFilterModel.SliderFilter) {
        if (filter.minValue == filter.maxValue && filter.enabled == false) {
            setSliderVisible(false)
            return
        }

        val maxValue = filter.maxValue?.toFloat() ?: 100f
        val minValue = filter.minValue?.toFloat() ?: 0f
        val selectedFrom = filter.selectedFrom?.toFloat() ?: 0f
        val selectedTo = filter.selectedTo?.toFloat() ?: 0f

        val restoreSlider = getFiltersModel().sliderFilter

        // The stored selection is used whenever the Intent model carries a slider. Otherwise the
        // thumbs start at the bounds. For example, (null, 10, 200, 40, 120) with a stored slider
        // gives thumbs at 40 and 120 and the label "desde 40 hasta 120 puntos".
        val initialFrom = if (restoreSlider != null) selectedFrom else minValue
        val initialTo = if (restoreSlider != null) selectedTo else maxValue

        with(binding) {
            pointsSlider.values = listOf(initialFrom, initialTo)
            rangePointsFilterSubtitle.text =
                "desde ${initialFrom.toInt()} hasta ${initialTo.toInt()} puntos"
            pointsSlider.valueFrom = minValue
            pointsSlider.valueTo = maxValue
            // Keeps the subtitle in step with the thumbs while the user drags them.
            pointsSlider.addOnChangeListener { slider, _, _ -> updateSliderLabel(slider) }
        }
    }

    /**
     * Bounds come from the absolute values of all movements, with null counted as 0. Points 30,
     * -80 and null give the magnitudes 30, 80 and 0, so the range is 0..80. The stored selection
     * is used only when the stored slider is enabled; otherwise the full range is selected.
     */
    private fun updateSliderRange() {
        val currentFilter = getFiltersModel().sliderFilter
        val enabled = currentFilter?.enabled

        val points = getPointsList().pointsList?.map { abs(it.points ?: 0) }
        val minVal = points?.minOrNull()
        val maxVal = points?.maxOrNull()
        val selectedStart = if (enabled == true) currentFilter?.selectedFrom ?: 0 else minVal
        val selectedEnd = if (enabled == true) currentFilter?.selectedTo ?: 0 else maxVal

        // The slider is hidden only when every value is 0 and the stored slider is explicitly
        // disabled, for example when all points are 0 or null.
        if (minVal == 0 && maxVal == 0 && selectedStart == 0 && selectedEnd == 0 && enabled == false) {
            setSliderVisible(false)
        } else {
            applySliderFilter(
                PointsFilterModel.SliderFilter(
                    enabled,
                    minVal,
                    maxVal,
                    selectedStart,
                    selectedEnd
                )
            )
        }
    }

    /**
     * Applies the type, status, date and slider criteria one after another, then sorts the result
     * by date. A null type keeps both signs, and a null status keeps every movement.
     */
    private fun filterPoints(filter: PointsFilterModel): List<PointsListModel> {
        val origin = getPointsList()
        val filtered = origin.pointsList.orEmpty().filter { item ->
            when (filter.pointsType) {
                0 -> item.points.toString().contains("-")
                1 -> !item.points.toString().contains("-")
                else -> true
            }
        }.filter { item ->
            filter.statusFilter?.status?.let { item.status == it } ?: true
        }.filter { item ->
            val dateStringValue = item.date

            val range = filter.dateFilter

            // The DateFilter endpoints are passed to isBetween in whichever order puts the earlier
            // date first, so a custom end month before the start month still matches.
            if (range != null) {
                val filterStart = range.startDate
                val filterEnd = range.endDate

                val isReverse =
                    filterEnd != null && filterEnd.after(filterStart)

                val date = dateStringValue?.let { parseDateOrNull(it) }

                when {
                    // Movements without a parseable date are always dropped, with or without a
                    // date filter.
                    dateStringValue == null || date == null -> false
                    isReverse -> date.isBetween(filterStart, filterEnd)
                    else -> date.isBetween(filterEnd, filterStart)
                }
            } else {
                val date = dateStringValue?.let { parseDateOrNull(it) }
                // Without a date filter, each movement is checked against a window from checkDate,
                // which is built from toEpoch of today, up to today.
                val checkDate = parseDateOrNull(toEpoch(parseDateOrNull(today())).toString())
                val today = parseDateOrNull(today())

                when {
                    dateStringValue == null || date == null -> false
                    else -> date.isBetween(checkDate, today)
                }
            }
        }

        val slider = filter.sliderFilter

        // An untouched (or hidden) slider narrows nothing: it spans the movements' range.
        if (slider?.enabled != true) {
            return sortPoints(filtered)
        }

        // Earned movements match by their raw value, and redeemed movements match by their negated
        // value, so both compare against the same magnitude range. With a selection of 10..200,
        // both +50 and -50 are kept, in their respective lists.
        val positiveFiltered = filtered.filter { item ->
            val points = item.points ?: return@filter false
            // The non-null assertions rely on an enabled slider always carrying a selection, which
            // buildFilterModel guarantees whenever it sets enabled to true.
            points >= filter.sliderFilter?.selectedFrom!! && points <= filter.sliderFilter?.selectedTo!!
        }

        val negativeFiltered = filtered.filter { item ->
            val negPoints = -(item.points ?: return@filter false)
            negPoints >= filter.sliderFilter?.selectedFrom!! && negPoints <= filter.sliderFilter?.selectedTo!!
        }

        val result = when (filter.pointsType) {
            1 -> positiveFiltered
            0 -> negativeFiltered
            else -> positiveFiltered + negativeFiltered
        }

        return sortPoints(result)
    }

    /**
     * Compares the raw date strings, newest first. Because the arguments are swapped, movements
     * with a null date sort last.
     */
    private fun sortPoints(filter: List<PointsListModel>): List<PointsListModel> {
        return filter.sortedWith(DateDescComparator())
    }

    /**
     * Reads the extra again on every call. The fallback has a count of 0, null type, status and
     * date, and the same disabled all-zero slider that buildFilterModel writes for an untouched
     * slider.
     */
    private fun getFiltersModel(): PointsFilterModel {
        return intent.getParcelableExtra<PointsFilterModel>("currentPointsFiltersModel") ?: PointsFilterModel(
            0,
            null,
            null,
            null,
            PointsFilterModel.SliderFilter(
                false,
                0,
                0,
                0,
                0
            )
        )
    }

    private fun setCustomDateVisible(visible: Boolean) {
        if (visible) {
            ViewVisibility.show(binding.startCustomDateFilterTitle)
            ViewVisibility.show(binding.endCustomDateFilterTitle)
            ViewVisibility.show(binding.spinnerStartCustomDate)
            ViewVisibility.show(binding.spinnerEndCustomDate)
            ViewVisibility.show(binding.viewSeparatorRangeDates)
            // Posted so the scroll runs after the layout pass has made the newly shown spinners
            // measurable.
            binding.scrollView.post { scrollDown() }
        } else {
            ViewVisibility.hide(binding.startCustomDateFilterTitle)
            ViewVisibility.hide(binding.endCustomDateFilterTitle)
            ViewVisibility.hide(binding.spinnerStartCustomDate)
            ViewVisibility.hide(binding.spinnerEndCustomDate)
            ViewVisibility.hide(binding.viewSeparatorRangeDates)
        }
    }

    private fun scrollDown() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * These date type codes match the ones buildFilterModel writes. Setting isChecked does not
     * fire the click listeners, so the custom case shows and restores the spinners itself.
     */
    private fun restoreDateRadio() {
        val dateType = getFiltersModel().dateFilter?.type
        when (dateType) {
            0 -> binding.radioRangeDatesLastMonth.isChecked = true
            1 -> binding.radioRangeDatesThreeMonths.isChecked =
                true

            2 -> binding.radioRangeDatesSixMonths.isChecked = true
            3 -> binding.radioRangeDatesTwelveMonths.isChecked =
                true

            4 -> {
                binding.radioRangeDatesCustom.isChecked = true
                setCustomDateVisible(true)
                restoreDateSpinners()
            }

            else -> setCustomDateVisible(false)
        }
    }

    /**
     * Rebuilds both adapters first, so the stored positions are applied to freshly populated
     * spinners.
     */
    private fun restoreDateSpinners() {
        setupDateSpinners()
        val spinnerPositions = getFiltersModel().dateFilter
        spinnerPositions?.let {
            binding.spinnerStartCustomDate.setSelection(spinnerPositions.startSpinnerPosition)
            binding.spinnerEndCustomDate.setSelection(spinnerPositions.endSpinnerPosition)
        }
    }

    /**
     * Resets only the widgets. Nothing is returned to the caller until done is pressed, and the
     * status and slider groups keep their current visibility.
     */
    private fun onResetClick(view: View) {
        clearSelections()
        clearStatusChips()
        resetSpinners()
        resetSlider()
    }

    private fun onApplyClick(view: View) {
        applyFilters()
    }

    private fun clearStatusChips() {
        binding.statusFilterRadio.clearCheck()
        // Looks up chips whose tag equals each movement's status and unchecks them, in addition to
        // clearing the whole group.
        getPointsList().pointsList?.forEach {
            it.status?.let { status ->
                binding.statusFilterRadio.findViewWithTag<Chip>(status)?.isChecked = false
            }
        }
    }

    private fun setStatusFilterVisible(visible: Boolean) {
        if (visible) {
            ViewVisibility.show(binding.statusFilterTitle)
            ViewVisibility.show(binding.statusFilterRadio)
            ViewVisibility.show(binding.viewSeparatorStatus)
        } else {
            ViewVisibility.hide(binding.statusFilterTitle)
            ViewVisibility.hide(binding.statusFilterRadio)
            ViewVisibility.hide(binding.viewSeparatorStatus)
        }
    }

    private fun getPointsList(): PointModel {
        // A missing extra yields an empty PointModel, whose null list the callers treat as having
        // no movements.
        return intent.getParcelableExtra<PointModel>("currentPointsList") ?: PointModel()
    }

    private fun buildFilterModel(): PointsFilterModel {
        // Any radio state other than redeemed or earned gives a null type, which filterPoints
        // treats as keeping both signs.
        val type = when {
            binding.radioPointsRedeemed.isChecked -> 0
            binding.radioPointsEarned.isChecked -> 1
            else -> null
        }

        // The first checked chip in this fixed order wins. The codes must stay in step with
        // updateStatusRadios.
        val status = when {
            binding.radioStatusNew.isChecked -> 0
            binding.radioStatusPreparation.isChecked -> 1
            binding.radioStatusTransit.isChecked -> 2
            binding.radioStatusDelivered.isChecked -> 3
            binding.radioStatusIncidents.isChecked -> 4
            binding.radioStatusError.isChecked -> 5
            binding.radioStatusCanceled.isChecked -> 6
            binding.radioStatusNotAvailable.isChecked -> 7
            else -> null
        }

        // Fixed ranges are computed relative to today when the filter is applied. The custom range
        // uses the spinner-held dates and positions, so the spinners can be restored on the next
        // launch.
        dateFilter = when {
            binding.radioRangeDatesLastMonth.isChecked -> PointsFilterModel.DateFilter(
                0,
                parseDateOrNull(monthsAgo(1)),
                parseDateOrNull(today())
            )

            binding.radioRangeDatesThreeMonths.isChecked -> PointsFilterModel.DateFilter(
                1,
                parseDateOrNull(monthsAgo(3)),
                parseDateOrNull(today())
            )

            binding.radioRangeDatesSixMonths.isChecked -> PointsFilterModel.DateFilter(
                2,
                parseDateOrNull(monthsAgo(6)),
                parseDateOrNull(today())
            )

            binding.radioRangeDatesTwelveMonths.isChecked -> PointsFilterModel.DateFilter(
                3,
                parseDateOrNull(monthsAgo(12)),
                parseDateOrNull(today())
            )

            binding.radioRangeDatesCustom.isChecked -> PointsFilterModel.DateFilter(
                4,
                startDate,
                endDate,
                startSpinnerPosition,
                endSpinnerPosition
            )

            else -> null
        }

        val slider = binding.pointsSlider

        // Enabled only when the slider is visible and a truncated thumb differs from its truncated
        // bound. With bounds 10..200 and thumbs at 10.4 and 199.9, the comparisons are 10 vs 10
        // and 199 vs 200, so the slider counts as moved.
        if (slider.visibility == View.VISIBLE) {
            if (slider.valueFrom.toInt() != slider.values[0].toInt() || slider.valueTo.toInt() != slider.values[1].toInt()) {
                sliderFilter = PointsFilterModel.SliderFilter(
                    true,
                    slider.valueFrom.toInt(),
                    slider.valueTo.toInt(),
                    slider.values[0].toInt(),
                    slider.values[1].toInt()
                )
            } else {
                sliderFilter = PointsFilterModel.SliderFilter(
                    false,
                    0,
                    0,
                    0,
                    0
                )
            }
        } else {
            sliderFilter = PointsFilterModel.SliderFilter(
                false,
                0,
                0,
                0,
                0
            )
        }

        // Always non-null, even with no chip checked; in that case the inner status is null, and
        // countActiveFilters checks that inner value.
        val filterStatus = PointsFilterModel.StatusFilter(
            status,
            false
        )

        // This model, with a count of 0, exists only so countActiveFilters can inspect it. The
        // returned model is rebuilt with the computed count.
        val filterObj = PointsFilterModel(
            0,
            type,
            filterStatus,
            dateFilter,
            sliderFilter
        )

        val count = countActiveFilters(filterObj)

        return PointsFilterModel(
            count,
            type,
            PointsFilterModel.StatusFilter(
                status,
                false
            ),
            dateFilter,
            sliderFilter
        )
    }

    /**
     * Type, status and date each add one when set. The slider adds one only when it is visible and
     * moved, and that is judged from the widget itself, not from the model. For example, earned
     * type plus the last three months with an untouched slider gives 2.
     */
    private fun countActiveFilters(model: PointsFilterModel): Int {
        var count = 0
        if (model.pointsType != null) count++
        if (model.statusFilter?.status != null) count++
        if (model.dateFilter != null) count++

        if (model.sliderFilter != null) {
            if (binding.pointsSlider.visibility == View.VISIBLE) {
                if (binding.pointsSlider.values[0].toInt() == binding.pointsSlider.valueFrom.toInt() &&
                    binding.pointsSlider.values[1].toInt() == binding.pointsSlider.valueTo.toInt()
                ) {
                    return count // no suma el slider al contador
                } else {
                    count++
                }
            }
        }

        return count
    }

    /**
     * restoreFilters runs before the type listeners are attached, and restoreDateRadio runs before
     * restoreDateSpinners. The spinners are built even when the custom range is hidden, so their
     * positions are ready if custom is checked later.
     */
    private fun initViews() {
        restoreFilters()
        setupTypeRadioListeners()
        updateStatusRadios()
        restoreDateRadio()
        setupDateRadioListeners()
        restoreDateSpinners()
        with(binding) {
            refreshButton.setOnClickListener { onResetClick(it) }
            doneButton.setOnClickListener { onApplyClick(it) }
        }
    }

    /**
     * Totals are split by the minus sign in the text form of each value, and the redeemed total
     * keeps its sign. For +30, -20 and -5, the earned total is 30 and the redeemed total is -25.
     */
    private fun applyFilters() {
        val filterModel = buildFilterModel()
        val filtered = filterPoints(filterModel)

        val totalPositivePoints = filtered.sumOf { item ->
            val p = item.points ?: 0
            if (!item.points.toString().contains("-")) p else 0
        }

        val totalNegativePoints = filtered.sumOf { item ->
            val p = item.points ?: 0
            if (item.points.toString().contains("-")) p else 0
        }

        val pointLocalCurrent = getPointsList()

        // Without a date filter or an endpoint, the reported range falls back to firstDayOfYear
        // through today.
        val initDate = filterModel.dateFilter?.startDate?.let {
            it.formatApiDate()
        } ?: firstDayOfYear()

        val endDate = filterModel.dateFilter?.endDate?.let {
            it.formatApiDate()
        } ?: today()

        val responseFormattedDate = RangeModel(initDate, endDate)

        // Copies the identifying and descriptive fields from the incoming model, and replaces the
        // range, the two totals and the list with the filtered values.
        val newPointsSummary = PointModel(
            false,
            pointLocalCurrent.infoText,
            pointLocalCurrent.id,
            pointLocalCurrent.sfId,
            pointLocalCurrent.name,
            responseFormattedDate,
            pointLocalCurrent.totalPoints,
            totalPositivePoints,
            totalNegativePoints,
            pointLocalCurrent.pointsExpirationDetails,
            filtered
        )

        val resultIntent = Intent()
        resultIntent.putExtra("extra_points_model_result", filterModel)
        resultIntent.putExtra("extra_point_local_filtered", newPointsSummary)
        // Returns both the filter model and the rebuilt summary in one result Intent, then closes
        // the screen.
        setResult(3017, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PointsFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // Both optional groups start hidden and all radio groups start unchecked, so only what
        // initViews restores ends up visible or selected.
        setCustomDateVisible(false)
        setStatusFilterVisible(false)
        clearSelections()
        initViews()
    }

    private class DateDescComparator : Comparator<PointsListModel> {
        override fun compare(o1: PointsListModel, o2: PointsListModel): Int {
            return compareValues(o2.date, o1.date)
        }
    }

    /**
     * Sorts in descending order with nulls last, because the swapped arguments place null after
     * every value.
     */
    private class IntDescComparator : Comparator<Int?> {
        override fun compare(o1: Int?, o2: Int?): Int {
            return compareValues(o2, o1)
        }
    }

    companion object {
        /**
         * These extra keys must match the ones read by getPointsList and getFiltersModel, or the
         * screen falls back to its empty defaults.
         */
        fun getIntent(
            context: Context,
            currentPointsList: PointModel?,
            currentPointsFilterModel: PointsFilterModel
        ): Intent {
            val intent = Intent(context, PointsFilterActivity::class.java)
            intent.putExtra("currentPointsList", currentPointsList)
            intent.putExtra("currentPointsFiltersModel", currentPointsFilterModel)
            return intent
        }

        /** The range slider's change handler, as PointsFilterSliderListener forwards it. */
        @JvmStatic
        fun onSliderChanged(activity: PointsFilterActivity, slider: RangeSlider, value: Float, fromUser: Boolean) =
            activity.updateSliderLabel(slider)
    }
}
