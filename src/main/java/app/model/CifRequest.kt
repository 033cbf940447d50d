package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that adds a CIF to the user's locals, or removes it.
 */
data class CifRequest(
    @SerializedName("cif")
    val cif: String?
)
