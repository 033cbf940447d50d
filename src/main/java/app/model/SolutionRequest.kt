package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that marks a solution of a local (asks for its information).
 */
data class SolutionRequest(
    @SerializedName("premiseId")
    val premiseId: String,
    @SerializedName("fact")
    val fact: String
)
