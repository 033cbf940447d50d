/*
 * Serializable description of one article; every field is nullable with a null default, so callers
 * may set any subset by name, and the generated copy and equals cover all of them.
 */
package app.model2

import app.model5.LegalBaseModel
import java.io.Serializable

/**
 * Fields before bulletPoints are val and fixed once built, while bulletPoints onward are var and
 * can be reassigned later; Java serialization of a filled instance also needs the
 * HighlightCardModel, InstructorModel, LessonModel, RelatedModel and LegalBaseModel objects it
 * holds to be Serializable.
 */
data class ArticleModel(

    val sfId: String? = null,
    val tfId: String? = null,
    val slug: String? = null,
    val categorySlug: String? = null,
    val categoryName: String? = null,
    val name: String? = null,
    val redemptionType: Int? = null,
    val status: Int? = null,
    val progress: Int? = null,
    val photo: String? = null,
    val mode: String? = null,
    val partnerLogo: String? = null,
    val partner: String? = null,
    val paymentPrimaryLabel: String? = null,
    val paymentSecondaryLabel: String? = null,
    val duration: String? = null,
    val isNew: Boolean? = null,
    val highlightCard: HighlightCardModel? = null,
    val url: String? = null,
    val totalSlides: Int? = null,
    var bulletPoints: List<AuthorModel>? = null,
    var endDate: String? = null,
    var helpInfo: String? = null,
    var helpPinCode: String? = null,
    var instructor: InstructorModel? = null,
    var instructorTitle: String? = null,
    var legalBases: List<LegalBaseModel>? = null,
    var lessons: List<LessonModel>? = null,
    var lessonsTitle: String? = null,
    var namePrefix: String? = null,
    var paymentTitle: String? = null,
    var points: Int? = null,
    var price: Int? = null,
    var pricePrincipalLabel: String? = null,
    var priceSecondaryLabel: String? = null,
    var related: List<RelatedModel>? = null,
    var relatedTitle: String? = null,
    var startDate: String? = null,
    var subtitle: String? = null,
    var summary: List<String>? = null,
    var summaryTitle: String? = null

) : Serializable
