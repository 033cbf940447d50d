package es.pelrevia.rentabilibar.ui.formations

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import es.pelrevia.rentabilibar.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Trainings, opened from the home side menu: the view model of the Compose section, on the backend
 * replacement's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrainingsTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /** Signs in, opens home's side menu with the toolbar's icon and taps its entry. */
    private fun open(entry: String): AppDriver = AppDriver().launch().signIn().openSideMenu().also { it.tap(entry) }

    private fun training(slug: String) =
        server.backend.data.getAsJsonArray("trainings").map { it.asJsonObject }.first { it["slug"].asString == slug }

    @Test
    fun theSideMenuOpensTheLocalsTrainingsAndACourseOpensItsDetail() {
        val driver = open("Formación")
        assertEquals(FormationsActivity::class.java, driver.current.javaClass)

        // Available trainings first, the finished ones in their own tab.
        val available = training("tirado-perfecto")
        driver.waitFor(available["name"].asString)
        // The header names the local.
        assertTrue(driver.texts().toString(), "Bar La Esquina" in driver.texts())
        val finished = training("redes-sociales")
        assertTrue(driver.texts().toString(), finished["name"].asString !in driver.texts())
        driver.tap("Completadas")
        driver.waitFor(finished["name"].asString)

        // A training without a course page opens its detail, loaded from the backend by its slug.
        driver.tap(finished["name"].asString)
        driver.waitFor(finished["subtitle"].asString)
        val texts = driver.texts()
        for (point in finished.getAsJsonArray("summary").map { it.asString }) assertTrue(texts.toString(), point in texts)
        assertTrue(server.requests.toString(), server.requests.any { it.contains("v1/trainings/redes-sociales") })

        // One with a course page opens the course, with its instructor.
        driver.back()
        driver.waitFor("Disponibles").tap("Disponibles")
        driver.waitFor(available["name"].asString).tap(available["name"].asString)
        driver.waitFor(available.getAsJsonObject("instructor")["name"].asString)
    }

    @Test
    @Config(qualifiers = "w360dp-h4000dp-xhdpi")
    fun aTrainingWithNoRelatedOnesShowsItsWholeDetail() {
        val wine = training("maridaje-vinos")
        val driver = open("Formación").waitFor(wine["name"].asString)

        driver.tap(wine["name"].asString)

        // The screen is tall enough to draw every section, the empty related one too.
        driver.waitFor(wine["subtitle"].asString)
        driver.waitFor(wine["partner"].asString)
    }

    @Test
    fun aFilterThatNoTrainingMatchesListsNoneAndAnUnknownCourseShowsTheError() {
        val beer = training("tirado-perfecto")
        val wine = training("maridaje-vinos")
        val driver = open("Formación").waitFor(beer["name"].asString).waitFor(wine["name"].asString)

        // Taught in person by the beer course's school: the one taught in person is the wine course, by a winery.
        driver.tap("Filtrar")
        driver.waitFor(wine["mode"].asString).tap(wine["mode"].asString)
        driver.waitFor(beer["partner"].asString).tap(beer["partner"].asString)
        driver.tap("Mostrar resultados")
        driver.waitFor("No hay formaciones disponibles")
        assertTrue(driver.texts().toString(), driver.texts().none { it == beer["name"].asString || it == wine["name"].asString })

        // A course the backend doesn't know: its detail reports the error.
        val model = ViewModelProvider(driver.current as ComponentActivity)[FormationsViewModel::class.java]
        model.loadFormation("no-existe", "PDV-001")
        for (i in 0 until 40) if (model.detailState.value.loading) driver.settle(250)
        assertTrue(model.detailState.value.showError)
    }

    @Test
    fun choosingAllCategoriesInTheFilterListsEveryTraining() {
        val beer = training("tirado-perfecto")
        val wine = training("maridaje-vinos")
        val driver = open("Formación").waitFor(beer["name"].asString)

        driver.tap("Filtrar")
        driver.waitFor("Borrar filtros").tap("Borrar filtros")
        driver.tap("Selecciona una categoría")
        driver.waitFor("Todas las categorías").tap("Todas las categorías")
        driver.tap("Mostrar resultados")
        driver.waitFor(beer["name"].asString).waitFor(wine["name"].asString)
    }

    @Test
    fun aTrainingsListTheBackendCannotGiveShowsTheError() {
        server.down += "appback.tapview.example/v1/trainings"
        open("Formación").waitFor("No hay datos")
    }
}
