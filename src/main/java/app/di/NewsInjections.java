/*
 * Builds the members of the news screens by hand. Each injector pulls shared services (navigator,
 * image loader, account API) from the graph that ScreenScope's graph() returns, then wraps a news
 * repository from configApi() in a new use case and presenter. Activities always go through
 * graph().injectBase first, so their base members are set before the screen's own; fragments skip
 * that step. Nothing is cached here, so every injection creates its own presenter and use-case
 * objects, and each configApi() call asks the factory again.
 */
package app.di;

import api.ConfigApi;

import app.di2.CacheRepositoryFactory;
import app.di2.RepositoryModule;
import app.news.NewsFragment;
import app.news.NewsPresenter;
import app.usecases.ArticleUseCase;
import app.usecases.ArticlesUseCase;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetNewsTagsInteractor;
import app.usecases.SaveUserTagsUseCase;

import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivityInjections;
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailPresenter;
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterActivity;
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterFragment;
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterInjections;
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListPresenter;
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailInjections;
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailInjector;
import es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsActivity;
import es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsInjections;
import es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsInjector;
import es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsPresenter;

/**
 * Injects the screens of the news feed, topics, articles and podcasts.
 */
interface NewsInjections extends ScreenScope, NewsListFilterFragmentInjector, NewsListFilterActivityInjector,
    NewsSettingsInjector, ArticleDetailActivityInjector, PodcastDetailInjector {

  /**
   * The news repository of RepositoryModule (provideCouponRepository builds the tags and articles
   * repository); only the news screens use it.
   */
  private ConfigApi configApi() {
    // A new RepositoryModule is built on every call and handed, with the app database and the
    // backend API, to the factory. This interface keeps no reference to the result, so each
    // screen's use case gets whatever the factory returns for that call.
    return CacheRepositoryFactory.provideCacheRepository(new RepositoryModule(), graph().appDatabase(),
        graph().backendApi());
  }

  /**
   * The news section of the home screen has no generated base: app.ui.common.BaseFragment finds
   * this method on its activity's component.
   */
  default void inject(NewsFragment fragment) {
    fragment.setNavigator(graph().navigator());
    fragment.setPresenter(new NewsPresenter(new GetNewsTagsInteractor<>(configApi())));
  }

  @Override
  default void injectFragment(NewsListFilterFragment fragment) {
    // The graph is read once into a local and reused for all three setters, unlike the other
    // methods here, which call graph() for each member.
    AppComponentHolder graph = graph();
    NewsListFilterInjections.setWidget(fragment, graph.imageLoader());
    NewsListFilterInjections.setNavigator(fragment, graph.navigator());
    // The list presenter depends on two sources: articles from the news repository, and cached
    // locals from the account API.
    NewsListFilterInjections.setPresenter(fragment, new NewsListPresenter(
        new ArticlesUseCase<>(configApi()),
        new GetCachedLocalsInteractor<>(graph.accountApi())));
  }

  @Override
  default void injectActivity(NewsListFilterActivity activity) {
    // The filter activity gets nothing beyond its base members; the list's presenter, navigator
    // and widget are set on NewsListFilterFragment through injectFragment.
    graph().injectBase(activity);
  }

  @Override
  default void injectNewsSettings(NewsSettingsActivity activity) {
    graph().injectBase(activity);
    // Saving the user's tags goes through the same kind of news repository that the feed's
    // GetNewsTagsInteractor reads from.
    NewsSettingsInjections.injectPresenter(activity, new NewsSettingsPresenter(new SaveUserTagsUseCase<>(configApi())));
  }

  @Override
  default void injectActivity(ArticleDetailActivity activity) {
    graph().injectBase(activity);
    ArticleDetailActivityInjections.setWidget(activity, graph().imageLoader());
    // The article detail and the podcast detail both wrap ArticleUseCase over the news repository;
    // they differ in the presenter class and in the setter helper used.
    ArticleDetailActivityInjections.setPresenter(activity, new ArticleDetailPresenter(new ArticleUseCase<>(configApi())));
  }

  @Override
  default void injectPodcastDetail(PodcastDetailActivity activity) {
    graph().injectBase(activity);
    PodcastDetailInjections.injectWidget(activity, graph().imageLoader());
    // This name is fully qualified because the podcast package has its own ArticleDetailPresenter,
    // which would clash with the imported detail presenter of the same simple name.
    PodcastDetailInjections.injectPresenter(activity,
        new es.pelrevia.rentabilibar.presentation.home.news.podcast.ArticleDetailPresenter(
            new ArticleUseCase<>(configApi())));
  }
}
