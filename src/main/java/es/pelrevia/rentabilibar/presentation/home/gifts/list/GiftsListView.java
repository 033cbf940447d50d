/*
 * Callbacks for the gifts list screen: set the points maximum, show points text, open filter
 * choices, show a gift's detail with its local, apply filters and show the filter button.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list;

import app.ui.common.BaseView;

import app.model4.GiftFiltersModel;
import app.model4.GiftModel;
import app.model4.LocalModel;

public interface GiftsListView extends BaseView {
    void setMaxGiftPoints(Integer giftsCount);
    void showPoints(String error);
    void openFilters(String[] data, String title, String listTag, GiftFiltersModel filters);
    void showGiftDetail(GiftModel giftModel, LocalModel localModel);
    void applyFilters(GiftFiltersModel filter);
    void showFilterButton();
}
