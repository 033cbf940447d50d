/*
 * Component view used by the news list filter fragment base to inject its fragment.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list;

public interface NewsListFilterFragmentInjector {
    void injectFragment(NewsListFilterFragment newsListFilterFragment);
}
