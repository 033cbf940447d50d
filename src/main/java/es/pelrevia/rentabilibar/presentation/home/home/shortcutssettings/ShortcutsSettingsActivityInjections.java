/*
 * Static setter that stores a ShortcutsSettingsPresenter in a ShortcutsSettingsActivity's
 * presenter field.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings;

public final class ShortcutsSettingsActivityInjections {
    public static void setPresenter(ShortcutsSettingsActivity instance, ShortcutsSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
