/*
 * Keeps the user's shortcuts on the server and in the local database in step. Updates are posted
 * to the backend, and then the user record and shortcuts are fetched again and stored. Reads come
 * only from the local shortcut table, so getShortcutsState shows what the last refresh stored.
 */
package app.repository

import android.content.Context
import api.SettingsApi
import app.mapper.toUserModel2
import app.mapper.toUserShortcut
import app.mapper.toFullRecord
import app.mapper.toShortcut
import app.mapper.toShortcutEntity
import app.model.ShortcutList
import app.model4.Shortcuts
import app.network2.BackendApi
import app.api.model.UserResponse
import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase

class ShortcutRepository(
    private var database: AppDatabase,
    apiService: BackendApi,
    private val context: Context
) :
    BaseRepository(apiService),
    SettingsApi {

    /**
     * Unlike UserRepository.getUser with forceRefresh, nothing is deleted before the user and
     * shortcut rows are inserted.
     */
    private fun refreshUserData() {
        val user = (execute(call = apiService.getUsers("1.51.0")).body()
                as UserResponse).toUserModel2()

        database.userDao().insert(user.userData.toFullRecord())
        for (i in 0..<(user.shortCuts.size)) {
            database.shortcutDao().insert(user.shortCuts[i].toShortcutEntity())
        }
    }

    override fun updateShortcuts(shortcuts: List<Shortcuts.UserShortcut>) {
        val response = execute(
            call = apiService.postShortcuts(
                ShortcutList.fromShortcuts(shortcuts)
            )
        )

        // This is always true when reached, because execute throws otherwise.
        if (response.isSuccessful) {
            refreshUserData()
        }
    }

    override fun getShortcutsState(): Shortcuts {
        val entities = database.shortcutDao()
            .getAll()

       return Shortcuts(
           userShortcuts = entities
               .filter { it.userOrder != null }
               .map { it.toUserShortcut() },
           availableShortcuts = entities.map { it.toShortcut() }
       )
    }

}
