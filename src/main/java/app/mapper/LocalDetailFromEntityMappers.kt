/*
 * Rebuilds a LocalDetailModel from its stored chat.model form. The ChatSessionInfo row supplies
 * the scalar fields. The description list, activation modal, stores and invitation campaign arrive
 * as parameters, built beforehand with toLocalDescription, toLocalSuccessActivationModal and
 * toLocalStores from their own entity types. The campaign columns that toChatSessionInfo writes
 * are not read here, so the caller must pass the campaign in. These functions read back what
 * toChatSessionInfo, toLabeledText, toItemEntity and toModalEntity write, so a change to a field
 * pairing on one side must be mirrored on the other.
 */
package app.mapper

import chat.model.ChatSessionInfo
import chat.model.ItemEntity
import chat.model.LabeledText
import chat.model.ModalEntity
import app.model4.DiscountModel
import app.model4.InvitationCampaign
import app.model4.LocalDescription
import app.model4.LocalDetailModel
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal

/**
 * Field names here do not match across the two types; each pairing is fixed and toChatSessionInfo must
 * use the same pairs in reverse, or values land in the wrong field after a round trip.
 */
fun ChatSessionInfo.toLocalDetailModel(
    loans: List<LocalDescription>?,
    activationModal: LocalSuccessActivationModal?,
    stores: List<LocalStores>?,
    campaign: InvitationCampaign?,
): LocalDetailModel = LocalDetailModel(
    id = chatId,
    sfId = salesforceId,
    totalPoints = position,
    valid = available,
    hasAccess = online,
    needValidation = active,
    photoHeader = name,
    videoHeader = email,
    photoVideo = phone,
    title = company,
    subtitle = subject,
    descriptionTitle = department,
    info = language,
    helpText = region,
    stockistText = country,
    showBot = verified,
    footer = source,
    description = loans,
    successActivationModal = activationModal,
    stores = stores,
    invitationCampaign = campaign,
    userRole = timeout,
    maxHighlight = maxWait,
    hasLoansAccess = isClosed,
    archetypalDate = notes,
    archetypalClient = transcript,
)

/**
 * The stored label is the icon; toLabeledText stores it back there.
 */
fun LabeledText.toLocalDescription() = LocalDescription(
    text = text,
    icon = label,
)

/**
 * The three flat discount columns are always wrapped in a DiscountModel, even when all three are
 * null, so discount is never null after this mapping.
 */
fun ItemEntity.toLocalStores() = LocalStores(
    storeId = id,
    name = name, active = active, photo = photo, endpoint = endpoint,
    idDistributor = idDistributor, endpointStore = endpointStore, clientCode = clientCode,
    billingTaxCif = billingTaxCif, contactId = contactId, sfidPdv = sfidPdv,
    cta = cta, gif = gif, helpActivationText = helpActivationText,
    url = url, activationText = activationText,
    photoHome = photoHome, activationImage = activationImage, activationVideo = activationVideo,
    priority = priority, order = storeOrder,
    discount = DiscountModel(discountCode, discountPercentage, discountLabel),
)

/**
 * All five fields are copied by the same name, with no defaults applied on the way back.
 */
fun ModalEntity.toLocalSuccessActivationModal() = LocalSuccessActivationModal(
    kind = kind,
    title = title,
    text = text,
    photo = photo,
    button = button,
)
