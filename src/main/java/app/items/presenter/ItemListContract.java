/*
 * Presenter contract for a list of ListItem objects: it takes the items, receives Lifecycle
 * callbacks and reports whether all items are ready.
 */
package app.items.presenter;

import java.util.List;

import com.salesforce.android.chat.ui.internal.presenter.Lifecycle;

import com.salesforce.android.chat.ui.internal.presenter.Presenter;

import com.salesforce.android.chat.ui.internal.prechat.model.ListItem;

public interface ItemListContract extends Presenter<ItemListView>, Lifecycle.Callbacks {

	void setItems(List<? extends ListItem> items);

	boolean allItemsReady();
}
