/*
 * Shows one product that arrives as a parcelable intent extra. onCreate reads it, sets up the
 * toolbar, the tinted photo spinner and the image, then fills each detail section. Each section is
 * a title/value pair that is hidden when its field is null or empty. onResume logs a screen view
 * and a detail event every time the screen resumes. An inactive API error with code 700 leads to a
 * delayed return to home.
 */
package es.pelrevia.rentabilibar.presentation.products.detail

import common.AnalyticsKeys
import app.common.AnalyticsEncoder
import app.common.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar
import javax.inject.Inject
import app.model4.ProductModel
import app.model4.TrackingModel

@AndroidEntryPoint
class ProductDetailActivity : ProductDetailHiltBase() {

    /**
     * Used in bindProductView to load the product photo into ivProductPhoto.
     */
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreate, which runs before onResume, so onResume can read it without an
     * uninitialized-property error.
     */
    lateinit var product: ProductModel

    override fun getLayoutResId(): Int {

        return R.layout.activity_product_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The !! throws NullPointerException when the intent lacks the extra, so the screen fails
        // before any binding happens.
        product = getIntent().getParcelableExtra("extra_activity_product")!!

        // The toolbar title is the product's filter, or an empty string when filter is null.
        bindProductView(product.filter ?: "")
    }

    override fun onResume() {

        super.onResume()

        val brand = product.brand
        // The category parameter holds the normalized brand, or null when brand is null.
        val customParams = arrayOf<Pair<String, Any?>>(
            AnalyticsKeys.getKeyCategory() to brand?.let { AnalyticsEncoder.normalizeKey(it) }
        )

        AnalyticsTracker.logScreenView(this, screenTitle = "Nuestros productos - detalle", screenModal = "/cerveceria-ejemplo/productos/" + product.slug, reference = "nuestros productos/detalle", params = bundleOf(*customParams))
        // Calling toString() on a null name or brand puts the text "null" into the event
        // parameters.
        AnalyticsTracker.logEvent(this, eventTitle = AnalyticsKeys.getEventProductDetail(), paramsList = listOf(TrackingModel("nombre", product.name.toString()), TrackingModel("categoria", product.brand.toString())))
    }

    private fun bindProductView(categoryName: String) {

        // If the layout has no toolbar, this block is skipped; otherwise the back action finishes
        // this activity.
        findViewById<PelreviaToolbar>(R.id.toolbar)?.run {

            setBackAction { finish() }
            setSectionTitle(categoryName)
        }

        // SRC_IN tints the indeterminate spinner with the tractorRed colour.
        val drawable = findViewById<ProgressBar>(R.id.pbProductPhoto)!!.getIndeterminateDrawable()
        drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this@ProductDetailActivity, R.color.tractorRed), BlendModeCompat.SRC_IN))

        // The callback hides the spinner once the image loader invokes it.
        imageLoader.loadWithCallback(findViewById<ImageView>(R.id.ivProductPhoto), product.photo, 150) {findViewById<ProgressBar?>(R.id.pbProductPhoto)?.visibility = View.GONE}

        findViewById<TextView>(R.id.tvProductFilter).text = product.filter
        findViewById<TextView>(R.id.tvProductName).text = product.name

        bindNameAndDescription(product)
        bindIngredients(product)
        bindHtmlInfo(product)
        bindSummary(product)
        bindNutrition(product)
        bindWarnings(product)
    }

    private fun bindHtmlInfo(productModel: ProductModel?) {

        val history = productModel?.history

        // History is rendered as HTML; when it is absent, its title and body are hidden together.
        if (history.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvProductHistoryTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductHistory).visibility = View.GONE
        }
        else findViewById<TextView>(R.id.tvProductHistory).text = Html.fromHtml(history)
    }

    private fun bindIngredients(productModel: ProductModel?) {

        val shortText = productModel?.shortText

        // Same pattern as history, but driven by shortText.
        if (shortText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvProductShortTextTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductShortText).visibility = View.GONE
        }
        else findViewById<TextView>(R.id.tvProductShortText).text = Html.fromHtml(shortText)
    }

    private fun bindNameAndDescription(productModel: ProductModel?) {

        val claim = productModel?.claim
        val htmlText = productModel?.text

        // A non-null value here means the claim-and-text branch already filled tvProductText.
        var firstSpanned: Spanned? = null

        // Claim and text show as a pair only when both are present; otherwise both views are
        // hidden here, and the block below may show the text again. For example, with no claim and
        // text "<b>x</b>", both are hidden, firstSpanned stays null, and the block below shows the
        // rendered text.
        if (claim.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvProductClaim).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductText).visibility = View.GONE
        }
        else {

            if (htmlText.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tvProductClaim).visibility = View.GONE
                findViewById<TextView>(R.id.tvProductText).visibility = View.GONE
            }
            else {
                findViewById<TextView>(R.id.tvProductClaim).text = claim
                firstSpanned = Html.fromHtml(htmlText)
                findViewById<TextView>(R.id.tvProductText).text = firstSpanned
            }
        }

        // Without a claim the text is still shown on its own
        if (!htmlText.isNullOrEmpty() && firstSpanned == null) {

            findViewById<TextView>(R.id.tvProductText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductText).text = Html.fromHtml(htmlText)
        }
    }

    private fun bindNutrition(productModel: ProductModel?) {

        val strength = productModel?.strength

        // Strength is shown as plain text, not parsed as HTML.
        if (strength.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvProductStrengthTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductStrength).visibility = View.GONE
        }
        else findViewById<TextView>(R.id.tvProductStrength).text = strength
    }

    private fun bindSummary(productModel: ProductModel?) {

        val launch = productModel?.launch

        // Launch is shown as plain text; its title and value are hidden together when it is
        // missing.
        if (launch.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvProductLaunchTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductLaunch).visibility = View.GONE
        }
        else findViewById<TextView>(R.id.tvProductLaunch).text = launch
    }

    private fun bindWarnings(productModel: ProductModel?) {

        val format = productModel?.type

        // The type field is shown as plain text under tvProductTypeTitle.
        if (format.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvProductTypeTitle).visibility = View.GONE
            findViewById<TextView>(R.id.tvProductType).visibility = View.GONE
        }
        else findViewById<TextView>(R.id.tvProductType).text = format
    }

    override fun showApiError(error: ApiError) {

        super.showApiError(error)

        // Unhandled error 700: dismiss the dialog and navigate away after 3 seconds
        if (error.active == false) {
            // This runs after the base handling. A null active does not match false. Handler()
            // binds to the current thread's looper, and 3000 ms is the delay before reloadProduct
            // runs.
            if (error.code == 700) Handler().postDelayed({reloadProduct(this)}, 3000)
        }
    }

    private fun reloadProduct(activity: ProductDetailActivity) {

        // The dialog is dismissed before navigating; closeCurrent = true asks openHome to close
        // this activity as well.
        modalDialog.dismissInfoDialog()
        navigator.openHome(activity, closeCurrent = true)
    }

    companion object {

        var flag : Boolean = false
    }
}
