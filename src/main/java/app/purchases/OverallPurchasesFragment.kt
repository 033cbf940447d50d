/*
 * Shows one drink's overall purchase summary and lets the user narrow it by date range.
 * onViewCreated reads the arguments, attaches the fragment to presenter and asks it to load the
 * drink; the presenter then drives the screen through the PurchasesSummaryView callbacks,
 * switching between loading, empty and summary states. The filter button calls
 * presenter.renderDateRange, and showDateFilter opens a dialog whose choice updates monthCount,
 * notifies dateChangeCallback and passes the range to presenter. monthCount, dateRange, drinkName
 * and selectedOption are shared by the filter badge, the dialog and the analytics event sent with
 * each summary.
 */
package app.purchases

import app.common.toIsoDateString
import app.common.AnalyticsTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.PurchasesSummaryBinding
import app.view.ext.formatCount
import app.view.ext.gone
import app.extensions.setPercentageValue
import app.extensions.setRelativePercentageColor
import app.extensions.setRelativePercentageValue
import app.view.ext.visible
import app.model4.DateRange
import app.summary.OverallSummary
import app.ui.common.BaseFragment
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import es.pelrevia.rentabilibar.R
import java.time.Period
import java.time.ZoneId
import java.util.Locale

class OverallPurchasesFragment : BaseStatsFragment(), PurchasesSummaryView {

    override fun getLayoutId(): Int = R.layout.fragment_profile_purchases_summary_overall

    private lateinit var binding: PurchasesSummaryBinding

    /**
     * Never assigned in this class, so it must be set before onViewCreated runs or the first
     * access throws UninitializedPropertyAccessException; onDetach checks isInitialized before
     * disposing it.
     */
    lateinit var presenter: TotalPurchasesPresenter

    /**
     * Months covered by the current range; 3 is the default that keeps the filter badge hidden,
     * and the value is passed to the dialog as the preselected quick option.
     */
    private var monthCount: Int = 3
    /**
     * Replaced by showSummary and sent, normalised, as the analytics category.
     */
    private var drinkName: String = "Ver todo"
    /**
     * Filled from the arguments in onViewCreated; showDateFilter reads it, so it must not run
     * before that.
     */
    private lateinit var dateSelectorAvailableDates: DateRange
    private var dateRange: DateRange? = null
    private var selectedOption: String? = null

    fun setDateChangeCallback(callback: (DateRange) -> Unit) {
        dateChangeCallback = callback
    }

    companion object {
        /**
         * The keys written here must match those read in onViewCreated, where each value is
         * unwrapped with !!; drinkCode is stored under the key drinkType.
         */
        fun newInstance(
            drinkCode: String,
            drinkName: String,
            drinkLabel: String,
            localId: String,
            searchRange: DateRange,
            dateSelectorAvailableDates: DateRange
        ): OverallPurchasesFragment {
            val arguments = Bundle().apply {
                putString("drinkType", drinkCode)
                putString("drinkName", drinkName)
                putString("drinkLabel", drinkLabel)
                putString("localId", localId)
                putParcelable("searchRange", searchRange)
                putParcelable("dateSelectorAvailableDates", dateSelectorAvailableDates)
            }
            return OverallPurchasesFragment().apply {
                this.arguments = arguments
            }
        }
    }

    /**
     * Defaults to a no-op, so a dialog selection made before setDateChangeCallback is called only
     * reaches presenter.
     */
    private var dateChangeCallback: (DateRange) -> Unit = {}

    override fun showEmptyState() {
        binding.groupSummaryData.gone()
        binding.layoutSummaryNoData.root.visible()
    }

    @SuppressLint("SetTextI18n")
    override fun showSummary(drinkName: String, overallSummary: OverallSummary) {
        // Stored before trackScreenView so the analytics event carries the drink now being shown.
        this.drinkName = drinkName
        trackScreenView()

        bindLitersText(drinkName, overallSummary)
        bindPercentChange(overallSummary)
        bindPurchasedRefs(overallSummary)
        bindSummaryDetails(overallSummary)

        // Visibility is swapped only after every field is bound.
        binding.layoutSummaryNoData.root.gone()
        binding.groupSummaryData.visible()
    }

