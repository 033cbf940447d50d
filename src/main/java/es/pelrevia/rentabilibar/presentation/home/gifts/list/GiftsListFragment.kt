/*
 * Shows the gift catalogue as a scrolling list with category chips, a points header and a filter
 * button, and reports list views and selections to analytics. The presenter pushes data in through
 * updateGifts, which stores the gifts, flattens them into allRewards, binds the points and builds
 * the chips. applyFilters and chip clicks narrow allRewards into filteredRewards by category,
 * points range, availability and order, and refreshGifts then rebuilds the adapter. Filters chosen
 * on the filter screen come back through onActivityResult, which passes them to the presenter and
 * records labels in activeFilters for the screen-view event sent on the next onResume. Positions
 * seen while scrolling are logged as view_item_list events on pause or before a category change,
 * then cleared.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list

import app.common.apiDateToDisplay
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeMarker
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

import java.util.Comparator

import app.binding.AllGiftsBinding

import app.model4.GiftFiltersModel
import app.model4.GiftModel
import app.model4.LocalModel
import app.model4.ProductBrandChipView
import app.model4.TrackingModel

import kn.BrandFilter
import app.navigation2.Navigator
import app.model6.GiftCategoryResult
import gifts.GiftAdapter
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.view.ext.getColorCompat
import app.view.ext.goneIt
import app.view.ext.show

class GiftsListFragment : GiftsListFragmentBase(), GiftsListView {
  lateinit var navigator: Navigator

  lateinit var imageLoader: ImageLoader

  lateinit var presenter: GiftsListPresenter

  private var host: HomeMarker? = null
  lateinit var binding: AllGiftsBinding
  private lateinit var giftsCategories: List<GiftCategoryResult.GiftCategory>
  private var initialCategory: BrandFilter? = null
  private var currentFilters: GiftFiltersModel? = null
  /**
   * Points of the selected local, parsed in updateGifts; the "disponibles con mis puntos"
   * availability filter keeps only gifts costing at most this many points.
   */
  private var currentLocalPoints = 0

  /**
   * Holds the maximum gift points reported by the presenter; onActivityResult treats a range of 0
   * up to this value as the default one and leaves it out of activeFilters.
   */
  private var defaultFilterId: Int? = null


  /**
   * Set after a filter result arrives, so the next onResume sends one screen-view event with the
   * new filters and then clears it.
   */
  private var isFirstEntry = false
  private var scrollTracked = false

  private var allCategories: List<BrandFilter> = emptyList()
  /**
   * Starts with the same label as the first chip that buildCategoryChips creates, so a screen-view
   * event sent before any chip click reports that category.
   */
  private var selectedBrandName = "Ver todo"

  /**
   * Adapter positions collected by the scroll listener; the same position can be added many times,
   * so trackViewItemList reports distinct values only.
   */
  private val visibleItemPositions = mutableListOf<Int>()

  override fun getLayoutResId() = R.layout.fragment_gifts_list
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The hosting context must implement HomeMarker, otherwise this cast throws
    // ClassCastException.
    host = context as HomeMarker
  }

  override fun onResume() {
    super.onResume()

    // Filters changed in the filter screen are reported once back here
    if (this.isFirstEntry) {
      sendFilterAnalytics(selectedBrandName)
      this.isFirstEntry = false
    }

    presenter.loadLocals()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Initialize binding
    binding = AllGiftsBinding.bind(view)

    presenter.attachView(this)
    presenter.loadLocals()

    binding.btnFilter.filterButton.setOnClickListener(this::onFilterButtonClick)
  }

  fun updateGifts(
    giftsCategories: List<GiftCategoryResult.GiftCategory>,
    selectedLocalPoints: String,
    promoImage: String?,
    promoText: String? = null,
    expDate: String,
    expPoints: String
  ) {
    // Order matters here: giftsCategories and currentLocalPoints must be set before refreshGifts,
    // which flattens the categories and filters by the local's points.
    this.giftsCategories = giftsCategories
    this.allRewards = giftsCategories.flatMap { it.gifts }
    // This throws NumberFormatException when selectedLocalPoints is not a plain integer, for
    // example an empty string.
    currentLocalPoints = selectedLocalPoints.toInt()
    presenter.setCategories(giftsCategories, selectedLocalPoints)
    refreshGifts()

    val imageBrandPromo = binding.imagePromoBanner

    if (promoImage != null) {
      imageBrandPromo?.let {
        imageLoader.load(it, promoImage, 150)
        it.show()
      }
    } else {
      imageBrandPromo.goneIt()
    }

    // Chips are built only after refreshGifts, because buildCategoryChips derives categories from
    // allRewards; once allCategories is filled it is not rebuilt from new data.
    buildCategoryChips()
    bindPoints(selectedLocalPoints, expPoints, expDate)
  }

  private fun scheduleLayoutMeasure() {
    // Posting defers the measurement until after the next layout pass, so measuredWidth reflects
    // the texts just set by bindPoints.
    binding.horizontalLayout.post {
      checkHorizontalOverflow(this)
    }
  }

  private fun checkHorizontalOverflow(fragment: GiftsListFragment) {
    val horizontal = fragment.binding.horizontalLayout
    val vertical = fragment.binding.verticalLayout

    // Compares the space inside the horizontal row with the summed widths of its children; for
    // example, 1000 px available against 1100 px of content hides the row and shows the vertical
    // layout instead.
    val availableWidth = horizontal.measuredWidth - horizontal.paddingStart - horizontal.paddingEnd

    val horizontalContentWidth =
      fragment.binding.title.measuredWidth + 19 + 38 + fragment.binding.image.measuredWidth + fragment.binding.totalPoints.measuredWidth +
        (fragment.binding.tvExpiredPoints.measuredWidth) +
        fragment.binding.tvExpiredPointsText.measuredWidth + fragment.binding.tvExpiredPointsDate.measuredWidth

    val doesNotFit = horizontalContentWidth > availableWidth
    if (doesNotFit) {
      horizontal.goneIt()
      vertical.show()
    } else {
      horizontal.show()
      vertical.goneIt()
    }
  }

  private fun bindPoints(
    localPoints: String,
    expirationPoints: String,
    formattedExpiryDate: String
  ) {
    binding.totalPoints.let {
      it.text = "$localPoints ptos"
      it.setTextColor(getColorCompat(R.color.black))
    }
    binding.totalPointsVertical.let {
      it.text = "$localPoints ptos"
      it.setTextColor(getColorCompat(R.color.black))
    }

    // A balance of exactly "0" hides the three expiring-points views in the horizontal row; any
    // other string, including "00", shows them.
    if (localPoints != "0") {
      binding.tvExpiredPoints.let {
        it.show()
      }

      binding.tvExpiredPointsText.let {
        it.show()
      }

      binding.tvExpiredPointsDate.let {
        it.show()
      }

      // With no expiry date only the horizontal text is set to the bare amount; with a date both
      // layouts get "amount el " followed by the date converted for display.
      if (formattedExpiryDate.isEmpty()) {
        binding.tvExpiredPointsText.text = expirationPoints
      } else {
        binding.tvExpiredPointsText.text = "$expirationPoints el "
        binding.expiredPointsTextVertical.text = "$expirationPoints el "

        binding.tvExpiredPointsDate.text = formattedExpiryDate.apiDateToDisplay()
        binding.expiredPointsDateVertical.text =
          formattedExpiryDate.apiDateToDisplay()
      }
    } else {
      binding.tvExpiredPoints.let {
        it.goneIt()
      }

      binding.tvExpiredPointsDate.let {
        it.goneIt()
      }

      binding.tvExpiredPointsText.let {
        it.goneIt()
      }
    }
    scheduleLayoutMeasure()
  }

  private fun updateTitle() {
    // A null category or the first chip, which has index 0, shows the generic all-gifts title; any
    // other chip shows its own category name.
    if (initialCategory != null) {
      if (initialCategory!!.index != 0) {
        binding.filterText.text = initialCategory!!.category
      } else {
        binding.filterText.text =
          getString(R.string.gifts_all_title)
      }
    } else {
      binding.filterText.text =
        getString(R.string.gifts_all_title)
    }
  }

  /**
   * showAll decides the fallback when filteredRewards is empty: true shows every gift sorted by
   * date, false shows the empty state, so filter and chip flows call it with false.
   */
  private fun refreshGifts(showAll: Boolean = true) {
    var adapter: GiftAdapter?

    if (allRewards.isEmpty()) {
      // The flattened list is built here only while it is still empty; updateGifts rebuilds it
      // when new categories arrive.
      this.allRewards = giftsCategories.flatMap { it.gifts }
    }

    applySortAndFilter()

    // When currentFilters is null, applySortAndFilter leaves filteredRewards as it was, so a
    // previous category selection alone still decides what is listed here.
    if (filteredRewards.isNotEmpty()) {
      adapter =
        GiftAdapter(
          filteredRewards,
          imageLoader,
          onGiftClicked = { gift, _ ->
            openGiftDetail(gift.slug)
          }
        )

      binding.giftsList.let {
        it.layoutManager =
          LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        it.adapter = adapter
        it.setHasFixedSize(true)
      }
      showGiftsList()
    } else if (showAll) {
      // This fallback list is ordered by date, the same key that trackViewItemList sorts by, so
      // the positions it logs match the rows shown here.
      adapter =
        GiftAdapter(
          allRewards.sortedWith(ExpirationOrderComparator()),
          imageLoader,
          onGiftClicked = { gift, index ->
            activity?.let {
              // Each tap logs a select_item event with the tapped row's index before opening the
              // detail.
              AnalyticsTracker.logEvent(
                it,
                eventTitle = "select_item",
                paramsList = listOf(
                  TrackingModel("item_list_id", "regalos"),
                  TrackingModel("item_list_name", "regalos"),
                  TrackingModel("item_id", gift.id.toString()),
                  TrackingModel("item_name", gift.name.toString()),
                  TrackingModel("item_category", "regalos/" + gift.category),
                  TrackingModel("item_variant", ""),
                  TrackingModel("item_brand", gift.brand.toString()),
                  TrackingModel("index", index.toString())
                )
              )
            }
            openGiftDetail(gift.slug)
          }
        )

      binding.giftsList.let {
        it.layoutManager =
          LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
        it.adapter = adapter
        it.setHasFixedSize(true)
      }
      showGiftsList()
    } else {
      showEmptyState()
    }

    binding.giftsList.setNestedScrollingEnabled(false)

    // The inner list scrolls on its own only after the outer view reaches its exact bottom, where
    // scrollY equals the child height minus the view height, and stops again once the outer view
    // is back at the top.
    binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
      if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
        binding.giftsList.setNestedScrollingEnabled(true)
      }
      if (scrollY == 0) {
        binding.giftsList.setNestedScrollingEnabled(false)
      }

      // The list's scroll listeners are replaced by a single one on every scroll change of the
      // outer view.
      binding.giftsList.clearOnScrollListeners()
      binding.giftsList.addOnScrollListener(object :
          RecyclerView.OnScrollListener() {
          override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
          ) {
            super.onScrollStateChanged(recyclerView, newState)

            val layoutManager =
              recyclerView.getLayoutManager() as LinearLayoutManager
            val firstVisibleItemPosition =
              layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
              layoutManager.findLastVisibleItemPosition()
            // Marking a tracked scroll stops trackViewItemList from replacing the collected
            // positions with the first few rows.
            this@GiftsListFragment.scrollTracked = true
            for (i in
              firstVisibleItemPosition..lastVisibleItemPosition) {
              visibleItemPositions.add(i)
            }
          }
        })
    })
    updateFilterBadge()
  }

  private fun showGiftsList() {
    binding.giftsList?.show()
    binding.layoutEmptySection.root.goneIt()
  }

  private fun showEmptyState() {
    binding.giftsList?.goneIt()
    binding.layoutEmptySection.root.show()
  }

  override fun onPause() {
    super.onPause()
    // Leaving the screen flushes the list impressions collected so far.
    trackViewItemList()
  }

  private fun sendFilterAnalytics(selectedBrand: String) {
    // Entries equal to "null" come from a null availability in onActivityResult and are dropped;
    // an empty availability leaves a trailing separator, so ["100 - 500", ""] joins to "100 -
    // 500|" and becomes "100 - 500".
    val filterValues = activeFilters.filter { it != "null" }
    var currentFilters = if (filterValues.isEmpty()) null else filterValues.joinToString("|")
    if (currentFilters != null && currentFilters.endsWith("|")) {
      currentFilters = currentFilters.dropLast(1)
    }

    activity?.let {
      AnalyticsTracker.logScreenView(
        it,
        screenTitle = AnalyticsKeys.getTitleGiftsList(),
        screenModal = AnalyticsKeys.getPathGiftsCatalog(),
        reference = AnalyticsKeys.getScreenGiftsList(),
        params = bundleOf(
          Pair(AnalyticsKeys.getKeyCategory(), AnalyticsEncoder.normalizeKey(selectedBrand)),
          Pair(
            AnalyticsKeys.getKeyPageFilters(),
            currentFilters?.let { filters -> AnalyticsEncoder.normalizeKey(filters) }
          )
        )
      )
    }
  }

  private fun trackViewItemList() {
    // The reported list must be the one on screen: filtered gifts when there are any, otherwise
    // every gift sorted by date.
    val inApplyMode = filteredRewards.isNotEmpty()
    val rewardItemList = if (inApplyMode) {
      filteredRewards
    } else {
      allRewards.sortedWith(ExpirationComparator())
    }

    // Without a tracked scroll, the first items on screen are reported
    if (!this.scrollTracked) {
      // With no tracked scroll the first rows are assumed visible: a list of 2 gifts reports
      // positions 0 and 1, and a list of 10 reports 0, 1 and 2.
      if (rewardItemList.size < 4) {
        this.visibleItemPositions.clear()
        for (index in rewardItemList.indices) {
          this.visibleItemPositions.add(index)
        }
      } else {
        this.visibleItemPositions.clear()
        for (i in 0..2) {
          this.visibleItemPositions.add(i)
        }
      }
    }
    for (position in this.visibleItemPositions.distinct()) {
      if (getActivity() != null) {
        AnalyticsTracker.logEvent(
          context,
          eventTitle = "view_item_list",
          paramsList = listOf(
            TrackingModel("item_list_id", "regalos"),
            TrackingModel("item_list_name", "regalos"),
            TrackingModel("item_id", rewardItemList[position].id.toString()),
            TrackingModel("item_name", rewardItemList[position].name.toString()),
            TrackingModel("item_category", "regalos/" + rewardItemList[position].category),
            TrackingModel("item_variant", ""),
            TrackingModel("item_brand", rewardItemList[position].brand.toString()),
            TrackingModel("index", position.toString())
          )
        )
      }
    }
    // Both values are reset so the next report only counts scrolling that happens after this one.
    this.scrollTracked = false
    this.visibleItemPositions.clear()
  }

  override fun showGiftDetail(
    gift: GiftModel,
    result: LocalModel?
  ) {
    activity?.let { navigator.openGiftDetail(it, gift, result) }
  }

  override fun showPoints(points: String) {
  }

  override fun openFilters(categories: Array<String>, localPoints: String, maxGiftPoints: String, giftFilters: GiftFiltersModel?) {
    // The filter screen receives the filters stored in currentFilters, which are null until
    // applyFilters has run once.
    navigator.openGiftsFilter(this, categories, localPoints, maxGiftPoints, currentFilters)
  }

  override fun setMaxGiftPoints(maxGiftPoints: Int?) {
    defaultFilterId = maxGiftPoints
  }


  override fun applyFilters(giftFiltersModel: GiftFiltersModel) {
    currentFilters = giftFiltersModel
    // Passing false means that when no gift matches, the empty state is shown instead of the full
    // list.
    refreshGifts(false)
  }

  override fun showFilterButton() {
    binding.filterLayout.let {
      it.visibility = View.VISIBLE
    }

    updateFilterBadge()
    binding.btnFilter.filterButton.let {
      it.isEnabled = true
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only this request code and result code pair carries a filter result; both the extra and its
    // value are force-unwrapped, so a missing extra throws.
    if (requestCode == 1021 && resultCode == 3007) {
      val selectedFilters = data!!.getParcelableExtra<Parcelable>("extra_gifts_filter")!! as GiftFiltersModel
      presenter.applyFilter(selectedFilters)

      activeFilters.clear()

      // The points range is only reported when it differs from the default one
      var hideFilter = true
      defaultFilterId?.let {
        // If no maximum has been reported, hideFilter stays true and no range is recorded; with a
        // maximum of 2000, a selection of 0 to 2000 is hidden and 0 to 1500 is recorded as "0 -
        // 1500".
        hideFilter = selectedFilters.minPoints == 0 && selectedFilters.maxPoints == it
      }

      if (!hideFilter) {
        this.activeFilters.add(selectedFilters.minPoints.toString() + " - " + selectedFilters.maxPoints)
      }

      // A null availability is recorded as "null", which sendFilterAnalytics later drops.
      activeFilters.add(selectedFilters.availibility.toString())
      updateFilterBadge()
      this.isFirstEntry = true
    }
  }

  private fun buildCategoryChips() {
    // All chips are removed first, because a chip click calls this again to redraw the selection
    // state.
    binding.cgBrands.removeAllViews()

    if (allCategories.isEmpty()) {
      val categories = mutableListOf(BrandFilter(0, "Ver todo", true))

      // The first chip always has index 0; the counter also advances on null categories, so
      // categories [A, null, B] get indices 1 and 3.
      var index = 1
      for (cat in allRewards.map { it.category }.distinct()) {
        if (cat != null) {
          categories.add(
            BrandFilter(
              index,
              cat,
              false
            )
          )
        }
        index++
      }

      allCategories = categories.distinct()
    }

    // A chip click logs the impressions of the current list before the category changes it, then
    // rebuilds the chips so the new selection shows.
    allCategories.forEach { brandFilter ->
      val singleBrand =
        context?.let { chipContext ->
          ProductBrandChipView(
            context = chipContext,
            text = brandFilter.category,
            onClickListener = {
              trackViewItemList()
              onCategorySelected(brandFilter)

              buildCategoryChips()
            },
            selected = brandFilter.selected
          )
        }
      binding.cgBrands.addView(singleBrand)
    }

    binding.cgBrands.show()
    showFilterButton()
    updateTitle()
  }

  private fun onCategorySelected(brand: BrandFilter) {
    // Afterwards exactly the filters whose index matches the tapped chip are selected and all
    // others are cleared.
    for (filter in allCategories) {
      if (filter.index == brand.index) {
        filter.selected = true
      }
      if (filter.selected && filter.index != brand.index) {
        filter.selected = false
      }
    }
    initialCategory = brand
    selectedBrandName = brand.category
    sendFilterAnalytics(brand.category)
    // Filtering by category with isClick true ends in refreshGifts(false), which reapplies any
    // active points, availability and sort filters on top of the new category.
    filterByCategory(isClick = true)
    updateTitle()
  }

  private var allRewards: List<GiftModel> = emptyList()
  private var filteredRewards: MutableList<GiftModel> = mutableListOf()
  private val activeFilters: MutableList<String> = mutableListOf()

  /**
   * The category defaults to the current chip; a null category or index 0 copies every gift, and
   * any other index keeps only gifts whose category equals the chip's text.
   */
  private fun filterByCategory(
    brand: BrandFilter? = initialCategory,
    isClick: Boolean = true
  ) {
    filteredRewards.clear()
    if (filteredRewards.isEmpty()) {
      // si hay filtro por categoria
      if (brand != null && brand.index != 0) {
        allRewards.forEach {
          if (it.category == brand.category) filteredRewards.add(it)
        }
      } else {
        filteredRewards = allRewards.toList().toMutableList()
      }
    } else {
      if (brand != null) {
        if (brand.index != 0) {
          val alreadyFiltered = filteredRewards.filter { it.category != brand.category }
          filteredRewards = alreadyFiltered.toList().toMutableList()
        } else {
          filteredRewards = allRewards.toList().toMutableList()
        }
      }
    }

    if (isClick) {
      refreshGifts(false)
    }
  }

  fun openGiftDetail(giftId: String?) {
    presenter.requestGiftDetail(giftId)
  }

  private fun updateFilterBadge() {
    val filters = currentFilters
    if (filters != null) {
      // The badge counts up to three groups: a points range only when both bounds are nonzero, a
      // sort order when orderBy is not empty, and an availability when it is not empty; for
      // example, 100 to 500 sorted "ascendent" with no availability shows 2.
      val pointsFiltersApplied =
        if (filters.maxPoints != 0 && filters.minPoints != 0) 1 else 0
      val sortFilterApplied =
        if (filters.orderBy != "") 1 else 0
      val generalFilterApplied = if (filters.availibility != "") 1 else 0

      val totalFilters = pointsFiltersApplied + sortFilterApplied + generalFilterApplied

      if (totalFilters != 0) {
        binding.btnFilter.clFilterNumber.show()
        binding.btnFilter.tvFilterNumber.text = totalFilters.toString()
        return
      }
    }
    binding.btnFilter.clFilterNumber.goneIt()
  }

  private fun onFilterButtonClick(view: View) {
    presenter.loadGifts()
  }

  private fun applySortAndFilter() {
    // Without stored filters nothing happens here and filteredRewards keeps its current content.
    currentFilters?.let { filters ->
      // Each filtering starts again from the gifts of the chosen category.
      filterByCategory(isClick = false)

      filteredRewards =
        filteredRewards.filter {
          // Both bounds are inclusive: with 100 to 500, gifts costing 100 or 500 points stay in
          // the list.
          it.points >= filters.minPoints && it.points <= filters.maxPoints
        }.toList().toMutableList()

      // Any availability other than these two strings leaves the list unfiltered at this step.
      when (filters.availibility) {
        "disponibles con mis puntos" -> {
          filteredRewards = filteredRewards.filter {
            it.points <= currentLocalPoints
          }.toList().toMutableList()
        }

        "entrega inmediata" -> {
          filteredRewards = filteredRewards.filter {
            it.digital ?: false
          }.toList().toMutableList()
        }
      }

      // Any other order value, including an empty one, keeps the category order built above.
      when (filters.orderBy) {
        "descendent" -> {
          filteredRewards =
            filteredRewards.sortedWith(PointsDescendingComparator()).toList().toMutableList()
        }

        "new" -> {
          filteredRewards =
            filteredRewards.sortedWith(AvailableFirstComparator()).toList().toMutableList()
        }

        "ascendent" -> {
          filteredRewards =
            filteredRewards.sortedWith(PointsAscendingComparator()).toList().toMutableList()
        }
      }
    }
  }

  /**
   * Sorts ascending on the negated isNew flag, and false orders before true, so gifts with isNew
   * true come first; elements that are not GiftModel throw ClassCastException.
   */
  class AvailableFirstComparator : Comparator<Any> {
    override fun compare(
      lhs: Any,
      rhs: Any
    ): Int {
      val aAvailable = !(lhs as GiftModel).isNew
      val bAvailable = !(rhs as GiftModel).isNew
      return compareValues(aAvailable, bAvailable)
    }
  }

  class PointsAscendingComparator : Comparator<Any> {
    override fun compare(
      lhs: Any,
      rhs: Any
    ): Int {
      return compareValues(
        (lhs as GiftModel).points,
        (rhs as GiftModel).points
      )
    }
  }

  /**
   * The operands are swapped relative to PointsAscendingComparator, so higher point costs come
   * first.
   */
  class PointsDescendingComparator : Comparator<Any> {
    override fun compare(
      lhs: Any,
      rhs: Any
    ): Int {
      return compareValues(
        (rhs as GiftModel).points,
        (lhs as GiftModel).points
      )
    }
  }

  /**
   * Orders by date with compareValues, which puts null dates before non-null ones; it compares
   * exactly like ExpirationOrderComparator.
   */
  class ExpirationComparator : Comparator<Any> {
    override fun compare(
      lhs: Any,
      rhs: Any
    ): Int {
      return compareValues(
        (lhs as GiftModel).date,
        (rhs as GiftModel).date
      )
    }
  }

  class ExpirationOrderComparator : Comparator<Any> {
    override fun compare(
      lhs: Any,
      rhs: Any
    ): Int {
      return compareValues(
        (lhs as GiftModel).date,
        (rhs as GiftModel).date
      )
    }
  }

  companion object {
    fun newInstance(): GiftsListFragment = GiftsListFragment()
  }
}
