/*
 * Shows one drink's purchases as a donut chart of percentage per trademark with a colored legend,
 * plus a list of top references and a filter badge for date range and format. onViewCreated reads
 * the arguments written by newInstance, attaches itself to the presenter and asks it for sales
 * information; the presenter then drives the screen through the view methods such as showLoading,
 * showPurchasesByTrademark, showTopReferences and showDateRange. The filter button goes through
 * presenter.showDateRange, which leads back to openDateFilter. The dialog's callbacks feed the
 * chosen format and range into the presenter and into this fragment's own state, which the badge
 * and analytics later read.
 */
package app.purchases

import app.ui.common.BaseFragment
import app.common.today
import app.common.toIsoDateString
import app.common.monthsAgo
import app.common.AnalyticsTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopPurchasesBinding
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.model4.DateRange
import app.model4.SearchFilters.Business
import app.model4.SearchFilters.FormatModel
import app.model4.SearchFilters.UnitType
import app.summary.ChartLegendEntry
import app.summary.PurchaseByTrademark
import app.summary.SummaryItem
import app.view.ext.color
import app.view.ext.hide
import app.view.ext.show
import app.view.ext.typeface
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import es.pelrevia.rentabilibar.R
import summary.ui.ChartLegendAdapter
import summary.ui.TopReferencesAdapter
import java.time.Period
import java.time.ZoneId

/**
 * Acts as the PurchasesByTrademarkView for ByTrademarkSummaryPresenter; the presenter must be
 * assigned from outside before the view is created.
 */
class ColorFormatFragment : BaseStatsFragment(), PurchasesByTrademarkView {

    /**
     * Months covered by the current range, counted as Period months plus one; 3 counts as the
     * default in updateFilterButton, so the date filter is not counted.
     */
    private var rangeMonths = 3

    /**
     * Called with each range picked in the dialog, before the presenter is updated; the default is
     * a no-op.
     */
    private var dateRangeCallback: ((dateRange: DateRange) -> Unit) = { }

    private var drinkFormatCallback: ((drinkFormat: UnitType) -> Unit) = { }

    /**
     * onViewCreated reads this without a check, so it throws if it has not been set; onDetach
     * checks isInitialized first.
     */
    lateinit var presenter: ByTrademarkSummaryPresenter

    override fun getLayoutId() = R.layout.fragment_profile_purchases_summary_bytrademark


    /**
     * Indexed by trademark position in showPurchasesByTrademark, so it needs at least as many
     * entries as there are trademarks, or that call throws IndexOutOfBoundsException.
     */
    private lateinit var colorPalette: List<Business.ColorPaletteEntry>
    /**
     * Key of the format picked in the dialog; null means no format filter.
     */
    private var selectedFormatId: Int? = null
    private var selectedDateRange: DateRange? = null
    private var formats: List<FormatModel> = listOf()

    /**
     * Bounds handed to the date range dialog; read from the arguments in onViewCreated.
     */
    private lateinit var dateSelectorAvailableDates: DateRange
    /**
     * Set only through setCanFilterByFormat; when false the dialog gets an empty format list and
     * the badge never reads "2".
     */
    private var canFilterByFormat: Boolean = true
    /**
     * Sent as the analytics category until setDrink replaces it.
     */
    private var drinkName = "Ver todo"
    private var selectedFormatName: String? = null

    lateinit var binding: TopPurchasesBinding

    /**
     * Lays the legend out as a two-column grid with spaced dividers. If the drawable cannot be
     * loaded, the return inside the inline apply leaves this method, and no layout manager or
     * decoration is set.
     */
    private fun setupRecyclerView() {
        binding.chartLegend.apply {
            val itemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
            ContextCompat.getDrawable(requireContext(), (R.drawable.rv_margin_small))?.let {
                itemDecoration.setDrawable(it)
            } ?: return

            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(itemDecoration)
        }


    }

    private fun setupFilterButton() {
        binding.btnFilter.root.setOnClickListener {
            onFilterClicked(it)
        }
    }


    private fun onFilterClicked(view: View) {
        presenter.showDateRange()
    }

    /**
     * Switches to the empty state: the chart and data hide, and the title and the no-data layout
     * show.
     */
    override fun showPurchasesData() {
        hide(binding.layoutChartPurchases)
        hide(binding.dataLayout)
        show(binding.textTopPurchasesTitle)
        show(binding.layoutSummaryNoTopPurchasesData.root)
    }

