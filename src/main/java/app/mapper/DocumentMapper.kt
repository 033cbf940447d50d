package app.mapper

import app.api.model.PromoResponse
import app.api.model.PromoResponse.AssetsResponse
import app.api.model.PromoResponse.BannerHeaderResponse
import app.api.model.PromoResponse.DiscountResponse
import app.api.model.PromoResponse.GiftsResponse
import app.api.model.PromoResponse.KitInfoResponse
import app.api.model.PromoResponse.LegalBasesResponse
import app.api.model.PromoResponse.ModalResponse
import app.api.model.PromoResponse.PointsEarnedResponse
import app.api.model.PromoResponse.RewardResponse
import app.api.model.PromoResponse.BribeviaGiftsResponse
import product.Amount
import app.model4.Discount
import app.model4.LoyaltyInfo
import app.model4.Month
import app.model4.PromoModel
import app.model4.PromoModel.Assets
import app.model4.PromoModel.BannerHeader
import app.model4.PromoModel.Effort
import app.model4.PromoModel.GiftModal
import app.model4.PromoModel.Gifts
import app.model4.PromoModel.HiringStep
import app.model4.PromoModel.KitInfo
import app.model4.PromoModel.LegalBases
import app.model4.PromoModel.MonthState
import app.model4.PromoModel.MonthStatus
import app.model4.Reward
import app.model4.RewardType
import app.model4.BribeviaGift
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// =======================================================================
// Response (DTO backend) → Domain (Model4)
// =======================================================================

// -----------------------------------------------------------------------
// Funciones auxiliares centralizadas (helpers)
// -----------------------------------------------------------------------

private fun parseDateOrNow(src: String?): Date =
    src?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) } ?: Date()

/**
 * Unlike parseDateOrNow, a null input stays null here, which lets endDate remain open. A non-null
 * string that does not start with a yyyy-MM-dd date makes SimpleDateFormat throw a ParseException,
 * and a new formatter is built on every call.
 */
private fun parseDateOrNull(src: String?): Date? =
    src?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it) }

/**
 * A missing discount or units value becomes 0, so a Discount never holds null.
 */
private fun mapRange(response: DiscountResponse) = Discount(
    plus = response.discount ?: 0,
    amount = response.units ?: 0
)

/**
 * Missing text fields become empty strings and missing units become 0.
 */
private fun mapCondition(response: BribeviaGiftsResponse) = BribeviaGift(
    brand = response.brand.orEmpty(),
    imageUrl = response.photo.orEmpty(),
    subcategory = response.subFormat.orEmpty(),
    units = response.units ?: 0
)

private fun mapSummary(response: AssetsResponse) = Assets(
    tagsColor = response.tagsColor,
    listBackground = response.listBackground,
    listColor = response.listColor,
    tagsBackground = response.tagsBackground,
    contentBackground = response.contentBackground,
    contentColor = response.contentColor,
    extraInfoBackground = response.extraInfoBackground,
    extraInfoColor = response.extraInfoColor,
    animationUrl = response.animationUrl,
    animationBackground = response.animationBackground,
    animationTitle = response.animationTitle,
    animationColor = response.animationColor
)

private fun mapBlock(response: BannerHeaderResponse) = BannerHeader(
    type = response.type,
    media = response.media,
    order = response.order,
    label = response.label,
    title = response.title
)

/**
 * The response's goal is carried into responsePoints.
 */
fun PromoResponse.MonthResponse.mapNode() = Month(
    status = status,
    month = monthName,
    points = points,
    responsePoints = goal
)

fun PromoResponse.LoyaltyInfoResponse.mapStructure() = LoyaltyInfo(
    boxesByMonth = boxesByMonth,
    pointsByMonth = pointsByMonth,
    months = months.map { it.mapNode() }
)

fun PromoResponse.EffortResponse.mapDetail() = Effort(
    minPoints = minPoints,
    minUnits = minUnits,
    maxPoints = maxPoints,
    maxUnits = maxUnits,
    pointsPerUnit = pointsPerUnit,
    month = month,
    order = order,
    year = year,
    status = status
)

/**
 * The response's label becomes description and its media becomes imageUrl.
 */
fun PromoResponse.HiringStepResponse.mapLink() = HiringStep(
    description = label,
    imageUrl = media,
    order = order,
    title = title
)

/**
 * A null list gives an empty list, not null. Each gift keeps a null modal when the response has
 * none.
 */
private fun mapVariants(list: List<GiftsResponse>?) = list.orEmpty().map { gift ->
    Gifts(
        id = gift.id,
        name = gift.name,
        photo = gift.photo,
        description = gift.description,
        quantity = gift.quantity,
        modal = gift.modal?.let { modal ->
            mapTag(modal)
        },
        visible = gift.visible,
        title = gift.title
    )
}

