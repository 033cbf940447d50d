package app.mapper

import app.api.model.ValidatePinCodeResponse
import app.model6.LinkInfo

/**
 * The promotion is mapped only when present; otherwise it stays null.
 */
fun ValidatePinCodeResponse.toLinkInfo(): LinkInfo {
    return LinkInfo(
        promotion = promotion?.toDomain(),
        points = points,
        url = url
    )
}