    /**
     * Reverses showLoading and also shows viewSeparatorr, which showLoading does not hide.
     */
    override fun hideLoading() {
        show(binding.layoutChartPurchases)
        show(binding.rcSeparator)
        show(binding.recyclerViewTopReferences)
        show(binding.textTopReferencesTitle)
        show(binding.viewSeparatorr)
        hide(binding.progressBarLoading)
    }

    /**
     * With no range chosen yet, falls back to three months ago through today, giving a period
     * string such as "start / end".
     */
    override fun sendAnalyticsEvent() {
        val dstart = selectedDateRange?.startDate?.let { sd -> sd.toIsoDateString() }
            ?: monthsAgo(3)
        val dend = selectedDateRange?.endDate?.let { ed -> ed.toIsoDateString() }
            ?: today()
        val currentSearchRange = "$dstart / $dend"

        activity?.let {
            AnalyticsTracker.logScreenView(
                it,
                screenTitle = "mis-consumos - listado",
                screenModal = "/mis-consumos/por-marca",
                reference = "/mis-consumos/listado",
                params = bundleOf(
                    AnalyticsKeys.getKeyCategory() to AnalyticsEncoder.normalizeKey(drinkName),
                    AnalyticsKeys.getKeyQueryPeriod() to currentSearchRange,
                    AnalyticsKeys.getKeyPageFilters() to selectedFormatName
                )
            )
        }
    }

    /**
     * dataLayout is shown before the context check, so a detached fragment still flips that view
     * but skips the chart work.
     */
    override fun showPurchasesByTrademark(purchasesByTrademark: List<PurchaseByTrademark>) {
        show(binding.dataLayout)

        if (context == null) return //Avoiding Crash

        //update legend
        val adapter = ChartLegendAdapter(purchasesByTrademark.mapIndexed { index, it ->
            ChartLegendEntry(
                colorPalette[index].background, "${it.percentage}% ${it.trademark}"
            )
        })
        binding.chartLegend.adapter = adapter
        show(binding.chartLegend)


        binding.purchasesChart.legend?.isEnabled = false
        binding.purchasesChart.setNoDataText(getString(R.string.common_chart_noData))
        binding.purchasesChart.setNoDataTextColor(color(R.color.dim_grey))

        binding.purchasesChart.setNoDataTextTypeface(typeface("fonts/Brand-Regular.ttf"))
        binding.purchasesChart.isUsePercentValues = false
        binding.purchasesChart.description?.isEnabled = false
        binding.purchasesChart.setDrawHoleEnabled(true)
        binding.purchasesChart.setHoleColor(Color.WHITE)
        // A hole radius of 55 percent turns the pie into a donut; the transparent ring is set to
        // zero so only the white hole shows.
        binding.purchasesChart.holeRadius = 55f
        binding.purchasesChart.setDrawCenterText(false)
        binding.purchasesChart.setTransparentCircleRadius(0f)
        // In this chart library angle 0 sits at three o'clock, so 270 starts the first slice at
        // the top.
        binding.purchasesChart.rotationAngle = 270f
        binding.purchasesChart.isRotationEnabled = false
        binding.purchasesChart.isHighlightPerTapEnabled = false

        // Uses the first palette entry's font color, or white if the palette is empty, although
        // entry labels are turned off just below.
        binding.purchasesChart.setEntryLabelColor(colorPalette.firstOrNull()?.font ?: Color.WHITE)
        binding.purchasesChart.setEntryLabelTextSize(16f)
        binding.purchasesChart.setEntryLabelTypeface(typeface("fonts/Brand-Bold.ttf"))
        binding.purchasesChart.setDrawEntryLabels(false)
        binding.purchasesChart.data = buildPieData(colorPalette, purchasesByTrademark)
        // Each slice is drawn at least 30 degrees wide, so tiny shares stay visible.
        binding.purchasesChart.minAngleForSlices = 30f

        // Forces a redraw with the new data and settings.
        binding.purchasesChart.invalidate()

        hide(binding.layoutSummaryNoTopPurchasesData.root)
        show(binding.layoutChartPurchases)
        show(binding.textTopPurchasesTitle)
    }

    @SuppressLint("SetTextI18n")
    override fun showDateRange(dateRange: DateRange) {

        // Matches the month count to what the dialog will preselect. For example, a start of the
        // 1st of January and an end of the 31st of March give 2 months and 30 days, so 3; the 1st
        // of January to the 1st of April gives 4.
        binding.textSummarySelectedDate.text = formatDateRange(dateRange)

        //Get month difference for preselecting months range dialog selector
        rangeMonths = Period.between(
            dateRange.startDate.toInstant()
                .atZone(ZoneId.systemDefault()).toLocalDate(),
            dateRange.endDate.toInstant()
                .atZone(ZoneId.systemDefault()).toLocalDate()
        ).months.plus(1)

        //update filter number
        updateFilterButton(true)


    }

