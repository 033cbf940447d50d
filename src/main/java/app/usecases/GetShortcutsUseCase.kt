/*
 * Reads the current shortcuts state from the settings repository and needs no parameters set
 * first.
 */
package app.usecases

import api.SettingsApi
import app.interactor.common.Interactor
import app.model4.Shortcuts

class GetShortcutsUseCase<T>(private val shortcutsRepository: SettingsApi) :
    Interactor<T>() {

    override suspend fun fetch(): Shortcuts =
        shortcutsRepository.getShortcutsState()

}
