package app.model2

/**
 * Each group defaults to null, so a group that was never set reads as null rather than empty.
 */
data class FormationsResult(
    val available: List<FormationModel>? = null,
    val inProgress: List<FormationModel>? = null,
    val finished: List<FormationModel>? = null
)
