/*
 * Holds one issue read from JSON by Gson: its name, type, numeric category and its list of
 * problems.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class IssueResponse(
    @JsonName("name") val name: String,
    @JsonName("problems") val problems: List<ProblemResponse>,
    @JsonName("type") val type: String,
    @JsonName("category") val category: Int,
)
