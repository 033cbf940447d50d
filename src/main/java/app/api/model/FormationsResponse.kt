package app.api.model

import tf.c_2

/**
 * Response body of the formations endpoint, split into three lists by the user's relation to each
 * formation. Every list is nullable, so a missing key yields null rather than an empty list.
 * Callers must treat null and empty alike.
 */
data class FormationsResponse(
    @field:c_2("available") val available: List<FormationApiModel>?,
    @field:c_2("inProgress") val inProgress: List<FormationApiModel>?,
    @field:c_2("finished") val finished: List<FormationApiModel>?,
) {

    /**
     * One formation as sent by the server. Every field is nullable because any key may be absent
     * from the payload. The c_2 annotations carry the JSON key names, so a Kotlin property can be
     * renamed only if its annotation string stays the same. The same formation shape also arrives
     * nested in related entries and lessons.
     */
    data class FormationApiModel(
        @field:c_2("sfId") val sfId: String?,
        @field:c_2("tfId") val tfId: String?,
        @field:c_2("slug") val slug: String?,
        @field:c_2("categorySlug") val categorySlug: String?,
        @field:c_2("categoryName") val categoryName: String?,
        @field:c_2("name") val name: String?,
        @field:c_2("redemptionType") val redemptionType: Int?,
        @field:c_2("status") val status: Int?,
        @field:c_2("progress") val progress: Int?,
        @field:c_2("photo") val photo: String?,
        @field:c_2("mode") val mode: String?,
        @field:c_2("partnerLogo") val partnerLogo: String?,
        @field:c_2("partner") val partner: String?,
        @field:c_2("paymentPrimaryLabel") val paymentPrimaryLabel: String?,
        @field:c_2("paymentSecondaryLabel") val paymentSecondaryLabel: String?,
        @field:c_2("duration") val duration: String?,
        @field:c_2("new") val new: Boolean?,
        @field:c_2("highlightCard") val highlightCard: HighlightCardApiModel?,
        @field:c_2("url") val url: String?,
        @field:c_2("bulletPoints") val bulletPoints: List<BulletPointApiModel>?,
        @field:c_2("endDate") val endDate: String?,
        @field:c_2("helpInfo") val helpInfo: String?,
        @field:c_2("helpPinCode") val helpPinCode: String?,
        @field:c_2("instructor") val instructor: InstructorApiModel?,
        @field:c_2("instructorTitle") val instructorTitle: String?,
        @field:c_2("legalBases") val legalBases: List<LegalBaseApiModel>?,
        @field:c_2("lessons") val lessons: List<LessonApiModel>?,
        @field:c_2("lessonsTitle") val lessonsTitle: String?,
        @field:c_2("namePrefix") val namePrefix: String?,
        @field:c_2("paymentTitle") val paymentTitle: String?,
        @field:c_2("points") val points: Int?,
        @field:c_2("price") val price: Int?,
        @field:c_2("pricePrincipalLabel") val pricePrincipalLabel: String?,
        @field:c_2("priceSecondaryLabel") val priceSecondaryLabel: String?,
        @field:c_2("related") val related: List<RelatedApiModel>?,
        @field:c_2("relatedTitle") val relatedTitle: String?,
        @field:c_2("startDate") val startDate: String?,
        @field:c_2("subtitle") val subtitle: String?,
        @field:c_2("summary") val summary: List<String>?,
        @field:c_2("summaryTitle") val summaryTitle: String?,
        @field:c_2("totalSlides") val totalSlides: Int?,
    )

    /**
     * Highlight shown on a formation card. It is shared by FormationApiModel and RelatedApiModel,
     * so any change affects both.
     */
    data class HighlightCardApiModel(
        @field:c_2("type") val type: Int?,
        @field:c_2("label") val label: String?,
        @field:c_2("media") val media: String?,
        @field:c_2("order") val order: Int?,
        @field:c_2("title") val title: String?,
        @field:c_2("id") val id: Int?,
    )

    /**
     * Fields overlap HighlightCardApiModel but without type. Order is kept as sent; nothing here
     * sorts by order.
     */
    data class BulletPointApiModel(
        @field:c_2("id") val id: Int?,
        @field:c_2("label") val label: String?,
        @field:c_2("media") val media: String?,
        @field:c_2("order") val order: Int?,
        @field:c_2("title") val title: String?,
    )

    data class InstructorApiModel(
        @field:c_2("cardTitle") val cardTitle: String?,
        @field:c_2("name") val name: String?,
        @field:c_2("photo") val photo: String?,
        @field:c_2("resume") val resume: String?,
    )

    /**
     * Both link and type stay raw strings. No URL or enum parsing happens at this layer.
     */
    data class LegalBaseApiModel(
        @field:c_2("label") val label: String?,
        @field:c_2("link") val link: String?,
        @field:c_2("type") val type: String?,
    )

    /**
     * Reduced formation shape used for the related list. It carries no lessons or nested related
     * entries, so the nesting stays one level deep.
     */
    data class RelatedApiModel(
        @field:c_2("categoryName") val categoryName: String?,
        @field:c_2("categorySlug") val categorySlug: String?,
        @field:c_2("duration") val duration: String?,
        @field:c_2("highlightCard") val highlightCard: HighlightCardApiModel?,
        @field:c_2("mode") val mode: String?,
        @field:c_2("name") val name: String?,
        @field:c_2("new") val new: Boolean?,
        @field:c_2("partnerLogo") val partnerLogo: String?,
        @field:c_2("photo") val photo: String?,
        @field:c_2("pricePrincipalLabel") val pricePrincipalLabel: String?,
        @field:c_2("priceSecondaryLabel") val priceSecondaryLabel: String?,
        @field:c_2("progress") val progress: Int?,
        @field:c_2("redemptionType") val redemptionType: Int?,
        @field:c_2("sfId") val sfId: String?,
        @field:c_2("status") val status: Int?,
        @field:c_2("tfId") val tfId: String?,
        @field:c_2("url") val url: String?,
    )

    /**
     * Dates stay as strings, exactly as received; nothing here parses them or checks that
     * startDate precedes endDate.
     */
    data class LessonApiModel(
        @field:c_2("sfId") val sfId: String?,
        @field:c_2("tfId") val tfId: String?,
        @field:c_2("title") val title: String?,
        @field:c_2("name") val name: String?,
        @field:c_2("summary") val summary: String?,
        @field:c_2("status") val status: Int?,
        @field:c_2("startDate") val startDate: String?,
        @field:c_2("endDate") val endDate: String?,
    )
}
