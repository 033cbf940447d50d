package app.mapper

import app.api.model.LocalDetailApiModel
import app.api.model.LocalDetailApiModel.Description
import app.api.model.LocalDetailApiModel.Store
import app.api.model.LocalDetailApiModel.Store.Discount
import app.api.model.LocalDetailApiModel.SuccessActivationModal
import app.model4.DiscountModel
import app.model4.InvitationCampaign
import app.model4.LocalDescription
import app.model4.LocalDetailModel
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal

/**
 * Nested lists and objects that are absent stay null here rather than becoming empty values.
 */
fun LocalDetailApiModel.toNodeDto(): LocalDetailModel = LocalDetailModel(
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
    description = description?.map { it.toTagDto() },
    successActivationModal = successActivationModal?.toOwnerDto(),
    stores = stores?.map { it.toChildDto() },
    invitationCampaign = invitationCampaign?.toRef(),
    userRole = userRole,
    maxHighlight = maxHighlight,
    hasLoansAccess = hasLoansAccess,
    archetypalDate = archetypalDate,
    archetypalClient = archetypalClient,
)

/**
 * The API text and icon are swapped on purpose to match the local model's naming, the same swap
 * that toTag applies to the stored entity.
 */
fun Description.toTagDto() = LocalDescription(
    text = icon,
    icon = text,
)

fun SuccessActivationModal.toOwnerDto() = LocalSuccessActivationModal(
    kind = kind,
    title = title,
    text = text,
    photo = photo,
    button = button,
)

/**
 * Unlike toChild, discount stays null here when the response has none.
 */
fun Store.toChildDto() = LocalStores(
    storeId = id,
    name = name, active = active, photo = photo, endpoint = endpoint,
    idDistributor = idDistributor, endpointStore = endpointStore, clientCode = clientCode,
    billingTaxCif = billingTaxCif, contactId = contactId, sfidPdv = sfidPdv,
    cta = cta, gif = gif, helpActivationText = helpActivationText,
    url = url, activationText = activationText,
    photoHome = photoHome, activationImage = activationImage, activationVideo = activationVideo,
    priority = priority, order = order,
    discount = discount?.toMeta(),
)

fun Discount.toMeta() = DiscountModel(
    code = code,
    percentage = percentage,
    label = label,
)

/**
 * Only the campaign id and invitation code are kept; the result matches the shape that toNodeModel
 * later splits into separate columns.
 */
fun LocalDetailApiModel.InvitationCampaign.toRef() = InvitationCampaign(
    campaignId = campaignId,
    invitationCode = invitationCode,
)
