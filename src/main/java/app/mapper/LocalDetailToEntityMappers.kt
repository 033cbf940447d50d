package app.mapper

import chat.model.ChatSessionInfo
import chat.model.ItemEntity
import chat.model.LabeledText
import chat.model.ModalEntity
import app.model4.LocalDescription
import app.model4.LocalDetailModel
import app.model4.LocalStores
import app.model4.LocalSuccessActivationModal

/**
 * Inverse of LabeledText.toLocalDescription: the icon is stored as the label.
 */
fun LocalDescription.toLabeledText() = LabeledText(
    text = text,
    label = icon,
)

/**
 * Reverses the pairings of ChatSessionInfo.toLocalDetailModel. The campaign is split into a presence flag plus its id and
 * code, and a null hasLoansAccess is stored as false.
 */
fun LocalDetailModel.toChatSessionInfo(): ChatSessionInfo = ChatSessionInfo(
    chatId = id,
    salesforceId = sfId,
    position = totalPoints,
    available = valid,
    online = hasAccess,
    active = needValidation,
    name = photoHeader,
    email = videoHeader,
    phone = photoVideo,
    company = title,
    subject = subtitle,
    department = descriptionTitle,
    language = info,
    region = helpText,
    country = stockistText,
    verified = showBot,
    source = footer,
    isEnabled = invitationCampaign != null,
    topic = invitationCampaign?.campaignId,
    question = invitationCampaign?.invitationCode,
    timeout = userRole,
    maxWait = maxHighlight,
    isClosed = hasLoansAccess ?: false,
    notes = archetypalDate,
    transcript = archetypalClient,
)

/**
 * A null discount flattens to three null columns, which ItemEntity.toLocalStores then reads back as a non-null
 * DiscountModel of nulls.
 */
fun LocalStores.toItemEntity() = ItemEntity(
    id = storeId,
    name = name, active = active, photo = photo, endpoint = endpoint,
    idDistributor = idDistributor, endpointStore = endpointStore, clientCode = clientCode,
    billingTaxCif = billingTaxCif, contactId = contactId, sfidPdv = sfidPdv,
    cta = cta, gif = gif, helpActivationText = helpActivationText,
    url = url, activationText = activationText,
    photoHome = photoHome, activationImage = activationImage, activationVideo = activationVideo,
    priority = priority, storeOrder = order,
    discountCode = discount?.code, discountPercentage = discount?.percentage, discountLabel = discount?.label,
)

/**
 * Missing text fields are stored as "" in the entity, so ModalEntity.toLocalSuccessActivationModal later returns "" where the model
 * held null.
 */
fun LocalSuccessActivationModal.toModalEntity() = ModalEntity(
    kind = kind,
    title = title.orEmpty(),
    text = text.orEmpty(),
    photo = photo.orEmpty(),
    button = button.orEmpty(),
)
