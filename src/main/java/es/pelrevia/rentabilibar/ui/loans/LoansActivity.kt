/*
 * Shows the loans section in Compose: onCreate sets a content tree whose scaffold renders
 * SectionRegistry's loans section with a navigation controller created in composition.
 */
package es.pelrevia.rentabilibar.ui.loans

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import app.compose2.AppScaffold
import app.sections.SectionRegistry
import app.theme.AppComponent

/**
 * Hosts the loans section (the loans list, a loan's detail and its web page) the way
 * FormationsActivity hosts the trainings: one Compose navigation graph started at LoansDestination.
 */
class LoansActivity : LoansHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point LoansHiltActivity has already injected this
        // activity.
        setContent {
            // Remembered so the back stack survives recomposition.
            val navigationController = rememberNavController()
            AppComponent {
                AppScaffold(
                    SectionRegistry.INSTANCE.loansSection,
                    navController = navigationController,
                )
            }
        }
    }
}
