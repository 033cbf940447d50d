package hilt.scope

import error.ErrorDetail

class ApiError(
    val numericId: Int? = null,
    val name: String? = "",
    val active: Boolean? = null,
    private val description: String? = null,
    val count: Int? = null,
    val imageUrl: String? = null,
    val message: String = "",
    detail: ErrorDetail? = null,
    val enabled: Boolean? = null,
    val label: String? = null,
)
