package model

/**
 * A local of the user as the points transfer sees it: its points and whether it is validated.
 */
data class Local(
    val id: String,
    val name: String,
    val availablePoints: Int,
    val isValidated: Boolean
)
