/*
 * Converts the local detail API response into LocalDetailModel, the same model that the entity
 * mappers store and rebuild. The top-level function copies scalar fields by name and passes each
 * nested part to the per-type mappers here: descriptions, the success activation modal, stores
 * with their discounts, and the invitation campaign. No defaults are added, so every absent value
 * stays null. A store with no discount has a null discount after this mapping but a DiscountModel
 * of nulls after a round trip through ItemEntity. Code that reads discount must treat both cases
 * the same way.
 */
package app.mapper

import app.api.model.LocalDetailApiModel
import app.api.model.LocalDetailApiModel.LocalDescriptionApi
import app.api.model.LocalDetailApiModel.LocalStoresApi
import app.api.model.LocalDetailApiModel.LocalStoresApi.DiscountsResponse
import app.api.model.LocalDetailApiModel.LocalSuccesActivationModalApi
import app.model4.DiscountModel
import app.model4.InvitationCampaign
import app.model4.LocalDescription
import app.model4.LocalDetailModel
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal

/**
 * Nested lists and objects that are absent stay null here rather than becoming empty values.
 */
fun LocalDetailApiModel.toLocalDetailModel(): LocalDetailModel = LocalDetailModel(
    id = id,
    sfId = sfId,
    totalPoints = totalPoints,
    valid = valid,
    hasAccess = hasAccess,
    needValidation = needValidation,
    photoHeader = photoHeader,
    videoHeader = videoHeader,
    photoVideo = photoVideo,
    title = title,
    subtitle = subtitle,
    descriptionTitle = descriptionTitle,
    info = info,
    helpText = helpText,
    stockistText = stockistText,
    showBot = showBot,
    footer = footer,
    description = description?.map { it.toLocalDescription() },
    successActivationModal = successActivationModal?.toLocalSuccessActivationModal(),
    stores = stores?.map { it.toLocalStores() },
    invitationCampaign = invitationCampaign?.toInvitationCampaign(),
    userRole = userRole,
    maxHighlight = maxHighlight,
    hasLoansAccess = hasLoansAccess,
    archetypalDate = archetypalDate,
    archetypalClient = archetypalClient,
)

/**
 * The API text and icon go to the same fields of the local model.
 */
fun LocalDescriptionApi.toLocalDescription() = LocalDescription(
    text = text,
    icon = icon,
)

/**
 * The five modal fields are copied as they are, so nulls stay null here, unlike toModalEntity,
 * which turns missing texts into empty strings.
 */
fun LocalSuccesActivationModalApi.toLocalSuccessActivationModal() = LocalSuccessActivationModal(
    kind = kind,
    title = title,
    text = text,
    photo = photo,
    button = button,
)

/**
 * Unlike ItemEntity.toLocalStores, discount stays null here when the response has none.
 */
fun LocalStoresApi.toLocalStores() = LocalStores(
    storeId = id,
    name = name, active = active, photo = photo, endpoint = endpoint,
    idDistributor = idDistributor, endpointStore = endpointStore, clientCode = clientCode,
    billingTaxCif = billingTaxCif, contactId = contactId, sfidPdv = sfidPdv,
    cta = cta, gif = gif, helpActivationText = helpActivationText,
    url = url, activationText = activationText,
    photoHome = photoHome, activationImage = activationImage, activationVideo = activationVideo,
    priority = priority, order = order,
    discount = discount?.toDiscountModel(),
)

/**
 * Called through a safe call from LocalStoresApi.toLocalStores, so a store with no discount never
 * reaches it there.
 */
fun DiscountsResponse.toDiscountModel() = DiscountModel(
    code = code,
    percentage = percentage,
    label = label,
)

/**
 * Only the campaign id and invitation code are kept; the result matches the shape that toChatSessionInfo
 * later splits into separate columns.
 */
fun LocalDetailApiModel.InvitationCampaign.toInvitationCampaign() = InvitationCampaign(
    campaignId = campaignId,
    invitationCode = invitationCode,
)
