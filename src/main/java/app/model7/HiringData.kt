package app.model7

/**
 * What a solution is hired with: the local and solution, the pincodes and legal bases the user
 * gave, and the plan's contact and payment data.
 */
data class HiringData(
    val pincodes: List<String>?,
    val cost: String?,
    val localId: String?,
    val solutionId: String?,
    val legalBases: List<String>?,
    val notifyToClient: String?,
    val paymentData: String?,
    val serviceType: String?,
    val availabilityCode: Int?,
    val brand: Int?
)
