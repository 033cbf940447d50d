/*
 * Builds the root screen: a navigation controller, kept across recompositions, is passed with the
 * training section to the scaffold inside AppComponent.
 */
package app.ui6

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.compose2.AppScaffold
import app.sections.SectionRegistry
import app.theme.AppComponent

@Composable
fun NavigationScreen() {
    val navigationController = rememberNavController()
    AppComponent {
        AppScaffold(
            SectionRegistry.INSTANCE.trainingSection,
            navController = navigationController,
        )
    }
}
