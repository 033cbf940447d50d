/*
 * Tracks whether a list of items is ready and pushes that flag to an attached view. setItems and
 * onItemChanged both call updateReadyState, which caches the result and forwards it to the view if
 * one is attached. attachView sends the cached flag right away, so a view attached after the items
 * were set still gets the current state. Instances are made only through Builder, which carries
 * the ChatSession dependency.
 */
package app.items.presenter;

import java.util.List;

import app.chat.ChatSession;
import com.salesforce.android.chat.ui.internal.prechat.model.Lockable;
import com.salesforce.android.chat.ui.internal.prechat.model.ChoiceItem;
import com.salesforce.android.chat.ui.internal.prechat.model.ListItem;
import com.salesforce.android.chat.ui.internal.presenter.ModuleBuilder;

public class ItemListPresenter implements ItemListContract {

	private final ChatSession dependency;
	private List<? extends ListItem> items;
	/**
	 * Stays false until setItems is called, so a view attached before any items exist is told the
	 * list is not ready.
	 */
	private boolean allItemsReady;
	private ItemListView view;

	private ItemListPresenter(
		Builder builder
	) {

		this.dependency = builder.dependency;
	}

	@Override
	public void setItems(List<? extends ListItem> items) {

		this.items = items;
		updateReadyState();
	}

	@Override
	public void onItemChanged(ListItem item) {

		updateReadyState();
	}

	@Override
	public void attachView(ItemListView view) {

		this.view = view;

		view.setReady(allItemsReady);
	}

	@Override
	public void onDetach() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public boolean allItemsReady() {
		return allItemsReady;
	}

	/**
	 * Items are ready unless one is an unlocked {@link Lockable} or an unchecked {@link ChoiceItem}.
	 */
	public void updateReadyState() {

		// With no items yet, the cached flag and the view are left unchanged.
		if (items == null) {
			return;
		}

		boolean allItemsReady = true;

		for (ListItem item : items) {
			// Example: a Lockable that is unlocked, or a ChoiceItem that is unchecked, sets the
			// flag to false and ends the loop. An empty list leaves it true.
			boolean hasLimit   = item instanceof Lockable && !((Lockable) item).isLocked();
			boolean isComplete = !(item instanceof ChoiceItem) || ((ChoiceItem) item).isChecked();

			if (hasLimit || !isComplete) {
				allItemsReady = false;
				break;
			}
		}

		this.allItemsReady = allItemsReady;

		// Read into a local once, so the null check and the call use the same reference.
		ItemListView view = this.view;
		if (view != null) {
			view.setReady(allItemsReady);
		}
	}

	public static class Builder implements ModuleBuilder<ItemListContract> {
		private ChatSession dependency;

		@Override
		public ItemListPresenter build() {
			return new ItemListPresenter(this);
		}

		@Override
		public int getKey() {
			return 6;
		}

		@Override
		public Builder setDependency(ChatSession dependency) {
			this.dependency = dependency;
			return this;
		}
	}

}
