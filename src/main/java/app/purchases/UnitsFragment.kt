/*
 * Shows one drink's purchased liters per month as a combined chart, with bars for the current year
 * and a line for the previous year, plus a filter dialog for year and format. newInstance packs
 * the arguments into a Bundle, and onViewCreated reads them back, attaches the presenter and asks
 * it for the data. The presenter then drives the screen through the MonthlySummaryView callbacks:
 * loading, drink name, year range, yearly purchases, top growth month, no data and empty state.
 * Filter choices update the fields selectedOption, selectedFormatId and selectedFilterLabel and
 * are passed on to the presenter, while updateFilterBadge refreshes the badge and the year title.
 * presenter must be assigned before onViewCreated runs.
 */
package app.purchases

import app.ui.common.BaseFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.model4.SearchFilters
import app.summary.MonthlySummary
import app.view.ext.applyChange
import app.view.ext.getAppColor
import app.view.ext.getFont
import app.view.ext.hide
import app.view.ext.show
import chart.PurchasesGraphMarkerView
import com.github.mikephil.charting.charts.CombinedChart
import es.pelrevia.rentabilibar.R
import java.text.SimpleDateFormat
import java.util.Calendar

class UnitsFragment : BaseStatsFragment(), MonthlySummaryView {

    /**
     * Assigned from outside before onViewCreated, which calls it without checking; onDetach checks
     * isInitialized before using it.
     */
    lateinit var presenter: MonthlySummaryPresenter

    /**
     * Currently selected year; 0 means none and is ignored by the dialog callback and the badge
     * logic.
     */
    private var selectedOption: Int = 0
    private var selectedFormatId: Int? = null
    /**
     * Copied from selectedOption in updateFilterBadge and after a year pick; trackPageView sends
     * it as the query period.
     */
    private var selectedQuantity: Int? = null
    private var selectedFilterLabel: String? = null
    private var onYearSelected: (Int) -> Unit = {}
    private var onFormatSelected: (SearchFilters.UnitType) -> Unit = {}
    private var formats: List<SearchFilters.FormatModel> = emptyList()
    private var canFilterByFormat: Boolean = true
    /**
     * Replaced by showDrinkName and sent, normalized, as the analytics category.
     */
    private var drinkName: String = "Ver todo"

    fun setOnYearSelected(callback: (Int) -> Unit) {
        onYearSelected = callback
    }

    fun setOnFormatSelected(callback: (SearchFilters.UnitType) -> Unit) {
        onFormatSelected = callback
    }

    fun trackPageView() {
        // Skips logging when the fragment is not attached to an activity.
        val activity = activity ?: return
        AnalyticsTracker.logScreenView(
            activity,
            screenTitle = "mis-consumos - listado",
            screenModal = "/mis-consumos/mensuales",
            reference = "/mis-consumos/listado",
            params = bundleOf(
                AnalyticsKeys.getKeyCategory() to AnalyticsEncoder.normalizeKey(drinkName),
                AnalyticsKeys.getKeyQueryPeriod() to selectedQuantity.toString(),
                AnalyticsKeys.getKeyPageFilters() to selectedFilterLabel,
            ),
        )
    }

