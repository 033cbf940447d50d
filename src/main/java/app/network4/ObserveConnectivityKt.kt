package app.network4

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.cyvazo.android.core.api.Smartlook
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each network event also starts Smartlook recording once per available network, and stops it when the last network is lost.
 */
fun networkCallback(callback: (ConnectivityState) -> Unit) =
    object : ConnectivityManager.NetworkCallback() {
        private val availableNetworks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            callback(ConnectivityState.Connected)
            Smartlook.instance.start()
        }

        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            if (availableNetworks.isEmpty()) {
                callback(ConnectivityState.Disconnected)
                Smartlook.instance.stop()
            }
        }
    }

/**
 * The callback is registered before the current state is sent, so a change in between is not lost.
 * awaitClose keeps the flow open until cancellation, then unregisters the callback.
 */
@ExperimentalCoroutinesApi
fun Context.observeConnectivityAsFlow(): Flow<ConnectivityState> = callbackFlow {
    // прочитайте менеджер из контекста
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // создайте обратный вызов для событий в сети
    val networkCallback = networkCallback { connectionState ->
        trySend(connectionState)
    }
    // зарегистрируйте обратный вызов с помощью ConnectivityManager
    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build(),
        networkCallback
    )
    // отправьте первое состояние
    trySend(connectivityStateOf(connectivityManager))
    // удалите обратный вызов, когда flow прекратится
    awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
}
