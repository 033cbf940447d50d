/*
 * Gson-mapped category node carrying name, slug, description, order, the cantSolutions count and
 * its nested Solution list; every field is nullable.
 */
package app.model3

import com.google.gson.annotations.SerializedName as JsonName

data class CategoryTree(
    @JsonName ("cantSolutions")
    val cantSolutions: Int?,

    @JsonName ("description")
    val description: String?,

    @JsonName ("name")
    val name: String?,

    @JsonName ("order")
    val order: Int?,

    @JsonName ("slug")
    val slug: String?,

    @JsonName ("solutions")
    val solutions: List<Solution>?,
)
