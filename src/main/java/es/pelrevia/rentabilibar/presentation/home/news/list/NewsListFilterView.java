/*
 * View contract extending BaseView for a filtered news list: shows article filters, news list
 * items or an empty state.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list;

import java.util.List;

import app.model4.NewsItem;

import app.model6.ListItem;

import app.ui.common.BaseView;

public interface NewsListFilterView extends BaseView {
    void showEmptyState();

    void showFilters(List<NewsItem.Article> list);

    void showNews(List<ListItem> list);
}
