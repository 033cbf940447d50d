/*
 * Starts, from inside a composition, the collection of a UiState flow into an ErrorCollector.
 */
package errorhandling

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import app.model2.UiState
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel
import kotlinx.coroutines.flow.StateFlow

@Suppress("NewApi")
@Composable
fun errorLaunched(
    ctx:Context,
    errorState: StateFlow<UiState>,
    viewModel: FormationsViewModel
) {
    // The cast throws if ctx is not a FragmentActivity.
    val activity = ctx as FragmentActivity
    // Keyed on Unit, the effect starts once and does not restart when errorState or viewModel
    // change. Collecting a StateFlow never completes, so it runs until the effect leaves the
    // composition.
    LaunchedEffect(Unit) {
        errorState.collect(
            ErrorCollector(
                activity,
                ctx,
                viewModel
            )
        )
    }
}
