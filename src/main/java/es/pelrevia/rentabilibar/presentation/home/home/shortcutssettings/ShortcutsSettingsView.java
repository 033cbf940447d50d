/*
 * View contract extending BaseView for a shortcut settings screen: calls to add, update, remove or
 * select a single shortcut, to show settings or lists, and to show loading, empty and error
 * states.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings;

import java.util.List;

import app.model4.Shortcuts;

import app.ui.common.BaseView;

public interface ShortcutsSettingsView extends BaseView {
    void addShortcut(Shortcuts.UserShortcut userShortcut);

    void hideLoading();

    void removeShortcut(Shortcuts.Shortcut shortcut);

    void selectShortcut(Shortcuts.Shortcut shortcut);

    void showEmptyState();

    void showError();

    void showSettings(Shortcuts shortcuts);

    /**
     * The second list accepts any Shortcut subtype, so a list of a subclass can be passed without
     * copying.
     */
    void showShortcuts(List<Shortcuts.UserShortcut> list, List<? extends Shortcuts.Shortcut> list2);

    void updateShortcut(Shortcuts.UserShortcut userShortcut);
}