    /**
     * Counts active filters for the badge. A range of 3 months with no format hides the count. A
     * range of 6 months with a format gives "2" when format filtering is allowed. A range of 3
     * months with a format, or 6 months without one, gives "1". The button itself is shown in
     * every case.
     */
    override fun updateFilterButton(dateChanged: Boolean) {
        if (rangeMonths == 3 && selectedFormatId == null) {
            show(binding.btnFilter.root)
            hide(binding.btnFilter.clFilterNumber)
        } else {
            show(binding.btnFilter.root)
            show(binding.btnFilter.clFilterNumber)
            val filterText =
                if (rangeMonths != 3 && selectedFormatId != null && canFilterByFormat) "2"
                else "1"
            binding.btnFilter.tvFilterNumber.text = filterText
        }
    }

    /**
     * Also hides the top purchases title, which showPurchasesByTrademark and showTopReferences
     * show again.
     */
    override fun hideTopReferences() {
        hide(binding.recyclerViewTopReferences)
        hide(binding.textTopReferencesTitle)
        hide(binding.textTopPurchasesTitle)
    }

    /**
     * indexOfFirst returns -1 when no format matches or none is selected, and takeIf turns that
     * into null so the dialog preselects nothing. In the date callback, rangeMonths is recomputed
     * before anything else and selectedDateRange is stored before sendAnalyticsEvent, so the event
     * reports the new period rather than the fallback.
     */
    override fun openDateFilter(defaultDates: DateRange) {

        activity?.let {
            modalDialog.showDateRangeDialog(it,
                getString(R.string.mypurchases_trademark_filter_title),
                dateSelectorAvailableDates,
                defaultDates,
                rangeMonths,
                formats.indexOfFirst { format -> format.key == selectedFormatId }.takeIf { index -> index >= 0 },
                if (canFilterByFormat) formats else listOf(),
                onFormatSelected = {
                    selectedFormatId = it?.key
                    selectedFormatName = it?.name
                    presenter.setDrinkType(selectedFormatId)
                },
                onDateRangeSelected = {
                    //Get month difference for updating filter number icon
                    rangeMonths = Period.between(
                        it.startDate.toInstant()
                            .atZone(ZoneId.systemDefault()).toLocalDate(),
                        it.endDate.toInstant()
                            .atZone(ZoneId.systemDefault()).toLocalDate()
                    ).months.plus(1)

                    dateRangeCallback(it)

                    presenter.setDateRange(it)
                    selectedDateRange = it

                    //analytics
                    sendAnalyticsEvent()

                }
            )
        }
    }

    /**
     * Keeps drinkName for analytics; the label gets only its first character lowercased, so
     * "Cerveza" becomes "cerveza" inside the title.
     */
    override fun setDrink(drinkLabel: String, drinkName: String) {
        this.drinkName = drinkName
        //Top purchases title
        binding.textTopPurchasesTitle.text =
            String.format(getString(R.string.myPurchases_brandSummary_topPurchases_title_withPlaceholder), drinkLabel.replaceFirstChar { it.lowercaseChar() })
    }

    /**
     * Builds one slice per trademark, using the trademark's percentage as the value, with colors
     * taken from the palette in the same order as the legend.
     */
    private fun buildPieData(
        colors: List<Business.ColorPaletteEntry>,
        barsDataSet: List<PurchaseByTrademark>,
    ): PieData {
        val entries =
            barsDataSet.map { PieEntry(it.percentage, it.trademark) }
        val dataSet = PieDataSet(entries, "")
        // PieData.setDrawValues below applies to every data set, so the values end up drawn
        // anyway.
        dataSet.setDrawValues(false)
        dataSet.colors = colors.map { it.background }

        val pieData = PieData(dataSet)

        // The chart does not use percent values, so the raw percentage reaches the formatter; 42.5
        // becomes "42.50%".
        pieData.setValueFormatter(PercentValueFormatter())
        pieData.setDrawValues(true)

        pieData.setValueTextSize(10f)
        pieData.setValueTextColor(Color.WHITE)
        pieData.setValueTypeface(typeface("fonts/Brand-Bold.ttf"))

        return pieData
    }

