/*
 * Saves the shortcuts set by setUserShortcuts and returns EmptyResult. Unlike the generic
 * interactors here, its result type is fixed to EmptyResult.
 */
package app.usecases

import api.SettingsApi
import app.interactor.common.Interactor
import app.model4.EmptyResult
import app.model4.Shortcuts

class SaveShortcutsUseCase(private val shortcutsRepository: SettingsApi) :
    Interactor<EmptyResult>() {

    private lateinit var userShortcuts: List<Shortcuts.UserShortcut>

    /**
     * EmptyResult is returned only after updateShortcuts completes. An exception from
     * updateShortcuts propagates instead of being caught.
     */
    override suspend fun fetch(): EmptyResult {
        shortcutsRepository.updateShortcuts(userShortcuts)
        return EmptyResult
    }

    fun setUserShortcuts(userShortcuts: List<Shortcuts.UserShortcut>) {
        this.userShortcuts = userShortcuts
    }

}
