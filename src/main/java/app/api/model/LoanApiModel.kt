/*
 * Describes one loan entry as Gson decodes it from JSON, with every field optional.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so Kotlin generates a no-argument constructor that Gson can
 * use, and any absent key leaves its property null.
 */
data class LoanApiModel(
    @SerializedName("sfId") val sfId: String? = null,
    @SerializedName("contractId") val contractId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("import") val import: Float? = null,
    @SerializedName("months") val months: Int? = null,
    @SerializedName("tag") val tag: TagApiModel? = null,
    @SerializedName("showManager") val showManager: Boolean? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("showSteps") val showSteps: Boolean? = null,
    @SerializedName("status") val status: Int? = null
)
