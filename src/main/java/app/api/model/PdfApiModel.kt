/*
 * Holds one named PDF entry decoded by Gson; both fields default to empty strings.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class PdfApiModel(
    @c_2("name") val name: String? = "",
    @c_2("pdf") val pdf: String? = ""
)
