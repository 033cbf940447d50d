/*
 * Holds an error's optional fields; detail is a constructor-only parameter and is not kept as a
 * property.
 */
package hilt.scope

import error.ErrorDetail

class ApiError(
    val code: Int? = null,
    val name: String? = "",
    val active: Boolean? = null,
    val description: String? = null,
    val count: Int? = null,
    val type: String? = null,
    val message: String = "",
    detail: ErrorDetail? = null,
    val enabled: Boolean? = null,
    val title: String? = null,
)
