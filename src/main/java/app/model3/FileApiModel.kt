/*
 * Gson-mapped file entry with name, full name, media and URL, all nullable, read from the files
 * list of Content.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

data class FileApiModel (
    @JsonName ("name")
    val name: String?,

    @JsonName ("url")
    val url: String?,

    @JsonName ("media")
    val media: String?,

    @JsonName ("fullName")
    val fullName: String?
)
