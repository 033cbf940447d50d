/*
 * Gson response model carrying a nullable message and a new flag, read through getter functions.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class AddCifApiModel(
    @JsonName("message")
    private val message: String?,
    @JsonName("new")
    private val new: Boolean
) {

    fun getMessage(): String? =
        message

    fun getNew() : Boolean =
        new

}
