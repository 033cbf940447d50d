/*
 * Contract for storing one ShortcutEntity, removing all of them, and reading back every stored
 * shortcut.
 */
package app.dao;

import java.util.List;

import chat.model.ShortcutEntity;

public interface ShortcutDao {

    void insert(ShortcutEntity shortcut);

    void deleteAll();

    List<ShortcutEntity> getAll();

}
