/*
 * Decides connectivity by scanning every network the ConnectivityManager lists and reporting
 * Connected if any one has the internet capability; the Context extension only fetches the manager
 * first.
 */
package app.network4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun Context.currentConnectivityState(): ConnectivityState {
    // читаем менеджер из контекста
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityStateOf(connectivityManager)
}

fun connectivityStateOf(connectivityManager: ConnectivityManager): ConnectivityState {
    val isConnected =
        connectivityManager.allNetworks.any {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(it)
            // A network whose capabilities come back null counts as having no internet, so it
            // can't make the result Connected.
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
    // мы подключены, когда был найден как минимум
    // у одного доступен интернет
    return if (isConnected) ConnectivityState.Connected else ConnectivityState.Disconnected
}
