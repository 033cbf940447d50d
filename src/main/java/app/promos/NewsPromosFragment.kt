/*
 * Shows the new promotions passed in the fragment arguments and reports analytics for the screen
 * and for the promotions the user saw. Each onResume logs a screen view with the promo count and
 * then rebuilds the lists from the arguments, moving a highlighted last promo into a separate
 * featured list. A scroll listener records the positions on screen and sets skipReload, and
 * onPause uses that flag to log either those positions or the first up to three promos, then
 * clears the record.
 */
package app.promos

import common.AnalyticsKeys
import app.common.AnalyticsEncoder
import app.common.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.FeatureFlags
import app.model4.PromoModel
import app.model4.TrackingModel
import app.promo.ui.PromotionListMapper
import app.promos.completed.PromoClickListener
import app.promos.completed.PromoHighlightsAdapter
import app.promos.completed.PromotionsAdapter2
import es.pelrevia.rentabilibar.R

class NewsPromosFragment : BasePromosFragment(), PromoClickListener {

    /**
     * A tap on a highlighted promo goes the same way as one on the list: to the promotions
     * screen's callback.
     */
    override fun onPromoClick(promo: PromoModel, position: Int) = onPromoClick.invoke(promo, position)

    /**
     * Becomes true on any scroll state change and is reset in onPause; it tells onPause to log the
     * scrolled positions rather than the default first three.
     */
    private var skipReload = false
    /**
     * Positions seen while scrolling; the same position is added on every scroll event, so
     * duplicates are removed only when logging.
     */
    private val visiblePositions = ArrayList<Int>()

    companion object {
        // The list is stored under the key that onResume, loadPromosFromArguments and
        // trackPromoViews read back, so the fragment must be created this way.
        fun newInstance(promos: ArrayList<PromoModel>): NewsPromosFragment {
            val fragment = NewsPromosFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("extra_news_promos", promos)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_promos_news

    override fun loadArguments() {
    }

    private fun setupPromoList(data: List<PromoModel>) {
        val handler = Handler()

        val promos = PromotionListMapper().mapAll(data)

        // The !! requires every mapped item to carry its promo; a null one throws when its card is
        // tapped.
        val adapter = PromotionsAdapter2(promos, imageLoader) { item, position ->
            onPromoClick(item.promo!!, position)
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvNewsPromos).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvNewsPromos).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvNewsPromos).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvNewsPromos).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvNewsPromos).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Runs at each scroll state change, for example when dragging starts and when the
                // list settles, so the positions visible at those moments are collected, not every
                // position passed in between.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val manager = recyclerView.layoutManager as LinearLayoutManager

                    val firstVisible = manager.findFirstVisibleItemPosition()
                    val lastVisible = manager.findLastVisibleItemPosition()

                    skipReload = true

                    // Remember every position the user has seen so it can be tracked on pause
                    for (i in firstVisible..lastVisible) {
                        visiblePositions.add(i)
                    }
                }
            }
        )
    }

    private fun loadPromosFromArguments() {
        val args = arguments
        if (args != null && args.containsKey("extra_news_promos")) {
            val promos = args.getParcelableArrayList<PromoModel>("extra_news_promos") ?: arrayListOf()
            handlePromos(promos)
        }
    }

    private fun handlePromos(promos: ArrayList<PromoModel>) {
        var promosToShow: List<PromoModel> = promos

        // An empty list shows the empty-state layout and hides both lists.
        if (promos.size == 0) {
            showEmptyState()
        } else {
            // A highlighted last promo is shown in its own list above the rest
            if (promos.last().highlight == true) {
                // size - (size - 1) is always 1, so for 5 promos only the fifth goes to the
                // featured list and the main list keeps the first four, whose indices 0 to 3 still
                // match the argument list that view tracking reads.
                setupFeaturedList(promos.takeLast((promos.size - (promos.size - 1))))
                promosToShow = promos.dropLast(1)
            }
            setupPromoList(promosToShow)
        }
    }

    private fun showEmptyState() {
        requireView().findViewById<LinearLayout>(R.id.lyEmptyPromos).visibility = View.VISIBLE

        requireView().findViewById<RecyclerView>(R.id.rvFeaturedPromos).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvNewsPromos).visibility = View.GONE
    }

    private fun setupFeaturedList(data: List<PromoModel>) {
        val adapter = PromoHighlightsAdapter(data, this.imageLoader, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rvFeaturedPromos).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvFeaturedPromos).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvFeaturedPromos).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvFeaturedPromos).setHasFixedSize(true)
    }

    private fun trackScreenView(promotionsCount: Int) {
        if (!FeatureFlags.isTrackingDisabled()) {
            val promoCount = bundleOf(
                AnalyticsKeys.getKeyTotal() to AnalyticsEncoder.normalizeKey(promotionsCount.toString())
            )

            AnalyticsTracker.logScreenView(
                activity,
                screenTitle = "promociones listado",
                screenModal = "/promociones/nuevas",
                reference = "promociones/listado",
                params = promoCount
            )
        }

        // Called on every resume whether or not tracking is disabled, so the lists are rebuilt
        // with new adapters each time the fragment resumes.
        loadPromosFromArguments()
    }

    private fun trackPromoViews(isBackFromPromoClick: Boolean) {
        val promotions = arguments?.getParcelableArrayList<PromoModel>("extra_news_promos")

        // Without a scroll, the recorded positions are replaced by the first few: 2 promos give
        // positions 0 and 1, and 10 promos give 0, 1 and 2.
        if (!isBackFromPromoClick) {
            if (promotions != null) {
                visiblePositions.clear()
                if (promotions.size < 4) {
                    for (i in 0 until promotions.size) {
                        visiblePositions.add(i)
                    }
                } else {
                    for (i in 0 until 3) {
                        visiblePositions.add(i)
                    }
                }
            }
        }

        // creative_slot is one-based, so position 0 is reported as slot 1; with no argument list,
        // id and name are sent as null.
        for (position in visiblePositions.distinct()) {
            val activity = activity

            if (activity != null) {
                AnalyticsTracker.logEvent(activity, eventTitle = AnalyticsKeys.getEventViewPromotion(), paramsList = listOf(
                    TrackingModel("promotion_id", promotions?.get(position)?.id),
                    TrackingModel("promotion_name", promotions?.get(position)?.title),
                    TrackingModel("creative_name", "promociones/nuevas"),
                    TrackingModel("creative_slot", (position + 1).toString())
                ))
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The flag is consumed here so a pause without further scrolling falls back to the default
        // positions.
        if (skipReload) {
            trackPromoViews(true)
            skipReload = false
        } else {
            trackPromoViews(false)
        }

        // Clearing here keeps positions from one visit out of the next visit's events.
        visiblePositions.clear()
    }

    override fun onResume() {
        super.onResume()

        val args = arguments
        // Requires the arguments set by newInstance: with no list under the key the cast fails at
        // runtime.
        val promos = args?.getParcelableArrayList<PromoModel>("extra_news_promos") as ArrayList<PromoModel>

        trackScreenView(promos.size)
    }
}
