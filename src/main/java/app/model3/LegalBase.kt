/*
 * Gson-mapped legal entry, a label with link and type strings, read from Content.legalBaseModel.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

data class LegalBase(
    @JsonName ("label")
    val label: String?,

    @JsonName ("link")
    val link: String?,

    @JsonName ("type")
    val type: String?,
)
