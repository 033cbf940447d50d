/*
 * Shows the user's gifts in a RecyclerView inside a NestedScrollView, with a row of category chips
 * and a button that opens the filter screen. The presenter delivers lists through showGifts;
 * showLoading marks the data dirty so that the next delivery refilters and rebuilds the chips.
 * Tapping a chip sets selectedFilter, refilters allGifts into filteredGifts and redraws. The
 * filter screen's result goes to the presenter, and its selected names are kept for analytics.
 * List positions seen while scrolling are logged as view_item_list on pause or before a chip
 * change, and are then reset.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandsFilterBinding
import app.model4.FilterList
import app.model4.GiftModel
import app.model4.ProductBrandChipView
import app.model4.TrackingModel
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import kn.BrandFilter
import gifts.GiftAdapter
import app.navigation2.Navigator
import javax.inject.Inject

class MyGiftsFragment : MyGiftsFragmentBase(), MyGiftsView {

    companion object {
        fun create(): MyGiftsFragment = MyGiftsFragment()
    }

    /**
     * Last full list from the presenter; the source for both the chips and the filtering.
     */
    private var allGifts = listOf<GiftModel>()
    /**
     * Refilled in place by filterGifts; this same instance is handed to GiftAdapter.
     */
    private var filteredGifts = mutableListOf<GiftModel>()
    private var filterOptions = listOf<BrandFilter>()
    /**
     * Null or index 0 means every gift is shown.
     */
    private var selectedFilter: BrandFilter? = null
    private var giftKeys: List<GiftModel.DeliveryStatus> = emptyList()
    /**
     * Set once a filter-screen result arrives; it picks the filter-specific empty layout and
     * forces a refilter in renderGifts.
     */
    private var filtered = false
    /**
     * True from showLoading until showGifts finishes, which forces the chip rebuild and the
     * refilter.
     */
    private var dataDirty: Boolean = true
    /**
     * Selected filter names joined by "|", sent as the page-filters parameter of the screen view.
     */
    private var filterLabel: String? = null
    /**
     * Category of the last tapped chip, used as the screen name for the screen view logged after a
     * filter result.
     */
    private var allLabel = "Ver todo"
    /**
     * Set by a filter result and consumed by the next onResume, so exactly one screen view is
     * logged per result.
     */
    private var filterChanged = false
    /**
     * True when the scroll listener recorded positions since the last report; otherwise the first
     * items are reported instead.
     */
    private var viewTracked = false
    private val trackedPositions = ArrayList<Int>()

    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var presenter: MyGiftsPresenter
    @Inject lateinit var navigator: Navigator

    override fun getLayoutResId(): Int = R.layout.fragment_my_gifts

    lateinit var binding  : BrandsFilterBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // binding is assigned before attachView because every view callback reads it.
        binding = BrandsFilterBinding.bind(view)
        renderBrandChipsBinding()
        presenter.attachView(this)
    }

    private fun renderBrandChipsBinding() {
        binding.btnFilter.root.setOnClickListener {
            presenter.showCurrentFilter()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1022 && resultCode == 3008){
            // Example: selected filters whose strings are "A" and "B" give filterLabel "A|B". With
            // none selected it is empty, and trackScreenView leaves it out.
            val currentFilter = data!!.getParcelableExtra<FilterList>("extra_my_gifts_filter")
            filtered = true
            presenter.filterGifts(currentFilter)

            filterLabel = currentFilter?.filters
                ?.filter {
                    it.selected
                }
                ?.joinToString("|") { v ->
                    getString(v.stringId)
                }

            filterChanged = true
        }
    }

    override fun onPause() {
        super.onPause()
        trackViewItemList()
    }

    override fun onResume() {
        super.onResume()
        if(filterChanged){
            trackScreenView(allLabel)
            filterChanged = false
        }
    }

    override fun showFilterResult(currentFilter: FilterList) {
        navigator.openMyGiftsFilter(this, currentFilter)
    }

    override fun showLoading() {
        dataDirty = true
    }

    /**
     * Despite the name, this shows an empty state. After a filter result it swaps the list for the
     * filter empty layout; otherwise it shows the general empty layout and hides the filter
     * button.
     */
    override fun hideLoading() {
        if(filtered) {
            ViewVisibility.hide(binding.recyclerGifts)
            ViewVisibility.show(binding.layoutNoDataFilter.root)
        }else{
            ViewVisibility.hide(binding.recyclerGifts)
            ViewVisibility.show(binding.layoutNoData.root)
            ViewVisibility.hide(binding.btnFilter.root)
        }
    }

    fun submitGifts(gifts: List<GiftModel>){
        presenter.setGifts(gifts)
    }

    /**
     * dataDirty is still true during renderGifts and renderBrandChips, so both refilter and
     * rebuild. It is cleared only at the end.
     */
    override fun showGifts(gifts: List<GiftModel>, countFiltered: Int) {
        binding.recyclerGifts.removeAllViews()
        allGifts = gifts

        giftKeys = gifts.map { it.status }.distinct()
        renderGifts()

        renderBrandChips()
        updateEmptyState()

        dataDirty = false
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.filterLayout.visibility = View.VISIBLE
        if(refreshing){
            // The badge shows a fixed "1" while refreshing is true.
            ViewVisibility.show(binding.btnFilter.clFilterNumber)
            binding.btnFilter.tvFilterNumber.text = "1"
        }else{
            ViewVisibility.hide(binding.btnFilter.clFilterNumber)
        }
    }

    private fun updateFilterLabel() {
        val label = selectedFilter
            ?.takeIf { it.index != 0 }
            ?.category
            ?: "Todos los regalos"

        binding.filterGiftsText.text = label
    }

    /**
     * Reverses hideLoading for whichever mode filtered selects.
     */
    private fun updateEmptyState() {
        if(filtered){
            ViewVisibility.show(binding.recyclerGifts)
            ViewVisibility.hide(binding.layoutNoDataFilter.root)
        }else{
            ViewVisibility.show(binding.recyclerGifts)
            ViewVisibility.hide(binding.layoutNoData.root)
            ViewVisibility.show(binding.btnFilter.root)
        }
    }

    private fun renderBrandChips() {

        binding.cgMyBrands.removeAllViews()

        // Options are rebuilt only when there are none or after new data. Otherwise the existing
        // objects are redrawn with their selected flags intact.
        if(filterOptions.isEmpty() || dataDirty) {

            var index = 1
            val filterList = mutableListOf<BrandFilter>()

            filterList.add(BrandFilter(0, "Ver todo", true))

            // One chip per distinct category; ids follow the category position
            allGifts
                .map { it.category }
                .distinct()
                .forEach { name ->
                    if(name != null){
                        filterList.add(
                            BrandFilter(
                                index = index,
                                category = name,
                                selected = false
                            )
                        )
                    }
                    // Incremented even for a null category, so the ids follow positions in the
                    // distinct list. For example, categories [null, "X"] give "X" index 2.
                    index++
                }

            filterOptions = filterList.distinct()
        }

        filterOptions.forEach { filter ->
            val chip = context?.let {
                ProductBrandChipView(
                    context = it,
                    text = filter.category,
                    onClickListener = { _ ->
                        trackViewItemList()
                        applyFilter(filter)
                        renderBrandChips()
                        allLabel = filter.category
                    },
                    selected = filter.selected
                )
            }
            binding.cgMyBrands.addView(chip)
        }
        ViewVisibility.show(binding.cgMyBrands)

        updateFilterLabel()
    }

    private fun filterGifts() {
        val brand = selectedFilter

        // Example: selecting "Viajes" keeps only the gifts whose category equals "Viajes". Gifts
        // with a null category appear only in the unfiltered view.
        filteredGifts.clear()

        if (brand == null || brand.index == 0) {
            filteredGifts.addAll(allGifts)

        } else {
            allGifts.forEach {value ->
                val category = value.category
                if(category == brand.category){
                    filteredGifts.add(value)
                }
            }
        }
    }

    private fun trackSelectItem(gift: GiftModel, index: Int) {
        // The reported index is the adapter's index plus one, whereas view_item_list reports the
        // raw position.
        val analyticsIndex = index + 1
        activity?.let {
            AnalyticsTracker.logEvent(
                it,
                eventTitle = "select_item",
                paramsList = listOf(
                    TrackingModel(key = "item_list_id", value = "mis-regalos"),
                    TrackingModel(key = "item_list_name", value = "mis-regalos"),
                    TrackingModel(key = "item_id", value = gift.idProduct.toString()),
                    TrackingModel(key = "item_name", value = gift.name.toString()),
                    TrackingModel(key = "item_category", value = "mis-regalos/" + gift.category),
                    TrackingModel(key = "item_variant", value = ""),
                    TrackingModel(key = "item_brand", value = gift.brand.toString()),
                    TrackingModel(key = "index", value = analyticsIndex.toString())
                )
            )
        }
    }

    private fun trackScreenView(screenName: String){
        activity?.let {
            AnalyticsTracker.logScreenView(
                it,
                screenTitle = AnalyticsKeys.getTitleGiftsList(),
                screenModal = AnalyticsKeys.getPathMyGifts(),
                reference = AnalyticsKeys.getScreenGiftsList(),
                params = bundleOf(
                    AnalyticsKeys.getKeyCategory() to AnalyticsEncoder.normalizeKey(screenName),
                    AnalyticsKeys.getKeyPageFilters() to  filterLabel?.takeIf { label -> label.isNotEmpty() }?.let { label -> AnalyticsEncoder.normalizeKey(label) },
                )
            )
        }
    }

    private fun trackViewItemList() {
        // Uses filteredGifts when it has items; otherwise it uses allGifts ordered by priority.
        val items = filteredGifts.takeIf { it.isNotEmpty() } ?: allGifts.sortedBy { it.priority }
        val maxSize = items.size
        // Without any scroll, the first visible items are reported
        if(!viewTracked){
            trackedPositions.clear()
            (0 until if (maxSize < 4) maxSize else 3).forEach { value ->
                trackedPositions.add(value)
            }
        }
        // distinct because every scroll-state change adds overlapping ranges of positions.
        trackedPositions.distinct().forEach { pos ->
            if(activity != null){
                val item = items[pos]
                AnalyticsTracker.logEvent(
                    context,
                    eventTitle = "view_item_list",
                    paramsList = listOf(
                        TrackingModel(key = "item_list_id", value = "regalos"),
                        TrackingModel(key = "item_list_name", value = "regalos"),
                        TrackingModel(key = "item_id", value = item.idProduct.toString()),
                        TrackingModel(key = "item_name", value = item.name.toString()),
                        TrackingModel(key = "item_category", value = "regalos/" + item.category),
                        TrackingModel(key = "item_variant", value = ""),
                        TrackingModel(key = "item_brand", value = item.brand.toString()),
                        TrackingModel(key = "index", value = pos.toString())
                    )
                )
            }
        }
        // Reset so that the next report starts from a clean state.
        viewTracked = false
        trackedPositions.clear()
    }

    private fun renderGifts() {
        // Refilters when the list is empty, after a filter result, or when the data is new;
        // otherwise the current filteredGifts is reused.
        if (filteredGifts.isEmpty() || filtered || dataDirty) {
            filterGifts()
        }

        if (filteredGifts.isEmpty()) {
            hideLoading()
        } else {
            updateEmptyState()
            binding.recyclerGifts.apply {
                // A new adapter is built on each call over filteredGifts.
                adapter = GiftAdapter(
                    giftsList = filteredGifts,
                    imageLoader = imageLoader,
                    onGiftClicked = { item, index ->
                        activity?.let {
                            trackSelectItem(item, index)
                            navigator.openMyGiftDetail(it, item)
                        }
                    }
                )
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
                setHasFixedSize(true)
            }
        }

        // The recycler starts without nested scrolling; onScrollChanged switches it at the ends of
        // the outer scroll.
        binding.recyclerGifts.isNestedScrollingEnabled = false
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view: NestedScrollView, _, scrollY: Int, _, _ ->
                onScrollChanged(view, scrollY)
            }
        )

        binding.recyclerGifts.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // On each scroll-state change, every position from first to last visible is
                // recorded for the next view_item_list report.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                // Remember the shown positions so they are reported as viewed
                viewTracked = true
                if(first <= last) {
                    for (i in first..last) {
                        trackedPositions.add(i)
                    }
                }
            }

        })
    }

    private fun onScrollChanged(v: NestedScrollView, scrollY: Int) {
        // True at the bottom of the outer scroll. For example, a child 2000 tall in a viewport 800
        // tall gives scrollY 1200.
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
            binding.recyclerGifts.isNestedScrollingEnabled = true
        }
        if (scrollY == 0) {
            binding.recyclerGifts.isNestedScrollingEnabled = false
        }
    }

    private fun applyFilter(filter: BrandFilter) {

        // Leaves only the option whose index matches the tapped one selected.
        filterOptions.forEach { item ->
            if (item.index == filter.index) {
                item.selected = true
            }
            if (item.selected && item.index != filter.index) {
                item.selected = false
            }
        }

        // Logged with the tapped category before the list is refiltered.
        trackScreenView(filter.category)
        selectedFilter = filter
        // filterGifts runs here directly because renderGifts refilters only in its listed cases.
        filterGifts()
        renderGifts()
        updateFilterLabel()
    }

}
