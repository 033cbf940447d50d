package api;

import java.util.List;

import app.model4.Shortcuts;

/**
 * Reads and saves the user's shortcut list.
 */
public interface SettingsApi {
  void saveShortcuts(List<Shortcuts.UserShortcut> shortcuts);

  Shortcuts getShortcuts();
}
