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
    percentage = response.discount ?: 0,
    units = response.units ?: 0
)

/**
 * Missing text fields become empty strings and missing units become 0.
 */
private fun mapCondition(response: BribeviaGiftsResponse) = BribeviaGift(
    brand = response.brand.orEmpty(),
    photo = response.photo.orEmpty(),
    subFormat = response.subFormat.orEmpty(),
    units = response.units ?: 0
)

/**
 * Copies the colour and animation assets of a promotion one to one. The response field
 * listBackgroud feeds listBackground on the model. No field gets a default, so a null colour or
 * URL stays null and the screen has to handle it.
 */
private fun mapSummary(response: AssetsResponse) = Assets(
    tagsColor = response.tagsColor,
    listBackground = response.listBackgroud,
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
 * Copies one month of loyalty progress, with status, points and goal unchanged and no defaults;
 * toLoyaltyInfo calls it once per month.
 */
fun PromoResponse.MonthResponse.toMonth() = Month(
    status = status,
    name = name,
    points = points,
    goal = goal
)

/**
 * months is used without a null check, so any response that carries loyalty info must also carry a
 * months list. For example, three months in gives three Month entries in the same order.
 * boxesByMonth and pointsByMonth are copied untouched.
 */
fun PromoResponse.LoyaltyInfoResponse.toLoyaltyInfo() = LoyaltyInfo(
    boxesByMonth = boxesByMonth,
    pointsByMonth = pointsByMonth,
    months = months.map { it.toMonth() }
)

fun PromoResponse.EffortResponse.toEffort() = Effort(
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

fun PromoResponse.HiringStep.toHiringStep() = HiringStep(
    label = label,
    media = media,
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
 * selected is always false for every kit.
 */
private fun mapGroups(list: List<KitInfoResponse>) = list.map { kit ->
    KitInfo(
        id = kit.id,
        name = kit.name,
        photo = kit.photo,
        content = kit.content,
        selected = false,
        available = kit.available,
        contracted = kit.contracted
    )
}

/**
 * Status is looked up by ordinal in MonthState, so a null status falls back to the entry at index
 * 2. Any value outside the enum range throws instead of mapping, and reordering MonthState changes
 * the meaning of every stored status.
 */
private fun mapOption(response: PointsEarnedResponse) = MonthStatus(
    brandName = response.brandToby,
    brandPhotoUrl = response.photo,
    year = response.year,
    month = response.month,
    endMonth = response.endMonth,
    units = response.units,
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
    subFormat,
    efforts?.map { it.toEffort() },
    kit,
    kitAvailable,
    requestedKit,
    kitInfo?.let { mapGroups(it) },
    pointsEarned?.map { mapOption(it) } ?: emptyList(),
    totalPointsEarned,
    extraPoints,
    monthly,
    challenges,
    points,
    subCampaigns?.map { it.toDomain() },
    hiringStepsTitle,
    hiringSteps?.map { it.toHiringStep() },
    giftTitle,
    gifts?.let { mapVariants(it) },
    bannerHeader?.map { mapBlock(it) },
    id,
    slug,
    type,
    subtitle,
    title,
    photo,
    joinButton,
    redemptionPoints,
    status,
    priority,
    parseDateOrNow(startDate),
    parseDateOrNull(endDate),
    contentTitle,
    contentDescription,
    legalBases?.map { mapNote(it) },
    redemptionType,
    monthDuration,
    loyaltyParticipation,
    highlight,
    highlightPhoto,
    contentFooter,
    photoHeader,
    withRaffle,
    maxPoints,
    confirmationDay,
    color,
    date,
    giftPromoTitle,
    name,
    photoDetail,
    buttonText,
    box,
    maxBox,
    maxParticipations,
    participations,
    pointsByBox,
    completePercentage,
    visible,
    visibleHomeApp,
    lastMile,
    loyaltyInfo?.toLoyaltyInfo(),
    idProduct,
    productName,
    qualifio?.toQualifioModel(),
    remainedDays,
    canKeepEarningPoints,
    reward?.let { mapRules(it) },
    order,
    optionalTerms,
    assetUrl,
    rouletteAnimationTitle,
    rouletteAnimationBackgroundImageUrl,
    assets?.let { mapSummary(it) },
    participationLabel,
    extraInfoTitle,
    extraInfo,
    losserModal?.let { mapTag(it) },
    availableParticipations,
    typePromotion,
    totalPoints,
    capacity
)

/**
 * Kind is looked up by ordinal in Amount, with null meaning index 0, so an out-of-range formatToBy
 * throws. The type string has to match one of the three literals exactly, including case and
 * spacing; anything else, and null too, becomes UNKNOWN.
 */
private fun mapRules(response: RewardResponse): Reward = Reward(
    baseDiscount = response.baseDiscount ?: 0,
    baseUnits = response.baseUnits ?: 0,
    brandToBy = response.brandToBy ?: "",
    formatToBy = Amount.values()[response.formatToBy ?: 0],
    discounts = response.discounts?.map { mapRange(it) } ?: emptyList(),
    gifts = response.gifts?.map { mapCondition(it) } ?: emptyList(),
    photo = response.photo ?: "",
    subFormatToBy = response.subFormatToBy ?: "",
    type = when (response.type) {
        "%Dto" -> RewardType.DISCOUNT
        "X + Y cruzado" -> RewardType.XY
        "X + (Y + Z) cruzado" -> RewardType.XYZ
        else -> RewardType.UNKNOWN
    }
)

private fun mapTag(response: ModalResponse) = GiftModal(
    button = response.button,
    photo = response.photo,
    kind = response.kind,
    text = response.text,
    title = response.title,
    type = response.type
)

private fun mapNote(response: LegalBasesResponse) = LegalBases(
    label = response.label,
    link = response.link,
    type = response.type
)

// Extensiones públicas (mapNonEmpty)
fun List<PromoResponse>?.mapNonEmpty(): List<PromoModel> =
    this?.filter { !it.id.isNullOrEmpty() }?.map { it.toDomain() } ?: emptyList()
