package app.mapper

import app.api.model.SendedInvitationsApiModel
import app.model4.SendedInvitationsModel

// -----------------------------------------------------------------------
// SendedInvitationsApiModel -> SendedInvitationsModel
// -----------------------------------------------------------------------
fun SendedInvitationsApiModel.toSendedInvitationsModel() = SendedInvitationsModel(
    success = this.success,
    errors = errors?.map {it.toModalState()}
)
