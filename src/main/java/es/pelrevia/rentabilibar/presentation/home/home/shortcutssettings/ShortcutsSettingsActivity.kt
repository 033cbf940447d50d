/*
 * Hosts the screen where the user picks shortcuts from an available list and orders the chosen
 * ones by dragging. As the ShortcutsSettingsView, it is driven by the presenter. onCreate loads
 * the Shortcuts from the intent, and showShortcuts builds both adapters. Row clicks go to the
 * presenter, which answers through addShortcut, updateShortcut, selectShortcut and removeShortcut.
 * Saving ends in showSettings.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui2.DialogType
import app.model4.Shortcuts
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.common.WindowUtils

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar

import javax.inject.Inject

class ShortcutsSettingsActivity : ShortcutsSettingsActivityBase(), ShortcutsSettingsView {

  companion object {
    /**
     * The key "shortcuts" must match the one onCreate reads back.
     */
    fun getIntent(context: Context, shortcuts: Shortcuts): Intent {
      return Intent(context, ShortcutsSettingsActivity::class.java)
          .putExtra("shortcuts", shortcuts)
    }
  }

  @Inject
  lateinit var presenter: ShortcutsSettingsPresenter

  override fun getLayoutResId(): Int {
    return R.layout.activity_shortcuts_settings
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setupToolbar()
    setupSaveButton()
    // loadShortcuts calls back into this view (showLoading, showShortcuts), so it follows
    // attachView.
    presenter.attachView(this)
    // Both the intent and its "shortcuts" extra are force-unwrapped, so this screen must be
    // started through getIntent or it crashes on open.
    presenter.loadShortcuts(intent!!.getParcelableExtra<Shortcuts>("shortcuts")!!)
    findViewById<RecyclerView>(ResourceIds.userShortcutsList)?.let {
      itemTouchHelper.attachToRecyclerView(it)
    }
  }

  override fun onResume() {
    super.onResume()
    // The preference is read again on each resume, so a changed value applies on return to this
    // screen; a missing value counts as false.
    applyScreenshotPermission()
  }

  private fun applyScreenshotPermission() {
    val takeScreenPermise = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        .getBoolean("screenShotPermise", false)
    WindowUtils.setScreenshotsAllowed(window, takeScreenPermise)
  }

  private fun setupToolbar() {
    findViewById<PelreviaToolbar>(ResourceIds.toolbar)?.apply {
      setBackAction { finish() }
      showTitleOnly()
    }
  }

  private fun setupSaveButton() {
    findViewById<Button>(ResourceIds.saveButton)?.setOnClickListener {
      presenter.saveShortcuts()
    }
  }

  private var userAdapter: ShortcutsAdapter? = null
  private var availableAdapter: ShortcutsAvailableAdapter? = null

  private fun findShortcutsView(): RecyclerView? = findViewById(ResourceIds.userShortcutsList)
  private fun findShortcutView(): RecyclerView? = findViewById(ResourceIds.availableShortcutsList)

  /**
   * Built on first use. Only up and down drags are enabled and the swipe flags are 0, so onSwiped
   * is never triggered.
   */
  private val itemTouchHelper: ItemTouchHelper by lazy {
    val callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN or ItemTouchHelper.UP, 0) {
      override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Example: dragging row 0 onto row 1 swaps them in the adapter, while the presenter swaps
        // userItems[0] and [1] and renumbers them 1, 2. Both calls keep the shown order and the
        // saved order equal.
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        userAdapter?.swapShortcuts(from, to)
        presenter.moveUserShortcut(from, to)
        return true
      }

      override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        // No es acción que se esté aplicando.
      }
    }
    ItemTouchHelper(callback)
  }

  /**
   * Reveals the content group and hides the progress bar; the presenter calls it once the data is
   * loaded.
   */
  override fun showLoading() {
    findViewById<Group>(ResourceIds.contentGroup)?.let { ViewVisibility.show(it) }
    findViewById<ProgressBar>(ResourceIds.progressBar)?.let { ViewVisibility.hide(it) }
  }

  override fun showEmptyState() {
    findShortcutsView()?.let { ViewVisibility.hide(it) }
    findViewById<View>(ResourceIds.userShortcutsSection)?.let { ViewVisibility.hide(it) }
  }

  /**
   * Shows the user list and its section; the presenter calls it whenever the user list is not
   * empty.
   */
  override fun showError() {
    findShortcutsView()?.let { ViewVisibility.show(it) }
    findViewById<View>(ResourceIds.userShortcutsSection)?.let { ViewVisibility.show(it) }
  }

  override fun showShortcuts(userShortcuts: List<Shortcuts.UserShortcut>, availableShortcuts: List<Shortcuts.Shortcut>) {
    availableAdapter = ShortcutsAvailableAdapter(availableShortcuts) { shortcut ->
      presenter.addShortcut(shortcut)
    }
    findShortcutView()?.let { shortcutView ->
      shortcutView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
      shortcutView.adapter = availableAdapter
    }
    userAdapter = ShortcutsAdapter(userShortcuts,
        onRemoveClicked = { shortcut -> presenter.removeShortcut(shortcut) },
        onMoveItemRequested = { holder ->
          itemTouchHelper.startDrag(holder)
        })
    findShortcutsView()?.let { shortcutsView ->
      shortcutsView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
      shortcutsView.adapter = userAdapter
    }
  }

  /**
   * Shows a warning dialog; the presenter calls it when saving with fewer than three user
   * shortcuts.
   */
  override fun hideLoading() {
    modalDialog.showDialog(
        context = this,
        type = DialogType.WARNING,
        title = getString(R.string.common_attention),
        message = getString(R.string.shortcuts_warning_selectAtLeastOne)
    )
  }

  /**
   * Called when the view is attached and when saving starts.
   */
  override fun showProgress() {
    findViewById<ProgressBar>(ResourceIds.progressBar)?.let { ViewVisibility.show(it) }
    findViewById<Group>(ResourceIds.contentGroup)?.let { ViewVisibility.invisible(it) }
  }

  override fun addShortcut(shortcut: Shortcuts.UserShortcut) {
    findShortcutsView()?.apply {
      // Posted to the list's queue so the adapter changes after the current click or layout pass;
      // the three methods below do the same.
      post {
        userAdapter?.addShortcut(shortcut)
      }
    }
  }

  override fun updateShortcut(shortcut: Shortcuts.UserShortcut) {
    findShortcutsView()?.apply {
      post {
        userAdapter?.removeShortcut(shortcut)
      }
    }
  }

  override fun selectShortcut(shortcut: Shortcuts.Shortcut) {
    findShortcutView()?.apply {
      post {
        availableAdapter?.addShortcut(shortcut)
      }
    }
  }

  override fun removeShortcut(shortcut: Shortcuts.Shortcut) {
    findShortcutView()?.apply {
      post {
        availableAdapter?.removeShortcut(shortcut)
      }
    }
  }

  override fun showSettings(userShortcuts: Shortcuts) {
    // Hands the updated Shortcuts back under "extra_shorcuts" with result code 3009, then closes.
    setResult(3009, Intent().putExtra("extra_shorcuts", userShortcuts))
    finish()
  }
}
