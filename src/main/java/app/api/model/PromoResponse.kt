package app.api.model

import com.google.gson.annotations.SerializedName

/** Modelo de respuesta de una promoción. Mapea el JSON de promociones, campañas y sub-campañas. */
data class PromoResponse(

    @SerializedName("brand") val brand: String? = null,
    @SerializedName("format") val format: Int? = null,
    @SerializedName("subFormat") val subFormat: String? = null,
    @SerializedName("efforts") val efforts: List<EffortResponse>? = null,
    @SerializedName("kit") val kit: Boolean? = null,
    @SerializedName("kitAvailable") val kitAvailable: Boolean? = null,
    @SerializedName("requestedKit") val requestedKit: Boolean? = null,
    @SerializedName("kitInfo") val kitInfo: List<KitInfoResponse>? = null,
    @SerializedName("pointsEarned") val pointsEarned: List<PointsEarnedResponse>? = null,
    @SerializedName("totalPointsEarned") val totalPointsEarned: Int? = null,
    @SerializedName("extraPoints") val extraPoints: Int? = null,
    @SerializedName("monthly") val monthly: Boolean? = null,
    @SerializedName("challenges") val challenges: Int? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("subCampaigns") val subCampaigns: List<PromoResponse>? = null,
    @SerializedName("hiringStepsTitle") val hiringStepsTitle: String? = null,
    @SerializedName("hiringSteps") val hiringSteps: List<HiringStep>? = null,
    @SerializedName("giftTitle") val giftTitle: String? = null,
    @SerializedName("gifts") val gifts: List<GiftsResponse>? = null,
    @SerializedName("bannerHeader") val bannerHeader: List<BannerHeaderResponse>? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("joinButton") val joinButton: String? = null,
    @SerializedName("redemptionPoints") val redemptionPoints: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("contentTitle") val contentTitle: String? = null,
    @SerializedName("contentDescription") val contentDescription: String? = null,
    @SerializedName("legalBases") val legalBases: List<LegalBasesResponse>? = null,
    @SerializedName("redemptionType") val redemptionType: Int? = null,
    @SerializedName("monthDuration") val monthDuration: Int? = null,
    @SerializedName("loyaltyParticipation") val loyaltyParticipation: Int? = null,
    @SerializedName("highlight") val highlight: Boolean? = null,
    @SerializedName("highlightPhoto") val highlightPhoto: String? = null,
    @SerializedName("contentFooter") val contentFooter: String? = null,
    @SerializedName("photoHeader") val photoHeader: String? = null,
    @SerializedName("withRaffle") val withRaffle: Boolean? = null,
    @SerializedName("maxPoints") val maxPoints: Int? = null,
    @SerializedName("confirmationDay") val confirmationDay: Int? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("giftPromoTitle") val giftPromoTitle: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("photoDetail") val photoDetail: String? = null,
    @SerializedName("buttonText") val buttonText: String? = null,
    @SerializedName("box") val box: Int? = null,
    @SerializedName("maxBox") val maxBox: Int? = null,
    @SerializedName("maxParticipations") val maxParticipations: Int? = null,
    @SerializedName("participations") val participations: Int? = null,
    @SerializedName("pointsByBox") val pointsByBox: Int? = null,
    @SerializedName("completePercentage") val completePercentage: Float? = null,
    @SerializedName("visible") val visible: Boolean? = null,
    @SerializedName("visibleHomeApp") val visibleHomeApp: Boolean? = null,
    @SerializedName("lastMile") val lastMile: Boolean? = null,
    @SerializedName("loyaltyInfo") val loyaltyInfo: LoyaltyInfoResponse? = null,
    @SerializedName("idProduct") val idProduct: String? = null,
    @SerializedName("productName") val productName: String? = null,
    @SerializedName("qualifio") val qualifio: QualifioInfo? = null,
    @SerializedName("remainedDays") val remainedDays: Int? = null,
    @SerializedName("availableGetPoints") val canKeepEarningPoints: Boolean? = null,
    @SerializedName("reward") val reward: RewardResponse? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("optionalTerms") val optionalTerms: Boolean? = null,
    @SerializedName("assetUrl") val assetUrl: String? = null,
    @SerializedName("assetTitle") val rouletteAnimationTitle: String? = null,
    @SerializedName("assetBackground") val rouletteAnimationBackgroundImageUrl: String? = null,
    @SerializedName("assets") val assets: AssetsResponse? = null,
    @SerializedName("participationLabel") val participationLabel: String? = null,
    @SerializedName("extraInfoTitle") val extraInfoTitle: String? = null,
    @SerializedName("extraInfo") val extraInfo: String? = null,
    @SerializedName("loserModal") val losserModal: ModalResponse? = null,
    @SerializedName("availableParticipations") val availableParticipations: Int? = null,
    @SerializedName("typePromotion") val typePromotion: Int? = null,
    @SerializedName("totalPoints") val totalPoints: Int? = null,
    @SerializedName("capacity") val capacity: String? = null
) {
    /** Esfuerzo de una campaña: mínimo/máximo de puntos y unidades por mes. */
    data class EffortResponse(
        @SerializedName("minPoints") val minPoints: Int? = null,
        @SerializedName("maxPoints") val maxPoints: Int? = null,
        @SerializedName("minUnits") val minUnits: Int? = null,
        @SerializedName("maxUnits") val maxUnits: Int? = null,
        @SerializedName("pointsPerUnit") val pointsPerUnit: Int? = null,
        @SerializedName("month") val month: Int? = null,
        @SerializedName("order") val order: Int? = null,
        @SerializedName("year") val year: Int? = null,
        @SerializedName("status") val status: Int? = null
    )

    /** Información del kit promocional: contenido incluido, disponibilidad y estado de contratación. */
    data class KitInfoResponse(
        @SerializedName("content") val content: List<String>? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("available") val available: Boolean? = null,
        @SerializedName("contracted") val contracted: Boolean? = null
    )

    /** Puntos obtenidos en un mes específico, junto con los regalos y descuentos asociados. */
    data class PointsEarnedResponse(
        @SerializedName("year") val year: Int = 0,
        @SerializedName("month") val month: Int? = null,
        @SerializedName("endMonth") val endMonth: Int? = null,
        @SerializedName("units") val units: Int? = null,
        @SerializedName("points") val points: Int? = null,
        @SerializedName("status") val status: Int? = null,
        @SerializedName("extraPoints") val extraPoints: Int? = null,
        @SerializedName("gifts") val gifts: List<BribeviaGiftsResponse>? = null,
        @SerializedName("discount") val discount: DiscountResponse? = null,
        @SerializedName("brandToby") val brandToby: String? = null,
        @SerializedName("photo") val photo: String? = null
    )

    /** Regalo asociado a una subcampaña específica: unidades, marca, subformato y foto. */
    data class BribeviaGiftsResponse(
        @SerializedName("units") val units: Int? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("subFormat") val subFormat: String? = null,
        @SerializedName("photo") val photo: String? = null
    )

    /** Descuento asociado a un número de unidades. */
    data class DiscountResponse(
        @SerializedName("units") val units: Int? = null,
        @SerializedName("discount") val discount: Int? = null
    )

    /** Paso del proceso de incorporación a la campaña con título, etiqueta, medio y orden. */
    data class HiringStep(
        @SerializedName("label") val label: String? = null,
        @SerializedName("media") val media: String? = null,
        @SerializedName("order") val order: Int? = null,
        @SerializedName("title") val title: String? = null
    )

    /** Regalo disponible para canjear en la campaña: cantidad, nombre, foto y modal informativo. */
    data class GiftsResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName("modal") val modal: ModalResponse? = null,
        @SerializedName("visible") val visible: Boolean? = null,
        @SerializedName("title") val title: String? = null
    )

    /** Modal informativo con texto, botón de acción e imagen. */
    data class ModalResponse(
        @SerializedName("button") val button: String? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("kind") val kind: Int? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("type") val type: String? = null
    )

    /** Elemento del banner superior de la campaña con tipo, imagen y etiqueta descriptiva. */
    data class BannerHeaderResponse(
        @SerializedName("type") val type: Int? = null,
        @SerializedName("media") val media: String? = null,
        @SerializedName("order") val order: Int? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("title") val title: String? = null
    )

    /** Bases legales de la campaña: etiqueta, enlace y tipo de documento. */
    data class LegalBasesResponse(
        @SerializedName("label") val label: String? = null,
        @SerializedName("link") val link: String? = null,
        @SerializedName("type") val type: String? = null
    )

    /** Recursos visuales de la campaña: colores y fondos de listas, etiquetas, contenido, información extra y animación. */
    data class AssetsResponse(
        @SerializedName("tagsColor") val tagsColor: String? = null,
        @SerializedName("listBackground") val listBackgroud: String? = null,
        @SerializedName("listColor") val listColor: String? = null,
        @SerializedName("tagsBackground") val tagsBackground: String? = null,
        @SerializedName("contentBackground") val contentBackground: String? = null,
        @SerializedName("contentColor") val contentColor: String? = null,
        @SerializedName("extraInfoBackground") val extraInfoBackground: String? = null,
        @SerializedName("extraInfoColor") val extraInfoColor: String? = null,
        @SerializedName("animationUrl") val animationUrl: String? = null,
        @SerializedName("animationBackground") val animationBackground: String? = null,
        @SerializedName("animationTitle") val animationTitle: String? = null,
        @SerializedName("animationColor") val animationColor: String? = null
    )

    /** Información de fidelidad: cajas y puntos mensuales más el historial de meses. */
    data class LoyaltyInfoResponse(
        @SerializedName("boxesByMonth") val boxesByMonth: Int = 0,
        @SerializedName("pointsByMonth") val pointsByMonth: Int = 0,
        @SerializedName("months") val months: List<MonthResponse> = ArrayList()
    )

    /** Datos de un mes de fidelidad: estado, nombre del mes, puntos obtenidos y objetivo. */
    data class MonthResponse(
        @SerializedName("status") val status: Int = 0,
        @SerializedName("monthName") val name: String,
        @SerializedName("points") val points: Int? = null,
        @SerializedName("goal") val goal: Int? = null
    )

    /** Recompensa de la campaña: descuento base, unidades, marca, descuentos y lista de regalos. */
    data class RewardResponse(
        @SerializedName("baseDiscount") val baseDiscount: Int? = null,
        @SerializedName("baseUnits") val baseUnits: Int? = null,
        @SerializedName("brandToBy") val brandToBy: String? = null,
        @SerializedName("formatToBy") val formatToBy: Int? = null,
        @SerializedName("discounts") val discounts: List<DiscountResponse>? = null,
        @SerializedName("gifts") val gifts: ArrayList<BribeviaGiftsResponse>? = null,
        @SerializedName("photo") val photo: String? = null,
        @SerializedName("subFormatToBy") val subFormatToBy: String? = null,
        @SerializedName("type") val type: String? = null
    )
}
