/*
 * Gson model of a problem: its description, its image and the list of Solution entries.
 */
package app.api.model

import app.model3.Solution
import com.google.gson.annotations.SerializedName as c_2

data class ProblemResponse(
    @c_2("desc")
    val desc: String,
    @c_2("solutions")
    val solutions: List<Solution>,
    @c_2("img")
    val img: String,
)
