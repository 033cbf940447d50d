package app.solutionresult

import app.model4.HiringResult
import com.google.gson.annotations.SerializedName

/**
 * Body of the answer to hiring a solution: the hiring result under "result".
 */
data class SolutionResult(
    @SerializedName("result")
    val result: HiringResult
)
