package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/** Modelo de respuesta de una promoción. Mapea el JSON de promociones, campañas y sub-campañas. */
data class PromoResponse(

    @c_2("brand") val brand: String? = null,
    @c_2("format") val format: Int? = null,
    @c_2("subFormat") val subFormat: String? = null,
    @c_2("efforts") val efforts: List<EffortResponse>? = null,
    @c_2("kit") val kit: Boolean? = null,
    @c_2("kitAvailable") val kitAvailable: Boolean? = null,
    @c_2("requestedKit") val requestedKit: Boolean? = null,
    @c_2("kitInfo") val kitInfo: List<KitInfoResponse>? = null,
    @c_2("pointsEarned") val pointsEarned: List<PointsEarnedResponse>? = null,
    @c_2("totalPointsEarned") val totalPointsEarned: Int? = null,
    @c_2("extraPoints") val extraPoints: Int? = null,
    @c_2("monthly") val monthly: Boolean? = null,
    @c_2("challenges") val challenges: Int? = null,
    @c_2("points") val points: Int? = null,
    @c_2("subCampaigns") val subCampaigns: List<PromoResponse>? = null,
    @c_2("hiringStepsTitle") val hiringStepsTitle: String? = null,
    @c_2("hiringSteps") val hiringSteps: List<HiringStep>? = null,
    @c_2("giftTitle") val giftTitle: String? = null,
    @c_2("gifts") val gifts: List<GiftsResponse>? = null,
    @c_2("bannerHeader") val bannerHeader: List<BannerHeaderResponse>? = null,
    @c_2("id") val id: String? = null,
    @c_2("slug") val slug: String? = null,
    @c_2("type") val type: String? = null,
    @c_2("subtitle") val subtitle: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("photo") val photo: String? = null,
    @c_2("joinButton") val joinButton: String? = null,
    @c_2("redemptionPoints") val redemptionPoints: Int? = null,
    @c_2("status") val status: Int? = null,
    @c_2("priority") val priority: Int? = null,
    @c_2("startDate") val startDate: String? = null,
    @c_2("endDate") val endDate: String? = null,
    @c_2("contentTitle") val contentTitle: String? = null,
    @c_2("contentDescription") val contentDescription: String? = null,
    @c_2("legalBases") val legalBases: List<LegalBasesResponse>? = null,
    @c_2("redemptionType") val redemptionType: Int? = null,
    @c_2("monthDuration") val monthDuration: Int? = null,
    @c_2("loyaltyParticipation") val loyaltyParticipation: Int? = null,
    @c_2("highlight") val highlight: Boolean? = null,
    @c_2("highlightPhoto") val highlightPhoto: String? = null,
    @c_2("contentFooter") val contentFooter: String? = null,
    @c_2("photoHeader") val photoHeader: String? = null,
    @c_2("withRaffle") val withRaffle: Boolean? = null,
    @c_2("maxPoints") val maxPoints: Int? = null,
    @c_2("confirmationDay") val confirmationDay: Int? = null,
    @c_2("color") val color: String? = null,
    @c_2("date") val date: String? = null,
    @c_2("giftPromoTitle") val giftPromoTitle: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("photoDetail") val photoDetail: String? = null,
    @c_2("buttonText") val buttonText: String? = null,
    @c_2("box") val box: Int? = null,
    @c_2("maxBox") val maxBox: Int? = null,
    @c_2("maxParticipations") val maxParticipations: Int? = null,
    @c_2("participations") val participations: Int? = null,
    @c_2("pointsByBox") val pointsByBox: Int? = null,
    @c_2("completePercentage") val completePercentage: Float? = null,
    @c_2("visible") val visible: Boolean? = null,
    @c_2("visibleHomeApp") val visibleHomeApp: Boolean? = null,
    @c_2("lastMile") val lastMile: Boolean? = null,
    @c_2("loyaltyInfo") val loyaltyInfo: LoyaltyInfoResponse? = null,
    @c_2("idProduct") val idProduct: String? = null,
    @c_2("productName") val productName: String? = null,
    @c_2("qualifio") val qualifio: QualifioResponse? = null,
    @c_2("remainedDays") val remainedDays: Int? = null,
    @c_2("availableGetPoints") val canKeepEarningPoints: Boolean? = null,
    @c_2("reward") val reward: RewardResponse? = null,
    @c_2("order") val order: Int? = null,
    @c_2("optionalTerms") val optionalTerms: Boolean? = null,
    @c_2("assetUrl") val assetUrl: String? = null,
    @c_2("assetTitle") val rouletteAnimationTitle: String? = null,
    @c_2("assetBackground") val rouletteAnimationBackgroundImageUrl: String? = null,
    @c_2("assets") val assets: AssetsResponse? = null,
    @c_2("participationLabel") val participationLabel: String? = null,
    @c_2("extraInfoTitle") val extraInfoTitle: String? = null,
    @c_2("extraInfo") val extraInfo: String? = null,
    @c_2("loserModal") val losserModal: ModalResponse? = null,
    @c_2("availableParticipations") val availableParticipations: Int? = null,
    @c_2("typePromotion") val typePromotion: Int? = null,
    @c_2("totalPoints") val totalPoints: Int? = null,
    @c_2("capacity") val capacity: String? = null
) {
    /** Esfuerzo de una campaña: mínimo/máximo de puntos y unidades por mes. */
    data class EffortResponse(
        @c_2("minPoints") val minPoints: Int? = null,
        @c_2("maxPoints") val maxPoints: Int? = null,
        @c_2("minUnits") val minUnits: Int? = null,
        @c_2("maxUnits") val maxUnits: Int? = null,
        @c_2("pointsPerUnit") val pointsPerUnit: Int? = null,
        @c_2("month") val month: Int? = null,
        @c_2("order") val order: Int? = null,
        @c_2("year") val year: Int? = null,
        @c_2("status") val status: Int? = null
    )

    /** Información del kit promocional: contenido incluido, disponibilidad y estado de contratación. */
    data class KitInfoResponse(
        @c_2("content") val content: List<String>? = null,
        @c_2("id") val id: String? = null,
        @c_2("name") val name: String? = null,
        @c_2("photo") val photo: String? = null,
        @c_2("available") val available: Boolean? = null,
        @c_2("contracted") val contracted: Boolean? = null
    )

    /** Puntos obtenidos en un mes específico, junto con los regalos y descuentos asociados. */
    data class PointsEarnedResponse(
        @c_2("year") val year: Int = 0,
        @c_2("month") val month: Int? = null,
        @c_2("endMonth") val endMonth: Int? = null,
        @c_2("units") val units: Int? = null,
        @c_2("points") val points: Int? = null,
        @c_2("status") val status: Int? = null,
        @c_2("extraPoints") val extraPoints: Int? = null,
        @c_2("gifts") val gifts: List<BribeviaGiftsResponse>? = null,
        @c_2("discount") val discount: DiscountResponse? = null,
        @c_2("brandToby") val brandToby: String? = null,
        @c_2("photo") val photo: String? = null
    )

    /** Regalo asociado a una subcampaña específica: unidades, marca, subformato y foto. */
    data class BribeviaGiftsResponse(
        @c_2("units") val units: Int? = null,
        @c_2("brand") val brand: String? = null,
        @c_2("subFormat") val subFormat: String? = null,
        @c_2("photo") val photo: String? = null
    )

    /** Descuento asociado a un número de unidades. */
    data class DiscountResponse(
        @c_2("units") val units: Int? = null,
        @c_2("discount") val discount: Int? = null
    )

    /** Paso del proceso de incorporación a la campaña con título, etiqueta, medio y orden. */
    data class HiringStep(
        @c_2("label") val label: String? = null,
        @c_2("media") val media: String? = null,
        @c_2("order") val order: Int? = null,
        @c_2("title") val title: String? = null
    )

    /** Regalo disponible para canjear en la campaña: cantidad, nombre, foto y modal informativo. */
    data class GiftsResponse(
        @c_2("id") val id: String? = null,
        @c_2("name") val name: String? = null,
        @c_2("photo") val photo: String? = null,
        @c_2("description") val description: String? = null,
        @c_2("quantity") val quantity: Int? = null,
        @c_2("modal") val modal: ModalResponse? = null,
        @c_2("visible") val visible: Boolean? = null,
        @c_2("title") val title: String? = null
    )

    /** Modal informativo con texto, botón de acción e imagen. */
    data class ModalResponse(
        @c_2("button") val button: String? = null,
        @c_2("photo") val photo: String? = null,
        @c_2("kind") val kind: Int? = null,
        @c_2("text") val text: String? = null,
        @c_2("title") val title: String? = null,
        @c_2("type") val type: String? = null
    )

    /** Elemento del banner superior de la campaña con tipo, imagen y etiqueta descriptiva. */
    data class BannerHeaderResponse(
        @c_2("type") val type: Int? = null,
        @c_2("media") val media: String? = null,
        @c_2("order") val order: Int? = null,
        @c_2("label") val label: String? = null,
        @c_2("title") val title: String? = null
    )

    /** Bases legales de la campaña: etiqueta, enlace y tipo de documento. */
    data class LegalBasesResponse(
        @c_2("label") val label: String? = null,
        @c_2("link") val link: String? = null,
        @c_2("type") val type: String? = null
    )

    /** Recursos visuales de la campaña: colores y fondos de listas, etiquetas, contenido, información extra y animación. */
    data class AssetsResponse(
        @c_2("tagsColor") val tagsColor: String? = null,
        @c_2("listBackground") val listBackgroud: String? = null,
        @c_2("listColor") val listColor: String? = null,
        @c_2("tagsBackground") val tagsBackground: String? = null,
        @c_2("contentBackground") val contentBackground: String? = null,
        @c_2("contentColor") val contentColor: String? = null,
        @c_2("extraInfoBackground") val extraInfoBackground: String? = null,
        @c_2("extraInfoColor") val extraInfoColor: String? = null,
        @c_2("animationUrl") val animationUrl: String? = null,
        @c_2("animationBackground") val animationBackground: String? = null,
        @c_2("animationTitle") val animationTitle: String? = null,
        @c_2("animationColor") val animationColor: String? = null
    )

    /** Información de fidelidad: cajas y puntos mensuales más el historial de meses. */
    data class LoyaltyInfoResponse(
        @c_2("boxesByMonth") val boxesByMonth: Int = 0,
        @c_2("pointsByMonth") val pointsByMonth: Int = 0,
        @c_2("months") val months: List<MonthResponse> = ArrayList()
    )

    /** Datos de un mes de fidelidad: estado, nombre del mes, puntos obtenidos y objetivo. */
    data class MonthResponse(
        @c_2("status") val status: Int = 0,
        @c_2("monthName") val name: String,
        @c_2("points") val points: Int? = null,
        @c_2("goal") val goal: Int? = null
    )

    /** Recompensa de la campaña: descuento base, unidades, marca, descuentos y lista de regalos. */
    data class RewardResponse(
        @c_2("baseDiscount") val baseDiscount: Int? = null,
        @c_2("baseUnits") val baseUnits: Int? = null,
        @c_2("brandToBy") val brandToBy: String? = null,
        @c_2("formatToBy") val formatToBy: Int? = null,
        @c_2("discounts") val discounts: List<DiscountResponse>? = null,
        @c_2("gifts") val gifts: ArrayList<BribeviaGiftsResponse>? = null,
        @c_2("photo") val photo: String? = null,
        @c_2("subFormatToBy") val subFormatToBy: String? = null,
        @c_2("type") val type: String? = null
    )
}