    override fun showDrinkTitle(drinkName: String) {
        binding.textSummaryTitle.text = String.format(
            getString(R.string.myPurchases_total_title),
            drinkName
        )
    }

    override fun showLoading() {
        binding.groupSummaryData.gone()
        binding.layoutSummaryNoData.root.gone()
        binding.progressBarLoading.visible()
    }

    /**
     * Only hides the spinner; showLoading also hid both content groups, so showSummary or
     * showEmptyState must follow before anything shows again.
     */
    override fun hideLoading() {
        binding.progressBarLoading.gone()
    }

    @SuppressLint("SetTextI18n")
    private fun bindLitersText(drinkName: String, overallSummary: OverallSummary) {
        binding.textSummaryLabelLiters.text = String.format(
            getString(R.string.myPurchases_overallSummary_litersLabel_withPlaceholder),
            drinkName.lowercase(Locale.getDefault())
        )
        binding.textSummaryLiters.text = "${overallSummary.overallLiters.formatCount()} L."
    }

    @SuppressLint("SetTextI18n")
    private fun bindPercentChange(overallSummary: OverallSummary) {
        // The colour is set before the text, and both steps receive the same possibly null
        // salesDiffPercentage.
        overallSummary.salesDiffPercentage
            .also {
                binding.textSummarySalesDiff.setRelativePercentageColor(
                    it,
                    R.color.northTexasGreen,
                    R.color.toast_red
                )
            }
            .also {
                // A positive value gets a plus prefix, zero or a negative value gets none, and
                // null skips both run blocks so the text becomes a dash; for example 5 shows +
                // followed by the formatted 5 and % L., while -2 shows the formatted -2 with no
                // prefix.
                binding.textSummarySalesDiff.text = it?.run {
                    if (this > 0) {
                        "+ "
                    } else ""
                }?.run { "$this${(it)?.formatCount()}% L." }
                    ?: "-"
            }
    }

    private fun bindSummaryDetails(overallSummary: OverallSummary) {
        binding.textSummaryTopGrowthReferenceName.text = overallSummary.topReferenceName
        binding.textSummaryTopGrowthReferenceType.text =
            "${overallSummary.topReferenceType} ${overallSummary.capacity}"
        binding.textSummaryTopGrowthReferenceUnitsValue.text =
            "${overallSummary.topReferenceUnits.formatCount()} ${overallSummary.unitMeasurement}"
        binding.textSummaryTopGrowthReferenceVsPreviousPeriodValue.setPercentageValue(
            value = overallSummary.topReferencePrevPeriodGrowthPercentage,
            ifPositive = R.drawable.arrow_up_consum,
            ifNegative = R.drawable.arrow_down_consum,
            positiveColor = R.color.northTexasGreen,
            negativeColor = R.color.toast_red
        )
        binding.textSummaryTopGrowthReferenceVsPreviousYearValue.setPercentageValue(
            value = overallSummary.topReferencePrevYearGrowthPercentage,
            ifPositive = R.drawable.arrow_up_consum,
            ifNegative = R.drawable.arrow_down_consum,
            positiveColor = R.color.northTexasGreen,
            negativeColor = R.color.toast_red
        )
        imageLoader.load(
            binding.imageSummaryTopGrowthReference,
            overallSummary.topReferenceImageUrl,
            50
        )
    }

    private fun bindPurchasedRefs(overallSummary: OverallSummary) {
        binding.textSummaryTopPurchasedRefsCount.text =
            overallSummary.referencesTotalPurchases.formatCount()
        // Uses the same salesDiffPercentage as bindPercentChange, so both views show the same
        // change.
        binding.textSummaryTopPurchasedRefsDiff.setRelativePercentageValue(
            value = overallSummary.salesDiffPercentage,
            ifPositive = R.drawable.arrow_up_consum,
            ifNegative = R.drawable.arrow_down_consum,
            positiveColor = R.color.northTexasGreen,
            negativeColor = R.color.toast_red
        )
    }

