/*
 * Maps a slug to a section name and an integer type.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class SectionFromSlugResponse(
    @c_2("section") val section: String,
    @c_2("type") val type: Int,
)
