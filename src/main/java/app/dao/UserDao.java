/*
 * Storage contract for the user record: save, read, clear.
 */
package app.dao;

import chat.model.FullRecord;

public interface UserDao {

    void insert(FullRecord user);

    FullRecord getUser();

    void deleteAll();
}
