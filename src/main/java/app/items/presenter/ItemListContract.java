package app.items.presenter;

import java.util.List;

import lifecycle.Lifecycle;

import mvp.Presenter;

import model.ListItem;

/**
 * Presenter for an item list that reports whether every item is ready.
 */
public interface ItemListContract extends Presenter<ItemListView>, Lifecycle.Callbacks {

	void setItems(List<? extends ListItem> items);

	boolean allItemsReady();
}
