/*
 * Component view used by the shortcuts settings base to inject its activity.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings;

public interface ShortcutsSettingsActivityInjector {
    void injectActivity(ShortcutsSettingsActivity shortcutsSettingsActivity);
}
