/*
 * Maps a failure to a UiState and publishes it by setting the given flow's value, so collectors of
 * that flow receive the new state.
 */
package app.util

import app.model2.UiState
import app.exception.ApiException
import app.exception.TokenException
import hilt.scope.ApiError
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Convierte una excepción en un [UiState] apropiado.
 */
fun mapErrorToState(
    error: Throwable,
    _errorState: MutableStateFlow<UiState>
) {
    // The first matching type wins. ApiException fields are copied under different names: cta to
    // name, goBack to active, deeplink to description, kind to count, modal to enabled. A null
    // message becomes empty, and any other Throwable becomes UnknownError.
    val state = when (error) {
        is UnknownHostException -> UiState.NoConnection(
            "No hay conexión a Internet."
        )
        is TokenException       -> UiState.TokenError(
            "Error de token"
        )
        is ApiException -> UiState.ApiError(
            ApiError(
            code        = error.code,
            name        = error.cta,
            active      = error.goBack,
            description = error.deeplink,
            count       = error.kind,
            type        = error.type,
            message     = error.message ?: "",
            enabled     = error.modal,
            title       = error.title
        ))
        else -> UiState.UnknownError(
            "Error desconocido"
        )
    }
    // Replaces any earlier state; a StateFlow does not emit when the new value equals the current
    // one.
    _errorState.value = state
}
