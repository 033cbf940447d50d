package app.model2

import java.io.Serializable

/**
 * Instructor of a training. Every property defaults to null.
 */
data class InstructorModel(
    var cardTitle: String? = null,
    var name: String? = null,
    var photo: String? = null,
    var resume: String? = null
) : Serializable
