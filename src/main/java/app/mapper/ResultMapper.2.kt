package app.mapper

import app.api.model.SendInvitationsResponse
import app.model4.SendedInvitationsModel

// -----------------------------------------------------------------------
// SendInvitationsResponse -> SendedInvitationsModel
// -----------------------------------------------------------------------
fun SendInvitationsResponse.mapResult() = SendedInvitationsModel(
    isSuccess = this.isSuccess,
    errorMessages = errors?.map {it.toModalState()}
)