    private fun bindFilterClick() {
        binding.btnFilter.root.setOnClickListener() {
            // The click only notifies presenter; no dialog is opened here.
            presenter.renderDateRange()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDateRangeSelected(dateRange: DateRange) {
        this.dateRange = dateRange
        binding.textSummarySelectedDate?.text = formatDateRange(dateRange)
        // Both ends are converted to local dates in the device time zone before the period is
        // measured.
        val startDate = dateRange.startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val endDate = dateRange.endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val period = Period.between(startDate, endDate)
        // Only the months part of the period counts, plus one: 1 January to 31 March is 2 months
        // and 30 days, so monthCount is 3 and the badge stays hidden.
        monthCount = period.months + 1
        updateFilterVisibility(true)
    }

    override fun updateFilterVisibility(visible: Boolean) {
        // Any range other than the default three months shows the active-filter badge
        if (monthCount != 3) {
            binding.btnFilter.root.visible()
            binding.btnFilter.clFilterNumber.visible()
            binding.btnFilter.tvFilterNumber.text = "1"
        } else {
            binding.btnFilter.root.visible()
            // The button stays visible in both branches; only the count badge toggles.
            binding.btnFilter.clFilterNumber.gone()
        }
    }

    override fun showDateFilter(defaultDates: DateRange) {
        activity?.let {
            // Picking a range recomputes monthCount as in onDateRangeSelected, then calls
            // dateChangeCallback, then presenter.setDateRange, and only then stores dateRange;
            // this path does not update the selected-date text or the badge.
            modalDialog.showDateRangeDialog(
                act = it,
                title = getString(R.string.mypurchases_total_filter_title),
                availableDates = dateSelectorAvailableDates,
                defaultDates = defaultDates,
                selectedQuickOption = monthCount,
                onFormatSelected = { selectedDates ->
                    selectedOption = selectedDates?.name ?: "todos"
                },
                onDateRangeSelected = { dateRange ->
                    val startDate = dateRange.startDate.toInstant().atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    val endDate = dateRange.endDate.toInstant().atZone(ZoneId.systemDefault())
                        .toLocalDate()
                    val period = Period.between(startDate, endDate)
                    monthCount = period.months + 1
                    dateChangeCallback(dateRange)
                    presenter.setDateRange(dateRange)
                    this.dateRange = dateRange
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PurchasesSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // presenter is lateinit, so this guard avoids UninitializedPropertyAccessException when it
        // was never set.
        if (::presenter.isInitialized) {
            presenter.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PurchasesSummaryBinding.bind(view)
        // Read before the filter click is bound because showDateFilter needs it; a missing
        // argument throws NullPointerException through !!.
        dateSelectorAvailableDates = requireArguments().getParcelable("dateSelectorAvailableDates")!!
        bindFilterClick()
        // The view is attached before loadDrink so the presenter has a view to call back into.
        presenter.attachView(this)
        presenter.loadDrink(
            localId = requireArguments().getString("localId")!!,
            drinkCode = requireArguments().getString("drinkType")!!,
            drinkName = requireArguments().getString("drinkName")!!,
            drinkLabel = requireArguments().getString("drinkLabel")!!,
            searchRange = requireArguments().getParcelable("searchRange")!!
        )
    }

    private fun trackScreenView() {
        // While dateRange is null, as before any range is picked, each half prints as the text
        // null, giving null/null.
        val filterDate =
            "${dateRange?.startDate?.toIsoDateString()}/${dateRange?.endDate?.toIsoDateString()}"
        activity?.let {
            AnalyticsTracker.logScreenView(
                it,
                screenTitle = "mis-consumos - listado",
                screenModal = "/mis-consumos/totales",
                reference = "/mis-consumos/listado",
                params = bundleOf(
                    AnalyticsKeys.getKeyCategory() to
                            AnalyticsEncoder.normalizeKey(drinkName),
                    AnalyticsKeys.getKeyQueryPeriod() to filterDate,
                    AnalyticsKeys.getKeyPageFilters() to selectedOption
                )
            )
        }
    }
}
