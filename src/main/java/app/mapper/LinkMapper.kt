package app.mapper

import app.api.model.ValidatePinCodeResponse
import app.model6.LinkInfo

/**
 * The promotion goes to DocumentMapper only when present; otherwise it stays null.
 */
fun ValidatePinCodeResponse.toLinkInfo(): LinkInfo {
    return LinkInfo(
        promotion = promotion?.let { DocumentMapper.toDomain(it) },
        points = points,
        url = url
    )
}
