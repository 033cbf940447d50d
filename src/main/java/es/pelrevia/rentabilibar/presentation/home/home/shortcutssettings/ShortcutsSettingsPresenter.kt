package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings

import app.model4.EmptyResult
import app.model4.Shortcuts
import app.usecases.GetShortcutsUseCase
import app.usecases.SaveShortcutsUseCase
import app.ui.common.BasePresenter

/**
 * ShortcutsSettingsPresenter: presenter de la pantalla de configuración de shortcuts.
 */
class ShortcutsSettingsPresenter(
  private val updateUserShortcutsInteractor: SaveShortcutsUseCase,
  private val getShortcutsInteractor: GetShortcutsUseCase<Shortcuts>
) : BasePresenter<ShortcutsSettingsView>() {

  /** Shortcuts actuales */
  private var currentShortcuts: Shortcuts? = null
  private var userItems = mutableListOf<Shortcuts.UserShortcut>()
  private var availableItems = mutableListOf<Shortcuts.Shortcut>()

  override fun onViewAttached() {
    view.showProgress()
  }

  fun loadShortcuts(tags: Shortcuts) {
    currentShortcuts = tags

    view.showLoading()
    userItems = tags.sortedUserShortcuts.toMutableList()
    availableItems = tags.sortedShortcuts.toMutableList()
    view.showShortcuts(userItems, availableItems)
    updateEmptyState()
  }

  fun refreshShortCuts(result: EmptyResult) {
    execute(getShortcutsInteractor, ::getNewShortCutsSuccess)
  }

  fun saveShortcuts() {
    // At least three user shortcuts are required before saving; below that only the warning dialog
    // appears.
    if (userItems.size < 3) {
      view.hideLoading()
    } else {
      view.showProgress()
      // The list is handed to the interactor before execute, so the update runs on the items as
      // they are at this moment.
      updateUserShortcutsInteractor.setUserShortcuts(userItems)
      execute(updateUserShortcutsInteractor, ::refreshShortCuts)
    }
  }

  /**
   * Añade shortcut a la lista de usuario (pulsación en item de lista disponible).
   */
  fun addShortcut(shortcut: Shortcuts.Shortcut) {

    availableItems.remove(shortcut)
    view.removeShortcut(shortcut)

    // Removes any user entry for the same shortcut; this matches only if UserShortcut equality
    // ignores the position, since -1 is passed here.
    userItems.remove(shortcut.toUserShortcut(-1))

    // Nos aseguramos de tener las posiciones reales
    renumberUserItems()

    // Positions are 1-based and renumbered just before, so the new item goes last; with three
    // items it gets 4.
    val userShortcut = shortcut.toUserShortcut(userItems.size + 1)
    userItems.add(userShortcut)
    view.addShortcut(userShortcut)

    updateEmptyState()
  }

  /**
   * Elimina shortcut de la lista de usuario (pulsación en item de lista usuario).
   */
  fun removeShortcut(shortcut: Shortcuts.UserShortcut) {
    userItems.remove(shortcut)
    renumberUserItems()
    view.updateShortcut(shortcut)
    val availableShortcut = shortcut.toShortcut()
    // Removing first keeps the available list from holding the same shortcut twice.
    availableItems.remove(availableShortcut)
    availableItems.add(availableShortcut)
    view.selectShortcut(availableShortcut)

    updateEmptyState()
  }

  /**
   * Move user tag a posición.
   */
  fun moveUserShortcut(from: Int, to: Int) {
    // This swaps two entries rather than shifting the range between them; ItemTouchHelper calls
    // onMove one step at a time, so adjacent swaps add up to the full move.
    val source = userItems[from]
    val target = userItems[to]

    userItems.removeAt(from)
    userItems.add(from, target)

    userItems.removeAt(to)
    userItems.add(to, source)

    renumberUserItems()
  }

  private fun updateEmptyState() {
    // showError reveals the user list section and showEmptyState hides it; the names do not match
    // their effect.
    if (userItems.size > 0) {
      view.showError()
    } else {
      view.showEmptyState()
    }
  }

  private fun getNewShortCutsSuccess(shortcuts: Shortcuts) {
    view.showLoading()

    // The fresh server copy is kept only as a base; the result sent back uses the lists edited
    // locally.
    currentShortcuts = Shortcuts(shortcuts.sortedUserShortcuts, shortcuts.sortedShortcuts)

    // Crea el objeto Shortcuts basándose en los shortcuts actuales
    val newUserShortcuts = userItems
    val available = availableItems
    val updatedShortcuts = currentShortcuts!!.copy(
        userShortcuts = newUserShortcuts,
        availableShortcuts = available
    )

    view.showSettings(updatedShortcuts)
  }

  // Renumerar la posición de items
  private fun renumberUserItems() {
    userItems.forEachIndexed { index, item ->
      //  Posiciones comunes
      //   1, 2, 3, 4
      item.position = index + 1
    }
  }
}
