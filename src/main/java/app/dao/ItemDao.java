/*
 * Contract for listing, adding and clearing stored ItemEntity records.
 */
package app.dao;

import java.util.List;

import chat.model.ItemEntity;

public interface ItemDao {
    List<ItemEntity> getItems();
    void insertItem(ItemEntity item);
    void clearItems();
}
