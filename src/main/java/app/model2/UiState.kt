/*
 * Models which error dialog, if any, a trainings screen should show. Each subclass carries the
 * text or ApiError that the dialog needs.
 */
package app.model2

/**
 * Error state of a trainings screen, published through a StateFlow and shown as a dialog.
 */
sealed class UiState {

    /** No error to show; the state the flow starts with and returns to once one is handled. */
    object Idle : UiState()

    data class NoConnection(val message: String) : UiState()

    data class TokenError(val message: String) : UiState()

    data class ApiError(val error: hilt.scope.ApiError) : UiState()

    data class UnknownError(val message: String) : UiState()
}
