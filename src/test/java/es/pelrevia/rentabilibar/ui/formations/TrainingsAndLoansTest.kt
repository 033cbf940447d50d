package es.pelrevia.rentabilibar.ui.formations

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.backend.BackendServer
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.ui.loans.LoansActivity
import filters.FormationsFiltersModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Trainings and loans, opened from the home drawer: the Compose sections the two activities host, on the
 * backend replacement's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrainingsAndLoansTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /** Signs in and taps the home side menu's entry. */
    private fun open(entry: (HomeActivity) -> View): AppDriver = AppDriver().launch().signIn().also {
        entry(it.current as HomeActivity).performClick()
        it.settle(2000)
    }

    @Test
    fun theTrainingsOfTheLocalAreListedAndACourseOpensWithItsInstructor() {
        val driver = open { it.binding.leftMenu.layoutTraining }
        assertEquals(FormationsActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("El tirado perfecto"))

        driver.tap("El tirado perfecto")

        assertTrue(driver.texts().toString(), driver.texts().contains("Ramón Díaz"))
    }

    @Test
    fun aFilterThatNoTrainingMatchesListsNoneAndAnUnknownCourseShowsTheError() {
        val driver = open { it.binding.leftMenu.layoutTraining }
        val model = ViewModelProvider(driver.current as ComponentActivity)[FormationsViewModel::class.java]
        model.loadFormations()
        driver.settle()
        val available = model.articleBundle!!.available.orEmpty()
        assertEquals(listOf("El tirado perfecto"), available.map { it.name })

        model.filterFormations(available, FormationsFiltersModel(FormationsFiltersModel.FilterSections(category = "Vinos")))
        assertTrue(model.state.allCourses.isEmpty())
        model.filterFormations(available, FormationsFiltersModel(FormationsFiltersModel.FilterSections(category = "Cerveza")))
        assertEquals(1, model.state.allCourses.size)

        model.loadFormation("no-existe", "PDV-001")
        driver.settle()
        assertTrue(model.detailState.value.showError)
    }

    @Test
    fun theLoansOfTheLocalAreListedAndAPendingOneShowsItsStepsAndManager() {
        val driver = open { it.binding.leftMenu.layoutLoans }
        assertEquals(LoansActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("Cámara frigorífica"))

        driver.tap("Pendientes")
        driver.tap("Reforma de la terraza")

        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Detalle del préstamo", "Solicitud", "Estudio", "Firma", "Marta Ruiz")))
    }

    @Test
    fun aLoanWithoutStepsShowsItsDetailWithNone() {
        server.backend.data.getAsJsonObject("loans").getAsJsonObject("PDV-001").add("steps", JsonArray())
        val driver = open { it.binding.leftMenu.layoutLoans }

        driver.tap("Pendientes")
        driver.tap("Reforma de la terraza")

        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Detalle del préstamo"))
        assertFalse(texts.toString(), texts.contains("Estudio"))
    }
}
