package app.mapper

import app.api.model.SendedInvitationsApiModel
import app.model4.SendedInvitationsModel

// -----------------------------------------------------------------------
// SendedInvitationsApiModel -> SendedInvitationsModel
// -----------------------------------------------------------------------
fun SendedInvitationsApiModel.mapResult() = SendedInvitationsModel(
    isSuccess = this.success,
    errorMessages = errors?.map {it.toModalState()}
)
