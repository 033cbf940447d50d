package app.model2

import app.api.model.FormationsResponse
import tf.c_2

/**
 * success is private, so callers can read only training. Both are null when not set.
 */
data class FormationDetailResponse(
    @field:c_2("success")
    private var success: Boolean? = null,
    @field:c_2("training")
    var training: FormationsResponse.FormationApiModel? = null
)
