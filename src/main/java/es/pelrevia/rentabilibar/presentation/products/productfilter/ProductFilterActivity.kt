/*
 * Shows a product's filter options as toggleable chips and returns the choice to the product list
 * through the navigator. onCreate reads the filters applied earlier. renderFilters then sorts the
 * options by label, marks those whose label matches an applied filter, adds one chip per labelled
 * option and seeds selectedFilters with the marked ones. Chip taps toggle membership in
 * selectedFilters. Done writes that membership back into every option, refresh rebuilds everything
 * unselected, and the toolbar back action returns without applying.
 */
package es.pelrevia.rentabilibar.presentation.products.productfilter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.binding.ProductFilterBinding
import app.model4.SelectableItem
import app.model4.SelectableOption
import es.pelrevia.rentabilibar.R
import hilt.scope.ApiError
import chips.FilterItemView

class ProductFilterActivity : ProductFilterHiltBase() {
    private lateinit var binding: ProductFilterBinding

    override fun getLayoutResId(): Int = R.layout.activity_product_filter
    /**
     * Options picked on this screen, matched by equals in toggleFilter and applyFilters.
     * renderFilters expects it to be empty, because it toggles marked options in rather than
     * adding them.
     */
    private val selectedFilters = arrayListOf<SelectableOption>()
    /**
     * Filters applied before this screen opened, used as the fallback when no options list was
     * passed to this screen.
     */
    private var currentFilters: ArrayList<SelectableOption> = arrayListOf()


    companion object FACTORY {
        private const val EXTRA_CURRENT_PRODUCT_LIST = "currentProductList"
        private const val EXTRA_CURRENT_SELECTED_FILTERS = "currentSelectedFiltersList"
        private const val EXTRA_BRAND = "currentBrand"
        // A null list is still put as an extra, so getProductList or getSelectedFiltersList return
        // null for it. The brand is required here but read back as nullable.
        fun getIntent(
            context: Context,
            currentProductList: ArrayList<SelectableOption>?,
            currentBrand: SelectableItem,
            currentSelectedFilters: ArrayList<SelectableOption>?
        ): Intent {
            val intent = Intent(context, ProductFilterActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_CURRENT_PRODUCT_LIST, currentProductList)
            intent.putParcelableArrayListExtra(EXTRA_CURRENT_SELECTED_FILTERS, currentSelectedFilters)
            intent.putExtra(EXTRA_BRAND, currentBrand)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be filled before renderFilters, which restores selections by comparing labels
        // against it.
        currentFilters = getSelectedFiltersList() ?: arrayListOf()
        // With no options list, no chips are drawn and the done and refresh buttons get no
        // listeners, since those are set in renderFilters.
        getProductList()?.let {
            renderFilters(it)
        }
        setupToolbar()
    }

    override fun showApiError(apiError: ApiError) {
        super.showApiError(apiError)
        // Only inactive errors with code 700 are acted on here; other codes get just the base
        // handling.
        if(apiError.active == false) {
            apiError.code?.let { when (it) {
                700 -> {
                    // Error 700 restarts navigation after a short delay
                    Handler().postDelayed({ reloadAfterError() }, 3000)
                }
            }}
        }
    }

    private fun reloadAfterError() {
        modalDialog.dismissInfoDialog()
        navigator.openHome(this, closeCurrent = true)
    }
    private fun getBrand(): SelectableItem? =
        intent.getParcelableExtra(ProductFilterActivity.EXTRA_BRAND)

    private fun getProductList(): ArrayList<SelectableOption>? =
        intent.getParcelableArrayListExtra(EXTRA_CURRENT_PRODUCT_LIST)

    private fun getSelectedFiltersList(): ArrayList<SelectableOption>? =
        intent.getParcelableArrayListExtra(EXTRA_CURRENT_SELECTED_FILTERS)

    private fun toggleFilter(filter: SelectableOption) {
        if (selectedFilters.contains(filter)) selectedFilters.remove(filter)
        else selectedFilters.add(filter)
    }

    private fun setupToolbar() {
        binding.toolbar.setBackAction {
            val productList = getProductList()
            val currentBrand = getBrand()
            // Keeps the previously applied filters when there are no options to select from
            val currentFilters : ArrayList<SelectableOption> = if (productList == null) currentFilters else selectedFilters
            // Both the list and the brand are needed to reopen the full product screen; otherwise
            // only the filters are passed. The local currentFilters above shadows the field of the
            // same name.
            if (productList != null && currentBrand != null) navigator.openProducts(
                this,
                productList,
                currentBrand,
                currentFilters
            ) else navigator.openProducts(
                this,
                selectedFiltersList = currentFilters
            )
            finish()
        }
        binding.toolbar.setSectionTitleRes(R.string.toolbarTitle_products)
    }

    private fun renderFilters(products: ArrayList<SelectableOption>) {
        // Sorts the given list in place, so the done listener, which captures the same list, sees
        // the sorted order.
        products.let { if (it.size > 1) it.sortWith(FilterComparator()) }

        for (filter in products) {
            for (currentFilter in currentFilters) {
                // Selection is restored by label, not by equality: an applied filter labelled Beer
                // marks every option labelled Beer.
                if (filter.label == currentFilter.label) {
                    filter.isSelected = true
                }
            }
        }
        for (filter in products) {
            val chip = filter.label?.let {
                FilterItemView(this, text = it,
                    onClickChip = { toggleFilter(filter) },
                    isSelected = filter.isSelected)
            }
            if (chip != null) binding.typeFilterChipGroup.addView(chip)
            // Puts each pre-marked option into selectedFilters so that pressing Done without
            // touching a chip keeps it. Because toggleFilter flips membership, a render with a
            // non-empty selectedFilters would drop these options instead.
            if (filter.isSelected) toggleFilter(filter)
        }
        binding.refreshButton.setOnClickListener { clearFilters() }
        binding.doneButton.setOnClickListener { applyFilters(products) }
    }

    /**
     * Returns every option, not only the chosen ones, with isSelected rewritten from
     * selectedFilters. For example, with options A, B, C and only B tapped, the list becomes A
     * false, B true, C false and the selection is [B]. getBrand()!! throws if no brand extra was
     * passed.
     */
    private fun applyFilters(productList: ArrayList<SelectableOption>) {
        val filteredProducts: ArrayList<SelectableOption> = ArrayList()
        for (p in productList) {
            p.isSelected = selectedFilters.contains(p)
            filteredProducts.add(p)
        }
        navigator.openProducts(this,filteredProducts,getBrand()!!, selectedFilters)
        finish()
    }

    /**
     * Emptying currentFilters first stops renderFilters from re-marking anything. Clearing
     * selectedFilters before the rebuild keeps its toggle step from acting on old entries.
     */
    private fun clearFilters() {
        currentFilters.clear()
        val initialFilters = getProductList()
        initialFilters?.let { list ->
            list.map {
                it.isSelected = false
            }
        }
        selectedFilters.clear()
        initialFilters?.let {
            binding.typeFilterChipGroup.removeAllViews()
            renderFilters(it)
        }
    }

    class FilterComparator : Comparator<SelectableOption> {

        override fun compare(a: SelectableOption, b: SelectableOption): Int {
            // compareValues puts null labels first and orders the rest with String.compareTo,
            // which is case-sensitive, so Zeta sorts before agua.
            return compareValues(a.label, b.label)
        }
    }
}
