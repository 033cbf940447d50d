/*
 * Keeps the editable lists of selected and available news tags for the settings view. Every
 * select, deselect or move changes these lists, keeps each selected tag's userOrder equal to its
 * 1-based position, and mirrors the change to the view. saveTags sends the selection to
 * SaveUserTagsUseCase and, on completion, returns a copy of the initial NewsTags holding both
 * lists. setInitialTags must run first because initTags is set only there.
 */
package es.pelrevia.rentabilibar.presentation.home.news.settings

import app.ui.common.BasePresenter
import app.model4.EmptyResult
import app.model4.NewsTags
import app.usecases.SaveUserTagsUseCase
import javax.inject.Inject

class NewsSettingsPresenter @Inject constructor(
    private val updateUserNewsTagsInteractor: SaveUserTagsUseCase<EmptyResult>,
) : BasePresenter<NewsSettingsView>() {

    /**
     * lateinit, and set only by setInitialTags; onTagsUpdated reads it.
     */
    private lateinit var initTags: NewsTags
    private var selectedTags: MutableList<NewsTags.Tag> = mutableListOf()
    private var availableTags: MutableList<NewsTags.Tag> = mutableListOf()

    override fun onViewAttached() {
        view.hideProgress()
    }

    /**
     * Swaps the two entries instead of shifting the others. For example, [A,B,C] with from=0 and
     * to=1 becomes [B,A,C], and renumbering gives B=1 and A=2.
     */
    fun moveTag(from: Int, to: Int) {
        val movedUP = selectedTags[from]
        val movedDown: NewsTags.Tag = selectedTags[to]
        selectedTags.removeAt(from)
        selectedTags.add(from, movedDown)
        selectedTags.removeAt(to)
        selectedTags.add(to, movedUP)
        renumberTags()
    }

    fun saveTags() {
        if (selectedTags.isEmpty()) {
            view.showEmpty()
            return
        }
        view.hideProgress()
        view.showSettingsList(selectedTags)
        // The tags are handed to the use case before execute runs it. onTagsUpdated then builds
        // the result.
        updateUserNewsTagsInteractor.setUserTags(selectedTags)
        execute(updateUserNewsTagsInteractor, { onTagsUpdated(it) })
    }

    fun selectTag(tag: NewsTags.Tag) {
        availableTags.remove(tag)
        view.showSettingError(tag)
        selectedTags.remove(tag)
        renumberTags()
        // Appends at the end: with two tags already selected, the new tag gets userOrder 3.
        // Removing it first keeps a tag from being listed twice.
        val tagWithOrder = tag.copy(userOrder = selectedTags.size + 1)
        selectedTags.add(tagWithOrder)
        view.showSettingUpdated(tagWithOrder)
        updateEmptyState()
    }

    fun deselectTag(tag: NewsTags.Tag) {
        selectedTags.remove(tag)
        renumberTags()
        view.showSetting(tag)
        availableTags.remove(tag)
        // Available tags carry userOrder 0; the earlier remove keeps the list free of duplicates.
        val unSelectedTag = tag.copy(userOrder = 0)
        availableTags.add(unSelectedTag)
        view.showSettingSelected(unSelectedTag)
        updateEmptyState()
    }

    fun setInitialTags(newsTags: NewsTags) {
        initTags = newsTags
        view.showProgress()
        // The selected list is taken in user order, and the available list from getMergedTags
        // less the selected tags.
        selectedTags = newsTags.getSortedUserSelectedTags().toMutableList()
        availableTags = newsTags.getMergedTags().minus(selectedTags).toMutableList()
        view.showSettingsDiff(availableTags, selectedTags)
        view.hideProgress()
    }

    private fun onTagsUpdated(tags: EmptyResult) {
        val newsTagsModified = initTags.copy(
            availableTags = availableTags,
            userSelectedTags = selectedTags,
        )
        view.showModel(newsTagsModified)
    }

    private fun renumberTags() {
        // Changes the tags in place, so the objects shared with the adapters see the new numbers
        // as well.
        selectedTags.forEachIndexed { index, tag -> tag.userOrder = index + 1 }
    }

    private fun updateEmptyState() {
        if (selectedTags.isNotEmpty()) view.hideLoading() else view.showLoading()
    }
}
