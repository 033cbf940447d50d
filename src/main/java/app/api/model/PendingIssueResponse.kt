/*
 * Describes one pending issue decoded by Gson from the JSON keys named in each annotation.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the article models, the string fields default to null, while closed is a non-null Boolean
 * that stays false when the key is absent.
 */
data class PendingIssueResponse(
    @c_2("id") val id: String? = null,
    @c_2("closedDate") val closedDate: String? = null,
    @c_2("date") val date: String? = null,
    @c_2("details") val details: String? = null,
    @c_2("idPremise") val idPremise: String? = null,
    @c_2("reason") val reason: String? = null,
    @c_2("status") val status: String? = null,
    @c_2("closed") val closed: Boolean = false
)
