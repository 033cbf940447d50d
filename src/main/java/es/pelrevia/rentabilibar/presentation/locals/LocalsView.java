/*
 * Locals screen contract: show three lists or an empty state, hide the loading indicator, and show
 * the filter options for a LocalsPresenter section.
 */
package es.pelrevia.rentabilibar.presentation.locals;

import app.ui.common.BaseView;

import java.util.List;

import app.model4.LocalModel;

public interface LocalsView extends BaseView {

	void showLocals(List<LocalModel> localsCamp, List<LocalModel> favoritesLocals, List<String> locals);

	void showEmpty();

	void hideLoading();

	void showFilterOptions(LocalsPresenter.Section newSection);
}
