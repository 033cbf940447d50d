package app.api.model

import app.model3.Solution
import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null, so every response is expected to carry a description, solutions
 * and an image.
 */
data class ProblemResponse(
    @SerializedName("desc")
    val desc: String,
    @SerializedName("solutions")
    val solutions: List<Solution>,
    @SerializedName("img")
    val img: String,
)
