/*
 * Gson fills success and training from same-named JSON keys; success is private, training public.
 */
package app.model2

import app.api.model.FormationsResponse
import com.google.gson.annotations.SerializedName

data class FormationDetailResponse(
    @field:SerializedName("success")
    private var success: Boolean? = null,
    @field:SerializedName("training")
    var training: FormationsResponse.FormationApiModel? = null
)
