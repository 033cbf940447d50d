/*
 * Serves tags from the local database, optionally refreshing it from the user endpoint first. It
 * loads article details and the article list directly from the backend. refreshTags is the only
 * writer: it replaces the stored settings and categories with the server's copy. Both
 * getTags(refresh = true) and a successful updateTags go through it.
 */
package app.repository

import api.ConfigApi
import app.api.model.ArticleDetailResponse
import app.api.model.ArticleResponse
import app.api.model.UserResponse
import app.mapper.toItemList
import app.mapper.toTag
import app.mapper.toArticle
import app.model.SubjectList
import app.model4.NewsTags
import app.network2.BackendApi
import app.model6.ArticleResult
import app.model6.ItemList
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase

class TagsDataRepository(
    private val database: AppDatabase,
    apiService: BackendApi
) : BaseRepository(apiService), ConfigApi {

    private fun refreshTags() {
        val user = execute(apiService.getUsers("1.51.0")).body() as UserResponse
        // Both tables are cleared before inserting, so a null articlesSettings leaves no stored
        // settings afterwards.
        database.tagDao().deleteArticleSettings()
        database.tagDao().deleteCategories()
        user.articlesSettings?.let { database.tagDao().insertArticleSettings(it) }
        database.tagDao().insertCategories(user.articlesSubjects.orEmpty())
    }

    override fun getArticleDetail(slugAlert: String): ArticleResult {
        val response = execute(apiService.getArticle(slugAlert)).body() as ArticleDetailResponse
        return ArticleResult(response.toArticle())
    }

    override fun getTags(refresh: Boolean): NewsTags {
        if (refresh) refreshTags()
        val settings = database.tagDao().getArticleSettings()
        val tags = database.tagDao().getCategories()
        // Only categories with a non-null userOrder form the second list, while the first holds
        // all of them.
        val userTags = tags.filter { it.userOrder != null }
        return NewsTags(
            tags.map { it.toTag() },
            userTags.map { it.toTag() },
            settings.minCategories ?: 0
        )
    }

    override fun updateTags(tags: List<NewsTags.Tag>) {
        val response = execute(apiService.postArticlesSubjects(SubjectList.fromTags(tags)))
        if (response.isSuccessful) {
            refreshTags()
        }
    }

    override fun getArticles(): ItemList {
        val response = execute(apiService.getArticles())
        if (response.code() == 204) {
            // A 204 yields an empty ItemList without reading the body.
            return ItemList(arrayListOf())
        }
        return (response.body() as ArticleResponse).toItemList()
    }

}
