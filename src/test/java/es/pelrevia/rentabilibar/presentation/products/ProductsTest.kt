/*
 * Checks the product catalogue screens against the backend's products and productDetails data. The
 * list, the brand chips, the type filter screen and the product links are checked through visible
 * texts and the empty-list view. openProducts signs in and opens the list from the side menu. Type
 * filters are set on ProductFilterActivity and confirmed with btn_done, which returns to
 * ProductsActivity. The chosen brand stays in place across that round trip. The link test skips
 * the menu entirely and hands HomeActivity an intent of the kind a notification produces.
 */
package es.pelrevia.rentabilibar.presentation.products

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.products.detail.ProductDetailActivity
import es.pelrevia.rentabilibar.presentation.products.productfilter.ProductFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * "Nuestros productos", reached from the side menu after logging in: the catalogue of the backend, a product's
 * detail, the filter by type, and the products/ link of a notification opening one product.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProductsTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * Product lines, each holding a content array of products; the catalogue test flattens them
     * into one list of names.
     */
    private fun lines() = server.backend.data.getAsJsonArray("products").map { it.asJsonObject }

    /**
     * Details are keyed by slug. A missing slug yields a Java null, which fails here because the
     * declared return type is non-null.
     */
    private fun detail(slug: String): JsonObject = server.backend.data.getAsJsonObject("productDetails").getAsJsonObject(slug)

    /** Logs in as demo and opens "Nuestros productos" from the side menu. */
    private fun openProducts(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutOurProducts.performClick()
        driver.settle()
        assertEquals(ProductsActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun theCatalogueListsEveryProductAndATappedOneShowsItsDetail() {
        val driver = openProducts()
        val names = lines().flatMap { line -> line.getAsJsonArray("content").map { it.asJsonObject.get("name").asString } }
        // containsAll ignores order and extra texts, so headers and other labels do not affect the
        // check.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(names))

        // Tapped by its visible name. Its detail is looked up under the sin-alcohol slug that the
        // backend holds for this product.
        driver.tap("Rentabilibar 0,0")

        assertEquals(ProductDetailActivity::class.java, driver.current.javaClass)
        val product = detail("sin-alcohol")
        // Each field must appear verbatim as one of the screen's texts.
        for (field in listOf("name", "claim", "strength", "launch", "filter")) {
            assertTrue(driver.texts().toString(), product.get(field).asString in driver.texts())
        }
    }

    @Test
    fun theBrandAndTypeFiltersNarrowTheListAndNothingMatchingShowsTheEmptyText() {
        val driver = openProducts()
        // One chip for each brand of the catalogue: Rentabilibar lists its two beers only.
        driver.tap("Rentabilibar")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Rentabilibar Especial", "Rentabilibar 0,0")))
        assertFalse(driver.texts().toString(), "Refresco de limón" in driver.texts())

        driver.tap("@id/textFilters")
        assertEquals(ProductFilterActivity::class.java, driver.current.javaClass)
        // One option for each type of the products listed.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("cervezas", "refrescos")))
        // Selects the type, then btn_done applies it and returns to the list.
        driver.tap("refrescos")
        driver.tap("@id/btn_done")

        // The brand is kept: no Rentabilibar product is a soft drink.
        assertEquals(ProductsActivity::class.java, driver.current.javaClass)
        // Checks the view's own visibility flag rather than isShown.
        assertEquals(View.VISIBLE, driver.current.findViewById<TextView>(R.id.textEmptyProducts).visibility)
        assertFalse(driver.texts().toString(), driver.texts().any { it == "Rentabilibar Especial" || it == "Rentabilibar 0,0" })

        // The all-brands chip clears the brand but keeps the soft-drinks type, so the beers stay
        // hidden and the empty text goes away.
        driver.tap("Todas las marcas")
        assertTrue(driver.texts().toString(), "Refresco de limón" in driver.texts())
        assertFalse(driver.texts().toString(), "Rentabilibar Especial" in driver.texts())
        assertEquals(View.GONE, driver.current.findViewById<TextView>(R.id.textEmptyProducts).visibility)
    }

    @Test
    fun aTypeFilterDeselectedOnTheFilterScreenListsEveryProductAgain() {
        val driver = openProducts()
        driver.tap("@id/textFilters")
        // Tapping the same type again on the filter screen deselects it, so no type filter remains
        // when the list reloads.
        driver.tap("refrescos")
        driver.tap("@id/btn_done")
        assertFalse(driver.texts().toString(), "Rentabilibar Especial" in driver.texts())

        driver.tap("@id/textFilters")
        driver.tap("refrescos")
        driver.tap("@id/btn_done")

        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Rentabilibar Especial", "Refresco de limón")))
    }

    @Test
    fun aProductsLinkOpensThatProduct() {
        val driver = AppDriver().launch().signIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // What RentabilibarApplication.createDeeplinkIntent builds for a notification's products/ route.
        val intent = Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra("deeplink_extra", "products/limon").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        driver.open(intent)

        assertEquals(ProductDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), detail("limon").get("name").asString in driver.texts())
        // The detail's text field is checked as well as its name, showing that the full detail
        // loaded for the linked slug.
        assertTrue(driver.texts().toString(), detail("limon").get("text").asString in driver.texts())
    }
}
