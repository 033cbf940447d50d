/*
 * Converts the formations response into an ArticleBundle of ArticleModel values for the available,
 * in-progress and finished groups. toFormationsResult fans out to toFormationModel for each
 * formation. That function hands nested parts to the smaller mappers here: highlight cards, bullet
 * points, the instructor, legal bases, lessons and related entries. No step adds defaults, so an
 * absent value at any level stays null in the result. The only renamed field is new, which becomes
 * isNew, and bullet points are stored as AuthorModel.
 */
package app.mapper

import app.api.model.FormationsResponse
import app.api.model.FormationsResponse.BulletPointApiModel
import app.api.model.FormationsResponse.FormationApiModel
import app.api.model.FormationsResponse.HighlightCardApiModel
import app.api.model.FormationsResponse.InstructorApiModel
import app.api.model.FormationsResponse.LegalBaseApiModel
import app.api.model.FormationsResponse.LessonApiModel
import app.api.model.FormationsResponse.RelatedApiModel
import app.model2.ArticleBundle
import app.model2.ArticleModel
import app.model2.AuthorModel
import app.model2.HighlightCardModel
import app.model2.InstructorModel
import app.model5.LegalBaseModel
import app.model2.LessonModel
import app.model2.RelatedModel

/**
 * Bullet points are mapped into AuthorModel, copying id, label, media, order and title.
 */
fun BulletPointApiModel.toBulletPointModel(): AuthorModel {
    // The list is not sorted by order here, so bullet points keep the position they had in the
    // response.
    return AuthorModel(
        id = id,
        label = label,
        media = media,
        order = order,
        title = title
    )
}

/**
 * Nested lists and objects stay null when absent instead of becoming empty, so highlightCard,
 * bulletPoints, instructor, legalBases, lessons and related may each be null.
 */
fun FormationApiModel.toFormationModel(): ArticleModel {
    // Scalar fields such as progress, points, price and the dates are copied without conversion,
    // so their types and formats are whatever FormationApiModel holds.
    return ArticleModel(
        sfId = sfId,
        tfId = tfId,
        slug = slug,
        categorySlug = categorySlug,
        categoryName = categoryName,
        name = name,
        redemptionType = redemptionType,
        status = status,
        progress = progress,
        photo = photo,
        mode = mode,
        partnerLogo = partnerLogo,
        partner = partner,
        paymentPrimaryLabel = paymentPrimaryLabel,
        paymentSecondaryLabel = paymentSecondaryLabel,
        duration = duration,
        isNew = new,
        highlightCard = highlightCard?.toHighlightCardModel(),
        url = url,
        totalSlides = totalSlides,
        bulletPoints = bulletPoints?.map { it.toBulletPointModel() },
        endDate = endDate,
        helpInfo = helpInfo,
        helpPinCode = helpPinCode,
        instructor = instructor?.toInstructorModel(),
        instructorTitle = instructorTitle,
        legalBases = legalBases?.map { it.toLegalBaseModel() },
        lessons = lessons?.map { it.toLessonModel() },
        lessonsTitle = lessonsTitle,
        namePrefix = namePrefix,
        paymentTitle = paymentTitle,
        points = points,
        price = price,
        pricePrincipalLabel = pricePrincipalLabel,
        priceSecondaryLabel = priceSecondaryLabel,
        related = related?.map { it.toRelatedModel() },
        relatedTitle = relatedTitle,
        startDate = startDate,
        subtitle = subtitle,
        summary = summary,
        summaryTitle = summaryTitle
    )
}

/**
 * Each of the three groups is mapped on its own and stays null when missing.
 */
fun FormationsResponse.toFormationsResult(): ArticleBundle {
    // Each formation keeps its position within its group, and a formation appears in a group only
    // if the response placed it there.
    return ArticleBundle(
        available = available?.map { it.toFormationModel() },
        inProgress = inProgress?.map { it.toFormationModel() },
        finished = finished?.map { it.toFormationModel() }
    )
}

/**
 * Shared by toFormationModel and toRelatedModel for their highlightCard fields.
 */
fun HighlightCardApiModel.toHighlightCardModel(): HighlightCardModel {
    // All six fields, including type and id, are copied with no change or default.
    return HighlightCardModel(
        type = type,
        label = label,
        media = media,
        order = order,
        title = title,
        id = id
    )
}

/**
 * Copies cardTitle, name, photo and resume unchanged.
 */
fun InstructorApiModel.toInstructorModel(): InstructorModel {
    // Called from toFormationModel through a safe call, so it never receives a null instructor
    // there.
    return InstructorModel(
        cardTitle = cardTitle,
        name = name,
        photo = photo,
        resume = resume
    )
}

/**
 * Copies label, link and type unchanged.
 */
fun LegalBaseApiModel.toLegalBaseModel(): LegalBaseModel {
    // Called once per legal basis, so the formation's legalBases keep their list order.
    return LegalBaseModel(
        label = label,
        link = link,
        type = type
    )
}

/**
 * Lesson dates are copied as they are, with no parsing.
 */
fun LessonApiModel.toLessonModel(): LessonModel {
    // Both the sfId and tfId identifiers are kept, the same pair that formations and related
    // entries carry.
    return LessonModel(
        sfId = sfId,
        tfId = tfId,
        title = title,
        name = name,
        summary = summary,
        status = status,
        startDate = startDate,
        endDate = endDate
    )
}

/**
 * A related entry keeps only summary fields; its highlightCard goes through toHighlightCardModel.
 */
fun RelatedApiModel.toRelatedModel(): RelatedModel {
    // Related entries carry the same identifiers and pricing labels as a full formation, and new
    // is renamed isNew as in toFormationModel, so code reading either model sees the same flag.
    return RelatedModel(
        categoryName = categoryName,
        categorySlug = categorySlug,
        duration = duration,
        highlightCard = highlightCard?.toHighlightCardModel(),
        mode = mode,
        name = name,
        isNew = new,
        partnerLogo = partnerLogo,
        photo = photo,
        pricePrincipalLabel = pricePrincipalLabel,
        priceSecondaryLabel = priceSecondaryLabel,
        progress = progress,
        redemptionType = redemptionType,
        sfId = sfId,
        status = status,
        tfId = tfId,
        url = url
    )
}
