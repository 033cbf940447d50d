package app.exception

/**
 * A backend call answered with an error: the fields of the first server error it returned
 * (see error.ServerError), thrown by BaseRepository.execute and turned into an ApiError by the
 * interactors.
 */
class ApiException(
    val code: Int? = null,
    val cta: String? = null,
    val goBack: Boolean? = null,
    val deeplink: String? = null,
    val kind: Int? = null,
    val type: String? = null,
    message: String? = null,
    val modal: Boolean? = null,
    val title: String? = null
) : Exception(message)
