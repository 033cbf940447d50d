/*
 * Describes the JSON body of a formations response, for Gson to turn into Kotlin objects. The top
 * level holds three lists of formations. Each formation can nest a highlight card, bullet points,
 * an instructor, legal bases, related entries and lessons. Gson reads and writes the annotated
 * backing fields by reflection, so a key missing from the payload leaves its property null. Dates,
 * prices, labels and status codes stay as raw strings and numbers here, and nothing in this code
 * reads or checks them.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level response holding the three formation lists under the keys available, inProgress and
 * finished. A missing key or a JSON null gives a null list, while a key sent as an empty array
 * gives an empty list, so callers must handle both cases. A formation appears in whichever list
 * the server puts it, and nothing here checks that one formation sits in only one list.
 */
data class FormationsResponse(
    @field:SerializedName("available") val available: List<FormationApiModel>?,
    @field:SerializedName("inProgress") val inProgress: List<FormationApiModel>?,
    @field:SerializedName("finished") val finished: List<FormationApiModel>?,
) {

    /**
     * One formation as sent by the server. Every field is nullable because any key may be absent
     * from the payload. The SerializedName annotations carry the JSON key names, so a Kotlin property can be
     * renamed only if its annotation string stays the same. The same formation shape also arrives
     * nested in related entries and lessons.
     */
    data class FormationApiModel(
        @field:SerializedName("sfId") val sfId: String?,
        @field:SerializedName("tfId") val tfId: String?,
        @field:SerializedName("slug") val slug: String?,
        @field:SerializedName("categorySlug") val categorySlug: String?,
        @field:SerializedName("categoryName") val categoryName: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("redemptionType") val redemptionType: Int?,
        @field:SerializedName("status") val status: Int?,
        @field:SerializedName("progress") val progress: Int?,
        @field:SerializedName("photo") val photo: String?,
        @field:SerializedName("mode") val mode: String?,
        @field:SerializedName("partnerLogo") val partnerLogo: String?,
        @field:SerializedName("partner") val partner: String?,
        @field:SerializedName("paymentPrimaryLabel") val paymentPrimaryLabel: String?,
        @field:SerializedName("paymentSecondaryLabel") val paymentSecondaryLabel: String?,
        @field:SerializedName("duration") val duration: String?,
        @field:SerializedName("new") val new: Boolean?,
        @field:SerializedName("highlightCard") val highlightCard: HighlightCardApiModel?,
        @field:SerializedName("url") val url: String?,
        @field:SerializedName("bulletPoints") val bulletPoints: List<BulletPointApiModel>?,
        @field:SerializedName("endDate") val endDate: String?,
        @field:SerializedName("helpInfo") val helpInfo: String?,
        @field:SerializedName("helpPinCode") val helpPinCode: String?,
        @field:SerializedName("instructor") val instructor: InstructorApiModel?,
        @field:SerializedName("instructorTitle") val instructorTitle: String?,
        @field:SerializedName("legalBases") val legalBases: List<LegalBaseApiModel>?,
        @field:SerializedName("lessons") val lessons: List<LessonApiModel>?,
        @field:SerializedName("lessonsTitle") val lessonsTitle: String?,
        @field:SerializedName("namePrefix") val namePrefix: String?,
        @field:SerializedName("paymentTitle") val paymentTitle: String?,
        @field:SerializedName("points") val points: Int?,
        @field:SerializedName("price") val price: Int?,
        @field:SerializedName("pricePrincipalLabel") val pricePrincipalLabel: String?,
        @field:SerializedName("priceSecondaryLabel") val priceSecondaryLabel: String?,
        @field:SerializedName("related") val related: List<RelatedApiModel>?,
        @field:SerializedName("relatedTitle") val relatedTitle: String?,
        @field:SerializedName("startDate") val startDate: String?,
        @field:SerializedName("subtitle") val subtitle: String?,
        @field:SerializedName("summary") val summary: List<String>?,
        @field:SerializedName("summaryTitle") val summaryTitle: String?,
        @field:SerializedName("totalSlides") val totalSlides: Int?,
    )

    /**
     * Card shown in the highlightCard key, used both by a formation and by a related entry, so a
     * change to this class affects both. The type is numeric here, and a non-numeric value in any
     * Int field makes Gson's parse fail rather than yield null.
     */
    data class HighlightCardApiModel(
        @field:SerializedName("type") val type: Int?,
        @field:SerializedName("label") val label: String?,
        @field:SerializedName("media") val media: String?,
        @field:SerializedName("order") val order: Int?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("id") val id: Int?,
    )

    /**
     * Item of a formation's bulletPoints array. Gson keeps array order as sent, and nothing here
     * sorts by the order field, so any ordering by that value is up to the reader of this model.
     */
    data class BulletPointApiModel(
        @field:SerializedName("id") val id: Int?,
        @field:SerializedName("label") val label: String?,
        @field:SerializedName("media") val media: String?,
        @field:SerializedName("order") val order: Int?,
        @field:SerializedName("title") val title: String?,
    )

    /**
     * Single nested object under the instructor key. If the key is absent, the whole instructor is
     * null, not an instance with null fields.
     */
    data class InstructorApiModel(
        @field:SerializedName("cardTitle") val cardTitle: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("photo") val photo: String?,
        @field:SerializedName("resume") val resume: String?,
    )

    /**
     * Entry of legalBases. Its type is a string, unlike the numeric type of a highlight card, so
     * the two cannot share one field type.
     */
    data class LegalBaseApiModel(
        @field:SerializedName("label") val label: String?,
        @field:SerializedName("link") val link: String?,
        @field:SerializedName("type") val type: String?,
    )

    /**
     * Related entry, which reuses a subset of the formation's key names with the same JSON types.
     * It has no lessons or related lists of its own, so nesting stops at this level.
     */
    data class RelatedApiModel(
        @field:SerializedName("categoryName") val categoryName: String?,
        @field:SerializedName("categorySlug") val categorySlug: String?,
        @field:SerializedName("duration") val duration: String?,
        @field:SerializedName("highlightCard") val highlightCard: HighlightCardApiModel?,
        @field:SerializedName("mode") val mode: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("new") val new: Boolean?,
        @field:SerializedName("partnerLogo") val partnerLogo: String?,
        @field:SerializedName("photo") val photo: String?,
        @field:SerializedName("pricePrincipalLabel") val pricePrincipalLabel: String?,
        @field:SerializedName("priceSecondaryLabel") val priceSecondaryLabel: String?,
        @field:SerializedName("progress") val progress: Int?,
        @field:SerializedName("redemptionType") val redemptionType: Int?,
        @field:SerializedName("sfId") val sfId: String?,
        @field:SerializedName("status") val status: Int?,
        @field:SerializedName("tfId") val tfId: String?,
        @field:SerializedName("url") val url: String?,
    )

    /**
     * Lesson entry of a formation. Its summary is a single string, while a formation's summary is
     * a list of strings under the same key, so each level must keep its own type. The start and
     * end dates stay as unparsed text.
     */
    data class LessonApiModel(
        @field:SerializedName("sfId") val sfId: String?,
        @field:SerializedName("tfId") val tfId: String?,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("summary") val summary: String?,
        @field:SerializedName("status") val status: Int?,
        @field:SerializedName("startDate") val startDate: String?,
        @field:SerializedName("endDate") val endDate: String?,
    )
}
