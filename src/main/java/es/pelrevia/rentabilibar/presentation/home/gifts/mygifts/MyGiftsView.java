/*
 * Callbacks for the my-gifts screen: show a filter result, show gifts with the total page count,
 * and drive the loading and refresh indicators.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.mygifts;

import java.util.List;

import app.ui.common.BaseView;

import app.model4.FilterList;
import app.model4.GiftModel;

public interface MyGiftsView extends BaseView {
    void showFilterResult(FilterList filterResult);
    void showGifts(List<GiftModel> giftsList, int totalPages);
    void showLoading();
    void setRefreshing(boolean isRefreshing);
    void hideLoading();
}
