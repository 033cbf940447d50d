/*
 * Builds the dependencies of the solutions area's screens by hand. Each default method pulls
 * shared services from the application graph, creates presenters and use cases for that one
 * screen, and pushes them in through the screens' static setter helpers. Screens that need only
 * common members get just graph().injectBase: the two filter activities and the three web view
 * activities. The solutions repository is made on demand by solutionsRepository() from the graph's
 * backend API. Presenters and use cases are never reused across injections, because every call
 * constructs new ones with new.
 */
package app.di;

import api.ResourceApi;

import app.di2.StatsUseCaseFactory;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetProfileInfoInteractor;
import app.usecases.GetSolutionUseCase;
import app.usecases.GetUserInteractor;
import app.usecases.SolutionSelectUseCase;
import app.usecases.SubmitHiringUseCase;

import es.pelrevia.rentabilibar.presentation.common.webview.WebviewActivity;
import es.pelrevia.rentabilibar.presentation.common.webview.WebviewActivityInjector;
import es.pelrevia.rentabilibar.presentation.common.webview.WebviewWithBackActivity;
import es.pelrevia.rentabilibar.presentation.common.webview.WebviewWithBackActivityInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsFragment;
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsMembers;
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsPresenter;
import es.pelrevia.rentabilibar.presentation.home.solutions.WebViewInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.WebViewWithInjectedJsActivity;
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFilterActivity;
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFilterInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFragment;
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFragmentInjections;
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFilterActivity;
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFilterInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFragment;
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFragmentInjections;
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFragmentInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailActivity;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailInjections;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailInjector;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailPresenter;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringDataPresenter;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringsDataActivity;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringsDataInjections;
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringsDataInjector;

/**
 * Injects the screens of solutions, their hiring and the web pages.
 */
interface SolutionsInjections extends ScreenScope, SolutionsFragmentInjector, AvailableSolutionsFragmentInjector,
    ContractedSolutionsFragmentInjector, AvailableSolutionsFilterInjector, ContractedSolutionsFilterInjector,
    SolutionDetailInjector, HiringsDataInjector, WebViewInjector, WebviewActivityInjector,
    WebviewWithBackActivityInjector {

  /**
   * Reads the graph once into a local and sets the fragment's navigator. It then sets a new
   * SolutionsPresenter that loads cached locals from the account API and solutions from a
   * repository made for this fragment alone.
   */
  @Override
  default void injectFragment(SolutionsFragment fragment) {
    AppComponentHolder graph = graph();
    SolutionsMembers.setNavigator(fragment, graph.navigator());
    SolutionsMembers.setViewModel(fragment, new SolutionsPresenter(
        new GetCachedLocalsInteractor<>(graph.accountApi()),
        new GetSolutionUseCase<>(solutionsRepository())));
  }

  /**
   * Two graph lookups: the image loader goes to the widget setter and the navigator to
   * injectViewModel. No presenter is created here.
   */
  @Override
  default void injectFragment(AvailableSolutionsFragment fragment) {
    AvailableSolutionsFragmentInjections.injectWidget(fragment, graph().imageLoader());
    AvailableSolutionsFragmentInjections.injectViewModel(fragment, graph().navigator());
  }

  /**
   * Mirrors the available list: the same image loader and navigator, through the contracted
   * screen's own setter helpers.
   */
  @Override
  default void injectFragment(ContractedSolutionsFragment fragment) {
    ContractedSolutionsFragmentInjections.injectWidget(fragment, graph().imageLoader());
    ContractedSolutionsFragmentInjections.injectViewModel(fragment, graph().navigator());
  }

  /**
   * The filter screens need only the base activity members the graph supplies, and the contracted
   * filter below does the same.
   */
  @Override
  default void injectFilterActivity(AvailableSolutionsFilterActivity activity) {
    graph().injectBase(activity);
  }

  @Override
  default void injectFilterActivity(ContractedSolutionsFilterActivity activity) {
    graph().injectBase(activity);
  }

  /**
   * Base members come first, then the image loader, then a SolutionDetailPresenter built from six
   * use cases. The presenter goes in through injectNavigator.
   */
  @Override
  default void injectActivity(SolutionDetailActivity activity) {
    AppComponentHolder graph = graph();
    graph.injectBase(activity);
    SolutionDetailInjections.injectWidget(activity, graph.imageLoader());
    // Taken once, so the select, submit and get-solution use cases share one ResourceApi instead
    // of three separate solutionsRepository() results.
    ResourceApi solutions = solutionsRepository();
    SolutionDetailInjections.injectNavigator(activity, new SolutionDetailPresenter(
        new GetProfileInfoInteractor<>(graph.userApi(), graph.accountApi(), graph.sessionState()),
        new GetCachedLocalsInteractor<>(graph.accountApi()),
        new SolutionSelectUseCase(solutions),
        new SubmitHiringUseCase<>(solutions),
        new GetSolutionUseCase<>(solutions),
        new GetUserInteractor<>(graph.userApi(), graph.sessionManager())));
  }

  /**
   * Base members first, then a HiringDataPresenter that reads the user through the session manager
   * and submits hirings through its own repository.
   */
  @Override
  default void injectActivity(HiringsDataActivity activity) {
    AppComponentHolder graph = graph();
    graph.injectBase(activity);
    HiringsDataInjections.injectPresenter(activity, new HiringDataPresenter(
        new GetUserInteractor<>(graph.userApi(), graph.sessionManager()),
        new SubmitHiringUseCase<>(solutionsRepository())));
  }

  /**
   * The web view screens, including both webview activities below, get only the base members.
   */
  @Override
  default void injectActivity(WebViewWithInjectedJsActivity activity) {
    graph().injectBase(activity);
  }

  @Override
  default void injectWebviewActivity(WebviewActivity activity) {
    graph().injectBase(activity);
  }

  @Override
  default void injectWebviewWithBackActivity(WebviewWithBackActivity activity) {
    graph().injectBase(activity);
  }

  /**
   * The solutions repository (the module's provider for it bears another name).
   */
  private ResourceApi solutionsRepository() {
    // Each call builds a new RepositoryModule and hands it, with the graph's backend API, to
    // StatsUseCaseFactory. The result is used as the solutions ResourceApi.
    return StatsUseCaseFactory.provideStatsUseCase(new app.di2.RepositoryModule(), graph().backendApi());
  }
}
