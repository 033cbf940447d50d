/*
 * Saves the user's news tags and returns EmptyResult. setUserTags must run first, since userTags
 * is lateinit.
 */
package app.usecases

import api.ConfigApi
import app.interactor.common.Interactor
import app.model4.EmptyResult
import app.model4.NewsTags

class SaveUserTagsUseCase<T>(private val articlesRepository: ConfigApi) :
    Interactor<T>() {

    private lateinit var userTags: List<NewsTags.Tag>

    /**
     * The repository call's outcome is not inspected, so only a thrown exception signals failure.
     */
    override suspend fun fetch(): EmptyResult {
        articlesRepository.updateTags(userTags)
        return EmptyResult
    }

    fun setUserTags(userTags: List<NewsTags.Tag>) {
        this.userTags = userTags
    }
}
