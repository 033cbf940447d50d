/*
 * Component view used by the news list filter activity base to inject its activity.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list;

public interface NewsListFilterActivityInjector {
    void injectActivity(NewsListFilterActivity newsListFilterActivity);
}
