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
fun BulletPointApiModel.toAuthorModel(): AuthorModel {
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
fun FormationApiModel.toArticleModel(): ArticleModel {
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
        highlightCard = highlightCard?.toRatingModel(),
        url = url,
        totalSlides = totalSlides,
        bulletPoints = bulletPoints?.map { it.toAuthorModel() },
        endDate = endDate,
        helpInfo = helpInfo,
        helpPinCode = helpPinCode,
        instructor = instructor?.toCoverModel(),
        instructorTitle = instructorTitle,
        legalBases = legalBases?.map { it.toTagModel() },
        lessons = lessons?.map { it.toSectionModel() },
        lessonsTitle = lessonsTitle,
        namePrefix = namePrefix,
        paymentTitle = paymentTitle,
        points = points,
        price = price,
        pricePrincipalLabel = pricePrincipalLabel,
        priceSecondaryLabel = priceSecondaryLabel,
        related = related?.map { it.toLinkModel() },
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
fun FormationsResponse.toArticleBundle(): ArticleBundle {
    return ArticleBundle(
        available = available?.map { it.toArticleModel() },
        inProgress = inProgress?.map { it.toArticleModel() },
        finished = finished?.map { it.toArticleModel() }
    )
}

/**
 * Shared by toArticleModel and toLinkModel for their highlightCard fields.
 */
fun HighlightCardApiModel.toRatingModel(): HighlightCardModel {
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
fun InstructorApiModel.toCoverModel(): InstructorModel {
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
fun LegalBaseApiModel.toTagModel(): LegalBaseModel {
    return LegalBaseModel(
        label = label,
        link = link,
        type = type
    )
}

/**
 * Lesson dates are copied as they are, with no parsing.
 */
fun LessonApiModel.toSectionModel(): LessonModel {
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
 * A related entry keeps only summary fields; its highlightCard goes through toRatingModel.
 */
fun RelatedApiModel.toLinkModel(): RelatedModel {
    return RelatedModel(
        categoryName = categoryName,
        categorySlug = categorySlug,
        duration = duration,
        highlightCard = highlightCard?.toRatingModel(),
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
