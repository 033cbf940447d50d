package app.model4

/**
 * One analytics event parameter: its key and its value, which may be missing.
 */
data class TrackingModel(
    val key: String,
    val value: String?
)