    companion object {

        fun newInstance(
            drinkCode: String,
            drinkName: String,
            drinkLabel: String,
            drinkFormat: SearchFilters.UnitType,
            localId: String,
            currentSearchYear: Int,
            minSearchYear: Int,
            maxSearchYear: Int,
            canFilterByFormat: Boolean,
            formats: List<SearchFilters.FormatModel>,
        ): UnitsFragment {
            // The keys written here must match the ones onViewCreated reads with !!, or that read
            // throws; drinkCode is stored under "drinkType".
            val fragment = UnitsFragment()
            val args = Bundle()
            args.putString("drinkType", drinkCode)
            // The enum is stored by its ordinal, so reordering UnitType changes the meaning of
            // stored values.
            args.putInt("drinkFormat", drinkFormat.ordinal)
            args.putString("drinkName", drinkName)
            args.putString("drinkLabel", drinkLabel)
            args.putString("localId", localId)
            args.putInt("currentSearchYear", currentSearchYear)
            args.putInt("minSearchYear", minSearchYear)
            args.putInt("maxSearchYear", maxSearchYear)
            args.putBoolean("canFilterByFormat", canFilterByFormat)
            args.putParcelableArray("formats", formats.toTypedArray())
            fragment.arguments = args
            return fragment
        }

        // Labels the x axis with the Spanish month initials (1 = January).
        private class MonthAxisFormatter : z6.e_2() {
            /**
             * Maps x values 1.0 to 12.0 to month initials and prints any other value as its float
             * text, for example 13.0 becomes "13.0".
             */
            override fun d(value: Float): String {
                return when (value) {
                    1.0f -> "E"
                    2.0f -> "F"
                    3.0f -> "M"
                    4.0f -> "A"
                    5.0f -> "M"
                    6.0f -> "J"
                    7.0f -> "J"
                    8.0f -> "A"
                    9.0f -> "S"
                    10.0f -> "O"
                    11.0f -> "N"
                    12.0f -> "D"
                    else -> value.toString()
                }
            }
        }
    }

    // Returns true when there is no context and nothing was drawn.
    private fun setupChart(
        currentPurchases: List<MonthlySummary.MonthData>,
        previousPurchases: List<MonthlySummary.MonthData>,
        currentYear: Int,
        previousYear: Int,
    ): Boolean {
        // With no context nothing is built, and the true result makes showYearlyPurchases stop
        // before showing any layout.
        context ?: return true

        // Pairs the two lists by position and keys the marker data by month number, so
        // previousPurchases needs at least as many elements as currentPurchases, or get throws; a
        // repeated monthNumber keeps the last pair.
        val pointDataMap = currentPurchases.withIndex()
            .associate { (index, current) ->
                val previous = previousPurchases.get(index)
                current.monthNumber to PurchasesGraphMarkerView.PointData(
                    curYear = current.liters,
                    prevYear = previous.liters,
                    variation = current.growthPercentage,
                )
            }
        // The marker receives both years and the per-month point map, so values shown on tap come
        // from pointDataMap rather than from the chart entries.
        val marker = PurchasesGraphMarkerView(requireContext(), currentYear, previousYear, pointDataMap)
        val barData = createBarData(currentYear, currentPurchases)
        val combinedData = y6.k_2()

        combinedData.H(barData)
        combinedData.I(createLineData(previousYear, previousPurchases))

        // The chart may be missing if the view is gone, so every configuration step below is
        // null-safe.
        val chart = view?.findViewById<CombinedChart?>(R.id.unit_month_grow_graph)

        chart?.getLegend()?.run {
            g(true)
            I(x6.e_2.c_2.SQUARE)
            J(17.0f)
            P(14.0f)
            N(x6.e_2.f_2.TOP)
            L(x6.e_2.d_2.CENTER)
            M(x6.e_2.e_3.HORIZONTAL)
            O(true)
            j(getFont("fonts/Pelrevia-Bold.ttf"))
            h(getAppColor(R.color.outerSpace))
            K(10.0f)
            i(12.0f)
        }

        chart?.axisRight?.g(false)

        chart?.axisLeft?.run {
            g(true)
            G(true)
            H(getAppColor(R.color.silver))
            j(getFont("fonts/Pelrevia-Regular.ttf"))
            i(11.0f)
            h(getAppColor(R.color.darkJungleGreen))
            F(0.0f)
        }

        chart?.xAxis?.run {
            g(true)
            J(barData.z() / 2)
            K(barData.z() / 2)
            I(12)
            P(x6.i_2.a_2.BOTTOM)
            G(true)
            H(getAppColor(R.color.silver))
            j(getFont("fonts/Pelrevia-Regular.ttf"))
            i(11.0f)
            h(getAppColor(R.color.darkJungleGreen))
            L(MonthAxisFormatter())
        }

        chart?.getDescription()?.g(false)

        // The marker is linked to the chart before data is set; bars are drawn first so the
        // previous-year line stays on top of them.
        if (chart != null) {
            marker.setChartView(chart)

            chart.setDrawOrder(arrayOf(CombinedChart.a_2.BAR, CombinedChart.a_2.LINE))
            chart.setData(combinedData)
            chart.setTouchEnabled(true)
            chart.setPinchZoom(false)
            chart.setScaleEnabled(false)
            chart.setMarker(marker)
            chart.setDoubleTapToZoomEnabled(false)
            chart.setExtraTopOffset(20.toFloat())
            chart.invalidate()
        }

        // False means the chart was built, even if the chart view itself was not found.
        return false
    }

