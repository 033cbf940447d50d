/*
 * Storage contract for the modal record: save, read, clear.
 */
package app.dao;

import chat.model.ModalEntity;

public interface ModalDao {

    void insert(ModalEntity modalEntity);

    ModalEntity getModal();

    void deleteAll();
}
