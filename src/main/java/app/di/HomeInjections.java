/*
 * Supplies the dependencies of the home activity, its dashboard fragment, the shortcut settings
 * screen and the shared toolbar as default methods a DI component inherits. Two private helpers
 * build repositories on demand from a new RepositoryModule: homepage() for the dashboard content
 * and shortcuts() for the shortcut use cases. Activities receive their base members through
 * graph().injectBase before their own, and the dashboard presenter is completed with a handler
 * before it reaches the fragment.
 */
package app.di;

import api.ReportApi;
import api.SettingsApi;

import app.home.FieldInjectors;
import app.home.HandlerInjector;
import app.home.HomeFragment;
import app.home.Injector;
import app.home.PresenterFactory;
import app.model4.Shortcuts;
import app.model6.LocalsResult;
import app.usecases.GetCachedDetailsInteractor;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetConfigInteractor;
import app.usecases.GetDeepLinkInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetShortcutsUseCase;
import app.usecases.HomepageUseCase;
import app.usecases.LogoutInteractor;
import app.usecases.ResetVersionConfigInteractor;
import app.usecases.SaveShortcutsUseCase;
import app.usecases.SendAnalyticInteractor;

import es.pelrevia.rentabilibar.presentation.home.HomeActivity;
import es.pelrevia.rentabilibar.presentation.home.HomeActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.HomeMembersInjector;
import es.pelrevia.rentabilibar.presentation.home.HomePresenter;
import es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivity;
import es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivityInjections;
import es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsPresenter;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbarFieldSetter;
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbarInjector;

/**
 * Injects the screens of the home shell, its dashboard and shortcut settings.
 */
interface HomeInjections extends ScreenScope, HomeActivityInjector, Injector,
    ShortcutsSettingsActivityInjector, PelreviaToolbarInjector {

  /** The homepage repository (RepositoryModule's ReportApi binding). */
  private ReportApi homepage() {
    return app.di2.RateUseCaseFactory.provideRateUseCase(new app.di2.RepositoryModule(), graph().backendApi());
  }

  /** The shortcuts repository (RepositoryModule's SettingsApi binding). */
  private SettingsApi shortcuts() {
    // Unlike homepage(), this factory also receives graph().appDatabase() and the context besides
    // the backend API.
    return app.di2.RepositoryFactory.provideRepository(new app.di2.RepositoryModule(), graph().appDatabase(),
        graph().backendApi(), graph().context());
  }

  @Override
  default void injectHomeActivity(HomeActivity activity) {
    graph().injectBase(activity);
    // The session manager goes into the activity's factory field here and again into the presenter
    // as a plain argument.
    HomeMembersInjector.injectFactory(activity, graph().sessionManager());
    // The last interactor is built inline on a repository from ImportUseCaseFactory with its own
    // RepositoryModule, not through the helpers of this interface.
    HomeMembersInjector.injectPresenter(activity, new HomePresenter(
        new GetCachedLocalsInteractor<>(graph().accountApi()),
        new GetConfigInteractor<>(graph().clientApi()),
        new ResetVersionConfigInteractor<>(graph().clientApi()),
        new GetDeepLinkInteractor<>(graph().sessionState()),
        new LogoutInteractor<>(graph().sessionState(), graph().userApi(), graph().accountApi(),
            graph().sessionManager()),
        new SendAnalyticInteractor<>(graph().analyticsLookup()),
        graph().sessionManager(),
        new app.usecases.GetProductDetailInteractor<>(app.di2.ImportUseCaseFactory.provideImportUseCase(
            new app.di2.RepositoryModule(), graph().backendApi()))));
  }

  @Override
  default void inject(HomeFragment fragment) {
    FieldInjectors.injectWidget(fragment, graph().imageLoader());
    FieldInjectors.injectFormatter(fragment, graph().dialogHelper());
    FieldInjectors.injectTracker(fragment, graph().navigator());
    // Two separate GetCachedDetailsInteractor objects over the same account API fill the first and
    // fourth arguments, alongside the homepage and shortcuts use cases from the helpers.
    app.home.HomePresenter presenter = PresenterFactory.create(
        new GetCachedDetailsInteractor<>(graph().accountApi()),
        new GetCachedLocalsInteractor<LocalsResult>(graph().accountApi()),
        new HomepageUseCase(homepage()),
        new GetCachedDetailsInteractor<>(graph().accountApi()),
        new GetShortcutsUseCase<Shortcuts>(shortcuts()),
        new GetProfileInfoInteractor<>(graph().userApi(), graph().accountApi(), graph().sessionState()));
    // The handler is set on the presenter before the presenter is given to the fragment, so the
    // fragment never holds a presenter without its session manager.
    HandlerInjector.injectHandler(presenter, graph().sessionManager());
    FieldInjectors.injectPresenter(fragment, presenter);
  }

  @Override
  default void injectActivity(ShortcutsSettingsActivity activity) {
    graph().injectBase(activity);
    // shortcuts() is called once per use case, so saving and reading each get their own repository
    // call result.
    ShortcutsSettingsActivityInjections.setPresenter(activity, new ShortcutsSettingsPresenter(
        new SaveShortcutsUseCase(shortcuts()),
        new GetShortcutsUseCase<>(shortcuts())));
  }

  /** The toolbar of the home shell and of most screens: a view injected by its activity's component. */
  @Override
  default void inject(PelreviaToolbar toolbar) {
    // The toolbar takes only the image loader and navigator from the graph; no presenter is built
    // for it here.
    PelreviaToolbarFieldSetter.setPresenter(toolbar, graph().imageLoader());
    PelreviaToolbarFieldSetter.setEventListener(toolbar, graph().navigator());
  }
}
