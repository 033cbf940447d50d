package app.model6


/**
 * Whether a local's data was saved.
 */
data class LocalModelResult(val success: Boolean) : UpdateLocalResult(success)
