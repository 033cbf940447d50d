/*
 * Converts news API responses into app models. Both ArticleApiModel and ArticleDetailResponse
 * become NewsItem.Article, an ArticleResponse becomes an ItemList of sections, and a MetaDto
 * becomes a NewsTags.Tag. The two article mappers copy the same fields by name and differ only in
 * mediaLength, so a field added to Article has to be added to both argument lists. Tags are the
 * one place a default is filled in.
 */
package app.mapper

import app.api.model.ArticleApiModel
import app.api.model.ArticleDetailResponse
import app.api.model.ArticleResponse
import app.api.model.toSectionModel
import app.model4.NewsItem
import app.model4.NewsTags
import chat.model.MetaDto
import app.model6.ItemList

/**
 * Every field is copied by the same name.
 */
fun ArticleApiModel.toArticle(): NewsItem.Article {
    // Passes mediaLength through, which the detail mapper below does not.
    return NewsItem.Article(
        id = id,
        shortTitle = shortTitle,
        slug = slug,
        title = title,
        subtitle = subtitle,
        category = category,
        section = section,
        content = content,
        visible = visible,
        visibleApp = visibleApp,
        visibleHomeApp = visibleHomeApp,
        photo = photo,
        photoHeader = photoHeader,
        externalUrl = externalUrl,
        source = source,
        deeplink = deeplink,
        highlight = highlight,
        photoList = photoList,
        priority = priority,
        categorySlug = categorySlug,
        description = description,
        type = type,
        media = media,
        mediaTitle = mediaTitle,
        mediaSubtitle = mediaSubtitle,
        mediaLength = mediaLength,
        dateTime = dateTime,
        extraArticle = extraArticle,
        tool = tool,
        author = author
    )
}
/**
 * Unlike ArticleApiModel.toArticle, mediaLength is not passed here, so articles built from a detail response
 * get whatever default Article declares for it.
 */
fun ArticleDetailResponse.toArticle(): NewsItem.Article {
    // Built field by field like ArticleApiModel.toArticle; when adding fields, keep the two
    // argument lists in step so list and detail articles carry the same data.
    return NewsItem.Article(
        id = id,
        shortTitle = shortTitle,
        slug = slug,
        title = title,
        subtitle = subtitle,
        category = category,
        section = section,
        content = content,
        visible = visible,
        visibleApp = visibleApp,
        visibleHomeApp = visibleHomeApp,
        photo = photo,
        photoHeader = photoHeader,
        externalUrl = externalUrl,
        source = source,
        deeplink = deeplink,
        highlight = highlight,
        photoList = photoList,
        priority = priority,
        categorySlug = categorySlug,
        description = description,
        type = type,
        media = media,
        mediaTitle = mediaTitle,
        mediaSubtitle = mediaSubtitle,
        dateTime = dateTime,
        extraArticle = extraArticle,
        tool = tool,
        author = author
    )
}
/**
 * Each section is converted in order; an empty sections list gives an empty ItemList.
 */
fun ArticleResponse.toItemList(): ItemList {
    // Section conversion is done by toSectionModel, imported from the api model package, so the
    // category order of the response is kept.
    return ItemList(categories = categories.map { it.toSectionModel() })
}

/**
 * Each field goes to the Tag field of the same name, and name becomes text. A null listOrder
 * gives 0.
 */
fun MetaDto.toTag(): NewsTags.Tag {
    // Example: a MetaDto with name "Sports" and no listOrder gives a Tag with text "Sports" and
    // listOrder 0; userOrder is copied without any such default.
    return NewsTags.Tag(
        description = description,
        text = name,
        sectionSlug = sectionSlug,
        slug = slug,
        userOrder = userOrder,
        listOrder = listOrder ?: 0, // Asignamos un valor por defecto si es null
        section = section,
    )
}
