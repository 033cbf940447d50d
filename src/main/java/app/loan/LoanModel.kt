/*
 * Holds one loan's display data as an immutable value. Every property has a default, so a bare
 * LoanModel() is valid and callers can set only the fields they need by name.
 */
package app.loan

import java.io.Serializable

/**
 * It is Serializable, which also requires the nested TagModel to be Serializable. hasUrl is
 * computed from url on each read, so it always matches url.
 */
data class LoanModel(
    val contractId: String                           = "",
    val name: String                                 = "",
    val import: Float                                = 0F,
    val months: Int                                  = 0,
    val tag: TagModel?                               = null,
    val url: String                                  = "",
    val showManager: Boolean                         = false,

    val title: String                                = "",
    val description: String                          = "",
    val showSteps: Boolean?                          = null,
    val status: Int?                                 = null,
) : Serializable {
    /** Verdadero si la URL no está vacía */
    val hasUrl: Boolean get() = url.isNotEmpty()
}
