package es.pelrevia.rentabilibar.ui.formations

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.backend.BackendServer
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import filters.FormationsFiltersModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Trainings, opened from the home side menu: the view model of the Compose section, on the backend
 * replacement's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TrainingsTest {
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
}
