package es.pelrevia.rentabilibar.presentation.local;

import java.util.List;

import app.model4.LocalModel;
import app.ui.common.BaseView;

/**
 * Shared contract for local lists. showItems takes the whole list and showItem takes a single
 * entry.
 */
public interface LocalDialogView extends BaseView {

    void showFilters(boolean showSection2, boolean filter1, boolean filter2, boolean filter3);

    void showItems(List<LocalModel> locals);
    void showItem(LocalModel localModel);

    void showEmpty();
}
