/*
 * Broadcast receiver that checks connectivity through NetworkUtils on every broadcast and runs
 * either the connected or the disconnected callback; both callbacks default to doing nothing.
 */
package app.youtube

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityReceiver : BroadcastReceiver() {
    private var onDisconnected: () -> Unit = {}
    private var onConnected: () -> Unit = {}

    fun setOnConnected(action: () -> Unit) {
        onConnected = action
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (NetworkUtils.isConnected(context)) onConnected() else onDisconnected()
    }
}
