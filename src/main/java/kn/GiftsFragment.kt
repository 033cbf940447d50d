/*
 * Shows a two-tab pager with the gift catalogue and the redeemed gifts, logs an analytics screen
 * view for each tab, and lets GiftsPresenter load the data. Launch arguments are read and the
 * pager is built in onViewCreated before the presenter is attached, so any result delivered after
 * attaching finds both in place. The presenter answers through showGifts, which passes the data to
 * whichever child fragments the adapter has instantiated and then opens a pending redeemed-gift
 * detail once.
 */
package kn

import app.ui.common.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeMarker
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsListFragment
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFragment
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.binding.GiftsTabsBinding
import app.navigation2.Navigator
import app.model6.GiftCategoryResult

class GiftsFragment : BaseFragment(), GiftsView {

    private var pagerAdapter: GiftsPagerAdapter? = null
    private var homeHost: HomeMarker? = null
    /**
     * Consumed by the first showGifts call and then cleared.
     */
    private var pendingDetail: MyGiftDetailActivity.GiftData? = null
    /**
     * Never cleared, so every showGifts passes it to the catalogue while it is non-empty.
     */
    private var pendingCategory: String? = null
    lateinit var binding: GiftsTabsBinding
    /**
     * Both must be assigned before onViewCreated and onResume run, or accessing them throws.
     */
    lateinit var presenter: GiftsPresenter
    lateinit var navigator : Navigator


    override fun getLayoutResId(): Int = R.layout.fragment_gifts

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement HomeMarker.
        homeHost = context as HomeMarker
    }

    override fun onResume() {
        super.onResume()
        // Retries only after an earlier gift load failed.
        presenter.refreshIfPending()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GiftsTabsBinding.bind(view)
        arguments?.let { args ->
            pendingDetail = args.getParcelable(ARG_AUTO_OPEN_DETAIL)
            pendingCategory = args.getString(ARG_CATEGORY_NAME)
        }
        setupViewPager()
        presenter.attachView(this)
    }

    private fun setupViewPager() {
        val viewPager = binding.viewPager
        if (viewPager != null) {
            setupAdapter(viewPager)
            binding.tabLayout?.setupWithViewPager(viewPager)
            // The listener is added only after currentItem is set, so this jump to index 1 fires
            // no onPageSelected; the screen view is logged here by hand, and the presenter keeps
            // its default page.
            if (requireArguments().getBoolean(ARG_AUTO_OPEN_AT_MY_GIFTS, false)) {
                openSection("mis-regalos")
                viewPager.currentItem = 1
            } else {
                openSection("catalogo")
            }
            // Only onPageSelected reacts to page changes. Page 0 is the catalogue and any other
            // index is my gifts, both for analytics and for the presenter.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageSelected(position: Int) {
                    openSection(if (position == 0) "catalogo" else "mis-regalos")
                    presenter.setPage(if (position == 0) GiftsPresenter.Page.GIFTS else GiftsPresenter.Page.MY_GIFTS)
                }
            })
        }
    }

    private fun setupAdapter(pager: ViewPager) {
        pagerAdapter = GiftsPagerAdapter(childFragmentManager).apply {
            // Insertion order fixes the positions: catalogue at 0 and my gifts at 1, matching the
            // page listener.
            addFragment(GiftsListFragment.newInstance(), getString(R.string.gifts_tab_catalogue))
            addFragment(MyGiftsFragment.create(), getString(R.string.gifts_tab_myGifts))
        }
        pager.adapter = pagerAdapter
    }

    private fun openSection(section: String) {
        // Skipped when detached; the path is the gifts path plus the section, for example
        // getPathGifts() followed by "catalogo".
        activity?.let { a ->
            AnalyticsTracker.logScreenView(
                a, null, AnalyticsKeys.getTitleGiftsList(), AnalyticsKeys.getPathGifts() + section,
                AnalyticsKeys.getScreenGiftsList(),
                bundleOf(AnalyticsKeys.getKeyCategory() to AnalyticsEncoder.normalizeKey("Ver todo"))
            )
        }
    }

    /**
     * Return the instances the adapter recorded in instantiateItem, which may be restored ones
     * rather than those passed to addFragment; both are null until a page is instantiated.
     */
    private fun findCatalogueFragment(): GiftsListFragment? = pagerAdapter?.getCatalogueFragment()
    private fun findMyGiftsFragment(): MyGiftsFragment? = pagerAdapter?.getMyGiftsFragment()

    private fun openPendingDetail() {
        // Cleared even when there is no activity, so the detail is opened at most once.
        pendingDetail?.let {
            activity?.let { ctx -> navigator.openMyGiftDetailById(ctx, it.localId, it.orderId) }
            pendingDetail = null
        }
    }

    fun reload() {
        presenter.refresh()
    }

    override fun showGifts(
        availableGiftsCategories: List<GiftCategoryResult.GiftCategory>,
        redeemedGifts: List<GiftCategoryResult.GiftCategory>,
        selectedLocalPoints: String,
        expPoints: String,
        expDate: String,
        message: String?
    ) {
        findCatalogueFragment()?.let { f ->
            val category = pendingCategory
            // A null or empty category is passed on as null.
            if (!category.isNullOrEmpty()) {
                f.updateGifts(availableGiftsCategories, selectedLocalPoints, message, category,expDate,expPoints)
            } else {
                f.updateGifts(availableGiftsCategories, selectedLocalPoints, message,null,expDate,expPoints)
            }
        }
        // Flattens all categories and keeps only redeemed gifts, so two categories holding three
        // and two gifts with one redeemed yield a one-item list.
        findMyGiftsFragment()?.let { f ->
            f.submitGifts(redeemedGifts
                .flatMap { it.gifts }
                .filter { it.redeemed }
                .toList())

        }
        openPendingDetail()
    }


    companion object {
        private const val ARG_AUTO_OPEN_AT_MY_GIFTS = "autoOpenAtMyGifts"
        private const val ARG_CATEGORY_NAME = "categoryName"
        private const val ARG_AUTO_OPEN_DETAIL = "autoOpenRedeemedGiftDetail"

        fun newInstance(
            autoOpenAtMyGifts: Boolean,
            autoOpenRedeemedGiftDetail: MyGiftDetailActivity.GiftData?,
            categoryName: String?
        ) = GiftsFragment().apply {
            Bundle().apply {
                putBoolean(ARG_AUTO_OPEN_AT_MY_GIFTS, autoOpenAtMyGifts)
                putParcelable(ARG_AUTO_OPEN_DETAIL, autoOpenRedeemedGiftDetail)
                putString(ARG_CATEGORY_NAME, categoryName)
            }.also { arguments = it }
        }
    }
}
