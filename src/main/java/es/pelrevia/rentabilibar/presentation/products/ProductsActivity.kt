/*
 * Loads the whole catalogue once through the presenter and keeps it in products. The chosen brand
 * and filters live in the intent extras, so renderProducts recomputes the visible list from them
 * each time, and the same values can be handed on to the filter screen. showProducts also derives
 * that screen's family options. renderProducts redraws the brand chips before the list, so the
 * selected chip always matches the extra. A tapped product asks the presenter for its detail,
 * which comes back through showProduct.
 */
package es.pelrevia.rentabilibar.presentation.products

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.ProductModel
import app.model4.SelectableItem
import app.model4.SelectableOption
import app.view.ext.hide
import app.view.ext.show
import chips.FilterChip
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar
import products.ProductAdapter
import products.SearchListener

/**
 * The product catalogue: every product of every product line, narrowed to the brand chosen in its
 * row of brand chips and to the filters chosen on ProductFilterActivity. The filter screen gets the product families of the loaded list as its
 * options and opens this screen again with the chosen ones, so this one closes when it opens it.
 * A tapped product loads its detail and opens ProductDetailActivity.
 */
class ProductsActivity : ProductsHiltBase(), ProductsView, SearchListener {

    /**
     * Passed to each ProductAdapter so it can load product images.
     */
    lateinit var imageLoader: ImageLoader

    lateinit var productsPresenter: ProductsPresenter

    private lateinit var recyclerProducts: RecyclerView
    private lateinit var textEmptyProducts: TextView
    private lateinit var progressBar: ProgressBar

    /** Every family of the loaded products, offered as filter options. */
    private var filterOptions = arrayListOf<SelectableOption>()

    /** The loaded products, shown narrowed to the chosen brand and filters. */
    private var products = listOf<ProductModel>()

    override fun getLayoutResId(): Int = R.layout.activity_products

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerProducts = findViewById(R.id.recyclerProducts)
        textEmptyProducts = findViewById(R.id.textEmptyProducts)
        progressBar = findViewById(R.id.progressBar)
        recyclerProducts.layoutManager = LinearLayoutManager(this)
        findViewById<PelreviaToolbar>(R.id.toolbar).apply {
            setBackAction { finish() }
            setSectionTitleRes(R.string.toolbarTitle_products)
        }
        findViewById<TextView>(R.id.textFilters).setOnClickListener { openFilters() }
        // Attached before loadProducts so the results can reach this view.
        productsPresenter.attachView(this)
        productsPresenter.loadProducts()
    }

    private fun getBrand(): SelectableItem =
        intent.getParcelableExtra(EXTRA_BRAND) ?: DEFAULT_BRAND

    private fun getSelectedFilters(): ArrayList<SelectableOption> =
        intent.getParcelableArrayListExtra(EXTRA_SELECTED_FILTERS) ?: arrayListOf()

    private fun openFilters() {
        // Passes the loaded family options and the current choices, so the filter screen can show
        // them as selected.
        navigator.openProductFilter(this, filterOptions, getBrand(), getSelectedFilters())
        // The filter screen opens a new product list when it closes.
        finish()
    }

    // region ProductsView

    override fun showProgress() {
        progressBar.show()
    }

    override fun hideProgress() {
        progressBar.hide()
    }

    override fun showProducts(productModels: List<ProductModel>) {
        // Null, empty and repeated families are dropped: families "Beer", null, "", "Beer", "Wine"
        // give the options "Beer" and "Wine".
        filterOptions = ArrayList(
            productModels.mapNotNull { it.filter }.filter { it.isNotEmpty() }.distinct()
                .map { SelectableOption(it) }
        )
        products = productModels
        renderProducts()
    }

    /** One chip for every brand of the loaded products, after the one for all of them. */
    private fun renderBrands() {
        // Brands come from all loaded products, not only the filtered ones, so a brand keeps its
        // chip even when no product of it passes the filters.
        val brands = listOf(SelectableItem(null, getString(R.string.products_allBrands))) +
            products.mapNotNull { it.brand }.distinct().map { SelectableItem(it, it) }
        findViewById<LinearLayout>(R.id.brandChips).apply {
            // Cleared first, because this runs on every render and would otherwise stack duplicate
            // chips.
            removeAllViews()
            for (brand in brands) addView(FilterChip(context, text = brand.label.orEmpty(),
                onClickListener = { selectBrand(brand) }, isSelected = brand.id == getBrand().id))
        }
    }

    /** The chosen brand travels in the intent, as the filter screen hands it back. */
    private fun selectBrand(brand: SelectableItem) {
        // Choosing the all-brands chip stores DEFAULT_BRAND, so the filter screen gets the same
        // empty brand as on first opening.
        intent.putExtra(EXTRA_BRAND, if (brand.id == null) DEFAULT_BRAND else brand)
        renderProducts()
    }

    private fun renderProducts() {
        renderBrands()
        // With no brand or filter chosen the whole catalogue shows; otherwise only the chosen ones.
        val brand = getBrand().id
        val selected = getSelectedFilters().mapNotNull { it.label }
        val shown = products.filter { brand == null || it.brand == brand }
            .filter { selected.isEmpty() || it.filter in selected }
        if (shown.isEmpty()) textEmptyProducts.show() else textEmptyProducts.hide()
        // A new adapter on every render; this activity is its SearchListener, so a tap reaches
        // onProductSelected.
        recyclerProducts.adapter = ProductAdapter(shown.toMutableList(), this, imageLoader)
    }

    override fun showProduct(productModel: ProductModel) {
        navigator.openProductDetail(this, productModel)
    }

    // endregion

    override fun onProductSelected(slug: String?) {
        productsPresenter.loadProductDetail(slug)
    }

    companion object {
        private const val EXTRA_BRAND = "currentBrand"
        private const val EXTRA_SELECTED_FILTERS = "currentSelectedFiltersList"

        /** No brand chosen: the catalogue of every brand. */
        val DEFAULT_BRAND = SelectableItem(null, null)
    }
}
