/*
 * Converts the invitation API models into the app models used by the member-get-member screens.
 * These are the campaign detail with its steps, the user's invitations section with its items, and
 * a newly generated invitation code. The section and detail mappers pass each list item to the
 * single-item mappers here. Every field is copied by the same name, with no defaults applied.
 */
package app.mapper

import app.api.model.InvitationDetailApiModel
import app.api.model.InvitationDetailApiModel.InvitationApiStep
import app.api.model.InvitationsSectionResponse
import app.api.model.InvitationsSectionResponse.InvitationsItemApiModel
import app.api.model.NewInvitationApiModel
import app.model4.InvitationDetailModel
import app.model4.InvitationsItemModel
import app.model4.InvitationStep
import app.model4.NewInvitationModel
import app.model4.UserInvitationsModel

/**
 * A null invitationSteps stays null rather than becoming an empty list, so callers must tell
 * "absent" apart from "no steps".
 */
fun InvitationDetailApiModel.toInvitationDetailModel(): InvitationDetailModel {
    // Built before the constructor call so the steps can be passed as one value; it is null
    // exactly when invitationSteps is null.
    val items = invitationSteps?.map { it.toInvitationStep() }
    return InvitationDetailModel(
        conditionsTitle = conditionsTitle,
        activationPhoto = activationPhoto,
        activationSteps = activationSteps,
        activationStepsTitle = activationStepsTitle,
        conditions = conditions,
        generationButton = generationButton,
        hint = hint,
        hintTitle = hintTitle,
        invitationButton = invitationButton,
        invitationSteps = items,
        invitationStepsTitle = invitationStepsTitle,
        sfId = sfId,
        slug = slug,
    )
}

/**
 * Each step copies text and title; the map in the caller keeps the steps in order.
 */
fun InvitationApiStep.toInvitationStep() = InvitationStep(
    text = text,
    title = title,
)

/**
 * Points and registrationDate are copied without conversion, so any formatting is left to whoever
 * displays them.
 */
fun InvitationsItemApiModel.toInvitationsItemModel() = InvitationsItemModel(
    nameInvitedPremise = nameInvitedPremise,
    points = points,
    registrationDate = registrationDate,
    sfIdCampaign = sfIdCampaign,
    sfIdInvitedPremise = sfIdInvitedPremise,
    subject = subject,
)

/**
 * A null invitations list is passed through as null; only a present list is mapped item by item,
 * keeping its order.
 */
fun InvitationsSectionResponse.toUserInvitationsModel(): UserInvitationsModel {
    val items = invitations?.map { it.toInvitationsItemModel() }
    return UserInvitationsModel(
        generationPlaceholderButton = generationPlaceholderButton,
        generationPlaceholderSubtitle = generationPlaceholderSubtitle,
        generationPlaceholderTitle = generationPlaceholderTitle,
        hintButton = hintButton,
        hintText = hintText,
        hintTitle = hintTitle,
        invitationPlaceholderButton = invitationPlaceholderButton,
        invitationPlaceholderTitle = invitationPlaceholderTitle,
        invitations = items,
    )
}

/**
 * Copies campaignId and invitationCode as given.
 */
fun NewInvitationApiModel.toNewInvitationModel() = NewInvitationModel(
    campaignId = campaignId,
    invitationCode = invitationCode,
)
