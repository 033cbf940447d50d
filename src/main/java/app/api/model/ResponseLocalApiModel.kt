/*
 * Lists premises and NIF strings from the local API, both nullable.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ResponseLocalApiModel(
    @c_2("premises") val premises: List<LocalApiModel>?,
    @c_2("nifs") val nifs: List<String>?
)
