package app.model2

import java.io.Serializable

/**
 * One lesson of a training; dates are kept as the server sends them. Every property defaults to
 * null.
 */
data class LessonModel(
    var sfId: String? = null,
    var tfId: String? = null,
    var title: String? = null,
    var name: String? = null,
    var summary: String? = null,
    var status: Int? = null,
    var startDate: String? = null,
    var endDate: String? = null
) : Serializable
