package app.trainingrequest

/**
 * Body of the POST that signs the premise up for a training (BackendApi.postTraining,
 * EventFlowApi.addFormation): the premise, the training (its sfId and slug) and, when access is
 * paid, the points spent or the pincode given.
 */
data class TrainingRequest(
    val idPremise: String? = null,
    val sfId: String? = null,
    val slug: String? = null,
    val pinCode: String? = null,
    val points: Int? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)
