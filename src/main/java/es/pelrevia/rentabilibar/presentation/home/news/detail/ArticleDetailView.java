/*
 * View contract with show calls for an article, its comments and favorite, and a loading state.
 */
package es.pelrevia.rentabilibar.presentation.home.news.detail;

import app.model4.NewsItem;

import app.ui.common.BaseView;

public interface ArticleDetailView extends BaseView {
    void showArticle(NewsItem.Article article);

    void showComments(NewsItem.Article article);

    void showFavorite(NewsItem.Article article);

    void showLoading();
}
