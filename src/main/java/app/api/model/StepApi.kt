/*
 * Step holding order, title and id, each nullable and defaulting to null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class StepApi(
        @JsonName("order") val order: Int? = null,
        @JsonName("title") val title: String? = null,
        @JsonName("id") val id: Int? = null
)
