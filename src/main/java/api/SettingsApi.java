/*
 * Declares reading the shortcuts state and updating the user shortcut list.
 */
package api;

import app.model4.Shortcuts;
import java.util.List;

public interface SettingsApi {
  void updateShortcuts(List<Shortcuts.UserShortcut> shortcuts);

  Shortcuts getShortcutsState();
}
