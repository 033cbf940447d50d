package app.network4

// состояние подключения к интернету
sealed class ConnectivityState {
    /**
     * Two singleton states, so callers can compare them by identity.
     */
    object Connected : ConnectivityState()
    object Disconnected : ConnectivityState()
}