/**
 * downloadable is always false for every kit. The response's name, photo, content, available and
 * contracted fields end up under different model names, so each pairing is set by hand and is not
 * meant to match by name.
 */
private fun mapGroups(list: List<KitInfoResponse>) = list.map { kit ->
    KitInfo(
        id = kit.id,
        kidId = kit.name,
        modalUrl = kit.photo,
        description = kit.content,
        downloadable = false,
        cantKit = kit.available,
        productId = kit.contracted
    )
}

/**
 * Status is looked up by ordinal in MonthState, so a null status falls back to the entry at index
 * 2. Any value outside the enum range throws instead of mapping, and reordering MonthState changes
 * the meaning of every stored status.
 */
private fun mapOption(response: PointsEarnedResponse) = MonthStatus(
    brandToBy = response.brandToby,
    photo = response.photo,
    year = response.year,
    month = response.month,
    endMonth = response.endMonth,
    week = response.units,
    points = response.points,
    status = MonthState.values()[response.status ?: 2],
    extraPoints = response.extraPoints,
    gift = response.gifts?.firstOrNull()?.let { mapCondition(it) },
    discount = response.discount?.let { mapRange(it) }
)

// Arguments follow the PromoModel constructor order.
fun PromoResponse.toDomain(): PromoModel = PromoModel(
    brand,
    format,
    subtitle,
    efforts?.map { it.mapDetail() },
    kit,
    kitAvailable,
    requestedKit,
    kitInfo?.let { mapGroups(it) },
    pointsEarned?.map { mapOption(it) } ?: emptyList(),
    totalUnits,
    extraPoints,
    monthly,
    collectedPoints,
    points,
    subCampaigns?.map { it.toDomain() },
    hiringStepsTitle,
    hiringSteps?.map { it.mapLink() },
    giftTitle,
    gifts?.let { mapVariants(it) },
    bannerHeader?.map { mapBlock(it) },
    id,
    shareText,
    type,
    title,
    totalPoints,
    photo,
    joinButton,
    redemptionPoints,
    status,
    priority,
    parseDateOrNow(startDate),
    parseDateOrNull(endDate),
    contentFooter,
    confirmationDay,
    legalBases?.map { mapNote(it) },
    redemptions,
    monthNumber,
    maxBox,
    hasHighlight,
    highlight,
    contentDescription,
    photoHeader,
    withRaffle,
    monthDuration,
    completePercentage,
    color,
    contentTitle,
    giftPromoTitle,
    optionalTerms,
    photoDetail,
    buttonText,
    boxes,
    maxParticipations,
    maxPoints,
    participations,
    pointsByBox,
    commission,
    visible,
    winner,
    lastMile,
    loyaltyInfo?.mapStructure(),
    idProduct,
    productName,
    qualifio?.mapPair(),
    remainedDays,
    canParticipate,
    reward?.let { mapRules(it) },
    participationCost,
    participated,
    assetUrl,
    sectionTitle,
    sectionBackground,
    assets?.let { mapSummary(it) },
    participationLabel,
    extraInfoTitle,
    extraInfo,
    loserModal?.let { mapTag(it) },
    availableParticipations,
    units,
    totalPointsEarned,
    challenges
)

/**
 * Kind is looked up by ordinal in Amount, with null meaning index 0, so an out-of-range formatToBy
 * throws. The type string has to match one of the three literals exactly, including case and
 * spacing; anything else, and null too, becomes UNKNOWN.
 */
private fun mapRules(response: RewardResponse): Reward = Reward(
    plus = response.baseDiscount ?: 0,
    amount = response.baseUnits ?: 0,
    brandName = response.brandToBy ?: "",
    kind = Amount.values()[response.formatToBy ?: 0],
    rule = response.discounts?.map { mapRange(it) } ?: emptyList(),
    gift = response.gifts?.map { mapCondition(it) } ?: emptyList(),
    photo = response.photo ?: "",
    subCategoryName = response.subFormatToBy ?: "",
    type = when (response.type) {
        "%Dto" -> RewardType.DISCOUNT
        "X + Y cruzado" -> RewardType.XY
        "X + (Y + Z) cruzado" -> RewardType.XYZ
        else -> RewardType.UNKNOWN
    }
)

/**
 * The fields cross over: the response title becomes link and the response type becomes title. Keep
 * these pairings as written when editing.
 */
private fun mapTag(response: ModalResponse) = GiftModal(
    button = response.button,
    modalUrl = response.photo,
    kind = response.kind,
    description = response.text,
    link = response.title,
    title = response.type
)

private fun mapNote(response: LegalBasesResponse) = LegalBases(
    resource = response.label,
    url = response.link,
    type = response.type
)

// Extensiones públicas (mapNonEmpty)
fun List<PromoResponse>?.mapNonEmpty(): List<PromoModel> =
    this?.filter { !it.id.isNullOrEmpty() }?.map { it.toDomain() } ?: emptyList()