    private fun createBarData(currentYear: Int, purchases: List<MonthlySummary.MonthData>): y6.a_2 {
        // Each month becomes an entry with x = monthNumber and y = liters, for example month 3
        // with 120 liters gives (3.0, 120.0); the year string is the data set label.
        val entries = purchases.map { purchase ->
            y6.c_2(purchase.monthNumber.toFloat(), purchase.liters.toFloat())
        }
        val dataSet: y6.f_2<y6.c_2> = y6.b_2(entries, currentYear.toString())

        dataSet.K0(getAppColor(R.color.roseMadder))
        dataSet.J(false)

        dataSet.d0(getAppColor(R.color.davy_grey))
        dataSet.Y(getFont("fonts/Pelrevia-Bold.ttf"))
        dataSet.x(12.0f)
        dataSet.N0(true)

        val barData = y6.a_2()
        barData.a(dataSet)

        return barData
    }

    private fun createLineData(previousYear: Int, purchases: List<MonthlySummary.MonthData>): y6.n_2 {
        // Uses the same x/y mapping as createBarData, so both years line up on the same month
        // positions.
        val entries = purchases.map { purchase ->
            y6.c_2(purchase.monthNumber.toFloat(), purchase.liters.toFloat())
        }

        val color = getAppColor(R.color.cadet)
        val dataSet = y6.o_2(entries, previousYear.toString())

        dataSet.K0(color)
        dataSet.U0(0.5f)
        dataSet.Y0(2.5f)
        dataSet.W0(color)
        dataSet.X0(color)
        dataSet.Z0(y6.o_2.a_2.CUBIC_BEZIER)
        dataSet.J(false)

        dataSet.d0(getAppColor(R.color.white))
        dataSet.Y(getFont("fonts/Pelrevia-Bold.ttf"))
        dataSet.x(12.0f)
        dataSet.N0(false)

        val lineData = y6.n_2()
        lineData.a(dataSet)

        return lineData
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_purchases_summary_monthly
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any pending request only if the presenter was ever injected, since reading an
        // uninitialized lateinit throws.
        if (::presenter.isInitialized) {
            presenter.cancelRequest()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before the request starts, so presenter callbacks have a target.
        presenter.attachView(this)

        val args = requireArguments()
        // Throws if the "formats" array is missing, so the fragment must be created through
        // newInstance.
        formats = args.getParcelableArray("formats")!!.map { it as SearchFilters.FormatModel }

        // The three year arguments fill selectedMonth, prevYear and currentYear in that order; the
        // canFilterByFormat flag is passed as shouldValidateDrinkType.
        presenter.getSalesInformation(
            localId = args.getString("localId")!!,
            drinkCode = args.getString("drinkType")!!,
            drinkName = args.getString("drinkName")!!,
            drinkLabel = args.getString("drinkLabel")!!,
            selectedMonth = args.getInt("currentSearchYear"),
            prevYear = args.getInt("minSearchYear"),
            currentYear = args.getInt("maxSearchYear"),
            shouldValidateDrinkType = args.getBoolean("canFilterByFormat"),
        )
    }

    private fun clearChart() {
        // Called before each redraw in showYearlyPurchases and when the graph layout is tapped.
        view?.findViewById<CombinedChart?>(R.id.unit_month_grow_graph)?.m(null)
    }

    private fun onGraphLayoutClick(fragment: UnitsFragment, view: View) {
        fragment.clearChart()
    }

    override fun setCanFilterByFormat(canFilter: Boolean) {
        canFilterByFormat = canFilter
    }

    override fun setYearRange(currentYear: Int, minYear: Int, maxYear: Int) {
        // Lists the years from newest to oldest, for example current 2024 and min 2022 give
        // "2024", "2023", "2022"; the list is empty if minYear is greater than currentYear.
        selectedOption = currentYear
        val yearsOptions = mutableListOf<String>()

        for (year in currentYear downTo minYear) {
            yearsOptions.add(year.toString())
        }

        updateFilterBadge(currentYear)

        // Uses view!!, so this callback must arrive while the view exists; the listener captures
        // currentYear as the reference year for later badge updates.
        val filtersButton = view!!.findViewById<android.view.View>(R.id.btn_filter)
        filtersButton.setOnClickListener { view -> showFilterDialog(this, yearsOptions, currentYear, view) }
    }

    private fun showFilterDialog(
        fragment: UnitsFragment,
        years: List<String>,
        maxYearCurrent: Int,
        view: View,
    ) {
        // If the fragment is detached, no dialog opens.
        val activity = fragment.activity ?: return

        // A format key not found in formats gives -1, which becomes a null position; when format
        // filtering is off, an empty format list is passed.
        fragment.modalDialog.showFilterDialog(
            act = activity,
            title = fragment.getString(R.string.mypurchases_monthly_filter_title),
            years = years.mapNotNull { it.toIntOrNull() },
            selectedYear = fragment.selectedOption,
            selectedFormatPosition = fragment.formats.indexOfFirst { it.key == fragment.selectedFormatId }.takeIf { it >= 0 },
            formats = if (fragment.canFilterByFormat) fragment.formats else emptyList(),
            onFormatSelected = { selectedFormat ->
                fragment.selectedFormatId = selectedFormat?.key.takeIf { selectedFormat?.name != "Todos" }
                fragment.selectedFilterLabel = selectedFormat?.name
                fragment.presenter.setDrinkType(fragment.selectedFormatId)
                fragment.trackPageView()
            },
            onDateSelected = { selectedYear ->
                if (selectedYear == 0) {
                    // A year of 0 is ignored, and the state and presenter stay unchanged.
                    return@showFilterDialog
                }

                fragment.selectedOption = selectedYear
                fragment.onYearSelected(selectedYear)
                fragment.presenter.setSelectedMonth(selectedYear)
                fragment.updateFilterBadge(maxYearCurrent)
                fragment.selectedQuantity = fragment.selectedOption
            },
        )
    }

    /**
     * maxYearCurrent is the year given to setYearRange, so selecting that year counts as no year
     * filter.
     */
    private fun updateFilterBadge(maxYearCurrent: Int) {
        selectedQuantity = selectedOption

        // Evaluated as (year set and not the reference year) or format set; for example year 2022
        // with reference 2024 shows the badge.
        if (selectedOption != 0 && selectedOption != maxYearCurrent || selectedFormatId != null) {
            val filtersButton = requireView().findViewById<View>(R.id.btn_filter)
            filtersButton.show()

            val badge = filtersButton.findViewById<ConstraintLayout>(R.id.clFilterNumber)
            badge.show()

            val countView = filtersButton.findViewById<TextView>(R.id.unit_filters_number)
            // Shows "2" only when a year is set, a format is set and format filtering is allowed;
            // for example 2022 plus format key 5 gives "2", but the reference year plus a format
            // gives "1".
            val countText = if (selectedOption != 0 && selectedFormatId != null && canFilterByFormat) {
                "2"
            } else {
                "1"
            }

            countView.text = countText
        } else {
            val filtersButton = requireView().findViewById<View>(R.id.btn_filter)
            filtersButton.show()

            val badge = filtersButton.findViewById<ConstraintLayout>(R.id.clFilterNumber)
            badge.hide()
        }

        val currentYearTitle = requireView().findViewById<AppCompatTextView>(R.id.unit_month_current_year_title)
        // The title always shows selectedOption, even when it equals the reference year and the
        // badge is hidden.
        currentYearTitle.text = context?.getString(R.string.myPurchases_monthly_year_title, selectedOption)
    }

    override fun showLoading() {
        view?.findViewById<Group?>(R.id.unit_month_summary_group)?.hide()
        view?.findViewById<ProgressBar?>(R.id.unit_month_summary_loading)?.show()
    }

    override fun showDrinkName(drinkLabel: String, drinkName: String) {
        this.drinkName = drinkName
        view?.findViewById<AppCompatTextView?>(R.id.textPurchasesGraphTitle)?.run {
            // Lowercases the label's first character before inserting it into the title, for
            // example "Cerveza" becomes "cerveza".
            this.text = String.format(
                getString(R.string.myPurchases_monthSummary_title),
                drinkLabel.replaceFirstChar { firstChar -> firstChar.lowercaseChar() },
            )
        }
    }

    override fun showYearlyPurchases(
        currentYear: Int,
        previousYear: Int,
        currentYearPurchases: List<MonthlySummary.MonthData>,
        previousYearPurchases: List<MonthlySummary.MonthData>,
    ) {
        // The previous chart is reset before setupChart builds new data, and again when the graph
        // layout is tapped.
        clearChart()

        val noContext = setupChart(currentYearPurchases, previousYearPurchases, currentYear, previousYear)
        if (noContext) {
            return
        }

        view?.findViewById<ConstraintLayout?>(R.id.unit_month_graph_layout)?.run {
            setOnClickListener { view -> onGraphLayoutClick(this@UnitsFragment, view) }
        }

        // This is the reverse of showEmptyState: it hides the empty layout and shows the graph and
        // growth cards.
        view?.findViewById<android.view.View?>(R.id.unit_month_empty_purchases_layout)?.hide()
        view?.findViewById<ConstraintLayout?>(R.id.unit_month_graph_layout)?.show()
        view?.findViewById<CardView?>(R.id.unit_month_grow_layout)?.show()
    }

    override fun showTopGrowthMonth(topGrowthMonth: MonthlySummary.MonthData) {
        val date = Calendar.getInstance()
        // Day 1 is set first so that changing the month cannot roll over, for example from the
        // 31st into a shorter month; Calendar months start at 0, so monthNumber 3 becomes index 2
        // (March).
        date.set(Calendar.DAY_OF_MONTH, 1)
        date.set(Calendar.MONTH, topGrowthMonth.monthNumber - 1)
        // The month name uses the default locale; its first letter is uppercased and the selected
        // year is appended, for example "march" becomes "March 2023".
        val simpleDateFormat = SimpleDateFormat("MMMM")
        var month = simpleDateFormat.format(date.time)
        view
            ?.findViewById<AppCompatTextView?>(R.id.unit_month_title_detail)
            ?.run {
                this.text = buildString {
                    append(if (month.isNotEmpty()) month[0].uppercaseChar() + month.substring(1) else month)
                    append(" ")
                    append(selectedOption)
                }
            }

        view
            ?.findViewById<AppCompatTextView?>(R.id.unit_month_homologated_purchases)
            ?.applyChange(
                change = topGrowthMonth.growthPercentage,
                upArrow = R.drawable.arrow_up_consum,
                downArrow = R.drawable.arrow_down_consum,
                upTextColor = R.color.northTexasGreen,
                downTextColor = R.color.toast_red,
                showArrow = true,
            )

        // requireView throws if the view is gone, unlike the null-safe lookups around it;
        // showNoData hides the same three elements that are shown here.
        requireView().findViewById<AppCompatTextView>(R.id.textPurchasesGraphTitle).show()

        view?.findViewById<CardView?>(R.id.unit_month_compare_layout)?.show()

        view?.findViewById<ConstraintLayout?>(R.id.unit_month_stats_cards_layout)?.show()
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar?>(R.id.unit_month_summary_loading)?.hide()
    }

    override fun showNoData() {
        view?.findViewById<ConstraintLayout?>(R.id.unit_month_stats_cards_layout)?.hide()

        view?.findViewById<CardView?>(R.id.unit_month_compare_layout)?.hide()

        requireView().findViewById<AppCompatTextView>(R.id.textPurchasesGraphTitle).hide()
    }

    override fun showEmptyState() {
        view?.findViewById<ConstraintLayout?>(R.id.unit_month_graph_layout)?.hide()

        view?.findViewById<CardView?>(R.id.unit_month_grow_layout)?.hide()

        view?.findViewById<android.view.View?>(R.id.unit_month_empty_purchases_layout)?.show()
    }
}