    /**
     * Formats with the default locale, so the decimal separator may be a comma, as in "42,50%".
     */
    class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return String.format("%.2f%%", value)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any pending presenter request when the fragment leaves its activity; the
        // isInitialized check covers a presenter that was never assigned.
        if (::presenter.isInitialized) presenter.cancelRequest()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before the setup calls and before any presenter callback touches
        // views.
        binding = TopPurchasesBinding.bind(view)
        // The arrays come back from the Bundle untyped, so each element is cast; a missing key or
        // a wrong element type throws here.
        colorPalette = (requireArguments().getParcelableArray("colorPalette") as Array<*>)
            .map { it as Business.ColorPaletteEntry }
        formats = (requireArguments().getParcelableArray("formats") as Array<*>)
            .map { it as FormatModel }

        this.dateSelectorAvailableDates = requireArguments().getParcelable("dateSelectorAvailableDates")!!


        setupFilterButton()
        setupRecyclerView()

        // Attaching before getSalesInformation means the presenter's callbacks already have a view
        // to update.
        presenter.attachView(this)

        val localId: String = requireArguments().getString("localId")!!
        val drinkType: String = requireArguments().getString("drinkType")!!
        val drinkName: String = requireArguments().getString("drinkName")!!
        val drinkLabel: String = requireArguments().getString("drinkLabel")!!
        val searchRange: DateRange = requireArguments().getParcelable("searchRange")!!
        // This local shadows the field and goes to the presenter as shouldValidateDrinkType; the
        // field itself changes only through setCanFilterByFormat.
        val canFilterByFormat: Boolean = requireArguments().getBoolean("canFilterByFormat")

        presenter.getSalesInformation(
            localId,
            drinkType,
            drinkName,
            drinkLabel,
            searchRange,
            shouldValidateDrinkType = canFilterByFormat,
        )
    }

    override fun setCanFilterByFormat(canFilter: Boolean) {
        canFilterByFormat = canFilter
    }

    /**
     * Hides the content and shows the progress bar; hideLoading reverses this.
     */
    override fun showLoading() {
        hide(binding.layoutChartPurchases)
        hide(binding.rcSeparator)
        hide(binding.recyclerViewTopReferences)
        hide(binding.textTopReferencesTitle)
        show(binding.progressBarLoading)
    }

    fun setDateRangeCallback(callback: ((dateRange: DateRange) -> Unit)) {
        dateRangeCallback = callback
    }

    fun setDrinkFormatCallback(callback: ((drinkFormat: UnitType) -> Unit)) {
        drinkFormatCallback = callback
    }

    /**
     * Creates a new adapter and vertical layout manager on each call, so a repeated call replaces
     * the list instead of appending to it.
     */
    override fun showTopReferences(topReferences: List<SummaryItem.TopReference>) {
        show(binding.textTopPurchasesTitle)
        val adapter = TopReferencesAdapter(
            topReferences,
            imageLoader
        )

        binding.recyclerViewTopReferences.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        binding.recyclerViewTopReferences.adapter = adapter
        binding.recyclerViewTopReferences.itemAnimator = DefaultItemAnimator()

        show(binding.recyclerViewTopReferences)
        show(binding.textTopReferencesTitle)
    }

    companion object {

        const val DEFAULT_FLAGS = 8

        /**
         * The keys written here must match those read in onViewCreated. drinkFormat is stored as
         * its enum ordinal and is not read back there.
         */
        fun newInstance(
            drinkCode: String,
            drinkName: String,
            drinkLabel: String,
            drinkFormat: UnitType,
            colorPalette: List<Business.ColorPaletteEntry>,
            localId: String,
            searchRange: DateRange,
            dateSelectorAvailableDates: DateRange,
            canFilterByFormat: Boolean,
            formats: List<FormatModel>
        ) = ColorFormatFragment().apply {
            arguments = Bundle().apply {
                putString("drinkType", drinkCode)
                putInt("drinkFormat", drinkFormat.ordinal)
                putString("drinkName", drinkName)
                putString("drinkLabel", drinkLabel)
                putString("localId", localId)
                putParcelable("searchRange", searchRange)
                putParcelableArray("colorPalette", colorPalette.toTypedArray())
                putParcelable("dateSelectorAvailableDates", dateSelectorAvailableDates)
                putBoolean("canFilterByFormat", canFilterByFormat)
                putParcelableArray("formats", formats.toTypedArray())
            }
        }
    }

}
