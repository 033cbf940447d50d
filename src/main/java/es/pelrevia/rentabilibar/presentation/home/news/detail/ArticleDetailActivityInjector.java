/*
 * Component view used by the article detail base to inject its activity.
 */
package es.pelrevia.rentabilibar.presentation.home.news.detail;

public interface ArticleDetailActivityInjector {
    void injectActivity(ArticleDetailActivity articleDetailActivity);
}
