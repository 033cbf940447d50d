/*
 * Wraps one navigation graph in a full-size Material 3 scaffold; a caller may pass its own
 * controller, otherwise one is remembered across recompositions.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.spec.NavGraphSpec

/**
 * The frame of a Compose section: a scaffold whose content is the navigation host of the given
 * graph, started at the graph's start destination and driven by the given controller.
 */
@Composable
fun AppScaffold(
    navGraph: NavGraphSpec,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    // The scaffold's content padding goes to the host, not to the caller's modifier, so
    // destinations stay clear of scaffold bars.
    Scaffold(modifier = modifier.fillMaxSize()) { padding ->
        DestinationsNavHost(
            navGraph = navGraph,
            modifier = Modifier.padding(padding),
            navController = navController,
        )
    }
}
