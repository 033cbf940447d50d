/*
 * Display contract for the points screen: list and paged results, filters and ranges, refresh and
 * loading states, empty and error messages, and categories.
 */
package es.pelrevia.rentabilibar.presentation.points;

import app.ui.common.BaseView;
import app.model4.PointModel;
import app.model4.PointsListModel;

import java.util.List;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface PointsView extends BaseView {
    void showTitle(String title);
    void showPointsList(List<PointModel> pointsList);
    /**
     * totalSize is a boxed Integer, so implementations must allow for null before unboxing it.
     */
    void showPointsPage(List<PointModel> pointsList, Integer totalSize);
    void showDate(String date);
    void showFilters();
    void showRange(String range1, String range2);
    void clearFilters();
    void startRefreshing();
    void stopRefreshing();
    void showPointsItem(PointModel point);
    void showEmptyState();
    void hideEmptyState();
    void showProgress();
    void showLoadMore();
    void hideLoading();
    void navigateToDetail();
    void onRefresh();
    void showNoResults();
    void showMessage(String string);
    void showCategories(List<PointsListModel> categoryList, String title);
    void hideKeyboard3();
    void showError(String error);
}
