/*
 * Exposes connectivity to Compose as State. It starts from a direct check of the current networks,
 * then follows the connectivity flow for changes.
 */
package app.network4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@Composable
fun connectivityState(): State<ConnectivityState> {
    val context = LocalContext.current
    // начальное значение — текущее состояние, далее обновления из потока
    return produceState(initialValue = context.currentConnectivityState()) {
        // Collection is cancelled when this leaves composition, which ends the flow.
        context.observeConnectivityAsFlow().collect { value = it }
    }
}
