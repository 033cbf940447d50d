/*
 * Shows the user's activated promotions in a vertical list, or an empty-state panel with a button
 * when there are none, and reports analytics for them. Each resume logs a screen view with the
 * promotion count, clears the shared refresh flag and rebinds the list from the fragment
 * arguments. While the list is on screen, a scroll listener collects the adapter positions that
 * became visible. On pause, those positions are each logged as a promotion view, or the first
 * three are logged if no scroll happened, and the collected state is reset. The host supplies the
 * empty-state button action through setOnClickAction.
 */
package hilt.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.promo.ui.PromoListMapper
import app.promos.completed.PromotionsAdapter
import app.view.ext.HtmlFormatter
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import app.model4.PromoModel
import app.model4.SummaryModel
import app.model4.TrackingModel

class ActivatedPromosFragment : HiltFragment() {
    companion object {
        /**
         * Held in the companion, so the flag is shared by every instance; it is set from outside
         * and cleared on each screen view.
         */
        private var refreshPending = false

        /**
         * Stores both the list and the summary under the keys that readArguments, onResume and
         * showPromotionEventOnce read back.
         */
        fun newInstance(
            promos: ArrayList<PromoModel>,
            summary: SummaryModel,
        ) = ActivatedPromosFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("extra_activated_promos", promos)
                putParcelable("extra_summary_promos", summary)
            }
        }

        fun setRefreshPending(value: Boolean) {
            refreshPending = value
        }

        fun isRefreshPending(): Boolean = refreshPending
    }

    /**
     * Runs when the empty-state button is tapped; it does nothing until setOnClickAction replaces
     * it.
     */
    private var getOnClickOtherPromos: (() -> Unit) = {}
    /**
     * Becomes true on any scroll state change and is reset at each pause; it decides whether
     * scrolled positions or the first slots get reported.
     */
    private var trackingPromoActive = false
    /**
     * Distinct adapter positions seen since the last pause, in the order they were first seen.
     */
    private val visibleItems = mutableListOf<Int>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_promos_activated
    }

    override fun loadArguments() {
    }

    override fun onPause() {
        super.onPause()

        if (trackingPromoActive) {
            showPromotionEventOnce(true)
        } else {
            showPromotionEventOnce(false)
        }
        // Reset only after reporting, because showPromotionEventOnce reads both this flag and
        // visibleItems to choose what to log.
        trackingPromoActive = false

        visibleItems.clear()
    }

    override fun onResume() {
        super.onResume()
        // The count comes from the stored argument list, so it matches what readArguments then
        // binds.
        trackShowScreen((arguments?.getParcelableArrayList<PromoModel>("extra_activated_promos") as ArrayList<PromoModel>).size)
    }

    private fun readArguments() {
        arguments?.takeIf { it.containsKey("extra_activated_promos") }?.let {
            val promos = it.getParcelableArrayList<PromoModel>("extra_activated_promos") ?: arrayListOf()
            // newInstance always writes both keys, so the summary is required whenever the list is
            // present; a missing summary throws here.
            val summaryPromos = it.getParcelable<SummaryModel>("extra_summary_promos")!!

            bindPromos(promos, summaryPromos)
        }
    }

    private fun bindPromos(promos:  ArrayList<PromoModel>, summaryPromos: SummaryModel) {
        if (promos.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvPromos).hide()
            requireView().findViewById<TextView>(R.id.tvAdvantageFirst).text =
                HtmlFormatter.toSpannedHtml(getString(R.string.noPromos_advantage_first_android))
            requireView().findViewById<TextView>(R.id.tvAdvantageSecond).text =
                HtmlFormatter.toSpannedHtml(getString(R.string.noPromos_advantage_second_android))
            requireView().findViewById<TextView>(R.id.tvAdvantageThird).text =
                HtmlFormatter.toSpannedHtml(getString(R.string.noPromos_advantage_third_android))
            requireView().findViewById<View>(R.id.layoutNoPromos).visibility = View.VISIBLE
            // Calls whatever callback the host set last, read at tap time rather than at bind
            // time.
            requireView().findViewById<Button>(R.id.btnOtherPromos).setOnClickListener {
                getOnClickOtherPromos()
            }
        } else {
            setupRecycler(promos, summaryPromos)
        }
    }

    fun setOnClickAction(op: () -> Unit) {
        getOnClickOtherPromos = op
    }

    private fun setupRecycler(items: List<PromoModel>, summaryPromos: SummaryModel) {
        val itemsNeeded = PromoListMapper().mapAll(items)
        val adapter = PromotionsAdapter(itemsNeeded, imageLoader) { promo, index ->
            onPromoClick(promo.promo!!, index)
        }
        requireView().findViewById<RecyclerView>(R.id.rvPromos).apply {
            // Detaches any adapter bound on an earlier resume before the new one is attached
            // below.
            this.adapter = null
        }
        requireView().findViewById<RecyclerView>(R.id.rvPromos).apply {
            this.layoutManager = LinearLayoutManager(this@ActivatedPromosFragment.context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)

            requireView().findViewById<RecyclerView>(R.id.rvPromos).show()
        }

        requireView().findViewById<RecyclerView>(R.id.rvPromos).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                val rvLayoutManager = rv.layoutManager as LinearLayoutManager
                val first = rvLayoutManager.findFirstVisibleItemPosition()
                val last = rvLayoutManager.findLastVisibleItemPosition()

                trackingPromoActive = true

                // For example, a first position of 2 and a last position of 5 add 2, 3, 4 and 5
                // unless they are already present; an empty list reports -1 for both, which the
                // reporting bounds check later skips.
                for (index in first .. last) {
                    if (index !in this@ActivatedPromosFragment.visibleItems) {
                        this@ActivatedPromosFragment.visibleItems.add(index)
                    }
                }
            }
        })
    }

    private fun showPromotionEventOnce(isPromoActive: Boolean) {
        val promos = arguments?.getParcelableArrayList<PromoModel>("extra_activated_promos")
        // Without scroll tracking, report the first slots (at most three)
        if (isPromoActive.not() && promos != null) {
            // Five promotions give positions 0, 1 and 2, reported as slots 1 to 3; two promotions
            // give positions 0 and 1.
            if (promos.size < 4) {
                visibleItems.clear()
                for (index in 0 until promos.size) {
                    visibleItems.add(index)
                }
            } else {
                visibleItems.clear()
                for (index in 0 until 3) {
                    visibleItems.add(index)
                }
            }
        }

        val activity = activity

        // Iterates a copy of the positions; the bounds check drops -1 and any position beyond the
        // stored list.
        for (index in visibleItems.toList()) {
            if (index >= 0 && promos != null &&
                index < promos.size) {

                activity?.let { activity ->
                    AnalyticsTracker.logEvent(
                        context = activity,
                        eventTitle = AnalyticsKeys.getEventViewPromotion(),
                        paramsList = listOf(
                            TrackingModel(
                                key = "promotion_id",
                                value = promos?.get(index)?.id
                            ),
                            TrackingModel(
                                key = "promotion_name",
                                value = promos?.get(index)?.title
                            ),
                            TrackingModel(
                                key = "creative_name",
                                value = "promociones/activadas"
                            ),
                            TrackingModel(
                                key = "creative_slot",
                                value = (index + 1).toString()
                            )
                        )
                    )
                }
            }
        }
    }

    private fun trackShowScreen(totalPromos: Int?) {
        AnalyticsTracker.logScreenView(
            activity,
            screenTitle = "promociones listado",
            screenModal = "/promociones/activadas",
            reference = "promociones/listado",
            params = bundleOf(AnalyticsKeys.getKeyTotal() to AnalyticsEncoder.normalizeKey(totalPromos.toString()))
        )
        // Clears the shared flag on every screen view, before the list is rebound from the
        // arguments.
        refreshPending = false
        readArguments()
    }
}
