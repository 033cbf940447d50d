/*
 * Shows the completed promotions tab: a header with summary counts, a month spinner, and a list
 * filtered to the chosen month with its point total. loadArguments stores the promo list, then
 * fills the header, builds the spinner from the summary's months and prepares the recycler view.
 * Each spinner selection reaches showFilteredPromos through DateSelectionListener, which rebuilds
 * the adapter and the points label. onResume logs a screen view with the number of promos.
 */
package promos2

import app.promos.PromosTabFragment
import app.common.yearOf
import app.common.monthOf
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.LocaleProvider
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.PromoModel
import app.model4.SummaryModel
import app.promo.ui.PromoListBuilder
import app.promos.completed.CompletedPromosAdapter
import app.text.capitalizeFirst
import app.view.ext.TextStyler
import app.view.ext.isSameMonth
import es.pelrevia.rentabilibar.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CompletedPromosFragment : PromosTabFragment() {

    /**
     * loadArguments replaces this with the argument list; if that key is absent it stays empty, so
     * every month shows no promos and zero points.
     */
    private var promos: ArrayList<PromoModel> = ArrayList()
    /**
     * Formats a date as the full month name and year in the Spanish locale; formatMonths then
     * capitalizes the first letter for the spinner rows.
     */
    private val spinnerDateFormatter =
        SimpleDateFormat("MMMM yyyy", LocaleProvider.getSpanishLocale())

    companion object Factory {
        // loadArguments and onResume read these same keys and fail on a null assertion or cast if
        // they are missing.
        fun newInstance(
            promos: ArrayList<PromoModel>,
            summary: SummaryModel
        ): CompletedPromosFragment {
            val args = Bundle().apply {
                putParcelableArrayList("extra_completed_promos", promos)
                putParcelable("extra_summary_promos", summary)
            }
            return CompletedPromosFragment().apply {
                arguments = args
            }
        }
    }

    private fun bindSummary(summary: SummaryModel) {
        fillSummaryViews(summary)
        setupMonthSpinner(summary)
        setupRecyclerView()
    }

    private fun fillSummaryViews(summary: SummaryModel) {
        val headerView = view?.findViewById<View>(R.id.header)
        headerView?.findViewById<TextView>(R.id.tvValueFinished)?.text =
            summary.finished.toString()
        headerView?.findViewById<TextView>(R.id.tvValueAccomplished)?.text =
            summary.accomplished.toString()
        headerView?.findViewById<TextView>(R.id.textPointsValue)?.text =
            summary.pointsEarned.toString()
        // Each label picks its plural form from the matching count and appends an asterisk.
        headerView?.findViewById<TextView>(R.id.textFinishedPromosLabel)?.text =
            "${
                resources.getQuantityText(
                    R.plurals.promotionPlural,
                    summary.finished
                )
            }*"
        headerView?.findViewById<TextView>(R.id.textAccomplishedPromosLabel)?.text =
            "${
                resources.getQuantityText(
                    R.plurals.promotionPlural,
                    summary.accomplished
                )
            }*"
    }

    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(ResourceIds.rvCompletedPromos)!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        view?.findViewById<RecyclerView>(ResourceIds.rvCompletedPromos)!!.itemAnimator = DefaultItemAnimator()
        view?.findViewById<RecyclerView>(ResourceIds.rvCompletedPromos)!!.setHasFixedSize(true)
    }

    private fun setupMonthSpinner(summary: SummaryModel) {
        // The months are computed before the context check, so a detached fragment returns without
        // giving the spinner an adapter.
        val monthDates = summary.initMonth.monthsBetween(summary.endMonth)

        val context = context ?: return
        val monthFormattedList = monthDates.formatMonths()
        val spinnerAdapter = ArrayAdapter<String>(
            context, R.layout.row_spinner_dropdown_date, monthFormattedList
        )
        spinnerAdapter.setDropDownViewResource(R.layout.row_spinner)

        view?.findViewById<Spinner>(ResourceIds.spinnerMonth)!!.adapter = spinnerAdapter
        // The listener gets the same newest-first list as the rows, so a spinner position indexes
        // it directly.
        view?.findViewById<Spinner>(ResourceIds.spinnerMonth)!!.onItemSelectedListener =
            DateSelectionListener(monthDates, this)
    }

    private fun setPointsLabel(points: String) {
        view?.findViewById<AppCompatTextView>(ResourceIds.tvPoints)?.apply {
            // The point total uses the bold font, and the translated points word, after a space,
            // uses the regular font.
            TextStyler.setPrefixSuffixText(
                this,
                points,
                " ${this@CompletedPromosFragment.context?.getString(R.string.common_points_upper)}",
                prefixFont = "fonts/Brand-Bold.ttf",
                suffixFont = "fonts/Brand-Regular.ttf"
            )
        }
    }

    private fun trackScreen(size: Int?) {
        // The total is the size as text, so a null size becomes the text null before normalizeKey.
        AnalyticsTracker.logScreenView(
            this.activity,
            screenTitle = "promociones listado",
            screenModal = "/promociones/finalizadas",
            reference = "promociones/listado",
            params = bundleOf(AnalyticsKeys.getKeyTotal() to AnalyticsEncoder.normalizeKey("$size"))
        )
    }

    // Months from this date up to [date], newest first
    private fun Date.monthsBetween(date: Date): List<Date> {
        // Example: a start on day 15 of one month and an end on day 3 two months later both move
        // to day 1, and each month is inserted at index 0, giving last, middle, first. A start in
        // a later month than the end gives an empty list.
        val monthDates = mutableListOf<Date>()
        val initMonth = Calendar.getInstance().apply {
            time = this@monthsBetween
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val endMonth = Calendar.getInstance().apply {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
        }

        // The loop stops once initMonth is past endMonth by after and isSameMonth no longer
        // matches, so the end month itself is included.
        while (endMonth.after(initMonth) || endMonth.isSameMonth(initMonth)) {
            monthDates.add(0, initMonth.time)
            initMonth.add(Calendar.MONTH, 1)
        }

        return monthDates
    }

    private fun List<Date>.formatMonths(): List<String> {
        return this.map { date ->
            spinnerDateFormatter.format(date).capitalizeFirst()
        }
    }

    /**
     * month and year come from monthOf and yearOf on the selected date and must use the same
     * numbering as the pointsEarned entries.
     */
    private fun showFilteredPromos(month: Int, year: Int) {
        val filteredPromos = arrayListOf<PromoModel>()
        var totalFilteredPoints = 0

        // A promo is added once for each of its entries in the chosen month and year. Those
        // entries' points and extra points are summed, with null counted as zero. Example:
        // matching entries of 10 plus 5 and of 20 give 35 and list the promo twice.
        promos.forEach { promo ->
            promo.pointsEarned?.forEach {
                if (it.month == month) {
                    if (it.year == year) {
                        totalFilteredPoints += it.points ?: 0
                        totalFilteredPoints += it.extraPoints ?: 0
                        filteredPromos.add(promo)
                    }
                }
            }
        }
        setPointsLabel(totalFilteredPoints.toString())

        // Every selection builds a new adapter from the filtered promos, so no list state from an
        // earlier month carries over.
        val promoAdapter = CompletedPromosAdapter(
            PromoListBuilder().buildEntries(filteredPromos),
            month,
            year,
            imageLoader
        )

        view?.findViewById<RecyclerView>(ResourceIds.rvCompletedPromos)!!.adapter = promoAdapter
        promoAdapter.notifyDataSetChanged()
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.fragment_promos_completed
    }

    /**
     * Binding runs only when the promo key is present, and the summary is then asserted non-null.
     * promos is set before bindSummary so the spinner's filtering reads the stored list.
     */
    override fun loadArguments() {
        arguments?.let { args ->
            if (args.containsKey("extra_completed_promos")) args
            else null
        }?.let { bundle ->
            promos = bundle.getParcelableArrayList("extra_completed_promos")!!
            bindSummary(bundle.getParcelable("extra_summary_promos")!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is read again from the arguments, and the cast throws if the arguments or the
        // list are missing.
        trackScreen(
            (arguments?.getParcelableArrayList<PromoModel>("extra_completed_promos") as ArrayList<PromoModel>).size
        )
    }

    class DateSelectionListener(private val dates: List<Date>,
                                private val fragment: CompletedPromosFragment)
        : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
            dates[pos].run {
                fragment.showFilteredPromos(monthOf(), yearOf())
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing
        }
    }
}
