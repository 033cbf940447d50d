/*
 * View side of the item list: shows whether all items are ready, and shows item options.
 */
package app.items.presenter;

import com.salesforce.android.chat.ui.internal.view.ContentView;

import promise.Promise;

public interface ItemListView extends ContentView {

	void setReady(Boolean allItemsReady);

	void showItemOptions(Promise.CompleteListener action);
}
