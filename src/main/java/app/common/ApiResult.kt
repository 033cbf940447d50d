package app.common

import app.api.model.FormationsResponse.FormationApiModel
import com.google.gson.annotations.SerializedName

/**
 * Response body of a training request: the requested formation as it stands after the request,
 * or null when the server sends none.
 */
data class ApiResult(
    @field:SerializedName("formation") val formation: FormationApiModel?,
)
